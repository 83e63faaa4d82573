/*
 * Hosts the add or edit territory flow in a single fragment container. With no "territory" extra
 * it opens on the type fragment; with one, it opens the map fragment for that territory. Fragments
 * then move the flow forward through showMapFragment and showSaveFragment, each pushed onto the
 * back stack, and finishWithResultOk ends it. The activity also shares a save button and a
 * savedState bundle with its fragments, and it closes itself as soon as the cached access says
 * territories are not allowed.
 */
package com.lanmenia.app.ui.add_teritory

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.livegps.R
import com.livegps.databinding.ActivityAddTerritoryBinding
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.base.BaseLanguageActivity
import com.lanmenia.app.ui.add_teritory.fragments.map.AddTerritoryMapFragment
import com.lanmenia.app.ui.add_teritory.fragments.save.AddTerritorySaveFragment
import com.lanmenia.app.ui.add_teritory.fragments.type.AddTerritoryTypeFragment
import com.lanmenia.app.ui.login.domain.model.Access
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Territory
import com.lanmenia.app.utils.AppUpdater
import retrofit2.Retrofit
import javax.inject.Inject

class AddTerritoryActivity : BaseLanguageActivity() {

    lateinit var binding: ActivityAddTerritoryBinding

    @Inject
    lateinit var loginManager: LoginManager

    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var appUpdater: AppUpdater

    /**
     * Set from the intent in onCreate: null means a new territory, non-null means editing one;
     * this choice also picks the logged event name and the toolbar title.
     */
    var territory: Territory? = null
    var savedState: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarColor(R.color.colorPrimary)
        binding = ActivityAddTerritoryBinding.inflate(layoutInflater)

        setContentView(binding.root)
        enableAPI35EdgeToEdgeWorkaround(binding.root)

        // Injection must come before observeAccess, which reads the lateinit loginManager and
        // would throw if it ran first.
        App.instance.baseComponent.inject(this)

        setupActionBar()

        territory = intent.getParcelableExtra("territory")

        // Fragments are added only on a fresh start, because on recreation the fragment manager
        // restores the current fragment itself and replacing it would reset the flow.
        if (savedInstanceState == null && territory == null) {
            // The first screen is not added to the back stack, so pressing back from it finishes
            // the activity.
            replaceFragment(AddTerritoryTypeFragment.create(), false)
        } else if (savedInstanceState == null) {
            territory?.let {
                replaceFragment(AddTerritoryMapFragment.newInstanceForTerritory(it), false)
            }
        }

        observeAccess()

        App.instance.logEvent(
            if (territory == null) "AddTerritory" else "EditTerritory",
            "open"
        )
    }

    private fun observeAccess() {
        loginManager.getAccessCache().observe(this) { access: Access? ->
            checkTerritoryAccess(this, access)
        }
    }

    private fun checkTerritoryAccess(activity: AddTerritoryActivity, access: Access?) {
        // A null access, meaning not yet loaded, leaves the activity open.
        access ?: return

        if (!access.territories)
            activity.finish()
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_action_back_white_png
            )
        )
    }

    private fun replaceFragment(fragment: Fragment, addToBackState: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment)

        if (addToBackState) {
            transaction.addToBackStack(null)
        }

        transaction.commit()
    }

    fun setSaveClickListener(saveClickListener: View.OnClickListener) {
        binding.saveButton.visibility = View.VISIBLE
        binding.saveButton.setOnClickListener(saveClickListener)
    }

    fun hideSaveButton() {
        binding.saveButton.visibility = View.GONE
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow behaves like back: it pops the previous fragment or finishes
            // the activity on the first screen.
            super.onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }


    fun finishWithResultOk() {
        setResult(RESULT_OK)
        finish()
    }


    fun showMapFragment(btnId: Int) {
        // Any bundle a fragment stored through updateSavedState is dropped before a new map
        // fragment is pushed.
        savedState = null
        replaceFragment(AddTerritoryMapFragment.newInstance(btnId), true)
    }

    /**
     * When adding a new territory, name, group id and id are passed to the save fragment as empty
     * strings.
     */
    fun showSaveFragment(pointsString: String) {
        replaceFragment(
            AddTerritorySaveFragment.newInstance(
                pointsString,
                territory?.name ?: "",
                territory?.groupId ?: "",
                territory?.id ?: ""
            ), true
        )
    }

    fun updateSavedState(outState: Bundle) {
        savedState = outState
    }

    override fun onResume() {
        super.onResume()

        // In add mode the toolbar title stays as the layout sets it; only editing shows the
        // territory name.
        if (territory != null)
            binding.toolbarTitle.text = territory?.name
    }
}
