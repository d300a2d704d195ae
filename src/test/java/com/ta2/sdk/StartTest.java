/*
 * Robolectric tests of start-up: the splash activity shows its asset image, waits its duration,
 * then starts MainActivity and finishes; a splash sequence skips a splash whose asset cannot load
 * and still calls its listener; and each activity type hands itself to UnifiedSdk and
 * PluginAdvertisement and stores a login address.
 */
package com.ta2.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ta2.sdk.unity.MainActivity;
import com.ta2.sdk.unity.SplashActivity;

import gameserver.GameServer;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends SdkTest {
	@Test
	public void splashShowsTheAssetImageThenStartsTheMainActivity() throws Exception {
		final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		final ImageView image = (ImageView) splash.layout.getChildAt(0);
		// The layout is polled until it turns visible, so the drawable check below runs only after
		// the splash has been shown.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return splash.layout.getVisibility() == View.VISIBLE;
			}
		});
		assertNotNull(image.getDrawable());
		// Nothing has started yet because the splash is still within its duration.
		assertNull(shadowOf(splash).getNextStartedActivity());

		// Advancing the main looper's clock by exactly the splash duration runs what was scheduled
		// for its end, which records the next activity's intent and finishes the splash.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splash.getDurationMills()));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void splashThatDoesNotLoadIsSkipped() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RelativeLayout layout = new RelativeLayout(activity);
		// Starting invisible lets the check below prove that the sequence itself made the layout
		// visible.
		layout.setVisibility(View.INVISIBLE);
		ImageView image = new ImageView(activity);
		TSplashSequence sequence = new TSplashSequence();
		// The first splash names an asset that does not exist; the test expects the sequence to
		// move on to the second instead of stopping.
		sequence.addSplash(new TAssetSplash(layout, image, 1000, 0, "dt_splash_image/missing.png"));
		sequence.addSplash(new TAssetSplash(layout, image, 1000, 0, "dt_splash_image/splash_0.png"));
		// A one-element array lets the anonymous listener set a flag that the test can read, since
		// captured locals must be effectively final.
		final boolean[] finished = new boolean[1];
		sequence.play(activity, new TSplashListener() {
			public void onFinish() {
				finished[0] = true;
			}
		});
		waitFor(() -> image.getDrawable() != null);
		assertEquals(View.VISIBLE, layout.getVisibility());
		assertFalse(finished[0]);
		// Only the second splash's 1000 ms is waited for; the skipped splash adds no time of its
		// own, so the listener has fired by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertTrue(finished[0]);
	}

	@Test
	public void eachActivityHandsItselfToTheSdkAndTheAdPlugin() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof DTApplication);
		for (Class<? extends Activity> type : Arrays.asList(MainActivity.class, DTActivity.class, DTCocos2dxActivity.class)) {
			Activity activity = start(type);
			assertSame(activity, UnifiedSdk.getInstance().getActivity());
			assertSame(activity, PluginAdvertisement.getInstance().getActivity());
			assertTrue(LocalStorageHelper.getInstance().getValue("t2_sdk_addr").contains(GameServer.LOGIN_HOST));
		}
		// Across all three activity starts, exactly one prepare call reaches the Cocos2d-x side.
		assertEquals(Arrays.asList("prepare"), logged("Cocos2dx"));
	}
}
