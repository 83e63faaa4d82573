/*
 * Provides the reservation form's save button, which emits true on a PublishSubject when tapped.
 * The button is enabled only while the latest home pair has an index other than -1. That state is
 * tracked through a subscription made on start and cleared on stop. Margins depend on the
 * controller's place in the list: a top margin unless it is first, and a bottom margin when it is
 * last.
 */
package com.lanmenia.app.ui.reservations.reservations_create.domain.child_controlers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.maps.model.LatLng
import com.livegps.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlin.Pair
import unnamed.ChildController
import unnamed.StringResources
import unnamed.SaveButtonBinding

class SaveButtonChildController(
    private val ctx: Context,
    private val parent: ViewGroup,
    saveObservable: PublishSubject<Boolean>,
    homeObservable: BehaviorSubject<Pair<Int, LatLng>>,
    lifeCycle: Lifecycle,
    private val isFirst: Boolean,
    private val isLast: Boolean
) : ChildController() {
    private val binding = SaveButtonBinding.inflate(LayoutInflater.from(ctx), parent, false)
    val disposables = CompositeDisposable()

    override fun getRootView(): View {
        return binding.root
    }

    init {
        binding.bSave.setOnClickListener{
            // A PublishSubject keeps no value, so only current subscribers see each tap.
            saveObservable.onNext(true)
        }
        StringResources.applyButtonStyle(binding.bSave)
        // The home subscription lives from ON_START to ON_STOP; the BehaviorSubject replays its
        // latest home on each start.
        lifeCycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                // Until the subject emits, the button's enabled state is left as inflated.
                disposables.add(homeObservable.subscribe { setSaveEnabled(it.first != -1) })
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                disposables.clear()
            }
        })
        applyMargins()
    }

    private fun setSaveEnabled(enabled: Boolean) {
        binding.bSave.isEnabled = enabled
    }

    fun applyMargins() {
        // The cast requires content's params to be LinearLayout.LayoutParams. Reassigning the
        // edited params below makes the view lay out again.
        val layoutParams = binding.content.layoutParams as LinearLayout.LayoutParams
        if(!isFirst) {
            layoutParams.topMargin = ctx.resources.getDimensionPixelSize(R.dimen.dp_16)
        }
        if(isLast) {
            layoutParams.bottomMargin = ctx.resources.getDimensionPixelSize(R.dimen.dp_33)
        }
        binding.content.layoutParams = layoutParams
    }

    /**
     * No form fields come from this controller.
     */
    override fun getFields(): LinkedHashMap<String, String> {
        return LinkedHashMap()
    }
}
