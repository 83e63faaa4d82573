/*
 * Immutable set of one car's display values for a dialog, all non-null except the thumbnail, with
 * a Maps LatLng position.
 */
package com.lanmenia.app.ui.reservations.reservations_container.domain.model

import com.google.android.gms.maps.model.LatLng

data class ReservationCarDialogData(
    val thumb: String?,
    val state: String,
    val direction: Int,
    val carPos: LatLng,
    val icon: String,
    val number: String,
    val label: String
)
