/*
 * Abstract full-screen splash activity that builds one image view, queues splash images and plays
 * them, calling onSplashFinish when the sequence finishes. Subclasses supply the finish action and
 * may override the background color and the per-splash duration.
 */
package com.ta2.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.util.Arrays;

public abstract class DTSplashActivity extends Activity {
	protected TSplashSequence sequence;
	protected RelativeLayout layout;
	
	/* splash 闪烁片背景色 */
	protected int getBackgroundColor() {
		return Color.WHITE;
	}
	/* splash 闪烁片时长(毫秒) */
	protected int getDurationMills() {
		return 2000;
	}
	/* 闪烁片闪烁完毕时执行的动作 */
	public abstract void onSplashFinish();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// A subclass may assign layout before onCreate; it is then reused instead of replaced.
		if(layout == null) {
			layout = new RelativeLayout(this);
		}
		layout.setBackgroundColor(this.getBackgroundColor());
		layout.setVisibility(View.INVISIBLE);
		
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 
				RelativeLayout.LayoutParams.FILL_PARENT);
		
		ImageView imageView = new ImageView(this);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		layout.addView(imageView, ivParams);
		
		final String folder = "dt_splash_image";
		// Starts empty so a failed asset listing still leaves an empty array to sort and adds no
		// asset splashes.
		String[] names = new String[]{};
		try {
			names = getAssets().list(folder);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Sorting is by string, so names play in lexicographic order: 10.png comes before 2.png.
		Arrays.sort(names);
		sequence = new TSplashSequence();
		for(String name : names) {
			TAssetSplash splash = new TAssetSplash(layout, imageView, getDurationMills(), getBackgroundColor(), folder+"/"+name);
			sequence.addSplash(splash);
		}
		
		// Drawables are probed as dt_splash_image_0, _1 and so on, and added after the asset
		// splashes; the loop stops at the first missing index, so with _0, _1 and _3 only two are
		// queued.
		for(int i = 0; ; ++i) {
			int resID = getResources().getIdentifier("dt_splash_image_"+i, "drawable", getPackageName());
			if(resID == 0) {
				break;
			}
			TResSplash splash = new TResSplash(layout, imageView, getDurationMills(), getBackgroundColor(), resID);
			sequence.addSplash(splash);
		}
		
		this.setContentView(layout, layoutParams);
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Runs on every resume, so returning to the activity calls play again on the sequence
		// built in onCreate.
		sequence.play(this, new TSplashListener() {
			@Override
			public void onFinish() {
				DTSplashActivity.this.onSplashFinish();
			}
		});
		
	}
	
}
