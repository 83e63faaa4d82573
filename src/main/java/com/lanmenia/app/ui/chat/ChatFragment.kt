/*
 * Shows a chat screen with a message list and a pending-attachments list, and passes each user
 * action to a ChatPresenterContract. It also gives that presenter access to Context-bound services
 * such as content queries, downloads, FileProvider URIs, permissions and receivers. onViewCreated
 * builds the presenter with this fragment as its view and the arguments written by newInstance,
 * and setPresenter must assign the presenter field before initRecyclerViews runs. Three attachment
 * buttons slide in and out together, and a listener on the first button's animations drives the
 * animating flag and the final visibility. Lifecycle, activity results and permission results go
 * straight to the presenter, and the host is cast to ChatActivity.
 */
package com.lanmenia.app.ui.chat

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.livegps.R
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.chat.model.FileAttachment
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.base.usecase.UseCaseHandler
import com.lanmenia.app.utils.ActivityHelper

import java.io.File
import okhttp3.MultipartBody

import unnamed.ApiErrorHandler
import unnamed.AttachmentItem
import unnamed.BaseListItem
import unnamed.CarDetailAdapter
import unnamed.ChatAdapterItems
import unnamed.ChatPresenterContract
import unnamed.ChatView
import unnamed.DeviceUtils
import unnamed.FileHelper
import unnamed.FragmentMessagesChatBinding
import unnamed.GetMessagesUseCase
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.MessageApi
import unnamed.Logger
import unnamed.PermissionChecker
import androidx.core.content.ContextCompat
import unnamed.RequestBodyFactory
import unnamed.SendMessageUseCase
import unnamed.StringResources
import unnamed.TemperatureDataView
import unnamed.UriHelper

class ChatFragment : BaseFragment<FragmentMessagesChatBinding>(), ChatView, TemperatureDataView {

    companion object {
        /**
         * The keys "id" and "driverId" written here are the ones onViewCreated reads back;
         * renaming one side alone makes getInt or getLong fall back to 0.
         */
        fun newInstance(
            chatId: Int,
            driverId: Long
        ): ChatFragment {
            val frag: ChatFragment = ChatFragment()
            val args: Bundle = Bundle()
            args.putInt("id", chatId)
            args.putLong("driverId", driverId)
            frag.arguments = args
            return frag
        }
    }

    /**
     * Assigned only through setPresenter; reading it earlier throws
     * UninitializedPropertyAccessException, so the presenter created in onViewCreated has to reach
     * setPresenter before initRecyclerViews runs.
     */
    private lateinit var presenter: ChatPresenterContract
    private lateinit var adapter: CarDetailAdapter
    private lateinit var attachmentsAdapter: CarDetailAdapter
    /**
     * True from the start to the end of the first button's animation; toggleFabs and hideFabs
     * ignore taps while it is set, so the buttons never get overlapping animations.
     */
    private var animating: Boolean = false

    /**
     * Only slideHide1 and slideShow1 carry animationListener, which is why they are lateinit; the
     * second and third animations of each set run alongside without callbacks.
     */
    private lateinit var slideHide1: Animation
    private var slideHide2: Animation? = null
    private var slideHide3: Animation? = null
    private lateinit var slideShow1: Animation
    private var slideShow2: Animation? = null
    private var slideShow3: Animation? = null

    private val animationListener: Animation.AnimationListener = object : Animation.AnimationListener{
        override fun onAnimationRepeat(animation: Animation?) {

        }

        // The show animation ends with the buttons visible; the only other animation reaching
        // here, slideHide1, ends with them gone.
        override fun onAnimationEnd(animation: Animation?) {
            animating = false
            if (animation == slideShow1) {
                setButtonsVisibility(View.VISIBLE)
            } else {
                setButtonsVisibility(View.GONE)
            }
        }

        // Buttons are made visible at start in both directions so a hide animation is drawn on
        // views that are still shown; they disappear only at its end.
        override fun onAnimationStart(animation: Animation?) {
            animating = true
            setButtonsVisibility(View.VISIBLE)
        }
    }

    private fun initAnimations() {
        slideHide1 = AnimationUtils.loadAnimation(context, R.anim.fab_slide_left_1)
        slideHide2 = AnimationUtils.loadAnimation(context, R.anim.fab_slide_left_2)
        slideHide3 = AnimationUtils.loadAnimation(context, R.anim.fab_slide_left_3)
        slideShow1 = AnimationUtils.loadAnimation(context, R.anim.fab_slide_right_1)
        slideShow2 = AnimationUtils.loadAnimation(context, R.anim.fab_slide_right_2)
        slideShow3 = AnimationUtils.loadAnimation(context, R.anim.fab_slide_right_3)

        slideShow1.setAnimationListener(animationListener)
        slideHide1.setAnimationListener(animationListener)
    }

