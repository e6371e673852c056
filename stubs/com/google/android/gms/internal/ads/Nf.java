// Stand-in for the Google Mobile Ads SDK's internal logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class Nf {
	private static final String TAG = "Ads";

	public static void d(String message) {
		Log.w(TAG, message);
	}

	public static void b(String message, Throwable error) {
		Log.e(TAG, message, error);
	}
}
