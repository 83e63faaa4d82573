/*
 * Orders Detail items by a given id-to-position map, and ids missing from the map sort after all
 * mapped ones.
 */
package com.lanmenia.app.ui.search.search_container.domain.viewmodel

import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail

class CarIdOrderComparator(
    private val order: Map<String, Int>
) : Comparator<Detail> {
    override fun compare(o1: Detail, o2: Detail): Int {
        val a = order[o1.id] ?: Int.MAX_VALUE
        val b = order[o2.id] ?: Int.MAX_VALUE
        return a.compareTo(b)
    }
}
