/*
 * Chat screen that hosts a ChatFragment built from the "id" and "driverId" intent extras. start
 * and buildArguments write these extras, and onCreate and setupToolbar read them back. The
 * activity watches the login access cache and closes itself once messages access is off. A back
 * press goes first to any handler registered through setBackPressedHandler and falls back to the
 * default behaviour.
 */
package com.lanmenia.app.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.login.domain.model.Access
import unnamed.ActivityChatBinding
import unnamed.BackPressedHandler
import androidx.core.content.ContextCompat

class ChatActivity : BaseActivity() {

    private lateinit var binding: ActivityChatBinding
    private var backPressedHandler: BackPressedHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarColor(R.color.colorPrimary)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableAPI35EdgeToEdgeWorkaround(binding.root)

        // Missing extras arrive as -1. For example, a start with no "id" extra gives the fragment
        // an id of -1.
        val chatFragment = ChatFragment.newInstance(
            intent.getIntExtra("id", -1),
            intent.getLongExtra("driverId", -1)
        )
        // replace puts the new fragment in place of any fragment already in the container.
        supportFragmentManager.beginTransaction().replace(R.id.container, chatFragment).commit()
        setupToolbar()
        observeAccess()
        App.instance.logEvent("Chat", "open")
    }

    private fun observeAccess() {
        // The observer is tied to this activity's lifecycle, so it stops when the activity is
        // destroyed.
        loginManager.getAccessCache().observe(this) { access: Access? ->
            handleAccess(
                this,
                access
            )
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            // The title goes into a custom text view, and the default action bar title is hidden
            // so it does not show twice.
            binding.titleText.text = intent.getStringExtra("title")
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setHomeAsUpIndicator(
                ContextCompat.getDrawable(
                    this@ChatActivity,
                    R.drawable.ic_action_back_white_png
                )
            )
        }
    }

    override fun getSnackbarAnchor(): View? {
        return findViewById(R.id.llMessageActivity)
    }

    /**
     * Pass null to clear the handler, so every back press takes the default path again.
     */
    fun setBackPressedHandler(backPressedHandler: BackPressedHandler?) {
        this.backPressedHandler = backPressedHandler
    }

    public override fun onBackPressed() {
        // A back press counts as handled only when a handler is set and it returns true.
        val handled = backPressedHandler != null && backPressedHandler!!.handleBackPressed()
        if (!handled) super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow closes this activity.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        fun start(context: Context, id: Int, driverId: Long, title: String) {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtras(buildArguments(id, driverId, title))
            context.startActivity(intent)
        }

        /**
         * These keys must match the ones read in onCreate and setupToolbar.
         */
        fun buildArguments(id: Int, driverId: Long, title: String): Bundle {
            val bundle = Bundle()
            bundle.putInt("id", id)
            bundle.putLong("driverId", driverId)
            bundle.putString("title", title)
            return bundle
        }

        private fun handleAccess(activity: ChatActivity, access: Access?) {
            // A null access makes no change; the screen waits for the next value.
            if (access == null) return
            if (!access.messages) activity.finish()
        }
    }
}
