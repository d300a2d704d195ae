/*
 * Splash image loaded from an app asset. loadImage uses AsyncTask to decode the file at assetPath
 * on a background thread. Then, on the UI thread, it either shows the bitmap and reports success
 * or reports failure to the callback.
 */
package com.ta2.sdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

class TAssetSplash extends TBaseImageSplash {
	protected String  assetPath;
	public TAssetSplash(View layout, ImageView imageView, long durationMills, int backColor, String path) {
		super(layout, imageView, durationMills, backColor);
		this.assetPath = path;
	}
	@Override
	public void loadImage(final Activity context, final ImageView imageView, final LoadSplashCallback callback) {
		new AsyncTask<String[], String, Bitmap>(){
			@Override
			protected void onPostExecute(Bitmap bitmap) {
				// A null bitmap means either the asset couldn't be opened or BitmapFactory
				// couldn't decode it.
				if(bitmap == null){
					callback.onLoadFailed();
				} else {
					imageView.setImageBitmap(bitmap);
					callback.onLoadSuccess();
				}
			}
			@Override
			protected Bitmap doInBackground(String[]... params) {
				Bitmap bitmap = null;
				try {
					InputStream inputStream = context.getAssets().open(assetPath);
					bitmap = BitmapFactory.decodeStream(inputStream);
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
					Log.e(TAssetSplash.class.getName(),"Load Assets Splash Failed:" + assetPath,e);
				}
				return bitmap;
			}
		}.execute(new String[] {assetPath});
		
	}
	
}
