package unnamed

fun MapController.configureChain(i: Int, overlay: MapTracker?): MapTracker? {
    setMapType(i)
    // The previous overlay is removed for every type, so callers must keep the returned value
    // instead.
    overlay?.remove()
    // an overlay is added only for type 0
    return if (i == 0) {
        addOverlay(OverlayOptions().provider(MapTileProvider()))
    } else {
        null
    }
}
