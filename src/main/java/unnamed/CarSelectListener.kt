/*
 * Implemented by the dialog's caller so that it learns either outcome.
 */
package unnamed

import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail

/** Answer of the vehicle choice dialog: a picked car, or the dialog closed by its button. */
interface CarSelectListener {
    fun onCarSelected(data: Detail)

    fun onDismiss()
}
