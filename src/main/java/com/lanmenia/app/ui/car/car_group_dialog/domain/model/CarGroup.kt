/*
 * Gson model of one car group. Each field has a default (empty string, or depth 1) that stands
 * when the JSON has no such key.
 */
package com.lanmenia.app.ui.car.car_group_dialog.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CarGroup : Serializable {

    @Expose @SerializedName("id") val id: String = ""
    @Expose @SerializedName("name") val name: String = ""
    @Expose @SerializedName("parent_id") val parentId: String = ""
    @Expose @SerializedName("private") val private: String = ""
    @Expose @SerializedName("edit") val edit: String = ""
    @Expose @SerializedName("depth") val depth: Int = 1
    @Expose @SerializedName("root_id") val rootId: String = ""

    /**
     * Reserved group ids. CarGroupParent.overrideName checks FAVS_ID and UNGROUPED_ID.
     */
    companion object {
        val ALL_ID = "0"
        val UNGROUPED_ID = "-1"
        val FAVS_ID = "-2"
    }

}
