/*
 * Holds the reply to a single place lookup: a status string and its result.
 */
package com.lanmenia.app.ui.search.search_destinations.model

import com.lanmenia.app.network.api.model.RetrofitError

class GetPlaceResponse : RetrofitError() {
    var status: String? = null
    var result: PlaceResult? = null
}
