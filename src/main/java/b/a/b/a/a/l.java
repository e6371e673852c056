/*
 * Holds one integer resource identifier constant, assigned in a static initializer.
 */
package b.a.b.a.a;

public final class l {
    public static final int common_google_play_services_unknown_issue;

    static {
        common_google_play_services_unknown_issue = 2131558405;
    }
}
