package com.sollatro.nav.android.activity;

import android.content.DialogInterface;

/**
 * The picture source chosen: item 0 the camera, item 1 the gallery.
 */
class RLPicActivityChoiceListener implements DialogInterface.OnClickListener {

	final RLPicActivity activity;

	RLPicActivityChoiceListener(RLPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			activity.takePhoto();
		} else {
			activity.pickFromGallery();
		}
	}
}
