/*
 * Lets the user pick a destination address and returns it to the calling activity as a result.
 * Each keystroke goes to a subject that debounces it; a blank query shows saved recent addresses
 * from Realm, and any other query asks Places autocomplete for predictions, biased toward the
 * user's last known location when one is available. Tapping a row fetches that place's address and
 * coordinates, saves it as a recent address and finishes with RESULT_OK. Search only runs while
 * started, because the subscription is made in onStart and cleared in onStop.
 */
package com.lanmenia.app.ui.search.search_destinations

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.maps.android.SphericalUtil
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import io.realm.Realm
import io.realm.Sort
import java.util.concurrent.TimeUnit
import kotlin.math.sqrt
import unnamed.AddressSearchItem
import unnamed.BaseListItem
import unnamed.CarDetailAdapter
import androidx.core.content.ContextCompat
import unnamed.DestinationsSearchBinding
import unnamed.EmptyStateItem
import unnamed.KeyboardHelper
import unnamed.OnItemClickListener
import unnamed.RecentAddress
import unnamed.SearchLocationUseCase
import io.reactivex.subjects.BehaviorSubject
import unnamed.localized
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.pm.PackageManager

class DestinationsSearchActivity : BaseActivity() {

    companion object {
        /**
         * The chosen address comes back to the caller's onActivityResult under the given request
         * code.
         */
        fun start(ctx: Activity, requestCode: Int) {
            ctx.startActivityForResult(Intent(ctx, DestinationsSearchActivity::class.java), requestCode)
        }
    }

    lateinit var binding: DestinationsSearchBinding
    var searchLocationUseCase: SearchLocationUseCase? = null
    var locationBias: RectangularBounds? = null
    var origin: LatLng? = null
    /**
     * One token, created on first use, is shared by every prediction request made while this
     * activity lives.
     */
    val sessionToken: AutocompleteSessionToken by lazy { AutocompleteSessionToken.newInstance() }
    private val placesClient: PlacesClient by lazy { Places.createClient(this) }
    /**
     * Filled once in onCreate from Realm, newest first, and shown whenever the query is blank.
     */
    val recentItems = mutableListOf<BaseListItem>()

    private val itemClickListener = object : OnItemClickListener {
        override fun onItemClick(id: String) {
            // Only the fields that finishWithPlace reads are requested.
            val placeFields = listOf(Place.Field.ID, Place.Field.ADDRESS, Place.Field.LAT_LNG)
            val request = FetchPlaceRequest.newInstance(id, placeFields)
            placesClient.fetchPlace(request).addOnSuccessListener { response: FetchPlaceResponse ->
                finishWithPlace(response.place)
            }.addOnFailureListener { _ -> }
        }
    }

    /**
     * Rows report a place id on click, which the listener turns into a place-details fetch.
     */
    private val adapter by lazy { CarDetailAdapter(this, itemClickListener) }
    private val disposables = CompositeDisposable()
    /**
     * A BehaviorSubject keeps the latest query, so when onStart subscribes again after a stop, the
     * last typed text is replayed and searched again.
     */
    private val queryRelay = BehaviorSubject.create<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // White status bar; the light-status-bar flag set below gives it dark icons so they stay
        // visible.
        setStatusBarColor(R.color.white)
        // The binding must exist before setContentView and before the toolbar and list setup,
        // which all read its views.
        binding = DestinationsSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableAPI35EdgeToEdgeWorkaround(binding.root)
        (application as App).baseComponent.inject(this)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setupToolbar()
        setupRecyclerView()
        // Recents load before the empty-query update below so it can show them straight away.
        loadRecentAddresses()
        requestUserLocation()
        // An empty query picks the blank branch and shows recents or the empty-state row, with no
        // network call.
        updateSearchResults("")
        (application as App).logEvent("DestinationsSearch", "open")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The back arrow cancels, so the caller gets RESULT_CANCELED with no address.
            android.R.id.home -> {
                KeyboardHelper.hideKeyboard(this)
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Debounce typed queries, then deliver them on the main thread
        disposables.add(
            queryRelay
                .debounce(200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { query -> updateSearchResults(query) }
        )
    }

    override fun onStop() {
        super.onStop()
        // clear, unlike dispose, lets onStart add a new subscription to the same container.
        disposables.clear()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_search_back_png))
        // Puts the cursor after any text already in the field.
        binding.etSearchText.setSelection(binding.etSearchText.text.length)
        binding.etSearchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                queryRelay.onNext(s.toString())
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    fun searchPlaces(query: String?) {
        // A null query does nothing; blank queries never get here because updateSearchResults
        // sends them to the recents branch.
        val searchQuery = query ?: return
        // Bias and origin stay null until the location lookup succeeds, so early searches run
        // without location bias.
        val request = FindAutocompletePredictionsRequest.builder()
            .setLocationBias(locationBias)
            .setOrigin(origin)
            .setSessionToken(sessionToken)
            .setQuery(searchQuery).build()
        
        placesClient.findAutocompletePredictions(request).addOnSuccessListener { response: FindAutocompletePredictionsResponse ->
            val items = response.autocompletePredictions.map {
                val color = ContextCompat.getColor(this, R.color.search_green)
                // With a style passed in, getFullText marks the parts of the text that match the
                // query with that background span.
                AddressSearchItem(it.placeId, it.getFullText(BackgroundColorSpan(color)), SpannableString(""))
            }
            // Predictions replace whatever the list showed before, recents included.
            adapter.setItems(items.toList())
        }.addOnFailureListener { exception -> Toast.makeText(this, exception.localizedMessage, Toast.LENGTH_LONG).show() }
    }

