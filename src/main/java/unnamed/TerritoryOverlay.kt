/*
 * Draws territory polygons for the visible part of a Google map and refreshes them whenever the
 * camera stops moving. attachMap registers the idle listener, and each idle calls updateMap, which
 * cancels the pending call and requests territories for the southwest-to-northeast bounds of the
 * visible region. A successful response removes the previous polygons and adds one per territory,
 * colored by a matching Realm label and tagged with the territory. Only the latest request is
 * kept, because starting a new one cancels the previous one.
 */
package unnamed

import android.graphics.Color
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.VisibleRegion
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.TerritoriesResponse
import io.realm.Realm
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TerritoryOverlay(private val apiKey: String, private val territoryService: TerritoryService, private val defaultFillColor: Int, private val defaultStrokeColor: Int) {

    private val overlays = ArrayList<Polygon?>()
    private var googleMap: GoogleMap? = null
    private var territoriesRequest: Call<TerritoriesResponse>? = null
    private var pendingRequest: Call<TerritoriesResponse>? = null
    private val maxTerritories = 500
    private val cameraIdleListener: GoogleMap.OnCameraIdleListener = GoogleMap.OnCameraIdleListener {
        val map = googleMap
        if (map != null) updateMap(map)
    }

    private val responseCallback = object : Callback<TerritoriesResponse> {
        override fun onFailure(call: Call<TerritoriesResponse>?, t: Throwable?) {}

        override fun onResponse(call: Call<TerritoriesResponse>?, response: Response<TerritoriesResponse>?) {
            // A canceled call is logged and stops here if it has no response. A missing body or a
            // body with an error leaves the current polygons in place, as does a failure.
            val canceled = call?.isCanceled() == true
            SocketLogger.info("canceled: $canceled")
            if (response == null && canceled) return
            val body = response?.body() ?: return
            if (body.error == null) drawTerritories(body)
        }
    }

    fun attachMap(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.setOnCameraIdleListener(cameraIdleListener)
    }

    fun updateMap(googleMap: GoogleMap) {
        this.googleMap = googleMap
        pendingRequest?.cancel()
        loadTerritories(googleMap.projection?.visibleRegion)
    }

    fun cancelPending() {
        pendingRequest?.cancel()
    }

    fun loadTerritories(visibleRegion: VisibleRegion?) {
        if (visibleRegion == null) return
        val latStart = visibleRegion.latLngBounds.southwest.latitude
        val latEnd = visibleRegion.latLngBounds.northeast.latitude
        val lngStart = visibleRegion.latLngBounds.southwest.longitude
        val lngEnd = visibleRegion.latLngBounds.northeast.longitude
        SocketLogger.info("latStart: $latStart latEnd: $latEnd lngStart $lngStart lngEnd $lngEnd")
        territoriesRequest?.cancel()
        territoriesRequest = territoryService.getTerritories(apiKey, 1, latStart, latEnd, lngStart, lngEnd, 1)
        pendingRequest = territoriesRequest
        territoriesRequest?.enqueue(responseCallback)
    }

    private fun drawTerritories(response: TerritoriesResponse) {
        SocketLogger.info("size is: ${response.list.size}")
        val map = googleMap ?: return
        // This return comes before the old polygons are removed, so a response of 500 or more
        // territories leaves the previous drawing on screen.
        if (response.list.size >= maxTerritories) return
        val realm = Realm.getDefaultInstance()
        val labels = realm.where(LabeledItem::class.java).findAll()
        overlays.forEach { it?.remove() }
        overlays.clear()
        response.list.forEach { territory ->
            var fillColor = defaultFillColor
            var strokeColor = defaultStrokeColor
            // Colors come from the first label whose readLabel equals the territory's groupId. A
            // non-blank hint is prefixed with 33 for the fill and FF for the stroke, which
            // Color.parseColor reads as the alpha byte, making the stroke opaque.
            labels.firstOrNull { it.readLabel() == territory.groupId }?.let { item ->
                val hint = item.readHint()
                if (!hint.isNullOrBlank()) {
                    fillColor = Color.parseColor("#33${item.readHint()}")
                    strokeColor = Color.parseColor("#FF${item.readHint()}")
                }
            }
            // Points are read from "lat,lng" pairs joined by "|". Any pair without exactly two
            // comma-separated parts is skipped, and a territory with no valid points gets no
            // polygon.
            val pointList = territory.points.split("|").mapNotNull { point ->
                val parts = point.split(",")
                if (parts.size == 2) {
                    LatLng(parts[0].parseDoubleSafe(), parts[1].parseDoubleSafe())
                } else null
            }
            if (pointList.isNotEmpty()) {
                val polygon = map.addPolygon(PolygonOptions().addAll(pointList).clickable(true).fillColor(fillColor).strokeColor(strokeColor))
                polygon?.setTag(territory)
                overlays.add(polygon)
            }
        }
        realm.close()
    }
}
