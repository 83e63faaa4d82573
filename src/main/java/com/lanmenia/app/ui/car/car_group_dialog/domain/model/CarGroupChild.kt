/*
 * Child group with an id, an optional name and a map whose entry count is its car count.
 */
package com.lanmenia.app.ui.car.car_group_dialog.domain.model

import java.util.HashMap

class CarGroupChild(
    val id: String,
    var carsMap: HashMap<String, Boolean>,
    var groupName: String?
) {

    fun carCount(): Int {
        return carsMap.entries.size;
    }
}
