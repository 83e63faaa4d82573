/*
 * Result subtype for the car-groups update; it holds no data.
 */
package com.lanmenia.app.ui.car.car_detail.domain.model

class AppUpdaterCarGroupsResult(
) : AppUpdaterResult()
