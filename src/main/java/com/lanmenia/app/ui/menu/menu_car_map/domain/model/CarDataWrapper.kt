/*
 * Pairs a list of Detail entries with an optional throwable; both fields are mutable.
 */
package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import kotlin.collections.List

class CarDataWrapper(var dataList: List<Detail>, var throwable: Throwable?)
