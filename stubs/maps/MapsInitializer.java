// Stand-in for the Google Maps SDK: initialisation, reported done at once with the renderer asked for.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    public enum Renderer { LEGACY, LATEST }

    private MapsInitializer() {}

    public static synchronized int initialize(Context context) {
        return 0;
    }

    public static synchronized int initialize(Context context, Renderer renderer, OnMapsSdkInitializedCallback callback) {
        if (callback != null) callback.onMapsSdkInitialized(renderer == null ? Renderer.LATEST : renderer);
        return 0;
    }
}
