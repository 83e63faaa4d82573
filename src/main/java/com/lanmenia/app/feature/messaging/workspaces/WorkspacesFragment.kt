/*
 * Shows the user's workspaces in a grid, with a hint when the list is empty, a progress bar, and a
 * snackbar for errors. onCreate injects the view model. onViewCreated binds the views and sets up
 * the hints, recycler and add button. onActivityCreated starts observing the view model's loading,
 * items and errors LiveData against the view lifecycle. The grid restores the scroll state kept in
 * the view model on setup and again after each insert or removal.
 */
package com.lanmenia.app.feature.messaging.workspaces

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.menu.menu_container.MenuFragmentActivity
import javax.inject.Inject
import unnamed.ItemDividerDecoration
import unnamed.WorkspaceListAdapter
import unnamed.ItemModel
import unnamed.MessageError
import unnamed.Resource
import unnamed.StringResources

class WorkspacesFragment : Fragment() {

    /**
     * Filled by injectDependencies in onCreate, before any view callback reads it.
     */
    @Inject
    lateinit var viewModel: WorkspacesViewModel
    /**
     * Must be assigned before onViewCreated, since setupRecycler attaches it to the recycler.
     */
    lateinit var adapter: WorkspaceListAdapter
    private lateinit var hintGroup: Group
    private lateinit var progressBar: ProgressBar
    private lateinit var fabAdd: FloatingActionButton
    private lateinit var coordinator: CoordinatorLayout

    companion object {
        fun newInstance() = WorkspacesFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_messaging_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews(view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not duplicated when it is recreated.
        observeViewModel()
    }

    override fun onStart() {
        super.onStart()

        // onEmpty is only requested while the fragment is flagged as visible to the user.
        if (userVisibleHint) {
            viewModel.onEmpty()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        injectDependencies()
    }

    fun initViews(view: View) {
        bindViews(view)
        setupHints(view)
        setupRecycler(view)
        setupFab()
    }

    fun setupFab() {
        fabAdd.setOnClickListener { }
        fabAdd.show()
    }

    fun setupRecycler(view: View) {
        // Without an attached context, the list is left with no adapter or layout manager.
        val context = context ?: return

        val recycler = view.findViewById<RecyclerView>(R.id.recycler)
        val columnCount = context.resources.getInteger(R.integer.grid_column_count)
        // The second argument is the display density truncated to an Int, for example 2.75 becomes
        // 2.
        val divider = ItemDividerDecoration(ContextCompat.getColor(context, R.color.white_maintenance), resources.displayMetrics.density.toInt())

        recycler.addItemDecoration(divider)
        recycler.adapter = adapter

        val layoutManager: LinearLayoutManager = getLayoutManager(columnCount)
        // Reapplies the scroll position kept in viewModel.savedState before the manager is
        // attached.
        layoutManager.onRestoreInstanceState(viewModel.savedState)
        recycler.layoutManager = layoutManager
    }

    fun getLayoutManager(columnCount: Int): GridLayoutManager {
        // Reapplies the saved scroll state whenever items are added or removed
        return object : GridLayoutManager(context, columnCount) {
            override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
                super.onItemsAdded(recyclerView, positionStart, itemCount)

                restoreLayoutState(recyclerView)
            }

            override fun onItemsRemoved(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
                super.onItemsRemoved(recyclerView, positionStart, itemCount)

                restoreLayoutState(recyclerView)
            }

            /**
             * Once attached, recyclerView.layoutManager is this same manager; nothing happens
             * while savedState is null.
             */
            fun restoreLayoutState(recyclerView: RecyclerView) {
                val state = viewModel.savedState

                if (null != state) {
                    val lm = recyclerView.layoutManager
                    lm?.onRestoreInstanceState(state)
                }
            }
        }
    }

    fun setupHints(view: View) {
        view.findViewById<TextView>(R.id.hintTitle).text = StringResources.getString(R.string.no_workspaces)
        view.findViewById<TextView>(R.id.hintText).text = StringResources.getString(R.string.messaging_workspace_create_hint)
    }

    fun bindViews(view: View) {
        hintGroup = view.findViewById(R.id.hintGroup)
        progressBar = view.findViewById(R.id.progressBar)
        fabAdd = view.findViewById(R.id.fabAdd)
        coordinator = view.findViewById(R.id.coordinator)
    }

    private fun injectDependencies() {
        // If the fragment is detached, activity is null and the cast throws.
        val application = activity?.application as App

        // The factory builds a component for this fragment, which then fills the @Inject fields.
        application.baseComponent.workspacesComponentFactory()
            .create(this)
            .inject(this)
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) { handleLoadingState(it) }
        viewModel.items.observe(viewLifecycleOwner) { handleMessages(it) }
        viewModel.errors.observe(viewLifecycleOwner) { handleEvent(it) }
    }

    private fun handleLoadingState(isLoading: Boolean?) {
        // Null values are ignored, leaving the progress bar as it was.
        if (null == isLoading) {
            return
        }

        setLoading(isLoading)
    }

    private fun handleMessages(list: List<*>?) {
        if (null == list) {
            return
        }

        showMessages(list)
    }

    private fun handleEvent(resource: Resource<MessageError>?) {
        // Only resources that carry a MessageError reach handleFailure.
        resource?.data?.let { failure ->
            handleFailure(failure)
        }
    }

    private fun setLoading(isLoading: Boolean) {
        progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun showMessages(messagesList: List<*>) {
        adapter.submitList(messagesList as List<ItemModel>)
        // The hint shows only for an empty list: 0 items makes hintGroup VISIBLE, and any item
        // hides it.
        hintGroup.visibility = if (messagesList.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun handleFailure(failure: MessageError) {
        when (failure) {
            is MessageError.OtherMessageError -> {
                val requireActivity: BaseActivity = requireActivity() as MenuFragmentActivity

                // Errors raised while offline show no snackbar.
                if (requireActivity.isNetworkAvailable(requireContext())) {
                    // A message carried by the error wins; otherwise its string resource id is
                    // looked up.
                    val text = failure.message ?: StringResources.getString(failure.messageResId)
                    showSnackbar(text)
                }
            }

            else -> {}
        }
    }

    private fun showSnackbar(message: String) {
        // The snackbar is anchored to the coordinator layout and shown for the long duration.
        Snackbar.make(coordinator, message, Snackbar.LENGTH_LONG).show()
    }
}
