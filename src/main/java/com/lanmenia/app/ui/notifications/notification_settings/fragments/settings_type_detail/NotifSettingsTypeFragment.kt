/*
 * Shows the settings of one notification group, named and titled by the arguments that newInstance
 * stores under "name" and "title". onViewCreated opens a Realm, builds the presenter with that
 * Realm and the group name, then sets up the list and starts the presenter, and onDestroyView
 * closes the Realm. onResume puts the title in the activity's toolbar, overwriting the heading the
 * detail screen set.
 */
package com.lanmenia.app.ui.notifications.notification_settings.fragments.settings_type_detail

import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.notifications.notification_settings.NotificationSettings
import io.realm.Realm
import unnamed.BaseListItem
import unnamed.CarDetailAdapter
import unnamed.NotifSettingsTypeBinding
import unnamed.NotifSettingsTypePresenter
import unnamed.NotifSettingsTypePresenterImpl
import unnamed.NotifSettingsTypeView

class NotifSettingsTypeFragment : BaseFragment<NotifSettingsTypeBinding>(), NotifSettingsTypeView {

    private lateinit var presenter: NotifSettingsTypePresenter
    private var adapter: CarDetailAdapter? = null
    /**
     * Valid only between onViewCreated and onDestroyView, and a new one is opened each time the
     * view is created.
     */
    lateinit var realm: Realm

    /**
     * Setup recycler view
     */
    private fun setupRecyclerView() {
        // With no context, no adapter is created and showItems is ignored. The presenter must
        // already be set here, because its delegate builds the adapter.
        context?.let { ctx ->
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.layoutManager = LinearLayoutManager(ctx)
            adapter = CarDetailAdapter(ctx, presenter.getAdapterDelegate())
            binding.recyclerView.adapter = adapter
        }
    }

    override fun inflateBinding(): NotifSettingsTypeBinding = NotifSettingsTypeBinding.inflate(layoutInflater)

    override fun setPresenter(presenter: NotifSettingsTypePresenter) {
        this.presenter = presenter
    }

    /**
     * Set adapter data
     */
    override fun showItems(itemList: List<BaseListItem>) {
        adapter?.setItems(itemList)
    }

    override fun onDestroyView() {
        realm.close()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        realm = Realm.getDefaultInstance()
        // A missing argument gives an empty id rather than null, so the presenter is always built
        // with a non-null group name.
        val id = arguments?.getString("name") ?: ""
        // The presenter attaches itself to this view through setPresenter
        NotifSettingsTypePresenterImpl(this, id, realm)
        setupRecyclerView()
        presenter.start()
    }

    override fun onResume() {
        super.onResume()
        (activity as NotificationSettings?)?.let {
            // The elvis covers a null arguments bundle, and the default value covers a missing
            // key.
            it.setToolbarTitle(arguments?.getString("title", "") ?: "")
        }
    }

    companion object {
        fun newInstance(groupName: String, title: String): NotifSettingsTypeFragment {
            val args = Bundle()
            // These keys must match the ones read in onViewCreated and onResume.
            args.putString("name", groupName)
            args.putString("title", title)
            val fragment = NotifSettingsTypeFragment()
            fragment.arguments = args

            // Same transitions as the detail screen: slide in from the end and out toward the
            // start over 200 ms, with overlap turned off.
            val enterTransition = Slide(Gravity.END)
            enterTransition.duration = 200

            val exitTransition = Slide(Gravity.START)
            exitTransition.duration = 200

            fragment.enterTransition = enterTransition
            fragment.allowEnterTransitionOverlap = false
            fragment.exitTransition = exitTransition
            fragment.allowReturnTransitionOverlap = false

            return fragment
        }
    }
}
