/*
 * Shows car groups as an expandable two-level list of switches, where each parent row and child
 * row mirrors and edits the active flag of the CarGroup2 in carGroups with the same key. Rows are
 * filled through setData and the two view holders' bind methods, which read the stored state with
 * isGroupChecked and tag their views with the group key. Switch and row taps go through
 * setGroupChecked, which saves the change in the default Realm, reports it to CheckChangeListener
 * and cascades it. Unchecking a type 1 group clears its subgroups, and checking any other group
 * turns on its inactive parent. Rows changed by a cascade are found by index in parentList and
 * refreshed.
 */
package com.lanmenia.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter
import com.livegps.R
import com.lanmenia.app.localisation.Localisation
import com.lanmenia.app.ui.car.car_group_dialog.domain.model.CarGroupParent
import com.lanmenia.app.utils.bindView
import com.lanmenia.backend_api.generated.g.struct.CarGroup
import io.realm.Realm
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import model.CarGroup2

/**
 * The adapter starts with an empty parent list, so no rows appear until setData is called;
 * carGroups is the only source of switch state.
 */
class SettingsCarGroupAdapter(
    private val ctx: Context,
    private val carGroups: List<CarGroup2>,
    private val checkInterface: CheckChangeListener,
) : ExpandableRecyclerAdapter<CarGroupParent, CarGroup, SettingsCarGroupAdapter.ParentViewHolder, SettingsCarGroupAdapter.ChildViewHolder>(
    mutableListOf()
) {
    private val inflater: LayoutInflater = LayoutInflater.from(ctx)

    /**
     * Returns isActive of the first entry whose key matches, leaving through the forEach on that
     * first element; an unknown key yields false, so a row with no backing CarGroup2 shows
     * unchecked.
     */
    private fun isGroupChecked(key: String): Boolean {
        carGroups.filter { it.key == key }.forEach {
            return it.isActive
        }
        return false
    }

    /**
     * Every entry with a matching key is updated, saved and reported to the listener in one
     * transaction; with duplicate keys, active ends up holding the last one, and that entry drives
     * the cascades below. If no key matches, nothing is written, no cascade runs, and the empty
     * transaction is still committed. One Realm instance serves all transactions and is closed at
     * the end, also when return@let skips the parent step.
     */
    private fun setGroupChecked(key: String, checked: Boolean) {
        val r: Realm = Realm.getDefaultInstance()
        r.beginTransaction()
        var active: CarGroup2? = null
        carGroups.filter { it.key == key }.forEach {
            checkInterface.onCheckChanged(key, checked)
            active = it
            active!!.setActive(checked)
            r.insertOrUpdate(it)
        }
        r.commitTransaction()

        active?.let { changed ->
            // Unchecking a top-level group also unchecks its subgroups
            if (changed.type == 1) {
                if (!checked) {
                    // Collects the keys of the subgroups switched off here, so their child rows
                    // can be found and redrawn after the commit.
                    val toChecked: ArrayList<String?> = ArrayList()

                    r.beginTransaction()
                    carGroups
                        .filter { car ->
                            (car.parentKey as String?) == changed.key
                        }
                        .forEach {
                            checkInterface.onCheckChanged(changed.key ?: "", checked)
                            it.setActive(checked)
                            r.insertOrUpdate(it)
                            toChecked.add(it.key)
                        }
                    r.commitTransaction()

                    // Child rows are matched by the string form of their id; e.g. unchecking group
                    // "a" with subgroups "b" and "c" gives toChecked ["b", "c"] and refreshes each
                    // child row whose id prints as "b" or "c".
                    for (parentItemId: Int in parentList.indices) {
                        for (childItemId: Int in parentList[parentItemId].childList.indices) {
                            if (toChecked.contains(parentList[parentItemId].childList[childItemId].id.toString())) {
                                // The refresh is launched on the main dispatcher, so it runs after
                                // this call has returned and all writes are committed.
                                MainScope().launch { notifyChildChanged(parentItemId, childItemId) }
                            }
                        }
                    }
                }
            }
            // Checking a subgroup also checks its parent group when it is inactive
            if (changed.type == 1 || !checked) return@let
            // Only a group that is not type 1 and was just checked gets here; e.g. checking
            // subgroup "b" whose parentKey is "a", while "a" is inactive, activates "a" in a
            // separate transaction and redraws the parent row whose id is "a". An already active
            // parent is neither written nor reported.
            val parent = carGroups.firstOrNull { parent ->
                changed.parentKey == parent.key
            }
            parent?.let {
                if (!it.isActive) {
                    r.beginTransaction()
                    checkInterface.onCheckChanged(parent.key ?: "", checked)
                    parent.setActive(checked)
                    r.insertOrUpdate(parent)
                    r.commitTransaction()
                    val parentList = parentList

                    parentList.forEachIndexed { index, item ->
                        if (item.id == parent.key) {
                            MainScope().launch { notifyParentChanged(index) }
                        }
                    }
                }
            }
        }
        r.close()
    }

    /**
     * Queries every CarGroup2 stored in Realm, not just the adapter's carGroups, for one with
     * active false; the count is read before close because results cannot be used once the
     * instance is closed.
     */
    fun hasInactiveCarGroups(): Boolean {
        val realm = Realm.getDefaultInstance()
        val activeItems = realm.where(CarGroup2::class.java).equalTo("active", false).findAll()
        val result = activeItems.size > 0
        realm.close()
        return result
    }

    interface CheckChangeListener {
        fun onCheckChanged(key: String, checked: Boolean)
    }

    override fun onBindChildViewHolder(
        childViewHolder: ChildViewHolder,
        groupIndex: Int, childIndex: Int,
        child: CarGroup
    ) {
        childViewHolder.bind(child)
    }

    override fun onBindParentViewHolder(
        parentViewHolder: ParentViewHolder,
        groupIndex: Int,
        parent: CarGroupParent
    ) {
        parentViewHolder.bind(parent)
    }

    override fun onCreateChildViewHolder(
        childViewGroup: ViewGroup,
        viewType: Int
    ): SettingsCarGroupAdapter.ChildViewHolder {
        val view = inflater.inflate(R.layout.row_settings_car_child, childViewGroup, false)
        return ChildViewHolder(view)
    }

    override fun onCreateParentViewHolder(
        parentViewGroup: ViewGroup,
        viewType: Int
    ): SettingsCarGroupAdapter.ParentViewHolder {
        val view = inflater.inflate(R.layout.row_settings_car_parent, parentViewGroup, false)
        return ParentViewHolder(view)
    }

    inner class ParentViewHolder internal constructor(itemView: View) :
        com.lanmenia.app.adapter.ParentViewHolder<CarGroupParent, CarGroup>(
            itemView
        ) {
        val tvGroupName: TextView by bindView(R.id.tvGroupName)
        val tvGroupCars: TextView by bindView(R.id.tvGroupCars)
        val toggleSwitch: SwitchCompat by bindView(R.id.toggleSwitch)
        val ivToogleButton: ImageButton by bindView(R.id.ivToogleButton)
        val rlParentLayout: RelativeLayout by bindView(R.id.rlParentLayout)

        private fun onGroupCheckedChanged(button: CompoundButton, checked: Boolean) {
            setGroupChecked(button.tag as String, checked)
        }

        /**
         * The whole row acts as the switch: it inverts the switch and stores the new state under
         * the key tagged on the row.
         */
        private fun onRowClicked(v: View) {
            toggleSwitch.isChecked = !toggleSwitch.isChecked
            setGroupChecked(v.tag as String, toggleSwitch.isChecked)
        }

        private fun onExpandClicked(v: View){
            if (isExpanded) {
                collapseView()
            } else {
                expandView()
            }
        }

        /**
         * Gives the localised title for the ungrouped and favourites ids and an empty string for
         * any other id, so an overriding parent with another id shows no name.
         */
        private fun groupTitle(id: String?): String {
            return when (id) {
                com.lanmenia.app.ui.car.car_group_dialog.domain.model.CarGroup.UNGROUPED_ID -> {
                    Localisation.localise(R.string.ungrouped)
                }
                com.lanmenia.app.ui.car.car_group_dialog.domain.model.CarGroup.FAVS_ID -> {
                    Localisation.localise(R.string.favourite)
                }
                else -> {
                    ""
                }
            }
        }

        fun bind(parent: CarGroupParent) {
            (if (parent.subGroups.isEmpty()) View.GONE else View.VISIBLE).also {
                ivToogleButton.visibility = it
            }
            tvGroupName.text = (if (parent.overrideName()) {
                groupTitle(parent.id)
            } else {
                parent.name
            })

            // The singular word is used only when the count is exactly 1; 0, and 2 or more, take
            // the plural.
            tvGroupCars.text = (String.format(
                "%d %s",
                parent.totalCarCount(),
                Localisation.localise(
                    if (parent.totalCarCount() == 1) R.string.lowercased_vehicle
                    else R.string.lowercased_vehicles
                )
            ))

            // The tags carry the key that the click and check handlers pass to setGroupChecked.
            toggleSwitch.tag = parent.id
            rlParentLayout.tag = parent.id
            // The listener is detached while the stored state is applied, so that restoring a
            // recycled row's switch writes nothing to Realm; it is attached again afterwards for
            // user taps.
            toggleSwitch.setOnCheckedChangeListener(null)
            toggleSwitch.isChecked = isGroupChecked(parent.id)
            toggleSwitch.setOnCheckedChangeListener { p0, p1 -> onGroupCheckedChanged(p0, p1) }
        }

        init {
            toggleSwitch.setOnCheckedChangeListener { p0, p1 -> onGroupCheckedChanged(p0, p1) }

            rlParentLayout.setOnClickListener { onRowClicked(it) }

            ivToogleButton.setOnClickListener { onExpandClicked(it)}
        }

        /**
         * Returning false leaves row taps to the switch toggle, so only ivToogleButton expands or
         * collapses a group.
         */
        override fun shouldItemViewClickToggleExpansion(): Boolean {
            return false
        }
    }

    inner class ChildViewHolder internal constructor(itemView: View) :
        com.lanmenia.app.adapter.ChildViewHolder<CarGroup>(itemView) {
        val tvGroupName: TextView by bindView(R.id.tvGroupName)
        val tvGroupCars: TextView by bindView(R.id.tvGroupCars)
        val toggleSwitch: SwitchCompat by bindView(R.id.toggleSwitch)
        val rlParentLayout: RelativeLayout by bindView(R.id.rlParentLayout)

        private fun onGroupCheckedChanged(button: CompoundButton, checked: Boolean) {
            setGroupChecked(button.tag as String, checked)
        }

        private fun onRowClicked(v: View) {
            toggleSwitch.isChecked = !toggleSwitch.isChecked
            setGroupChecked(v.tag as String, toggleSwitch.isChecked)
        }

        fun bind(child: CarGroup) {
            tvGroupName.text = (child.name)
            tvGroupCars.text = (String.format(
                "%d %s",
                child.carCount,
                Localisation.localise(
                    if (child.carCount == 1) R.string.lowercased_vehicle
                    else R.string.lowercased_vehicles
                )
            ))

            // Child ids become strings here, which matches the string keys in carGroups and the
            // child refresh lookup in setGroupChecked.
            toggleSwitch.tag = child.id.toString()
            rlParentLayout.tag = child.id.toString()
            toggleSwitch.setOnCheckedChangeListener(null)
            toggleSwitch.isChecked = isGroupChecked(child.id.toString())
            toggleSwitch.setOnCheckedChangeListener { p0, p1 -> onGroupCheckedChanged(p0, p1) }
        }



        /**
         * The listener set here is replaced on every bind, once the stored switch state has been
         * restored.
         */
        init {
            toggleSwitch.setOnCheckedChangeListener { p0, p1 -> onGroupCheckedChanged(p0, p1) }

            rlParentLayout.setOnClickListener { onRowClicked(it) }
        }
    }

    /**
     * Replaces the whole parent list, then reports data.size positions inserted starting at 0, one
     * for each parent.
     */
    fun setData(data: List<CarGroupParent>) {
        setParentList(data, false)
        notifyItemRangeInserted(0, data.size)
    }
}
