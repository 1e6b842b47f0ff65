// Stand-in for the engine's Preferences: hands on to Android SharedPreferences; b() (flush) commits.
package com.badlogic.gdx;

import android.content.SharedPreferences;

public class q {
	private final SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	public q(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	private SharedPreferences.Editor edit() {
		if (editor == null) editor = prefs.edit();
		return editor;
	}

	/** clear */
	public void a() {
		edit().clear();
	}

	/** putBoolean */
	public void a(String key, boolean value) {
		edit().putBoolean(key, value);
	}

	/** putInteger */
	public void a(String key, int value) {
		edit().putInt(key, value);
	}

	/** flush */
	public void b() {
		if (editor != null) editor.commit();
		editor = null;
	}

	/** getBoolean */
	public boolean a(String key) {
		return prefs.getBoolean(key, false);
	}

	/** getInteger */
	public int b(String key) {
		return prefs.getInt(key, 0);
	}
}
