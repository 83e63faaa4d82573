/*
 * The presenter registers itself through setPresenter and delivers its rows and check map through
 * onGroupsSelected.
 */
package unnamed

import android.content.Context
import com.lanmenia.app.ui.car.car_group_dialog.domain.model.CarGroupParent

/** The car group picker as its presenter sees it. */
interface CarGroupCallbacks {
    fun setPresenter(presenter: CarGroupPresenter)
    fun getDialogContext(): Context
    fun onGroupsSelected(parentList: List<CarGroupParent>, groups: HashMap<String, Boolean>)
    fun observeOnResume()
}
