// Stand-in for the engine's AndroidApplication: an Activity whose content view feeds touches and keys to the
// input processor, and which runs the listener (create at once, resize on layout, render every ~33 ms on the
// main looper, pause/resume/dispose with the Activity). No GL surface.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.p;

public class AndroidApplication extends Activity {
	private static final long FRAME_MILLIS = 33;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private ApplicationListener listener;
	private boolean sized;
	private boolean paused;
	private boolean running;
	private boolean firstResume = true;

	/**
	 * In this stub, frames are posted on the main looper 33 ms after each render, unlike the
	 * engine, which renders continuously on its own GL thread.
	 */
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			if (!running) return;
			g.b.frameStart();
			listener.b();
			if (running) handler.postDelayed(this, FRAME_MILLIS);
		}
	};

	/** initialize: fills g's statics, sets the content view and calls create. */
	public void a(ApplicationListener listener, a config) {
		this.listener = listener;
		GameView view = new GameView(this);
		g.a = new Application(this);
		g.b = new Graphics(view);
		g.d = new Input();
		g.e = new Files(getAssets());
		g.f = new GL20();
		setContentView(view);
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		listener.a();
	}

	private void startFrames() {
		if (running || !sized || paused) return;
		running = true;
		handler.post(frame);
	}

	private void stopFrames() {
		running = false;
		handler.removeCallbacks(frame);
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
		stopFrames();
		listener.c();
	}

	/** The first resume (at start-up) is not passed on, as the engine does: create is the start. */
	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
		if (firstResume) firstResume = false;
		else listener.d();
		startFrames();
	}

	@Override
	protected void onDestroy() {
		stopFrames();
		listener.e();
		super.onDestroy();
	}

	private class GameView extends View {
		GameView(Context context) {
			super(context);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			listener.resize(w, h);
			sized = true;
			startFrames();
		}

		/**
		 * In this stub, touches reach the input processor at once on the UI thread, whereas the
		 * engine queues them and hands them over on the render thread before the next frame.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			p processor = g.d.getInputProcessor();
			if (processor == null) return true;
			int index = event.getActionIndex();
			int pointer = event.getPointerId(index);
			int x = (int) event.getX(index);
			int y = (int) event.getY(index);
			switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_POINTER_DOWN:
					processor.a(x, y, pointer, 0);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP:
				case MotionEvent.ACTION_CANCEL:
					processor.b(x, y, pointer, 0);
					break;
				case MotionEvent.ACTION_MOVE:
					for (int i = 0; i < event.getPointerCount(); i++)
						processor.a((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
					break;
			}
			return true;
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			p processor = g.d.getInputProcessor();
			if (processor != null) processor.a(keyCode);
			return false;
		}

		@Override
		public boolean onKeyUp(int keyCode, KeyEvent event) {
			p processor = g.d.getInputProcessor();
			if (processor != null) processor.b(keyCode);
			return false;
		}
	}
}
