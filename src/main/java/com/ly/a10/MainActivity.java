/*
 * Android entry activity that sets up the purchase SDK, starts GameApp and routes exit and billing
 * events. onCreate stores the activity in the static instance. postMessage and requestExitDialog
 * forward work through MainHandler, so the exit dialog is built on the main thread that created
 * the handler. Pressing back shows the same question, but with its own pair of listeners. A
 * successful billing result sets Config.enabled, saves Settings and requeues the static game
 * screen.
 */
package com.ly.a10;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.ly.a10.assets.GameConfig;
import com.ly.a10.assets.PublicAssets;
import com.ly.a10.assets.Settings;
import com.ly.a10.assets.Tag;
import com.ly.a10.base.BaseScreen;
import com.ly.a10.config.Config;
import com.ly.a10.app.GameApp;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class MainActivity extends AndroidApplication implements Tag, OnPurchaseListener {
	/**
	 * Set in onCreate; the static helpers, ExitConfirmListener and MainHandler's order call all
	 * read it, so they fail while it is still null.
	 */
	static MainActivity instance=null;
	/**
	 * Screen handed to GameApp.queueScreen after a successful purchase; null until assigned.
	 */
	public static BaseScreen game=null;

	Purchase purchase;

	private Handler handler=new MainHandler(this);
	/**
	 * Index into Config.extraCodes that MainHandler reads for what == 1, so it must be set before
	 * that message is posted.
	 */
	public static int payIndex;

	/**
	 * Goes through the instance's handler, so it throws a NullPointerException if called before
	 * onCreate has run.
	 */
	public static void postMessage(Message msg) {
		instance.handler.sendMessage(msg);
	}

	public static void requestExitDialog() {
		Message msg = new Message();
		msg.what = 0; // show the exit dialog
		postMessage(msg);
	}
	
	public static MainActivity getInstance() {
		return instance;
	}

	public final void showExitDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(instance)
				.setTitle("退出");
		dialog.setMessage("是否退出游戏？");
		dialog.setPositiveButton("是", new ExitConfirmListener(this));
		dialog.setNegativeButton("否", new ExitCancelListener(this));
		dialog.create().show();
	}
	
	/**
	 * Codes 102 and 104 count as success only when info holds a non-blank "Paycode"; with null
	 * info or a blank code they return silently. Any other code plays the menu music if sound is
	 * on and shows the failure toast.
	 */
	@Override
	public void onBillingFinish(int resultCode, HashMap info) {
		switch (resultCode) {
		case 102:
		case 104:
			if (info != null) {
				String code = (String) info.get("Paycode");
				if (code == null || code.trim().length() == 0) {
					return;
				}

				// The unlock flag is written and then saved at once through Settings.save, before
				// any sound or screen change.
				Config.enabled = true;
				Settings.save();
				
				if(GameConfig.soundOn)
					PublicAssets.manager.a("Music/Menu.mp3",com.badlogic.gdx.b.a.class).a();

				GameApp.queueScreen(game);
				Toast.makeText(instance, "恭喜您购买成功！！", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			if(GameConfig.soundOn)
				PublicAssets.manager.a("Music/Menu.mp3",com.badlogic.gdx.b.a.class).a();
								
			Toast.makeText(instance, "很遗憾购买失败！！", Toast.LENGTH_SHORT).show();
			break;
		}
	}

	@Override
	public void onInitFinish(int resultCode) {
	}

	@Override
	public void onAfterApply() {
	}

	@Override
	public void onAfterDownload() {
	}

	@Override
	public void onBeforeApply() {
	}

	@Override
	public void onBeforeDownload() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		instance = this;

		// Each SDK step has its own try, so a failing setAppInfo still lets init run, and neither
		// failure stops the game from starting.
		purchase = Purchase.getInstance();
		try {
			purchase.setAppInfo(Config.primaryCode, Config.secondaryCode);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			purchase.init(this, instance);
		} catch (Exception e) {
			e.printStackTrace();
		}

		com.badlogic.gdx.backends.android.a cfg = new com.badlogic.gdx.backends.android.a();
		cfg.a = false;
		
		a(new GameApp(), cfg);

		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Assigned after the app is started, so GameApp code must not read gameState during that
		// start call.
		GameApp.gameState = new GameStateTag(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key always opens the confirm dialog and consumes the event; other keys get the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(instance)
					.setTitle("退出");
			dialog.setMessage("是否退出游戏？");
			dialog.setPositiveButton("是", new BackExitConfirmListener(this));
			dialog.setNegativeButton("否", new BackExitCancelListener(this));
			dialog.create().show();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The game screen is paused before the framework's own pause runs.
	 */
	@Override
	protected void onPause() {
		GameApp.instance.pauseScreen();
		super.onPause();
		com.umeng.a.a.a(this);
	}

	@Override
	public void onQueryFinish(int resultCode, HashMap info) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.a.b(this);
	}
}
