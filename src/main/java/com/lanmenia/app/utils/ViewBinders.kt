package com.lanmenia.app.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A view of the holder's row, looked up by id on first use.
 */
fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): Lazy<V> = lazy { itemView.findViewById<V>(id) }
