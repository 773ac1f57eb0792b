/*
 * Default image scale type: CENTER_CROP, which fills the view and crops the overflow.
 */
package com.sollatro.nav.android.net;

import android.widget.ImageView;

public class ImageScaleType {

	public static final ImageView.ScaleType DEFAULT = ImageView.ScaleType.CENTER_CROP;
}
