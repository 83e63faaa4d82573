/*
 * Pairs a display label with a duration counted in seconds.
 */
package com.lanmenia.app.ui.reservations.reservations_create.domain.model

class DatesTimeData(val text: String, val seconds: Int)
