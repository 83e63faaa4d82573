/*
 * Tracks requested field names: subclasses list every known name in structFields, and
 * selectAllFields or applyStructFields copies them into _fields, returning the same object so
 * calls can be chained.
 */
package com.lanmenia.backend_api.generated;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public abstract class ApiSelect implements Serializable {
    // Class type code. Not change it
    public int _T;
    // Class type name. Not change it
    public String _CL;
    public Set<String> _fields = new HashSet<String>();
    public Set<String> structFields = new HashSet<String>();

    public ApiSelect selectAllFields() {
        _fields.addAll(structFields);
        return applyStructFields(true);
    }

    public ApiSelect applyStructFields(boolean fullStructSet) {
        _fields.addAll(structFields);
        return this;
    }
}
