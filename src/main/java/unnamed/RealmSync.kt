/*
 * Writes server responses into the default Realm. Apart from saveDistributor, each method opens
 * its own instance, does all its writes in one transaction and closes the instance afterward. Most
 * methods replace a whole table by deleting and then inserting. Alert groups and types and car
 * groups are merged instead: stored rows are looked up by id and updated, new rows get default
 * flags, and stored rows whose ids are absent from the response are deleted. saveDistributor takes
 * a realm that the caller has already put in a transaction, as saveUserSettings does.
 */
package unnamed

import com.lanmenia.app.app.App
import com.lanmenia.app.ui.car.car_detail.fragments.alerts.domain.model.AlertGroupResponse
import com.lanmenia.app.ui.car.car_group_dialog.domain.model.CarGroup
import com.lanmenia.app.ui.login.domain.model.Distributor
import com.lanmenia.app.ui.login.domain.model.UserSettingsResponse
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.TerritoryGroupsResponse
import com.lanmenia.app.ui.menu.menu_messages.fragments.contacts.domain.models.UpdateDriversResponse
import com.lanmenia.app.ui.settings.settings_groups.GroupWrapper
import io.realm.Realm

object RealmSync {

    /**
     * Deletes the stored user settings from Realm.
     */
    fun clearUserSettings() {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        realm.delete(UserSettings::class.java)
        realm.commitTransaction()
        realm.close()
    }

    /**
     * Saves the user settings from a UserSettingsResponse, including sections and distributor info.
     */
    fun saveUserSettings(response: UserSettingsResponse) {
        val realm = Realm.getDefaultInstance()

        // Update territory access flag in LoginManager
        val manager = App.instance.loginManager
        // Set before and outside the Realm transaction, so the flag changes even if the later
        // writes throw; a missing access block counts as false.
        manager.setAccessTerritories(response.access?.territories ?: false)

        // Build UserSettings object using the builder
        val n = UserSettings.SettingsBuilder()
            .applyGeneral(response.general)
            .applyLocalization(response.localization)
            .applyContacts(response.contacts)
            .applyMessaging(response.messaging)
            .applyAccess(response.access)
            .applyMetrics(response.metrics)
            .build()
        realm.beginTransaction()
        // Clearing the table first leaves the newly built object as the only UserSettings row.
        realm.delete(UserSettings::class.java)

        realm.insertOrUpdate(n)

        // Runs inside this transaction; a null distributor returns early and leaves the stored
        // distributor row as it was.
        RealmSync.saveDistributor(realm, response.distributor)
        realm.commitTransaction()
        realm.close()
    }

    /**
     * Saves alert groups and types from AlertGroupResponse to Realm, and deletes any that are no longer present.
     */
    fun saveAlertGroups(response: AlertGroupResponse) {
        val realm = Realm.getDefaultInstance()
        // Fetched before the transaction; the final deletion pass walks this result and removes
        // entries whose id is not in the response.
        val legacyTypes = realm.where(AlertTypeRealm::class.java).findAll()
        realm.beginTransaction()
        // These id lists record what the response contains; only membership is checked, so
        // duplicates do no harm.
        val currentTypeIds: MutableList<String> = ArrayList()
        val currentGroupIds: MutableList<String> = ArrayList()

        for (result in response.result) {
            val groupName = result.groupName
            val groupId = result.groupId
            var groupRealm = realm.where(AlertGroupRealm::class.java)
                .equalTo("groupId", groupId)
                .findFirst()
            // New groups start disabled; an existing group keeps its enabled flag and only its
            // name is refreshed.
            if (groupRealm == null) {
                groupRealm = AlertGroupRealm()
                groupRealm.groupId = groupId
                groupRealm.enabled = false
            }
            groupRealm.groupName = groupName
            currentGroupIds.add(groupId)
            realm.insertOrUpdate(groupRealm)

            for (type in result.types) {
                var realmType = realm.where(AlertTypeRealm::class.java)
                    .equalTo("id", type.id)
                    .findFirst()
                // Types are looked up by id across all groups, so a type that moves to another
                // group in the response is re-pointed rather than duplicated.
                if (realmType == null) {
                    realmType = AlertTypeRealm()
                    realmType.id = type.id
                }
                realmType.groupName = groupName
                realmType.groupId = groupId
                realmType.name = type.name
                realmType.isCanCreate = type.canCreate
                currentTypeIds.add(realmType.id!!)
                realm.insertOrUpdate(realmType)
            }
        }

        // Delete obsolete groups
        val localRealms = realm.where(AlertGroupRealm::class.java).findAll()
        val iterate = localRealms.iterator()
        // Matches are collected first and deleted after the walk, so the live result is not
        // changed while it is being iterated.
        val remove: MutableList<AlertGroupRealm> = ArrayList()
        while (iterate.hasNext()) {
            val realmType = iterate.next()
            if (!currentGroupIds.contains(realmType.groupId)) {
                remove.add(realmType)
            }
        }

        for (obj in remove) {
            obj.deleteFromRealm()
        }

        //Delete alerts which no longer exist
        val iterate2 = legacyTypes.iterator()
        val remove2: MutableList<AlertTypeRealm> = ArrayList()
        while (iterate2.hasNext()) {
            val realmType = iterate2.next()
            if (!currentTypeIds.contains(realmType.id)) {
                remove2.add(realmType)
            }
        }
        for (obj in remove2) {
            obj.deleteFromRealm()
        }
        realm.commitTransaction()
        realm.close()
    }

