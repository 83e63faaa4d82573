/*
 * Flattens groups into RecyclerView rows: rows holds a (group, child) pair for each shown row and
 * is rebuilt from groups and the set of expanded group indices whenever either changes. Parent
 * holders get the adapter's toggle when created, so expand and collapse on a row change
 * expandedGroups, rebuild rows and announce only the inserted or removed child range. Binding
 * reads the pair at a position and hands the group or the child item to the subclass.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A parent row of an expandable list; expand and collapse show or hide its children. */
open class RowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Set by the adapter when it creates the holder; while it is null, expand and collapse do
     * nothing.
     */
    internal var toggle: ((RowViewHolder) -> Unit)? = null

    var isExpanded = false
        private set

    open val isExpandable: Boolean
        get() = true

    open fun setExpanded(expanded: Boolean) {
        isExpanded = expanded
    }

    /**
     * The isExpanded check keeps a repeated call from flipping the group back.
     */
    fun expand() {
        if (!isExpanded) toggle?.invoke(this)
    }

    fun collapse() {
        if (isExpanded) toggle?.invoke(this)
    }
}

/** A child row of an expandable list. */
open class ChildHolderBase(itemView: View) : RecyclerView.ViewHolder(itemView)

/**
 * A list of groups (parents) whose children are shown while the group is expanded. Rows are the
 * groups in order, each followed by its children when expanded.
 */
abstract class ExpandableAdapterBase<P : ExpandableGroup, C>(groups: List<P>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var groups: List<P> = groups
        private set
    /**
     * Holds group indices, not groups, so after setGroups with preserveExpansion the expansion
     * stays with the positions.
     */
    private val expandedGroups = HashSet<Int>()
    /** (group index, child index or -1 for the group's own row) of every shown row. */
    private val rows = ArrayList<Pair<Int, Int>>()

    init {
        setGroups(groups, false)
    }

    abstract fun onCreateParentViewHolder(parentViewGroup: ViewGroup, viewType: Int): RowViewHolder

    abstract fun onCreateChildViewHolder(childViewGroup: ViewGroup, viewType: Int): ChildHolderBase

    abstract fun onBindParentViewHolder(holder: RowViewHolder, groupPosition: Int, group: ExpandableGroup)

    abstract fun onBindChildViewHolder(holder: ChildHolderBase, groupPosition: Int, childPosition: Int, item: Any?)

    /** Without preserveExpansion the groups start as their isInitiallyExpanded says. */
    fun setGroups(groups: List<P>, preserveExpansion: Boolean) {
        this.groups = groups
        if (!preserveExpansion) {
            expandedGroups.clear()
            groups.forEachIndexed { index, group -> if (group.isInitiallyExpanded()) expandedGroups.add(index) }
        }
        // rows must be rebuilt before the notify, so that the count the view reads matches the new
        // rows.
        rebuildRows()
        notifyDataSetChanged()
    }

    fun notifyChildChanged(groupPosition: Int, childPosition: Int) {
        // A linear search; a child of a collapsed group has no row, so nothing is notified.
        val row = rows.indexOf(groupPosition to childPosition)
        if (row >= 0) notifyItemChanged(row)
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = if (rows[position].second < 0) TYPE_PARENT else TYPE_CHILD

    /**
     * Only parent holders get the toggle callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_PARENT) onCreateParentViewHolder(parent, viewType).also { it.toggle = ::toggle }
        else onCreateChildViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (group, child) = rows[position]
        if (child < 0) {
            holder as RowViewHolder
            // Setting the state on every bind keeps a recycled holder from showing another group's
            // state.
            holder.setExpanded(group in expandedGroups)
            onBindParentViewHolder(holder, group, groups[group])
        } else {
            onBindChildViewHolder(holder as ChildHolderBase, group, child, groups[group].getChildList()[child])
        }
    }

    private fun toggle(holder: RowViewHolder) {
        val position = holder.adapterPosition
        // adapterPosition is negative when the holder has no position in the adapter, for instance
        // while it is being removed, so the tap is dropped.
        if (position < 0) return
        val group = rows[position].first
        val childCount = groups[group].getChildList().size
        // remove returns false when the group was collapsed, so this branch expands it. Example:
        // group A with 2 children, expanded, and group B with 3 children give rows
        // (0,-1),(0,0),(0,1),(1,-1); tapping B at position 3 adds group 1 and inserts 3 rows from
        // position 4.
        if (!expandedGroups.remove(group)) {
            expandedGroups.add(group)
            rebuildRows()
            notifyItemRangeInserted(position + 1, childCount)
        } else {
            rebuildRows()
            notifyItemRangeRemoved(position + 1, childCount)
        }
        holder.setExpanded(group in expandedGroups)
    }

    private fun rebuildRows() {
        rows.clear()
        groups.forEachIndexed { index, group ->
            rows.add(index to -1)
            if (index in expandedGroups) group.getChildList().indices.forEach { rows.add(index to it) }
        }
    }

    companion object {
        const val TYPE_PARENT = 0
        const val TYPE_CHILD = 1
    }
}
