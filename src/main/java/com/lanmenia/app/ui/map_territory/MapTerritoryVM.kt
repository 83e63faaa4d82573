/*
 * Keeps the map's territory group selection in a Room table and mirrors it into LiveData and
 * socket object requests. Groups fetched from the repository are turned by parseData into an
 * all-objects entry with id 1, an ungrouped entry with id 0 and a name-sorted list of the rest,
 * each marked selected when a table row exists for its id. The select handlers write or delete
 * rows, then call fetchTerritoriesSocket, which reads the table back and tells the socket which
 * objects to request. The color helpers resolve a group's hex color and fall back to 1087D2.
 */
package com.lanmenia.app.ui.map_territory

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.lanmenia.app.app.App
import com.lanmenia.app.database.AppRoomDatabase
import com.lanmenia.app.ui.map_territory.db.TerritoriesObjectDao
import com.lanmenia.app.ui.map_territory.db.TerritoriesObjectEntity
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.g.struct.ObjectGroup
import kotlinx.coroutines.launch
import java.util.Locale
import unnamed.StringResources

class MapTerritoryVM : ViewModel() {

    private val repository = MapTerritoryRepository()
    /**
     * Obtained once at construction from the app-wide database; the same table backs both the
     * selected flags and the socket request.
     */
    val territoriesDao: TerritoriesObjectDao =
        AppRoomDatabase.getDatabase(App.instance.applicationContext).territoriesObjectDao

    private val _objectGroups = MutableLiveData<List<TerritoryObjectGroup>>()
    val objectGroups: LiveData<List<TerritoryObjectGroup>> = _objectGroups

    private val _allObjects = MutableLiveData<TerritoryObjectGroup>()
    val allObjects: LiveData<TerritoryObjectGroup> = _allObjects

    private val _ungroupedObjects = MutableLiveData<TerritoryObjectGroup>()
    val ungroupedObjects: LiveData<TerritoryObjectGroup> = _ungroupedObjects

    /**
     * Only ever set to true, when the stored selection is empty.
     */
    private val _clearObjectsOnMap = MutableLiveData<Boolean?>()
    val clearObjectsOnMap: LiveData<Boolean?> = _clearObjectsOnMap

    /**
     * Loads the groups and subscribes only when the territories feature is on; the stored selection
     * alone decides which groups are subscribed.
     */
    fun init() {
        if (App.instance.loginManager.isAccessTerritories()) {
            getTerritoriesGroups()
            fetchTerritoriesSocket()
        }
    }

    /**
     * selected reflects whether a table row existed for the group's id when parseData ran.
     */
    data class TerritoryObjectGroup(
        var item: ObjectGroup,
        var selected: Boolean
    )

    /**
     * The stored rows decide the request. With rows {1, 3}, the id-1 row means everything is
     * requested, so it is called with no ids. With rows {3, 7}, only ids 3 and 7 are requested. An
     * empty table requests nothing and raises clearObjectsOnMap instead.
     */
    fun fetchTerritoriesSocket() {
        viewModelScope.launch {
            val territories = territoriesDao.getAll()

            if (territories.isNotEmpty()) {
                if (territories.any { it.objectGroupId == 1 }) {
                    App.instance.socketManager.requestObjects()
                } else {
                    App.instance.socketManager.requestObjects(territories.filter { it.objectGroupId != 1 }
                        .map { it.objectGroupId!! })
                }
            } else {
                _clearObjectsOnMap.value = true
            }
        }
    }

    /**
     * Both a null id and id 0 get the default color. Any other id is looked up in objectGroups, so
     * an id missing from that list also ends up with the default.
     */
    fun getGroupColorById(groupId: Int?, isBorderColor: Boolean = false): Int {
        if (groupId == null) {
            return makeColor("1087D2", isBorderColor)
        }

        return if (groupId == 0) {
            makeColor("1087D2", isBorderColor)
        } else {
            val item = objectGroups.value?.firstOrNull { it.item.id == groupId }
            return getColor(item, isBorderColor)
        }
    }

    /**
     * Unlike getGroupColorById, this returns the plain "#RRGGBB" string with no alpha prefix.
     */
    fun getGroupColorHex(groupId: Int?): String {
        return if (groupId == null || groupId == 0) {
            return "#1087D2"
        } else {
            val color = objectGroups.value?.firstOrNull { it.item.id == groupId }?.item?.color
            if (color.isNullOrEmpty()) "#1087D2" else "#$color"
        }
    }

    private fun getColor(item: TerritoryObjectGroup? = null, isBorderColor: Boolean = false): Int {
        return if (item?.item?.color != null && item.item.color != "") {
            makeColor(item.item.color, isBorderColor)
        } else {
            makeColor("1087D2", isBorderColor)
        }
    }

