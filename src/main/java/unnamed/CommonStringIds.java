/*
 * Holds one string resource id, assigned in the static initializer.
 */
package unnamed;

public abstract class CommonStringIds {
    public static final int common_google_play_services_unknown_issue;

    static {
        common_google_play_services_unknown_issue = 2132017279;
    }
}
