package com.lanmenia.app.ui.maintenance.maintenance_add.model

import java.io.Serializable

/** A file already attached to a maintenance entry, as the server lists it. */
data class Attachment(val id: String, val title: String) : Serializable
