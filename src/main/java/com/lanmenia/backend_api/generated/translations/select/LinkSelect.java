/*
 * Lists the five field names of the Link structure as a selection, in the same spelling as the
 * JSON keys that Link reads.
 */
package com.lanmenia.backend_api.generated.translations.select;

import com.lanmenia.backend_api.generated.ApiSelect;

public class LinkSelect extends ApiSelect {
    
    public LinkSelect() {
        super();
        _T = 2029;
        _CL = "Translations__Link";

        structFields.add("distributor_id");
        structFields.add("lang");
        structFields.add("link");
        structFields.add("subtype");
        structFields.add("type");
    }

    /**
     * Returns this so calls can be chained. applyStructFields below overrides only to narrow the
     * return type in the same way.
     */
    public LinkSelect reset() {
        super.selectAllFields();
        return this;
    }

    @Override
    public LinkSelect applyStructFields(boolean apply) {
        super.applyStructFields(apply);
        return this;
    }
}
