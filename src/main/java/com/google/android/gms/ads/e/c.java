/*
 * Callback interface: parameterless event methods, plus methods taking an a_2 or an int error.
 */
package com.google.android.gms.ads.e;

public interface c {

    void L();

    void M();

    void N();

    void O();

    void P();

    void a(a_2 nativeAd);

    void b(int error);

    void ea();
}
