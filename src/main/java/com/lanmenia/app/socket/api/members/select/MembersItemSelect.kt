/*
 * Builds the set of member-item field names to select, for the same struct name and type 1732 that
 * MembersItem decodes. Each toggle method changes the fields collection inherited from Select and
 * returns the same instance, so calls can be chained, e.g. id().phone(false) adds id and then
 * removes phone.
 */
package com.lanmenia.app.socket.api.members.select

import com.lanmenia.app.socket.api.base.Select

class MembersItemSelect : Select() {
    companion object {
        private const val FIELD_ID = "id"
        private const val FIELD_TITLE = "title"
        private const val FIELD_USER_ID = "userId"
        private const val FIELD_CAR_ID = "carId"
        private const val FIELD_CAR_ACCOUNT_USER_ID = "carAccountUserId"
        private const val FIELD_AVATAR_ICON = "avatarIcon"
        private const val FIELD_AVATAR_COLOR = "avatarColor"
        private const val FIELD_PHONE = "phone"
        private const val FIELD_PHONE_VERIFIED = "phoneVerified"
        private const val FIELD_IS_ONLINE = "isOnline"
        private const val FIELD_IS_ONLINE_UPDATED_AT = "isOnlineUpdatedAt"
    }

    override val structName: String = "Messaging\\Conversations\\Members__Item"
    override val structType: Int = 1732
    /**
     * These are the eleven names known for this struct; only id, phone, phoneVerified, isOnline
     * and isOnlineUpdatedAt have toggle methods here.
     */
    override val structFields: Set<String> = setOf(
        FIELD_AVATAR_COLOR, FIELD_AVATAR_ICON, FIELD_CAR_ACCOUNT_USER_ID, FIELD_CAR_ID, FIELD_ID, FIELD_IS_ONLINE,
        FIELD_IS_ONLINE_UPDATED_AT, FIELD_PHONE, FIELD_PHONE_VERIFIED, FIELD_TITLE, FIELD_USER_ID
    )


    /**
     * Overridden only to return MembersItemSelect so a chain can go on into the toggles; the cast
     * succeeds only if super.all() returns this object.
     */
    public override fun all(): MembersItemSelect {
        return super.all() as MembersItemSelect
    }

    /**
     * Every toggle follows this pattern: include defaults to true and adds the name, while false
     * removes it.
     */
    fun id(include: Boolean = true): MembersItemSelect {
        if (include) {
            fields.add(FIELD_ID)
        } else {
            fields.remove(FIELD_ID)
        }

        return this
    }

    fun phone(include: Boolean = true): MembersItemSelect {
        if (include) {
            fields.add(FIELD_PHONE)
        } else {
            fields.remove(FIELD_PHONE)
        }

        return this
    }

    fun phoneVerified(include: Boolean = true): MembersItemSelect {
        if (include) {
            fields.add(FIELD_PHONE_VERIFIED)
        } else {
            fields.remove(FIELD_PHONE_VERIFIED)
        }

        return this
    }

    fun isOnline(include: Boolean = true): MembersItemSelect {
        if (include) {
            fields.add(FIELD_IS_ONLINE)
        } else {
            fields.remove(FIELD_IS_ONLINE)
        }

        return this
    }

    fun isOnlineUpdatedAt(include: Boolean = true): MembersItemSelect {
        if (include) {
            fields.add(FIELD_IS_ONLINE_UPDATED_AT)
        } else {
            fields.remove(FIELD_IS_ONLINE_UPDATED_AT)
        }

        return this
    }
}
