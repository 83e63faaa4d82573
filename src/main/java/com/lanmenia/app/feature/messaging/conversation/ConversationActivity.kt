/*
 * Runs one chat conversation screen. It inflates the layout, injects the view model and helpers,
 * and wires the message list, the attachment picker and the send button. View model LiveData
 * streams for loading, title, messages, actions, errors, upload state, attachments and camera
 * requests drive the views. User input, socket events and notification broadcasts flow back as
 * view model calls. Injection has to finish before any view setup or observer reads the injected
 * fields, and the broadcast receiver is registered only between onStart and onStop.
 */
package com.lanmenia.app.feature.messaging.conversation

import android.animation.Animator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.feature.messaging.conversation.util.FileDownloadHelper
import com.lanmenia.app.utils.CameraPreview
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.ChannelDeleted
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.ConversationUpdated
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.MessageDeleted
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.MessageNew
import com.lanmenia.backend_api.generated.socket.event.messaging.struct.MessageStatusChanged
import java.io.File
import javax.inject.Inject
import dagger.Lazy
import unnamed.AttachmentItem
import unnamed.AttachmentsAdapter
import unnamed.ConversationBinding
import unnamed.Failure
import unnamed.ImagePicker
import unnamed.KeyboardHelper
import unnamed.MessageListeners
import unnamed.MessagesAnalytics
import unnamed.OnItemClickListener
import unnamed.SimpleTextWatcher
import unnamed.SingleEvent
import unnamed.StringResources
import unnamed.setupInput

/**
 * Acts as the ImagePicker's listener, so gallery picks and camera shots come back through
 * onImageSelected and onCameraImage and are handed to viewModel.addImage.
 */
