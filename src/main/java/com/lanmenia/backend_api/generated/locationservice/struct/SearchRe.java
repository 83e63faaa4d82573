/*
 * Abstract response base holding an untyped results list and no parsing logic.
 */
package com.lanmenia.backend_api.generated.locationservice.struct;

import com.lanmenia.backend_api.generated.ApiStruct;

import java.util.List;

/**
 * search response
 */
public abstract class SearchRe extends ApiStruct {
    public List results;
}
