/*
 * Holds a record's entries as Gson reads them and flattens them, through toMap, into an ordered
 * string map keyed by entry name. A single value is converted by its runtime type, while a list is
 * sent by its first element to addArray for strings or addAttachments for JSON objects. An entry
 * with a null key is skipped, and a later entry with the same key overwrites an earlier one. The
 * formatters are per instance and transient, so they stay out of Gson and Java serialization.
 */
package com.lanmenia.app.ui.maintenance.maintenance_add.model

import android.net.Uri
import com.google.gson.internal.LinkedTreeMap
import com.lanmenia.app.network.api.model.RetrofitError

import java.io.Serializable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale

import unnamed.AppLog
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MaintenanceData : RetrofitError(), Serializable {

    @Expose
    @SerializedName("data")
    var data: List<Data> = listOf()

    /**
     * Only these keys get date reformatting; a date string under any other key passes through in
     * whatever form it arrived.
     */
    @Transient
    private val dateKeys = listOf("startDate", "endDate", "remindDate", "calcFromServiceDate")

    /**
     * Both formats use the default locale; appFormat adds a time of day, so a parsed dd.MM.yyyy
     * day comes out as yyyy-MM-dd 00:00:00.
     */
    @Transient
    private val apiFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    @Transient
    private val appFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /**
     * Writes indexed entries from 1, as the form's copies are keyed, for example key "tags" with
     * ["a","b"] gives tags[1]=a, tags[2]=b, tags_clones=2; an empty list writes nothing.
     */
    private fun addArray(key: String, map: LinkedHashMap<String, String>, data: List<String>) {
        if (data.isNotEmpty()) {
            var i = 1
            data.forEach {
                map["$key[$i]"] = it

                i++
            }

            map["${key}_clones"] = "${data.size}"
        }
    }

    private fun addAttachments(
        key: String,
        map: LinkedHashMap<String, String>,
        data: List<LinkedTreeMap<String, Any?>>
    ) {

        AppLog.log("trying adding attachments for key $key")

        // Only the first map is checked for id and title; if it lacks either, no attachment keys
        // are written at all. The list must be non-empty, which toMap ensures before calling.
        val map0 = data[0]

        if (!map0.containsKey("id") || !map0.containsKey("title")) {
            return
        }
        // Gson reads JSON numbers as Double, so an id of 42.0 becomes "42"; a missing id gives "0"
        // and a missing title an empty name.
        val attachments = data.map {
            Attachment(
                id = "${(it["id"] as Double? ?: 0.0).toInt()}",
                title = it["title"] as String? ?: ""
            )
        }

        if (attachments.isNotEmpty()) {

            val aux1 = StringBuilder()

            val aux2 = StringBuilder()

            // Names and ids are joined in the same order, so positions in both lists match; names
            // are encoded as the file field stores its lists, so a comma stays in its name.
            attachments.forEachIndexed { i, attachment ->

                if (aux1.isNotBlank()) {
                    aux1.append(",")
                }

                aux1.append(Uri.encode(attachment.title))

                if (aux2.isNotBlank()) {
                    aux2.append(",")
                }

                aux2.append(attachment.id)
            }

            // For key "files" with ids 7 and 9 titled "a b" and "c", this writes
            // files_existing_names=a%20b,c and files_existing_ids=7,9.
            map["${key}_existing_names"] = aux1.toString()

            map["${key}_existing_ids"] = aux2.toString()
        }
    }

    /**
     * Throws ParseException when src does not parse as dd.MM.yyyy, and that exception propagates
     * out of toMap.
     */
    private fun reformatDate(src: String): String {

        val date = apiFormat.parse(src)

        return appFormat.format(date!!.time)
    }

    @Suppress("UNCHECKED_CAST")
    fun toMap(): LinkedHashMap<String, String> {

        val map = LinkedHashMap<String, String>()

        // US symbols keep a dot separator whatever the device locale; "#.##" drops trailing zeros,
        // so 12.0 gives "12" and 3.456 gives "3.46".
        val format = DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US))

        data.forEach {

            val key = it.key

            if (key != null) {

                val value = it.value

                if (value != null) {

                    if (value is String) {

                        if (dateKeys.contains(key)) {

                            map[key] = reformatDate(value)

                        } else {

                            map[key] = value
                        }

                    } else if (value is Boolean) {

                        map[key] = if (value) "1" else "0"

                    } else if (value is Double) {

                        map[key] = format.format(value)
                    }
                }

                val values = it.values

                // The first element decides the handling, and the whole list is then cast to that
                // type, so a list mixing strings with other types throws ClassCastException.
                if (values != null && values.isNotEmpty()) {

                    val first = values[0]

                    if (first is String) {

                        addArray(key, map, values.map { it as String })

                    } else if (first is LinkedTreeMap<*, *>) {

                        addAttachments(
                            key,
                            map,
                            values.map { it as LinkedTreeMap<String, Any?> }
                        )
                    }
                }
            }
        }

        return map
    }
}
