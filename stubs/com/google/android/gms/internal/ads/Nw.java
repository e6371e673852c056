// Stand-in for the Google Mobile Ads SDK's native ad view delegate.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Nw {
	void d(b.a.b.a.b.a_2 adWrapper) throws RemoteException;
}
