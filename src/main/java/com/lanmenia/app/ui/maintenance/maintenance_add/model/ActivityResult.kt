package com.lanmenia.app.ui.maintenance.maintenance_add.model

import android.content.Intent

/** A result the add screen received for a request a form field started. */
class ActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent?)
