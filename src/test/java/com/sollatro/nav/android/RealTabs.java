/*
 * Robolectric shadows, registered by AppTest, that let tab screens run with the framework's real
 * tab code while replacing LocalActivityManager. The four empty shadows add no implementations, so
 * calls reach the real classes. Manager keeps one controller per tab id and mirrors the host's
 * resumed state onto whichever tab is current.
 */
package com.sollatro.nav.android;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Robolectric's own shadows of TabActivity, ActivityGroup, TabHost and TabSpec only record the
 * tabs, and its ActivityThread can't launch an embedded activity: these let Android's tab code run
 * as it is, and host each tab's activity as LocalActivityManager does, through Robolectric.
 */
public class RealTabs {

	@Implements(TabActivity.class)
	public static class Tabs extends ShadowActivity {
	}

	@Implements(ActivityGroup.class)
	public static class Group extends ShadowActivity {
	}

	@Implements(TabHost.class)
	public static class Host extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}

	@Implements(LocalActivityManager.class)
	public static class Manager {
		/**
		 * Each tab's activity is created once per id and reused on later switches, so its state
		 * survives.
		 */
		private final Map<String, ActivityController<? extends android.app.Activity>> started = new HashMap<>();
		private ActivityController<? extends android.app.Activity> current;
		private boolean resumed;

		@Implementation
		protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
			ActivityController<? extends android.app.Activity> next = started.get(id);
			if (next == null) {
				// The intent needs an explicit component; its class is loaded by name and must be
				// an Activity.
				Class<? extends android.app.Activity> type = Class.forName(intent.getComponent().getClassName())
						.asSubclass(android.app.Activity.class);
				// Built only up to post-create; resuming is left to the logic below and
				// dispatchResume.
				next = Robolectric.buildActivity(type, intent).create().start().postCreate(null);
				started.put(id, next);
			}
			// With the host resumed, starting "a" then "b" resumes a, then pauses a and resumes b;
			// starting "a" again pauses b and resumes the cached a. The same id twice changes
			// nothing.
			if (next != current) {
				if (resumed && current != null) {
					current.pause();
				}
				current = next;
				if (resumed) {
					current.resume();
				}
			}
			return current.get().getWindow();
		}

		@Implementation
		protected android.app.Activity getCurrentActivity() {
			// Null until a tab is first started.
			return current == null ? null : current.get();
		}

		@Implementation
		protected void dispatchResume() {
			// The flag is kept so tabs started after this call are resumed too.
			resumed = true;
			if (current != null) {
				current.resume();
			}
		}

		@Implementation
		protected void dispatchPause(boolean finishing) {
			resumed = false;
			if (current != null) {
				current.pause();
			}
		}
	}
}
