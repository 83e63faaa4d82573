/*
 * Shows a tree of car groups in a RecyclerView, where each expanded row holds its own nested
 * RecyclerView driven by a new adapter of this same class for that row's children. Rows with cars
 * get a three-state checkbox and an expand toggle, while rows without cars are greyed out and
 * inert. Every nested adapter shares fullCarGroupItemList and the click listener, and copies
 * notifyTopLevelChange, so a click at any depth reports the index of the item's root group in that
 * one top-level list.
 */
package com.lanmenia.app.ui.map_car_filter.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import unnamed.CheckBoxStyler
import unnamed.GroupCollapser
import unnamed.ItemCarGroupParentBinding
import unnamed.GroupItem

class CarGroupParentAdapter(
    private var parentList: List<GroupItem>,
    private var fullCarGroupItemList: List<GroupItem>,
    private val itemClickListener: (item: GroupItem) -> Unit,
) : RecyclerView.Adapter<CarGroupParentAdapter.ViewHolder>() {

    /**
     * Nested adapters copy this value when they are built during binding, so it must be set before
     * rows bind; setting it again later reaches only adapters built after that.
     */
    var notifyTopLevelChange: (index: Int) -> Unit = {}
    class ViewHolder(val binding: ItemCarGroupParentBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Both lists are set to the same list, and nothing here notifies the RecyclerView, so the
     * caller must trigger the refresh.
     */
    fun updateItems(updatedItems: List<GroupItem>) {
        parentList = updatedItems
        fullCarGroupItemList = updatedItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCarGroupParentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = parentList.size

    /**
     * INVISIBLE rather than GONE keeps the button's space, so rows without children stay aligned;
     * collapsed rows show the down icon and expanded rows the up icon.
     */
    private fun updateToggleIcon(expanded: Boolean, button: ImageButton, hasChildren: Boolean) {
        if (!hasChildren) {
            button.visibility = View.INVISIBLE
            return
        }
        button.visibility = View.VISIBLE
        button.setImageResource(
            if (!expanded) R.drawable.ic_car_dialog_down else R.drawable.ic_car_dialog_up
        )
    }

    /**
     * indexOf compares by equals and returns -1 when the root group is absent, and that -1 goes
     * straight to notifyTopLevelChange.
     */
    private fun findParentIndex(item: GroupItem): Int {
        val root = item.rootGroup
        return fullCarGroupItemList.indexOf(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = parentList[position]

        holder.binding.tvGroupName.text = item.name
        holder.binding.tvGroupCars.text = item.carCount.toString()

        item.carCount
        when {
            // Only rows with a positive car count are interactive; zero or negative counts fall to
            // the else branch.
            item.carCount > 0 -> {
                holder.binding.cbCheck.apply {
                    isEnabled = true
                    TextViewCompat.setTextAppearance(
                        holder.binding.tvGroupName,
                        R.style.Text_Primary_14
                    )
                    TextViewCompat.setTextAppearance(
                        holder.binding.tvGroupCars,
                        R.style.Text_Primary_14
                    )
                }

                holder.binding.cbCheck.setCheckedState(item.selectedState)
                CheckBoxStyler.applyColors(holder.binding.cbCheck, holder.itemView.context)
                updateToggleIcon(
                    item.isExpanded,
                    holder.binding.ivToogleButton,
                    !item.children.isNullOrEmpty()
                )

                // By the time this runs the click has already toggled isChecked. A checked box
                // maps to 1, and an unchecked box becomes 2 when hasCheckedChildren is true,
                // otherwise 0, with the box rewritten to match. The new state is stored before
                // propagateCheckedState runs, then the listener and the top-level callback fire,
                // in that order.
                holder.binding.cbCheck.setOnClickListener {
                    // 1 = checked, 2 = partially checked, 0 = unchecked
                    val newState = when {
                        (holder.binding.cbCheck.isChecked) -> 1
                        (item.hasCheckedChildren()) -> {
                            holder.binding.cbCheck.setCheckedState(2)
                            2
                        }

                        else -> {
                            holder.binding.cbCheck.setCheckedState(0)
                            0
                        }
                    }
                    item.selectedState = newState
                    item.propagateCheckedState()
                    itemClickListener(item)

                    val parentIndex = findParentIndex(item)
                    notifyTopLevelChange(parentIndex)
                }

                when {
                    item.isExpanded -> {
                        // Each bind creates a new layout manager and a new child adapter, and
                        // nulling itemAnimator turns off change animations inside the nested list.
                        holder.binding.rvSubGroups.apply {
                            itemAnimator = null
                            visibility = View.VISIBLE
                            layoutManager = LinearLayoutManager(holder.itemView.context)
                        }

                        val subItems = item.children
                        if (!subItems.isNullOrEmpty()) {
                            // The children are copied with toList, and the child shares the full
                            // list and the listener, so clicks deep in the tree resolve their root
                            // in the same top-level list.
                            holder.binding.rvSubGroups.adapter =
                                CarGroupParentAdapter(
                                    subItems.toList(),
                                    fullCarGroupItemList,
                                    itemClickListener
                                ).apply {
                                    notifyTopLevelChange = this@CarGroupParentAdapter.notifyTopLevelChange
                                }
                        } else {
                            // An expanded row without children hides and detaches its nested list,
                            // just as a collapsed row does.
                            holder.binding.rvSubGroups.visibility = View.GONE
                            holder.binding.rvSubGroups.adapter = null
                        }
                    }

                    else -> {
                        holder.binding.rvSubGroups.visibility = View.GONE
                        holder.binding.rvSubGroups.adapter = null
                    }
                }

                // The row is rebound through notifyItemChanged, which builds or drops the nested
                // adapter above; collapsing first runs GroupCollapser.collapseRecursively on the
                // item. The position used is the one captured at this bind.
                holder.binding.ivToogleButton.setOnClickListener {
                    item.isExpanded = !item.isExpanded
                    if (!item.isExpanded) {
                        GroupCollapser.collapseRecursively(item)
                    }
                    notifyItemChanged(position)
                }
            }
            else -> {
                // A row with no cars is forced to state 0 only in the view, and item.selectedState
                // is left as it was; the nested list is dropped and the toggle hidden.
                holder.binding.cbCheck.apply {
                    buttonTintList = ColorStateList.valueOf(
                        holder.itemView.context.getColor(R.color.grey_3)
                    )
                    isEnabled = false
                    setCheckedState(0)
                    TextViewCompat.setTextAppearance(
                        holder.binding.tvGroupName,
                        R.style.Text_Tertiary_14
                    )
                    TextViewCompat.setTextAppearance(
                        holder.binding.tvGroupCars,
                        R.style.Text_Tertiary_14
                    )
                }
                holder.binding.rvSubGroups.adapter = null
                holder.binding.rvSubGroups.visibility = View.GONE
                updateToggleIcon(
                    false,
                    holder.binding.ivToogleButton,
                    false
                )
            }
        }
    }
}
