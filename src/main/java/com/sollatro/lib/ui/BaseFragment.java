/*
 * Base fragment that opens its dialogs as DialogFragments, made by createDialog for an id.
 */
package com.sollatro.lib.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

/**
 * A fragment that opens its dialogs by id through createDialog.
 */
public class BaseFragment extends Fragment {

	public Context getFragmentContext() {
		return getActivity();
	}

	public Activity getHostActivity() {
		return getActivity();
	}

	public void openDialog(int dialogId, Bundle data) {
		DialogFragment dialog = createDialog(dialogId, data);
		if (dialog != null) {
			// The tag is "dialog" plus the id, e.g. "dialog3", so each id gets its own tag in the
			// fragment manager.
			dialog.show(getFragmentManager(), "dialog" + dialogId);
		}
	}

	protected DialogFragment createDialog(int dialogId, Bundle data) {
		// The default makes no dialog, so openDialog does nothing until a subclass overrides this.
		return null;
	}
}
