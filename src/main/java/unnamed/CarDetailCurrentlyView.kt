/*
 * Lists what the overview tab's presenter may ask of its screen: messages and dialogs, navigation
 * to other screens and intents, list, badge and header updates, and resource lookups. The two are
 * linked through attachPresenter.
 */
package unnamed

import android.content.Intent
import android.widget.RelativeLayout
import com.lanmenia.app.ui.fuel.fragments.stops.domain.models.FuelStopData
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.CameraMapped
import java.util.TimeZone

/** The car detail overview tab as its presenter sees it. */
interface CarDetailCurrentlyView {
    fun attachPresenter(presenter: CarDetailPresenter)
    fun isActive(): Boolean
    fun showToast(title: String)
    fun showToastRes(stringRes: Int)
    fun showPasswordDialog(passwordInterface: PasswordDialog.PasswordListener)
    fun showContactDialog(
        chatEnabled: Boolean, carPhoneNumber: String?, carNumber: String,
        carDriverPhoneNumber: String?, carDriverName: String
    )
    /**
     * The last four values match the constructor of CarSelectionDialog.
     */
    fun showDriverContactDialog(carPhoneNumber: String?, carNumber: String, carDriverPhoneNumber: String?, carDriverName: String)
    fun openTrackingLink(carId: String, userTimeZone: TimeZone)
    fun openCustomCommands(carId: String)
    fun openCameraFragment(cameraMapped: CameraMapped)
    fun openChat(carId: Int, driverId: Long, title: String)
    fun openFuelStopMap(fuelStopData: FuelStopData, container: RelativeLayout, userTimeZone: TimeZone, volumeMetric: String)
    fun callPhone(phone: String)
    fun startIntent(intent: Intent)
    fun closeScreen()
    fun onReloadRequested()
    fun updateBadgeCount(count: Int)
    fun updateFabs()
    fun updateAdapterItem(baseAdapterItem: BaseListItem, pos: Int?)
    fun setActivityTitle(title: String)
    fun setHeaderVisible(show: Boolean)
    fun setFullScreen(fullScreen: Boolean)
    /**
     * Resource ids go in and values come out: getDimension gives a float, getDimensionPixelSize a
     * whole pixel count.
     */
    fun getDimension(dimenRes: Int): Float
    fun getDimensionPixelSize(dimenRes: Int): Int
    fun getColor(colorRes: Int): Int
}
