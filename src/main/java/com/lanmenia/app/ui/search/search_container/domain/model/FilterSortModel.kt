/*
 * Immutable pairing of a car detail list with a list of integer totals.
 */
package com.lanmenia.app.ui.search.search_container.domain.model

import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail

data class FilterSortModel(val detailList: List<Detail>, val listOfTotals: List<Int>) {

}
