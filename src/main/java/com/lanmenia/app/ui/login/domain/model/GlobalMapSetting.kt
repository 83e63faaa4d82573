package com.lanmenia.app.ui.login.domain.model

/**
 * The global part of the map settings that login receives (MapSetting.global).
 */
class GlobalMapSetting
