/*
 * Read-only list item whose id is its number in decimal and whose display text is title and
 * subtitle joined by a space.
 */
package unnamed

class SubtitledItem(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val subtitle: String?
) : DisplayableItem {

    override fun getId(): String {
        return id.toString()
    }

    override fun displayText(): String {
        // A null subtitle still leaves a trailing space, so title Pump gives "Pump ".
        return "$title ${subtitle ?: ""}"
    }

    fun getNumericId(): Int = id

    fun getSubtitle(): String? {
        return subtitle
    }

    fun getTitle(): String {
        return title
    }
}
