/*
 * Shows one car's detail screen, with a toolbar holding its label and a favourite star, and a tab
 * pager whose tabs depend on the user's access flags. onCreate reads the car id from the intent,
 * injects dependencies and asks FetchCarUseCase for the initial details. Only when that succeeds
 * does initViews store the details and build the toolbar, the tabs and the pager, in that order,
 * because setupToolbar reads initialDetails. The favourite toggle and alert activation run through
 * UseCaseHandler, and the started flag decides whether favourite results reach the UI. An access
 * observer closes the screen when the cache reports the user offline.
 */
package com.lanmenia.app.ui.car.car_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.car.car_detail.domain.model.FragmentInfo
import com.lanmenia.app.ui.car.car_detail.domain.model.InitialCarDetails
import com.lanmenia.app.ui.car.car_detail.fragments.alerts.CarDetailAlertsFragment
import com.lanmenia.app.ui.car.car_detail.fragments.currently.CarDetailCurrentlyFragment
import com.lanmenia.app.ui.car.car_detail.fragments.routes.CarDetailRoutesFragment
import com.lanmenia.app.ui.login.domain.model.Access
import com.lanmenia.app.utils.ActivityHelper
import com.lanmenia.app.base.usecase.UseCaseHandler
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import unnamed.ActivateAlertsUseCase
import unnamed.ApiCallHandler
import unnamed.ApiErrorHandler
import unnamed.CarApi
import unnamed.CarViewAnalytics
import androidx.core.content.ContextCompat
import unnamed.FavouriteCarUseCase
import unnamed.FetchCarUseCase
import unnamed.FragmentInfoPagerAdapter
import dagger.android.HasAndroidInjector
import unnamed.LayoutAnimator
import unnamed.StringResources
import unnamed.TemperatureDataView
import unnamed.UseCase
import unnamed.UserService
import unnamed.ActivityCarDetailBinding

class CarDetailActivity : BaseActivity(), TemperatureDataView, HasAndroidInjector {

    companion object {
        const val EXTRA_CAR_ID = "extra_car_id"

        /**
         * The id travels as a String because onCreate reads it with getStringExtra. An Int extra
         * would read back as null, and requireNotNull would then throw.
         */
        fun start(context: Context, carId: Int) {
            val intent = Intent(context, CarDetailActivity::class.java)
            intent.putExtra(EXTRA_CAR_ID, carId.toString())
            context.startActivity(intent)
        }
    }

    var executor = UseCaseHandler.getInstance()
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector
    override fun closeScreen() {
        finish()
    }

    override fun getSnackbarAnchor(): View = findViewById(R.id.rlParentLayout)

    /**
     * A reload request ends the session through forceLogout instead of refetching anything.
     */
    override fun onReloadRequested() {
        forceLogout()
    }

    lateinit var binding: ActivityCarDetailBinding
    var alertsService: UserService? = null

    lateinit var carId: String
    var alertsActivated = false

    var utils: ActivityHelper? = null

    /**
     * This handler is built when the activity is constructed. It is reached through
     * apiErrorHandler when a favourite request fails.
     */
    public val errorHandler2 = ApiErrorHandler(this, this, this)

    fun apiErrorHandler(): ApiErrorHandler {
        return errorHandler2
    }

    /**
     * Appends to tabs without clearing it, so a second call would duplicate every tab; resetTabs
     * clears the list first. The overview tab is always at index 0. Missing settings count as
     * false, so with routeHistory false and alerts true the list is Currently, then Alerts at
     * index 1.
     */
    fun buildFragmentTabs() {
        val routeHistory = loginManager.getUserSettings()?.access?.routeHistory ?: false
        val alerts = loginManager.getUserSettings()?.access?.alerts ?: false

        tabs.add(
            FragmentInfo(StringResources.getString(R.string.overview), CarDetailCurrentlyFragment.newInstance(carId), "Currently")
        )

        if (routeHistory) {
            tabs.add(
                FragmentInfo(StringResources.getString(R.string.routes), CarDetailRoutesFragment.newInstance(carId), "Routes")
            )
        }

        if (alerts) {
            tabs.add(
                FragmentInfo(StringResources.getString(R.string.alerts), CarDetailAlertsFragment.newInstance(carId), "Alerts")
            )
        }
    }

