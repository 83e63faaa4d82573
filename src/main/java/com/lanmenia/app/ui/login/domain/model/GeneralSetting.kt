/*
 * Holds the signed-in user's id, names, type and alert count from the settings.
 */
package com.lanmenia.app.ui.login.domain.model

/**
 * The user's own record in the settings response; null when the server leaves a field out.
 */
class GeneralSetting {

    var id: String? = null
    var name: String? = null
    var surname: String? = null
    var type: String? = null
    var alert_count: Int? = null
}
