/*
 * Builds a CreateReservationViewModel from the reservation and user services, the login manager,
 * the form's key-value data and the error handler, whenever the ViewModel framework asks for one.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.reservations.reservations_create.domain.viewmodel.CreateReservationViewModel

class CreateReservationViewModelFactory(private val reservationService: ReservationApi, private val userService: UserService,
                                        private val loginManager: LoginManager, private val data: LinkedHashMap<String, String?>,
                                        private val apiErrorHandler: ApiErrorHandler) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked, so the unchecked cast holds only when
        // CreateReservationViewModel, or a supertype of it, is requested.
        return CreateReservationViewModel(reservationService, userService, loginManager, data, apiErrorHandler) as T
    }
}
