/*
 * Lets a user outline a territory on a Google map and publishes it as a "lat,lng|lat,lng" string.
 * The outline is made either by dragging the corner markers of a polygon or, in free-draw mode, by
 * tracing a finger path that is reduced to a simplified convex hull. The constructor reads the
 * mode and any saved state. onMapReady registers this object for map events, and once the map has
 * loaded, moveToMyLocation calls restoreState, which either redraws the saved shape or calls
 * loadTerritory. Corner markers in areaMarkers and midpoint markers in vertexMarkers must stay in
 * step: midpoint i sits on the edge from corner i to corner i+1, and the last one wraps back to
 * corner 0.
 */
package com.lanmenia.app.ui.add_teritory.fragments.map

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Point
import android.location.LocationManager
import android.os.Bundle
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Territory
import kotlin.math.pow
import unnamed.AddTerritoryMapPresenter
import unnamed.AddTerritoryMapView
import unnamed.AppLog
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.CameraUpdateFactory
import androidx.core.content.ContextCompat
import unnamed.ConvexHull
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.MarkerOptions
import unnamed.PlanarPoint
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.goebl.simplify.Simplify
import com.goebl.simplify.PointExtractor
import unnamed.parseDoubleSafe

class TerritoryMapController : AddTerritoryMapPresenter, OnMapReadyCallback, GoogleMap.OnCameraMoveStartedListener,
    GoogleMap.OnMarkerDragListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener {
        /**
         * Screen action read from the arguments and overwritten by saved state; it is compared
         * with selectAction to tell adding from editing.
         */
        private var action = 0
        /**
         * Raw finger path in free-draw mode; in polygon and edit modes it also holds the corner
         * coordinates that were loaded or restored.
         */
        private val touchCoords: ArrayList<LatLng> = ArrayList<LatLng>()
        /**
         * Simplified closed hull produced by finishDrawing; this is what free-draw mode saves and
         * publishes.
         */
        private val finalCoords: ArrayList<LatLng> = ArrayList<LatLng>()
        /**
         * Solid, draggable corner markers in polygon order; outside free-draw mode their positions
         * are both the polygon's points and the published result.
         */
        private val areaMarkers: ArrayList<Marker> = ArrayList<Marker>()
        /**
         * Add-mode variant; when it equals whichDraw, the screen is in free-draw mode.
         */
        private var which = 0
        private val view: AddTerritoryMapView
        private var areaPolygon: Polygon? = null
        private var map: GoogleMap? = null
        private val arguments: Bundle
        private val savedState: Bundle?
        private var polyline: Polyline? = null
        private var territory: Territory? = null
        /**
         * Set by startDrawing; while it is false, handleTouch returns false so the map handles
         * gestures itself.
         */
        private var drawingMode = false
        /**
         * True once a saved state has been read; restoreState then redraws that state instead of
         * loading the territory again.
         */
        private var stateRestored = false
        private val vibrator: Vibrator
        private val whichExtra: Int
        private val strokeColor: Int
        private val fillColor: Int
        /**
         * Numerator of scaledTolerance, in the same units as the CoordinateScaler output.
         */
        private val coordinateScale: Int = 10000000

        private val scaler = CoordinateScaler()
        /**
         * Built with an empty sample array; the real points are passed on each simplify call.
         */
        private val simplifier: Simplify<LatLng?>

        /**
         * Feeds coordinates to the simplifier as longitude and latitude multiplied by 1,000,000,
         * so a tolerance of 1 equals a millionth of a degree; a null coordinate counts as 0.0.
         */
        class CoordinateScaler : PointExtractor<LatLng?> {
            override fun getX(coordinate: LatLng?): Double {
                return (coordinate?.longitude ?: 0.0) * 1000000
            }

            override fun getY(coordinate: LatLng?): Double {
                return (coordinate?.latitude ?: 0.0) * 1000000
            }
        }

        /**
         * Hollow midpoint markers, one per polygon edge; entry i lies on the edge from corner i to
         * corner i+1, and the last entry lies on the closing edge.
         */
        private val vertexMarkers = ArrayList<Marker>()

        /**
         * Saved state, when present, overrides the action and variant read from the arguments. In
         * free-draw mode the saved hull is copied into touchCoords; otherwise touchCoords is
         * replaced by the saved corner positions, which restoreState later turns back into
         * markers.
         */
        constructor(
            view: AddTerritoryMapView,
            arguments: Bundle, savedState: Bundle?, vibrator: Vibrator, whichExtra: Int,
            strokeColor: Int, fillColor: Int
        ) {
            this.arguments = arguments
            this.savedState = savedState
            this.view = view
            this.vibrator = vibrator
            this.whichExtra = whichExtra
            this.strokeColor = strokeColor
            this.fillColor = fillColor
            this.simplifier = Simplify<LatLng?>(arrayOfNulls<LatLng>(0), scaler)

            action = arguments.getInt(AddTerritoryMapFragment.actionExtra)

            view.setPresenter(this)

            if (isAddMode()) {
                which = arguments.getInt(AddTerritoryMapFragment.whichExtra)
            } else {
                territory =
                    arguments.getParcelable<Parcelable?>(AddTerritoryMapFragment.territoryExtra) as Territory?
            }

            if (savedState != null) {
                action = savedState.getInt("action")
                which = savedState.getInt("which")

                finalCoords.addAll(parseCoords(savedState.getString("finalCoords")))
                touchCoords.addAll(finalCoords)

                if (!isFreeDrawMode()) {
                    touchCoords.clear()
                    touchCoords.addAll(parseCoords(savedState.getString("areaMarkers")))
                }

                drawingMode = savedState.getBoolean("drawingMode")

                stateRestored = true
            }
        }

        /**
         * Runs once the map has loaded. restoreState comes first, so the shape is redrawn even
         * when location permission is missing and the method returns early; only add mode moves
         * the camera.
         */
        private fun moveToMyLocation(map: GoogleMap) {
            restoreState()

            if (isAddMode()) {
                val context = App.instance.applicationContext

                // Either fine or coarse permission is enough; with neither, no location layer is
                // shown and the camera stays where it is.
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                } else {
                    map.isMyLocationEnabled = true
                    // Shows the location dot but hides the built-in recenter button.
                    map.uiSettings.isMyLocationButtonEnabled = false
                }

                val locationManager = App.instance
                    .applicationContext
                    .getSystemService(Context.LOCATION_SERVICE) as LocationManager?

                val location =
                    locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)

                // Only the GPS provider's cached fix is used; when it is null, the camera is not
                // moved and no hint is shown.
                if (location != null) {
                    val cameraPosition = CameraPosition.Builder()
                        .target(LatLng(location.latitude, location.longitude))
                        .zoom(10f)
                        .build()

                    map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                    showHintIfNeeded()
                }
            }
        }

        // Redraws what was restored from the saved state, or loads the territory on a fresh start.
        private fun restoreState() {
            if (!stateRestored) {
                loadTerritory()
                return
            }

            // Free-draw mode restores only the buttons and the panel from finalCoords, while
            // polygon and edit modes rebuild the markers.
            if (isAddMode() && isFreeDrawMode()) {
                if (finalCoords.isNotEmpty()) {
                    view.showDrawButton()
                    view.setClearEnabled(true)
                    setPanelVisible(true)
                }
            } else if (touchCoords.isNotEmpty()) {
                // Clears the map before redrawing so no earlier marker survives; each restored
                // coordinate becomes a corner marker.
                map?.clear()

                for (coord in touchCoords) {
                    val dot = map?.addMarker(createDotOptions(coord))
                    dot?.let { areaMarkers.add(it) }
                }

                val polygonBuilder = PolygonOptions()
                polygonBuilder.fillColor(fillColor)
                polygonBuilder.strokeColor(strokeColor)

                for (marker in areaMarkers) {
                    polygonBuilder.add(marker.getPosition())
                }

                areaPolygon = map?.addPolygon(polygonBuilder)
                // Midpoints are created before updatePolygon runs, because updatePolygon moves
                // them and expects one to exist per edge.
                rebuildVertices()
                updatePolygon()
                view.showHint(R.string.object_map_help2)

                setPanelVisible(true)
            }
        }

        /**
         * Consumes touches only in drawing mode, so the map does not pan while the user traces.
         * Each event's pixel position is converted to a coordinate. Down and move append it, move
         * also redraws the path, and up closes and simplifies it. A null event is passed on.
         */
        private fun handleTouch(touchedView: View, event: MotionEvent?): Boolean {
            if (!drawingMode) return false
            if (event != null) {
                val x = event.x
                val y = event.y

                // The projection works in whole pixels, so the float touch position is rounded.
                val x_co = Math.round(x)
                val y_co = Math.round(y)

                val projection = map?.projection
                val latLng = projection?.fromScreenLocation(Point(x_co, y_co))

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> if (latLng != null) {
                        touchCoords.add(latLng)
                    }

                    MotionEvent.ACTION_UP -> finishDrawing()

                    MotionEvent.ACTION_MOVE -> {
                        if (latLng != null) {
                            touchCoords.add(latLng)
                        }
                        drawTouchPath()
                    }
                }

                return true
            }

            return false
        }

        /**
         * Bottom padding keeps map content and camera targets clear of the bottom panel while it
         * animates.
         */
        private fun applyAnimatedPadding(animator: ValueAnimator) {
            map?.setPadding(0, 0, 0, animator.animatedValue as Int)
        }

        /**
         * Adds a new blue polyline over the whole path so far on each call; earlier polylines are
         * removed only when the map is cleared.
         */
        private fun drawTouchPath() {
            if (touchCoords.isNotEmpty()) {
                val options = PolylineOptions()
                options.addAll(touchCoords)
                options.color(Color.BLUE)
                options.clickable(false)

                polyline = map?.addPolyline(options)
            }
        }

        /**
         * In polygon add mode the pick-a-spot hint stays until the first square exists, and free
         * draw hides the hint; edit mode leaves the hint unchanged.
         */
        private fun showHintIfNeeded() {
            if (isAddMode()) {
                if (isFreeDrawMode()) {
                    view.hideHint()
                } else if (areaMarkers.isEmpty()) {
                    view.showHint(R.string.territory_add_pick_spot)
                }
            }
        }

        private fun isAddMode(): Boolean {
            return action == AddTerritoryMapFragment.selectAction
        }

        private fun isFreeDrawMode(): Boolean {
            return which == AddTerritoryMapFragment.whichDraw
        }

        override fun onCameraMoveStarted(reason: Int) {
            showHintIfNeeded()
        }

        /**
         * Corner drags refresh the polygon and the midpoints only at drag start and end;
         * onMarkerDrag does not refresh them.
         */
        override fun onMarkerDragStart(marker: Marker) {
            updatePolygon()
        }

        override fun onMarkerDragEnd(marker: Marker) {
            updatePolygon()
        }

        /**
         * Animates the camera so the bounds fill the view, with dp_20 of padding on each side.
         */
        private fun fitBounds(builder: LatLngBounds.Builder) {
            map?.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    builder.build(),
                    view.getDimensionSize(R.dimen.dp_20)
                )
            )
        }

        /**
         * Joins points as "lat,lng" pairs separated by '|'. For example, (1.5, 2.0) and (3.0, 4.0)
         * give "1.5,2.0|3.0,4.0", and an empty list gives an empty string; parseCoords reverses
         * the format.
         */
        private fun encodeCoords(coords: MutableList<LatLng>): String {
            var result = ""

            if (coords.isNotEmpty()) {
                for (coord in coords) {
                    result += "" + coord.latitude + "," + coord.longitude + "|"
                }

                // Drops the trailing separator.
                result = result.substring(0, result.length - 1)
            }

            return result
        }

        /**
         * Returning true marks the click as handled, so the map neither shows an info window nor
         * centres on the marker.
         */
        override fun onMarkerClick(marker: Marker): Boolean {
            return true
        }

        /**
         * Only polygon add mode reacts, and only to the first tap, which places the starting
         * square; later taps are ignored until the drawing is cleared.
         */
        override fun onMapClick(latLng: LatLng) {
            if (!isAddMode() || isFreeDrawMode()) {
                return
            }

            if (areaMarkers.isEmpty()) {
                addDefaultSquare(latLng)
            }
        }

        /**
         * Closes the traced path by repeating its first point, takes the convex hull, closes the
         * hull again, and simplifies it with a zoom-dependent tolerance. The map is then cleared,
         * and only the simplified red outline is drawn.
         */
        private fun finishDrawing() {
            if (touchCoords.isNotEmpty()) {
                touchCoords.add(touchCoords[0])
            }

            drawTouchPath()

            AppLog.log("coordinates: normal size is " + touchCoords.size)

            val input = ArrayList<PlanarPoint>()
            for (coord in touchCoords) {
                // Latitude goes in as x and longitude as y, and the hull results are read back in
                // the same order.
                input.add(PlanarPoint(coord.latitude, coord.longitude))
            }

            val output = ConvexHull.hull(input)

            val hullCoords = ArrayList<LatLng?>()
            for (i in output) {
                hullCoords.add(LatLng(i.getX(), i.getY()))
            }
            if (hullCoords.isNotEmpty()) {
                hullCoords.add(hullCoords.get(0))
            }

            AppLog.log("coordinates: hull size is " + hullCoords.size)

            finalCoords.clear()
            // The third argument, false, asks the library for its faster pass rather than its
            // highest-quality one.
            val simplified = simplifier.simplify(
                hullCoords.toTypedArray<LatLng?>(), scaledTolerance,
                false
            )
            finalCoords.addAll(simplified.map { it!! })

            AppLog.log("coordinates: simplified size is " + finalCoords.size)

            map?.clear()

            val finalPath = PolylineOptions()
            finalPath.addAll(finalCoords.toMutableList())
            finalPath.color(Color.RED)
            map?.addPolyline(finalPath)

            view.setClearEnabled(true)

            setPanelVisible(true)
        }

        /**
         * If no polygon exists yet, creates one from the corners. Otherwise it recomputes each
         * midpoint as the pixel halfway between its two corners, converts that back to a
         * coordinate, and then replaces the polygon's points. Example: corners at screen (100,
         * 100) and (161, 100) give a half step of 30 by integer division, so the midpoint lands at
         * (130, 100).
         */
        private fun updatePolygon() {
            if (areaPolygon == null) {
                val builder = PolygonOptions()
                builder.fillColor(fillColor)
                builder.strokeColor(strokeColor)

                for (marker in areaMarkers) {
                    builder.add(marker.getPosition())
                }

                areaPolygon = map?.addPolygon(builder)
            } else {
                val newMarks = ArrayList<LatLng>()

                for (marker in areaMarkers) {
                    newMarks.add(marker.getPosition())
                }

                // Edge i-1 joins corner i-1 to corner i, and the last edge wraps back to corner 0.
                // The loop indexes vertexMarkers by edge, so that list must hold one marker per
                // corner.
                for (i in 1..areaMarkers.size) {
                    val firstPoint = areaMarkers[i - 1].position
                    val secondPoint = if (i == areaMarkers.size) {
                        areaMarkers[0].position
                    } else {
                        areaMarkers[i].position
                    }

                    // Without a projection, the method returns before the polygon points are set.
                    val firstProjection = map?.projection?.toScreenLocation(firstPoint) ?: return
                    val secondProjection = map?.projection?.toScreenLocation(secondPoint) ?: return

                    val projectionDx = (secondProjection.x - firstProjection.x) / 2
                    val projectionDy = (secondProjection.y - firstProjection.y) / 2

                    val vertex = map?.projection?.fromScreenLocation(
                        Point(
                            firstProjection.x + projectionDx,
                            firstProjection.y + projectionDy
                        )
                    ) ?: return

                    vertexMarkers[i - 1].position = vertex
                }

                areaPolygon?.points = newMarks
            }
        }

        /**
         * Add mode only shows a hint. Edit mode turns the territory's stored points into corner
         * markers, fits the camera to them, draws the polygon and its midpoints, and shows the
         * editing hint; without a territory, nothing is drawn.
         */
        private fun loadTerritory() {
            if (isAddMode()) {
                if (isFreeDrawMode()) {
                    view.showHint(R.string.territory_add_pick_location)
                } else {
                    view.showHint(R.string.territory_add_pick_location)
                }
            } else {
                AppLog.log("handling edit")

                if (territory != null) {
                    val coords = parseCoords(territory!!.points).toMutableList()
                    val builder = LatLngBounds.Builder()

                    for (coord in coords) {
                        AppLog.log("coords are " + coord.latitude + "/" + coord.longitude)
                        val dot = map?.addMarker(createDotOptions(coord))
                        dot?.let { areaMarkers.add(it) }

                        // Also kept in touchCoords, matching what the constructor restores for
                        // this mode.
                        touchCoords.add(coord)

                        builder.include(coord)
                    }

                    fitBounds(builder)

                    val polygonBuilder = PolygonOptions()
                    polygonBuilder.fillColor(fillColor)
                    polygonBuilder.strokeColor(strokeColor)

                    for (marker in areaMarkers) {
                        polygonBuilder.add(marker.getPosition())
                    }

                    areaPolygon = map?.addPolygon(polygonBuilder)
                    rebuildVertices()
                    updatePolygon()
                    view.showHint(R.string.object_map_help2)

                    setPanelVisible(true)
                }
            }
        }

        /**
         * Keeps the panel and the map padding changing together.
         */
        private fun setPanelVisible(visible: Boolean) {
            view.setBottomPanelVisible(visible)
            animatePanelPadding(visible)
        }

        /**
         * Dragging a hollow midpoint turns it into a corner: it leaves vertexMarkers, gets the
         * solid icon, and is inserted after corner pos, which is where its edge starts. Example:
         * with four corners, midpoint 3 sits on the edge from corner 3 back to corner 0 and
         * becomes corner 4. All midpoints are then rebuilt, and later drag events find this marker
         * among the corners. Every drag event vibrates.
         */
        override fun onMarkerDrag(marker: Marker) {
            if (vertexMarkers.contains(marker)) {
                val pos = vertexMarkers.indexOf(marker)

                AppLog.log("pos is $pos")

                if (pos != -1) {
                    vertexMarkers.removeAt(pos)

                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.polygon_dot))

                    areaMarkers.add((pos + 1), marker)

                    rebuildVertices()
                }
            }

            vibrate()
        }

        /**
         * Writes the keys the constructor reads back; corners are stored as positions rather than
         * markers.
         */
        override fun saveState(outState: Bundle?) {
            outState?.putInt("action", action)
            outState?.putInt("which", which)

            val finalCoordString = encodeCoords(finalCoords)
            outState?.putString("finalCoords", finalCoordString)

            val and = encodeCoords(areaMarkers.map { it.position }.toMutableList())
            outState?.putString("areaMarkers", and)

            outState?.putBoolean("drawingMode", drawingMode)
        }

        /**
         * Registers this controller for every map event it handles and defers drawing until the
         * map has loaded. Map type values other than 1 or 4 keep the default type.
         */
        override fun onMapReady(map: GoogleMap) {
            map.setOnCameraMoveStartedListener(this)
            map.setOnMarkerDragListener(this)
            map.setOnMarkerClickListener(this)
            map.setOnMapClickListener(this)
            map.setOnMapLoadedCallback { moveToMyLocation(map) }

            this.map = map

            val mapType = App.instance.loginManager.getLiveMapType()
            if (mapType == 1 || mapType == 4) {
                map.setMapType(mapType)
            }
        }

        /**
         * Free-draw add mode publishes the simplified hull; every other case publishes the corner
         * positions and never the midpoints.
         */
        override fun sendResult() {
            if (isAddMode()) {
                if (isFreeDrawMode()) {
                    val finalCoordString = encodeCoords(finalCoords)
                    view.publishPoints(finalCoordString)
                } else {
                    val and = encodeCoords(areaMarkers.map { it.position }.toMutableList())
                    view.publishPoints(and)
                }
            } else {
                val and = encodeCoords(areaMarkers.map { it.position }.toMutableList())
                view.publishPoints(and)
            }
        }

        /**
         * Routes touches on the surface it is attached to into handleTouch.
         */
        override fun getTouchListener(): View.OnTouchListener {
            return View.OnTouchListener { touchedView, event -> handleTouch(touchedView, event) }
        }

        override fun getMapCallback(): OnMapReadyCallback {
            return this
        }

        /**
         * map.clear removes every marker and shape, so the lists and the polygon reference are
         * reset to match; setting areaPolygon to null makes updatePolygon create a new polygon.
         */
        override fun clearDrawing() {
            touchCoords.clear()
            finalCoords.clear()
            map?.clear()
            areaMarkers.clear()
            vertexMarkers.clear()
            areaPolygon = null
            view.setClearEnabled(false)
            setPanelVisible(false)
        }

        /**
         * Leaves drawing mode and wipes the sketch. In edit mode loadTerritory then redraws the
         * stored territory; in add mode it only shows the hint.
         */
        override fun stopDrawing() {
            drawingMode = false
            clearDrawing()
            loadTerritory()
        }

        /**
         * From now until stopDrawing, handleTouch consumes touches instead of the map.
         */
        override fun startDrawing() {
            drawingMode = true
            view.showDrawButton()
        }

        /**
         * Hollow icon for midpoints, with a centred anchor so the dot sits on its coordinate; it
         * is draggable so onMarkerDrag can promote it to a corner.
         */
        private fun createEmptyDotOptions(coord: LatLng): MarkerOptions {
            return MarkerOptions()
                .position(coord)
                .anchor(0.5f, 0.5f)
                .icon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.polygon_dot_empty
                    )
                )
                .draggable(true)
        }

        /**
         * Solid icon for corners, also centred and draggable.
         */
        private fun createDotOptions(coord: LatLng): MarkerOptions {
            return MarkerOptions()
                .position(coord)
                .anchor(0.5f, 0.5f)
                .icon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.polygon_dot
                    )
                )
                .draggable(true)
        }

        /**
         * Opening animates the bottom padding from 0 to dp56, and closing animates it back, over
         * 200 ms.
         */
        private fun animatePanelPadding(open: Boolean) {
            val animator = ValueAnimator.ofInt(
                if (!open) view.getDimensionSize(R.dimen.dp56) else 0,
                if (open) view.getDimensionSize(R.dimen.dp56) else 0
            )

            animator.addUpdateListener { animation -> applyAnimatedPadding(animation) }
            animator.setDuration(200)
            animator.start()
        }

        /**
         * The tolerance halves with each zoom level, so simplification keeps the detail that is
         * visible on screen. Example: at zoom 10 it is 10,000,000 / 1024 ≈ 9766 scaled units,
         * about 0.0098 degrees; at zoom 15 it is about 305, or 0.0003 degrees. Without a map, zoom
         * 1 is assumed, giving 5,000,000.
         */
        private val scaledTolerance: Double
            get() {
                val zoom = map?.cameraPosition?.zoom ?: 1f
                val pow = 2.0.pow(zoom.toDouble())

                return coordinateScale / pow
            }

        /**
         * Places four corners forming a square 2 × dp_30 pixels wide, centred on the tap. They go
         * in top-left, top-right, bottom-right, bottom-left order so the outline does not cross
         * itself. If the projection is null, nothing is placed.
         */
        private fun addDefaultSquare(startPosition: LatLng) {
            val projection = map?.projection
            val startPoint = projection?.toScreenLocation(startPosition)
            val clipDimen = view.getDimensionSize(R.dimen.dp_30)

            if (startPoint != null) {
                val startX = startPoint.x
                val startY = startPoint.y

                val topLeft = Point(startX - clipDimen, startY - clipDimen)
                val topRight = Point(startX + clipDimen, startY - clipDimen)
                val bottomLeft = Point(startX - clipDimen, startY + clipDimen)
                val bottomRight = Point(startX + clipDimen, startY + clipDimen)

                for (mark in areaMarkers) {
                    mark.remove()
                }
                areaMarkers.clear()

                // A failed conversion falls back to (0, 0).
                var projectionFromScreenLocation =
                    map?.projection?.fromScreenLocation(topLeft) ?: LatLng(0.0, 0.0)
                var dotMarkTopLeft = map?.addMarker(createDotOptions(projectionFromScreenLocation))
                dotMarkTopLeft?.let { areaMarkers.add(it) }

                projectionFromScreenLocation =
                    map?.projection?.fromScreenLocation(topRight) ?: LatLng(0.0, 0.0)
                dotMarkTopLeft = map?.addMarker(createDotOptions(projectionFromScreenLocation))
                dotMarkTopLeft?.let { areaMarkers.add(it) }

                projectionFromScreenLocation =
                    map?.projection?.fromScreenLocation(bottomRight) ?: LatLng(0.0, 0.0)
                dotMarkTopLeft = map?.addMarker(createDotOptions(projectionFromScreenLocation))
                dotMarkTopLeft?.let { areaMarkers.add(it) }

                projectionFromScreenLocation =
                    map?.projection?.fromScreenLocation(bottomLeft) ?: LatLng(0.0, 0.0)
                dotMarkTopLeft = map?.addMarker(createDotOptions(projectionFromScreenLocation))
                dotMarkTopLeft?.let { areaMarkers.add(it) }

                val polygonBuilder = PolygonOptions()
                polygonBuilder.fillColor(fillColor)
                polygonBuilder.strokeColor(strokeColor)

                for (marker in areaMarkers) {
                    polygonBuilder.add(marker.getPosition())
                }

                // Drops any old polygon before the new one is drawn.
                areaPolygon?.remove()
                areaPolygon = null

                rebuildVertices()

                areaPolygon = map?.addPolygon(polygonBuilder)

                view.showHint(R.string.object_map_help2)

                setPanelVisible(true)
            }
        }

        /**
         * Replaces all midpoint markers with one per edge of the current corners, placed at the
         * screen-pixel midpoint using the same calculation as updatePolygon. A single corner
         * yields one midpoint on itself, and no corners yield none. A null projection stops the
         * loop early.
         */
        private fun rebuildVertices() {
            for (marker in vertexMarkers) {
                marker.remove()
            }
            vertexMarkers.clear()

            for (i in 1..areaMarkers.size) {
                val firstPoint = areaMarkers[i - 1].position
                val secondPoint = if (i == areaMarkers.size) {
                    areaMarkers[0].position
                } else {
                    areaMarkers[i].position
                }

                val firstProjection = map?.projection?.toScreenLocation(firstPoint) ?: return
                val secondProjection = map?.projection?.toScreenLocation(secondPoint) ?: return

                val projectionDx = (secondProjection.x - firstProjection.x) / 2
                val projectionDy = (secondProjection.y - firstProjection.y) / 2

                val vertex = map?.projection?.fromScreenLocation(
                    Point(
                        firstProjection.x + projectionDx,
                        firstProjection.y + projectionDy
                    )
                ) ?: return

                val mark = map?.addMarker(createEmptyDotOptions(vertex))
                mark?.let { vertexMarkers.add(it) }
            }
        }

        /**
         * A 50 ms pulse at the device's default strength.
         */
        private fun vibrate() {
            vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
        }

        /**
         * Reads the encodeCoords format; null or a string of two characters or fewer gives an
         * empty list. Each '|' segment is split on ',' into latitude, then longitude.
         */
        private fun parseCoords(coords: String?): MutableList<LatLng> {
            if (coords != null && coords.length > 2) {
                val result = mutableListOf<LatLng>()

                val pairedCoords = coords.split("|")
                for (coord in pairedCoords) {
                    val parsedCoord = coord.split(",")
                    result.add(
                        LatLng(
                            parsedCoord[0].parseDoubleSafe(),
                            parsedCoord[1].parseDoubleSafe()
                        )
                    )
                }

                return result
            }

            return ArrayList()
        }
    }
