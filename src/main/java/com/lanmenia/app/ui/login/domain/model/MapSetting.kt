/*
 * Groups the global and live map settings; either one may be null.
 */
package com.lanmenia.app.ui.login.domain.model

class MapSetting {

    var global: GlobalMapSetting? = null
    var live: LiveMapSetting? = null
}
