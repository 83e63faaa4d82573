package com.lanmenia.app.ui.settings.settings_live_map.model

import com.lanmenia.app.network.api.model.RetrofitError

/**
 * Reply of user/changemapsetting.json: only the error field is read.
 */
class MapSettingResponse : RetrofitError()
