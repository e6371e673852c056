// Stand-in for a Google Mobile Ads SDK native ad; k() gives its wrapper to NativeAdViewHolder.
package com.google.android.gms.ads.b;

public interface k {
	Object k();
}
