/*
 * Builds a screen for creating or editing a reservation out of a list of items emitted by the view
 * model, turning each item into a child controller whose root view is appended, in item order, to
 * a vertical container. The input data arrives as a string map in the launching intent and is
 * handed to the view model factory. On save, the fields of all children are merged and returned in
 * the result intent; on delete, only the reservation id is returned. Subscriptions are made in
 * onStart and cleared in onStop, and viewModel.start() runs each time after they are in place.
 * Picking a destination goes through a subject to a search activity, and its result is passed back
 * to the view model.
 */
package com.lanmenia.app.ui.reservations.reservations_create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.login.domain.model.Access
import com.lanmenia.app.ui.reservations.reservations_create.domain.child_controlers.DatesChildController
import com.lanmenia.app.ui.reservations.reservations_create.domain.child_controlers.DestinationsChildController
import com.lanmenia.app.ui.reservations.reservations_create.domain.child_controlers.MapChildController
import com.lanmenia.app.ui.reservations.reservations_create.domain.child_controlers.SaveButtonChildController
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.DatesReservationsListItem
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.DeleteButtonReservationListItem
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.DestinationsReservationsListItem
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.DriversReservationListItem
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.MapReservationsListItem
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.ReservationListItem
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.SaveButtonReservationListItem
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.TitleReservationsListItem
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.VehiclesReservationListItem
import com.lanmenia.app.ui.reservations.reservations_create.domain.viewmodel.CreateReservationViewModel
import com.lanmenia.app.ui.search.search_destinations.DestinationsSearchActivity
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ApiErrorHandler
import unnamed.ChildController
import io.reactivex.disposables.CompositeDisposable
import androidx.core.content.ContextCompat
import unnamed.CreateReservationViewModelFactory
import com.lanmenia.app.ui.reservations.reservations_create.domain.child_controlers.DeleteButtonChildController
import unnamed.DriversChildController
import unnamed.TemperatureDataView
import unnamed.ExtraKeys
import com.lanmenia.app.utils.MarkerIconGenerator
import unnamed.ReservationCreateBinding
import unnamed.ReservationApi
import unnamed.StringResources
import unnamed.UserService
import unnamed.CarReservationsViewHolder

class CreateReservationActivity : BaseActivity(), TemperatureDataView {

    /**
     * Created on first access, which is setupToolbar during onCreate, so the intent must already
     * carry the extra then; a missing extra or one that is not a HashMap<String, String> makes the
     * cast throw. The map is copied into a LinkedHashMap with nullable values for the factory.
     */
    private val viewModel: CreateReservationViewModel by lazy {
        val dataHash = intent.getSerializableExtra(getExtraDataKey()) as (HashMap<String, String>)
        val data = LinkedHashMap<String, String?>(dataHash)
        ViewModelProvider(
            this,
            CreateReservationViewModelFactory(
                retrofit.create(ReservationApi::class.java),
                retrofit.create(UserService::class.java),
                loginManager,
                data,
                ApiErrorHandler(this, this, this)
            )
        ).get(CreateReservationViewModel::class.java)
    }

    private lateinit var binding: ReservationCreateBinding
    private val disposables = CompositeDisposable()
    /**
     * Handed to DestinationsChildController; each emission opens the destination search screen in
     * subscribeToViewModel.
     */
    private val destinationsSubject = PublishSubject.create<Boolean>()
    /**
     * Matched in onActivityResult to tell the destination search result apart from other results.
     */
    private val destinationsRequestCode = 10001
    /**
     * Kept in the same order as the views added to llChildren, and read by sendSaveResult to
     * collect the fields.
     */
    private val childControllers = mutableListOf<ChildController>()

    /**
     * Built only when first used, which happens when a map controller is created.
     */
    private val markerGenerator: MarkerIconGenerator by lazy { MarkerIconGenerator(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.white_maintenance)
        binding = ReservationCreateBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        enableAPI35EdgeToEdgeWorkaround(view)
        // Asks for dark status bar icons so they stay visible on the white status bar set above.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setupToolbar()
        observeAccess()
        App.instance.logEvent("ReservationCreate", "open")
    }

    override fun onStart() {
        super.onStart()
        subscribeToViewModel()
    }

