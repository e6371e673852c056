/*
 * Links a weakly held container view to a native ad. Both public setNativeAd overloads unwrap
 * their argument into a b.a.b.a.b.a_2 and pass it to the private overload. That overload reads the
 * container, adds it to the static holders map once, and forwards the wrapper to the delegate if
 * one is set.
 */
package com.google.android.gms.ads.b;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.ads.Nf;
import com.google.android.gms.internal.ads.Nw;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class NativeAdViewHolder {

    // Views that have been registered, mapped to their holder.
    public static WeakHashMap<View, NativeAdViewHolder> holders = new WeakHashMap<>();

    // Weak reference to the registered container view.
    private WeakReference<View> containerRef;
    private Nw delegate;

    /**
     * Only logs and returns when no container reference was set or its view has already been
     * garbage collected, so the delegate is never called without a live view.
     */
    private final void setNativeAd(b.a.b.a.b.a_2 adWrapper) {
        View view = null;

        if (containerRef != null) {
            view = containerRef.get();
        }

        if (view == null) {
            Nf.d("NativeAdViewHolder.setNativeAd containerView doesn\'t exist, returning");
            return;
        }

        // Only the first holder registered for a view stays in the map; a later holder for the
        // same view does not replace it.
        if (!holders.containsKey(view)) {
            holders.put(view, this);
        }

        // With a null delegate the call ends after registration; a RemoteException is logged and
        // swallowed rather than rethrown to the caller.
        if (delegate != null) {
            try {
                delegate.d(adWrapper);
            } catch (RemoteException e) {
                Nf.b("Unable to call setNativeAd on delegate", e);
            }
        }
    }

    public final void setNativeAd(c nativeAd) {
        setNativeAd((b.a.b.a.b.a_2) nativeAd.a());
    }

    public final void setNativeAd(k nativeAd) {
        setNativeAd((b.a.b.a.b.a_2) nativeAd.k());
    }

}
