/*
 * Models one alert entry, which Gson fills from JSON and which is also Parcelable so it can travel
 * in a Bundle or Intent. writeToParcel and CREATOR.createFromParcel must handle the same fields in
 * the same order, because readValue takes values back by position using the type tag that
 * writeValue stored. position() turns the nested Location into a map LatLng.
 */
package com.lanmenia.app.ui.car.car_detail.fragments.routes.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlin.jvm.JvmField
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Inside this package this name takes priority over kotlin.collections.List, which then needs its
 * full name.
 */
class List() : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<List> = object : Parcelable.Creator<List> {
            override fun createFromParcel(source: Parcel): List {
                val list = List()
                list.carId = source.readValue(String::class.java.classLoader) as String
                // writeValue stored the boxed Long, so the non-null cast holds.
                list.datetime = source.readValue(Long::class.java.classLoader) as Long
                list.type = source.readValue(String::class.java.classLoader) as String
                list.typename = source.readValue(String::class.java.classLoader) as String
                list.text = source.readValue(String::class.java.classLoader) as String
                // groupname is the only nullable field of this class, so its cast uses String? to
                // accept a null that writeValue stored.
                list.groupname = source.readValue(Any::class.java.classLoader) as String?
                list.typeId = source.readValue(String::class.java.classLoader) as String
                list.driverName = source.readValue(String::class.java.classLoader) as String
                // The Location class loader lets readValue reach Location.CREATOR for the nested
                // object.
                list.location = source.readValue(Location::class.java.classLoader) as Location
                return list
            }

            override fun newArray(size: Int): Array<List?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * This stays 0 when the JSON has no datetime key.
     */
    @Expose
    @SerializedName("datetime")
    var datetime = 0L

    @Expose
    @SerializedName("id")
    var id: String = ""

    @Expose
    @SerializedName("car_number")
    var carNumber: String = ""

    @Expose
    @SerializedName("car_id")
    var carId: String = ""

    @Expose
    @SerializedName("type")
    var type: String = ""

    @Expose
    @SerializedName("typename")
    var typename: String = ""

    @Expose
    @SerializedName("text")
    var text: String = ""

    @Expose
    @SerializedName("groupname")
    var groupname: String? = ""

    @Expose
    @SerializedName("type_id")
    var typeId: String = ""

    /**
     * The JSON key full_name maps to this field.
     */
    @Expose
    @SerializedName("full_name")
    var driverName: String = ""

    @Expose
    @SerializedName("location")
    var location: Location = Location()

    /**
     * An entry without a location key keeps the default Location, which gives LatLng(0.0, 0.0).
     */
    fun position(): LatLng {
        return LatLng(location.lat, location.lng)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match the reads in createFromParcel. A new field needs the same position
     * in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(carId)
        dest.writeValue(datetime)
        dest.writeValue(type)
        dest.writeValue(typename)
        dest.writeValue(text)
        dest.writeValue(groupname)
        dest.writeValue(typeId)
        dest.writeValue(driverName)
        dest.writeValue(location)
    }
}