    /**
     * The direction comes from areAttachmentsVisible: if the camera button is VISIBLE, the three
     * hide animations play; otherwise the three show animations play.
     */
    private fun toggleFabs() {
        if (!animating) {
            if ((areAttachmentsVisible())) {
                binding.gpsButton.startAnimation(slideHide1)
                binding.locationButton.startAnimation(slideHide2)
                binding.cameraButton.startAnimation(slideHide3)
            } else {
                binding.gpsButton.startAnimation(slideShow1)
                binding.locationButton.startAnimation(slideShow2)
                binding.cameraButton.startAnimation(slideShow3)
            }
        }
    }

    override fun inflateBinding(): FragmentMessagesChatBinding {
        return FragmentMessagesChatBinding.inflate(layoutInflater)
    }

    /**
     * The same value is set on fabsContainer, so the container's tap-to-hide area exists exactly
     * while the buttons are up.
     */
    private fun setButtonsVisibility (visible: Int) {
        if (visible == View.VISIBLE) {
            binding.cameraButton.show()
            binding.gpsButton.show()
            binding.locationButton.show()
        } else {
            binding.cameraButton.hide()
            binding.gpsButton.hide()
            binding.locationButton.hide()
        }

        binding.fabsContainer.visibility = visible
    }

    override fun setPresenter(presenter: ChatPresenterContract) {
        this.presenter = presenter
    }

    /**
     * With no context nothing is set up, and both adapters stay uninitialized, so later calls such
     * as hasAttachments or showMessages would throw. Each list gets its own CarDetailAdapter with
     * a different click listener from the presenter.
     */
    private fun initRecyclerViews() {
        context?.let {
            adapter = CarDetailAdapter(it, presenter.getItemClickListener())
            binding.messagesList.layoutManager = LinearLayoutManager(it)
            binding.messagesList.setHasFixedSize(true)
            binding.messagesList.adapter = adapter
            binding.messagesList.onLoadMoreListener = presenter.getLoadMoreListener()

            attachmentsAdapter = CarDetailAdapter(it, presenter.getAttachmentClickListener())
            binding.attachmentsRecyclerView.layoutManager = LinearLayoutManager(it)
            binding.attachmentsRecyclerView.adapter = attachmentsAdapter
        }
    }

    /**
     * Each button handler delegates: the trigger toggles the sliding buttons, and a tap on the
     * surrounding container hides them.
     */
    private fun initListeners() {
        StringResources.disableAutoCorrect(binding.etMessage)
        binding.etMessage.addTextChangedListener(presenter.getTextWatcher())

        binding.sendButton.setOnClickListener {
            sendMessage()
        }

        binding.attachButton.setOnClickListener { presenter.onFirstAction() }

        binding.triggerFabsButton.setOnClickListener {
            toggleFabs()
        }

        binding.fabsContainer.setOnClickListener {
            hideFabs()
        }

        binding.gpsButton.setOnClickListener { presenter.onHistory() }

        binding.locationButton.setOnClickListener { presenter.onLocation() }

        binding.cameraButton.setOnClickListener { presenter.onThirdAction() }
    }

    /**
     * The text is read before the field is cleared; swapping the two lines would send an empty
     * string.
     */
    private fun sendMessage() {
        presenter.sendText(binding.etMessage.text.toString())
        binding.etMessage.text.clear()
    }

    /**
     * Removes the loading placeholder and inserts the batch at index 0, above the existing
     * messages, so it serves pages loaded by scrolling up. Resetting isLoading lets the load-more
     * listener fire again.
     */
    override fun showMessages(chatItems: ArrayList<BaseListItem>, disableStartLess: Boolean) {
        adapter.removeItem(ChatAdapterItems.loadingItem().id)
        adapter.addItems(chatItems, 0)
        binding.messagesList.startlessDisabled = disableStartLess
        binding.messagesList.isLoading = false
    }

    /**
     * Appends at the end and scrolls to the last position; with 12 items it scrolls to 11. The
     * itemCount check avoids scrolling to -1 on an empty list.
     */
    override fun addMessages(
        chatItems: ArrayList<BaseListItem>,
        disableStartLess: Boolean
    ) {
        Logger.log("adding ${chatItems.size} new messages")
        adapter.addItems(chatItems)
        if (adapter.itemCount > 0) {
            binding.messagesList.scrollToPosition(adapter.itemCount - 1)
        }
        binding.messagesList.startlessDisabled = disableStartLess
    }

