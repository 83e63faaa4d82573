/*
 * Hosts one workspace's conversation list under a toolbar. start and createArguments pack the id
 * and name into intent extras. onCreate inflates the layout and rejects a missing id.
 * openWorkspace then sets up the toolbar and adds the conversations fragment for that id, and
 * onCreate logs the open event.
 */
package com.lanmenia.app.feature.messaging.workspace

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.feature.messaging.conversations.WorkspaceConversationsFragment
import unnamed.WorkspaceBinding

class WorkspaceActivity : BaseActivity() {

    private lateinit var binding: WorkspaceBinding

    companion object {

        fun start(context: Context, workspaceId: Int, workspaceName: String) {
            val intent = Intent(context, WorkspaceActivity::class.java)
            val bundle = createArguments(workspaceId, workspaceName)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * The keys here must match the ones onCreate and setupToolbar read back; a mismatched id
         * key would read as -1 and stop the screen.
         */
        fun createArguments(workspaceId: Int, workspaceName: String) = Bundle().apply {
            putInt("workspaceId", workspaceId)
            putString("workspaceName", workspaceName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarColor(R.color.colorPrimary)

        binding = WorkspaceBinding.inflate(layoutInflater)

        val rootView: View = binding.root

        setContentView(rootView)

        enableAPI35EdgeToEdgeWorkaround(rootView)

        // -1 is the default for an absent extra, so a missing id makes error() throw
        // IllegalStateException and the activity fails to start.
        val workspaceId = intent.getIntExtra("workspaceId", -1)
        if (workspaceId == -1) {
            error("invalid workspace id in workspace screen")
        }

        openWorkspace(workspaceId)

        App.instance.logEvent("Workspace", "open")
    }

    fun openWorkspace(workspaceId: Int) {
        setupToolbar()
        showConversations(workspaceId)
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        val toolbar = supportActionBar
        if (toolbar != null) {
            toolbar.setDisplayHomeAsUpEnabled(true)
            toolbar.setDisplayShowTitleEnabled(false)
            toolbar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_action_back_white_png))
        }

        // A missing name leaves the title blank, since getStringExtra then returns null.
        binding.toolbarTitle.text = intent.getStringExtra("workspaceName")
    }

    fun showConversations(workspaceId: Int) {
        val tag = "workspace_conversations_fragment"
        // After recreation the fragment manager restores the tagged fragment itself, so this check
        // keeps that instance and its state instead of replacing it with a new one.
        val alreadyShown = supportFragmentManager.findFragmentByTag(tag)?.isAdded ?: false
        if (!alreadyShown) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    WorkspaceConversationsFragment.Factory.newInstance(workspaceId),
                    tag
                )
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's back arrow closes this screen rather than navigating to a parent
                // activity.
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

}
