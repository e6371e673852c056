// Stand-in for the Google Mobile Ads SDK's AdListener (an ad service, served by no registry here).
package com.google.android.gms.ads;

public class AdListener {

	/** The ad was closed. */
	public void onAdClosed() {
	}
}