    /**
     * For fills, the alpha byte 1A is prefixed, so "FF0000" becomes "#1AFF0000" and stays mostly
     * transparent. Borders parse as "#FF0000", which is opaque. If parsing fails, the result is
     * opaque 1087D2 even for a fill.
     */
    private fun makeColor(color: String, isBorderColor: Boolean): Int {
        var newColor = color

        try {
            newColor = (if (!isBorderColor) "#1A" else "#") + newColor

            return Color.parseColor(newColor)
        } catch (e: Exception) {
            return Color.parseColor("#1087D2")
        }
    }

    /**
     * Id 0 resolves to the ungrouped entry. Other ids are searched only in objectGroups, not in
     * allObjects.
     */
    fun getTerritoryObjectById(groupId: Int): TerritoryObjectGroup? {
        return if (groupId == 0) {
            ungroupedObjects.value
        } else {
            return objectGroups.value?.firstOrNull { it.item.id == groupId }
        }
    }

    fun getTerritoriesGroups() {
        if (App.instance.loginManager.isAccessTerritories()) {
            viewModelScope.launch {
                when (val objectGroupsRS = repository.getGetTerritoriesGroupIds()) {
                    is ApiResult.Success -> {
                        // Any non-success result is ignored, so the LiveData keeps whatever it
                        // held before.
                        parseData(objectGroupsRS.data as List<ObjectGroup>)
                    }

                    else -> {

                    }
                }
            }

        }
    }

    private fun parseData(objectGroups: List<ObjectGroup>) {
        viewModelScope.launch {
            // All objects group (Id = 1)
            ObjectGroup().apply {
                id = 1
                name = StringResources.translate("all_objects")
            }.let {
                // Id 1 is built locally rather than taken from the server list, and its selected
                // flag still comes from the table.
                _allObjects.value = TerritoryObjectGroup(
                    it,
                    territoriesDao.getById(it.id) != null
                )
            }

            // Ungrouped objects (Id = 0)
            _ungroupedObjects.value = objectGroups.firstOrNull { it.id == 0 }?.let { item ->
                TerritoryObjectGroup(
                    item,
                    territoriesDao.getById(item.id) != null
                )
            }

            // Id 0 is split out above, and the remaining groups are sorted case-insensitively with
            // Locale.ROOT.
            val list = objectGroups.filter { it.id != 0 }
            _objectGroups.value =
                list.sortedWith { o1: ObjectGroup, o2: ObjectGroup ->
                    o1.name.lowercase(Locale.ROOT)
                        .compareTo(o2.name.lowercase(Locale.ROOT))
                }
                    .map {
                        TerritoryObjectGroup(it, territoriesDao.getById(it.id) != null)
                    }
        }
    }

    fun proceedAllSelected(checked: Boolean) {
        viewModelScope.launch {
            // Checking requires that parseData has already filled allObjects and objectGroups,
            // because the non-null assertions throw otherwise.
            if (checked) {
                // Add All objects
                territoriesDao.addTerritory(TerritoriesObjectEntity.mapFromItem(allObjects.value!!))

                // Add Ungrouped objects
                if (ungroupedObjects.value != null) {
                    territoriesDao.addTerritory(
                        TerritoriesObjectEntity.mapFromItem(
                            ungroupedObjects.value!!
                        )
                    )
                }

                // Add group items
                territoriesDao.addTerritories(TerritoriesObjectEntity.mapFromItems(objectGroups.value!!.toMutableList()))

                // The id-1 row has just been stored, so this request asks for all objects.
                fetchTerritoriesSocket()
            } else {
                // Delete all objects
                territoriesDao.deleteAll()
                // After deleteAll the table is empty, so this call clears the map.
                fetchTerritoriesSocket()
            }
        }
    }

    fun proceedSingleSelected(checked: Boolean, item: TerritoryObjectGroup) {
        viewModelScope.launch {
            if (checked) {
                territoriesDao.addTerritory(TerritoriesObjectEntity.mapFromItem(item))
                fetchTerritoriesSocket()
            } else {
                // Unchecking one group also removes the all-objects row. That stops the id-1 rule
                // in fetchTerritoriesSocket from requesting everything, though the remaining rows
                // are still requested.
                territoriesDao.deleteUnselected(item.item.id)

                allObjects.value?.item?.id?.let { territoriesDao.deleteUnselected(it) }

                fetchTerritoriesSocket()
            }
        }
    }

    /**
     * Builds MapTerritoryVM without arguments and throws for any class it cannot assign to.
     */
    class MapTerritoryModelFactory() :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(MapTerritoryVM::class.java)) {
                return MapTerritoryVM() as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
