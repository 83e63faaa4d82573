/*
 * Inflates a delete button, translates its label, and pushes true into the given subject on every
 * click so that subscribers can react. The view is built while the controller is constructed, and
 * the controller adds no form fields.
 */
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
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import unnamed.ChildController
import unnamed.StringResources

class DeleteButtonChildController(
    private val ctx: Context,
    private val parent: ViewGroup,
    deleteObservable: PublishSubject<Boolean>,
    lifeCycle: Lifecycle
): ChildController() {


    /**
     * Disposed on ON_STOP; after that, a CompositeDisposable disposes straight away anything later
     * added to it.
     */
    val disposables = CompositeDisposable()



    private fun onDeleteClicked(deleteObservable: PublishSubject<Boolean>, view: View){
        deleteObservable.onNext(true)
    }

    /**
     * Inflated with attachToRoot false, so the parent only supplies layout params and the caller
     * must add the view itself. This initializer runs after disposables is set, which the stop
     * observer uses.
     */
    private val rootView: View  = LayoutInflater.from(ctx).inflate(R.layout.reservations_child_button_delete, parent, false).apply {
        findViewById<AppCompatButton>(R.id.bDelete).apply {
            // The button's current text is used as the key, and the translated result replaces it.
            text = StringResources.translate(text.toString())
        }
        findViewById<AppCompatButton>(R.id.bDelete).setOnClickListener {
            onDeleteClicked(deleteObservable, it)
        }
        lifeCycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                disposables.dispose()
            }
        })
    }




    override fun getRootView(): View {
        return rootView
    }

    override fun getFields(): LinkedHashMap<String, String> {
        // Empty map: this controller contributes no field values.
        return LinkedHashMap()
    }
}
