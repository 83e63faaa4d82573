/*
 * Wraps the document list that Gson reads from the "data" key; it starts empty but may still be
 * null after parsing, so readers use safe calls.
 */
package com.lanmenia.app.ui.maintenance.maintenance_container.fragments.documents.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DocumentsResponse : RetrofitError(), Serializable {
    @Expose
    @SerializedName("data")
    var data: List<Document>? = emptyList()
}
