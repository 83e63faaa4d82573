package com.lanmenia.app.ui.login.domain.model

/**
 * The map section's global settings; the app reads none of their values.
 */
class GlobalMapSetting
