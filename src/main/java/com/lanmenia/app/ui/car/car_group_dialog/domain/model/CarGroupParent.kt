/*
 * Top-level expandable group whose children are backend CarGroup structs. It starts collapsed.
 */
package com.lanmenia.app.ui.car.car_group_dialog.domain.model

import unnamed.ExpandableGroup

class CarGroupParent(
    val subGroups: List<com.lanmenia.backend_api.generated.g.struct.CarGroup>,
    val id: String,
    val name: String,
    val count: Int
) : ExpandableGroup, Comparable<com.lanmenia.backend_api.generated.g.struct.CarGroup> {

    override fun compareTo(other: com.lanmenia.backend_api.generated.g.struct.CarGroup): Int {
        // Compares ids as strings, so "10" sorts before "9".
        return id.compareTo(other.id.toString())
    }

    override fun isInitiallyExpanded(): Boolean {
        return false
    }

    override fun getChildList(): List<com.lanmenia.backend_api.generated.g.struct.CarGroup> {
        return subGroups
    }

    /**
     * True only for the favourites and ungrouped reserved ids.
     */
    fun overrideName(): Boolean {
        return id == CarGroup.FAVS_ID || id == CarGroup.UNGROUPED_ID
    }

    /**
     * Returns the count passed in, not a sum over subGroups.
     */
    fun totalCarCount(): Int {
        return count
    }

}
