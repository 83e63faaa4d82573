/*
 * Gathers the user's setting groups on top of the fields inherited from RetrofitError. Every group
 * is nullable and null until set, so callers must check each group for null before reading it.
 */
package com.lanmenia.app.ui.login.domain.model

import com.lanmenia.app.network.api.model.RetrofitError

class UserSettingsResponse : RetrofitError() {

    var contacts: ContactsSetting? = null
    var access: Access? = null
    /**
     * A null list and an empty list are different states here.
     */
    var carGroups: List<CarGroupSetting>? = null
    var distributor: Distributor? = null
    var driverBehaviour: DriverBehaviorSetting? = null
    var localization: LocalizationSetting? = null
    var metrics: MetricsSetting? = null
    var general: GeneralSetting? = null
    var messaging: MessagingSetting? = null
    var notifications: NotificationsSetting? = null
    var map: MapSetting? = null
}
