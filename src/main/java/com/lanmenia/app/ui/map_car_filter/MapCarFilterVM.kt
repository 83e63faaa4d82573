package com.lanmenia.app.ui.map_car_filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.lanmenia.app.app.App
import com.lanmenia.app.database.AppRoomDatabase
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.g.struct.CarGroupGrouped
import kotlinx.coroutines.launch
import unnamed.FavouriteGroup
import unnamed.GroupItem
import unnamed.GroupCollapser
import unnamed.translate

class MapCarFilterVM() : ViewModel() {
    private val repository = MapCarFilterRepository()

    companion object {
        const val FILTER_ALL: String = "all"
        const val FILTER_SELECTED: String = "disabled"
        const val FAVOURITE_GROUP_ID: Int = -2
        const val GROUP_NO_NETWORK: Int = -1
        const val GROUP_NO_GROUP: Int = 0
    }

    private val mutableGroups = MutableLiveData<List<GroupItem>>(listOf())
    val groups: LiveData<List<GroupItem>> = mutableGroups

    private val mutableCarFilter = MutableLiveData(FILTER_ALL)
    val carFilter: LiveData<String> = mutableCarFilter

    // last car filter other than "disabled", re-applied when the selection becomes empty
    private var selectedState: String = FILTER_ALL

    private val mutableSelectedIds = MutableLiveData<Set<Int>>(setOf())
    val selectedIds: LiveData<Set<Int>> = mutableSelectedIds

    private val carsDao = AppRoomDatabase.getDatabase(App.instance.applicationContext).carsDao

    init {
        // preload favourite group ids
        viewModelScope.launch {
            // Any stored favourite group ids are selected before the groups load, so the filter
            // can start as "disabled".
            mutableSelectedIds.value = carsDao.getFavouriteGroups().map { it.groupId }.toSet()
            // apply filter_state disabled as group_id is present
            if (selectedIds.value?.isNotEmpty() == true) {
                mutableCarFilter.value = FILTER_SELECTED
            }
        }
    }

    // create a tree structure from the current group items
    private fun toGroupItem(groupedItem: CarGroupGrouped, parent: GroupItem?): GroupItem {
        // Every group stays unselected unless its id is already in selectedIds, so the ids must be
        // set before the tree is built.
        val groupItem = GroupItem(
            id = groupedItem.id!!,
            parent = parent,
            name = groupedItem.name!!,
            carCount = groupedItem.carCount ?: 0,
            maxDepth = groupedItem.maxDepth!!,
            selectedState = if (selectedIds.value?.contains(groupedItem.id) == true) {
                1
            } else {
                0
            }
        )
        // set nested structure
        groupItem.children = groupedItem.children?.map { toGroupItem(it!!, groupItem) }
        // Called only after the children are attached, since the item's derived state may depend
        // on them.
        groupItem.refresh()
        return groupItem
    }

    private fun toGroupItems(groupedItems: List<CarGroupGrouped>): List<GroupItem> {
        return groupedItems.map { toGroupItem(it, null) }
    }

    // return ids with cars in the given list of groups and children
    fun collectNonEmptyIds(items: List<CarGroupGrouped>): List<Int> =
        items.flatMap { item ->
            val own = if ((item.carCount ?: 0) > 0) listOf(item.id) else emptyList()
            // Recurses into children, so a group with no cars of its own still contributes any
            // descendant ids that have cars.
            own + collectNonEmptyIds(item.children ?: emptyList())
        }

