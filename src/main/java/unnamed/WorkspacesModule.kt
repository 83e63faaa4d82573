/*
 * Builds the workspaces screen from App services: a channels use case over a new ApiBase, a
 * factory that creates WorkspacesViewModel, the view model taken from the fragment's store, and
 * the adapter. The parameters fix the order: use case, then factory, then view model, then
 * adapter.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanmenia.app.app.App
import com.lanmenia.app.feature.messaging.workspaces.WorkspacesFragment
import com.lanmenia.app.feature.messaging.workspaces.WorkspacesViewModel
import com.lanmenia.backend_api.ApiBase

/**
 * The workspaces list's members: its view model (kept in the fragment's store) and the list
 * adapter that reports taps to that view model.
 */
class WorkspacesModule {

    fun provideGetChannels(): GetChannelsUseCase = GetChannelsUseCase(ApiBase())

    /**
     * create ignores modelClass and always builds a WorkspacesViewModel; App's services are read
     * only when create runs, and a request for any other class fails where the caller uses the
     * result.
     */
    fun provideViewModelFactory(app: App, getChannels: GetChannelsUseCase): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = WorkspacesViewModel(
                app.lifecycleObserver, app.connectivityHelper, app.legacySocketManager.socketEventHandler, getChannels
            ) as T
        }

    /**
     * Returns the view model already held by the fragment's store, so the factory runs only the
     * first time.
     */
    fun provideViewModel(fragment: WorkspacesFragment, factory: ViewModelProvider.Factory): WorkspacesViewModel =
        ViewModelProvider(fragment, factory).get(WorkspacesViewModel::class.java)

    /**
     * viewModel.navigator is read once here and receives every row tap.
     */
    fun provideAdapter(fragment: WorkspacesFragment, viewModel: WorkspacesViewModel): WorkspaceListAdapter =
        WorkspaceListAdapter(fragment.layoutInflater, viewModel.navigator)
}
