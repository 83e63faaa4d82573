package com.lanmenia.app.ui.maintenance.maintenance_container.fragments.documents.domain.model

import com.lanmenia.app.network.api.model.RetrofitError
import unnamed.mL
import unnamed.oO0
import java.io.Serializable

/**
 * A null data list is treated by the view model as no documents.
 */
class DocumentsResponse : RetrofitError(), Serializable {
    @mL
    @oO0("data")
    var data: List<Document>? = emptyList()
}
