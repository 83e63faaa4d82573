/*
 * Detects message text made only of a "lat,lng" pair and rewrites the message as a GPS entry with
 * a reverse-geocoded address. isCoordinateText must return true before attachLocation is called,
 * because attachLocation parses both parts unchecked. attachLocation then gets its address from
 * resolveAddress, which wraps reverseGeocode and falls back to the original text.
 */
package com.lanmenia.app.feature.messaging.conversation.util

import android.content.Context
import android.location.Geocoder
import com.lanmenia.backend_api.generated.g.struct.Point
import com.lanmenia.backend_api.generated.messaging.messages.struct.FieldGps
import com.lanmenia.backend_api.generated.messaging.messages.struct.Item
import unnamed.AppLog
import java.io.IOException

abstract class MessageLocationHelper {

    companion object {

        /**
         * Whitespace is ignored, so " 52.5 , 13.4" passes, while "52.5" or "1,2,3" fail because
         * they do not have exactly two parts.
         */
        fun isCoordinateText(text: String): Boolean {
            val coords = splitCoordinates(text)
            return coords.size == 2 && coords[0].toDoubleOrNull() != null && coords[1].toDoubleOrNull() != null
        }

        fun attachLocation(context: Context, message: Item) {
            val coords = splitCoordinates(message.text)
            val lat = coords[0].toDouble()
            val lng = coords[1].toDouble()
            val address = resolveAddress(context, message.text, lat, lng)
            val gps = FieldGps().apply {
                this.address = address
                point = Point().apply {
                    // Coordinates are narrowed from Double to Float for the Point.
                    this.lat = lat.toFloat()
                    this.lng = lng.toFloat()
                }
            }
            // Replaces any existing GPS list and clears the text, so no text row is built for this
            // message afterwards.
            message.gps = listOf(gps)
            message.text = ""
        }

        /**
         * A blank geocoder result, or any of the three caught exceptions, yields the original
         * message text as the address.
         */
        fun resolveAddress(context: Context, fallback: String, lat: Double, lng: Double): String {
            return try {
                val resolved = reverseGeocode(context, lat, lng)
                if (resolved.isNotBlank()) resolved else fallback
            } catch (exception: IllegalArgumentException) {
                AppLog.log("Chat Geocoder IllegalArguementException: ${exception.message}")
                fallback
            } catch (exception: IndexOutOfBoundsException) {
                AppLog.log("Chat Geocoder IndexOutOfBoundsException: ${exception.message}")
                fallback
            } catch (exception: IOException) {
                AppLog.log("Chat Geocoder IOException: ${exception.message}")
                fallback
            }
        }

        fun reverseGeocode(context: Context, lat: Double, lng: Double): String {
            // Asks for at most one result: a null list becomes an IllegalArgumentException, and an
            // empty list makes get(0) throw IndexOutOfBoundsException; resolveAddress catches
            // both.
            return Geocoder(context)
                .getFromLocation(lat, lng, 1)
                ?.get(0)
                ?.getAddressLine(0)
                ?: throw IllegalArgumentException()
        }

        fun splitCoordinates(text: String): List<String> {
            return text.filterNot(Char::isWhitespace).split(",")
        }
    }
}
