package com.lanmenia.app.ui.reservations.reservations_create.domain.child_controlers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.livegps.R
import com.lanmenia.app.localisation.Localisation
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import t9.ViewIds

class DeleteButtonChildController(
    private val ctx: Context,
    private val parent: ViewGroup,
    deleteObservable: PublishSubject<Boolean>,
    lifeCycle: Lifecycle
): ChildController() {


    val disposables = CompositeDisposable()



    private fun onDeleteClicked(deleteObservable: PublishSubject<Boolean>, view: View){
        // Emits true on every click; repeated taps send repeated events to subscribers.
        deleteObservable.c(true)
    }

    private val rootView: View  = LayoutInflater.from(ctx).inflate(R.layout.reservations_child_button_delete, parent, false).apply {
        findViewById<AppCompatButton>(ViewIds.bDelete).apply {
            Localisation.localise(this)
        }
        findViewById<AppCompatButton>(ViewIds.bDelete).setOnClickListener {
            onDeleteClicked(deleteObservable, it)
        }
        // The observer is registered while the view is inflated, so it stays tied to this
        // lifecycle for as long as the lifecycle holds it.
        lifeCycle.a(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                // Disposables are cleared on every stop, so subscriptions added before a stop are
                // dropped and are not restored on a later start.
                disposables.d()
            }
        })
    }




    override fun getView(): View {
        return rootView
    }

    override fun getChildState(): LinkedHashMap<String, String> {
        // This child holds no form values, so its state is always empty.
        return LinkedHashMap()
    }
}