    fun getTabs(): List<FragmentInfo> {
        return tabs
    }

    /**
     * initialDetails is lateinit, so calling this before the fetch succeeds throws
     * UninitializedPropertyAccessException.
     */
    fun getInitialDetails(): InitialCarDetails {
        return initialDetails
    }

    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCarDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableAPI35EdgeToEdgeWorkaround(binding.root)

        (applicationContext as App).baseComponent.inject(this)

        setStatusBarColor(R.color.colorPrimary)
        utils = ActivityHelper(applicationContext)

        // Throws IllegalArgumentException when the extra is missing.
        carId = requireNotNull(intent.getStringExtra(EXTRA_CAR_ID))

        // The failure branch is empty, so a failed fetch leaves the screen without a toolbar
        // title, tabs or pager.
        getInitialCarDetails.invoke(FetchCarUseCase.Params(carId)) {
            it.fold({ details -> initViews(details as InitialCarDetails) }) { }
        }

        // activateAlerts does nothing while this is still null.
        alertsService = retrofit.create(UserService::class.java)

        observeAccess()

        App.instance.logEvent("CarDetail", "open")
    }

    private fun onFavouriteClicked(view: View) {
        toggleFavourite()
        (applicationContext as App).logEvent("CarDetail", "Favourite")
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_CAR_ID, carId)
    }

    /**
     * True only between onStart and onStop. Favourite callbacks check it before touching the UI.
     */
    var started = false

    override fun onStart() {
        super.onStart()
        started = true
    }

    override fun onStop() {
        super.onStop()
        started = false
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    private lateinit var initialDetails: InitialCarDetails

    private fun setupToolbar() {

        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(ContextCompat.getDrawable(this@CarDetailActivity, R.drawable.ic_action_back_white_png))
            elevation = 0f
        }

        binding.favouriteButton.setOnClickListener(::onFavouriteClicked)
        updateFavouriteIcon()
        binding.titleView.text = initialDetails.label
    }

    private val tabs = mutableListOf<FragmentInfo>()
    private lateinit var tabsAdapter: FragmentInfoPagerAdapter
    @Inject
    lateinit var carViewAnalytics: CarViewAnalytics
    @Inject
    lateinit var getInitialCarDetails: FetchCarUseCase

    private fun setupViewPager() {
        // Records the first tab up front, because the listener added below only hears about later
        // page changes.
        carViewAnalytics.trackTabSelected(0)
        tabsAdapter = FragmentInfoPagerAdapter(
            supportFragmentManager, tabs
        )
        binding.viewPager.adapter = tabsAdapter

        // Clearing first stops listeners from piling up when resetTabs runs this again.
        // setupWithViewPager then re-adds the TabLayout's own listener.
        binding.viewPager.clearOnPageChangeListeners()
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // There are at most three tabs, so a limit of three keeps every tab fragment alive while
        // the others are shown.
        binding.viewPager.offscreenPageLimit = 3

        Log.d("CarDetailCurrentlyFragment","initTabs")


        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Pause the first two tabs when hidden and resume the one that gets selected
                try {
                    // tabs[0] is always the overview fragment. When the routes tab is disabled,
                    // tabs[1] is either the alerts fragment or absent, so the cast or the index
                    // throws and the catch just logs.
                    if (position != 0) {
                        (tabs[0].fragment as CarDetailCurrentlyFragment).onPause()
                    } else {
                        (tabs[0].fragment as CarDetailCurrentlyFragment).onResume()
                    }

                    if (position != 1) {
                        (tabs[1].fragment as CarDetailRoutesFragment).onPause()
                    } else {
                        (tabs[1].fragment as CarDetailRoutesFragment).reloadRoutesIfVisible()

                    }
                } catch (ex: java.lang.Exception) {
                    Log.d("CarDetailCurrentlyFragment","can't pause update")
                }

                // A position outside the list is neither tracked nor checked for the alerts tab.
                if (position < tabs.size) {
                    carViewAnalytics.trackTabSelected(position)

                    // The activation request is sent every time the alerts tab is selected;
                    // alertsActivated is not consulted here.
                    if (tabs[position].fragment is CarDetailAlertsFragment) {
                        activateAlerts()
                    }
                }

            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

    }


    fun initViews(carDetails: InitialCarDetails) {
        setInitialDetails(carDetails)
        setupToolbar()
        buildFragmentTabs()
        setupViewPager()
    }

    fun reloadTabs() {
        resetTabs()
    }

    fun updateFavouriteIcon() {
        binding.favouriteButton.setImageResource(
            if (getInitialDetails().isFavourite) {
                R.drawable.ic_star_selected
            } else {
                R.drawable.ic_star_unselected
            }
        )
    }

    /**
     * A fresh adapter is built over the rebuilt list, and the pager jumps back to the first tab.
     */
    fun resetTabs() {
        tabs.clear()
        buildFragmentTabs()
        setupViewPager()
        binding.viewPager.currentItem = 0
    }

    /**
     * Observing with this activity as lifecycle owner ties the observer to the screen's lifecycle;
     * null values are ignored.
     */
    private fun observeAccess() {
        loginManager.getAccessCache().observe(this, Observer { access ->
            access ?: return@Observer

            finishIfOffline(access)
        })
    }

    /**
     * alertsActivated becomes true only on success; errors are silently dropped.
     */
    fun activateAlerts() {
        alertsService?.let {
            val u = ActivateAlertsUseCase(it)
            val rv = ActivateAlertsUseCase.RequestValues(loginManager.getKey(), carId)
            UseCaseHandler.getInstance().execute(u, rv, object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
                override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
                    alertsActivated = true
                }

                override fun onError(e: Throwable?) {

                }
            })
        }

    }
    
    private fun finishIfOffline(access: Access?) {
        // The screen closes only when online is exactly false. A null access object or a null
        // online flag keeps it open.
        if (false == access?.online) {
            finish()
        }
    }

    fun setInitialDetails(details: InitialCarDetails) {
        this.initialDetails = details
    }

    fun setToolbarTitle(title: String) {
        binding.titleView.text = title
    }

    /**
     * flag is the target state. If isFavourite is true, flag is false, so analytics logs false,
     * the request sends 0, and on success the stored copy and star switch to unselected.
     */
    fun toggleFavourite() {
        val retrofit = retrofit
        val carApi = retrofit.create(CarApi::class.java)

        val flag = !getInitialDetails().isFavourite
        carViewAnalytics.trackFavouriteToggled(flag)
        UseCaseHandler.getInstance().execute(
            FavouriteCarUseCase(carApi),
            FavouriteCarUseCase.RequestValues(loginManager.getKey(), carId, if (flag) 1 else 0),
            object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
                override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
                    // When the activity has stopped, a successful result is not applied, so the
                    // cached state and icon keep their old value.
                    if (started) {
                        // Writes the requested target state, so the cache matches the server.
                        setInitialDetails(getInitialDetails().copy(isFavourite = flag))
                        updateFavouriteIcon()
                    }
                }

                override fun onError(e: Throwable?) {
                    if (started) {
                        apiErrorHandler().handleError(e)
                    }
                }
            })
    }

    fun setTopLayoutVisible(visible: Boolean) {
        // Hiding uses GONE rather than INVISIBLE, so the layout below moves up into the freed
        // space.
        if (visible) LayoutAnimator.show(binding.llTop, View.VISIBLE, null) else LayoutAnimator.hide(binding.llTop, View.GONE, null)
    }
}
