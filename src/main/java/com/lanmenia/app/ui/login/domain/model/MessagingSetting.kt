/*
 * Two nullable strings, communicationType and onlineKey, both null until assigned.
 */
package com.lanmenia.app.ui.login.domain.model

class MessagingSetting {

    var communicationType: String? = null
    var onlineKey: String? = null
}
