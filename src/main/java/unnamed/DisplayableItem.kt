/*
 * Two accessors: one identifies the entry, the other gives its text.
 */
package unnamed

/**
 * An entry a list can show and find again: a stable id and the text it is shown and searched by.
 */
interface DisplayableItem {
    fun getId(): String
    fun displayText(): String
}
