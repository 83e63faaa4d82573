/*
 * Distributor details that Gson reads from JSON, each field under the key of the same name. The
 * string fields default to empty when their key is missing.
 */
package com.lanmenia.app.ui.login.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Distributor : Serializable {

    @SerializedName("id")
    @Expose
    var id: String = ""

    @SerializedName("name")
    @Expose
    var name: String = ""

    @SerializedName("supportPhone")
    @Expose
    var supportPhone: String = ""

    @SerializedName("email")
    @Expose
    var email: String = ""

    @SerializedName("domain")
    @Expose
    var domain: String = ""

    @SerializedName("sysurl")
    @Expose
    var sysurl: String = ""

    /**
     * Unlike the other fields this one is nullable, so callers must handle a null logo URL, not an
     * empty string.
     */
    @SerializedName("logoUrl")
    @Expose
    var logoUrl: String? = null
}
