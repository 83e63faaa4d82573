/*
 * Reads car groups from the default Realm and flattens the nested group response into the shapes
 * the group screens use. The recursive collectors walk a group's children depth first.
 * loadGroupIds, hasActiveGroups and countCustomGroups each open their own Realm instance, copy
 * what they need into plain values and close it before returning.
 */
package unnamed

import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.car.car_group_dialog.domain.model.CarGroup
import com.lanmenia.app.ui.car.car_group_dialog.domain.model.CarGroupParent
import com.lanmenia.app.ui.settings.settings_groups.GroupWrapper
import com.lanmenia.backend_api.generated.cars.struct.GetGroupArrayGroupedRe
import com.lanmenia.backend_api.generated.g.struct.CarGroupGrouped

import io.realm.Realm

object GroupRepository {
    
    /**
     * Returns all descendants in depth-first order and overwrites each one's parentId with the
     * given top-level id, changing the response objects. A child that fails the active filter is
     * left out, but its own descendants are still visited, so an active grandchild of an inactive
     * child is kept.
     */
    fun collectChildren(
        group: CarGroupGrouped,
        parentId: Int,
        onlyActive: Boolean,
        activeIds: List<Int?>
    ): List<CarGroupGrouped> {
        val result = ArrayList<CarGroupGrouped>()
        group.children?.forEach { child ->
            child.parentId = parentId
            if (!onlyActive || activeIds.contains(child.id)) {
                result.add(child)
            }
            result.addAll(collectChildren(child, parentId, onlyActive, activeIds))
        }
        return result
    }
    
    /**
     * Same walk without filtering, wrapping every descendant with its level; it also sets parentId
     * to the top-level id.
     */
    fun collectLevels(group: CarGroupGrouped, parentId: Int): List<GroupWrapper> {
        val result = ArrayList<GroupWrapper>()
        group.children?.forEach { child ->
            child.parentId = parentId
            result.add(GroupWrapper(child, child.level))
            result.addAll(collectLevels(child, parentId))
        }
        return result
    }
    
    fun loadGroupIds(onlyActive: Boolean = true): List<Int> {
        val realm = Realm.getDefaultInstance()
        // Only active groups are considered, and the onlyActive flag is compared with the enabled
        // field, so passing false returns active groups that are not enabled.
        val groups: List<CarGroupRealm> = realm.where(CarGroupRealm::class.java)
            .equalTo("active", true)
            .equalTo("enabled", onlyActive)
            .findAll()
        // Ids are copied into a plain list before close, since Realm results can't be read once
        // their instance is closed.
        val ids = groups.mapNotNull { it.id }.map { it.toInt() }
        realm.close()
        return ids
    }
    
    fun getGroups(loginManager: LoginManager): List<Int> {
        // The all-vehicles setting gives an empty list, and so does having no active groups at
        // all; when active groups exist but none is enabled, the single id -333 is returned.
        return if (loginManager.isGroupAllVehiclesValues()) {
            emptyList()
        } else {
            val ids = loadGroupIds()
            if (ids.isEmpty()) {
                if (hasActiveGroups() && !loginManager.isGroupAllVehiclesValues()) {
                    listOf(-333)
                } else {
                    emptyList()
                }
            } else {
                ids
            }
        }
    }
    
    fun hasActiveGroups(): Boolean {
        val realm = Realm.getDefaultInstance()
        val count = realm.where(CarGroupRealm::class.java)
            .equalTo("active", true)
            .findAll().size
        val hasActive = count > 0
        realm.close()
        return hasActive
    }
    
    fun buildGroupTree(response: GetGroupArrayGroupedRe, onlyActive: Boolean): List<CarGroupParent> {
        val result = ArrayList<CarGroupParent>()
        val realm = Realm.getDefaultInstance()
        // Computed once for all top-level groups and converted to nullable Int so the response ids
        // can be matched against it.
        val activeIds = realm.where(CarGroupRealm::class.java)
            .equalTo("active", true)
            .findAll()
            .map { it.id?.toInt() }
        
        // With onlyActive set, an inactive top-level group is skipped along with its whole
        // subtree; a missing carCount becomes 0.
        response.items.forEach { grouped ->
            if (onlyActive && !activeIds.contains(grouped.id)) {
                return@forEach
            }
            val children = collectChildren(grouped, grouped.id, onlyActive, activeIds)
            result.add(CarGroupParent(
                children,
                grouped.id.toString(),
                grouped.name,
                grouped.carCount ?: 0
            ))
        }
        realm.close()
        return result
    }
    
    fun flattenGroups(response: GetGroupArrayGroupedRe): List<GroupWrapper> {
        val result = ArrayList<GroupWrapper>()
        // Each top-level group is followed directly by its descendants, giving a pre-order list.
        response.items.forEach { grouped ->
            result.add(GroupWrapper(grouped, grouped.level))
            result.addAll(collectLevels(grouped, grouped.id))
        }
        return result
    }
    
    fun countCustomGroups(onlyActive: Boolean): Int {
        val realm = Realm.getDefaultInstance()
        val query = realm.where(CarGroupRealm::class.java)
        
        if (onlyActive) {
            query.equalTo("active", true)
        }
        
        // The UNGROUPED_ID and FAVS_ID entries are removed in memory after the query, so they are
        // never counted.
        val count = query.findAll()
            .filterNot { it.id == CarGroup.UNGROUPED_ID || it.id == CarGroup.FAVS_ID }
            .size
        realm.close()
        return count
    }
}
