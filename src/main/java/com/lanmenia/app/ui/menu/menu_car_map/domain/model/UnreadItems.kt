package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import unnamed.mL
import unnamed.oO0
import java.io.Serializable

class UnreadItems : Serializable {

    @mL
    @oO0("drivinglog_messages")
    var drivinglogMessages: Int = 0

    @mL
    @oO0("garmin_messages")
    var garminMessages: Int = 0

    @mL
    @oO0("rekonekt_messages")
    var rekonektMessages: Int = 0
}
