package com.sylafen.RidiculousTriathlon;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.prime31.UnityPlayerActivity;

/**
 * Unity player activity that keeps the window in immersive fullscreen and stores itself in a
 * static field, so the static path getters can reach an application context.
 */
public class ImmersiveActivity extends UnityPlayerActivity {

	/**
	 * Set in onCreate to the most recently created instance; it stays null until then, and both
	 * static getters read it.
	 */
	static public Activity currentActivity = null;
	
	@Override public void onCreate (Bundle savedInstanceState) {
		super.onCreate (savedInstanceState);			
			
		UiChangeListener();
		// Assigned after the listener is registered, so the path getters can use it only once
		// onCreate has run.
		currentActivity = this;
	}
	
	//Re-applies the immersive flags whenever the activity comes back to the foreground.
	@Override public void onResume() {
	    super.onResume();
	    // Immersive sticky flags exist only from KitKat on, so older devices keep the default
	    // system UI.
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
	        int newUiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
	        // These flags go on the content view, while the listener set up in UiChangeListener
	        // sets flags on the decor view.
	        findViewById(android.R.id.content).setSystemUiVisibility(newUiOptions);
	    }
	}
	
	//Restores immersive mode when the system UI becomes visible again.
	public void UiChangeListener() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			final View decorView = getWindow().getDecorView();
			decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
				@Override
				@TargetApi(Build.VERSION_CODES.KITKAT)
				public void onSystemUiVisibilityChange(int visibility) {
					//When we leave fullscreen, switch back to immersive sticky fullscreen.
					if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
						decorView.setSystemUiVisibility(0x00001706);
					}
				}
			});
		}
	}	
	
	//To retrieve global internal Android data path
	public static String GetInternalStoragePath() {
		// The empty string is what callers get when the lookup throws an Error, so they should
		// check its length.
		String sPath = "";

		try {
			sPath = currentActivity.getApplicationContext().getFilesDir().getAbsolutePath();
		}
		catch (Error error) {
			Log.i("GetLocalPath: ", " Error");
		}
		
		return sPath;
	}	

	//To retrieve global external Android data path
	public static String GetExternalStoragePath() {
	    String sPath = "";

        try {
		    String extStorageState = Environment.getExternalStorageState();
		    // A read-only mount still yields a path, because callers may only need to read from
		    // it.
		    if (Environment.MEDIA_MOUNTED.equals(extStorageState) ||
	            Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
	            sPath = Environment.getExternalStorageDirectory().getAbsolutePath();
	            if (sPath.length() > 0) {
        	        // The result has the form <storage root>/Android/data/<package>/files/ and
        	        // ends with a slash; the internal getter returns the absolute path exactly as
        	        // the file API gives it.
        	        sPath = sPath + "/Android/data/" + currentActivity.getApplicationContext().getPackageName() + "/files/";
        	    }
            }
        }
        catch (Error error) {
            Log.i("GetExternalPath:", " Error");
        }			

        return sPath;
    }	
}
