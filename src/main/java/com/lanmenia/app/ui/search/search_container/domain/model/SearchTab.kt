/*
 * Search tab descriptor holding a display title, an analytics key and an integer filter value.
 */
package com.lanmenia.app.ui.search.search_container.domain.model

class SearchTab(
    var title: String,
    var analyticsKey: String,
    val filter: Int
)
