package unnamed;

import java.util.HashSet;

/** Information about the ExoPlayer library. */
public abstract class ExoLibraryInfo {

    /**
     * Guarded by the class lock through the two synchronized methods.
     */
    public static final HashSet registeredModules = new HashSet();
    public static String version = "goog.exo.core";

    /**
     * A string that identifies the ExoPlayer library and the modules that have been linked in.
     * The string is of the form: "goog.exo.core, goog.exo...".
     */
    public static synchronized String getVersion() {
        return version;
    }

    /**
     * Record the use of a module linked into the player.
     *
     * @param name Module name.
     */
    public static synchronized void registerModule(String name) {
        // add returns false for a name already present, so each module is appended once. Two
        // registrations of "x" give "goog.exo.core, x".
        if (registeredModules.add(name)) {
            version = version + ", " + name;
        }
    }

}
