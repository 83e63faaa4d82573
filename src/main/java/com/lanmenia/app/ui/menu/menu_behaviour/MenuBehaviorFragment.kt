/*
 * Shows a summary tab and an event-map tab in a ViewPager, with a toolbar whose search action is
 * visible only on the first tab. onCreate injects analytics when the application is App, and
 * onViewCreated then sets up the toolbar and the pager. Each page change records the current page,
 * toggles the search item and reports the page to analytics. Pressing search reads an externally
 * assigned BehaviorsDataHolder and starts BehaviorSearchActivity only when it yields behavior data
 * that has a response.
 */
package com.lanmenia.app.ui.menu.menu_behaviour

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.behavior.behavior_search.BehaviorSearchActivity
import com.lanmenia.app.ui.car.car_detail.domain.model.FragmentInfo
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.BehaviorFragment
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.BehaviorMapFragment
import com.lanmenia.app.ui.menu.menu_container.MenuFragmentActivity
import com.lanmenia.app.ui.menu.menu_more.MenuHolderActivity
import javax.inject.Inject
import unnamed.BehaviorData
import androidx.core.content.ContextCompat
import unnamed.DrivingBehaviourAnalytics
import unnamed.FragmentInfoPagerAdapter
import unnamed.FragmentMenuBehaviorBinding
import unnamed.LayoutAnimator
import unnamed.StringResources

class MenuBehaviorFragment : BaseFragment<FragmentMenuBehaviorBinding>() {
    /**
     * Set in onCreate through the App component; onStart, page selection and openSearch all use
     * it, so they rely on that injection having happened.
     */
    @Inject
    lateinit var drivingBehaviourAnalytics: DrivingBehaviourAnalytics

    /**
     * Assigned from outside this class; while it is null, pressing search only refreshes
     * analytics.
     */
    var behaviorsData: BehaviorsDataHolder? = null

    override fun inflateBinding(): FragmentMenuBehaviorBinding {
        return FragmentMenuBehaviorBinding.inflate(layoutInflater)
    }

    /**
     * Index of the selected tab, kept so onPrepareOptionsMenu can reapply search visibility; 0 is
     * the summary tab.
     */
    private var currentPage = 0

    private val fragmentInfos = mutableListOf<FragmentInfo>()

    /**
     * Appends both entries to the shared fragmentInfos list on every call and returns that same
     * list; the lazy tabsAdapter calls it once.
     */
    private fun createFragmentInfos(): List<FragmentInfo> {
        fragmentInfos.add(FragmentInfo(StringResources.getString(R.string.summary), BehaviorFragment.create(),
            "Summary"))
        fragmentInfos.add(FragmentInfo(StringResources.getString(R.string.event_map), BehaviorMapFragment.newInstance(),
                "Map"))
        return fragmentInfos
    }

    /**
     * Built on first access in setupViewPager, with childFragmentManager so the tab fragments are
     * owned by this fragment.
     */
    private val tabsAdapter: FragmentInfoPagerAdapter by lazy {
        FragmentInfoPagerAdapter(childFragmentManager, createFragmentInfos())
    }

    private fun setupViewPager() {
        binding.viewPager.adapter = tabsAdapter
        binding.tabs.setupWithViewPager(binding.viewPager)
        // With two pages, a limit of 2 keeps both pages alive, so switching tabs does not recreate
        // either one.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Position 0 (summary) shows search, and position 1 (map) hides it.
            override fun onPageSelected(position: Int) {
                currentPage = position
                showSearchItem(position)

                drivingBehaviourAnalytics.onPageSelected(position)

            }
        })
    }

    /**
     * The host activity decides the setup: MenuHolderActivity also gets a back arrow, handled as
     * android.R.id.home below; other hosts get only the elevation reset.
     */
    private fun setupToolbar() {
        if (activity is MenuFragmentActivity) {
            activity?.let {
                (it as MenuFragmentActivity).setSupportActionBar(binding.toolbar)
            }
        } else if (activity is MenuHolderActivity) {
            activity?.let {
                (it as MenuHolderActivity).setSupportActionBar(binding.toolbar)
                it.supportActionBar?.setDisplayShowHomeEnabled(false)
                it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                context?.let {ctx ->
                    it.supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(
                        ctx,
                        R.drawable.ic_action_back_white_png
                    ))
                }
            }
        }
        binding.toolbar.elevation = 0f
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true)
        setupToolbar()
        // Set up the ViewPager with the sections adapter.
        setupViewPager()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.messages_search, menu)
        val search = menu.findItem(R.id.action_search)
        StringResources.tintMenuItem(search)
        search.title = StringResources.getString(R.string.search)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = activity?.applicationContext
        if (app is App) {
            app.baseComponent.inject(this)
        }
    }

    /**
     * If the menu has not been inflated yet, findItem returns null and nothing changes.
     */
    fun showSearchItem(position: Int) {
        val showSearch = (position == 0)
        binding.toolbar.menu.findItem(R.id.action_search)?.let {
            it.isVisible = showSearch
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The back arrow finishes the whole host activity, not just this fragment.
                activity?.finish()
                return true
            }
            R.id.action_search -> {
                openSearch()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Analytics is refreshed whenever an activity is attached, even when no data is available; the
     * search view, car id and end date are passed on to the search screen.
     */
    private fun openSearch() {
        activity?.let { activity ->

            drivingBehaviourAnalytics.refresh()

            behaviorsData?.getBehaviorData()?.let { bdh ->
                bdh.response()?.let { response ->
                    BehaviorSearchActivity.start(
                        activity,
                        response,
                        binding.toolbar.findViewById(R.id.action_search),
                        bdh.carId(),
                        bdh.dateTo()
                    )
                }
            }
        }

    }

    /**
     * Reapplies visibility for the remembered page each time the menu is prepared, so a re-created
     * menu matches the current tab.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        showSearchItem(currentPage)
    }

    /**
     * Hiding uses GONE, so the layout reclaims the space of llTop.
     */
    fun setTopBarVisible(visible: Boolean) {
        if (visible) {
            LayoutAnimator.show(binding.llTop, View.VISIBLE, null)
        } else {
            LayoutAnimator.hide(binding.llTop, View.GONE, null)
        }
    }

    /**
     * Implemented by whoever assigns behaviorsData; a null result makes search do nothing.
     */
    interface BehaviorsDataHolder {
        fun getBehaviorData(): BehaviorData?
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, including each return to this fragment.
        drivingBehaviourAnalytics.resume()

    }

    companion object

}
