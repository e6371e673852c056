// Stand-in for a Google Mobile Ads SDK native ad; a() gives its wrapper to NativeAdViewHolder.
package com.google.android.gms.ads.b;

public interface c {
	Object a();
}
