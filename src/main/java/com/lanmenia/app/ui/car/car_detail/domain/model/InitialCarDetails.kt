/*
 * Value holder for a car's id, label, number, state, direction, coordinates and favourite flag.
 */
package com.lanmenia.app.ui.car.car_detail.domain.model

data class InitialCarDetails(
    val id: Int,
    val label: String,
    val number: String,
    val state: String,
    val direction: Int,
    val lat: Float,
    val lng: Float,
    val isFavourite: Boolean
)
