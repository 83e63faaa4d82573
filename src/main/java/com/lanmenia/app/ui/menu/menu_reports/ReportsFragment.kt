/*
 * Shows a Reports screen as a one-entry list whose only entry opens the route reports activity.
 * onViewCreated first injects dependencies, then wires the toolbar to the host activity, builds
 * the adapter and fills it. A click on a row reaches itemClickListener, which matches the row id
 * against the localized route report title. The toolbar home button finishes the hosting activity.
 */
package com.lanmenia.app.ui.menu.menu_reports

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.menu.menu_container.MenuFragmentActivity
import com.lanmenia.app.ui.menu.menu_more.MenuHolderActivity
import com.lanmenia.app.ui.reports.reports_routes.RoutesReportsActivity
import unnamed.BaseListItem
import unnamed.CarDetailAdapter
import androidx.core.content.ContextCompat
import unnamed.MarginItem
import unnamed.OnItemClickListener
import unnamed.ReportItem
import unnamed.FragmentReportsBinding
import retrofit2.Retrofit
import unnamed.StringResources

class ReportsFragment : BaseFragment<FragmentReportsBinding>() {

    companion object {
        fun newInstance(): Fragment = ReportsFragment()
    }

    /**
     * Both are lateinit, so reading one before assignment throws
     * UninitializedPropertyAccessException; the inject call in onViewCreated runs first.
     */
    lateinit var loginManager: LoginManager
    lateinit var retrofit: Retrofit

    /**
     * Assigned only in setupRecyclerView and only when a context exists; loadItems reads it, so it
     * must not run before setupRecyclerView.
     */
    private lateinit var adapter: CarDetailAdapter

    override fun inflateBinding(): FragmentReportsBinding =
        FragmentReportsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (context?.applicationContext as App).baseComponent.inject(this)
        setHasOptionsMenu(true)

        // The order matters: setupRecyclerView creates the adapter that loadItems fills.
        setupToolbar()
        setupRecyclerView()
        loadItems()

        context?.run {
            (applicationContext as App).logEvent(
                "Reports",
                "open"
            )
        }
    }

    /**
     * Only two host types are handled. Under MenuHolderActivity the title is hidden and a white
     * back arrow shown, which leads to the home branch of onOptionsItemSelected. Any other host
     * leaves the toolbar unattached.
     */
    private fun setupToolbar() {
        when (val currentActivity = activity) {
            is MenuFragmentActivity -> currentActivity.setSupportActionBar(binding.toolbar)
            is MenuHolderActivity -> {
                currentActivity.setSupportActionBar(binding.toolbar)
                currentActivity.supportActionBar?.setDisplayShowTitleEnabled(false)
                currentActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                context?.run {
                    currentActivity.supportActionBar?.setHomeAsUpIndicator(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_action_back_white_png
                        )
                    )
                }
            }
        }
    }


    /**
     * The comparison uses the same localized string passed as the ReportItem title in loadItems,
     * so the two must stay in step; unmatched ids are ignored.
     */
    private val itemClickListener = object : OnItemClickListener {
        override fun onItemClick(id: String) {
            when (id) {
                StringResources.getString(R.string.route_report) -> openRoutesReports()
            }
        }
    }

    private fun setupRecyclerView() {
        context?.let { ctx ->
            adapter = CarDetailAdapter(ctx, itemClickListener)
            binding.recyclerView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(this@ReportsFragment.context)
                adapter = this@ReportsFragment.adapter
            }
        }
    }

    fun openRoutesReports() {
        context?.let { RoutesReportsActivity.start(it) }
    }

    /**
     * Replaces the adapter contents with a fixed two-entry list, a spacer and then the route
     * report row. It does nothing if the fragment has no context.
     */
    fun loadItems() {
        context?.let { ctx ->
            val items = ArrayList<BaseListItem>().apply {
                // Spacer row sized from the dp_16 dimension, converted to whole pixels by
                // getDimensionPixelSize.
                add(
                    MarginItem(
                        "margin1",
                        ctx.resources.getDimensionPixelSize(R.dimen.dp_16),
                        R.color.white_maintenance
                    )
                )
                add(
                    ReportItem(
                        R.drawable.ic_report_route,
                        StringResources.getString(R.string.route_report),
                        StringResources.getString(R.string.reports_routes_subtitle)
                    )
                )
            }

            adapter.setItems(items)
        }
    }

    /**
     * Home is the back arrow set up in setupToolbar; it closes the whole host activity rather than
     * popping the fragment.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            activity?.finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
