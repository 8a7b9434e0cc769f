/*
 * Reads and writes booleans in one private SharedPreferences file. Writes use apply, so they are
 * saved in the background without blocking the caller.
 */
package com.game.utils;

import android.content.Context;

public class CCPrefs {

	private static final String PREFS_NAME = "game_prefs";

	public static boolean getBoolean(Context context, String key, boolean defaultValue) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
	}
}
