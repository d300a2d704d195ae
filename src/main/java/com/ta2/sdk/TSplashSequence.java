/*
 * Plays a list of splash screens one after another. The finish callback of each splash starts the
 * next index. The caller's listener fires once after the last splash, or at once if the list is
 * empty.
 */
package com.ta2.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

class TSplashSequence {
	protected List<TSplash> list;
	public TSplashSequence()
	{
		list = new ArrayList<TSplash>();
	}
	
	public void addSplash(TSplash one)
	{
		list.add(one);
	}
	
	public void play(final Activity context, final TSplashListener listener){
		play(context, listener, 0);
	}
	
	private void play(final Activity context, final TSplashListener listener, final int index){
		if(index >= list.size()){ 
			listener.onFinish();
		}else{
			final TSplash splash = list.get(index);
			splash.play(context, new TSplashListener() {
				
				@Override
				public void onFinish() {
					// Recursion moves forward only when a splash reports that it has finished. A
					// splash that never calls onFinish stops the sequence there.
					TSplashSequence.this.play(context, listener, index + 1);
				}
			});
		}
	}
}
