/*
 * Shows the reservation's destinations, a list held in addedDestinations, as numbered rows with
 * remove buttons, and serialises them for the request. The add button only emits true on
 * newDestination; putting the new entry into the list is left to that stream's subscriber. From
 * ON_START to ON_STOP each emission of the list rebuilds the rows. removeDestination changes that
 * same list in place and emits it again, which triggers the redraw. Rows are matched to entries by
 * a tag made of latitude and longitude written together.
 */
package com.lanmenia.app.ui.reservations.reservations_create.domain.child_controlers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.livegps.R
import com.lanmenia.app.ui.reservations.reservations_create.domain.model.SelectedAddress

import io.reactivex.subjects.PublishSubject

import org.json.JSONArray
import org.json.JSONObject

import io.reactivex.subjects.BehaviorSubject
import unnamed.ChildController
import unnamed.ChildDestinationsBinding
import io.reactivex.disposables.CompositeDisposable
import unnamed.ItemDestinationBinding
import androidx.lifecycle.LifecycleObserver
import unnamed.Logger
import unnamed.localized

class DestinationsChildController(private val ctx: Context,
                                  private val parent: ViewGroup,
                                  private val newDestination: PublishSubject<Boolean>,
                                  val addedDestinations: BehaviorSubject<MutableList<SelectedAddress>>,
                                  lifecycle: Lifecycle): ChildController() {

    companion object {
        val DESTINATIONS_KEY = "destinations"
    }

    private val binding: ChildDestinationsBinding = ChildDestinationsBinding.inflate(LayoutInflater.from(ctx), parent, false)

    private val disposables: CompositeDisposable = CompositeDisposable()

    private val removeClickListener: View.OnClickListener = View.OnClickListener { view ->
        Logger.logD("onCloseClicked")
        // Views whose tag is not a String are ignored.
        val tag = view.tag as? String ?: return@OnClickListener
        removeDestination(tag)
    }


    init {
        setupAddButton()

        lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                disposables.add(addedDestinations.subscribe { destinations -> showDestinations(destinations) })
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                disposables.clear()
            }
        })
    }

    override fun getFields(): LinkedHashMap<String, String> {
        // A missing list counts as empty, and an empty list leaves out the destinations key rather
        // than sending an empty array.
        val destinations = addedDestinations.value ?: mutableListOf()

        if (destinations.isEmpty()) {
            return linkedMapOf()
        }

        return LinkedHashMap<String, String>().apply {
            // Lat, lng and address objects in list order, stored as the array's JSON string.
            put(DESTINATIONS_KEY, JSONArray().apply {
                for (destination in destinations) {
                    put(JSONObject().apply {
                        put("lat", destination.lat)
                        put("lng", destination.lng)
                        put("address", destination.address)
                    })
                }
            }.toString())
        }
    }

    override fun getRootView(): View = binding.root

    private fun setupAddButton() {
        binding.btnAddDestination.text = R.string.add_destination.localized()
        binding.btnAddDestination.setOnClickListener { newDestination.onNext(true) }
    }

    fun removeDestination(tag: String) {
        // With no list yet, the empty fallback matches nothing, so nothing is emitted.
        val list = addedDestinations.value ?: run {
            Logger.logD("using empty")
            mutableListOf<SelectedAddress>()
        }

        // Only the first match is removed. For lat 1.5 and lng 2.25 the tag is "1.52.25", so
        // entries with equal coordinates go one per click.
        list.indices.firstOrNull { "${list[it].lat}${list[it].lng}" == tag }?.also { index ->
            Logger.logD("remove at $index")
            list.removeAt(index)
            addedDestinations.onNext(list)
        }

    }

    fun showDestinations(destinations: List<SelectedAddress>) {
        // The rows are rebuilt from scratch on each call.
        binding.llDestinations.removeAllViews()

        val layoutInflater = LayoutInflater.from(ctx)

        val destinationText = R.string.destination.localized()
        for (index in destinations.indices) {
            val destination = destinations[index]
            val tag = "${destination.lat}${destination.lng}"
            val view = ItemDestinationBinding.inflate(LayoutInflater.from(ctx), binding.llDestinations, false)
            view.tvAddress.text = destination.address
            // Numbered from 1: index 0 gives "1. " followed by the localized destination text.
            view.tvTitle.text = "%d. %s".format(index + 1, destinationText)
            view.btnRemove.tag = tag
            Logger.logD("adding view with tag $tag")
            view.btnRemove.setOnClickListener(removeClickListener)
            binding.llDestinations.addView(view.root)
        }

        binding.llDestinations.visibility = if (binding.llDestinations.childCount == 0) View.GONE else View.VISIBLE
    }
}
