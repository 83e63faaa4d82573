/*
 * Shows an item list and forwards the clicked id to AddNotificationActivity.openAddNotification.
 * Rows are delivered through showItems. It reuses the choose-type layout binding, takes no
 * arguments and holds no Realm instance, so nothing needs releasing when the view is destroyed.
 * The presenter is built and started in onViewCreated. onResume sets a fixed toolbar title from
 * string resources.
 */
package com.lanmenia.app.ui.notifications.add_notification.fragments.choose_type_specific

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.livegps.R
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.notifications.add_notification.AddNotificationActivity

import unnamed.AppLog
import unnamed.BaseListItem
import unnamed.CarDetailAdapter
import unnamed.ChooseNotifTypeSpecificPresenter
import unnamed.ChooseNotifTypeSpecificView
import unnamed.FragmentChooseNotifTypeBinding
import unnamed.ItemListPresenter
import unnamed.OnItemClickListener
import unnamed.StringResources

class ChooseNotifTypeSpecificFragment: BaseFragment<FragmentChooseNotifTypeBinding>(),
    ChooseNotifTypeSpecificView {

    private lateinit var adapter: CarDetailAdapter
    private lateinit var presenter: ChooseNotifTypeSpecificPresenter

    /**
     * Logs the chosen id, then hands it to the host. A detached fragment has no activity and
     * ignores the click.
     */
    private val itemClickListener = object: OnItemClickListener {
        override fun onItemClick(id: String) {
            AppLog.log("chosen $id")
            activity?.let {
                (it as AddNotificationActivity).openAddNotification(id)
            }
        }
    }

    companion object {}


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the presenter hands itself back through setPresenter
        ItemListPresenter(this)

        // setupRecyclerView must run before presenter.start(), since showItems writes to the
        // lateinit adapter.
        setupRecyclerView()

        presenter.start()
    }


    override fun showItems(items: List<BaseListItem>) {
        adapter.setItems(items)
    }

    override fun setPresenter(presenter: ChooseNotifTypeSpecificPresenter) {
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
                // Fixed size tells the RecyclerView that changes to its content never alter its
                // own dimensions, so setItems does not force it to be measured again.
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(this@ChooseNotifTypeSpecificFragment.context)
                adapter =
                    this@ChooseNotifTypeSpecificFragment.adapter
            }
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            (it as AddNotificationActivity).setToolbarTitle(StringResources.getString(R.string.choose_type))
        }
    }
}
