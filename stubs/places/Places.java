// Stand-in for Google Places (a service of another company, reached with a cloud key): initialising
// succeeds; the client it makes answers from the places of stubs/places/places.tsv (see PlacesClient.java).
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.libraries.places.api.net.PlacesClient;
import java.util.Locale;

/**
 * initialize ignores the key and locale, whereas the service refuses an invalid key.
 */
public final class Places {
    private static boolean initialized;

    private Places() {}

    public static void initialize(Context context, String apiKey, Locale locale) {
        initialized = true;
    }

    public static PlacesClient createClient(Context context) {
        if (!initialized) throw new IllegalStateException("Places must be initialized first.");
        return new PlacesClient();
    }
}
