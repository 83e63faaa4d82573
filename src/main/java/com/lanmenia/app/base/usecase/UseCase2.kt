package com.lanmenia.app.base.usecase

/**
 * The executor under the name the older settings screens use.
 */
typealias UseCase2 = UseCaseHandler
