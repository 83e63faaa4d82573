package unnamed

/** A car group the user picked in the map's car filter, kept per user (table car_filter_group). */
class FavouriteGroup(var id: Int = 0, var groupId: Int, var userId: String? = null)
