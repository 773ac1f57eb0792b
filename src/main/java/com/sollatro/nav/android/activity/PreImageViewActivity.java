/*
 * Image viewer screen: start puts the URL into the intent under "url", and onCreate reads it back
 * and hands it, with the layout's ImageView, to ImageLoader below a back button and the title
 * 查看图片.
 */
package com.sollatro.nav.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.sollatro.lib.image.ImageLoader;
import com.sollatro.lib.ui.BaseActivity;
import com.sollatro.nav.android.R;

/**
 * Shows one image, given by its URL under "url", over the whole screen.
 */
public class PreImageViewActivity extends BaseActivity {

	/**
	 * Opening the screen through this method keeps the extra's key the same as the one onCreate
	 * reads.
	 */
	public static void start(Context context, String url) {
		Intent intent = new Intent(context, PreImageViewActivity.class);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b_pre_image);
		setTitleText("查看图片");
		showBackButton(true);
		ImageLoader.displayImage(getIntent().getStringExtra("url"), (ImageView) findViewById(R.id.imageView));
	}
}
