package com.lanmenia.app.base

import androidx.lifecycle.ViewModel

abstract class AppViewModel : ViewModel()