    override fun findFilePath(name: String?): String?
    {
        return context?.let { DeviceUtils.findFilePath(name, it) }
    }

    override fun markRead(messages: LongArray) {
        Logger.log("sending read messages.. count: ${messages.size}")
    }

    /**
     * A null imagePath throws NullPointerException at the !! even though the parameter type allows
     * null; a detached fragment returns null without querying.
     */
    override fun queryContent(
        imagePath: Uri?,
        filePathColumn: Array<String>,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        return context?.contentResolver?.query(imagePath!!, filePathColumn, selection, selectionArgs, sortOrder)
    }

    override fun getDownloadManager(): DownloadManager? {
        return context?.let { it.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager }
    }

    /**
     * Unlike toggleFabs, this only hides and does nothing when the buttons are already gone or
     * still animating.
     */
    override fun hideFabs() {
        if (!animating && areAttachmentsVisible()) {
            binding.gpsButton.startAnimation(slideHide1)
            binding.locationButton.startAnimation(slideHide2)
            binding.cameraButton.startAnimation(slideHide3)
        }
    }

    /**
     * The camera button stands in for all three, since setButtonsVisibility always shows or hides
     * them together.
     */
    override fun areAttachmentsVisible(): Boolean {
        return binding.cameraButton.visibility == View.VISIBLE
    }

    override fun resolveActivity(intent: Intent): ComponentName? {
        return context?.let { intent.resolveActivity(it.packageManager) }
    }

    override fun finishActivity() {
        activity?.finish()
    }

    override fun hasAttachments(): Boolean {
        return attachmentsAdapter.itemCount > 0
    }

    override fun onChatClosed() {

    }

