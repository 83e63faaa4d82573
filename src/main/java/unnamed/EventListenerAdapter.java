package unnamed;

/**
 * Adapts polygon click callbacks: each click wraps the raw PolygonDelegate in a new MapPolygon and
 * forwards it, so successive clicks yield distinct wrapper objects.
 */
public final class EventListenerAdapter extends PolygonClickCallbackStub {
    public final MapController.OnPolygonClickListener listener;

    public EventListenerAdapter(MapController mapController, MapController.OnPolygonClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onPolygonClick(PolygonDelegate shape) {
        MapPolygon polygon = new MapPolygon(shape);
        this.listener.onPolygonClick(polygon);
    }
}
