/*
 * Holds a predictions reply: a status string and a nullable list of predictions.
 */
package com.lanmenia.app.ui.search.search_destinations.model

import com.lanmenia.app.network.api.model.RetrofitError

class GetPlacesResponse : RetrofitError() {
    var status: String? = null
    var predictions: List<PlacePrediction>? = null
}
