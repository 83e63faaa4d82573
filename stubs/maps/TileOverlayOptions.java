// Stand-in for the Google Maps SDK: how a tile overlay is to be drawn.
package com.google.android.gms.maps.model;

public final class TileOverlayOptions {
    private TileProvider tileProvider;

    public TileOverlayOptions tileProvider(TileProvider tileProvider) { this.tileProvider = tileProvider; return this; }

    public TileProvider getTileProvider() { return tileProvider; }
}
