/*
 * Shows a loading animation while asset groups load, then queues the next screen. create loads
 * LoadingAssets plus the groups chosen by screenType, and builds a stage holding one AboutSprite.
 * update polls those groups on each call; once they report loaded, it sets paused and queues
 * CgScreen for type 0 or a HorseRunScreen for types 1 and 2. render draws the stage, and dispose
 * releases only LoadingAssets.
 */
package com.ly.a10.cg;

import com.badlogic.gdx.graphics.g2d.ac;
import com.badlogic.gdx.graphics.g2d.v;
import com.badlogic.gdx.graphics.p;
import com.ly.a10.app.GameApp;
import com.ly.a10.assets.CgAssets;
import com.ly.a10.assets.GameAssets;
import com.ly.a10.assets.GameConfig;
import com.ly.a10.assets.LoadingAssets;
import com.ly.a10.assets.PublicAssets;
import com.ly.a10.assets.Settings;
import com.ly.a10.base.BaseScreen;
import com.ly.a10.sprite.AboutSprite;

/**
 * 载入界面。
 */
public final class LoadingScreen extends BaseScreen {
	private com.badlogic.gdx.e.a.a.a background = null;
	private com.badlogic.gdx.e.a.i stage = null;
	private AboutSprite loadingView = null;

	/**
	 * Values other than 0, 1 or 2 load no extra assets and never queue a screen, so the loading
	 * animation keeps running.
	 */
	private int screenType = 0;

	/**
	 * 构造函数。 screenType - 界面类型 0 - CG界面, 1、2 - 游戏主界面
	 */
	public LoadingScreen(int screenType) {
		this.screenType = screenType;
	}

	@Override
	public final void create() {
		active = false;
		// 资源加载 - 加载界面
		LoadingAssets.load();
		// Only type 0 loads PublicAssets and CgAssets; types 1 and 2 load the same GameAssets and
		// differ only in update.
		if (screenType == 0) {
			PublicAssets.load();
			CgAssets.init();
			CgAssets.loadScene(0);
		} else if (screenType == 1) {
			GameAssets.load();
		} else if (screenType == 2) {
			GameAssets.load();
		}

		// 加载界面视图
		stage = new com.badlogic.gdx.e.a.i(GameConfig.screenSize.e,
				GameConfig.screenSize.f);
		// 加载动画
		loadingView = new AboutSprite(400, 240, "res/Loading/loading.sprite",
				new ac(
						LoadingAssets.manager
								.a("res/Loading/loading.png",p.class)));
		loadingView.getSprite().setFrameDelay(0, (short) 100);
		stage.a(loadingView);
	}

	@Override
	public final void resume() {
	}

	@Override
	public final void dispose() {
		// 卸载资源 - 加载界面
		LoadingAssets.dispose();
	}

	@Override
	public final void update() {
		if (screenType == 0) {
			if(CgAssets.isLoaded()){}
			// Both CgAssets and PublicAssets must report loaded before the next screen is queued.
			if (CgAssets.isLoaded()&&PublicAssets.isLoaded()) {
				
				
				// Each of these calls looks up a named region in a PublicAssets pack and calls
				// a(false, true) on it, before CgScreen is queued.
				PublicAssets.manager.a("res/Public/public1 pack",v.class).a("life0").a(false, true);
				PublicAssets.manager.a("res/Public/public1 pack",v.class).a("life1").a(false, true);
				PublicAssets.manager.a("res/Public/help pack",v.class).a("help4").a(false, true);
				PublicAssets.manager.a("res/Public/public1 pack",v.class).a("3").a(false, true);
				PublicAssets.manager.a("res/Public/public1 pack",v.class).a("2").a(false, true);
				PublicAssets.manager.a("res/Public/public1 pack",v.class).a("1").a(false, true);
				

				paused = true;
				GameApp.queueScreen(new CgScreen());
			}
		} else if (screenType == 1) {
			if (GameAssets.isLoaded()) {
				paused = true;
				
				// Settings is loaded before GameConfig.tutorialPlayed is read below, and saved
				// after it is set, so the choice uses and keeps the stored value.
				Settings.load();
				
				// Type 1 passes true only while tutorialPlayed is false; tutorialPlayed is then set and
				// saved, so later loads pass false. Type 2 always passes true.
				if (GameConfig.tutorialPlayed == false) {
					GameApp.queueScreen(new HorseRunScreen(true));

					GameConfig.tutorialPlayed = true;
					Settings.save();
				} else
					GameApp.queueScreen(new HorseRunScreen(false));
			}

		} else if (screenType == 2) {
			if (GameAssets.isLoaded()) {
				paused = true;
				GameApp.queueScreen(new HorseRunScreen(true));
			}
		}

		// The animation advances and the stage is stepped with the value of
		// com.badlogic.gdx.g.b.e() on every update call, including the call that queues the next
		// screen.
		loadingView.getSprite().update();
		stage.a(com.badlogic.gdx.g.b.e());
	}

	@Override
	public final void render() {
		stage.a();
	}
}
