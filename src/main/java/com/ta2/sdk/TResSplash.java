/*
 * Splash image taken from a drawable resource and set synchronously on the image view.
 */
package com.ta2.sdk;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

class TResSplash extends TBaseImageSplash {
	private int  resourceId;
	public TResSplash(View layout, ImageView imageView, long durationMills, int backgroundColor, int resourceId) {
		super(layout, imageView, durationMills, backgroundColor);
		this.resourceId = resourceId;
	}
	@Override
	protected void loadImage(Activity context, ImageView imageView, LoadSplashCallback callback) {
		// 0 is never a valid Android resource id, so it marks a missing image and reports failure.
		if(resourceId==0){
			callback.onLoadFailed();
		} else {
			imageView.setImageResource(resourceId);
			callback.onLoadSuccess();
		}
	}
}
