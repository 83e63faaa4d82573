/*
 * Drives an expandable, checkable list of car groups, where each top-level CarGroupParent row can
 * hold CarGroup sub-group rows. Both holder types read their checkbox state from one shared map of
 * string id to Boolean, treating a missing id as checked. They write clicks back through
 * updateCheckState, which also copies a parent's value onto its sub-groups. setData keeps the
 * caller's own map object, so later clicks change that map directly.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import com.livegps.R
import com.lanmenia.app.ui.car.car_group_dialog.domain.model.CarGroupParent
import com.lanmenia.app.utils.bindView
import com.lanmenia.backend_api.generated.g.struct.CarGroup

class CarGroupAdapter(ctx: Context) : ExpandableAdapterBase<CarGroupParent, CarGroup>(mutableListOf()) {

    /**
     * Keyed by group id as a string, with child ids going through toString(). setData replaces it
     * with the caller's own map.
     */
    private var checkedStates = hashMapOf<String, Boolean>()
    val context = ctx
    private val layoutInflater = LayoutInflater.from(ctx)

    /**
     * Returns true unless some entry is false, so an empty map counts as all checked; for example
     * {"a": true, "b": false} gives false. Ids never written are not looked at, even though rows
     * show them as checked.
     */
    fun allChecked(): Boolean {
        return if (checkedStates.entries.size > 0) {
            checkedStates.entries.forEach {
                if (it.value == false) {
                    return false
                }
            }
            true
        } else true
    }

    fun bindChild(childViewHolder: ChildViewHolder, groupPosition: Int, childPosition: Int, child: CarGroup) {
        childViewHolder.bind(child)
    }

    fun bindParent(parentViewHolder: ParentViewHolder, groupPosition: Int, parent: CarGroupParent) {
        parentViewHolder.bind(parent)
    }

    override fun onCreateChildViewHolder(childViewGroup: ViewGroup, viewType: Int): ChildViewHolder {
        val view = layoutInflater.inflate(R.layout.row_car_group_empty, childViewGroup, false)
        return ChildViewHolder(view)
    }

    override fun onCreateParentViewHolder(parentViewGroup: ViewGroup, viewType: Int): ParentViewHolder {
        val view = layoutInflater.inflate(R.layout.row_car_group_parent, parentViewGroup, false)
        return ParentViewHolder(view)
    }

    fun putCheckState(id: String, value: Boolean) {
        checkedStates[id] = value
    }

    /**
     * The map is stored by reference, not copied, and the full refresh redraws every row from it.
     */
    fun setData(dataList: List<CarGroupParent>, checkMap: HashMap<String, Boolean>) {
        checkedStates = checkMap
        this.setGroups(dataList, false)
        notifyDataSetChanged()
    }

    /**
     * Writes the value for id; if id belongs to a top-level group, it also writes that value for
     * each of the group's sub-groups and refreshes those child rows. A child id matches no group,
     * so only its own entry changes and the parent's entry is left as it was. Only the first group
     * with a matching id is used.
     */
    fun updateCheckState(id: String, value: Boolean) {
        SocketLogger.info("putting: $id with $value")
        putCheckState(id, value)

        var index = 0
        var carGroup: CarGroupParent? = null

        for (i in groups.indices) {
            if (groups[i].id == id) {
                carGroup = groups[i]
                index = i
                break
            }
        }

        carGroup?.let {
            for (i in it.subGroups.indices) {
                putCheckState(it.subGroups[i].id.toString(), value)
                notifyChildChanged(index, i)
            }
        }
        SocketLogger.info(checkedStates.toString())
    }

    override fun onBindChildViewHolder(
        holder: ChildHolderBase,
        groupPosition: Int,
        childPosition: Int,
        item: Any?
    ) {
        bindChild(holder as ChildViewHolder, groupPosition, childPosition, item as CarGroup)
    }

    override fun onBindParentViewHolder(holder: RowViewHolder, groupPosition: Int, group: ExpandableGroup) {
        bindParent(holder as ParentViewHolder, groupPosition, group as CarGroupParent)
    }

    inner class ChildViewHolder(itemView: View) : ChildHolderBase(itemView) {
        val checkBox: AppCompatCheckBox by bindView(R.id.cbCheck)
        val groupName: TextView by bindView(R.id.tvGroupName)
        val carCount: TextView by bindView(R.id.tvGroupCars)
        val rlParentLayout: RelativeLayout by bindView(R.id.rlParentLayout)

        init {
            // The checkbox has already toggled itself when this runs, so isChecked holds the new
            // value. The id comes from the tag set in bind, so bind must run before any click.
            checkBox.setOnClickListener {
                updateCheckTint(checkBox.isChecked)
                val id = it.tag as String
                updateCheckState(id, checkBox.isChecked)
            }

            // A tap elsewhere on the row flips the checkbox by hand, because setting isChecked in
            // code does not fire the checkbox's own click listener.
            rlParentLayout.setOnClickListener {
                checkBox.isChecked = !checkBox.isChecked
                notifyItemChanged(adapterPosition)
                updateCheckTint(checkBox.isChecked)
                val id = it.tag as String
                updateCheckState(id, checkBox.isChecked)
            }
        }

        /**
         * Checked boxes get the primary tint and unchecked ones the gray tint; bind and every
         * click call this so the tint follows isChecked.
         */
        fun updateCheckTint(withPrimary: Boolean) {
            val colorId = if (withPrimary) R.color.colorPrimary else R.color.main_gray_inactive
            val col = ContextCompat.getColorStateList(context, colorId)
            col?.let {
                checkBox.setCheckBoxTint(it)
            }
        }


        fun bind(child: CarGroup) {
            // An id with no entry is shown as checked.
            if (checkedStates.containsKey(child.id.toString())) {
                checkBox.isChecked = checkedStates[child.id.toString()] ?: true
            } else {
                checkBox.isChecked = true
            }
            groupName.text = child.name
            carCount.text = String.format(
                "%d %s",
                child.carCount,
                StringResources.getString(R.string.lowercased_vehicles)
            )
            // Both views carry the same id, so either click listener can find it without a
            // position.
            checkBox.tag = child.id.toString()
            rlParentLayout.tag = child.id.toString()

            updateCheckTint(checkBox.isChecked)
        }
    }

    inner class ParentViewHolder(itemView: View) : RowViewHolder(itemView) {
        val checkBox: AppCompatCheckBox by bindView(R.id.cbCheck)
        val groupName: TextView by bindView(R.id.tvGroupName)
        val carCount: TextView by bindView(R.id.tvGroupCars)
        val toggleButton: ImageView by bindView(R.id.ivToogleButton)
        val rlParentLayout: RelativeLayout by bindView(R.id.rlParentLayout)

        init {
            checkBox.setOnClickListener {
                updateCheckTint(checkBox.isChecked)
                val id = it.tag as String
                updateCheckState(id, checkBox.isChecked)
            }
            rlParentLayout.setOnClickListener {
                checkBox.isChecked = !checkBox.isChecked
                updateCheckTint(checkBox.isChecked)
                notifyItemChanged(adapterPosition)
                val id = it.tag as String
                updateCheckState(id, checkBox.isChecked)
            }
            // Expanding and collapsing happen only through this button.
            toggleButton.setOnClickListener {
                if (isExpanded) {
                    collapse()
                } else {
                    expand()
                }
            }
        }

        private fun updateCheckTint(withPrimary: Boolean) {
            val colorId = if (withPrimary) R.color.colorPrimary else R.color.main_gray_inactive
            val col = ContextCompat.getColorStateList(context, colorId)
            col?.let {
                checkBox.setCheckBoxTint(it)
            }
        }

        /**
         * Shows the down icon when expanded and the up icon when collapsed; setExpanded calls it
         * so the icon follows every change.
         */
        fun updateToggleIcon(isExpanded: Boolean) {
            val res =
                if (isExpanded) R.drawable.ic_car_dialog_down else R.drawable.ic_car_dialog_up
            toggleButton.setImageResource(res)
        }

        override val isExpandable: Boolean
            get() = false

        fun bind(parent: CarGroupParent) {
            if (checkedStates.containsKey(parent.id)) {
                checkBox.isChecked = checkedStates[parent.id] ?: true
            } else {
                checkBox.isChecked = true
            }

            // A group with no sub-groups has nothing to expand, so its toggle is hidden.
            this.toggleButton.visibility = if (parent.subGroups.isEmpty()) View.GONE else View.VISIBLE

            // When overrideName() is true, the title comes from getGroupTitle instead of the
            // group's own name.
            val groupTitle = if (parent.overrideName()) {
                getGroupTitle(parent.id)
            } else {
                parent.name
            }
            this.groupName.text = groupTitle

            this.carCount.text = String.format(
                "%d %s",
                parent.totalCarCount(),
                StringResources.getString(R.string.lowercased_vehicles)
            )

            checkBox.tag = parent.id
            rlParentLayout.tag = parent.id
            updateCheckTint(checkBox.isChecked)
        }

        /**
         * Maps the two special ids to localized labels; any other id gives an empty title.
         */
        fun getGroupTitle(id: String): String {
            SocketLogger.info("checking id $id")
            return when (id) {
                com.lanmenia.app.ui.car.car_group_dialog.domain.model.CarGroup.UNGROUPED_ID -> StringResources.getString(R.string.ungrouped)
                com.lanmenia.app.ui.car.car_group_dialog.domain.model.CarGroup.FAVS_ID -> StringResources.getString(R.string.favourite)
                else -> ""
            }
        }

        override fun setExpanded(expanded: Boolean) {
            super.setExpanded(expanded)
            updateToggleIcon(expanded)
        }
    }

    // The "0" key carries whether every group is checked.
    fun getCheckStatesWithAll(): HashMap<String, Boolean> {
        // Any old "0" entry is dropped before allChecked runs, or it would be counted: a stale "0"
        // = false with every group true would report false. The map returned is the adapter's live
        // map.
        checkedStates.remove("0")
        checkedStates["0"] = allChecked()
        return checkedStates
    }
}
