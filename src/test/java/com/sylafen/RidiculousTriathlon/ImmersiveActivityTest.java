/*
 * Robolectric tests that launch ImmersiveActivity through the package's launcher intent, then
 * check the system UI flags it applies on resume and reapplies when the bars return, and the
 * storage paths its static getters report. Every test calls start() first, even where the activity
 * itself is unused, so a fresh activity exists before anything is checked.
 */
package com.sylafen.RidiculousTriathlon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImmersiveActivityTest {

	static final String PACKAGE = "com.sylafen.RidiculousTriathlon";

	ImmersiveActivity start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PACKAGE);
		// Fails early if the manifest's launcher entry stops resolving to ImmersiveActivity.
		assertEquals(ImmersiveActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(ImmersiveActivity.class, launch).setup().get();
	}

	@Test public void resumeSetsImmersiveFlags() {
		assertEquals(0x1006, start().findViewById(android.R.id.content).getSystemUiVisibility());
	}

	@Test public void barsComingBackRestoreImmersive() {
		View decor = start().getWindow().getDecorView();
		decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
		// A non-zero visibility, meaning the bars are hidden, must leave the flags as they were
		// set.
		decor.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_FULLSCREEN);
		assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, decor.getSystemUiVisibility());
		// Zero models the bars coming back, so the activity has to reapply its flags.
		decor.dispatchSystemUiVisibilityChanged(0);
		assertEquals(0x1706, decor.getSystemUiVisibility());
	}

	@Test public void internalPathIsFilesDir() {
		ImmersiveActivity activity = start();
		String path = ImmersiveActivity.GetInternalStoragePath();
		assertEquals(activity.getFilesDir().getAbsolutePath(), path);
		assertTrue(path, path.contains(PACKAGE));
	}

	@Test public void externalPathOnlyWhenMounted() {
		start();
		// With the default storage state, the getter gives an empty string.
		assertEquals("", ImmersiveActivity.GetExternalStoragePath());
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + PACKAGE + "/files/";
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertEquals(path, ImmersiveActivity.GetExternalStoragePath());
		// A read-only mount still yields the path, so any mounted state counts.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
		assertEquals(path, ImmersiveActivity.GetExternalStoragePath());
	}
}
