/*
 * Names the two directions, forward and backward, in which a time period can be switched.
 */
package com.lanmenia.app.fresh.viewModels

enum class TimePeriodSwitchDirection {
    FORWARD,
    BACKWARD
}
