/*
 * Shows a list of conversations that an injected view model loads and filters by a search query
 * shared through the parent fragment's view model. The lifecycle sets things up in order: onCreate
 * injects dependencies, onViewCreated binds views and wires the list and the add button,
 * onActivityCreated registers observers, and onStart asks for a load. LiveData from the view model
 * drives the progress bar, the list, the empty hint and failure snackbars. The list's scroll state
 * is kept in the view model across views, and a custom layout manager jumps back to the first item
 * when content changes while the list sits at the top.
 */
package com.lanmenia.app.feature.messaging.conversations

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.feature.messaging.contacts.ContactsActivity
import com.lanmenia.app.feature.messaging.conversations.ui.ConversationOptionsBottomDialog
import com.lanmenia.app.ui.BaseFragment
import javax.inject.Inject
import unnamed.ConversationItem
import unnamed.ConversationsAdapter
import unnamed.FragmentConversationsBinding
import unnamed.MessageError
import unnamed.MessagesAnalytics
import unnamed.Resource
import unnamed.SearchViewModel
import unnamed.showDialogSafely
import unnamed.StringResources

class ConversationsFragment : BaseFragment<FragmentConversationsBinding>() {

    private lateinit var coordinator: CoordinatorLayout
    private lateinit var hintGroup: Group
    private lateinit var progressBar: ProgressBar
    private lateinit var fabAdd: FloatingActionButton
    /**
     * Null only when no arguments bundle was set, which newInstance does for a null id; a bundle
     * lacking the key would give 0 instead.
     */
    val workspaceId: Int?
        get() = arguments?.getInt(EXTRA_WORKSPACE_ID)

    @Inject
    lateinit var viewModel: ConversationsViewModel

    @Inject
    lateinit var adapter: ConversationsAdapter

    // Search state is shared with the parent fragment
    private val searchViewModel: SearchViewModel by viewModels(ownerProducer = { requireParentFragment() })

    @Inject
    lateinit var messagesAnalytics: MessagesAnalytics
    /**
     * Starts true, becomes false during any drag or fling, and on idle is set to whether item 0 is
     * the first visible row; the layout manager reads it to decide on auto-scrolling.
     */
    private var atTop = true

    companion object {
        private const val EXTRA_WORKSPACE_ID = "workspace_id"

        fun newInstance(workspaceId: Int? = null): Fragment {
            return ConversationsFragment().apply {
                // Arguments are attached only for a non-null id, so workspaceId later reads back
                // as null rather than 0.
                workspaceId?.let { arguments = it.createArguments() }
            }
        }

        fun Int.createArguments(): Bundle {
            val bundle = Bundle()
            bundle.putInt(EXTRA_WORKSPACE_ID, this)
            return bundle
        }
    }

    override fun inflateBinding(): FragmentConversationsBinding = FragmentConversationsBinding.inflate(layoutInflater)

    private fun injectDependencies() {
        // Fills every injected lateinit field, so it must run in onCreate before any view setup or
        // observer touches viewModel, adapter or analytics.
        App.instance.baseComponent.conversationsComponentFactory().create(this).inject(this)
    }

    private fun setupObservers() {
        with(viewModel) {
            setOnOptionsClickListener { conversationId, isFavorite ->
                openConversationOptions(conversationId, isFavorite)
            }
            loading.observe(viewLifecycleOwner){handleLoading(it)}
            conversations.observe(viewLifecycleOwner){handleMessages(it)}
            failure.observe(viewLifecycleOwner){handleResult(it)}

            // Each query change goes both to the view model, to refilter, and to the adapter, so
            // matching text in rows is highlighted.
            searchViewModel.searchQuery.observe(viewLifecycleOwner) {
                viewModel.onSearchQueryChanged(it)
                adapter.setHighlightText(it)
            }
        }
    }
    private fun handleLoading(b: Boolean?) {
        // Null emissions are dropped rather than treated as false.
        b ?: return
        showProgress(b)
    }

    private fun handleMessages(it: MutableList<ConversationItem>?) {
        it ?: return
        showMessages(it)
    }
    private fun handleResult(it: Resource<MessageError>?) {
        // Only OtherMessageError reaches the snackbar path; null or any other error type is
        // ignored.
        when (val value = it?.getContentIfNotHandled()) {
            is MessageError.OtherMessageError -> handleFailure(value)
            else -> { }
        }
    }
    private fun showMessages(messageUis: MutableList<ConversationItem>) {
        // The results label needs both a non-empty list and a non-blank query, e.g. five matches
        // for "  " keep it hidden.
        binding.tvConvoSearchResult.isVisible = messageUis.isNotEmpty() && searchViewModel.searchQuery.value?.isNotBlank() == true
        adapter.submitList(messageUis)
        adapter.notifyDataSetChanged()
        hintGroup.isVisible = messageUis.isEmpty()
    }


