/*
 * Describes one alert entry from the listing, with several groups of fields. They cover identity
 * and type, days and hours, phone and email targets, car and car-group selections, message, speed,
 * duration, object visit and leave flags and a popup flag. Gson fills each property from its
 * SerializedName key, and the same 26 properties pass through the Parcel in one fixed order.
 * Inside this package the name List means this class, not the Kotlin collection, so
 * AlertListingResponse's MutableList<List> holds these objects.
 */
package com.lanmenia.app.ui.notifications.added_notifications.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so the no-argument constructor gives an instance that Gson and
 * createFromParcel can fill field by field.
 */
class List() : Parcelable {

    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("type_id")
    var typeId: String = ""

    @Expose
    @SerializedName("groupname")
    var groupname: String = ""

    @Expose
    @SerializedName("alert_type")
    var alertType: String = ""

    @Expose
    @SerializedName("modified")
    var modified: String? = ""

    @Expose
    @SerializedName("days")
    var days: MutableList<String> = mutableListOf()

    @Expose
    @SerializedName("phone")
    var phone: Boolean = false

    @Expose
    @SerializedName("phone_to")
    var phoneTo: String = ""

    @Expose
    @SerializedName("email")
    var email: Boolean = false

    @Expose
    @SerializedName("email_to")
    var emailTo: String = ""

    @Expose
    @SerializedName("additional_emails")
    var additionalEmails: MutableList<String> = mutableListOf()

    @Expose
    @SerializedName("additional_phones")
    var additionalPhones: MutableList<String> = mutableListOf()

    @Expose
    @SerializedName("all_cars")
    var allCars: Boolean = false

    /**
     * Backticks let the Kotlin keyword serve as the property name for the JSON key private. The
     * object property below is handled the same way.
     */
    @Expose
    @SerializedName("private")
    var `private`: Boolean = false

    @Expose
    @SerializedName("msg")
    var msg: String = ""

    @Expose
    @SerializedName("speed")
    var speed: String = ""

    /**
     * Nullable Int; the read side casts to Int?, so a null duration survives unparcel.
     */
    @Expose
    @SerializedName("duration")
    var duration: Int? = 0

    @Expose
    @SerializedName("hours")
    var hours: Hours = Hours()

    @Expose
    @SerializedName("cars")
    var cars: MutableList<String> = mutableListOf()

    @Expose
    @SerializedName("cars_groups")
    var carsGroups: MutableList<String> = mutableListOf()

    @Expose
    @SerializedName("groupname_translated")
    var groupnameTranslated: String = ""

    @Expose
    @SerializedName("event_type")
    var eventType: String = ""

    @Expose
    @SerializedName("object")
    var `object`: String = ""

    @Expose
    @SerializedName("object_visit")
    var objectVisit: Boolean = false

    @Expose
    @SerializedName("object_leave")
    var objectLeave: Boolean = false

    @Expose
    @SerializedName("show_popup_mobile")
    var showPopup: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes 26 values in exactly the order createFromParcel reads them. A new property must be
     * added at the same position in both places; otherwise every later read takes its neighbour's
     * value or fails its cast.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(typeId)
        dest.writeValue(groupname)
        dest.writeValue(alertType)
        dest.writeValue(modified)
        // writeList stores the size followed by each element as a tagged value, so ["1","2"]
        // becomes a count of 2 and then two strings.
        dest.writeList(days)
        dest.writeValue(phone)
        dest.writeValue(phoneTo)
        dest.writeValue(email)
        dest.writeValue(emailTo)
        dest.writeList(additionalEmails)
        dest.writeList(additionalPhones)
        dest.writeValue(allCars)
        dest.writeValue(`private`)
        dest.writeValue(msg)
        dest.writeValue(speed)
        dest.writeValue(duration)
        // The nested Hours goes through writeValue, which records its class name before its own
        // writeToParcel output. The read side therefore needs a class loader that can find Hours.
        dest.writeValue(hours)
        dest.writeList(cars)
        dest.writeList(carsGroups)
        dest.writeValue(groupnameTranslated)
        dest.writeValue(eventType)
        dest.writeValue(`object`)
        dest.writeValue(objectVisit)
        dest.writeValue(objectLeave)
        dest.writeValue(showPopup)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<List> = object : Parcelable.Creator<List> {
            override fun createFromParcel(`in`: Parcel): List {
                return List().apply {
                    // A non-null cast on readValue requires that the written value was not null.
                    // Only modified and duration are read as nullable.
                    id = `in`.readValue(Int::class.java.classLoader) as Int
                    typeId = `in`.readValue(String::class.java.classLoader) as String
                    groupname = `in`.readValue(String::class.java.classLoader) as String
                    alertType = `in`.readValue(String::class.java.classLoader) as String
                    modified = `in`.readValue(String::class.java.classLoader) as String?
                    `in`.readList(days, String::class.java.classLoader)
                    phone = `in`.readValue(Boolean::class.java.classLoader) as Boolean
                    phoneTo = `in`.readValue(String::class.java.classLoader) as String
                    email = `in`.readValue(Boolean::class.java.classLoader) as Boolean
                    emailTo = `in`.readValue(String::class.java.classLoader) as String
                    `in`.readList(additionalEmails, String::class.java.classLoader)
                    `in`.readList(additionalPhones, String::class.java.classLoader)
                    allCars = `in`.readValue(Boolean::class.java.classLoader) as Boolean
                    `private` = `in`.readValue(Boolean::class.java.classLoader) as Boolean
                    msg = `in`.readValue(String::class.java.classLoader) as String
                    speed = `in`.readValue(String::class.java.classLoader) as String
                    // Casting to Int? keeps a null duration as null here.
                    duration = `in`.readValue(Int::class.java.classLoader) as Int?
                    hours = `in`.readValue(Hours::class.java.classLoader) as Hours
                    `in`.readList(cars, String::class.java.classLoader)
                    `in`.readList(carsGroups, String::class.java.classLoader)
                    groupnameTranslated = `in`.readValue(String::class.java.classLoader) as String
                    eventType = `in`.readValue(String::class.java.classLoader) as String
                    `object` = `in`.readValue(String::class.java.classLoader) as String
                    objectVisit = `in`.readValue(Boolean::class.java.classLoader) as Boolean
                    objectLeave = `in`.readValue(Boolean::class.java.classLoader) as Boolean
                    // This is the last of the 26 reads and matches the final write of showPopup.
                    showPopup = `in`.readValue(Boolean::class.java.classLoader) as Boolean
                }
            }

            override fun newArray(size: Int): Array<List?> {
                return arrayOfNulls(size)
            }
        }
    }
}
