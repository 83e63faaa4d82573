/*
 * Shows the fuel statistics screen for one car. Launcher.start puts the car id and a label into
 * the intent; onCreate reads the id, builds the toolbar title from the label, and adds
 * FuelStopsFragment only on a fresh start. onCreate also starts observing the login manager's
 * access cache and closes the screen once a loaded access value has fuel turned off.
 * setLoadingVisible is public so other code can toggle the loading view.
 */
package com.lanmenia.app.ui.fuel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.fuel.fragments.stops.FuelStopsFragment
import com.lanmenia.app.ui.login.domain.model.Access
import androidx.core.content.ContextCompat
import unnamed.FuelActivityBinding
import unnamed.StringResources

class FuelActivity : BaseActivity() {

    lateinit var carId: String

    lateinit var binding: FuelActivityBinding

    companion object Launcher {

        fun start(ctx: Context, carId: String, label: String) {
            val intent = Intent(ctx, FuelActivity::class.java)
            intent.putExtra("car_id", carId)
            intent.putExtra("label", label)
            // NEW_TASK lets the activity be started from a Context that is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor(R.color.colorPrimary)

        binding = FuelActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableAPI35EdgeToEdgeWorkaround(binding.root)

        // Throws if the activity was started without a car_id extra; Launcher.start always
        // supplies one.
        carId = requireNotNull(intent.getStringExtra("car_id"))

        setupToolbar()
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // it again would stack a duplicate.
        if (savedInstanceState == null) loadStopsFragment()
        observeAccess()

        App.instance.logEvent("FuelDetail", "open")
    }

    private fun observeAccess() {
        loginManager.getAccessCache().observe(this) { access ->
            onAccessLoaded(access)
        }
    }

    private fun onAccessLoaded(access: Access?) {
        // A null value is ignored, so the screen stays open until access is known.
        access ?: return

        // Any loaded access without the fuel flag closes the screen, including later updates while
        // it is open.
        if (!access.fuel) {
            finish()
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The Up arrow closes the screen, but the call still falls through to the base class for
        // its return value.
        if (menuItem.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_action_back_white_png))
        supportActionBar?.elevation = 0F

        // The title is the fuel_statistics string followed by the label in parentheses; a missing
        // label extra is appended as the text "null".
        binding.toolbarTitle.text =
            StringBuilder()
                .append(StringResources.getString(R.string.fuel_statistics))
                .append(" (").append(intent.getStringExtra("label")).append(")")
    }

    fun loadStopsFragment() {
        val fragment = FuelStopsFragment.newInstance(carId)
        supportFragmentManager.beginTransaction().add(R.id.fcvFuelStops, fragment).commit()
    }

    /**
     * GONE removes the view from layout instead of only hiding it.
     */
    fun setLoadingVisible(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.loadingLayout.loadingView.visibility = visibility
    }
}
