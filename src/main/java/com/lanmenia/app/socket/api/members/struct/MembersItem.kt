/*
 * Holds one member record decoded from JSON tagged with type 1732, the struct that
 * MembersItemSelect also names. The string path parses the JSON into Payload with Moshi, rejects
 * any other "_t" value and passes the Payload to the copying overload, which sets every property.
 * The Payload constructor goes straight to that copy with no type check.
 */
package com.lanmenia.app.socket.api.members.struct

import com.lanmenia.app.socket.api.base.Struct
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

class MembersItem : Struct {
    override val structName: String = "Messaging\\Conversations\\Members__Item"
    override val structType: Int = 1732
    
    var id: Int = 0
    /**
     * Unset after the no-argument constructor, so reading it before any inflate call throws.
     */
    lateinit var title: String
    var userId: Int? = null
    var carId: Int? = null
    var carAccountUserId: Int? = null
    var avatarIcon: String? = null
    var avatarColor: String? = null
    var phone: String? = null
    var phoneVerified: Boolean = false
    var isOnline: Boolean = false
    var isOnlineUpdatedAt: String? = null



    override fun inflate(json: String) {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        // A JSON null literal makes fromJson return null, and this then throws.
        val response = moshi.adapter(Payload::class.java).fromJson(json)!!
        if (response.type != structType) {
            throw Exception("Unexpected type: ${response.type}")
        }
        inflate(response)
    }


    constructor(): super() {}

    constructor(payload: Payload): this() {
        inflate(payload)
    }

    constructor(json: String): this() {
        inflate(json)
    }


    fun inflate(response: Payload) {
        this.id = response.id
        this.title = response.title
        this.userId = response.userId
        this.carId = response.carId
        this.carAccountUserId = response.carAccountUserId
        this.avatarIcon = response.avatarIcon
        this.avatarColor = response.avatarColor
        this.phone = response.phone
        // Payload allows null here, and null becomes false, so a null value and an explicit false
        // end up the same.
        this.phoneVerified = response.phoneVerified ?: false
        this.isOnline = response.isOnline
        this.isOnlineUpdatedAt = response.isOnlineUpdatedAt
    }


    /**
     * The non-null properties (type, id, title, isOnline) must be present in the JSON, while the
     * nullable ones accept null.
     */
    @JsonClass(generateAdapter = true)
    data class Payload(
        @Json(name = "_t")
        val type: Int,
        val id: Int,
        val title: String,
        val userId: Int?,
        val carId: Int?,
        val carAccountUserId: Int?,
        val avatarIcon: String?,
        val avatarColor: String?,
        val phone: String?,
        val phoneVerified: Boolean?,
        val isOnline: Boolean,
        val isOnlineUpdatedAt: String?
    ) {}


}
