/*
 * Shows the contacts list for an optional workspace and opens a conversation from the selection.
 * onCreate inflates the binding, injects the view model, adapter and analytics through the
 * contacts component, and passes the workspace id from the intent to the view model. It then
 * observes four view model streams: the loading flag, the contact list, one-shot errors and
 * one-shot actions. The floating button asks the view model to submit the selection, and an action
 * that carries conversation data starts ConversationActivity and closes this screen. The list's
 * scroll state is kept in the view model and is re-applied by the layout manager whenever items
 * change.
 */
package com.lanmenia.app.feature.messaging.contacts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.feature.messaging.conversation.ConversationActivity
import javax.inject.Inject
import unnamed.ActivityContactsBinding
import unnamed.ContactItem
import unnamed.ContactsAdapter
import androidx.core.content.ContextCompat
import unnamed.MessageError
import unnamed.MessagesAnalytics
import unnamed.Resource
import unnamed.StringResources

class ContactsActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: ContactsViewModel

    @Inject
    lateinit var adapter: ContactsAdapter

    @Inject
    lateinit var messagesAnalytics: MessagesAnalytics

    private lateinit var binding: ActivityContactsBinding

    /**
     * The manager is built when the activity is constructed, but viewModel is read only once items
     * arrive. That happens after onCreate has injected it, so the lateinit field is set by then.
     */
    private val layoutManager: LinearLayoutManager = object : LinearLayoutManager(this) {
        // Re-applies the list state kept by the view model once the data changes
        private fun restoreState(view: RecyclerView) {
            viewModel.listState?.let {
                view.layoutManager?.onRestoreInstanceState(it)
            }
        }

        // Re-applying the saved state after each insert or update lets a list refilled after
        // recreation return to its earlier position rather than to the top.
        override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
            super.onItemsAdded(recyclerView, positionStart, itemCount)
            restoreState(recyclerView)
        }

        override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
            super.onItemsUpdated(recyclerView, positionStart, itemCount)
            restoreState(recyclerView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarColor(R.color.colorPrimary)

        binding = ActivityContactsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        enableAPI35EdgeToEdgeWorkaround(view)

        // Injection must come before extractStartData, initViews and observeViewModel, because all
        // of them read lateinit injected fields. Moving it later throws
        // UninitializedPropertyAccessException.
        initDependencies()

        extractStartData(intent)
        initViews()
        observeViewModel()

        App.instance.logEvent("Contacts", "open")
    }

    private fun extractStartData(intent: Intent?) {
        // -1 marks a missing workspace id
        val workspaceId = intent?.getIntExtra("workspaceid", -1)
            ?.let { if (it == -1) null else it }
        // Null means no workspace. start omits the extra when the id is null, so getIntExtra falls
        // back to -1, which is mapped back to null here.
        viewModel.workspaceId = workspaceId
    }

    private fun initDependencies() {
        // The component is created for this activity and fills the three @Inject fields.
        App.instance.baseComponent.contactsComponentFactory()
            .create(this)
            .inject(this)
    }

    private fun initViews() {
        setupToolbar()
        setupRecyclerView()
        setupListeners()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.also {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)
            it.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_action_back_white_png))
        }
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.recycler).also {
            it.adapter = adapter
            it.layoutManager = layoutManager.apply {
                // The saved state is applied before the adapter has items. The overrides above
                // apply it again once the list is filled.
                onRestoreInstanceState(viewModel.listState)
            }
        }
    }

    private fun setupListeners() {
        binding.fab.setOnClickListener { viewModel.submitSelection() }
    }

    private fun observeViewModel() {
        viewModel.fetching
            .observe(this) { handleLoading(it) }

        viewModel.items
            .observe(this) { handleContacts(it) }

        viewModel.errorEvents
            .observe(this) { handleFailure(it) }

        viewModel.actionEvents
            .observe(this) { handleOpenConversation(it) }
    }

    private fun handleLoading(value: Boolean?) {
        // A null LiveData value is ignored rather than hiding the progress bar.
        value ?: return

        setLoading(value)
    }

    private fun handleContacts(contacts: List<ContactItem>?) {
        contacts ?: return
        showContacts(contacts)
    }

    private fun handleFailure(event: Resource<MessageError>?) {
        event ?: return
        // Nothing is shown when getContentIfNotHandled yields null.
        event.getContentIfNotHandled()
            ?.let { showFailure(it) }
    }

    private fun handleOpenConversation(event: Resource<ContactsViewModel.ActionModel>?) {
        event ?: return
        val action = event.getContentIfNotHandled() ?: return
        // An action may carry an error, conversation data or both. The error snackbar is shown
        // first, then navigation runs if data is present.
        action.error
            ?.let { showMessage(StringResources.getString(it)) }
        action.conversationData
            ?.let {
                ConversationActivity.start(
                    this,
                    workspaceId = it.workspaceId,
                    title = it.title,
                    members = it.members
                )
                // Finishing takes the contacts screen off the back stack, so going back from the
                // conversation skips it.
                finish()
            }
    }

    private fun setLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun showContacts(contacts: List<ContactItem>) {
        adapter.submitList(contacts)
    }

    private fun showFailure(error: MessageError) {
        // Only the OtherMessageError case shows anything. Its own message text is used, and
        // messageResId is resolved only when message is null.
        when (error) {
            is MessageError.OtherMessageError -> showMessage(
                error.message ?: StringResources.getString(
                    error.messageResId
                )
            )
        }
    }

    private fun showMessage(message: String) {
        Snackbar.make(binding.container, message, Snackbar.LENGTH_LONG).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The toolbar home button sends the analytics event before closing the screen.
            android.R.id.home -> {
                messagesAnalytics.sendSemanticEventAnalytics()
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    companion object {
        /**
         * A null workspaceId adds no extra, which extractStartData reads back as null.
         */
        fun start(context: Context, workspaceId: Int?) {
            val intent = Intent(context, ContactsActivity::class.java)
            workspaceId?.also { intent.putExtra("workspaceid", it) }
            context.startActivity(intent)
        }
    }
}