    /**
     * Saves car groups from a list of GroupWrapper objects to Realm, deleting obsolete groups.
     */
    fun saveCarGroups(items: List<GroupWrapper>) {
        val realm = Realm.getDefaultInstance()
        val updatedIds: MutableList<String> = ArrayList()
        realm.beginTransaction()
        for (item in items) {
            // Ids are compared as strings, so item.id is converted the same way for the lookup,
            // the stored id and updatedIds.
            var carGroupRealm =
                realm.where(CarGroupRealm::class.java).equalTo("id", item.id.toString())
                    .findFirst()
            if (carGroupRealm == null) {
                // New groups start active and enabled; existing rows keep both flags untouched.
                carGroupRealm = CarGroupRealm()
                carGroupRealm.id = item.id.toString()
                carGroupRealm.active = true
                carGroupRealm.enabled = true

            }
            // These flag fields are stored as the toString() text of the item values.
            carGroupRealm.isEditable = item.isEditable.toString()
            carGroupRealm.name = item.name
            carGroupRealm.parentId = item.parentId.toString()
            carGroupRealm.depth = item.depth.toInt()
            // A null car count is stored as 0.
            carGroupRealm.carCount = item.carCount ?: 0
            carGroupRealm.isPrivate = item.isPrivate.toString()
            // Gets the same string as parentId above.
            carGroupRealm.parentGroupId = item.parentId.toString()
            realm.insertOrUpdate(carGroupRealm)
            updatedIds.add(item.id.toString())
        }
        //Manually deleting the ungrouped id
        val ungrouped = realm.where(CarGroupRealm::class.java).equalTo("id", CarGroup.UNGROUPED_ID).findFirst()
        // Deleted before the sweep, so this row is removed even when an item in the response
        // carries that id.
        ungrouped?.deleteFromRealm()

        val localRealms = realm.where(CarGroupRealm::class.java).findAll()
        val iterate2 = localRealms.iterator()
        while (iterate2.hasNext()) {
            val realmType = iterate2.next()
            // Any stored group whose id is not in items is deleted, so an empty items list clears
            // the whole table.
            if (!updatedIds.contains(realmType.id)) {
                realmType.deleteFromRealm()
            }
        }

        realm.commitTransaction()
        realm.close()
    }

    /**
     * Saves the distributor info from a Distributor object to Realm, replacing any existing distributor.
     */
    fun saveDistributor(realm: Realm, distributor: Distributor?) {
        // A null distributor returns before the delete, so the existing row stays.
        distributor?:return
        // The caller must already have an open transaction on realm, because this delete and the
        // insert below write without starting one.
        realm.delete(DistributorRealm::class.java)

        val distributorRealm = DistributorRealm()
        distributorRealm.setPrimaryKey("id")
        distributorRealm.id = distributor.id
        distributorRealm.name = distributor.name
        distributorRealm.supportPhone = distributor.supportPhone
        distributorRealm.email = distributor.email
        distributorRealm.logoUrl = distributor.logoUrl
        distributorRealm.domain = distributor.domain
        distributorRealm.sysurl = distributor.sysurl

        realm.insertOrUpdate(distributorRealm)

    }

    /**
     * Saves a list of drivers (contacts) from the API response to Realm, replacing all previous contacts.
     */
    fun saveDrivers(response: UpdateDriversResponse) {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        // Full replacement: all contacts are deleted first, so drivers missing from the response
        // disappear.
        realm.delete(ContactRealm::class.java)
        // Null entries are skipped, and a null car number is stored as an empty string.
        for (result in response.result.filterNotNull()) {
            val contact = ContactRealm()
            contact.carNumber = result.carNumber ?: ""
            contact.fullname = result.fullname
            contact.uid = result.uid
            realm.insertOrUpdate(contact)
        }
        realm.commitTransaction()
        realm.close()
    }

    /**
     * Saves a list of territory groups from a TerritoryGroupsResponse to Realm as LabeledItems, replacing all previous items.
     */
    fun saveTerritoryGroups(response: TerritoryGroupsResponse) {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        // The whole LabeledItem table is cleared, then one item per territory group is written
        // with id as label, name as subtitle and color as hint.
        realm.delete(LabeledItem::class.java)
        for (list in response.list) {
            val item = LabeledItem()
            item.assignLabel(list.id)
            item.assignSubtitle(list.name)
            item.assignHint(list.color)
            realm.insertOrUpdate(item)
        }
        realm.commitTransaction()
        realm.close()
    }

}
