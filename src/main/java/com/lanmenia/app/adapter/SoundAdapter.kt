package com.lanmenia.app.adapter

import android.content.Context
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import sound.SoundItem

/**
 * The notification sounds as single-choice rows; the row of the selected uri is checked, and a
 * tapped row becomes the selection and plays its sound once.
 */
class SoundAdapter(private val context: Context, private var selected: Uri) :
    RecyclerView.Adapter<SoundAdapter.SoundHolder>() {

    private val items = mutableListOf<SoundItem>()
    private var ringtone: Ringtone? = null

    fun setItems(items: List<SoundItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun selectedSound(): Uri = selected

    fun stopPlayback() {
        ringtone?.stop()
        ringtone = null
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundHolder {
        val view = LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false)
        return SoundHolder(view as CheckedTextView)
    }

    override fun onBindViewHolder(holder: SoundHolder, position: Int) {
        val item = items[position]
        holder.row.text = item.title
        holder.row.isChecked = item.uri == selected
        holder.row.setOnClickListener { select(item) }
    }

    private fun select(item: SoundItem) {
        selected = item.uri
        notifyDataSetChanged()
        stopPlayback()
        ringtone = RingtoneManager.getRingtone(context, item.uri)?.also { it.play() }
    }

    class SoundHolder(val row: CheckedTextView) : RecyclerView.ViewHolder(row)
}
