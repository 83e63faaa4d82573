/*
 * Shows one vehicle in its own activity: its icon, number and label, an optional thumbnail and a
 * map marker at its position. All data travels as intent extras written by start and read back by
 * bindContent and addCarMarker, so the keys on both sides have to match. onCreate inflates the
 * layout, creates the icon generator, requests the map and binds the text. The map arrives later
 * in onMapReady, which builds the marker manager and then places the car marker.
 */
package com.lanmenia.app.ui.reservations.reservations_container.domain.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseLanguageActivity
import com.lanmenia.app.ui.reservations.reservations_container.domain.model.ReservationCarDialogData
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.collections.MarkerManager
import unnamed.ClusterManagerFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import unnamed.IconGenerator
import com.google.android.gms.maps.OnMapReadyCallback
import unnamed.ReservationCarDialogBinding
import unnamed.MaintenanceFormFactory
import unnamed.localized

class ReservationCarDialog : BaseLanguageActivity(), OnMapReadyCallback {
    private lateinit var binding: ReservationCarDialogBinding
    /**
     * Created in onCreate before the map is requested, so it is already set when onMapReady draws
     * the marker.
     */
    private var mapHelper: IconGenerator? = null
    private var markerManager: MarkerManager? = null

    companion object {
        fun start(context: Context, data: ReservationCarDialogData) {
            context.startActivity(
                Intent(context, ReservationCarDialog::class.java).apply {
                    // The thumbnail is only written when present; bindContent reads a missing one
                    // as an empty string and hides the image.
                    data.thumb?.let { putExtra("thumb", it) }
                    putExtra("state", data.state)
                    putExtra("direction", data.direction)
                    putExtra("lat", data.carPos.latitude)
                    putExtra("lng", data.carPos.longitude)
                    putExtra("icon", data.icon)
                    putExtra("number", data.number)
                    putExtra("label", data.label)
                }
            )
        }
    }

    private fun initMapFragment() {
        // The cast throws if the layout holds no SupportMapFragment under R.id.map.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    private fun bindContent() {
        val iconResId = MaintenanceFormFactory.getVehicleIconRes(intent?.getStringExtra("icon"))
        binding.carIcon.setImageResource(iconResId)
        binding.carNumber.text = intent?.getStringExtra("number") ?: ""
        binding.carLabel.text = intent?.getStringExtra("label") ?: ""
        val thumb = intent?.getStringExtra("thumb") ?: ""
        // A blank or missing URL hides the image view and skips loading, so Glide only receives a
        // non-blank source.
        binding.carThumb.isVisible = thumb.isNotBlank()
        if (thumb.isNotBlank()) {
            Glide
                .with(this)
                .asBitmap()
                .load(thumb)
                .into(binding.carThumb)
        }
        binding.closeButton.text = R.string.close.localized()
        binding.closeButton.setOnClickListener { onCloseClicked() }
    }

    private fun onCloseClicked() {
        finish()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // The current manager is handed in as previous and the result replaces it; the map type
        // comes from the login manager.
        markerManager = ClusterManagerFactory.create(
            map = googleMap,
            mapType = App.instance.loginManager.getLiveMapType(),
            previous = markerManager
        )
        addCarMarker(googleMap)
    }

    private fun addCarMarker(googleMap: GoogleMap) {
        val label = intent?.getStringExtra("label") ?: ""
        val number = intent?.getStringExtra("number") ?: ""
        val state = intent?.getStringExtra("state") ?: ""
        // The direction is passed to the icon as its direction text; with no intent it becomes the
        // string "null".
        val direction = intent?.getIntExtra("direction", 0)
        val icon = mapHelper?.createCarMarkerIcon(
            carShortcut = label,
            nr = number,
            state = state,
            direction = direction.toString(),
            isPrivate = false,
            overlayRes = MaintenanceFormFactory.getVehicleIconRes(intent?.getStringExtra("icon"))
        )
        // Missing coordinates default to 0.0, which places the marker at latitude 0, longitude 0.
        val carPos = LatLng(
            intent?.getDoubleExtra("lat", 0.0) ?: 0.0,
            intent?.getDoubleExtra("lng", 0.0) ?: 0.0
        )
        googleMap.addMarker(
            MarkerOptions()
                .icon(icon)
                .position(carPos)
        )
        // Centres the camera on the car at zoom level 10 without animation.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(carPos, 10f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReservationCarDialogBinding.inflate(layoutInflater).also { bnd ->
            setContentView(bnd.root)
            enableAPI35EdgeToEdgeWorkaround(bnd.root)
        }
        // Must come before initMapFragment so the icon generator exists before the map callback
        // can run.
        mapHelper = IconGenerator(this)
        initMapFragment()
        bindContent()
    }
}