    /**
     * Builds a message from string resources in the order "location or file", display name, "was
     * removed". Snackbar also reports a dismissal after its action is pressed, so an undo tap
     * leads to onUndo followed by onSnackbarDismissed.
     */
    override fun showFileRemovedSnackbar(name: String ,isLocation: Boolean) {
        context?.let {
            val fileName = FileHelper.getDisplayName(name)
            val snackMessage = StringBuilder()
                .append(if (isLocation) StringResources.getString(R.string.location) else StringResources.getString(R.string.file))
                .append(" ")
                .append(fileName)
                .append(" ")
                .append(StringResources.getString(R.string.lowercased_was_removed))
            val snackbar = Snackbar.make(binding.mainLayout, snackMessage, Snackbar.LENGTH_LONG)
                .setAction(StringResources.getString(R.string.undo)) {
                    presenter.onUndo()
                }
                .setActionTextColor(ContextCompat.getColor(it, R.color.snack_green))
            snackbar.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    presenter.onSnackbarDismissed()
                }

                override fun onShown(sb: Snackbar?) {
                    super.onShown(sb)
                }
            })
            snackbar.view.setBackgroundColor(ContextCompat.getColor(it, R.color.main_dark_gray))
            snackbar.show()
        }
    }

    override fun openFile(i: Intent) {
        context?.let {
            if (i.resolveActivity(it.packageManager) != null) {
                it.startActivity(i)
            } else {
                showToast(R.string.error_file_open)
            }
        }
    }

    /**
     * Returns Uri.EMPTY when detached. The authority is the package name plus ".provider" and must
     * match a FileProvider declared for the app, or FileProvider.getUriForFile throws
     * IllegalArgumentException.
     */
    override fun getUriForFile(file: File): Uri {
        var uri: Uri = Uri.EMPTY
        context?.let {
            uri = FileProvider.getUriForFile(it, it.applicationContext.packageName + ".provider", file)
        }
        return uri
    }

    /**
     * 0L means no download was enqueued because the fragment had no context.
     */
    override fun enqueueDownload(url: String, name: String): Long {
        return context?.let { FileHelper.enqueueDownload(url, name, it) } ?: 0L
    }

    /**
     * Returns an empty string when the fragment has no context.
     */
    override fun getFilePath(uri: Uri): String {
        var resultPath = ""
        context?.let {
            resultPath = UriHelper.getPath(it, uri)
        }

        return resultPath
    }

    override fun setSendButtonVisible(show: Boolean) {
        binding.sendButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun createPart(partName: String, fileUri: Uri, file: File): MultipartBody.Part? {
        return context?.let { RequestBodyFactory.createPart(partName, fileUri, it, file) }
    }

    /**
     * Reports false when detached, so a missing context counts the same as missing permissions.
     */
    override fun hasPermissions(perms: MutableList<String>): Boolean {
        return context?.let { PermissionChecker.areAllPermissionsGranted(perms, it) } ?: false
    }

    override fun setAttachmentsVisible(visible: Boolean) {
        binding.attachmentsLayout.attachmentsContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showUnsupportedExtensionError() {
        Toast.makeText(context, StringResources.getString(R.string.error_extension_not_supported), Toast.LENGTH_LONG).show()
    }

    override fun showTooManyFilesError() {
        Toast.makeText(context, StringResources.getString(R.string.error_too_much_files), Toast.LENGTH_LONG).show()
    }

    override fun showCloudFileError() {
        Toast.makeText(context, StringResources.getString(R.string.error_file_on_cloud), Toast.LENGTH_LONG).show()
    }

    override fun onAttachmentAdded(attachment: FileAttachment) {
        // The "file null" value in the log is true when path is empty.
        Logger.log("adding attachment file null: ${attachment.path.isEmpty()}, name ${attachment.name} uri: ${attachment.uri}, icon ${attachment.drawableIcon}")
        attachmentsAdapter.addItem(AttachmentItem(attachment))
    }

    override fun removeAttachment(tag: String) {
        attachmentsAdapter.removeItem(tag)
    }

    /**
     * Clears the back handler so ChatActivity stops routing back presses here while paused; the
     * cast throws ClassCastException under any other host activity.
     */
    override fun onPause() {
        super.onPause()
        presenter.pause()
        (activity as ChatActivity).setBackPressedHandler(null)

    }

    /**
     * Installs the presenter's back handler again on every resume, pairing with the clear in
     * onPause.
     */
    override fun onResume() {
        super.onResume()
        presenter.resume()
        context?.let {
            (activity as ChatActivity).setBackPressedHandler(presenter.getBackPressedHandler())
        }
    }


    /**
     * The order of steps matters. The presenter must exist before initRecyclerViews and
     * initListeners take listeners from it, and start runs last, after the views, listeners and
     * animations are ready. If context or arguments is null, no presenter is built and the later
     * calls fail on the lateinit field. A missing user id is passed as an empty string.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val chatApi = (activity as ChatActivity).retrofit.create(MessageApi::class.java)
        context?.let { context ->
            arguments?.let { arguments ->

                ChatPresenter(this,
                    UseCaseHandler.getInstance(),
                    SendMessageUseCase(chatApi!!),
                    LocalBroadcastManager.getInstance(context),
                    GetMessagesUseCase(chatApi),
                    ActivityHelper(context),
                    arguments.getInt("id"),
                    (activity as ChatActivity).loginManager.getUserSettings()?.general?.id ?: "",
                    arguments.getLong("driverId"),
                    (activity as ChatActivity).loginManager,
                    ApiErrorHandler(context, this, this))
            }
        }

        initRecyclerViews()
        initListeners()
        initAnimations()
        setChatId(arguments?.getInt("id") ?: 0)
        presenter.start()
    }

    fun setChatId(id: Int) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        presenter.onPermissionsResult(requestCode, grantResults)
    }


    /**
     * RECEIVER_EXPORTED lets the receiver also get broadcasts sent from other apps; nothing is
     * registered while detached.
     */
    override fun registerReceiver(receiver: BroadcastReceiver, intentFilter: IntentFilter) {
        context?.let {
            it.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED)
        }
    }

    /**
     * Uses the current context, so a detached fragment unregisters nothing.
     */
    override fun unregisterReceiver(receiver: BroadcastReceiver) {
        context?.unregisterReceiver(receiver)
    }

    override fun getHostActivity(): FragmentActivity? {
        return activity
    }



    override fun showToast(stringRes: Int) {
        context?.let { context ->
            Toast.makeText(context, StringResources.getString(stringRes), Toast.LENGTH_LONG).show()
        }
    }

    override fun getFilesDirectory(): File? {
        return context?.filesDir
    }

    override fun hideProgress() {
        hideBaseProgress()
    }

    /**
     * Casts the host to BaseActivity and throws ClassCastException if it is another type.
     */
    fun hideBaseProgress() {
        (activity as BaseActivity).hideProgress()
    }

    /**
     * Follows isAdded, so it turns false once the fragment leaves its activity.
     */
    override fun isActive(): Boolean {
        return isAdded
    }

    /**
     * Null when the fragment has no context.
     */
    override fun getDrawable(drawableRes: Int): Drawable? {
        return context?.let { ContextCompat.getDrawable(it, drawableRes) }
    }
}
