package com.yx.hardware;

import android.os.Build;

public class AndroidVersion {
	/**
	 * Returns the device API level exactly as SDK_INT reports it.
	 */
	public static int getVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static boolean IsHigherThan23() {
		// Threshold is API level 10, not 23
		return getVersion() > 10;
	}
}
