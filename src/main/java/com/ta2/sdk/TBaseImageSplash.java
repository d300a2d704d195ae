package com.ta2.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

/**
 * Splash that shows one image: the layout becomes visible once the image is loaded, and the
 * listener finishes after durationMills. An image that fails to load finishes at once, so the
 * sequence goes on.
 */
abstract class TBaseImageSplash implements TSplash {
	protected View layout;
	protected ImageView imageView;
	protected long durationMills;
	protected int backgroundColor;

	public TBaseImageSplash(View layout, ImageView imageView, long durationMills, int backgroundColor) {
		this.layout = layout;
		this.imageView = imageView;
		this.durationMills = durationMills;
		this.backgroundColor = backgroundColor;
	}

	protected abstract void loadImage(Activity context, ImageView imageView, LoadSplashCallback callback);

	@Override
	public void play(Activity context, final TSplashListener listener) {
		layout.setBackgroundColor(backgroundColor);
		loadImage(context, imageView, new LoadSplashCallback() {
			@Override
			public void onLoadSuccess() {
				layout.setVisibility(View.VISIBLE);
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
					@Override
					public void run() {
						listener.onFinish();
					}
				}, durationMills);
			}

			@Override
			public void onLoadFailed() {
				listener.onFinish();
			}
		});
	}
}
