/*
 * Volley error returned when a method reports an auth failure or timeout.
 */
package com.lanmenia.backend_api.generated.exception

import com.android.volley.VolleyError

class ApiAuthException : VolleyError()
