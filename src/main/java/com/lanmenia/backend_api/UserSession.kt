/*
 * isLoggedIn is null with no stored key, false for an empty key, true otherwise.
 */
package com.lanmenia.backend_api

import unnamed.AppContextProvider

/**
 * The backend client's session: logged in while AppContextProvider holds a non-empty login key.
 */
object UserSession {
    fun isLoggedIn(): Boolean? = AppContextProvider.getLoginKey()?.isNotEmpty()
}
