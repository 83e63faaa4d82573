/*
 * Describes one server-defined form field as Gson reads it, with children holding nested fields of
 * the same type, so fields can nest to any depth. The companion names type and key strings;
 * startDate, endDate and calcFromServiceDate match the date keys that MaintenanceData.toMap
 * reformats.
 */
package com.lanmenia.app.ui.maintenance.maintenance_add.model

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MaintenanceField : Serializable {

    /**
     * These are plain vals in a companion, not const, so Java code reaches them through the
     * Companion getters.
     */
    companion object {
        // basic types
        val TYPE_DONE = "done_button"
        val TYPE_DELETE = "delete_button"
        val TYPE_MILEAGE = "doAddMileageReminder"
        val TYPE_ENGINE_HOURS = "doAddEngineHoursReminder"
        val TYPE_SERVICE_DATE = "calcFromServiceDate"
        val TYPE_SERVICE_DATE_CHECKBOX = "doCalcFromService"
        val TYPE_VEHICLE = "vehicle"
        val TYPE_GPS_OR_CAN = "gpsOrCan"
        val TYPE_FILE = "file"
        val TYPE_ATTACHMENT = "attachment"

        // plain types
        val TYPE_TITLE = "title"
        val TYPE_DATE_START = "startDate"
        val TYPE_DATE_END = "endDate"
        val TYPE_COST = "cost"
        val TYPE_LIC_COST = "licenceCost"
    }

    /**
     * isDone, isChecked and action carry no Gson annotations, unlike every field below them.
     */
    var isDone = false

    var isChecked = false

    var action: String = ""

    @Expose
    @SerializedName("initiallyHidden")
    var initiallyHidden: Boolean = false

    @Expose
    @SerializedName("max_clones")
    var maxClones: Int = 0

    @Expose
    @SerializedName("key")
    var key: String = ""

    @Expose
    @SerializedName("type")
    var type: String = ""

    @Expose
    @SerializedName("placeholder")
    var placeholder: String = ""

    @Expose
    @SerializedName("children")
    var children: List<MaintenanceField> = listOf()

    @Expose
    @SerializedName("showWhen")
    var showWhen: List<String> = listOf()

    @Expose
    @SerializedName("options")
    var options: List<Option> = listOf()

    @Expose
    @SerializedName("text")
    var text: String = ""

    @Expose
    @SerializedName("label")
    var label: String = ""

    @Expose
    @SerializedName("icon")
    var icon: String = ""

    @Expose
    @SerializedName("subtitle")
    var subtitle: String = ""

    @Expose
    @SerializedName("clone_key")
    var cloneKey: String = ""
}
