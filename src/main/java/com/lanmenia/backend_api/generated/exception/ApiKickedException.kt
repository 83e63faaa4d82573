/*
 * Volley error returned when the reply's info object says kicked or blocked.
 */
package com.lanmenia.backend_api.generated.exception

import com.android.volley.VolleyError

class ApiKickedException : VolleyError()