    override fun onStop() {
        super.onStop()
        // clear() disposes the subscriptions but leaves the container usable, so the next onStart
        // can add new ones.
        disposables.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Finishing here sets no result, so the caller receives the default canceled result.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun observeAccess() {
        loginManager.getAccessCache().observe(this) {
            handleAccess(it)
        }
    }

    private fun handleAccess(access: Access?) {
        // A null access value is ignored, so the screen stays open until a real value arrives.
        access ?: return

        // Closes the screen whenever booking calendar access is off, including when access changes
        // while the screen is open.
        if (!access.booking.calendar) {
            finish()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.elevation = 0f

        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_search_back_png
                )
            )
        }
        // A null reservation id means a new booking; any id means an existing one is being edited.
        binding.tvTitle.text = if (viewModel.getReservationId() == null) {
            StringResources.getString(R.string.new_booking)
        } else {
            StringResources.getString(R.string.edit)
        }
    }

    /**
     * Merges the fields of every child controller into one map and returns it to the caller with
     * the "save" action.
     */
    private fun sendSaveResult() {
        val data = LinkedHashMap<String, String>()
        for (item in childControllers) {
            // Later controllers overwrite equal keys from earlier ones; for example, if two
            // children both return "date", the value from the one added last is kept.
            data.putAll(item.getFields())
        }
        viewModel.getReservationId()?.let {
            // Added after the child fields, so the reservation id wins over any "id" a child
            // returned.
            data.put("id", it)
        }
        val intent = Intent()
        intent.action = "save"
        // The same key is used for the input extra and this result extra.
        intent.putExtra(CreateReservationActivity.getExtraDataKey(), data)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Builds the controllers from the first usable list; after that, each new emission only
     * refreshes the vehicle lists.
     */
    private fun renderChildren(data: List<ReservationListItem>?) {
        data ?: return

        // If an earlier list produced no controllers at all, for example because all items were of
        // unknown types, the list stays empty and the next emission builds again from scratch.
        if (childControllers.isEmpty()) {
            data.forEach {
                val llChildren = binding.llChildren
                // Each item type maps to its own controller; any other type gives null and adds no
                // view.
                val controller: ChildController? = when (it) {
                    is DatesReservationsListItem -> DatesChildController(
                        this,
                        llChildren,
                        it.startDate,
                        it.endDate,
                        it.datesObservable,
                        it.tz,
                        it.routeObservable,
                        lifecycle
                    )
                    is MapReservationsListItem -> {
                        MapChildController(
                            this,
                            llChildren,
                            supportFragmentManager,
                            binding.scrollView,
                            it.homeObservable,
                            it.addressObservable,
                            it.routeObservable,
                            markerGenerator,
                            lifecycle,
                            it.reservationID
                        )
                    }
                    is DestinationsReservationsListItem -> {
                        DestinationsChildController(
                            this,
                            llChildren,
                            destinationsSubject,
                            it.addedDestinations,
                            lifecycle
                        )
                    }
                    is VehiclesReservationListItem -> {
                        CarReservationsViewHolder(
                            this,
                            llChildren,
                            it.recomendedList,
                            it.otherList,
                            it.selectedID,
                            it.homeObservable
                        )
                    }
                    is TitleReservationsListItem -> {
                        ExtraKeys(
                            this,
                            llChildren,
                            it.initialText
                        )
                    }
                    is SaveButtonReservationListItem -> {
                        SaveButtonChildController(
                            this,
                            llChildren,
                            it.saveObservable,
                            it.homeObservable,
                            lifecycle,
                            it.isFirst,
                            it.isLast
                        )
                    }
                    is DeleteButtonReservationListItem -> {
                        DeleteButtonChildController(
                            this,
                            llChildren,
                            it.deleteObservable,
                            lifecycle
                        )
                    }
                    is DriversReservationListItem -> {
                        DriversChildController(
                            this,
                            llChildren,
                            it.driversList,
                            it.userId,
                            it.initialID
                        )
                    }
                    else -> null
                }
                // Leaves only this iteration, so the other items are still processed.
                controller ?: return@forEach
                childControllers.add(controller)
                // Views are stacked in the order the items arrive.
                binding.llChildren.addView(controller.getRootView())
            }
        } else {
            // Children are already built: only refresh the vehicle lists
            data.forEach {
                // Only vehicle items are handled here; all other item types are ignored once the
                // children exist.
                when (it) {
                    is VehiclesReservationListItem -> {
                        (childControllers.firstOrNull { it is CarReservationsViewHolder } as? CarReservationsViewHolder)?.updateCars(
                            it.recomendedList,
                            it.otherList
                        )
                    }
                }
            }
        }
    }

    /**
     * Every stream is moved to the main thread because the handlers touch views or finish the
     * activity.
     */
    private fun subscribeToViewModel() {
        disposables.add(
            viewModel.getListItems()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { data ->
                    renderChildren(data)
                }
        )

        disposables.add(
            destinationsSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The result comes back through onActivityResult with destinationsRequestCode.
                    DestinationsSearchActivity.start(this, destinationsRequestCode)
                }
        )

        disposables.add(
            viewModel.getSaveObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Each save emission sends the result and closes the screen.
                    sendSaveResult()
                }
        )

        disposables.add(
            viewModel.getLoadingObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A null or false value hides the loading view; only true shows it.
                    showLoading(it)
                }
        )

        disposables.add(
            viewModel.getDeleteObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    sendDeleteResult()
                }
        )

        // Called after all subscriptions are added, and again on every onStart, because
        // subscribeToViewModel runs there.
        viewModel.start()
    }

    private fun showLoading(show: Boolean?) {
        binding.loading.loadingView.visibility = if (show == true) View.VISIBLE else View.GONE
    }

    override fun onAuthFailed() {
        // An authentication failure logs the user out.
        forceLogout()
    }

    private fun sendDeleteResult() {
        val intent = Intent()
        intent.action = "delete"
        // Without a reservation id the method returns before setResult, so the screen stays open
        // and nothing is returned.
        intent.putExtra("id", viewModel.getReservationId() ?: return)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results with the destination request code and non-null data reach the
        // view model; all others are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == destinationsRequestCode && data != null) {
                viewModel.onDestinationPicked(data)
            }
        }
    }

    override fun observeOnResume() {
        // This screen closes whenever observeOnResume is triggered.
        finish()
    }

    companion object {
        /**
         * Shared by callers for the input extra and by sendSaveResult for the result extra.
         */
        private val extraDataKey = "com.livegpscreate_reservation_activity.extra_data"

        fun getExtraDataKey() = extraDataKey
    }
}
