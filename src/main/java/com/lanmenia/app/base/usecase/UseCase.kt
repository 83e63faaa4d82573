package com.lanmenia.app.base.usecase

/**
 * The older screens' name for the use case base; its callbacks are the ones the executors take.
 */
abstract class UseCase : unnamed.UseCase() {
    interface UseCaseCallback<R> : unnamed.UseCase.UseCaseCallback<R>
}
