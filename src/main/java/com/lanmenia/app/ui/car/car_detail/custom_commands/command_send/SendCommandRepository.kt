/*
 * Wraps two backend task calls and turns each Success into a single typed item. The first element
 * of the returned data list is read as the expected response type. If that read throws, the same
 * element is read as an EmptyResult and its message is returned as an Error. Any result other than
 * Success is returned unchanged.
 */
package com.lanmenia.app.ui.car.car_detail.custom_commands.command_send

import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.cars.devicecommands.struct.CreateTaskRe
import com.lanmenia.backend_api.generated.cars.devicecommands.struct.GetTaskRe
import unnamed.EmptyResult

class SendCommandRepository {

    suspend fun getLastCommandInfo(taskId: Long, target: String): ApiResult {
        val apiResult = ApiBase().getTaskRe(taskId, target)

        return when (apiResult) {
            is ApiResult.Success -> {
                try {
                    // The element type is only checked on this assignment. For example, a list
                    // holding an EmptyResult throws ClassCastException here, and the catch block
                    // turns it into an Error.
                    val data: GetTaskRe = (apiResult.data as List<GetTaskRe>)[0]
                    ApiResult.Success(data)
                } catch (e: Exception) {
                    val response: EmptyResult = (apiResult.data as List<EmptyResult>)[0]
                    ApiResult.Error(response.message)
                }
            }

            else -> {
                // Non-success results pass through untouched, so callers see the backend's own
                // error.
                apiResult
            }
        }
    }

    suspend fun sendCommand(taskId: Long, target: String): ApiResult {
        // Uses the same id and target as the lookup above but calls getTasks, and reads the reply
        // as CreateTaskRe.
        val apiResult = ApiBase().getTasks(taskId, target)
        return when (apiResult) {
            is ApiResult.Success -> {
                try {
                    val data: CreateTaskRe = (apiResult.data as List<CreateTaskRe>)[0]
                    ApiResult.Success(data)
                } catch (e: Exception) {
                    // This works only when the element really is an EmptyResult.
                    val response: EmptyResult = (apiResult.data as List<EmptyResult>)[0]
                    ApiResult.Error(response.message)
                }
            }

            else -> {
                apiResult
            }
        }
    }
}
