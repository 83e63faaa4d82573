// Stand-in for android-maps-utils: draws each cluster it is given as markers on the stand-in map,
// calling the hooks that subclasses override before and after each marker is drawn.
package com.google.maps.android.clustering.view;

import android.content.Context;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> {
    private final ClusterManager<T> clusterManager;
    private final Map<Marker, T> markerItems = new HashMap<>();
    private final Map<T, Marker> itemMarkers = new HashMap<>();
    private final Map<Marker, Cluster<T>> markerClusters = new HashMap<>();
    private final Map<Cluster<T>, Marker> clusterMarkers = new HashMap<>();
    private Set<? extends Cluster<T>> clusters = Collections.emptySet();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.clusterManager = clusterManager;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
        markerOptions.title(item.getTitle());
    }

    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }

    /**
     * Never called by this stub's render, which always draws fresh markers; the library calls it
     * when it reuses an item's existing marker.
     */
    protected void onClusterItemUpdated(T item, Marker marker) {
        marker.setPosition(item.getPosition());
    }

    protected void onClusterUpdated(Cluster<T> cluster, Marker marker) {
        marker.setPosition(cluster.getPosition());
    }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        // Any cluster of two or more items is drawn as a cluster here; the library's renderer by
        // default waits for a larger minimum cluster size.
        return cluster.getSize() > 1;
    }

    protected boolean shouldRender(Set<? extends Cluster<T>> oldClusters, Set<? extends Cluster<T>> newClusters) {
        return !newClusters.equals(oldClusters);
    }

    public T getClusterItem(Marker marker) { return markerItems.get(marker); }

    public Marker getMarker(T item) { return itemMarkers.get(item); }

    public Cluster<T> getCluster(Marker marker) { return markerClusters.get(marker); }

    public Marker getMarker(Cluster<T> cluster) { return clusterMarkers.get(cluster); }

    /** Called by the cluster manager with the current clusters. */
    public void render(Set<? extends Cluster<T>> newClusters) {
        if (!shouldRender(clusters, newClusters)) return;
        clusters = newClusters;
        // Every marker is removed and drawn again; the library reuses markers and animates them to
        // their new positions.
        clear();
        for (Cluster<T> cluster : newClusters) {
            if (shouldRenderAsCluster(cluster)) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, options);
                Marker marker = clusterManager.getClusterMarkerCollection().addMarker(options);
                markerClusters.put(marker, cluster);
                clusterMarkers.put(cluster, marker);
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition());
                    onBeforeClusterItemRendered(item, options);
                    Marker marker = clusterManager.getMarkerCollection().addMarker(options);
                    markerItems.put(marker, item);
                    itemMarkers.put(item, marker);
                }
            }
        }
    }

    /** Removes every marker this renderer drew. */
    public void clear() {
        clusterManager.getMarkerCollection().clear();
        clusterManager.getClusterMarkerCollection().clear();
        markerItems.clear();
        itemMarkers.clear();
        markerClusters.clear();
        clusterMarkers.clear();
    }
}
