/*
 * Groups seven consecutive integer resource identifier constants, s1 through s7, each one greater
 * than the previous.
 */
package com.google.android.gms.ads.d;

public final class a_2 {
    public static final int s1 = 2131558413;
    public static final int s2 = 2131558414;
    public static final int s3 = 2131558415;
    public static final int s4 = 2131558416;
    public static final int s5 = 2131558417;
    public static final int s6 = 2131558418;
    public static final int s7 = 2131558419;
}
