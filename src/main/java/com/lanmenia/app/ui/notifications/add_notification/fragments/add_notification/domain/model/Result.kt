/*
 * Describes one input field of the alert form as Gson reads it: its key, type, title, validation
 * text, whether it is required or multiple, its choices and a Style for spacing. It can be
 * parcelled with options nested as a list of Option and style nested as a Parcelable value, which
 * lets it travel inside AlertFieldsResponse.
 */
package com.lanmenia.app.ui.notifications.add_notification.fragments.add_notification.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Result : Parcelable {

    @Expose
    @SerializedName("multiple")
    var multiple: Boolean = false

    @Expose
    @SerializedName("required")
    var required: Boolean = false

    @Expose
    @SerializedName("type")
    var type: String = ""

    @Expose
    @SerializedName("title")
    var title: String = ""

    @Expose
    @SerializedName("validate")
    var validate: String = ""

    @Expose
    @SerializedName("options")
    var options: List<Option> = ArrayList()

    @Expose
    @SerializedName("field_key")
    var fieldKey: String = ""

    @Expose
    @SerializedName("style")
    var style = Style()


    override fun describeContents() = 0

    /**
     * The write order differs from the declaration order, and createFromParcel reads in exactly
     * this order: type, title, required, validate, options, fieldKey, style, multiple.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(type)
        dest.writeValue(title)
        dest.writeValue(required)
        dest.writeValue(validate)
        dest.writeList(options)
        dest.writeValue(fieldKey)
        // writeValue stores style as a Parcelable, so reading it back needs a class loader that
        // can find Style.
        dest.writeValue(style)
        dest.writeValue(multiple)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {
            override fun createFromParcel(`in`: Parcel): Result {
                return Result().apply {
                    type = `in`.readValue(String::class.java.classLoader) as String
                    title = `in`.readValue(String::class.java.classLoader) as String
                    required = `in`.readValue(Boolean::class.java.classLoader) as Boolean
                    validate = `in`.readValue(String::class.java.classLoader) as String
                    // readList appends to the ArrayList from the options initializer, so a rebuilt
                    // Result holds only the parcelled options.
                    `in`.readList(options, Option::class.java.classLoader)
                    fieldKey = `in`.readValue(String::class.java.classLoader) as String
                    style = `in`.readValue(Style::class.java.classLoader) as Style
                    multiple = `in`.readValue(Boolean::class.java.classLoader) as Boolean
                }
            }

            override fun newArray(size: Int): Array<Result?> {
                return arrayOfNulls(size)
            }
        }
    }
}
