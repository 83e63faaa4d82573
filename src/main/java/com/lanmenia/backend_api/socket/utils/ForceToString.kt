package com.lanmenia.backend_api.socket.utils

import com.squareup.moshi.JsonQualifier

/**
 * For Moshi
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForceToString
