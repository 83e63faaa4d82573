/*
 * Models a password-reset reply as two mutable text fields, status and message, extending
 * RetrofitError.
 */
package com.lanmenia.app.ui.reset_password.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import g9.a_2
import g9.c_2

class ResetPasswordResponse: RetrofitError() {
    @a_2
    @c_2("status")
    var status = ""

    @a_2
    @c_2("message")
    var message = ""
}
