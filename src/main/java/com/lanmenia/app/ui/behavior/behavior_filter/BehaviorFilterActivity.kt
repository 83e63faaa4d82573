/*
 * Lets a fragment pick one car or one driver and get the choice back as an activity result. The
 * caller uses start, which sends a type extra and a request code. onCreate reads that type and
 * places the matching chooser dialog into the container. This activity is the dialog's listener. A
 * selection returns RESULT_OK with a "car_id" or "driver_id" extra, while cancel, dismiss and back
 * all return RESULT_CANCELED. Opening and closing animations are turned off in onCreate and
 * onPause.
 */
package com.lanmenia.app.ui.behavior.behavior_filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.maintenance.maintenance_add.dialog.CarChooseDialog
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.dialog.DriverChooseDialog
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.CarDataWrapper
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import unnamed.ActivityBehaviorFilterBinding
import unnamed.CarSelectListener

class BehaviorFilterActivity : BaseActivity(), CarSelectListener, DriverChooseDialog.ResultListener {
    companion object {
        private const val EXTRA_TYPE = "com.livegpsbehavior_filter_activity.type"
        const val TYPE_CAR = 0
        const val TYPE_DRIVER = 1

        /**
         * The result arrives in frg's onActivityResult under requestCode. type should be TYPE_CAR
         * or TYPE_DRIVER, because any other value makes onCreate finish at once.
         */
        fun start(frg: Fragment, type: Int, requestCode: Int) {
            val intent = Intent(frg.context, BehaviorFilterActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            frg.startActivityForResult(intent, requestCode)
        }
    }

    private lateinit var binding: ActivityBehaviorFilterBinding


    /**
     * replace keeps at most one chooser in R.id.container. commit schedules the transaction
     * instead of running it immediately.
     */
    private fun showFragment(fragment: Fragment) {
        val fm = supportFragmentManager
        val fragmentTransaction = fm.beginTransaction()
        fragmentTransaction.replace(R.id.container, fragment)
        fragmentTransaction.commit()
    }

    /**
     * Shared exit for onCancelled, onDismiss and onBackPressed, so every non-selection path
     * reports the same cancelled result.
     */
    fun closeWithCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    fun showCarChooser() {
        // If the live data holds no value, the nullable cast gives null and the chooser receives
        // an empty list.
        val detailWrapper = carDataUpdaterLiveData.value as CarDataWrapper?
        val carChooseDialog = CarChooseDialog()
        carChooseDialog.setOptions(detailWrapper?.dataList ?: ArrayList<Detail>())
        carChooseDialog.setResultListener(this)
        showFragment(carChooseDialog)
    }

    fun showDriverChooser() {
        val carChooseDialog = DriverChooseDialog()
        carChooseDialog.setResultListener(this)
        showFragment(carChooseDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero enter and exit animations make the chooser appear without a transition. onPause
        // repeats this for the closing side.
        overridePendingTransition(0, 0)
        binding = ActivityBehaviorFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableAPI35EdgeToEdgeWorkaround(binding.root)
        // A missing extra reads as -1 and falls to the else branch. That finishes without
        // setResult, so the caller sees the default RESULT_CANCELED.
        val type = intent.getIntExtra(EXTRA_TYPE, -1)
        if (type == TYPE_CAR) {
            showCarChooser()
        } else if (type == TYPE_DRIVER) {
            showDriverChooser()
        } else {
            finish()
        }
        (application as App).logEvent("BehaviorFilter","open")
    }

    /**
     * The caller must read the driver with the same "driver_id" key.
     */
    override fun onDriverChosen(driverId: String) {
        val intent = Intent()
        intent.putExtra("driver_id", driverId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Only the Detail's id is returned, under "car_id".
     */
    override fun onCarSelected(data: Detail) {
        val intent = Intent()
        intent.putExtra("car_id", data.id)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCancelled() {
        closeWithCancel()
    }

    override fun onDismiss() = closeWithCancel()

    /**
     * Back reports a cancel through closeWithCancel instead of the default back handling.
     */
    override fun onBackPressed() {
        closeWithCancel()
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(0, 0)
    }
}
