// Stand-in for the Google Mobile Ads SDK's native ad handed to com.google.android.gms.ads.e.c.
package com.google.android.gms.ads.e;

public interface a_2 {
}
