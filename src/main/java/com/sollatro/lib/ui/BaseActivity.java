/*
 * Base screen that puts each layout inside a shared title page and keeps references to its title
 * bar views. It also owns one reused progress dialog that HttpTask shows and hides. It reports
 * resume and pause to AppState, which counts screens in the foreground.
 */
package com.sollatro.lib.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollatro.lib.utils.AppState;
import com.sollatro.nav.android.R;

/**
 * A screen with the app's title bar (back button, title, right button) above its own layout.
 */
public class BaseActivity extends FragmentActivity {

	private TextView titleText;
	private View backButton;
	private View rightLayout;
	private TextView rightButton;
	private ImageView rightImage;
	private ProgressDialog progressDialog;

	@Override
	public void setContentView(int layoutResID) {
		// The subclass layout is inflated into lib_content of the title page. The title bar fields
		// are set only here, so setTitleText and the other setters work only after setContentView.
		super.setContentView(R.layout.lib_title_page);
		getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.lib_content), true);
		titleText = (TextView) findViewById(R.id.lib_title);
		backButton = findViewById(R.id.lib_back);
		rightLayout = findViewById(R.id.lib_right);
		rightButton = (TextView) findViewById(R.id.lib_right_btn);
		rightImage = (ImageView) findViewById(R.id.lib_right_img);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doBack(v);
			}
		});
		// Subclasses hide the back button by overriding isBackVisible; it is hidden as INVISIBLE
		// so the title keeps its place.
		showBackButton(isBackVisible());
	}

	public void setTitleText(String title) {
		titleText.setText(title);
	}

	public void showBackButton(boolean visible) {
		backButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	protected boolean isBackVisible() {
		return true;
	}

	public void doBack(View v) {
		finish();
	}

	/**
	 * Shows the right button; type 2 shows it as the right image.
	 */
	public void setRightButton(boolean visible, int type) {
		rightLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
		rightButton.setVisibility(visible ? View.VISIBLE : View.GONE);
		// With type 2 the image shows next to the button, and the button stays visible; any other
		// type shows the button alone.
		rightImage.setVisibility(visible && type == 2 ? View.VISIBLE : View.GONE);
	}

	public TextView getRightButton() {
		return rightButton;
	}

	public ImageView getRightImage() {
		return rightImage;
	}

	protected boolean isOptionEnabled() {
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Returning false while options are disabled keeps the menu from opening.
		return isOptionEnabled() && super.onPrepareOptionsMenu(menu);
	}

	public void showProgress() {
		// Created once and reused, so repeated calls show the same dialog rather than stacking new
		// ones.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("请稍候…");
		}
		// Showing a dialog on a finishing activity can fail with a bad window token, so it is
		// skipped then.
		if (!isFinishing()) {
			progressDialog.show();
		}
	}

	public void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Opens the dialog that onCreateDialog makes for this id, made anew with these arguments.
	 */
	@SuppressWarnings("deprecation")
	public void openDialog(int id, Bundle args) {
		// The dialog is made anew each call and is not kept by the activity, so it is not restored
		// after recreation.
		Dialog dialog = onCreateDialog(id, args);
		if (dialog != null) {
			dialog.show();
		}
	}

	public Activity getActivityContext() {
		return this;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume is matched by the pause below, so the count stays positive only while a
		// screen is in the foreground.
		AppState.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		AppState.getInstance().onPause();
	}

	@Override
	protected void onDestroy() {
		// Dismissed before the activity goes, so a dialog still showing does not outlive its
		// window.
		hideProgress();
		super.onDestroy();
	}
}
