/*
 * Static helpers that make an activity full-screen, untitled and kept on, and that show or hide
 * one of its views by id.
 */
package com.game.basketball;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class UIHelper {

	public static void initGameStyle(Activity activity) {
		// Android requires requestWindowFeature before the content view is set, so initGameStyle
		// must run before setContentView.
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		final Window window = activity.getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	public static void showView(Activity activity, int viewId, boolean visible) {
		View view = activity.findViewById(viewId);
		if (view != null) {
			// Hiding uses GONE, so the view takes no layout space; an id with no matching view is
			// ignored.
			view.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}
}
