/*
 * Lists the notification types of one group and passes the chosen type id to the host
 * AddNotificationActivity. newInstance stores the group id and the screen title as arguments.
 * onViewCreated opens a Realm instance, gives the presenter that group and Realm, prepares the
 * adapter and starts the presenter. Rows come back through showTypes. The Realm instance lives
 * until onDestroyView closes it. onResume reapplies the title argument to the toolbar and logs an
 * analytics event.
 */
package com.lanmenia.app.ui.notifications.add_notification.fragments.choose_type

import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.lanmenia.app.app.App
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.notifications.add_notification.AddNotificationActivity

import io.realm.Realm

import unnamed.AppLog
import unnamed.BaseListItem
import unnamed.CarDetailAdapter
import unnamed.ChooseNotifTypePresenter
import unnamed.ChooseNotifTypePresenterImpl
import unnamed.ChooseNotifTypeView
import unnamed.FragmentChooseNotifTypeBinding
import unnamed.OnItemClickListener

class ChooseNotifTypeFragment: BaseFragment<FragmentChooseNotifTypeBinding>(),
    ChooseNotifTypeView {

    lateinit var realm: Realm
    lateinit var adapter: CarDetailAdapter
    private lateinit var presenter: ChooseNotifTypePresenter

    private val itemClickListener = object: OnItemClickListener {
        override fun onItemClick(id: String) {
            AppLog.log("chosen $id")
            activity?.let {
                (it as AddNotificationActivity).openAddNotification(id)
            }
        }
    }

    companion object {
        /**
         * group reaches the presenter in onViewCreated, and title becomes the toolbar text in
         * onResume. The fragment enters from the END edge and exits toward START, 200 ms each.
         * With overlap off, the incoming slide starts only after the outgoing one ends.
         */
        fun newInstance(group: String, title: String): ChooseNotifTypeFragment {
            val bundle = Bundle()
            bundle.putString("group", group)
            bundle.putString("title", title)

            val frag = ChooseNotifTypeFragment()
            frag.arguments = bundle
            frag.enterTransition = Slide(Gravity.END).also { set -> set.duration = 200 }
            frag.allowEnterTransitionOverlap = false
            frag.exitTransition = Slide(Gravity.START).also { slide -> slide.duration = 200 }
            frag.allowReturnTransitionOverlap = false
            return frag
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        realm = Realm.getDefaultInstance()

        // A missing group argument becomes an empty string rather than null, so the presenter
        // always receives a String.
        val group = arguments?.getString("group") ?: ""
        // the presenter hands itself back through setPresenter
        ChooseNotifTypePresenterImpl(this,group,realm)

        // The adapter must exist before start(), because showTypes writes to it.
        setupRecyclerView()

        presenter.start()
    }


    override fun showTypes(dataList: List<BaseListItem>) {
        adapter.setItems(dataList)
    }

    override fun setPresenter(presenter: ChooseNotifTypePresenter) {
        this.presenter = presenter
    }

    override fun inflateBinding(): FragmentChooseNotifTypeBinding = FragmentChooseNotifTypeBinding.inflate(layoutInflater)


    private fun setupRecyclerView() {
        context?.let { c ->
            adapter =
                CarDetailAdapter(
                    c,
                    itemClickListener
                )
            binding.recyclerView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(this@ChooseNotifTypeFragment.context)
                adapter = this@ChooseNotifTypeFragment.adapter
            }
        }
    }

    override fun onDestroyView() {
        realm.close()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the title is set again when this fragment returns to the front.
        // Without the argument the title is empty.
        activity?.let { act ->
            (act as AddNotificationActivity).setToolbarTitle(arguments?.getString("title") ?: "")
        }

        context?.let {
            (it.applicationContext as App).logEvent("AddNotification", "AddAlertType")
        }
    }
}
