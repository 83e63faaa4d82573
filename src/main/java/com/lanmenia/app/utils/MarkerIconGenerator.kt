/*
 * Renders map marker images by setting up inflated marker layouts and drawing them into bitmaps
 * through viewToBitmap. The fuel-stop, route and car builders all reuse one lazily inflated
 * markerView, so whatever one call leaves on it stays for the next. For that reason each of those
 * builders sets the visibility of the label, fuel icon, direction arrow and extra icon itself.
 * Every builder except makeFuelStopIcon wraps a read-only copy of the drawn bitmap in a
 * BitmapDescriptor and recycles the original.
 */
package com.lanmenia.app.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.livegps.R
import com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.domain.model.Location
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import unnamed.DrawableUtils


class MarkerIconGenerator(val context: Context) {

    private val markerView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_custom_marker, null)
    }

    /**
     * Measures the view with no size limit, so it takes its natural wrap-content size, then lays
     * it out at the origin and draws it onto an ARGB_8888 bitmap of that size. A view that
     * measures to zero width or height makes Bitmap.createBitmap throw.
     */
    private fun viewToBitmap(view: View): Bitmap {
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = layoutParams
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(measureSpec, measureSpec)

        val measuredWidth: Int = view.measuredWidth
        val measuredHeight: Int = view.measuredHeight

        view.layout(0, 0, measuredWidth, measuredHeight)
        val r = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(r)
        view.draw(canvas)
        return r
    }

    fun makeCircleIcon(@ColorInt color: Int): BitmapDescriptor {
        // The lazy delegate is local, so a fresh circle view is inflated on every call instead of
        // being kept.
        val circleView: View by lazy {
            LayoutInflater.from(context).inflate(R.layout.layout_circle_marker, null)
        }
        val size = context.resources.getDimensionPixelSize(R.dimen.dp_10)
        circleView.layoutParams = RelativeLayout.LayoutParams(size, size)
        // The circle is a square of the dp_10 dimension in pixels, filled with the given ARGB
        // color, and becomes the background of circleShape.
        val shapeDrawable = DrawableUtils.createCircle(size, size, color)
        circleView.findViewById<View>(R.id.circleShape).background = shapeDrawable
        val bitmap = viewToBitmap(circleView)
        // The descriptor holds a copy, so the source bitmap is recycled right after the
        // descriptor is built.
        return BitmapDescriptorFactory.fromBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false)).also {
            bitmap.recycle()
        }
    }

    /**
     * Returns the raw bitmap, not a descriptor, and does not recycle it, so the caller owns it.
     */
    fun makeFuelStopIcon(isPlaceValid: Boolean): Bitmap? {
        // The label, direction arrow and extra icon are hidden.
        markerView.findViewById<LinearLayout>(R.id.labelLayout).visibility = GONE
        markerView.findViewById<ImageView>(R.id.directionArrow).visibility = GONE
        markerView.findViewById<ImageView>(R.id.extraIcon).visibility = GONE
        markerView.setBackgroundResource(
            if (isPlaceValid) R.drawable.ic_fuel_stop_green
            else R.drawable.ic_fuel_stop_red
        )
        markerView.findViewById<ImageView>(R.id.fuelIcon).setImageResource(
            R.drawable.ic_fuel_icon
        )
        markerView.findViewById<ImageView>(R.id.fuelIcon).visibility = VISIBLE
        return viewToBitmap(markerView)
    }

    /**
     * The track number becomes the label text, so track 3 is drawn as "3" on the blue route
     * background.
     */
    fun makeRouteIcon(currentTrack: Int): BitmapDescriptor {
        markerView.findViewById<LinearLayout>(R.id.labelLayout).visibility = VISIBLE
        markerView.findViewById<ImageView>(R.id.fuelIcon).visibility = GONE
        markerView.findViewById<TextView>(R.id.labelText).text =
            currentTrack.toString()
        // The direction arrow and extra icon are hidden on route icons.
        markerView.findViewById<ImageView>(R.id.directionArrow).visibility = GONE
        markerView.findViewById<ImageView>(R.id.extraIcon).visibility = GONE
        markerView.setBackgroundResource(R.drawable.ic_detail_route_blue)

        val bitmap = viewToBitmap(markerView)
        return BitmapDescriptorFactory.fromBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false)).also {
            bitmap.recycle()
        }
    }

    /**
     * A private car gets the gray background whatever its state.
     */
    fun makeCarIcon(detail: Detail): BitmapDescriptor = buildCarIcon(
        display = detail.carShortcut,
        displayAlt = detail.nr,
        state = detail.state,
        direction = detail.direction,
        isDisplayGray = detail.isPrivate,
    )

    /**
     * With no state the marker is drawn as "nodata", with a black background and no arrow, and
     * with no direction the direction text is "0". Because objectNr is passed as both label
     * choices, the label is always objectNr.
     */
    fun makeLocationCarIcon(
        objectNr: String,
        location: Location,
        @DrawableRes icon: Int?,
    ): BitmapDescriptor = buildCarIcon(
        display = objectNr,
        displayAlt = objectNr,
        state = location.state?.value ?: "nodata",
        direction = location.direction?.toInt()?.toString() ?: "0",
        icon = icon,
    )

    fun buildCarIcon(
        display: String?,
        displayAlt: String,
        state: String,
        direction: String,
        isDisplayGray: Boolean = false,
        @DrawableRes icon: Int? = null,
    ): BitmapDescriptor {
        markerView.findViewById<LinearLayout>(R.id.labelLayout).visibility = VISIBLE
        markerView.findViewById<ImageView>(R.id.fuelIcon).visibility = GONE
        // Falls back to displayAlt when display is null or empty, e.g. display "" with displayAlt
        // "12" shows "12".
        markerView.findViewById<TextView>(R.id.labelText).text =
            display.takeIf { !it.isNullOrEmpty() } ?: displayAlt
        markerView.findViewById<ImageView>(R.id.directionArrow).apply {
            // Only "driving" shows the arrow. The direction must be integer text, e.g. "90"
            // rotates the arrow by 90 degrees, while "90.5" or "" makes toInt throw
            // NumberFormatException.
            if (state == "driving") {
                rotation = direction.toInt().toFloat()
                visibility = VISIBLE
            } else {
                visibility = GONE
            }
        }
        // isDisplayGray takes precedence over state. An unknown state yields resource 0, which
        // clears the background.
        markerView.setBackgroundResource(
            if (isDisplayGray) R.drawable.ic_map_car_gray_3 else when (state) {
                "disconnected" -> R.drawable.ic_map_car_black
                "standing" -> R.drawable.ic_map_car_red_2
                "standing_ignition_on" -> R.drawable.ic_map_car_orange_2
                "driving" -> R.drawable.ic_map_car_green_2
                "nodata" -> R.drawable.ic_map_car_black
                "nogps" -> R.drawable.ic_map_car_black
                "ignition" -> R.drawable.ic_map_car_orange_2
                "service" -> R.drawable.ic_map_car_purple_2
                else -> 0
            }
        )

        // extraIcon is shown only when a drawable is passed, so a marker built without one never
        // keeps the icon from an earlier call.
        if (icon == null) {
            markerView.findViewById<ImageView>(R.id.extraIcon).visibility = GONE
        } else {
            markerView.findViewById<ImageView>(R.id.extraIcon).setImageResource(icon)
            markerView.findViewById<ImageView>(R.id.extraIcon).visibility = VISIBLE
        }

        val bitmap = viewToBitmap(markerView)
        return BitmapDescriptorFactory.fromBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false)).also {
            bitmap.recycle()
        }
    }
}
