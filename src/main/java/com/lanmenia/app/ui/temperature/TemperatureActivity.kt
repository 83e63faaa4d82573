/*
 * Shows temperature data for one car, identified by intent extras that start writes. onCreate sets
 * up the toolbar, places a TemperatureFragment in R.id.container and then builds a
 * TemperaturePresenter that uses that fragment as its data view and as the ApiErrorHandler's
 * targets. The fragment is created before the presenter because the presenter receives it. The
 * activity closes when the access cache reports online as false.
 */
package com.lanmenia.app.ui.temperature

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.livegps.R
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.login.domain.model.Access
import com.lanmenia.app.utils.ActivityHelper
import unnamed.ActivityTemperatureBinding
import unnamed.ApiErrorHandler
import unnamed.CarApi
import unnamed.CarrierTemperatureUseCase
import com.lanmenia.app.base.usecase.UseCaseHandler
import unnamed.TemperatureRemoteSource
import unnamed.TemperaturePresenter
import unnamed.localized

class TemperatureActivity : BaseActivity() {

    companion object {
        /**
         * Extra keys shared by start and onCreate; only the car id is mandatory, the name only
         * affects the title and the carrier flag defaults to false.
         */
        const val EXTRA_CAR_ID = "com.livegpstemperature.extra.car_id"
        const val EXTRA_CAR_NAME = "com.livegpstemperature.extra.car_name"
        const val EXTRA_CARRIER = "com.livegpstemperature.extra.carrier"

        fun start(ctx: Context, carId: String, carName: String, carrier: Boolean) {
            val intent = Intent(ctx, TemperatureActivity::class.java).apply {
                putExtra(EXTRA_CAR_ID, carId)
                putExtra(EXTRA_CAR_NAME, carName)
                putExtra(EXTRA_CARRIER, carrier)
            }
            ctx.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityTemperatureBinding

    private fun observeAccess() {
        loginManager.getAccessCache().observe(this) { finishIfNotOnline(it) }
    }

    /**
     * Null access is skipped; only an explicit online == false closes the screen.
     */
    private fun finishIfNotOnline(access: Access?) {
        if (access == null) return

        if (!access.online) {
            finish()
        }
    }

    private fun setupViews() {
        binding.apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(
                    ContextCompat.getDrawable(
                        this@TemperatureActivity,
                        R.drawable.ic_action_back_white_png
                    )
                )
            }
            // Title is the localized temperature label followed by the car name in parentheses,
            // e.g. name "Van 3" gives "<label> (Van 3)".
            toolbarTitle.text = "${R.string.temperature.localized()} (${intent.getStringExtra(EXTRA_CAR_NAME)})"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarColor(R.color.colorPrimary)

        binding = ActivityTemperatureBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        enableAPI35EdgeToEdgeWorkaround(view)
        setupViews()

        observeAccess()

        // Created directly and also passed to the presenter below, so the presenter and the
        // displayed fragment are the same instance.
        val fragment = TemperatureFragment.newInstance()

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .commit()


        // One CarApi instance backs both CarrierTemperatureUseCase and TemperatureRemoteSource.
        val carApi = retrofit.create(CarApi::class.java)
        val executor = UseCaseHandler.getInstance()
        val remote = CarrierTemperatureUseCase(carApi)


        // The presenter is not stored in a field; the fragment is what ties it to the screen.
        TemperaturePresenter(
            temperatureDataView = fragment,
            requestExecutor = executor,
            carRemoteSource = remote,
            activityHelper = ActivityHelper(this),
            carId = requireNotNull(intent.getStringExtra(EXTRA_CAR_ID)),
            loginManager = loginManager,
            isCarrier = intent.getBooleanExtra(EXTRA_CARRIER, false),
            temperatureRemote = TemperatureRemoteSource(carApi),
            apiErrorHandler = ApiErrorHandler(this, fragment, fragment)
        )

    }

    /**
     * The up arrow finishes the activity; other items fall through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
