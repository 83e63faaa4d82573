/*
 * Phone and email strings, both nullable and null until assigned.
 */
package com.lanmenia.app.ui.login.domain.model

class ContactsSetting {

    var phone: String? = null
    var email: String? = null
}
