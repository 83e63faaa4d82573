/*
 * Shows the fuel graph for one car. Launcher.start passes the car id in the intent. onCreate sets
 * up the toolbar with a fixed title and, on a fresh start only, adds FuelGraphFragment built from
 * that id. Unlike the statistics screen, it does not observe access, and the car id is forwarded
 * without a null check.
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
import com.lanmenia.app.ui.fuel.fragments.graph.FuelGraphFragment
import androidx.core.content.ContextCompat
import unnamed.FuelGraphActivityBinding
import unnamed.StringResources

class FuelGraphActivity : BaseActivity() {

    lateinit var binding: FuelGraphActivityBinding

    companion object Launcher {

        fun start(ctx: Context, carId: String) {
            val intent = Intent(ctx, FuelGraphActivity::class.java)
            intent.putExtra("car_id", carId)
            // NEW_TASK lets callers start this screen from a Context that is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor(R.color.colorPrimary)

        binding = FuelGraphActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableAPI35EdgeToEdgeWorkaround(binding.root)

        setupToolbar()
        // Skipped on recreation because the fragment manager restores the existing fragment;
        // adding it again would create a second one.
        if (savedInstanceState == null) {
            loadGraphFragment()
        }

        App.instance.logEvent("FuelGraphDetail", "open")
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Up closes the screen; the base class still decides the return value.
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

        binding.toolbarTitle.text = StringResources.getString(R.string.fuel_graph)
    }

    private fun loadGraphFragment() {
        // The extra is nullable and goes to newInstance unchanged.
        val fragment = FuelGraphFragment.newInstance(intent.getStringExtra("car_id"))
        supportFragmentManager.beginTransaction().add(R.id.fcvFuelGraph, fragment).commit()
    }

    fun setLoadingVisible(isVisible: Boolean) {
        binding.loadingView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
