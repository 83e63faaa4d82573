/*
 * Base type shared by the car-groups and unread-maintenance result classes.
 */
package com.lanmenia.app.ui.car.car_detail.domain.model

abstract class AppUpdaterResult
