/*
 * Shows a default image at once, then loads the bitmap on a new thread and sets it on the main
 * thread. The URL is stored as a tag on the view, so a result arriving after the view has been
 * given another URL, as with a reused list row, is dropped.
 */
package com.sollatro.lib.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.sollatro.lib.utils.Logger;
import com.sollatro.lib.utils.StringUtils;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.net.ApiRequest;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Shows an image from a URL (http or file://) in an ImageView, with a default image until it has
 * loaded.
 */
public class ImageLoader {

	public static void displayImage(String url, ImageView imageView) {
		displayImage(url, imageView, 0);
	}

	public static void displayImage(final String url, final ImageView imageView, int defaultRes) {
		if (defaultRes != 0) {
			imageView.setImageResource(defaultRes);
		}
		// Set even for an empty URL, so an empty URL also discards any load still running for this
		// view.
		imageView.setTag(R.id.lib_image_url, url);
		if (StringUtils.isEmpty(url)) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = load(url);
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						// A null bitmap, from an error or undecodable data, leaves the default
						// image in place.
						if (bitmap != null && url.equals(imageView.getTag(R.id.lib_image_url))) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		}, "ImageLoader").start();
	}

	private static Bitmap load(String url) {
		try {
			InputStream in = url.startsWith("file://") ? new FileInputStream(url.substring(7))
					: new URL(ApiRequest.resolve(url)).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Logger.log(e);
			return null;
		}
	}
}
