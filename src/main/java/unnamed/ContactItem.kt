package unnamed

/**
 * One contact of the contacts screen: who it is (id and type "driver"/"car"), its title and avatar,
 * and whether it is picked for the new conversation.
 */
data class ContactItem(
    val id: Int,
    val type: String,
    val title: String,
    val avatarIcon: String,
    val avatarColor: String,
    val isSelected: Boolean,
)
