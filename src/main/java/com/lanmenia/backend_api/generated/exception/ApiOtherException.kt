/*
 * Volley error carrying the server or parse error text as its message.
 */
package com.lanmenia.backend_api.generated.exception

import com.android.volley.VolleyError

class ApiOtherException(message: String) : VolleyError(message)
