/*
 * An address label paired with its latitude and longitude values.
 */
package com.lanmenia.app.ui.reservations.reservations_create.domain.model

class SelectedAddress(val address: String, val lat: Double, val lng: Double)
