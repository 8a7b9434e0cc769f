/*
 * Adds items to a menu, with or without an intent, first resolving the title from a string
 * resource when given an id.
 */
package com.game.basketball;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

public class MenuUtil {
	public static MenuItem addMenu(Menu menu, Context context, int id,
			Intent intent) {
		String title = context.getString(id);
		return addMenu(menu, title, intent);
	}

	public static MenuItem addMenu(Menu menu, CharSequence title, Intent intent) {
		// The item id is the menu size minus one before adding, so an empty menu gives id -1 and
		// the next item 0; group and order are both 0.
		return menu.add(0, menu.size() - 1, 0, title).setIntent(intent);
	}

	public static MenuItem addMenu(Menu menu, Context context, int id) {
		String title = context.getString(id);
		return addMenu(menu, title);
	}

	public static MenuItem addMenu(Menu menu, CharSequence title) {
		return menu.add(0, menu.size() - 1, 0, title);
	}
}
