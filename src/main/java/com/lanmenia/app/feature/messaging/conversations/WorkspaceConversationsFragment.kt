/*
 * Shows one workspace's conversation list, with the workspace id carried in the fragment
 * arguments. Dependencies are injected in onCreate, views and the list are set up in
 * onViewCreated, and the view model's loading, conversations and failure streams are observed from
 * onActivityCreated. Conversation lists go to the adapter and switch between the results label and
 * the empty hint, while failures become a snackbar. When scrolling stops, the list state is saved
 * into the view model and restored on the next view, and an atTop flag keeps the list pinned to
 * its first item as items arrive.
 */
package com.lanmenia.app.feature.messaging.conversations

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.feature.messaging.contacts.ContactsActivity
import com.lanmenia.app.feature.messaging.conversations.ui.ConversationOptionsBottomDialog
import com.lanmenia.app.ui.BaseFragment
import javax.inject.Inject
import unnamed.ConversationsAdapter
import unnamed.MessageError
import unnamed.MessagesAnalytics
import unnamed.Resource
import unnamed.WorkspaceConversationsBinding
import unnamed.ConversationItem
import unnamed.StringResources
import unnamed.showDialogSafely
import unnamed.translate

private const val KEY_WORKSPACE_ID = "workspace_id"

class WorkspaceConversationsFragment : BaseFragment<WorkspaceConversationsBinding>() {

    @Inject
    lateinit var viewModel: ConversationsViewModel

    @Inject
    lateinit var adapter: ConversationsAdapter

    @Inject
    lateinit var messagesAnalytics: MessagesAnalytics

    private lateinit var coordinator: CoordinatorLayout
    private lateinit var hintGroup: Group
    private lateinit var progressBar: ProgressBar
    private lateinit var fabAdd: FloatingActionButton

    // True while the list is scrolled to its first item
    private var atTop: Boolean = true

    // Keeps the list pinned to the top when items change while the user is at the top
    private val layoutManager = object : LinearLayoutManager(context) {
        // Only scrolls when the scroll listener last found the list resting on item 0, so updates
        // never move a list the user has scrolled down.
        private fun scrollToTopIfAtTop(recyclerView: RecyclerView) {
            if (atTop) recyclerView.scrollToPosition(0)
        }

        override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
            super.onItemsAdded(recyclerView, positionStart, itemCount)
            scrollToTopIfAtTop(recyclerView)
        }

