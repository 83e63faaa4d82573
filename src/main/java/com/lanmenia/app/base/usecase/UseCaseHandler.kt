package com.lanmenia.app.base.usecase

import unnamed.UseCase
import unnamed.UseCaseScheduler
import unnamed.UseCaseThreadPool

/**
 * Runs use cases on UseCaseThreadPool, which hands their results to the callback on the thread
 * that first asked for the handler (the main thread).
 */
class UseCaseHandler private constructor(private val executor: UseCaseScheduler) {

    fun <R> execute(useCase: UseCase, values: UseCase.RequestValues, callback: UseCase.UseCaseCallback<R>) {
        useCase.requestValues = values
        useCase.useCaseCallback = object : UseCase.UseCaseCallback<R> {
            override fun onSuccess(response: R) = executor.onSuccess(response, callback)

            override fun onError(e: Throwable?) = executor.onError(e, callback)
        }
        executor.execute { useCase.run() }
    }

    companion object {
        private val handler by lazy { UseCaseHandler(UseCaseThreadPool()) }

        @JvmStatic
        fun getInstance(): UseCaseHandler = handler
    }
}
