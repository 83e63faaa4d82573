/*
 * Fields and cars reach the form by two separate paths, start's use case and the car observer, and
 * are kept in two nullable fields; showFields rebuilds the whole list whenever either changes, but
 * only once fields exist. Saving is started from the list's save row and runs a second use case
 * through the same handler. Every callback returns early once the view is no longer active.
 */
package unnamed

import androidx.lifecycle.Observer
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.base.usecase.UseCaseHandler
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.CarDataWrapper
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import com.lanmenia.app.ui.notifications.add_notification.fragments.add_notification.domain.model.AlertFieldsResponse
import com.lanmenia.app.ui.notifications.add_notification.fragments.add_notification.domain.model.Result
import com.lanmenia.app.ui.notifications.add_notification.fragments.add_notification.domain.model.SaveAlertResponse
import com.lanmenia.app.ui.notifications.added_notifications.domain.model.List as AlertInfo

/**
 * Loads the fields of the alert type (and the values of the alert being edited, when alertInfo
 * has an id), shows them with the account's cars and a save row, and saves the form: the
 * server's field errors are scrolled to, a clean save closes the form.
 */
class AddNotificationPresenterImpl(
    private val view: AddNotificationView,
    private val alertTypeId: String,
    private val alertInfo: AlertInfo,
    private val alertTypeService: AlertTypeService,
    private val loginManager: LoginManager,
    private val errorHandler: ApiErrorHandler
) : AddNotificationPresenter {

    private val executor = UseCaseHandler.getInstance()
    private var fields: List<Result>? = null
    private var cars: List<Detail>? = null
    /**
     * An id of 0 marks a new alert; any other id means editing, which changes the request, the
     * prefilled values and the save parameters.
     */
    private val editing = alertInfo.id != 0

    init {
        view.setPresenter(this)
    }

    override fun start() {
        view.setLoadingVisible(true)
        // The alert id is sent only when editing, so a new alert sends null while an edit of alert
        // 42 sends "42".
        val values = GetAlertFieldsUseCase.RequestValues(
            alertTypeId, if (editing) alertInfo.id.toString() else null, loginManager.getKey(), loginManager.getUserLanguage()
        )
        executor.execute(GetAlertFieldsUseCase(alertTypeService), values, object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
            override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
                if (!view.isActive()) return
                view.setLoadingVisible(false)
                fields = (response.value as AlertFieldsResponse).result
                showFields()
            }

            override fun onError(e: Throwable?) {
                if (!view.isActive()) return
                view.setLoadingVisible(false)
                errorHandler.handleError(e)
            }
        })
    }

    private fun showFields() {
        // Nothing is shown until fields have loaded; cars may still be null here and are passed on
        // as null.
        val loaded = fields ?: return
        // Values are prefilled from alertInfo only when editing, and a new alert gets a fresh
        // AlertInfo; the save row is always appended last.
        view.showAlertTypes(AlertFieldFactory.buildFields(loaded, cars, if (editing) alertInfo else AlertInfo()) + SaveFieldItem())
    }

    override fun getCarDataObserver(): Observer<CarDataWrapper?> = Observer {
        // If car data comes before the fields, showFields returns early and the stored cars are
        // used when start's callback renders; if it comes later, the list is rebuilt with them. A
        // null wrapper clears the cars.
        cars = it?.dataList
        showFields()
    }

    /**
     * Only the save row's id starts a save; clicks with any other id are ignored.
     */
    override fun getAdapterListener(): OnItemClickListener = OnItemClickListener { id ->
        if (id == SaveFieldItem.key) save()
    }

    private fun save() {
        val values = HashMap<String, Any>()
        // Entries with a null key or null value are dropped and keys become strings, so
        // {name="Speed", note=null} becomes {"name"="Speed"}.
        view.getFormValues().forEach { (key, value) -> if (key != null && value != null) values[key.toString()] = value }
        // Set after the form values, so these keys override any form field of the same name.
        values["alert_type_id"] = alertTypeId
        if (editing) values["alert_id"] = alertInfo.id
        view.setLoadingVisible(true)
        // The save service is created from the app's Retrofit instance on every save, unlike the
        // service handed in for loading.
        val useCase = SaveAlertUseCase(App.instance.retrofit.create(AlertService::class.java))
        executor.execute(useCase, SaveAlertUseCase.SaveAlertParams(loginManager.getKey(), values), object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
            override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
                if (!view.isActive()) return
                view.onSaveClicked()
                // A null message counts as no errors and the form is closed; errors for fields
                // "name" and "cars" send ["name", "cars"] to scrollToError.
                val errors = (response.value as SaveAlertResponse).message.orEmpty()
                if (errors.isEmpty()) view.onNotificationCreated() else view.scrollToError(errors.map { it.field })
            }

            override fun onError(e: Throwable?) {
                if (!view.isActive()) return
                view.onSaveClicked()
                errorHandler.handleError(e)
            }
        })
    }
}
