/*
 * Builds a MaintenanceAddViewModel from eight values captured at construction. Those values are
 * the entity id, title, edit and offline flags and the services.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.maintenance.maintenance_add.viewmodel.MaintenanceAddViewModel
import retrofit2.Retrofit

class MaintenanceAddViewModelFactory (
  private val retrofit: Retrofit,
  private val loginManager: LoginManager,
  private val view: MaintenanceAddView,
  private val entityId: Int,
  private val apiErrorHandler: ApiErrorHandler,
  private val title: String?,
  private val isEditMode: Boolean,
  private val isOffline: Boolean
) : ViewModelProvider.NewInstanceFactory() {

  /**
   * modelClass is never checked, so the cast succeeds only when MaintenanceAddViewModel is what
   * the caller requested.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return MaintenanceAddViewModel(retrofit, loginManager, view, entityId, apiErrorHandler, title, isEditMode, isOffline) as T
  }
}
