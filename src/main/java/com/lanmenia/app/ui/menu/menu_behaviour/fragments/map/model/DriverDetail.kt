/*
 * Immutable name and uid pair, with value-based equality from the data class.
 */
package com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.model

data class DriverDetail(val name: String, val uid: String)
