// Stand-in for android-maps-utils: groups the stand-in map's markers into collections, each with its
// own click listener; the map's marker clicks are handed to the collection that holds the marker.
package com.google.maps.android.collections;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MarkerManager implements GoogleMap.OnMarkerClickListener {
    private final GoogleMap map;
    private final List<Collection> collections = new ArrayList<>();

    public MarkerManager(GoogleMap map) { this.map = map; }

    public Collection newCollection() {
        Collection collection = new Collection();
        collections.add(collection);
        return collection;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        for (Collection collection : collections) {
            if (collection.markers.contains(marker) && collection.clickListener != null) {
                return collection.clickListener.onMarkerClick(marker);
            }
        }
        return false;
    }

    public class Collection {
        private final Set<Marker> markers = new LinkedHashSet<>();
        private GoogleMap.OnMarkerClickListener clickListener;

        public Marker addMarker(MarkerOptions options) {
            Marker marker = map.addMarker(options);
            markers.add(marker);
            return marker;
        }

        public boolean remove(Marker marker) {
            marker.remove();
            return markers.remove(marker);
        }

        public void clear() {
            for (Marker marker : markers) marker.remove();
            markers.clear();
        }

        /**
         * Returns the live set, so callers can change it; the library hands out an unmodifiable
         * view.
         */
        public java.util.Collection<Marker> getMarkers() { return markers; }

        public void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) { clickListener = listener; }
    }
}
