/*
 * Holds a message item as a typed struct, filled either from a JSON string, which is parsed and
 * checked for the expected "_t" value, or straight from an already parsed Payload.
 */
package com.lanmenia.app.socket.api.messaging.messages.struct

import com.lanmenia.app.socket.api.base.Struct
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

class SendRe: Struct {
	override val structType: Int = 1740
	override val structName: String = "Messaging\\Messages__SendRe"

	var item: MessagesItem? = null

	@JsonClass(generateAdapter = true)
	data class Payload(
		@Json(name = "_t") val type: Int,
		val item: MessagesItem.Payload?
	)

	constructor() : super()

	constructor(json: String) : this() {
		inflate(json)
	}

	constructor(payload: Payload) : this() {
		inflate(payload)
	}

	public override fun inflate(json: String) {
		val payload: Payload = Moshi.Builder()
			.add(KotlinJsonAdapterFactory())
			.build()
			.adapter<Payload>(Payload::class.java)
			.fromJson(json)!!
		// Only the string path checks the type; a Payload passed to the constructor is not
		// checked.
		if(payload.type!=structType){
			throw Exception("Unexpected type: ${payload.type}")
		}

		inflate(payload)
	}

	fun inflate(payload: Payload) {

		// A null item leaves any current item unchanged.
		if(payload.item != null)
			item = MessagesItem(payload.item)
	}
}
