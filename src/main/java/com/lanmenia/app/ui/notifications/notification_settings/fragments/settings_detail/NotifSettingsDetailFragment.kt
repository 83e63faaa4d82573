/*
 * Shows the top-level list of notification settings in a RecyclerView whose rows come from a
 * presenter. onViewCreated opens a Realm, builds the presenter with it, creates the adapter from
 * the presenter's delegate and starts the presenter, and onDestroyView closes that Realm. Each
 * onResume refreshes the presenter and restores the activity's title, and openTypeSettings hands a
 * chosen group to the hosting activity.
 */
package com.lanmenia.app.ui.notifications.notification_settings.fragments.settings_detail

import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.livegps.R
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.notifications.notification_settings.NotificationSettings
import io.realm.Realm
import unnamed.BaseListItem
import unnamed.CarDetailAdapter
import unnamed.NotifSettingsDetailBinding
import unnamed.NotifSettingsDetailPresenter
import unnamed.NotifSettingsDetailPresenterImpl
import unnamed.NotifSettingsDetailView
import unnamed.localized

class NotifSettingsDetailFragment : BaseFragment<NotifSettingsDetailBinding>(), NotifSettingsDetailView {

    private lateinit var presenter: NotifSettingsDetailPresenter
    /**
     * Stays null when no context is available at setup, in which case showItems does nothing.
     */
    private var adapter: CarDetailAdapter? = null
    /**
     * Opened in onViewCreated and closed in onDestroyView, so it is valid only while the view
     * exists; when the view is recreated on return from the back stack, a new instance is opened.
     */
    lateinit var realm: Realm

    /**
     * Open type settings
     */
    override fun openTypeSettings(id: String, title: String) {
        (activity as NotificationSettings?)?.openTypeSettings(id, title)
    }

    override fun inflateBinding(): NotifSettingsDetailBinding =
        NotifSettingsDetailBinding.inflate(layoutInflater)

    /**
     * Setup recycler view
     */
    fun setupRecyclerView() {
        // The presenter must already be set, because the adapter is built from its delegate.
        context?.let { ctx ->
            adapter = CarDetailAdapter(ctx, presenter.getAdapterDelegate())
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = adapter
        }
    }

    override fun setPresenter(presenter: NotifSettingsDetailPresenter) {
        this.presenter = presenter
    }

    /**
     * Set adapter data
     */
    override fun showItems(itemsList: List<BaseListItem>) {
        adapter?.setItems(itemsList)
    }

    override fun onDestroyView() {
        realm.close()
        super.onDestroyView()
    }
    
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the presenter is asked to refresh each time this screen comes
        // back, including after the type screen is popped.
        presenter.refresh()
        // Update toolbar title when view appears
        (activity as NotificationSettings?)?.setToolbarTitle(R.string.alerts.localized())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Realm must exist before the presenter is built with it, and the presenter must exist
        // before setupRecyclerView asks it for a delegate.
        realm = Realm.getDefaultInstance()
        // The presenter attaches itself to this view through setPresenter
        NotifSettingsDetailPresenterImpl(this, realm)
        setupRecyclerView()
        presenter.start()
    }


    companion object {
        fun newInstance(): NotifSettingsDetailFragment {
            val fragment = NotifSettingsDetailFragment()

            val enterTransition = Slide(Gravity.END)
            enterTransition.duration = 200

            val exitTransition = Slide(Gravity.START)
            exitTransition.duration = 200

            fragment.enterTransition = enterTransition
            fragment.allowEnterTransitionOverlap = false
            fragment.exitTransition = exitTransition
            // Slides in from the end and out toward the start over 200 ms, with enter and return
            // overlap turned off.
            fragment.allowReturnTransitionOverlap = false

            return fragment
        }
    }
}
