/*
 * Shows the form for creating or editing one alert, acting as the MVP view for
 * AddNotificationPresenterImpl. onViewCreated builds the presenter, which registers itself through
 * setPresenter. It then feeds the activity's car-data live data to the presenter's observer,
 * builds the list adapter around the presenter's listener and starts the presenter, in that order,
 * because both the adapter and the callbacks depend on lateinit fields. From then on the presenter
 * pushes form items, loading state and validation errors into the fragment. It reads the filled
 * values back through getFormValues and ends with onNotificationCreated or closeScreen.
 */
package com.lanmenia.app.ui.notifications.add_notification.fragments.add_notification

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.notifications.add_notification.AddNotificationActivity
import com.lanmenia.app.ui.notifications.added_notifications.domain.model.List
import unnamed.AddNotificationPresenter
import unnamed.AddNotificationPresenterImpl
import unnamed.AddNotificationView
import unnamed.AlertTypeService
import unnamed.ApiErrorHandler
import unnamed.FormItem
import unnamed.FragmentAddNotificationBinding
import unnamed.ItemListAdapter
import unnamed.StringResources
import unnamed.TemperatureDataView
import java.util.LinkedHashMap

class AddNotificationFragment : BaseFragment<FragmentAddNotificationBinding>(), AddNotificationView, TemperatureDataView {

    private lateinit var presenter: AddNotificationPresenter

    private val itemAnimator = ReuseAnimator()
    lateinit var adapter: ItemListAdapter

    companion object {
        /**
         * "notif_info" is stored only for an existing alert, and onResume uses its presence to
         * tell edit mode from new mode.
         */
        fun newInstance(alertTypeId: String, list: List?): AddNotificationFragment {
            val bundle = Bundle().apply {
                putString("alert_type", alertTypeId)
                if (list != null) {
                    putParcelable("notif_info", list)
                }
            }

            // set arguments
            val fragment = AddNotificationFragment().apply {
                arguments = bundle
            }

            return fragment
        }
    }

    override fun inflateBinding() = FragmentAddNotificationBinding.inflate(layoutInflater)

    override fun setPresenter(presenter: AddNotificationPresenter) {
        this@AddNotificationFragment.presenter = presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing type id becomes an empty string and a missing alert becomes an empty List(),
        // so the presenter always gets non-null values.
        val alertTypeId = arguments?.getString("alert_type") ?: ""

        val alertInfo = arguments?.getParcelable<List>("notif_info") ?: List()
        val activity = activity as AddNotificationActivity

        // the presenter registers itself through setPresenter
        AddNotificationPresenterImpl(
            view = this,
            alertTypeId = alertTypeId,
            alertInfo = alertInfo,
            alertTypeService = activity.retrofit.create(AlertTypeService::class.java),
            loginManager = activity.loginManager,
            errorHandler = ApiErrorHandler(activity, this, this)
        )

        (this.activity as BaseActivity).carDataUpdaterLiveData.observe(viewLifecycleOwner, presenter.getCarDataObserver())

        // This must come after the presenter is constructed, because the adapter takes its
        // listener from the presenter.
        setupRecyclerView()

        (this.activity as BaseActivity).carDataUpdaterLiveData.onConnected()

        // start runs last, so callbacks such as showAlertTypes find the adapter already created.
        presenter.start()
    }

    private fun setupRecyclerView() {
        // The adapter is only created while a context is available.
        context?.let {
            adapter = ItemListAdapter(it, presenter.getAdapterListener())
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.layoutManager = LinearLayoutManager(activity)
            binding.recyclerView.itemAnimator = itemAnimator
            binding.recyclerView.adapter = adapter
        }
    }

    /**
     * The title and the logged event are set on every resume, so coming back to the form restores
     * the toolbar text over whatever an earlier step set.
     */
    override fun onResume() {
        super.onResume()
        context?.let {
            val title: String

            if (arguments?.getParcelable<List>("notif_info") != null) {
                title = StringResources.getString(R.string.edit_alert)
                (it.applicationContext as App).logEvent("AddNotification", "EditAlert")
            } else {
                title = StringResources.getString(R.string.new_alert)
                (it.applicationContext as App).logEvent("AddNotification", "AddAlert")
            }
            activity?.let {
                (it as AddNotificationActivity).setToolbarTitle(title)
            }
        }
    }

    /**
     * RESULT_OK tells the launching screen that an alert was saved before this activity closes.
     */
    override fun onNotificationCreated() {
        Toast.makeText(activity?.applicationContext, StringResources.getString(R.string.notification_created), Toast.LENGTH_LONG).show()
        activity?.let {
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }
    }

    override fun closeScreen() {
        activity?.finish()
    }

    override fun getFormValues(): LinkedHashMap<*, *> {
        return adapter.collectAllValues()
    }

    override fun onSaveClicked() {
        hideLoading()
    }

    /**
     * markErrorFields flags the failing fields and returns a row to reveal;
     * RecyclerView.NO_POSITION means there is nothing to scroll to.
     */
    override fun scrollToError(errorFields: kotlin.collections.List<String>) {
        val posToError: Int = adapter.markErrorFields(errorFields)
        if (posToError != RecyclerView.NO_POSITION) {
            binding.recyclerView.smoothScrollToPosition(posToError)
        }
    }

    /**
     * isAdded lets the presenter check whether the fragment is still attached before it touches
     * the UI.
     */
    override fun isActive() = isAdded

    override fun showAlertTypes(listItems: kotlin.collections.List<FormItem>) {
        adapter.addItems(listItems)
    }

    override fun setLoadingVisible(show: Boolean) {
        binding.loadingLayout.progressView.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun hideLoading() {
        setLoadingVisible(false)
    }

    // reuses the same view holder for updated items instead of cross-fading
    private class ReuseAnimator : DefaultItemAnimator() {
        /**
         * Returning true makes the animator rebind an updated row in its existing holder instead
         * of running a change animation between two holders.
         */
        override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>): Boolean {
            return true
        }
    }
}
