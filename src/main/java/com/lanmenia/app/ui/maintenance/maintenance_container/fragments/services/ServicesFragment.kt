/*
 * Shows a car's service-type maintenance entries in a swipe-refreshable list backed by a
 * ServicesViewModel, which onViewCreated builds from the injected Retrofit service, the login
 * manager and the car id argument. Because onViewCreated runs before onStart, the view model and
 * adapter exist before onStart subscribes to the loading and result streams; onStop drops those
 * subscriptions, so updates arrive only while the fragment is started. Inside a
 * MaintenanceFragment it takes the parent's search query and reports back whether the list has
 * entries. Adding or toggling an entry opens MaintenanceAddActivity, and a successful return
 * reloads the list.
 */
package com.lanmenia.app.ui.maintenance.maintenance_container.fragments.services

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.maintenance.maintenance_add.MaintenanceAddActivity
import com.lanmenia.app.ui.maintenance.maintenance_container.MaintenanceFragment
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.services.viewmodel.ServicesViewModel
import com.lanmenia.app.utils.AppUpdater
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BaseListItem
import unnamed.CarDetailAdapter
import io.reactivex.disposables.CompositeDisposable
import unnamed.FragmentServicesBinding
import unnamed.MaintenanceDoneListener
import unnamed.MaintenanceService
import unnamed.MaintenanceViewModel
import retrofit2.Retrofit
import unnamed.ServicesViewModelFactory

/**
 * A simple [Fragment] subclass.
 */
class ServicesFragment : BaseFragment<FragmentServicesBinding>(), MaintenanceDoneListener {

    companion object {
        /**
         * The id is stored under "car_id", which onViewCreated reads back; a null id is stored and
         * passed to the factory as is.
         */
        fun newInstance(carId: String?): Fragment {
            val bundle = Bundle()
            bundle.putString("car_id", carId)
            val fragment = ServicesFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Cleared rather than disposed in onStop, so the next onStart can add new subscriptions to it.
     */
    private val disposables = CompositeDisposable()
    /**
     * Shared by the add button and onMaintenanceDone, so a successful return from either screen
     * reaches the reload in onActivityResult.
     */
    private val addRequestCode = 10002
    lateinit var retrofit: Retrofit
    lateinit var loginManager: LoginManager
    lateinit var appUpdater: AppUpdater
    lateinit var adapter: CarDetailAdapter
    lateinit var viewModel: ServicesViewModel

    private fun setupRecyclerView() {
        context?.let {
            binding.list.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(this@ServicesFragment.context)
                // Inside apply, a bare `adapter` means the RecyclerView's property, so the
                // qualified name is needed to set the fragment's field; populateList later reads
                // that field.
                this@ServicesFragment.adapter = CarDetailAdapter(it, viewModel.getDoneToggleListener())
                adapter = this@ServicesFragment.adapter
            }
        }
    }

    /**
     * Returns 0 once the fragment has no context.
     */
    override fun getDimensionPixelSize3(res: Int) = context?.resources?.getDimensionPixelSize(res) ?: 0

    private fun setupListeners() {
        binding.swipeRefresh.setOnRefreshListener { viewModel.reload(false) }
        binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
        binding.buttonAdd.setOnClickListener {
            MaintenanceAddActivity.start(this, MaintenanceAddActivity.getTypeService(), null, null, addRequestCode, false)
        }
    }

    private fun populateList(items: List<BaseListItem>?) {
        // On a null emission the adapter keeps its old items, but hasEntries is still reported
        // from them below.
        if (items != null) adapter.setItems(items)

        // If parentFragment is available, set maintenance.hasEntries
        if (parentFragment != null && parentFragment is MaintenanceFragment) {
            // With the parent as owner, this resolves to the same MaintenanceViewModel instance
            // the parent fragment uses.
            val maintenanceViewModel by viewModels<MaintenanceViewModel>(ownerProducer = { requireParentFragment() })
            maintenanceViewModel.setHasEntries(adapter.items.isNotEmpty())
        }
    }

    private fun subscribeToViewModel() {
        disposables.add(viewModel.getLoading().observeOn(AndroidSchedulers.mainThread()).subscribe(::updateLoading))
        disposables.add(viewModel.getResults().observeOn(AndroidSchedulers.mainThread()).subscribe(::populateList))
        if (parentFragment is MaintenanceFragment) {
            val container = (parentFragment as MaintenanceFragment)
            // The `!!` throws if the query stream ever emits null.
            disposables.add(container.distinctQuery.observeOn(AndroidSchedulers.mainThread()).subscribe { viewModel.setSearchPhrase(it!!) })
        }
        viewModel.loadIfEmpty()
    }

    private fun updateLoading(isLoading: Boolean?) {
        // A null value counts as not loading, which hides the progress view.
        val loading = isLoading ?: false
        binding.progress.root.visibility = if (loading) View.VISIBLE else View.GONE
        // The swipe spinner is only turned off here, so after a pull-to-refresh it stays visible
        // until loading ends.
        if (!loading) binding.swipeRefresh.isRefreshing = false
    }

    override fun inflateBinding(): FragmentServicesBinding = FragmentServicesBinding.inflate(layoutInflater)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed returns leave the list unchanged.
        if (requestCode == addRequestCode && resultCode == Activity.RESULT_OK) {
            viewModel.reload(true)
        }
    }

    override fun onMaintenanceDone(id: String, done: Boolean) {
        // The entry's id and its new done state go to the add screen under the same request code
        // as a new entry.
        MaintenanceAddActivity.start(this, MaintenanceAddActivity.getTypeService(), done, id, addRequestCode, false)
    }
    override fun onStart() {
        super.onStart()
        subscribeToViewModel()
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (context?.applicationContext as App).baseComponent.inject(this)
        val carId = arguments?.getString("car_id")
        val factory = ServicesViewModelFactory(
            retrofit.create(MaintenanceService::class.java),
            loginManager,
            carId, this
        )
        // Scoped to this fragment, so an existing view model is reused and the factory only
        // applies on first creation; a reused one is handed this fragment (a rotation recreates it).
        viewModel = ViewModelProvider(this, factory).get(ServicesViewModel::class.java)
        viewModel.view = this
        setupRecyclerView()
        setupListeners()
    }
}
