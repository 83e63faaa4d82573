/*
 * Shows the alert groups as a clickable list and passes the chosen group's id and name to the host
 * AddNotificationActivity. onViewCreated opens a Realm instance, builds the presenter, prepares
 * the RecyclerView adapter and then starts the presenter. Rows arrive through showGroups. A click
 * reads the group name from the same Realm instance, so lookups only work between onViewCreated
 * and onDestroyView, which closes it. onResume sets the toolbar title and logs an analytics event
 * each time the screen returns.
 */
package com.lanmenia.app.ui.notifications.add_notification.fragments.choose_group

import android.content.Context
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.notifications.add_notification.AddNotificationActivity

import io.realm.Realm

import unnamed.AlertGroupRealm
import unnamed.BaseListItem
import unnamed.CarDetailAdapter
import unnamed.ChooseNotifGroupBinding
import unnamed.ChooseNotifGroupPresenter
import unnamed.ChooseNotifGroupPresenterImpl
import unnamed.ChooseNotifGroupView
import unnamed.OnItemClickListener
import unnamed.StringResources

class ChooseNotifGroupFragment: BaseFragment<ChooseNotifGroupBinding>(),
    ChooseNotifGroupView {

    lateinit var realm: Realm
    lateinit var adapter: CarDetailAdapter
    private lateinit var presenter: ChooseNotifGroupPresenter

    /**
     * Forwards the clicked id together with its group name. If the fragment is detached, activity
     * is null and the click is dropped.
     */
    private val itemClickListener = object: OnItemClickListener {
        override fun onItemClick(id: String) {
            activity?.let {
                (it as AddNotificationActivity).openNotifTypeChooser(id,lookupGroupName(id))
            }
        }
    }

    companion object {
        /**
         * Layout direction turns the relative END and START into absolute edges. In a
         * left-to-right layout the fragment enters from the right and exits to the left, and the
         * reverse in right-to-left. Both slides last 200 ms.
         */
        fun newInstance(context: Context): ChooseNotifGroupFragment {
            val frag = ChooseNotifGroupFragment()

            frag.enterTransition = Slide(Gravity.getAbsoluteGravity(Gravity.END, context.resources.configuration.layoutDirection)).also { set -> set.duration = 200 }
            frag.allowEnterTransitionOverlap = false
            frag.exitTransition = Slide(Gravity.getAbsoluteGravity(Gravity.START, context.resources.configuration.layoutDirection)).also { slide -> slide.duration = 200 }
            frag.allowReturnTransitionOverlap = false

            return frag
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        realm = Realm.getDefaultInstance()

        // the presenter hands itself back through setPresenter
        ChooseNotifGroupPresenterImpl(this,realm)

        // showGroups writes to the lateinit adapter, so the list is set up before
        // presenter.start().
        setupRecyclerView()

        presenter.start()
    }


    override fun showGroups(dataList: List<BaseListItem>) {
        adapter.setItems(dataList)
    }

    override fun setPresenter(presenter: ChooseNotifGroupPresenter) {
        this.presenter = presenter
    }

    override fun inflateBinding(): ChooseNotifGroupBinding = ChooseNotifGroupBinding.inflate(layoutInflater)


    private fun setupRecyclerView() {
        context?.let { c ->
            adapter =
                CarDetailAdapter(
                    c,
                    itemClickListener
                )
            binding.recyclerView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(this@ChooseNotifGroupFragment.context)
                // Inside apply, a bare adapter means the RecyclerView's own property, so the
                // fragment's field needs the qualified reference.
                adapter = this@ChooseNotifGroupFragment.adapter
            }
        }
    }

    /**
     * Returns the name of the first AlertGroupRealm whose groupId matches, or an empty string when
     * none does.
     */
    private fun lookupGroupName(id: String): String {
        return realm.where(AlertGroupRealm::class.java)
            .equalTo("groupId",id)
            .findFirst()?.let { it.groupName!! } ?: ""
    }

    override fun onDestroyView() {
        realm.close()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        activity?.let { act ->
            (act as AddNotificationActivity).setToolbarTitle(StringResources.getString(R.string.new_alert))
        }

        context?.let {
            (it.applicationContext as App).logEvent("AddNotification", "AddAlertGroup")
        }
    }
}
