// Stand-in for the Google Maps SDK: a layer of tiles over the map, kept in the map's list until removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class TileOverlay {
    private final List<TileOverlay> owner;
    private final TileProvider tileProvider;

    public TileOverlay(List<TileOverlay> owner, TileOverlayOptions options) {
        this.owner = owner;
        tileProvider = options.getTileProvider();
    }

    public TileProvider getTileProvider() { return tileProvider; }

    public void remove() { owner.remove(this); }
}
