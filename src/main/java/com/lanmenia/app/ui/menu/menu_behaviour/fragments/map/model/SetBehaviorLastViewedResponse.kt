/*
 * Adds no fields of its own and takes its shape from RetrofitError.
 */
package com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.model

import com.lanmenia.app.network.api.model.RetrofitError

class SetBehaviorLastViewedResponse : RetrofitError()
