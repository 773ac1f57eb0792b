/*
 * Base screen for picking a picture. performMineAction offers camera or gallery, or goes straight
 * to the gallery when allowCamera is false. The chosen app answers through onActivityResult, and
 * onPicture may send the picture to a crop app before onImageSelected gets a local path. Gallery
 * picks are copied into a cache file, and the camera and crop apps write to files made by
 * newImageFile, so the final path always names a file this screen created.
 */
package com.sollatro.nav.android.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.sollatro.lib.ui.BaseActivity;
import com.sollatro.lib.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A screen that picks a picture: from the camera app or the gallery app, then cropped by the crop
 * app when allowCrop(); the file's path ends in onImageSelected.
 */
public abstract class RLPicActivity extends BaseActivity {

	static final int REQUEST_CAMERA = 20001;
	static final int REQUEST_GALLERY = 20002;
	static final int REQUEST_CROP = 20003;

	/**
	 * The output files are kept between starting the external app and its result, because the
	 * camera and crop apps write into them instead of returning data.
	 */
	private File cameraFile;
	private File cropFile;

	public abstract void onImageSelected(String imgPath);

	public abstract void onCropCancelled();

	public abstract boolean allowCrop();

	public abstract boolean allowCamera();

	public void performMineAction() {
		if (!allowCamera()) {
			pickFromGallery();
			return;
		}
		new AlertDialog.Builder(this).setItems(new String[] { "拍照", "从相册选择" },
				new RLPicActivityChoiceListener(this)).show();
	}

	void takePhoto() {
		cameraFile = newImageFile("camera");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
		startOtherApp(intent, REQUEST_CAMERA);
	}

	void pickFromGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startOtherApp(intent, REQUEST_GALLERY);
	}

	/**
	 * When no app handles the intent, the error is only logged and no result ever arrives.
	 */
	private void startOtherApp(Intent intent, int requestCode) {
		try {
			startActivityForResult(intent, requestCode);
		} catch (ActivityNotFoundException e) {
			Logger.log(e);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Crop results are handled before the RESULT_OK check so that a cancelled crop reaches
		// onCropCancelled; any other crop result code does nothing.
		if (requestCode == REQUEST_CROP) {
			if (resultCode == RESULT_OK && cropFile != null) {
				onImageSelected(cropFile.getPath());
			} else if (resultCode == RESULT_CANCELED) {
				onCropCancelled();
			}
		} else if (resultCode != RESULT_OK) {
			return;
		} else if (requestCode == REQUEST_CAMERA && cameraFile != null) {
			onPicture(Uri.fromFile(cameraFile), cameraFile);
		} else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
			// The copy gives onImageSelected a file path even for a content URI, while the crop
			// app still gets the original URI; a failed copy returns null and the pick is dropped.
			File file = copyToCache(data.getData());
			if (file != null) {
				onPicture(data.getData(), file);
			}
		}
	}

	/**
	 * Crops the picture when allowed and possible; otherwise the picture itself is selected.
	 */
	private void onPicture(Uri uri, File file) {
		if (allowCrop()) {
			cropFile = newImageFile("crop");
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(uri, "image/*");
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.putExtra("crop", "true");
			// This asks for a square crop scaled to 300 by 300, written to cropFile rather than
			// returned in the intent.
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", 300);
			intent.putExtra("outputY", 300);
			intent.putExtra("return-data", false);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
			try {
				startActivityForResult(intent, REQUEST_CROP);
				return;
			} catch (ActivityNotFoundException e) {
				Logger.log(e);
			}
		}
		// Reached when cropping is off or no crop app exists, so the uncropped file is selected.
		onImageSelected(file.getPath());
	}

	private File copyToCache(Uri uri) {
		File file = newImageFile("gallery");
		try {
			InputStream in = getContentResolver().openInputStream(uri);
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
			} finally {
				in.close();
				out.close();
			}
			return file;
		} catch (Exception e) {
			Logger.error(e);
			return null;
		}
	}

	private File newImageFile(String prefix) {
		// Falls back to the internal cache when there is no external cache; prefix "camera" gives
		// a name like camera_ followed by the current millis and .jpg.
		File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
		return new File(dir, prefix + "_" + System.currentTimeMillis() + ".jpg");
	}
}
