package com.lanmenia.app.ui.notifications.added_notifications.domain.model

import com.lanmenia.app.network.api.model.RetrofitError

/**
 * Answer to deleting added alerts; only its error fields are read.
 */
class DeleteAlertResponse : RetrofitError()
