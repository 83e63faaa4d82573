package com.lanmenia.app.ui.notifications.menu.domain.holder

import com.lanmenia.app.network.api.model.RetrofitError
import unnamed.mL
import unnamed.oO0

/**
 * Read-alerts response; adds only a status string to RetrofitError.
 */
class SetAlertsReadResponse : RetrofitError() {
    @mL
    @oO0("status")
    var status: String = ""
}
