/*
 * Room row that links an object group id to a user id, with helpers that build rows from
 * view-model groups. Because id stays 0, Room generates a new key on each insert. As a result,
 * REPLACE does not merge repeated inserts of the same group.
 */
package com.lanmenia.app.ui.map_territory.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.map_territory.MapTerritoryVM

@Entity(tableName = "territories_objects")
data class TerritoriesObjectEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo(name = "object_group_id") var objectGroupId: Int? = -1,
    @ColumnInfo(name = "userId") var userId: String? = ""
) {
    companion object {
        fun mapFromItem(item: MapTerritoryVM.TerritoryObjectGroup): TerritoriesObjectEntity {
            return TerritoriesObjectEntity().apply {
                objectGroupId = item.item.id
                // Tags the row with the current user's id, or null when no settings are loaded.
                userId = App.instance.loginManager.getUserSettings()?.general?.id
            }
        }

        fun mapFromItems(items: MutableList<MapTerritoryVM.TerritoryObjectGroup>):
                MutableList<TerritoriesObjectEntity> {
            return items.mapTo(mutableListOf()) {
                mapFromItem(it)
            }
        }
    }
}
