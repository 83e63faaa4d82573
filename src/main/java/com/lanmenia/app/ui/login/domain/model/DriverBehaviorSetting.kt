/*
 * Holds the behaviour map's starting item; both fields stay null when absent.
 */
package com.lanmenia.app.ui.login.domain.model

/**
 * What the behaviour map shows first: a type ("driver" or another) and the id of that item.
 */
class DriverBehaviorSetting {

    var type: String? = null
    var id: Int? = null
}
