/*
 * Shows a checkable list of territory object groups in a RecyclerView, each row with a name, an
 * optional color swatch and a checkbox. setItems must run before any row binds, because it sets
 * the lateinit click listener that onBindViewHolder passes to each holder. A checkbox tap does not
 * change selection here. It reports the wanted state to the listener, and the caller sends it back
 * through updateItem or updateAllSelected, which change the group objects and refresh the affected
 * rows.
 */
package com.lanmenia.app.ui.map_territory

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import unnamed.MapTerritoriesObjectsRowBinding

class TerritoriesObjectsAdapter() :
    RecyclerView.Adapter<TerritoriesObjectsAdapter.ViewHolder>() {

    private lateinit var itemClickListener: OnItemClickListener

    private var items: MutableList<MapTerritoryVM.TerritoryObjectGroup> = mutableListOf()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items[position].let { item -> holder.bind(item, itemClickListener) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MapTerritoriesObjectsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(
        items: MutableList<MapTerritoryVM.TerritoryObjectGroup>,
        itemClickListener: OnItemClickListener,
    ) {
        // Keeps a reference to the caller's list, so selection flags changed here are seen by the
        // caller too.
        this.items = items
        this.itemClickListener = itemClickListener
        notifyDataSetChanged()
    }

    fun updateAllSelected(isChecked: Boolean) {
        this.items.forEach { it.selected = isChecked }
        notifyItemRangeChanged(0, items.size)
    }

    fun updateItem(item: MapTerritoryVM.TerritoryObjectGroup) {
        // Rows are matched by group id, not by object identity; if no id matches, index is -1 and
        // the next line throws.
        val index = items.indexOfFirst { it.item.id == item.item.id }
        items[index].selected = item.selected
        notifyItemChanged(index)
    }

    interface OnItemClickListener {
        fun onItemClick(isChecked: Boolean, item: MapTerritoryVM.TerritoryObjectGroup)
    }

    class ViewHolder(
        val binding: MapTerritoriesObjectsRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MapTerritoryVM.TerritoryObjectGroup, clickListener: OnItemClickListener) {
            binding.nameText.text = item.item.name
            // The stored color has no leading '#', so one is added first, e.g. "1087D2" becomes
            // "#1087D2". A value that cannot be parsed is only logged, and a recycled row keeps
            // its previous background.
            item.item.color?.let {
                binding.colorIndicator.visibility = View.VISIBLE
                try {
                    binding.colorIndicator.setBackgroundColor(
                        Color.parseColor(
                            "#${it}"
                        )
                    )
                } catch (e: Exception) {
                    Log.d("TerritoriesObjectsAdapter", "bind: name:${item.item.name} ${e.message}")
                }
            } ?: run {
                binding.colorIndicator.visibility = View.GONE
            }
            binding.checkBox.isChecked = item.selected
            binding.checkBox.setOnClickListener {
                // Sends the opposite of the current flag as the requested state and leaves
                // item.selected unchanged until the caller updates it.
                clickListener.onItemClick(!item.selected, item)
            }
        }
    }
}
