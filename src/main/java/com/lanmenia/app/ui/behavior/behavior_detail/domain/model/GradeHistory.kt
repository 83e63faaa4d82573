/*
 * One month's entry from the grade_history array, read by Gson, with every field nullable.
 */
package com.lanmenia.app.ui.behavior.behavior_detail.domain.model

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GradeHistory : Serializable {

    /**
     * grade : A
     * value : 0.0
     * month : January
     */

    @Expose
    @SerializedName("grade")
    var grade: String? = null

    @Expose
    @SerializedName("value")
    var value: Double? = null
    @Expose

    @SerializedName("month")
    var month: String? = null

    override fun toString(): String {
        // Joins the fields with no separators, so grade A, value 0.0 and month January give
        // A0.0January, and a missing field appears as null.
        return grade + value + month
    }
}
