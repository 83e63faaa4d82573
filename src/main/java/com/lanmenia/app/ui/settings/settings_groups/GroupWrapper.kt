/*
 * Copies eight properties of a CarGroup into a new instance that also records a depth, so it can
 * be passed wherever a CarGroup is expected.
 */
package com.lanmenia.app.ui.settings.settings_groups

import com.lanmenia.backend_api.generated.g.struct.CarGroup

class GroupWrapper(carGroup: CarGroup, val depth: Int) : CarGroup() {

    init {
        this.carCount = carGroup.carCount
        this.company = carGroup.company
        this.id = carGroup.id
        this.isEditable = carGroup.isEditable
        this.isPrivate = carGroup.isPrivate
        this.name = carGroup.name
        this.parentId = carGroup.parentId
        this.user = carGroup.user
    }

}
