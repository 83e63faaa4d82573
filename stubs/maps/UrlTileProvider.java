// Stand-in for the Google Maps SDK: tiles fetched from the URL that getTileUrl gives.
package com.google.android.gms.maps.model;

import java.net.URL;

/**
 * Loads no tiles, unlike the SDK's class.
 */
public abstract class UrlTileProvider implements TileProvider {
    private final int width, height;

    public UrlTileProvider(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract URL getTileUrl(int x, int y, int zoom);
}
