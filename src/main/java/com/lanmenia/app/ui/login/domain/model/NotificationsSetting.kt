/*
 * A messages flag plus nested per-category alert flags, both nullable.
 */
package com.lanmenia.app.ui.login.domain.model

class NotificationsSetting {

    var messages: Boolean? = null
    var alerts: AlertsNotificationsSetting? = null
}
