/*
 * Shows one reservation on a Google map, with the view model serving as the map-ready callback and
 * supplying the loading, title and car-number streams. Callers open it through one of the two
 * companion starters, which pass either an integer id or a string map of params. The lazy view
 * model reads whichever extra is present. Subscriptions are made in onStart and cleared in onStop,
 * so each start subscribes again and calls refresh. The access cache is observed from onCreate,
 * and the activity finishes once calendar booking is off.
 */
package com.lanmenia.app.ui.reservations.reservations_map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.SupportMapFragment
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.login.domain.model.Access
import com.lanmenia.app.ui.reservations.reservations_map.viewholder.ReservationMapViewModel
import unnamed.ActivityReservationMapBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import androidx.core.content.ContextCompat
import unnamed.IconGenerator
import unnamed.ReservationApi
import unnamed.ReservationMapViewModelFactory
import unnamed.localized

class ReservationMapActivity : BaseActivity() {

    /**
     * First touched in initMap during onCreate. ViewModelProvider hands back a stored instance if
     * one exists for this activity, and in that case the factory and these extras are not used.
     */
    val viewModel: ReservationMapViewModel by lazy {
        // -1 means no id was passed, as when startWithParams opened the activity.
        val id = intent.getIntExtra("id", -1)
        // A missing extra, or one that is not a HashMap, gives null here and becomes an empty map
        // below.
        val params = intent.getSerializableExtra("params") as? HashMap<String, String>

        ViewModelProvider(
            this,
            ReservationMapViewModelFactory(
                loginManager,
                retrofit.create(ReservationApi::class.java),
                id,
                params ?: HashMap(),
                IconGenerator(this),
                application,
            )
        )[ReservationMapViewModel::class.java]
    }

    /**
     * clear is used rather than dispose, so the same container can be reused on the next onStart.
     */
    private val disposables = CompositeDisposable()

    private lateinit var binding: ActivityReservationMapBinding

    fun setTitleText(title: String?) {
        binding.titleTextView.text = title
    }

    fun setTitleRes(res: Int) {
        binding.titleTextView.text = res.localized()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor(R.color.colorPrimary)
        binding = ActivityReservationMapBinding.inflate(layoutInflater)
        val rootView = binding.root
        setContentView(rootView)
        enableAPI35EdgeToEdgeWorkaround(rootView)

        // initMap must run after setContentView so that the map fragment from the inflated layout
        // can be found.
        initMap()
        setupActionBar()
        observeAccess()

        App.instance.logEvent("ReservationMap", "open")
    }

    /**
     * Initializes map
     */
    private fun initMap() {
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
            .getMapAsync(viewModel)
    }

    /**
     * Starts observing access cache
     * If access cache updates with access.booking.calendar disabled, this activity is finishing
     */
    private fun observeAccess() {
        loginManager.getAccessCache().observe(this, ::finishIfNoCalendar)
    }

    /**
     * Finishes this activity if calendar booking access is disabled
     * This is run on every update of access cache
     */
    private fun finishIfNoCalendar(access: Access?) {
        // A null value is ignored, so the activity stays open until an Access says calendar
        // booking is disabled.
        access ?: return
        if (!access.booking.calendar) {
            finish()
        }
    }

    /**
     * Sets up action bar for this activity
     */
    private fun setupActionBar() {
        this.setSupportActionBar(binding.toolbar)
        // The toolbar's own title is hidden because titles are written to titleTextView instead.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(
            ContextCompat.getDrawable(this, R.drawable.ic_action_back_white_png)
        )
    }

    /**
     * refresh is called only after all three subscriptions are in place.
     */
    private fun subscribeToViewModel() {
        disposables.add(viewModel.loadingObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { setProgressVisible(it) })
        disposables.add(viewModel.titleObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { setTitleRes(it) })
        // It writes the same title view as titleObservable, so whichever emits last wins.
        disposables.add(viewModel.carNumberObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { setTitleText(it) })
        viewModel.refresh()
    }

    private fun setProgressVisible(isVisible: Boolean?) {
        // A null value counts as hidden, the same as false.
        binding.progressBarLayout.progressBar.visibility =
            if (isVisible == true) View.VISIBLE else View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes this activity, and the event still passes on to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Only the id is sent, so the view model receives an empty params map.
         */
        fun startWithId(ctx: Context, id: Int) {
            val intent = Intent(ctx, ReservationMapActivity::class.java)
            intent.putExtra("id", id)
            ctx.startActivity(intent)
        }

        /**
         * Only params are sent, so the view model receives id -1.
         */
        fun startWithParams(ctx: Context, params: HashMap<String, String>) {
            val intent = Intent(ctx, ReservationMapActivity::class.java)
            intent.putExtra("params", params)
            ctx.startActivity(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        subscribeToViewModel()
    }

    override fun onStop() {
        // Subscriptions are dropped before super.onStop, so nothing updates the views while the
        // activity is stopped.
        disposables.clear()
        super.onStop()
    }
}
