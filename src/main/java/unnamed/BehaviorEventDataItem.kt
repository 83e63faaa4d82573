/*
 * Immutable record for one behavior event, except that the map marker can be replaced later.
 */
package unnamed

data class BehaviorEventDataItem(
    val id: Int,
    val title: String,
    val color: Int,
    val start: Int,
    val mapDataItem: MapDataItem,
    val listItem: BaseListItem,
    var marker: MapMarker?,
    val props: MutableList<MapMarker.MarkerPropertyResponse>?
)
