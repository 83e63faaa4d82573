/*
 * Renders map marker icons by filling in a marker layout, measuring it at its natural size,
 * drawing it into a bitmap and wrapping that as a BitmapDescriptor. The route, car and fuel-stop
 * icons share one inflated binding. Each of these methods sets the visibility, text, image and
 * background of the views it depends on before capturing. Views a method leaves untouched keep
 * whatever an earlier call set. The circle icon inflates its own layout, and the red marker comes
 * straight from a drawable.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.livegps.R
import com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.domain.model.Location
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail

class IconGenerator(val context: Context) {

    val binding: MarkerLayoutBinding = MarkerLayoutBinding.inflate(LayoutInflater.from(context), null, false)

    /**
     * Measures with UNSPECIFIED so the view takes its wrap-content size, then lays it out at the
     * origin and draws it into an ARGB_8888 bitmap of exactly that size. A view that measures zero
     * wide or high makes createBitmap throw.
     */
    fun captureBitmap(view: View): Bitmap {
        view.layoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(unspecified, unspecified)
        val measuredWidth = view.measuredWidth
        val measuredHeight = view.measuredHeight
        view.layout(0, 0, measuredWidth, measuredHeight)
        val createBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(createBitmap))
        return createBitmap
    }

    fun createRedMarkerIcon(): BitmapDescriptor {
        // The non-null assertion throws if the drawable cannot be loaded.
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_marker_24_red)!!
        return BitmapDescriptorFactory.fromBitmap(DrawableUtils.toBitmap(drawable))
    }

    fun createCircleIcon(color: Int): BitmapDescriptor {

        // A fresh layout is inflated here, so this icon does not touch the shared binding.
        val circleBinding = CarMarkerLayoutBinding.inflate(LayoutInflater.from(context), null, false)

        // The dp_10 dimension, converted to pixels, is used for both sides of the layout and the
        // circle drawable.
        val dimensionPixelSize = context.resources.getDimensionPixelSize(R.dimen.dp_10)

        val layoutParams =
            RelativeLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize)

        circleBinding.root.layoutParams = layoutParams

        circleBinding.circleView.background = DrawableUtils.createCircle(
            dimensionPixelSize,
            dimensionPixelSize,
            color
        )

        val captureBitmap = captureBitmap(circleBinding.root)
        val bitmapDescriptorFactory = BitmapDescriptorFactory.fromBitmap(captureBitmap.copy(Bitmap.Config.ARGB_8888, false))
        // The icon holds a copy, so the captured bitmap is recycled as soon as the icon is built.
        captureBitmap.recycle()

        return bitmapDescriptorFactory
    }

    /**
     * Shows the number as text on the blue route background and hides the fuel, arrow and overlay
     * views. For example, 3 becomes the label "3".
     */
    fun createRouteMarkerIcon(number: Int): BitmapDescriptor {
        binding.llContent.visibility = View.VISIBLE
        binding.ivFuel.visibility = View.GONE
        binding.tvLabel.text = number.toString()
        binding.ivArrow.visibility = View.GONE
        binding.ivOverlay.visibility = View.GONE
        binding.root.setBackgroundResource(R.drawable.ic_detail_route_blue)

        val captureBitmap = captureBitmap(binding.root)
        val bitmapDescriptorFactory = BitmapDescriptorFactory.fromBitmap(captureBitmap.copy(Bitmap.Config.ARGB_8888, false))
        captureBitmap.recycle()
        return bitmapDescriptorFactory
    }

    fun createDetailMarkerIcon(
        detail: Detail
    ): BitmapDescriptor {
        // Maps the Detail fields onto the car marker. The overlay resource comes from the vehicle
        // icon value.
        return createCarMarkerIcon(
            detail.carShortcut,
            detail.nr,
            detail.state,
            detail.direction,
            detail.isPrivate,
            MaintenanceFormFactory.getVehicleIconRes(detail.icon)
        )
    }

    fun createLocationMarkerIcon(
        nr: String,
        location: Location,
        overlayRes: Int?
    ): BitmapDescriptor {
        // The nr is used as both the shortcut and the number. A missing state becomes "nodata",
        // which gets the black background through the else branch, and a missing direction becomes
        // "0", so the arrow gets no rotation.
        return createCarMarkerIcon(
            carShortcut = nr,
            nr = nr,
            state = location.state?.value ?: "nodata",
            direction = location.direction?.toInt()?.toString() ?: "0",
            isPrivate = false,
            overlayRes = overlayRes
        )
    }

    fun createCarMarkerIcon(
        carShortcut: String?,
        nr: String,
        state: String,
        direction: String,
        isPrivate: Boolean,
        overlayRes: Int?
    ): BitmapDescriptor {
        binding.llContent.visibility = View.VISIBLE
        binding.ivFuel.visibility = View.GONE
        // Falls back to nr when carShortcut is null or empty.
        binding.tvLabel.text = if (carShortcut.isNullOrEmpty()) nr else carShortcut
        binding.ivArrow.apply {
            // The arrow is shown and rotated only for "driving". The direction must be integer
            // text: "45" rotates by 45 degrees, while text such as "45.5" makes toInt throw
            // NumberFormatException.
            if (state == "driving") {
                rotation = direction.toInt().toFloat()
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // Maps each known state to a car background. Any other state, including "nodata", gets the
        // black one.
        fun getStateMarker(state: String) = when (state) {

            "driving" -> R.drawable.ic_map_car_green_2
            "standing_ignition_on", "ignition" -> R.drawable.ic_map_car_orange
            "stationary", "virtual" -> R.drawable.ic_map_car_light_blue
            "standing" -> R.drawable.ic_map_car_red_2
            "charging" -> R.drawable.ic_map_car_yellow_2
            "service" -> R.drawable.ic_map_car_purple_2
            "private" -> R.drawable.ic_map_car_gray_3
            else -> R.drawable.ic_map_car_black

        }

        binding.root.setBackgroundResource(getStateMarker(state))

        // The overlay is shown only when a resource is given, so an overlay from an earlier call
        // is hidden again.
        if (overlayRes == null) {
            binding.ivOverlay.visibility = View.GONE
        } else {
            binding.ivOverlay.setImageResource(overlayRes)
            binding.ivOverlay.visibility = View.VISIBLE
        }
        val captureBitmap = captureBitmap(binding.root)
        val bitmapDescriptorFactory = BitmapDescriptorFactory.fromBitmap(captureBitmap.copy(Bitmap.Config.ARGB_8888, false))
        captureBitmap.recycle()
        return bitmapDescriptorFactory
    }

    /**
     * Hides the label row and shows the fuel image on a green or red background. The raw captured
     * bitmap is returned without a copy and is not recycled here, so the caller owns it.
     */
    fun createFuelStopIcon(
        isGreen: Boolean,
    ): Bitmap {
        val resId = if (isGreen) R.drawable.ic_fuel_stop_green else R.drawable.ic_fuel_stop_red
        binding.root.setBackgroundResource(resId)
        binding.llContent.visibility = View.GONE
        binding.ivFuel.setImageResource(R.drawable.ic_fuel_icon)
        binding.ivFuel.visibility = View.VISIBLE

        return captureBitmap(binding.root)
    }
}
