/*
 * Builds a DocumentViewModel for a ViewModelProvider from the service, login manager, optional
 * maintenance id and settings callback given at construction.
 */
package unnamed

import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.documents.domain.viewmodel.DocumentViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DocumentViewModelFactory(
    private val maintenanceService: MaintenanceService,
    private val loginManager: LoginManager,
    private val maintenanceId: String?,
    private val view: SettingsCallback
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked here; every call returns a new DocumentViewModel cast to T.
        return DocumentViewModel(maintenanceService, loginManager, maintenanceId, view) as T
    }
}
