package com.lanmenia.app.ui.maintenance.maintenance_container

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager

import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.car.car_detail.domain.model.FragmentInfo
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.documents.DocumentsFragment
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.fleet.FleetFragment
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.repairs.RepairsFragment
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.services.ServicesFragment
import com.lanmenia.app.ui.menu.menu_more.MenuHolderActivity
import com.lanmenia.app.ui.search.search_toolbar.SearchToolbar

import javax.inject.Inject

import io.reactivex.subjects.BehaviorSubject
import unnamed.FleetManagementAnalytics
import unnamed.FragmentInfoPagerAdapter
import unnamed.FragmentMaintenanceBinding
import unnamed.MaintenanceViewModel
import io.reactivex.Observable
import unnamed.SearchCallbacks
import androidx.core.content.ContextCompat
import unnamed.localized

class MaintenanceFragment : BaseFragment<FragmentMaintenanceBinding>() {

    @Inject
    lateinit var loginManager: LoginManager
    @Inject
    lateinit var fleetManagementAnalytics: FleetManagementAnalytics

    private val viewModel by viewModels<MaintenanceViewModel>()

    var searchToolbar: SearchToolbar = SearchToolbar()
    private val fragments = mutableListOf<FragmentInfo>()

    /**
     * Indices must match the page order in buildFragmentList; any other index gives an empty hint.
     */
    private val searchHint: String
        get() = when (binding.viewPager.currentItem) {
            0 -> R.string.search_vehicle.localized()
            1 -> R.string.search_services.localized()
            3 -> R.string.search_licsenses.localized()
            2 -> R.string.search_repair_costs.localized()
            else -> ""
        }

    private val searchSubject = BehaviorSubject.create<String>()
    /**
     * Drops consecutive repeats; the BehaviorSubject replays the last phrase to each new
     * subscriber.
     */
    val distinctQuery: Observable<String>
        get() = searchSubject.distinctUntilChanged()

    override fun inflateBinding() = FragmentMaintenanceBinding.inflate(layoutInflater)

    /** Build the list of fragment pages and their tab titles. */
    private fun buildFragmentList(): List<FragmentInfo> {
        // Clearing first keeps a repeated call from duplicating pages. Tab positions 0–3 used
        // elsewhere depend on this order.
        fragments.clear()
        fragments.add(FragmentInfo(R.string.fleet.localized(), FleetFragment.newInstance(), "Fleet"))
        fragments.add(FragmentInfo(R.string.services.localized(), ServicesFragment.newInstance(null), "Services"))
        fragments.add(FragmentInfo(R.string.repair_costs.localized(), RepairsFragment.newInstance(null), "Repairs"))
        fragments.add(FragmentInfo(R.string.licenses.localized(), DocumentsFragment.newInstance(null), "Documents"))
        return fragments
    }

    /** Attach and configure the search toolbar fragment. */
    private fun attachSearchToolbar() {
        childFragmentManager.beginTransaction().apply {
            replace(binding.frameLayout.id, searchToolbar)
            // Runs only once the toolbar fragment is committed, so configuring it never happens
            // before it is attached.
            runOnCommit {
                configureToolbar()
            }
            commit()
        }
    }

    /** Configure the toolbar hierarchy and supportActionBar if necessary. */
    private fun configureToolbar() {
        context?.let { ctx ->
            if (activity !is MenuHolderActivity) return@let

            val supportActionBar = (activity as MenuHolderActivity).supportActionBar
            supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(ctx, R.drawable.ic_action_back_white_png))
        }

