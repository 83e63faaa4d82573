/*
 * Defines a group row of an expandable route timeline. viewType selects one of the TYPE_
 * constants, and childs are returned as the group's children. Every group starts collapsed.
 */
package com.lanmenia.app.ui.car.car_detail.fragments.routes.domain.models

import com.lanmenia.backend_api.generated.routes.struct.GetSummaryRe
import unnamed.ExpandableGroup
import unnamed.TimelineItem

class RouteParent(
  val viewType: Int,
  val childs: MutableList<RouteChild>,
  val routeItem: TimelineItem?,
  val stopCount: Int,
  val dayTs: Long?,
  val summary: GetSummaryRe? = null
) : ExpandableGroup {

  /**
   * The values of these view-type constants are distinct, so a row's layout can be chosen from
   * them.
   */
  companion object {
    const val TYPE_HEADER = 5
    const val TYPE_DAY_NAME = 8
    const val TYPE_NO_INFO = 6
    const val TYPE_ROUTE = 3
    const val TYPE_STOP = 4
    const val TYPE_SUMMARY = 7
  }

  override fun getChildList(): MutableList<RouteChild> {
    return childs
  }

  override fun isInitiallyExpanded(): Boolean {
    return false
  }

}
