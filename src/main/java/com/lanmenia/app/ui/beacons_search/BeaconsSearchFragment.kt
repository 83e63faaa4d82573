/*
 * Shows a searchable, sortable list of beacon tag locations and hands the chosen beacon back to
 * the map settings screen. The fragment-scoped view model publishes the list, the empty states,
 * the sort direction and the selection as LiveData, and this fragment only renders them. A child
 * search toolbar sends query text back through the SearchCallbacks methods into the view model.
 * Picking a beacon writes it into an activity-scoped view model and navigates up.
 */
package com.lanmenia.app.ui.beacons_search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.livegps.R
import com.lanmenia.app.base.BaseFragment
import com.lanmenia.app.ui.map_settings.MapSettingsDialogVM
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.BeaconDetails
import com.lanmenia.app.ui.search.search_toolbar.SearchToolbar
import com.lanmenia.app.utils.ActivityHelper
import com.lanmenia.app.utils.extensions.observeLiveData
import com.lanmenia.backend_api.generated.bletags.struct.TagLiveLocation
import unnamed.BeaconsSearchFragmentBinding
import unnamed.NavigationHelper
import unnamed.SearchCallbacks
import unnamed.StringResources

class BeaconsSearchFragment : BaseFragment(), SearchCallbacks {

    private lateinit var beaconsAdapter: BeaconAdapter
    private lateinit var viewModel: BeaconsSearchViewModel
    private lateinit var binding: BeaconsSearchFragmentBinding

    /**
     * Activity-scoped, so the selected beacon outlives this fragment once it is popped and reaches
     * other fragments of the same activity.
     */
    private val mapSettingsViewModel: MapSettingsDialogVM by activityViewModels()
    /**
     * Created once per fragment instance, so each new view re-adds this same toolbar object into
     * the container.
     */
    private val searchToolbar: SearchToolbar = SearchToolbar()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
        setHasOptionsMenu(true)
        // The observers are registered before init(), so nothing the view model publishes during
        // init is missed. Their callbacks use binding and beaconsAdapter, so they must not fire
        // before onCreateView and setupAdapter have run.
        viewModel = ViewModelProvider(this, viewModelFactory)[BeaconsSearchViewModel::class.java].apply {
            observeLiveData(beacons)  { updateListItems(it) }
            observeLiveData(noResults) { showNoBeaconsView(it) }
            observeLiveData(emptySearch) { showNoSearchResultsView(it) }
            observeLiveData(sortToggle) { setSortIsDescending(it) }
            observeLiveData(selectedBeacon) { onItemSelected(it) }
            init()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = BeaconsSearchFragmentBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters here because the view is gone; NavigationHelper registration is only made in
        // onSearchOpened and dropped again in onToolbarAttached.
        NavigationHelper.unregister(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The back icon set in configureToolbar arrives here as android.R.id.home and is
                // handed to the activity's back handling. Returning true marks the item as
                // consumed.
                activity?.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.beginTransaction().apply {
            replace(binding.toolbarContainer.id, searchToolbar)
            // The toolbar is configured only once the transaction that adds it is committed,
            // rather than straight after replace().
            runOnCommit { configureToolbar() }
        }.commit()
        setupViews()

        // Without a connection there is nothing to search
        if (!ActivityHelper.isConnected(requireContext())) {
            viewModel.markNoResults()
        }
    }

    override fun onToolbarAttached(toolbar: Toolbar?) {
        NavigationHelper.unregister(this)
    }

    override fun onQueryChanged(phrase: String) {
        viewModel.onSearchQuery(phrase)
    }

    override fun onSearchOpened() {
        NavigationHelper.register(this)
    }

    private fun setupViews() {
        setupAdapter()

        // Both empty-state layouts start hidden, and only the noResults and emptySearch emissions
        // show them.
        binding.noSearchResultsLayout.root.visibility = View.GONE
        binding.noBeaconsLayout.root.visibility = View.GONE

        binding.sortButton.setOnClickListener {
            viewModel.toggleSortOrder()
        }
    }

    private fun configureToolbar() = searchToolbar.apply {
        showBackIcon()
        setToolbarTitle(StringResources.getString(R.string.beacons))
        setSearchHint("${StringResources.getString(R.string.search)}:")
        removeClearIcon()
        applyTheme()
        // Registering this fragment as the search interface is what routes typed text to
        // onQueryChanged.
        setSearchInterface(this@BeaconsSearchFragment)
    }

    private fun onItemSelected(item: BeaconDetails?) {
        // A null selection is ignored, so only a real beacon triggers saving and navigation.
        item?.let {
            mapSettingsViewModel.setSelectedBeacon(it, false)
            navigateBack()
        }
    }

    private fun setSortIsDescending(isDescending: Boolean) {
        // The sort icon is flipped to show the direction. For example, isDescending = true gives a
        // rotation of 180f, and false gives 0f.
        binding.sortButton.rotation = if (isDescending) 180f else 0f
    }

    private fun showNoBeaconsView(show: Boolean) {
        binding.noBeaconsLayout.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showNoSearchResultsView(show: Boolean) {
        binding.noSearchResultsLayout.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun updateListItems(items: List<TagLiveLocation>) {
        beaconsAdapter.updateItems(items)
    }

    private fun setupAdapter() {
        // The list starts empty, and rows arrive later through updateListItems whenever beacons
        // emits.
        beaconsAdapter = BeaconAdapter(mutableListOf(), viewModel)
        binding.recyclerView.apply {
            adapter = beaconsAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun navigateBack() {
        // Navigates up one destination in the navigation graph, back to the screen that opened
        // this search.
        NavHostFragment.findNavController(this).navigateUp()
    }

    companion object
}