    fun hasLocationPermission() = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun finishWithPlace(searchItem: Place) {
        KeyboardHelper.hideKeyboard(this)
        // A missing address becomes an empty string and missing coordinates become 0.0, so the
        // caller always receives all three extras.
        val address = searchItem.address ?: ""
        val lat = searchItem.latLng?.latitude ?: 0.0
        val lng = searchItem.latLng?.longitude ?: 0.0
        val intent = Intent()
        intent.putExtra("com.livegpsdestinations_search.extra.address", address)
        intent.putExtra("com.livegpsdestinations_search.extra.lat", lat)
        intent.putExtra("com.livegpsdestinations_search.extra.lng", lng)

        val id = searchItem.id
        // The place is saved as a recent address before the result is set and the activity
        // finishes.
        saveRecentAddress(id!!, address)
        setResult(RESULT_OK, intent)
        finish()
    }

    fun updateSearchResults(query: String?) {
        when {
            query.isNullOrBlank() -> {
                // With no saved addresses, a single empty-state row is shown instead of a blank
                // list.
                if (recentItems.isNotEmpty()) adapter.setItems(recentItems)
                else adapter.setItems(listOf(EmptyStateItem("", R.drawable.img_maintenance_empty)))
                binding.titleText.text = R.string.previous_addresses.localized()
            }
            else -> {
                binding.titleText.text = R.string.choose_an_address.localized()
                searchPlaces(query)
            }
        }
    }

    fun loadRecentAddresses() {
        val realm = Realm.getDefaultInstance()
        // Sorted by the added timestamp, descending, so the most recently chosen address comes
        // first.
        val items = realm.where(RecentAddress::class.java).sort(RecentAddress::added.name, Sort.DESCENDING).findAll().map {
            val id = it.id!!
            val address = it.address!!
            val spannableTitle = SpannableString(address)
            AddressSearchItem(id, spannableTitle, SpannableString(""))
        }
        // Mapping copies the values into plain list items before the Realm instance is closed.
        recentItems += items
        realm.close()
    }

    fun saveRecentAddress(id: String, address: String) {
        val realm = Realm.getDefaultInstance()
        // Writes happen inside a transaction; each call inserts a new record stamped with the
        // current time.
        realm.beginTransaction()
        val item = RecentAddress()
        item.id = id
        item.added = System.currentTimeMillis()
        item.address = address
        realm.copyToRealm(item)
        realm.commitTransaction()
        realm.close()
    }

    fun requestUserLocation() {
        // Without the fine-location permission nothing is asked for here, and searches stay
        // unbiased.
        if (hasLocationPermission()) {
            val client = LocationServices.getFusedLocationProviderClient(this)
            client.lastLocation.addOnSuccessListener { location: Location? ->
                if (location != null) {
                    origin = LatLng(location.latitude, location.longitude)
                    // Half-diagonal of a square around the user, used to bias autocomplete results
                    val radius = 400000 * sqrt(2.0)
                    locationBias = RectangularBounds.newInstance(
                        SphericalUtil.computeOffset(origin, radius, 225.0),
                        SphericalUtil.computeOffset(origin, radius, 45.0)
                    )
                }
            }
        }
    }
}