    fun getCarsGroups() {
        if (App.instance.loginManager.isCompletelyLoggedIn()) {
            viewModelScope.launch {
                val result = repository.getCarsGroups()
                if (result is ApiResult.Success) {
                    // Order:
                    // 1. Favourites
                    // 2. Group with id GROUP_NO_GROUP (if exists in the list)
                    // 3. Group with id GROUP_NO_NETWORK (if exists in the list)
                    // 4. All groups with a positive id, sorted by name
                    @Suppress("UNCHECKED_CAST")
                    val groupItems = result.data as List<CarGroupGrouped>

                    val topItems = mutableListOf<CarGroupGrouped>()
                    // An empty response clears the groups and re-applies the last filter other
                    // than "disabled", because no selection can remain.
                    if (groupItems.isEmpty()) {
                        mutableGroups.value = listOf()
                        updateSelectedCarState(selectedState)
                        return@launch
                    }

                    // 1. Favourites
                    val favouriteGroup = groupItems.find { it.id == FAVOURITE_GROUP_ID }
                    if (favouriteGroup != null) {
                        topItems.add(favouriteGroup)
                    } else {
                        // The favourites entry is always first; when the server sends none, a
                        // local one with no cars is created.
                        topItems.add(
                            CarGroupGrouped().apply {
                                id = FAVOURITE_GROUP_ID
                                name = "favourite".translate()
                                carCount = 0
                                parentId = null
                                maxDepth = 1
                            }
                        )
                    }

                    // 2. Group with id GROUP_NO_GROUP
                    val noGroup = groupItems.find { it.id == GROUP_NO_GROUP }
                    if (noGroup != null) {
                        topItems.add(noGroup)
                    }

                    // 3. Group with id GROUP_NO_NETWORK
                    val groupNoNet = groupItems.find { it.id == GROUP_NO_NETWORK }
                    if (groupNoNet != null) {
                        topItems.add(groupNoNet)
                    }

                    // 4. Rest of groups
                    topItems.addAll(
                        groupItems.filter { it.id > 0 }.sortedWith(CarGroupNameComparator())
                    )

                    // Since the placeholder favourites group has a car count of 0, its id never
                    // ends up in this list.
                    val ids = collectNonEmptyIds(topItems)
                    // keep only stored favourite group ids that are among the loaded groups with cars
                    val validFavourite = carsDao.getFavouriteGroups()
                        .map { it.groupId }
                        .filter { it in ids }
                        .toSet()

                    // The ids must be set before toGroupItems, which reads them to mark selected
                    // groups.
                    mutableSelectedIds.value = validFavourite
                    mutableGroups.value = toGroupItems(topItems)
                    // Once no stored favourite is valid, the filter is moved off "disabled" and
                    // the stored rows are cleared.
                    if (validFavourite.isEmpty()) {
                        updateSelectedCarState(selectedState)
                    }
                } else if (result is ApiResult.Error) {
                    mutableGroups.value = listOf()
                    // keep the stored favourite groups so they are applied on the next load
                    mutableSelectedIds.value = setOf()
                    mutableCarFilter.value = selectedState
                }

            }
        } else {
            mutableGroups.value = listOf()
            updateSelectedCarState(selectedState)
        }
    }

    fun updateSelectedCarState(state: String) {
        // the "disabled" state keeps the current selection
        if (state != FILTER_SELECTED) {
            // Remembered so that an emptied selection can fall back to this filter.
            selectedState = state
            mutableSelectedIds.value = setOf()
            // clear also stored favourite groups
            viewModelScope.launch {
                // Runs asynchronously; the stored favourites may still exist briefly after the
                // in-memory ids are cleared.
                carsDao.deleteAll()
            }
            // Clears the selection flag across the whole existing tree instead of reloading the
            // groups.
            mutableGroups.value = groups.value?.clearGroupDepths() ?: listOf()
        }
        mutableCarFilter.value = state
    }

    // add or remove the group of the item in the selected and stored favourite group ids
    fun updateSelectedGroupsIds(item: GroupItem) {
        // A copy is edited so that a new set is posted and observers see the change.
        val ids = (selectedIds.value?.toMutableSet() ?: mutableSetOf())
        // State 1 means the item was just selected; any other state removes it.
        if (item.selectedState == 1) {
            ids.add(item.id)
            viewModelScope.launch {
                val favouriteGroup = FavouriteGroup(groupId = item.id)
                favouriteGroup.userId = App.instance.loginManager.getUserSettings()?.general?.id
                carsDao.insertFavouriteGroup(favouriteGroup)
            }
        } else {
            ids.remove(item.id)
            viewModelScope.launch {
                carsDao.deleteFavouriteGroup(item.id)
            }
        }
        // do not modify existing group structure
        mutableSelectedIds.value = ids
        // Removing the last selected group leaves "disabled" and restores the previous filter.
        if (ids.isEmpty()) {
            updateSelectedCarState(selectedState)
        }
    }

    // deselect the group and all of its children
    private fun GroupItem.clearGroupDepth(): GroupItem {
        selectedState = 0
        children = children?.clearGroupDepths()
        return this
    }

    private fun List<GroupItem>.clearGroupDepths(): List<GroupItem> =
        map { it.clearGroupDepth() }

    // reset the state of every loaded group
    fun resetGroupStates() {
        groups.value?.forEach { group -> GroupCollapser.collapseRecursively(group) }
    }

    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only MapCarFilterVM or its supertypes can be created; any other class throws.
            if (modelClass.isAssignableFrom(MapCarFilterVM::class.java)) {
                @Suppress("UNCHECKED_CAST") return MapCarFilterVM() as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
