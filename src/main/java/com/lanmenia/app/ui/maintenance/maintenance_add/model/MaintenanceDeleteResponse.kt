/*
 * Delete result that adds no fields of its own to RetrofitError.
 */
package com.lanmenia.app.ui.maintenance.maintenance_add.model

import com.lanmenia.app.network.api.model.RetrofitError

class MaintenanceDeleteResponse : RetrofitError()
