package com.lanmenia.app.base.usecase

/**
 * A callback taking one non-null result.
 */
typealias NonNullUnit<T> = (T) -> Unit
