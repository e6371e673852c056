// Stand-in for the Google Mobile Ads SDK's interstitial ad: it fetches and shows nothing, says an
// ad is ready and reports it closed at once when shown.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Whether an ad is ready to show. */
	public boolean isLoaded() {
		// Always true here; in the SDK, only after an ad loads.
		return true;
	}

	/** Shows the ad, which closes at once. */
	public void show() {
		if (listener != null) {
			listener.onAdClosed();
		}
	}
}
