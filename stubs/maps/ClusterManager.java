// Stand-in for android-maps-utils: holds the items and hands them to its renderer as clusters. Each
// item makes its own one-item cluster (the stand-in map has no screen to measure distances on).
package com.google.maps.android.clustering;

import android.content.Context;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.collections.MarkerManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {
    public interface OnClusterClickListener<T extends ClusterItem> { boolean onClusterClick(Cluster<T> cluster); }

    private final MarkerManager markerManager;
    private final MarkerManager.Collection markers;
    private final MarkerManager.Collection clusterMarkers;
    private final List<T> items = new ArrayList<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterClickListener<T> clusterClickListener;

    public ClusterManager(Context context, GoogleMap map) { this(context, map, new MarkerManager(map)); }

    public ClusterManager(Context context, GoogleMap map, MarkerManager markerManager) {
        this.markerManager = markerManager;
        markers = markerManager.newCollection();
        clusterMarkers = markerManager.newCollection();
        clusterMarkers.setOnMarkerClickListener(marker -> clusterClickListener != null
                && clusterClickListener.onClusterClick(renderer.getCluster(marker)));
        renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public MarkerManager.Collection getMarkerCollection() { return markers; }

    public MarkerManager.Collection getClusterMarkerCollection() { return clusterMarkers; }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer.clear();
        this.renderer = renderer;
        cluster();
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) { clusterClickListener = listener; }

    public void addItem(T item) { items.add(item); }

    public void addItems(Collection<T> newItems) { items.addAll(newItems); }

    public void clearItems() { items.clear(); }

    public void removeItem(T item) { items.remove(item); }

    public void updateItem(T item) {
        int index = items.indexOf(item);
        if (index >= 0) items.set(index, item);
    }

    /**
     * Clusters and renders at once on the calling thread; the library clusters on a background
     * thread and renders later.
     */
    public void cluster() {
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        for (T item : items) clusters.add(new OneItem<>(item));
        renderer.render(clusters);
    }

    @Override
    public void onCameraIdle() { cluster(); }

    @Override
    public boolean onMarkerClick(Marker marker) { return markerManager.onMarkerClick(marker); }

    private static final class OneItem<T extends ClusterItem> implements Cluster<T> {
        private final T item;

        OneItem(T item) { this.item = item; }

        public LatLng getPosition() { return item.getPosition(); }

        public Collection<T> getItems() { return Collections.singletonList(item); }

        public int getSize() { return 1; }

        @Override
        public boolean equals(Object other) { return other instanceof OneItem && ((OneItem<?>) other).item.equals(item); }

        @Override
        public int hashCode() { return item.hashCode(); }
    }
}
