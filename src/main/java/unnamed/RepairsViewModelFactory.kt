/*
 * Supplies ViewModelProvider with RepairsViewModel instances built from the four stored
 * dependencies.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.repairs.domain.viewmodel.RepairsViewModel

class RepairsViewModelFactory(@JvmField val maintenanceService: MaintenanceService,
                              @JvmField val loginManager: LoginManager,
                              @JvmField val repairsId: String?,
                              @JvmField val repairsViewViewModelInterface: TabFragment
    ) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and the result is cast unchecked, so only RepairsViewModel should
        // be requested from this factory.
        return RepairsViewModel(maintenanceService, loginManager, repairsId, repairsViewViewModelInterface) as T
    }
}
