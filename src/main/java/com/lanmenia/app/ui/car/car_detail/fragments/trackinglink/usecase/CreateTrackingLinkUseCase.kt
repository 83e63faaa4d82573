/*
 * Creates a tracking link for a list of car ids and a validity window by calling the repository,
 * then reduces the raw API result to one outcome. perform casts its untyped params to Params and
 * delegates to createLinkWithParams. Callers apply transformResult separately to turn the list
 * payload into either the created link or an error message.
 */
package com.lanmenia.app.ui.car.car_detail.fragments.trackinglink.usecase

import com.lanmenia.app.base.usecase.BaseUseCaseWithParams
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.g.struct.DateTime
import com.lanmenia.backend_api.generated.trackinglinks.struct.CreateRe
import unnamed.CarRepository
import unnamed.EmptyResult

class CreateTrackingLinkUseCase(private val repository: CarRepository) : BaseUseCaseWithParams() {

    data class Params(val carId: List<Int>, val validFrom: DateTime, val validUntil: DateTime)

    override suspend fun perform(params: Any?): ApiResult {
        return createLinkWithParams(params as Params)
    }

    /**
     * Only the first element of the success list decides the outcome. A CreateRe becomes Success,
     * an EmptyResult becomes Error with its message, and anything else becomes Error with an empty
     * message. Incoming errors are rewrapped from their exception.
     */
    override fun transformResult(result: ApiResult): ApiResult {
        return when (result) {
            is ApiResult.Success -> {
                (result.data as List<*>)[0].let { data ->

                    when (data) {

                        is CreateRe -> ApiResult.Success(data)

                        is EmptyResult -> ApiResult.Error(data.message)

                        else -> ApiResult.Error("")

                    }

                }

            }

            is ApiResult.Error -> ApiResult.Error(result.exception)

        }

    }

    suspend fun createLinkWithParams(params: Params): ApiResult {
        return repository.createTrackingLink(params.carId, params.validFrom, params.validUntil)
    }
}
