/*
 * Setting for one group: an id and two flags, all null until assigned.
 */
package com.lanmenia.app.ui.login.domain.model

class CarGroupSetting {

    var groupId: Int? = null
    var active: Boolean? = null
    var enabled: Boolean? = null
}
