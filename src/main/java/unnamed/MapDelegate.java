/*
 * Cluster algorithm that forwards item storage, clustering and the maximum-distance query to the
 * wrapped ClusterAlgorithm. It ignores camera changes and always declines reclustering on map
 * movement.
 */
package unnamed;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.Collection;
import java.util.Set;

public class MapDelegate extends BaseClusterAlgorithm implements ScreenClusterAlgorithm {

    public ClusterAlgorithm delegate;

    public MapDelegate(ClusterAlgorithm delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public Set getClusters(float f) {
        return delegate.getClusters(f);
    }

    @Override
    public boolean addItems(Collection collection) {
        return delegate.addItems(collection);
    }

    @Override
    public boolean addItem(ClusterEntry item) {
        return delegate.addItem(item);
    }

    @Override
    public void clearItems() {
        delegate.clearItems();
    }

    @Override
    public int getMaxDistanceBetweenClusteredItems() {
        return delegate.getMaxDistanceBetweenClusteredItems();
    }

    @Override
    public boolean shouldReclusterOnMapMovement() {
        // False reports that clusters need no rebuild when the map moves, consistent with the
        // empty onCameraChange.
        return false;
    }

}
