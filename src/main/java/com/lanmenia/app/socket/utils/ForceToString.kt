/*
 * Declares a Moshi JSON qualifier annotation, kept at runtime so reflection can find it.
 */
package com.lanmenia.app.socket.utils

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForceToString
