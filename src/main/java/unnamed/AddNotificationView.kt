/*
 * Declares the two sides of the alert form: the view that the presenter calls back into, and the
 * presenter that the view drives through start, the car observer and the list's click listener.
 */
package unnamed

import androidx.lifecycle.Observer
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.CarDataWrapper
import java.util.LinkedHashMap

/**
 * The alert form as its presenter sees it.
 */
interface AddNotificationView {
    fun setPresenter(presenter: AddNotificationPresenter)

    fun isActive(): Boolean

    fun setLoadingVisible(show: Boolean)

    fun showAlertTypes(listItems: List<FormItem>)

    /**
     * Keys and values may be null; the presenter skips those entries when saving.
     */
    fun getFormValues(): LinkedHashMap<*, *>

    fun scrollToError(errorFields: List<String>)

    fun onSaveClicked()

    fun onNotificationCreated()

    fun closeScreen()
}

/**
 * The alert form's logic: the fields of the alert type, the account's cars for the car field,
 * and the save.
 */
interface AddNotificationPresenter {
    fun start()

    fun getCarDataObserver(): Observer<CarDataWrapper?>

    fun getAdapterListener(): OnItemClickListener
}
