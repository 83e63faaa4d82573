/*
 * A tab fragment that lists repairs for an optional car through RepairsViewModel and
 * CarDetailAdapter. onViewCreated injects dependencies, sets up the views and creates the view
 * model from a factory with the car id taken from arguments. onStart subscribes to loading, to
 * items and to the parent's search query, then calls loadIfEmpty; onStop drops those
 * subscriptions. A tapped row or the add button opens MaintenanceAddActivity for a result, and a
 * RESULT_OK return refreshes the list with the loader shown.
 */
package com.lanmenia.app.ui.maintenance.maintenance_container.fragments.repairs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.maintenance.maintenance_add.MaintenanceAddActivity
import com.lanmenia.app.ui.maintenance.maintenance_container.MaintenanceFragment
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.repairs.domain.viewmodel.RepairsViewModel
import com.lanmenia.app.utils.AppUpdater
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BaseListItem
import unnamed.CarDetailAdapter
import io.reactivex.disposables.CompositeDisposable
import unnamed.MaintenanceService
import unnamed.OnItemClickListener
import unnamed.MaintenanceRepairsBinding
import unnamed.RepairsViewModelFactory
import retrofit2.Retrofit
import unnamed.TabFragment

class RepairsFragment : BaseFragment<MaintenanceRepairsBinding>(), TabFragment {
    /**
     * Set by baseComponent.inject in onViewCreated; reading it earlier throws.
     */
    lateinit var retrofit: Retrofit
    lateinit var loginManager: LoginManager
    lateinit var appUpdater: AppUpdater
    /**
     * Set only in setupViews, and only when a context is present.
     */
    lateinit var adapter: CarDetailAdapter
    private val disposables = CompositeDisposable()
    lateinit var repairsViewModel: RepairsViewModel
    /**
     * Row clicks and the add button both use this code, so onActivityResult handles both returns
     * the same way.
     */
    private val addRequestCode = 10002
    override fun inflateBinding(): MaintenanceRepairsBinding {
        return MaintenanceRepairsBinding.inflate(layoutInflater)
    }

    companion object Factory {
        /**
         * The id is stored only when non-null; onViewCreated reads it back with "" as default, so
         * a null id reaches the factory as "".
         */
        fun newInstance(carId: String?): Fragment {
            val bundle = Bundle()
            if (carId != null) {
                bundle.putString("car_id", carId)
            }
            val fragment = RepairsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val repairClickListener = object : OnItemClickListener {
        override fun onItemClick(id: String) {
            // Passes the clicked id and addRequestCode, so the result comes back to
            // onActivityResult.
            MaintenanceAddActivity.start(this@RepairsFragment, MaintenanceAddActivity.getTypeRepair(), null, id, addRequestCode, false)
        }
    }

    /**
     * A null list is ignored and the adapter keeps its current rows.
     */
    private fun updateAdapter(items: List<BaseListItem>?) {
        if (items != null) {
            adapter.setItems(items)
        }
    }

    /**
     * A null value counts as false. The swipe spinner is only switched off here, so a swipe
     * refresh relies on loading later emitting false.
     */
    private fun showLoading(loader: Boolean?) {
        val show = loader == true
        binding.emptyView.root.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Does not show the loading view, because the swipe layout already shows its own spinner.
     */
    private fun onRefresh() {
        repairsViewModel.refresh(showLoading = false)
    }

    private fun onAddClicked(fab: View) {
        MaintenanceAddActivity.start(this, MaintenanceAddActivity.getTypeRepair(), null, null, addRequestCode, false)
    }

    /**
     * Called from each onStart; onStop clears disposables, so subscriptions do not pile up across
     * starts.
     */
    private fun subscribe() {
        disposables.add(repairsViewModel.loading
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showLoading(it) })
        disposables.add(repairsViewModel.items
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateAdapter(it) })
        // The search query is wired only when the parent is a MaintenanceFragment; otherwise the
        // list is never filtered.
        if(parentFragment is MaintenanceFragment) {
            disposables.add((parentFragment as MaintenanceFragment).distinctQuery
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { repairsViewModel.setSearchQuery(it)})
        }
        repairsViewModel.loadIfEmpty()
    }

    private fun setupViews() {
        // With no context nothing is set up and adapter stays uninitialized.
        val context: Context? = this.context
        if (context != null) {
            adapter = CarDetailAdapter(context, repairClickListener)

            binding.list.setHasFixedSize(true)
            binding.list.layoutManager = LinearLayoutManager(this.context)
            binding.list.adapter = adapter

            binding.swipeRefresh.setOnRefreshListener { this.onRefresh() }
            binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary)

            binding.fab.setOnClickListener { onAddClicked(it) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return for addRequestCode refreshes; any other result leaves the list
        // as it is.
        if (requestCode == addRequestCode) {
            if (resultCode == Activity.RESULT_OK){
                repairsViewModel.refresh(showLoading = true)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        subscribe()
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context?.applicationContext as App).baseComponent.inject(this)
        setupViews()
        val carId = arguments?.getString("car_id") ?: ""
        val maintenanceService: MaintenanceService = retrofit.create(MaintenanceService::class.java)
        val repairsViewModelFactory: RepairsViewModelFactory = RepairsViewModelFactory(maintenanceService, loginManager, carId, this)
        // ViewModelProvider scoped to this fragment returns the existing RepairsViewModel if there
        // is one; the factory is used only to create a new one.
        repairsViewModel = ViewModelProvider(this, repairsViewModelFactory).get(RepairsViewModel::class.java)
    }
}
