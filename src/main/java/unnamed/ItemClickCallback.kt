/*
 * Lets a list hand one clicked row, both its data and its container view, to whoever handles it.
 */
package unnamed

import android.widget.RelativeLayout
import com.lanmenia.app.ui.car.car_detail.fragments.routes.domain.models.List

/**
 * A click on an alert row, with the row's container (the shared element of the event map).
 */
interface ItemClickCallback {
    fun onItemClick(item: List, container: RelativeLayout)
}
