/*
 * Default empty bodies let a screen override only the callbacks it needs. The toolbar can then
 * call any of them without checking which ones were overridden.
 */
package unnamed

import androidx.appcompat.widget.Toolbar

/** What a SearchToolbar tells the screen that holds it; each call is optional. */
interface SearchCallbacks {
    /** The normalized text typed in the search field; "" when search closes. */
    fun onQueryChanged(phrase: String) {}

    /** The toolbar became the action bar. */
    fun onToolbarAttached(toolbar: Toolbar?) {}

    fun onSearchOpened() {}

    /** Back was pressed on a search opened for good (forceOpenSearch). */
    fun onBackClick() {}
}
