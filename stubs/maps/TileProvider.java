// Stand-in for the Google Maps SDK: a source of map tiles (the stand-in map draws none).
package com.google.android.gms.maps.model;

/**
 * Empty here, whereas the SDK's interface declares getTile(x, y, zoom).
 */
public interface TileProvider {
}
