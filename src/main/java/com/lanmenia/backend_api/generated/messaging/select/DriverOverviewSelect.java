/*
 * Builds a chainable field selection for the Messaging__DriverOverview type, mirroring the car
 * variant but with type number 1664 and one extra registered field, title, for ten names in all.
 * The initializer fills structFields once per instance; selectX() is shorthand for setX(true), and
 * setX(false) drops that name from the inherited _fields collection again. Each method hands back
 * this, so calls such as selectHasAccount().selectPhone() can be chained in one expression.
 */
package com.lanmenia.backend_api.generated.messaging.select;

import com.lanmenia.backend_api.generated.ApiSelect;

public class DriverOverviewSelect extends ApiSelect {
    {
        _T = 1664;
        _CL = "Messaging__DriverOverview";
        structFields.add("availableMediums");
        structFields.add("canManage");
        structFields.add("hasAccount");
        structFields.add("id");
        structFields.add("individualConversationId");
        structFields.add("lastUnreadConversation");
        structFields.add("lastUnreadSmsConversation");
        structFields.add("phone");
        structFields.add("smsConversationId");
        structFields.add("title");
    }

    //; Add all struct fields
    @Override
    public DriverOverviewSelect applyStructFields(boolean structFields) {
        super.applyStructFields(structFields);
        return this;
    }


    //; select DriverOverview.hasAccount

    public DriverOverviewSelect selectHasAccount() {
        return setHasAccount(true);
    }

    //; set/unset DriverOverview.hasAccount
    public DriverOverviewSelect setHasAccount(boolean set) {
        if ( set ) {
            _fields.add("hasAccount");
            return this;
        }
        _fields.remove("hasAccount");
        return this;
    }


    //; select DriverOverview.id

    public DriverOverviewSelect selectId() {
        return setId(true);
    }

    //; set/unset DriverOverview.id
    public DriverOverviewSelect setId(boolean set) {
        if ( set ) {
            _fields.add("id");
            return this;
        }
        _fields.remove("id");
        return this;
    }


    //; select DriverOverview.phone

    public DriverOverviewSelect selectPhone() {
        return setPhone(true);
    }

    //; set/unset DriverOverview.phone
    public DriverOverviewSelect setPhone(boolean set) {
        if ( set ) {
            _fields.add("phone");
            return this;
        }
        _fields.remove("phone");
        return this;
    }


}
