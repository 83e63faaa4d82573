/*
 * Holds four image strings, one per Android screen density bucket; Gson fills each from the JSON
 * key of the same name, and a missing key leaves an empty string.
 */
package com.lanmenia.app.ui.login.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Abicon : Serializable {

    @SerializedName("mdpi")
    @Expose
    var mdpi: String = ""

    @SerializedName("hdpi")
    @Expose
    var hdpi: String = ""

    @SerializedName("xhdpi")
    @Expose
    var xhdpi: String = ""

    @SerializedName("xxhdpi")
    @Expose
    var xxhdpi: String = ""
}
