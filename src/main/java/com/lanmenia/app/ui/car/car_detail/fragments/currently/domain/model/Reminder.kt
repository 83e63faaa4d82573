/*
 * Wraps either a license sheet or a service reminder sheet in one sealed type, so a when over
 * Reminder covers both cases.
 */
package com.lanmenia.app.ui.car.car_detail.fragments.currently.domain.model

import com.lanmenia.backend_api.generated.maintenance.struct.SheetLicense
import com.lanmenia.backend_api.generated.maintenance.struct.SheetServiceReminder

sealed class Reminder {
    class License(val item: SheetLicense) : Reminder()
    class Service(val item: SheetServiceReminder) : Reminder()
}