    private fun handleFailure(failure: MessageError) {
        when (failure) {

            is MessageError.OtherMessageError -> {
                // The host activity must be a BaseActivity or this cast throws; when offline no
                // snackbar is shown at all.
                if ((activity as BaseActivity).isNetworkAvailable(requireContext())) {
                    // A literal message wins; only when it is null is the resource id looked up.
                    showSnackbar(failure.message ?: StringResources.getString(failure.messageResId))
                }
            }
        }
    }


    private fun showProgress(isLoading: Boolean) {
        progressBar.isVisible = isLoading
    }

    private fun setupFab() {
        fabAdd.setOnClickListener(::onFabClicked)
    }

    private fun onFabClicked(view: View) {
        // A detached fragment has no context, so neither the analytics event nor the navigation
        // happens.
        val context = context ?: return
        messagesAnalytics.trackNewConversationClick()
        ContactsActivity.start(context, workspaceId)
    }


    private fun openConversationOptions(conversationId: Int, isFavorite: Boolean) {
        val bundle = Bundle()
        bundle.putInt("conversationId", conversationId)
        bundle.putBoolean("isFavorite", isFavorite)
        showDialogSafely(ConversationOptionsBottomDialog(), bundle)
    }


    private fun setupRecyclerView(view: View) {
        view.findViewById<RecyclerView>(R.id.recycler).also {
            // Scroll state saved from an earlier view is applied before the manager is attached,
            // so the list reopens at the same position.
            layoutManager.onRestoreInstanceState(viewModel.listState)
            it.layoutManager = layoutManager
            adapter.setHasStableIds(true)
            it.adapter = adapter
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // Saving on every idle keeps the view model's copy current, since
                            // onDestroyView does not save it.
                            viewModel.listState = layoutManager.onSaveInstanceState()
                            atTop = layoutManager.findFirstVisibleItemPosition() == 0
                        }
                        else -> atTop = false
                    }

                }
            })
        }
    }

    /**
     * One manager outlives each view. If the user rested at item 0 and a new conversation is
     * inserted at position 0, scrollToTopIfAtTop scrolls to it instead of leaving it hidden above
     * the first visible row.
     */
    private val layoutManager = object : LinearLayoutManager(context) {
        override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
            super.onItemsAdded(recyclerView, positionStart, itemCount)
            scrollToTopIfAtTop(recyclerView)
        }

        override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
            super.onItemsUpdated(recyclerView, positionStart, itemCount)
            scrollToTopIfAtTop(recyclerView)
        }

        fun scrollToTopIfAtTop(recyclerView: RecyclerView) {
            if (atTop) recyclerView.scrollToPosition(0)
        }
    }

    private fun setupViews(view: View) {
        bindViews(view)
        setupRecyclerView(view)
        setupFab()
    }

    private fun bindViews(view: View) {
        coordinator = view.findViewById(R.id.coordinator)
        hintGroup = view.findViewById(R.id.hintGroup)
        progressBar = view.findViewById(R.id.progressBar)
        fabAdd = view.findViewById(R.id.fabAdd)
        // The label text is fetched by key from StringResources rather than from a layout
        // resource.
        binding.tvConvoSearchResult.text = StringResources.getString("search_results")
    }

    private fun showSnackbar(message: String) {
        Snackbar.make(coordinator, message, Snackbar.LENGTH_LONG).show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers use viewLifecycleOwner, which exists only once the view has been created, and
        // they stop with the view.
        setupObservers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
    }

    override fun onStart() {
        super.onStart()
        // When the user-visible hint is false the fragment skips loading on start.
        if (!userVisibleHint) {
            return
        }
        viewModel.loadConversations()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
    }

    override fun onDestroyView() {
        // Detaching the shared layout manager lets it be attached to the next view's RecyclerView,
        // since one manager cannot serve two RecyclerViews at once.
        view?.findViewById<RecyclerView>(R.id.recycler)?.layoutManager = null
        super.onDestroyView()
    }
}
