/*
 * Result subtype whose only data is a nullable Overdue value.
 */
package com.lanmenia.app.ui.car.car_detail.domain.model

import com.lanmenia.app.ui.menu.menu_container.domain.model.Overdue

class AppUpdaterUnreadMaintenanceResult(
    val overdue: Overdue?
) : AppUpdaterResult()
