/*
 * Shows a car's alerts in an endless list and works only inside CarDetailActivity, because it
 * casts its context and activity to that class. newInstance stores the car id, and onViewCreated
 * builds an AlertsPresenter from it, the activity's retrofit service and its login manager. The
 * presenter then drives the screen through showItems, onAuthFailed, closeScreen and openEventMap.
 * Each resume starts the presenter and checks the user's alerts access again.
 */
package com.lanmenia.app.ui.car.car_detail.fragments.alerts

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.car.car_detail.CarDetailActivity
import com.lanmenia.app.ui.car.car_detail.fragments.routes.domain.models.List
import com.lanmenia.app.ui.event_map.EventMapActivity
import unnamed.AlertsPresenter
import unnamed.AlertsView
import unnamed.CarDetailAdapter
import unnamed.FragmentCarDetailAlertsBinding
import unnamed.BaseListItem
import unnamed.LoaderItem
import unnamed.OnItemClickListener
import unnamed.Presenter
import unnamed.UserService
import unnamed.ApiErrorHandler
import unnamed.TemperatureDataView

class CarDetailAlertsFragment : BaseFragment<FragmentCarDetailAlertsBinding>(),
    unnamed.AlertsView, TemperatureDataView {

    companion object Factory {

        /**
         * The id goes into the arguments bundle so it survives re-creation of the fragment.
         * onViewCreated reads it back under the same "carid" key.
         */
        fun newInstance(id: String): CarDetailAlertsFragment {

            val bundle = Bundle()
            bundle.putString("carid", id)

            return CarDetailAlertsFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Set through bindPresenter. Because it is lateinit, onResume and setupRecyclerView throw if
     * no presenter has been bound before they run.
     */
    lateinit var presenter: unnamed.Presenter
    lateinit var adapter: CarDetailAdapter
    val listener = object : unnamed.OnItemClickListener {
        override fun onItemClick(id: String) {
            // Alert clicks are not handled here
        }
    }

    override fun inflateBinding(): FragmentCarDetailAlertsBinding =
        FragmentCarDetailAlertsBinding.inflate(layoutInflater)

    override fun bindPresenter(presenter: unnamed.Presenter) {
        this.presenter = presenter
    }

    override fun isActive(): Boolean {
        return isAdded
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
        // This runs on every resume, so a change to alerts access is noticed whenever the screen
        // comes back.
        ensureAlertsAccess()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val service = (context as CarDetailActivity).retrofit
            .create(unnamed.UserService::class.java) as unnamed.UserService
        val manager = (context as CarDetailActivity).loginManager
        // A missing argument gives an empty id instead of an error.
        val id = arguments?.getString("carid") ?: ""

        AlertsPresenter(
            this,
            service, manager,
            id,
            unnamed.ApiErrorHandler(
                context, this, this
            )
        )

        // This must follow the presenter's construction and binding, because the list listener
        // comes from presenter.getStartable().
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        context?.let { context ->
            adapter = CarDetailAdapter(context, listener)

            binding.recyclerView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                adapter = this@CarDetailAlertsFragment.adapter
                setListener(presenter.getStartable())
            }
        }
    }

    override fun reloadAlerts() {
        (activity as BaseActivity?)?.forceLogout()
    }

    override fun showItems(list: kotlin.collections.List<*>, disableEndless: Boolean) {
        binding.placeholderView.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE

        // Loader rows are removed before the new page is appended, so no loading row stays between
        // old and new items.
        adapter.removeItemsOfType(LoaderItem.LOADER_TYPE)
        adapter.addItems(list as kotlin.collections.List<BaseListItem>)

        // A true disableEndless stops the list from requesting further pages.
        binding.recyclerView.endlessDisabled = disableEndless
        binding.recyclerView.setLoading(false)
    }

    override fun onAuthFailed() {
        reloadAlerts()
    }

    override fun closeScreen() {
        activity?.finish()
    }

    override fun openEventMap(item: List, container: RelativeLayout) {
        activity?.let {
            EventMapActivity.startNotification(
                it,
                item,
                container
            )
        }
    }

    fun ensureAlertsAccess() {
        val access = (activity as CarDetailActivity)
            .loginManager
            .getUserSettings()
            ?.access
        // Null settings or null access count as no access and lead to reloadTabs.
        if (access != null && access.alerts){
            return
        }
        (activity as CarDetailActivity).reloadTabs()
    }

}
