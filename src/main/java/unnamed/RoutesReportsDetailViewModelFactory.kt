/*
 * Builds a RoutesReportsDetailViewModel from the login manager, Retrofit instance, date range,
 * detail, view and error handler that the factory holds.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import com.lanmenia.app.ui.reports.reports_routes_detail.domain.viewmodel.RoutesReportsDetailViewModel
import java.util.Calendar
import retrofit2.Retrofit

class RoutesReportsDetailViewModelFactory(
    private val loginManager: LoginManager,
    private val retrofit: Retrofit,
    private val startDate: Calendar,
    private val endDate: Calendar,
    private val detail: Detail,
    private val view: RoutesDetailView,
    private val apiErrorHandler: ApiErrorHandler
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and the result is cast to T unchecked, so this works only when
        // RoutesReportsDetailViewModel is the requested class.
        return RoutesReportsDetailViewModel(loginManager, retrofit, startDate, endDate, detail, view, apiErrorHandler) as T
    }
}