        override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
            super.onItemsUpdated(recyclerView, positionStart, itemCount)
            scrollToTopIfAtTop(recyclerView)
        }
    }

    /**
     * With a null id no arguments are set at all, so workspaceId later reads null rather than a
     * number.
     */
    companion object Factory {
        fun newInstance(workspaceId: Int?): Fragment {
            val fragment = WorkspaceConversationsFragment()
            if (workspaceId != null) {
                fragment.arguments = createArguments(workspaceId)
            }
            return fragment
        }

        fun createArguments(workspaceId: Int): Bundle {
            val bundle = Bundle()
            bundle.putInt(KEY_WORKSPACE_ID, workspaceId)
            return bundle
        }
    }

    /**
     * The label and the hint use opposite conditions, so exactly one is visible: an empty list
     * shows the hint, and three items show the label.
     */
    private fun updateMessages(conversations: List<ConversationItem>) {
        binding.tvConvoSearchResult.isVisible = conversations.isNotEmpty()
        adapter.submitList(conversations)
        adapter.notifyDataSetChanged()
        hintGroup.isVisible = conversations.isEmpty()
    }

    /**
     * Only OtherMessageError produces a snackbar. Its text comes from message, or from the string
     * resource id when message is null.
     */
    private fun showFailure(result: MessageError) {
        when (result) {
            is MessageError.OtherMessageError -> showSnackbar(result.message ?: StringResources.getString(result.messageResId))
        }
    }

    private fun setLoading(isLoading: Boolean) {
        progressBar.isVisible = isLoading
    }

    /**
     * Runs in onCreate so the injected fields exist before onViewCreated and observeViewModel read
     * them.
     */
    private fun injectDependencies() {
        App.instance.baseComponent.workspaceConversationsComponentFactory()
            .create(this)
            .inject(this)
    }

    private fun setupFab() {
        fabAdd.setOnClickListener(this::openContacts)
    }

    private fun openContacts(view: View) {
        // A detached fragment has no context, so the click is dropped and no analytics event is
        // sent.
        context?.let {
            messagesAnalytics.trackAddClick()
            ContactsActivity.start(it, workspaceId)
        }
    }

    private fun observeViewModel() {
        viewModel.loading
            .observe(viewLifecycleOwner) {
                onLoadingChanged(it)
            }

        viewModel.conversations
            .observe(viewLifecycleOwner) {
                onMessagesChanged(it)
            }

        viewModel.failure
            .observe(viewLifecycleOwner) {
                onResultChanged(it)
            }

        // The view model calls this for a conversation's options. The id and favorite flag go to
        // the bottom dialog through its arguments bundle.
        viewModel.setOnOptionsClickListener { conversationId, favorite ->
            val bundle = Bundle()
            bundle.putInt("conversationId", conversationId)
            bundle.putBoolean("isFavorite", favorite)
            showDialogSafely(ConversationOptionsBottomDialog(), bundle)
        }
    }

    private fun onLoadingChanged(loading: Boolean?) {
        if (loading == null) return
        setLoading(loading)
    }

    private fun onMessagesChanged(messages: List<ConversationItem>?) {
        if (messages == null) return
        updateMessages(messages)
    }

    private fun onResultChanged(result: Resource<MessageError>?) {
        // A null result, or content the resource no longer hands out, returns here without showing
        // anything.
        val data = result?.getContentIfNotHandled() ?: return
        showFailure(data)
    }

    private fun setupRecyclerView(view: View) {
        val recycler: RecyclerView = view.findViewById(R.id.recycler)
        // The state is restored before the manager is attached, so the first layout uses the
        // position saved by the scroll listener.
        layoutManager.onRestoreInstanceState(viewModel.listState)
        recycler.layoutManager = layoutManager
        val messagesAdapter = adapter
        messagesAdapter.setHasStableIds(true)
        recycler.adapter = messagesAdapter

        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Position and atTop are only recomputed once the list is idle. For example, a
                // first visible position of 0 sets atTop, and 3 clears it. Any dragging or
                // settling state clears atTop, so items that arrive mid-scroll do not jump the
                // list to the top.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.listState = layoutManager.onSaveInstanceState()
                    val firstVisible = layoutManager.findFirstVisibleItemPosition()
                    atTop = firstVisible == 0
                } else {
                    atTop = false
                }
            }
        })
    }

    private fun setupViews(view: View) {
        bindViews(view)
        setupRecyclerView(view)
        setupFab()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
    }

    override fun onDestroyView() {
        // The layout manager is a fragment field that outlives the view. Detaching it here lets
        // the next RecyclerView take it, because RecyclerView refuses a manager that is already
        // attached elsewhere.
        view?.findViewById<RecyclerView>(R.id.recycler)?.layoutManager = null
        super.onDestroyView()
    }

    private fun bindViews(view: View) {
        coordinator = view.findViewById(R.id.coordinator)
        hintGroup = view.findViewById(R.id.hintGroup)
        progressBar = view.findViewById(R.id.progressBar)
        fabAdd = view.findViewById(R.id.fabAdd)


        // Runs after binding is available, as the label text comes from the translate lookup and
        // not from the layout.
        binding.tvConvoSearchResult.text = "search_results".translate()
    }

    private fun showSnackbar(message: String) {
        // The snackbar is anchored to the coordinator bound in bindViews, so it must not run
        // before the view exists.
        Snackbar.make(coordinator, message, Snackbar.LENGTH_LONG).show()
    }


    override fun inflateBinding(): WorkspaceConversationsBinding = WorkspaceConversationsBinding.inflate(layoutInflater)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
    }

    override fun onStart() {
        super.onStart()
        // Refreshes only when userVisibleHint is true, so a hidden page does not reload on start.
        if (userVisibleHint) {
            viewModel.refreshConversations()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel()
    }

    /**
     * This is null when no arguments were set. If arguments exist but lack the key, Bundle.getInt
     * returns 0.
     */
    val workspaceId: Int? get() = arguments?.getInt(KEY_WORKSPACE_ID)
}
