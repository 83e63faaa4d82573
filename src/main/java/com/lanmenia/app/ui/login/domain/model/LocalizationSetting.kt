/*
 * Locale preferences held as nullable strings, plus an integer time zone offset; each stays null
 * until assigned.
 */
package com.lanmenia.app.ui.login.domain.model

class LocalizationSetting {

    var language: String? = null
    var timeFormat: String? = null
    var currency: String? = null
    var timeZone: String? = null
    var timeZoneOffset: Int? = null
    var currency_symbol: String? = null
}
