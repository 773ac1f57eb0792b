/*
 * Wires the five settings buttons to their listeners, checks the server for a newer app version
 * and builds the update prompt. checkUpdate sends a GET whose answer goes to
 * SetActivityVersionCallback. onCreateDialog builds the confirm dialog when id 10002 is opened on
 * this activity, and SetActivityUpdateDialogListener handles its buttons.
 */
package com.sollatro.nav.android.ui.home;

import android.app.Dialog;
import android.os.Bundle;

import com.sollatro.lib.dialog.ConfirmDialog;
import com.sollatro.lib.http.HttpTask;
import com.sollatro.lib.ui.BaseActivity;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.net.ApiRequest;

/**
 * 设置: clears remembered input values, changes the password, checks for a newer version and opens
 * or closes the keyboard.
 */
public class SetActivity extends BaseActivity {

	String version;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b_set);
		setTitleText("设置");
		findViewById(R.id.clearCacheBtn).setOnClickListener(new SetActivityClearCacheClickListener(this));
		findViewById(R.id.editPwdBtn).setOnClickListener(new SetActivityEditPwdClickListener(this));
		findViewById(R.id.updateBtn).setOnClickListener(new SetActivityUpdateClickListener(this));
		findViewById(R.id.openKeyboardBtn).setOnClickListener(new SetActivityOpenKeyboardClickListener(this));
		findViewById(R.id.closeKeyboardBtn).setOnClickListener(new SetActivityCloseKeyboardClickListener(this));
	}

	boolean canUpdate(String current, String latest) {
		// Delegates to HomeActivity.isOlderVersion so both screens compare version strings the
		// same way, taking current first and latest second, the order VersionCallback also passes.
		return HomeActivity.isOlderVersion(current, latest);
	}

	void checkUpdate() {
		ApiRequest request = new ApiRequest();
		request.setPost(false);
		request.setUrl("http://203.0.113.10:3000/android/version/consignor");
		new HttpTask(request, new SetActivityVersionCallback(this, true), this, true);
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		// Any other id goes to the base class.
		if (id == 10002) {
			ConfirmDialog dialog = new ConfirmDialog(this, "检查更新", "检测到新版本！", "立即更新", "忽略此版本");
			dialog.setOnButtonClickListener(new SetActivityUpdateDialogListener(this));
			return dialog;
		}
		return super.onCreateDialog(id, args);
	}
}
