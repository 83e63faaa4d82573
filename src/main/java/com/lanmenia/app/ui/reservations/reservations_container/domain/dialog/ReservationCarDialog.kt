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
import unnamed.CameraUpdates
import unnamed.CarMarkerManager
import unnamed.CarMarkerManagerFactory
import unnamed.EW
import unnamed.Gb0
import unnamed.IconGenerator
import unnamed.MapCallback
import unnamed.ReservationCarDialogBinding
import unnamed.VehicleIconResolver

/**
 * Activity that shows one vehicle's details and places its marker on a map, fed only by the intent
 * extras set in start.
 */
class ReservationCarDialog : BaseLanguageActivity(), MapCallback {
    private lateinit var binding: ReservationCarDialogBinding
    private var mapHelper: IconGenerator? = null
    private var markerManager: CarMarkerManager? = null

    companion object {
        fun start(context: Context, data: ReservationCarDialogData) {
            context.startActivity(
                Intent(context, ReservationCarDialog::class.java).apply {
                    // The thumb extra is left out when it is null, and bindContent then reads it
                    // as blank and hides the image.
                    data.thumb?.let { putExtra("thumb", it) }
                    putExtra("state", data.state)
                    putExtra("direction", data.direction)
                    // The extra keys must match those read in addCarMarker and bindContent.
                    putExtra("lat", data.carPos.c)
                    putExtra("lng", data.carPos.e)
                    putExtra("icon", data.icon)
                    putExtra("number", data.number)
                    putExtra("label", data.label)
                }
            )
        }
    }

    private fun initMapFragment() {
        val mapFragment = supportFragmentManager.n0(R.id.map) as SupportMapFragment
        mapFragment.U1(this)
    }

    private fun bindContent() {
        val iconResId = VehicleIconResolver.getVehicleIconRes(intent?.getStringExtra("icon"))
        binding.carIcon.setImageResource(iconResId)
        binding.carNumber.text = intent?.getStringExtra("number") ?: ""
        binding.carLabel.text = intent?.getStringExtra("label") ?: ""
        val thumb = intent?.getStringExtra("thumb") ?: ""
        // A blank or missing thumbnail hides the image view, and no load is started.
        binding.carThumb.isVisible = thumb.isNotBlank()
        if (thumb.isNotBlank()) {
            Glide
                .with(this)
                .m()
                .M0(thumb)
                .I0(binding.carThumb)
        }
        binding.closeButton.setOnClickListener { onCloseClicked() }
    }

    private fun onCloseClicked() {
        finish()
    }

    override fun onMapReady(googleMap: EW) {
        markerManager = CarMarkerManagerFactory.create(
            mMap = googleMap,
            settings = App.instance().prefs().mapSettings(),
            oldMng = markerManager
        )
        addCarMarker(googleMap)
    }

    private fun addCarMarker(googleMap: EW) {
        val label = intent?.getStringExtra("label") ?: ""
        val number = intent?.getStringExtra("number") ?: ""
        val state = intent?.getStringExtra("state") ?: ""
        // The direction is passed to the icon as the speed text; with no intent it becomes the
        // string "null".
        val direction = intent?.getIntExtra("direction", 0)
        val icon = mapHelper?.createMarkerIcon(
            name = label,
            number = number,
            status = state,
            speed = direction.toString(),
            showArrow = false,
            iconVector = VehicleIconResolver.getVehicleIconRes(intent?.getStringExtra("icon"))
        )
        // A missing position defaults to 0.0, 0.0.
        val carPos = LatLng(
            intent?.getDoubleExtra("lat", 0.0) ?: 0.0,
            intent?.getDoubleExtra("lng", 0.0) ?: 0.0
        )
        googleMap.b(
            Gb0()
                .H(icon)
                .L(carPos)
        )
        // Zoom level 10 centres the camera on the car.
        googleMap.m(CameraUpdates.newLatLngZoom(carPos, 10f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReservationCarDialogBinding.inflate(layoutInflater).also { bnd ->
            setContentView(bnd.root)
            enableAPI35EdgeToEdgeWorkaround(bnd.root)
        }
        // mapHelper must exist before the map is ready, because addCarMarker reads it; it is set
        // before initMapFragment requests the map.
        mapHelper = IconGenerator(this)
        initMapFragment()
        bindContent()
    }
}
