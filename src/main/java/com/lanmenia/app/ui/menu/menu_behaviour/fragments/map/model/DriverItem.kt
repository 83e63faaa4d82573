/*
 * Wraps one ContactRealm driver and the current search phrase as a list row. Its item id is
 * ID_PREFIX plus the driver id. getViewHolder inflates the row binding into a
 * DriverItemViewHolder, and update(holder) pushes the driver into that holder. The holder shows
 * the name's initials in the bubble and the name with the first match of the phrase highlighted. A
 * click on the row sends the driver id, which update stores in the row's tag, to the click
 * listener.
 */
package com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.model

import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.search.search_container.custom.AutoResizeTextView

import unnamed.BaseListItem
import unnamed.ContactRealm
import androidx.core.content.ContextCompat
import unnamed.OnItemClickListener
import unnamed.RowDriverItemBinding
import unnamed.StringMatcher

class DriverItem(val driver: ContactRealm, val searchPhrase: String) : BaseListItem(R.layout.row_driver_item, ID_PREFIX + driver.id) {
    companion object {
        /**
         * Put in front of driver.id to build the item id passed to BaseListItem.
         */
        val ID_PREFIX = "DRIVER_ITEM_"
    }

    class DriverItemViewHolder(val binding: RowDriverItemBinding, baseItemClickListener: OnItemClickListener) : RecyclerView.ViewHolder(binding.root) {
        val tvBubble: AutoResizeTextView = binding.tvBubbleText
        val tvName: TextView = binding.tvFirstLine
        val rlContactMain: RelativeLayout = binding.rlContactMain

        init {
            rlContactMain.setOnClickListener {
                val tag = it.tag
                // The listener is only called when the tag is a String, so a row whose tag update
                // has not set, or set to a non-String id, ignores clicks.
                if (tag is String)
                    baseItemClickListener.onItemClick(tag)
            }
        }

        /**
         * Splits on single spaces, skips the blank pieces that doubled spaces leave, and keeps
         * each piece's first character with no case change or count limit, e.g. "Ana  Maria Lopez"
         * gives "AML".
         */
        private fun determineInitials(fullName: String): String {
            val bldr = StringBuilder()
            val components = fullName.split(" ")
            if (components.isEmpty())
                return bldr.toString()
            components.forEach {
                if (it.isBlank())
                    return@forEach
                bldr.append(it[0])
            }
            return bldr.toString()
        }

        /**
         * Matching runs on the StringMatcher-normalized, lowercased texts, but the span is set on
         * the original text at the same indices, so the highlight lines up only while
         * normalization keeps character positions; for example, "John Smith" with "smi" gives
         * start 5, end 8, highlighting "Smi".
         */
        fun formatLine(text: String, phrase: String): SpannableString {
            val normalizedText = StringMatcher.normalize(text)
            val normalizedPhrase = StringMatcher.normalize(phrase)

            val spannable = SpannableString(text)

            if (normalizedText.contains(other = normalizedPhrase, ignoreCase = true)) {
                val lowerText = normalizedText.lowercase()
                val lowerPhrase = normalizedPhrase.lowercase()
                val startIndex = lowerText.indexOf(lowerPhrase)
                val endIndex = startIndex + normalizedPhrase.length

                // Keeps the span inside the original text when the normalized form is longer; an
                // empty phrase matches at 0 and gives a zero-length span.
                if (startIndex >= 0 && endIndex <= text.length) {
                    spannable.setSpan(
                        BackgroundColorSpan(
                            ContextCompat.getColor(
                                /* context = */ itemView.context,
                                /* id = */ R.color.search_green,
                            )
                        ),
                        /* start = */ startIndex,
                        /* end = */ endIndex,
                        /* flags = */ Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                }
            }
            return spannable
        }

        fun update(driver: ContactRealm, searchPhrase: String) {
            // driver.name must be non-null here, since !! throws otherwise.
            tvBubble.text = determineInitials(driver.name!!)
            tvName.text = formatLine(driver.name!!, searchPhrase)
            rlContactMain.tag = driver.id
        }

    }

    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, onItemClickListener: OnItemClickListener): RecyclerView.ViewHolder = DriverItemViewHolder(
        binding = RowDriverItemBinding.inflate(
            LayoutInflater.from(App.instance.applicationContext),
            parent,
            false
        ),
        baseItemClickListener = onItemClickListener,
    )

    /**
     * Joins name, surname, id and phrase, so a new search phrase alone yields a different string;
     * a null name appears as "null".
     */
    override fun stringRepresentation() = driver.name + driver.surname + driver.id + searchPhrase

    override fun update(holder: RecyclerView.ViewHolder) {
        // Holders of any other type are left untouched.
        if (holder is DriverItemViewHolder)
            holder.update(driver, searchPhrase)
    }

}
