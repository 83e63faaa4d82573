/*
 * Lazy view binding for RecyclerView view holders: bindView pairs an id with a finder that
 * searches the holder's itemView, and required wraps that finder in a LazyProperty.
 */
package com.lanmenia.app.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import unnamed.LazyProperty

fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> {
    return required(id, getViewFinder(this))
}

fun getViewFinder(holder: RecyclerView.ViewHolder): (RecyclerView.ViewHolder, Int) -> View? {
    return { viewHolder: RecyclerView.ViewHolder, id: Int -> viewHolder.itemView.findViewById(id) }
}

/**
 * A lookup that returns null throws IllegalStateException naming the id and the property.
 */
fun <V : View, T : Any> required(id: Int, finder: T.(Int) -> View?): LazyProperty<T, V> {
    return LazyProperty { t: T, desc ->
        finder.`invoke`(t, id) as V?
                ?: throwViewNotFound(id, desc)

    }
}

private fun throwViewNotFound(id: Int, desc: KProperty<*>): Nothing {
    return throw IllegalStateException("View ID ${id} for '${desc.name}' not found.")
}
