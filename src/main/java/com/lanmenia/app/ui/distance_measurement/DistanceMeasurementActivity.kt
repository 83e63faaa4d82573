/*
 * Hosts the distance measurement screens: it injects dependencies, builds the shared view model
 * that its fragments read from it, shows the overview fragment in R.id.container, and treats the
 * toolbar home button as back.
 */
package com.lanmenia.app.ui.distance_measurement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.distance_measurement.destination_search.DistanceMeasurementSharedViewModel
import com.lanmenia.app.ui.distance_measurement.overview.DistanceMeasurementOverviewFragment
import unnamed.ActivityDistanceMeasurementBinding

class DistanceMeasurementActivity : BaseActivity() {
    private lateinit var binding: ActivityDistanceMeasurementBinding
    lateinit var distanceMeasurementSharedViewModel: DistanceMeasurementSharedViewModel

    /**
     * Injection must run first because viewModelFactory comes from it, and the view model is
     * assigned before super.onCreate because fragments restored there read
     * distanceMeasurementSharedViewModel from this activity in their own onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as App).baseComponent.inject(this)
        distanceMeasurementSharedViewModel = ViewModelProvider(this, viewModelFactory)[DistanceMeasurementSharedViewModel::class.java]
        super.onCreate(savedInstanceState)
        binding = ActivityDistanceMeasurementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableAPI35EdgeToEdgeWorkaround(binding.root)

        // Only on the first create; after recreation the fragment manager restores the overview
        // fragment itself.
        if (savedInstanceState == null) {
            val fragment = DistanceMeasurementOverviewFragment.create()
            supportFragmentManager.beginTransaction().apply {
                add(R.id.container, fragment)
            }.commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Returning true consumes the home arrow press after forwarding it as a back press;
            // other items fall through to the base handling.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object Launcher {
        /**
         * Starts the activity with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, DistanceMeasurementActivity::class.java))
        }
    }
}