        searchToolbar.also {
            it.setToolbarTitle(R.string.fleet_management.localized())
            it.setSearchHint(searchHint)
            it.removeClearIcon()
            it.setSearchInterface(object : SearchCallbacks {
                override fun onQueryChanged(phrase: String) {
                    searchSubject.onNext(phrase)
                }

                override fun onToolbarAttached(toolbar: Toolbar?) {
                    toolbar ?: return
                    it.activity?.let { hostActivity ->
                        if (it.activity !is MenuHolderActivity) return
                        (it.activity as MenuHolderActivity)
                            .supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(hostActivity, R.drawable.ic_action_back_white_png))
                    }
                }
            })
        }
    }

    /** Hide tab badge for specified position. */
    private fun hideTabDot(pos: Int) {
        binding.tabLayout.getTabAt(pos)
            ?.customView
            ?.findViewById<View>(R.id.vDot)
            ?.visibility = View.GONE
    }

    private fun setupViewPager() {
        val list = buildFragmentList()
        val adapter = FragmentInfoPagerAdapter(childFragmentManager, list)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // With four pages, this keeps every page alive when switching tabs.
        binding.viewPager.offscreenPageLimit = 4

        // Runs after setupWithViewPager, which rebuilds the tabs and would drop custom views set
        // earlier.
        list.indices.forEach {
            binding.tabLayout.getTabAt(it)?.setCustomView(R.layout.tab_maintenance)
            binding.tabLayout.getTabAt(it)?.customView?.findViewById<TextView>(R.id.tvTabName)?.let { tvTabName ->
                tvTabName.text = list[it].title
            }
        }

        // All dots start hidden. The badge observers show them only when there is something to
        // count.
        hideTabDot(0)
        hideTabDot(1)
        hideTabDot(2)
        hideTabDot(3)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}
            override fun onPageScrollStateChanged(p0: Int) {}
            override fun onPageSelected(pos: Int) {
                updateTabAlpha(pos)
                fleetManagementAnalytics.trackFleetTab(pos)
                // The hint and query belong to one tab, so the search closes on every tab change.
                searchToolbar.closeSearchIfActive()
                searchToolbar.setSearchHint(searchHint)
            }
        })

        // onPageSelected does not fire for the initial page, so page 0 is styled and tracked here.
        updateTabAlpha(0)
        fleetManagementAnalytics.trackFleetTab(0)
    }

    override fun onStart() {
        super.onStart()
        fleetManagementAnalytics.trackFleetView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context?.applicationContext as App).baseComponent.inject(this)
        setHasOptionsMenu(true)
        attachSearchToolbar()
        setupViewPager()
        observeViewModel()
    }

    /** Change alpha of tab text items. */
    private fun updateTabAlpha(pos: Int) {
        for (i in 0 until binding.tabLayout.tabCount) {
            // Unselected tabs are dimmed to 60% opacity.
            val v = if (i == pos) 1f else 0.6f
            binding.tabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tvTabName)?.alpha = v
        }
    }

    /** Observe vm properties that are needed for maintenance fragments notifications. */
    private fun observeViewModel() {
        viewModel.servicesBadgeVisible().observe(viewLifecycleOwner) {
            // Shown only when the flag is true and the count is positive. A zero count hides the
            // dot.
            if (it && loginManager.getMaintenanceUnreadServices() > 0) {
                showTabBadge(1, loginManager.getMaintenanceUnreadServices().toString())
            } else {
                hideTabDot(1)
            }
        }

        viewModel.licencesBadgeVisible().observe(viewLifecycleOwner) {
            if (it && loginManager.getMaintenanceUnreadLicences() > 0) {
                showTabBadge(3, loginManager.getMaintenanceUnreadLicences().toString())
            } else {
                hideTabDot(3)
            }
        }

        App.instance.connectivityLiveData.observe(viewLifecycleOwner) {
            // Only a lost connection is reported; regaining it triggers nothing here.
            if (!it.isConnected) viewModel.onConnectionLost()
        }
    }

    /**
     * Uses the same vDot view as hideTabDot, read as a TextView to display the count.
     */
    private fun showTabBadge(pos: Int, amount: String) {
        binding.tabLayout.getTabAt(pos)
            ?.customView
            ?.findViewById<TextView>(R.id.vDot)?.let { view ->
                view.text = amount
                view.visibility = View.VISIBLE
            }
    }

    companion object
}
