/*
 * Holds the dependencies and the reservation identifier that ReservationMapViewModel needs, and
 * passes them to its constructor whenever the lifecycle provider asks for a view model.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.reservations.reservations_map.viewholder.ReservationMapViewModel

class ReservationMapViewModelFactory(private val loginManager: LoginManager, private val reservationService: ReservationApi,
                                     private val reservationId: Int, private val params: HashMap<String, String>,
                                     private val markerIconGenerator: IconGenerator, private val application: Application) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The modelClass argument is ignored and the cast to T is unchecked, so this only works
        // when ReservationMapViewModel is the class requested.
        return ReservationMapViewModel(loginManager, reservationService, reservationId, params, markerIconGenerator, application) as T
    }
}
