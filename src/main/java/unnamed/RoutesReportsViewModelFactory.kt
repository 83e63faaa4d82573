/*
 * Builds a RoutesReportsViewModel from the login manager, Retrofit instance, view and error
 * handler that this factory holds.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.reports.reports_routes.domain.viewmodel.RoutesReportsViewModel
import retrofit2.Retrofit

class RoutesReportsViewModelFactory (
    private val loginManager: LoginManager,
    private val retrofit: Retrofit,
    private val view: RoutesReportsView,
    private val apiErrorHandler: ApiErrorHandler
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted; each call builds a new RoutesReportsViewModel and returns
        // it through an unchecked cast to T.
        return RoutesReportsViewModel(
                loginManager,
                retrofit,
                view,
                apiErrorHandler
        ) as T
    }
}
