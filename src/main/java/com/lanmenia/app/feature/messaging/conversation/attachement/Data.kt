/*
 * Holds the list of ids returned in an image upload response.
 */
package com.lanmenia.app.feature.messaging.conversation.attachement

import com.google.gson.annotations.SerializedName

class Data(@SerializedName("ids") val ids: List<Int>)
