/*
 * Fetches a car's command templates from the API and unwraps the first element of a successful
 * result into a single-value Success, turning an error payload into an Error.
 */
package com.lanmenia.app.ui.car.car_detail.custom_commands.command_select

import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.cars.devicecommands.struct.GetTemplatesRe
import unnamed.EmptyResult

class CustomCommandsRepository {

    suspend fun getCommands(carId: Long): ApiResult {
        val res = ApiBase().getTemplates(carId)
        if (res is ApiResult.Success) {
            return try {
                val value = (res.data as List<GetTemplatesRe>)[0]
                ApiResult.Success(value)
            } catch (e: Exception) {
                val errMsg = (res.data as List<EmptyResult>)[0].message
                ApiResult.Error(errMsg)
            }
        }
        return res
    }
}
