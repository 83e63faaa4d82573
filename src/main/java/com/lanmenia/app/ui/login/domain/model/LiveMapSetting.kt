/*
 * Three nullable live map display flags, where null means unset, which is not the same as false.
 */
package com.lanmenia.app.ui.login.domain.model

class LiveMapSetting {

    var traffic: Boolean? = null
    var territories: Boolean? = null
    var cluster: Boolean? = null
}
