/*
 * Shows the account's drivers in a dropdown on a reservation form and reports the chosen one's uid
 * under user_id. The spinner lists names in the order of drivers, so a spinner position indexes
 * the same DriverData in the list.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.DriverData

/**
 * The driver a reservation is made for (shown to admins): the account's users; the one booked
 * before, else the signed-in user, is chosen first.
 */
class DriversChildController(ctx: Context, parent: ViewGroup, private val drivers: List<DriverData>, userId: String, initialID: String?) : ChildController() {
    private val spinner = Spinner(ctx, Spinner.MODE_DROPDOWN)

    init {
        spinner.adapter = ArrayAdapter(ctx, android.R.layout.simple_spinner_dropdown_item, drivers.map { it.name })
        // initialID wins whenever it is not null. With initialID null and userId "7", the first
        // driver whose uid is "7" is picked. If no uid matches, indexOfFirst gives -1, and the
        // spinner keeps its default first row.
        val selected = drivers.indexOfFirst { it.uid == (initialID ?: userId) }
        if (selected >= 0) spinner.setSelection(selected)
    }

    override fun getRootView(): View = spinner

    override fun getFields(): LinkedHashMap<String, String> {
        // getOrNull turns a position outside the list, such as -1 from an empty spinner, into an
        // empty map instead of an exception.
        val driver = drivers.getOrNull(spinner.selectedItemPosition) ?: return LinkedHashMap()
        return linkedMapOf(driverIdKey to driver.uid)
    }

    companion object {
        val driverIdKey = "user_id"
    }
}
