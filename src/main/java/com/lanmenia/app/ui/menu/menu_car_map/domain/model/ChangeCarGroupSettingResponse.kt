/*
 * Adds no members to RetrofitError, so a response parsed into it carries only what RetrofitError
 * defines.
 */
package com.lanmenia.app.ui.menu.menu_car_map.domain.model

import com.lanmenia.app.network.api.model.RetrofitError

class ChangeCarGroupSettingResponse : RetrofitError()
