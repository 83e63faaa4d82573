/*
 * Holds one nullable flag per alert category, where null means the value was never set, which is
 * not the same as false.
 */
package com.lanmenia.app.ui.login.domain.model

class AlertsNotificationsSetting {

    var technical: Boolean? = null
    var driving: Boolean? = null
    var territory: Boolean? = null
    var tachograph: Boolean? = null
    var temperature: Boolean? = null
    var other: Boolean? = null
    var maintenance: Boolean? = null
}
