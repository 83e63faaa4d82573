/*
 * Room data access for the territories_objects table, which stores object group ids per user.
 * Methods that filter by user default userId to the logged-in user's settings id, read each time a
 * call is made. When no settings exist, that id is null, and the SQL comparison with NULL matches
 * no rows. Inserts replace rows whose primary key conflicts.
 */
package com.lanmenia.app.ui.map_territory.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.lanmenia.app.app.App

@Dao
interface TerritoriesObjectDao {
    @Transaction
    @Query("SELECT * FROM territories_objects WHERE userId = :userId")
    suspend fun getAll(userId: String? = App.instance.loginManager.getUserSettings()?.general?.id): MutableList<TerritoriesObjectEntity>

    @Transaction
    @Query("SELECT * FROM territories_objects WHERE userId = :userId AND object_group_id = :objectGroupId")
    suspend fun getById(objectGroupId: Int?, userId: String? = App.instance.loginManager.getUserSettings()?.general?.id): TerritoriesObjectEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addTerritories(territoriesObjects: List<TerritoriesObjectEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addTerritory(territoryObject: TerritoriesObjectEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(territories: TerritoriesObjectEntity)

    /**
     * Removes every row for this user with the given group id, including duplicates stored under
     * different generated keys.
     */
    @Query("DELETE FROM territories_objects WHERE userId = :userId AND object_group_id = :objectId")
    suspend fun deleteUnselected(objectId: Int, userId: String? = App.instance.loginManager.getUserSettings()?.general?.id)

    @Delete
    suspend fun delete(territoryObject: TerritoriesObjectEntity)

    /**
     * Clears the rows of all users, not only the current one.
     */
    @Query("DELETE FROM territories_objects")
    suspend fun deleteAll()
}
