package unnamed

/**
 * Type-safe wrapper around a view type flag.
 */
@JvmInline
value class ViewTypeFlags(val value: Int) {

    /**
     * Each value selects one view type, so these numbers must stay distinct.
     */
    companion object {
        val userTextMessageViewType: ViewTypeFlags = ViewTypeFlags(0)

        val archivedDirectChannelViewType: ViewTypeFlags = ViewTypeFlags(1)

        val reactionsViewType: ViewTypeFlags = ViewTypeFlags(2)
    }
}