class ConversationActivity : BaseActivity(),
    ImagePicker.ImageActionListener {
    @Inject
    lateinit var viewModel: ConversationViewModel

    @Inject
    lateinit var adapter: MessageListeners

    /**
     * Built with the view model in its constructor, so notification broadcasts go straight into
     * view model calls without passing through the activity.
     */
    @Inject
    lateinit var notificationBroadcastReceiver: NotificationBroadcastReceiver

    /**
     * Wrapped in Lazy, so the helper is created on the first get(), which only happens on a
     * download action, the rationale's Allow action or a permission result with code 100.
     */
    @Inject
    lateinit var fileDownloadHelper: Lazy<FileDownloadHelper>

    @Inject
    lateinit var messagesAnalytics: MessagesAnalytics

    private lateinit var titleView: TextView
    private lateinit var emptyImage: View
    private lateinit var progressBar: ProgressBar
    private lateinit var coordinator: CoordinatorLayout
    private lateinit var messageInput: EditText
    private lateinit var sendMessage: View
    private lateinit var sendMessageIcon: ImageView
    private lateinit var imageTakeHelper: ImagePicker
    private lateinit var attachmentsAdapter: AttachmentsAdapter

    private lateinit var binding: ConversationBinding

    /**
     * Supplies the fallback colour that attachKeyboardListener passes to
     * KeyboardHelper.applyKeyboardInsets. It returns navigationBarColor.
     */
    override fun getDefaultStatusBarFallback(): Int {
        return navigationBarColor
    }

    private var navigationBarColor = 0

    //region colors
    private val colorButtonEnabled: Int by lazy {
        ContextCompat.getColor(this, R.color.colorPrimary)
    }
    private val colorButtonDisabled: Int by lazy {
        ContextCompat.getColor(this, R.color.button_disabled)
    }
    //endregion

    //region scroll state
    private var autoScroll = true
    /**
     * Filled by a DownloadFile action and later passed to CameraPreview when the view model asks
     * for the camera.
     */
    private var lastImagePath = ""

    /**
     * Keeps the list pinned to the newest message. Whenever the adapter reports inserted or
     * updated items, it jumps to the last position, but only if autoScroll is set.
     */
    private val layoutManager = object : LinearLayoutManager(this) {

        override fun supportsPredictiveItemAnimations(): Boolean {
            return false
        }

        // Targets position itemCount - 1, so with 12 items it scrolls to index 11.
        fun scrollToBottomIfAutoScroll(recyclerView: RecyclerView) {
            if (autoScroll) {
                recyclerView.scrollToPosition(itemCount - 1)
            }
        }

        override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
            super.onItemsAdded(recyclerView, positionStart, itemCount)

            scrollToBottomIfAutoScroll(recyclerView)
        }

        override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
            super.onItemsUpdated(recyclerView, positionStart, itemCount)

            scrollToBottomIfAutoScroll(recyclerView)
        }
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fix color before set content view
        applyStatusBarColor(R.color.colorPrimary)
        // Inflates the binding first, because root is needed both for setContentView and for the
        // insets listeners.
        binding = ConversationBinding.inflate(layoutInflater)
        val root = binding.root
        // Switches to edge-to-edge drawing, so content goes under the system bars. That is why the
        // root has to pad itself from insets in applySystemInsets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(root)

        // A view holds only one insets listener, so the one set by attachKeyboardListener below
        // replaces this one. That is why it calls applySystemInsets itself.
        ViewCompat.setOnApplyWindowInsetsListener(root, ::applySystemInsets)

        // Must run before initViews and setupObservers. Both read the lateinit viewModel and
        // adapter, and reading them earlier throws UninitializedPropertyAccessException.
        injectDependencies()

        // Setup adapter, observers, etc
        initViews()
        setupObservers()

        attachKeyboardListener(root)

        App.instance.logEvent("Contacts", "open")
    }


    private fun injectDependencies() {
        // Builds the conversation subcomponent with this activity as its input and fills the
        // @Inject fields.
        App.instance.baseComponent.conversationComponentFactory().create(this).inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Reloads on every start, so coming back from the background shows fresh data before
        // socket events resume.
        viewModel.refresh()
        notificationBroadcastReceiver.register(this)
    }

    override fun onStop() {
        // Unregisters before super.onStop, pairing with the register call in onStart so the
        // receiver is never left registered after the screen stops.
        notificationBroadcastReceiver.unregister(this)
        super.onStop()
    }

    /**
     * Every observer is bound to this activity's lifecycle, so callbacks arrive only while it is
     * started. Socket observers drop null payloads and wrap the rest in the matching SocketEvent
     * type.
     */
    private fun setupObservers() {
        viewModel.isLoading().observe(this) { this.onLoadingChanged(it) }
        viewModel.title().observe(this, ::onTitleChanged)
        viewModel.messages().observe(this, ::onAttachmentsChanged)
        viewModel.actions().observe(this, ::onActionEvent)
        viewModel.errors().observe(this, ::onErrorEvent)
        viewModel.isUploading().observe(this, ::onUploadingChanged)
        // Rebuilds the attachment strip wholesale on each emission: it clears the adapter, re-adds
        // every item and refreshes everything.
        viewModel.attachments().observe(this) { imageList: List<AttachmentItem> ->
            attachmentsAdapter.clear()
            imageList.forEach { image -> attachmentsAdapter.add(image) }
            attachmentsAdapter.notifyDataSetChanged()
        }
        viewModel.cameraRequests().observe(this, ::openCamera)

        App.instance.socketManager.eventHandler.messageNew
            .observe(this) { data: MessageNew? ->
                if (data != null) {
                    viewModel.onSocketEvent(ConversationViewModel.SocketEvent.NewMessage(data))
                }
            }

        App.instance.socketManager.eventHandler.messageDeleted
            .observe(this) { data: MessageDeleted? ->
                if (data != null) {
                    viewModel.onSocketEvent(ConversationViewModel.SocketEvent.MessageRemoved(data))
                }
            }

        App.instance.socketManager.eventHandler.messageStatusChanged
            .observe(this) { data: MessageStatusChanged? ->
                if (data != null) {
                    viewModel.onSocketEvent(ConversationViewModel.SocketEvent.StatusChanged(data))
                }
            }

        App.instance.socketManager.eventHandler.conversationUpdated
            .observe(this) { data: ConversationUpdated? ->
                if (data != null) {
                    viewModel.onSocketEvent(ConversationViewModel.SocketEvent.ConversationChanged(data))
                }
            }

        App.instance.socketManager.eventHandler.channelDeleted
            .observe(this) { data: ChannelDeleted? ->
                if (data != null) {
                    // ChannelRemoved carries no payload. The data is only checked for null.
                    viewModel.onSocketEvent(ConversationViewModel.SocketEvent.ChannelRemoved)
                }
            }
    }

    /**
     * Ignores the Boolean it receives and opens CameraPreview on lastImagePath. The byUri flag is
     * false, so that value is sent as a path, not a Uri.
     */
    private fun openCamera(b: Boolean?) {
        val cpIntent = Intent(this, CameraPreview::class.java)
        cpIntent.putExtra(CameraPreview.urlExtraKey, lastImagePath)
        cpIntent.putExtra(CameraPreview.byUriExtraKey, false)
        startActivity(cpIntent)
    }

    private fun onLoadingChanged(isLoading: Boolean?) {
        // A null LiveData value is ignored instead of hiding the progress bar.
        isLoading ?: return
        setProgressVisible(isLoading)
    }

    private fun setProgressVisible(isVisible: Boolean) {
        progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun onTitleChanged(data: ConversationViewModel.TitleState?) {
        data ?: return
        setTitle(data)
    }

    private fun onAttachmentsChanged(attachments: ConversationViewModel.MessagesState?) {
        attachments ?: return
        updateAttachments(attachments)
    }

    private fun onActionEvent(event: SingleEvent<ConversationViewModel.Action>?) {
        // Returns early when the event is null or its content comes back null, so an action is
        // handled only when content is delivered.
        val action = event?.getContentIfNotHandled() ?: return
        handleAction(action)
    }

    private fun onErrorEvent(event: SingleEvent<ConversationViewModel.ErrorEvent>?) {
        val error = event?.getContentIfNotHandled() ?: return
        showError(error)
    }

    /**
     * Enables send while an upload runs. When the upload ends, send is disabled only if the input
     * is empty; for example, with "hi" typed it stays enabled, matching the text watcher.
     */
    private fun onUploadingChanged(isUploading: Boolean) {
        if (isUploading) {
            binding.uploadIndicator.visibility = View.VISIBLE
            setSendEnabled(true)
        } else {
            binding.uploadIndicator.visibility = View.GONE
            val text = messageInput.text
            if (text != null && text.isEmpty()) {
                setSendEnabled(false)
            }
        }
    }

    private fun setTitle(data: ConversationViewModel.TitleState) {
        titleView.text = data.title()
    }

    private fun showError(error: ConversationViewModel.ErrorEvent) {
        // Maps each error type to a snackbar message. The too-long message gets 4092 as its format
        // argument, and the too-many-images text gets 5.
        val message = when (error) {
            is ConversationViewModel.ErrorEvent.Failed -> getFailureMessage(error.failure())
            is ConversationViewModel.ErrorEvent.EmptyMessage -> StringResources.getString(R.string.error_message_empty)
            is ConversationViewModel.ErrorEvent.MessageTooLong -> StringResources.getString(
                R.string.parameter_error_max_symbols_in_message,
                4092
            )

            is ConversationViewModel.ErrorEvent.NoAppToOpenFile -> StringResources.getString(R.string.error_file_no_app_to_open)
            is ConversationViewModel.ErrorEvent.FileOnCloud -> StringResources.getString(R.string.error_file_on_cloud)
            ConversationViewModel.ErrorEvent.CloudFileUnavailable -> StringResources.getString(R.string.error_file_on_cloud)
            // Looks up this string by its name and not by an R.string id, then fills its
            // placeholder with String.format.
            ConversationViewModel.ErrorEvent.TooManyImages -> StringResources.getString("maximum_images_error").format(5)
        }
        showSnackbar(message)
    }

    private fun handleAction(action: ConversationViewModel.Action) {
        when (action) {
            is ConversationViewModel.Action.DownloadFile -> {
                // Stored before the download starts, so a later camera request opens the same
                // path.
                lastImagePath = action.filePath()
                fileDownloadHelper.get().openOrDownload(
                    action.fileUrl(),
                    action.fileName(),
                    action.mimeType()
                )
            }

            is ConversationViewModel.Action.ShowDownloadRationale -> showFileDownloadRationale()
        }
    }

    /**
     * Despite its name, this renders the message list. It submits the messages, forces a full
     * refresh and shows the empty placeholder only for a list of zero messages.
     */
    private fun updateAttachments(attachments: ConversationViewModel.MessagesState) {
        adapter.submitList(attachments.messages())
        adapter.notifyDataSetChanged()
        if (attachments.messages().isEmpty()) {
            emptyImage.visibility = View.VISIBLE
        } else {
            emptyImage.visibility = View.GONE
        }
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            // The built-in title is hidden because onTitleChanged writes the conversation title
            // into titleView.
            setDisplayShowTitleEnabled(false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow closes this screen instead of navigating to a parent.
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun initViews() {
        // Binds the views first, because every later setup step uses the bound fields.
        bindViews()
        setupToolbar()
        setupRecyclerView()
        setupClickListeners()
        setupMessageInput()
        setupSendButton()
    }

    private fun bindViews() {
        titleView = findViewById(R.id.title)
        emptyImage = findViewById(R.id.emptyImage)
        progressBar = findViewById(R.id.progressBar)
        coordinator = findViewById(R.id.coordinator)
        messageInput = findViewById(R.id.messageInput)
        messageInput.setupInput()
        sendMessage = findViewById(R.id.sendMessage)
        sendMessageIcon = findViewById(R.id.sendMessageIcon)
    }

    private fun setupRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler)

        layoutManager.run {
            // Stacks the items from the bottom, then restores the scroll state held by the view
            // model, so the reading position survives activity recreation.
            stackFromEnd = true
            onRestoreInstanceState(viewModel.scrollState())
        }
        recyclerView.layoutManager = layoutManager
        adapter.setHasStableIds(false)
        recyclerView.adapter = adapter

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(view: RecyclerView, scrollState: Int) {
                // When scrolling stops, the state is saved and autoScroll is recomputed. With 20
                // messages and index 19 visible, it becomes true; with only index 15 visible, it
                // becomes false.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lastItemIndex = adapter.itemCount - 1
                    viewModel.saveScrollState(layoutManager.onSaveInstanceState())
                    val index = layoutManager.findLastVisibleItemPosition()
                    autoScroll = index == lastItemIndex
                } else autoScroll = false
            }
        })
        // A tap on an attachment sends only its id string to the view model, which decides what to
        // do with it.
        attachmentsAdapter = AttachmentsAdapter(
            this,
            object : OnItemClickListener {
                override fun onItemClick(id: String) {
                    viewModel.onAttachmentClicked(id)
                }
            })
        binding.attachmentsRecycler.layoutManager = LinearLayoutManager(this)
        binding.attachmentsRecycler.adapter = attachmentsAdapter
    }

    private fun setupClickListeners() {
        imageTakeHelper = ImagePicker(this)
        imageTakeHelper.setImageActionListener(this)
        // Toggles the attach icon between 0 and 45 degrees over 300 ms. FabRotationListener reads
        // the final angle to show or hide the options.
        binding.attachButton.setOnClickListener {
            binding.attachIcon.animate().setListener(FabRotationListener(this))
            if (binding.attachIcon.rotation == 0f) binding.attachIcon.animate().setDuration(300).rotationBy(45f)
                .start()
            else binding.attachIcon.animate().setDuration(300).rotationBy(-45f).start()
        }
        binding.cameraButton.setOnClickListener {
            messagesAnalytics.trackCameraClick()
            imageTakeHelper.openCameraIntent()
        }
        binding.galleryButton.setOnClickListener {
            messagesAnalytics.trackGalleryClick()
            imageTakeHelper.openGalleryIntent()
        }
    }

    private fun setupSendButton() {
        sendMessage.setOnClickListener {
            // Whitespace is trimmed before sending, so "  hi " is sent as "hi".
            val message = messageInput.text?.trim().toString()
            val wasSent = viewModel.sendMessage(message)

            // The view model returns whether it accepted the text. The input is cleared only on
            // success, and clearing it makes the text watcher disable the send button.
            if (wasSent) {
                messageInput.setText("")
                viewModel.onMessageSent()

                // After a send, an open attach icon is rotated back by 45 degrees to the closed
                // angle. FabRotationListener then hides the options from the resulting angle.
                if (binding.attachIcon.rotation != 0f) binding.attachIcon.animate().setDuration(300)
                    .rotationBy(-45f).start()
            }
        }
    }

    /**
     * All error strings go through this long snackbar anchored to the coordinator.
     */
    private fun showSnackbar(message: String) {
        Snackbar.make(coordinator, message, Snackbar.LENGTH_LONG).show()
    }

    private fun showFileDownloadRationale() {
        // Stays on screen until dismissed. Its Allow action asks the download helper to request
        // storage permission, and the result comes back with code 100.
        Snackbar.make(coordinator, StringResources.getString(R.string.file_download_rationale), Snackbar.LENGTH_INDEFINITE)
            .setAction(StringResources.getString(R.string.allow)) { fileDownloadHelper.get().requestStoragePermission() }
            .setActionTextColor(ContextCompat.getColor(this, R.color.snack_green))
            .show()
    }

    private fun setSendEnabled(enable: Boolean) {
        sendMessage.isEnabled = enable
        // Tints the icon together with the enabled flag, so a disabled button also looks disabled.
        sendMessageIcon.setColorFilter(if (enable) colorButtonEnabled else colorButtonDisabled)
    }

    override fun showError(error: String?) {
        // A null message becomes an empty snackbar text instead of failing.
        showSnackbar(error.orEmpty())
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Code 100 goes to the download helper, and codes 102 to 104 go to the image picker. Any
        // other request code is ignored.
        when (requestCode) {
            // file download permission request
            100 -> {
                fileDownloadHelper.get().onPermissionResult(grantResults)
            }

            // image taking permission requests
            102, 103, 104 -> {
                imageTakeHelper.onRequestPermissionsResult(requestCode, grantResults)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to the image picker, which reports images back through the
        // listener methods below.
        imageTakeHelper.onActivityResult(requestCode, resultCode, data)
    }

    override fun onImageSelected(uri: Uri?, imageFile: File?) {
        viewModel.addImage(imageFile!!, uri!!)
    }

    override fun onCameraImage(uri: Uri?, imageFile: File?) {
        viewModel.addImage(imageFile!!, uri!!)
    }

    /**
     * Listens for "createMessagingNotification" as an ordered, non-exported broadcast at priority
     * 1. The view model can abort it, so receivers with lower priority never see the broadcast.
     */
    class NotificationBroadcastReceiver(private val viewModel: ConversationViewModel) :
        BroadcastReceiver() {
        fun register(context: Context) {
            val filter = IntentFilter()
            filter.priority = 1
            filter.addAction("createMessagingNotification")
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
        }

        fun unregister(context: Context) {
            context.unregisterReceiver(this)
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return

            when (intent.action) {
                "createMessagingNotification" -> onMessagingNotifCreated(intent)
            }
        }

        fun getConversationId(intent: Intent): Int? {
            // A conversationId of 0, or a missing one, maps to null, so the broadcast is then
            // ignored.
            val id = intent.getIntExtra("conversationId", 0)

            return if (id == 0) null else id
        }

        fun onMessagingNotifCreated(intent: Intent) {
            // Hands the id to the view model along with a callback. The broadcast is aborted only
            // if the view model calls that callback.
            getConversationId(intent)?.let { conversationId ->
                viewModel.onNotificationCreated(conversationId) {
                    abortBroadcast()
                }
            }
        }
    }

    /**
     * Runs when the attach icon's rotation animation ends. At 0 degrees it hides the options; at
     * any other angle it hides the keyboard and shows them.
     */
    internal class FabRotationListener(val activity: ConversationActivity) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            if (activity.binding.attachIcon.rotation == 0f) activity.binding.attachOptions.visibility = View.GONE
            else {
                KeyboardHelper.hideKeyboard(activity)
                activity.binding.attachOptions.visibility = View.VISIBLE
            }
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Get conversation id by [Intent]
     *
     * @return id if it's various than -1, null otherwise
     */
    fun getConversationId(): Int? {
        // -1 means absent. buildExtras leaves out the "id" key when it is null, so start(id =
        // null) reads back as null here.
        val id = intent.getIntExtra("id", -1)

        return if (id == -1) null else id
    }

    /**
     * Get workspace id by [Intent]
     *
     * @return id if it's various than -1, null otherwise
     */
    fun getWorkspaceId(): Int? {
        val id = intent.getIntExtra("workspaceId", -1)

        return if (id == -1) null else id
    }

    /**
     * Get conversation title by [Intent]
     *
     */
    fun getConversationTitle(): String? {
        return intent.getStringExtra("title")
    }

    /**
     * Get list of members by [Intent]
     *
     */
    fun getMembers(): List<Parcelable>? {
        return intent.getParcelableArrayListExtra<Parcelable>("members")
    }

    /**
     * Uses the server's own message when present, and otherwise the failure's string resource.
     */
    fun getFailureMessage(failure: Failure): String {
        return when (failure) {
            is Failure.ServerError ->
                failure.message() ?: StringResources.getString(failure.messageRes())
        }
    }

    /**
     * Replaces the listener set in onCreate. It applies system bar padding, then keyboard insets,
     * and returns the insets unconsumed so child views still receive them.
     */
    override fun attachKeyboardListener(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            applySystemInsets(v, insets)
            KeyboardHelper.applyKeyboardInsets(insets, false, view, getDefaultStatusBarFallback())
            insets
        }
    }

    private fun applySystemInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Pads the root by the system bar insets on each side. For example, a 63 px status bar and
        // a 126 px navigation bar give top padding 63 and bottom padding 126.
        val statusAndCutoutBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(
            statusAndCutoutBars.left,
            statusAndCutoutBars.top,
            statusAndCutoutBars.right,
            statusAndCutoutBars.bottom
        )
        return insets
    }

    fun setupMessageInput() {
        messageInput.setupInput()
        messageInput.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Enables send only when the trimmed text is non-empty, so typing "   " leaves the
                // button disabled.
                setSendEnabled(editable.toString().trim().isNotEmpty())
            }
        })
    }

    companion object {
        /**
         * Opens the screen with whatever extras are given. Any argument left null is simply absent
         * from the intent.
         */
        fun start(
            context: Context,
            id: Int? = null,
            workspaceId: Int? = null,
            title: String? = null,
            members: List<Parcelable>? = null
        ) {

            val intent = Intent(context, ConversationActivity::class.java)
            intent.putExtras(buildExtras(id, workspaceId, title, members))
            context.startActivity(intent)
        }

        fun buildExtras(
            id: Int?,
            workspaceId: Int?,
            title: String?,
            members: List<Parcelable>? = null
        ): Bundle {
            // Writes the same keys the getters above read. Members are copied into an ArrayList
            // because putParcelableArrayList takes only ArrayList.
            return Bundle().apply {
                id?.let { putInt("id", id) }
                workspaceId?.let { putInt("workspaceId", workspaceId) }
                title?.let { putString("title", title) }
                members?.let {
                    putParcelableArrayList(
                        "members",
                        ArrayList(it)
                    )
                }
            }
        }
    }
}
