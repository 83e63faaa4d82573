package com.lanmenia.app.ui.car.car_detail.custom_commands.command_select

import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.Result
import com.lanmenia.backend_api.generated.cars.devicecommands.struct.GetTemplatesRe
import unnamed.RpcMethodError

class CustomCommandsRepository {

    /**
     * On success, returns the first element wrapped in a new Success. A cast or index failure is
     * treated as an error payload, whose first message becomes the Error. Non-success results pass
     * through unchanged.
     */
    suspend fun getCommands(carId: Long): Result {
        val res = ApiBase().getTemplates(carId)
        if (res is Result.Success) {
            return try {
                val value = (res.value as List<GetTemplatesRe>)[0]
                Result.Success(value)
            } catch (e: Exception) {
                val errMsg = (res.value as List<RpcMethodError>)[0].message
                Result.Error(errMsg)
            }
        }
        return res
    }
}
