/*
 * Builds a chainable field selection for the Messaging__CarOverview type: the instance initializer
 * records the type number and label and registers the nine field names that CarOverview parses,
 * and the select/set methods add or remove one name at a time in the inherited _fields collection.
 * Every method returns this, so for example new CarOverviewSelect().selectId().selectPhone() ends
 * with id and phone in _fields.
 */
package com.lanmenia.backend_api.generated.messaging.select;

import com.lanmenia.backend_api.generated.ApiSelect;

public class CarOverviewSelect extends ApiSelect {
    {
        _T = 1665;
        _CL = "Messaging__CarOverview";
        structFields.add("availableMediums");
        structFields.add("canManage");
        structFields.add("hasAccount");
        structFields.add("id");
        structFields.add("individualConversationId");
        structFields.add("lastUnreadConversation");
        structFields.add("lastUnreadSmsConversation");
        structFields.add("phone");
        structFields.add("smsConversationId");
    }

    //; Add all struct fields
    @Override
    public CarOverviewSelect applyStructFields(boolean structFields) {
        super.applyStructFields(structFields);
        return this;
    }


    //; select CarOverview.hasAccount

    public CarOverviewSelect selectHasAccount() {
        return setHasAccount(true);
    }

    //; set/unset CarOverview.hasAccount
    public CarOverviewSelect setHasAccount(boolean set) {
        if ( set ) {
            _fields.add("hasAccount");
            return this;
        }
        _fields.remove("hasAccount");
        return this;
    }


    //; select CarOverview.id

    public CarOverviewSelect selectId() {
        return setId(true);
    }

    //; set/unset CarOverview.id
    public CarOverviewSelect setId(boolean set) {
        if ( set ) {
            _fields.add("id");
            return this;
        }
        _fields.remove("id");
        return this;
    }


    //; select CarOverview.phone

    public CarOverviewSelect selectPhone() {
        return setPhone(true);
    }

    //; set/unset CarOverview.phone
    public CarOverviewSelect setPhone(boolean set) {
        if ( set ) {
            _fields.add("phone");
            return this;
        }
        _fields.remove("phone");
        return this;
    }


}
