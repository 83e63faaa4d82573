/*
 * Orders documents by remainingDays, ascending, so the fewest days left come first;
 * DocumentViewModel uses it to sort the status "2" group.
 */
package com.lanmenia.app.ui.maintenance.maintenance_container.fragments.documents.domain.viewmodel

import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.documents.domain.model.Document

class DaysLeftComparator1 : Comparator<Document> {
    override fun compare(document1: Document, document2: Document): Int {
        return document1.remainingDays.compareTo(document2.remainingDays)
    }
}
