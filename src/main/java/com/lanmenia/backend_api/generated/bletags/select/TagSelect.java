/*
 * Lists the thirteen field names a Tag select may request, which match the fields Tag reads, so
 * selectAll can mark every one of them in _fields.
 */
package com.lanmenia.backend_api.generated.bletags.select;

import com.lanmenia.backend_api.generated.ApiSelect;

public class TagSelect extends ApiSelect {

    public TagSelect() {
        // Uses the same type code and name as Tag.
        _T = 1944;
        _CL = "BleTags__Tag";
        structFields.add("address");
        structFields.add("beaconId");
        structFields.add("id");
        structFields.add("lastScanData");
        structFields.add("lastScanned");
        structFields.add("lastScannedBy");
        structFields.add("lastScannedGmt");
        structFields.add("location");
        structFields.add("name");
        structFields.add("radius");
        structFields.add("scanCount");
        structFields.add("serialId");
        structFields.add("status");
    }

    public TagSelect selectAll() {
        super.selectAllFields();
        return this;
    }

    /**
     * Narrows the return type to TagSelect so that chained calls keep the subclass.
     */
    @Override
    public TagSelect applyStructFields(boolean fullStructSet) {
        super.applyStructFields(fullStructSet);
        return this;
    }
}
