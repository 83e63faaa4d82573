/*
 * Sorts car groups alphabetically by name, with compareValues placing null names before non-null
 * ones.
 */
package com.lanmenia.app.ui.map_car_filter

import com.lanmenia.backend_api.generated.g.struct.CarGroupGrouped

// orders groups by name
internal class CarGroupNameComparator(
) : Comparator<CarGroupGrouped> {
    override fun compare(a: CarGroupGrouped, b: CarGroupGrouped): Int =
        compareValues(a.name, b.name)
}
