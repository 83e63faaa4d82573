/*
 * Hosts the add/edit alert flow in one container, swapping fragments in and out of flContainer. On
 * first creation it shows the group chooser, or goes straight to the form when an existing alert
 * arrives in the "notif_info" extra. The fragments then drive the flow through the public methods
 * openNotifTypeChooser, openAddNotification and openNotificationForm, and name the screen through
 * setToolbarTitle. Each of those steps is pushed onto the back stack, so Back returns to the
 * previous step. The first fragment is not stacked, so Back from it closes the activity.
 */
package com.lanmenia.app.ui.notifications.add_notification

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.notifications.add_notification.fragments.add_notification.AddNotificationFragment
import com.lanmenia.app.ui.notifications.add_notification.fragments.choose_group.ChooseNotifGroupFragment
import com.lanmenia.app.ui.notifications.add_notification.fragments.choose_type.ChooseNotifTypeFragment
import com.lanmenia.app.ui.notifications.added_notifications.domain.model.List
import unnamed.ActivityAddNotificationBinding
import androidx.core.content.ContextCompat

class AddNotificationActivity : BaseActivity() {

    lateinit var binding: ActivityAddNotificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.colorPrimary)

        binding = ActivityAddNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        enableAPI35EdgeToEdgeWorkaround(binding.root)

        setupActionBar()

        // An existing alert opens straight in the form, otherwise the group chooser is shown
        val alertInfo = intent.getParcelableExtra<List>("notif_info")

        // The savedInstanceState check is needed because, on recreation, the fragment manager
        // restores the fragment that was shown; adding another one would stack a duplicate on top
        // of it.
        if (savedInstanceState == null && alertInfo == null) {
            showFragment(ChooseNotifGroupFragment.newInstance(this), false)
        } else if (savedInstanceState == null) {
            // Editing uses the stored alert's typeId, so the type chooser is skipped entirely.
            showFragment(AddNotificationFragment.newInstance(alertInfo.typeId, alertInfo), false)
        }
        (application as App).logEvent("AddNotification", "open")
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_action_back_white_png))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar arrow behaves like Back: it pops a stacked step, or it closes the activity
        // from the first screen.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    fun openAddNotification(typeId: String) {
        openNotificationForm(typeId, null)
    }

    /**
     * alertInfo is null for a new alert; the form fragment leaves "notif_info" out of its
     * arguments in that case.
     */
    fun openNotificationForm(typeId: String, alertInfo: List?) {
        showFragment(AddNotificationFragment.newInstance(typeId, alertInfo), true)
    }

    /**
     * replace drops the current fragment from the container. With stack true the transaction is
     * recorded with no name, so a single Back undoes it.
     */
    fun showFragment(fragment: Fragment, stack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.flContainer, fragment)
        if (stack) transaction.addToBackStack(null)
        transaction.commit()
    }

    fun openNotifTypeChooser(id: String, title: String) {
        showFragment(ChooseNotifTypeFragment.newInstance(id, title), true)
    }

    fun setToolbarTitle(title: String) {
        binding.toolbarTitle.setText(title)
    }
}
