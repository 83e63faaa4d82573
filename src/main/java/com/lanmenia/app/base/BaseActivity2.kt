package com.lanmenia.app.base

import androidx.annotation.ColorRes

abstract class BaseActivity2 : BaseLanguageActivity() {

    fun setStatusBarColor(@ColorRes color: Int) = applyStatusBarColor(color)
}
