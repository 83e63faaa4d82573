/*
 * Holds one workspace's display data; toString is overridden to print it under the label
 * WorkspaceItem instead of the class name.
 */
package unnamed

data class ItemModel(
    val workspaceId: Int,
    val name: String,
    val imageUrl: String?,
    val membersCount: Int,
    val unreadMessagesCount: Int,
    val isMuted: Boolean
) {
    override fun toString(): String {
        return "WorkspaceItem(id=$workspaceId, name=$name, imageUrl=$imageUrl, " +
                "membersCount=$membersCount, unreadMessagesCount=$unreadMessagesCount, " +
                "isMuted=$isMuted)"
    }
}
