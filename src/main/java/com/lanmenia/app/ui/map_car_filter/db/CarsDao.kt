/*
 * Stores the car groups picked in the map filter per user; reads and deletes default to the
 * signed-in user's id.
 */
package com.lanmenia.app.ui.map_car_filter.db

import com.lanmenia.app.app.App
import unnamed.FavouriteGroup

/** The car groups picked in the map's car filter, per user. */
interface CarsDao {
    /**
     * The default is read at call time and is null when no user settings are loaded.
     */
    suspend fun getFavouriteGroups(userId: String? = App.instance.loginManager.getUserSettings()?.general?.id): List<FavouriteGroup>

    suspend fun insertFavouriteGroup(group: FavouriteGroup)

    suspend fun deleteFavouriteGroup(groupId: Int, userId: String? = App.instance.loginManager.getUserSettings()?.general?.id)

    suspend fun deleteAll()
}
