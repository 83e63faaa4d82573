/*
 * The presenter binds itself through bindPresenter. showItems takes an untyped list plus a flag
 * that turns off endless loading.
 */
package unnamed

import android.widget.RelativeLayout
import com.lanmenia.app.ui.car.car_detail.fragments.routes.domain.models.List

/** The car's alerts tab as its presenter sees it. */
interface AlertsView {
    fun bindPresenter(presenter: Presenter)
    fun isActive(): Boolean
    fun showItems(list: kotlin.collections.List<*>, disableEndless: Boolean)
    fun openEventMap(item: List, container: RelativeLayout)
    fun reloadAlerts()
}
