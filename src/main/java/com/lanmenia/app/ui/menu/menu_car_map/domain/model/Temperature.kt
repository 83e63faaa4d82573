package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import unnamed.mL
import unnamed.oO0
import java.io.Serializable

class Temperature : Serializable {

    @mL
    @oO0("gmt")
    var gmt: Int? = null

    @mL
    @oO0("key")
    var key: String = ""

    @mL
    @oO0("localized_key")
    var localizedKey: String = ""

    @mL
    @oO0("value")
    var value: String = ""

    @mL
    @oO0("localized_value")
    var localizedValue: String = ""

    @mL
    @oO0("localized_group_name")
    var localizedGroupName: String = ""
}
