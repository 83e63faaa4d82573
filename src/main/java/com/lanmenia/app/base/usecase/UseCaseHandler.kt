package com.lanmenia.app.base.usecase

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import unnamed.UseCase

/**
 * Runs use cases on a background pool and hands their results to the callback on the main thread.
 */
class UseCaseHandler private constructor() {

    private val pool = Executors.newFixedThreadPool(4)
    private val mainHandler = Handler(Looper.getMainLooper())

    fun <R> execute(useCase: UseCase, values: UseCase.RequestValues, callback: UseCase.UseCaseCallback<R>) {
        useCase.requestValues = values
        useCase.useCaseCallback = object : UseCase.UseCaseCallback<R> {
            override fun onSuccess(response: R) {
                mainHandler.post { callback.onSuccess(response) }
            }

            override fun onError(e: Throwable?) {
                mainHandler.post { callback.onError(e) }
            }
        }
        pool.execute { useCase.run() }
    }

    companion object {
        private val handler by lazy { UseCaseHandler() }

        @JvmStatic
        fun getInstance(): UseCaseHandler = handler
    }
}
