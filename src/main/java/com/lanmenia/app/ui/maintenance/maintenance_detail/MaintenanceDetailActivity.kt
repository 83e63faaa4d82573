/*
 * Shows one vehicle's maintenance details as four swipeable tabs: info, services, repairs and
 * documents. The car id comes from the launching Intent. The companion builds that Intent's
 * extras. onCreate injects dependencies, inflates the binding, builds the pager and then starts
 * watching access. Injection must run before setUpViews, because setUpViews calls the lateinit
 * analytics object. The adapter creates all four fragments once from the car id, a page listener
 * reports each tab selection to analytics, and the screen closes itself when cached access
 * disallows maintenance.
 */
package com.lanmenia.app.ui.maintenance.maintenance_detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.documents.DocumentsFragment
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.repairs.RepairsFragment
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.services.ServicesFragment
import com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.MDetailCarFragment
import javax.inject.Inject
import androidx.core.content.ContextCompat
import unnamed.FleetManagementAnalytics
import unnamed.KeyboardHelper
import unnamed.MaintenanceDetailBinding
import androidx.viewpager.widget.ViewPager
import unnamed.localized

class MaintenanceDetailActivity : BaseActivity() {

    companion object {
        const val CAR_ID = "carId"
        const val TITLE = "title"
        const val INITIAL_SECTION = "initialSection"

        fun start(context: Context, carId: String, title: String, initialSection: Int = 0) {
            (context as? Activity)?.let { KeyboardHelper.hideKeyboard(it) }
            val intent = Intent(context, MaintenanceDetailActivity::class.java)
            intent.putExtras(createExtras(carId, title, initialSection))
            context.startActivity(intent)
        }

        /**
         * These keys are the ones setUpViews reads back; an Intent without CAR_ID makes
         * requireNotNull throw there.
         */
        fun createExtras(carId: String, title: String, initialSection: Int): Bundle {
            val bundle = Bundle()
            bundle.putString(CAR_ID, carId)
            bundle.putString(TITLE, title)
            bundle.putInt(INITIAL_SECTION, initialSection)
            return bundle
        }
    }

    lateinit var binding: MaintenanceDetailBinding

    @Inject
    lateinit var fleetManagementAnalytics: FleetManagementAnalytics

    /**
     * An inner class, so it can reach the activity's injected analytics instance.
     */
    private val pageChangeListener = PageChangeListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as App).baseComponent.inject(this)
        applyStatusBarColor(R.color.colorPrimary)
        binding = MaintenanceDetailBinding.inflate(layoutInflater)
        binding.root.apply {
            setContentView(this)
            enableAPI35EdgeToEdgeWorkaround(this)
        }
        setUpViews()
        observeAccess()
    }

    override fun onStart() {
        super.onStart()
        fleetManagementAnalytics.trackVehicleView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow closes the screen, and the item is still passed on to super.
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun observeAccess() {
        // A null access value is ignored; only a non-null access whose maintenance flag is false
        // closes the screen.
        loginManager.getAccessCache().observe(this) { access ->
            access?.run {
                if (!maintenance) finish()
            }
        }
    }

    private fun setUpViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            binding.titleText.text = intent.getStringExtra(TITLE)
            it.setDisplayShowHomeEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_action_back_white_png))
            it.elevation = 0f
        }

        binding.pager.let { vp ->
            val sectionsAdapter = SectionsPagerAdapter(
                this,
                this.supportFragmentManager,
                requireNotNull(intent.getStringExtra(CAR_ID))
            ).also {
                vp.adapter = it
                // With a limit of 4 and only four pages, every tab fragment stays attached instead
                // of being recreated when the user swipes away from it.
                vp.offscreenPageLimit = 4
            }
            vp.addOnPageChangeListener(pageChangeListener)

            // A section at or past the page count leaves the pager on its first page; for example,
            // 5 with a count of 4 is ignored.
            val initialSection = intent.getIntExtra(INITIAL_SECTION, 0)
            if (initialSection < sectionsAdapter.count)
                binding.pager.currentItem = initialSection
        }
        // Records tab 0 once at setup; later tab changes are reported through pageChangeListener.
        fleetManagementAnalytics.trackVehicleDetailTab(0)

        // Tab labels come from the adapter's getPageTitle.
        binding.tabs.setupWithViewPager(binding.pager)
    }

    class SectionsPagerAdapter(
        private val context: Context,
        fm: FragmentManager,
        carId: String
    ) :
        FragmentPagerAdapter(fm) {

        /**
         * Fragments are built eagerly, once per adapter and all with the same car id; getItem
         * hands back these same instances.
         */
        private val fragments = listOf(
            MDetailCarFragment.newInstance(carId),
            ServicesFragment.newInstance(carId),
            RepairsFragment.newInstance(carId),
            DocumentsFragment.newInstance(carId)
        )

        /**
         * The count must stay equal to the list size and to the cases in getItem and getPageTitle;
         * adding a tab means changing all three.
         */
        override fun getCount() = 4

        /**
         * Any position outside 0..3 throws IllegalArgumentException instead of indexing the list.
         */
        override fun getItem(position: Int) = when (position) {
            0, 1, 2, 3 -> fragments[position]
            else -> throw IllegalArgumentException("illegal position: $position")
        }

        override fun getPageTitle(position: Int): CharSequence = when (position) {
            0 -> R.string.info.localized()
            1 -> R.string.services.localized()
            2 -> R.string.repairs.localized()
            3 -> R.string.documents.localized()
            else -> throw IllegalArgumentException("illegal position: $position")
        }
    }

    inner class PageChangeListener : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            fleetManagementAnalytics.trackVehicleDetailTab(position)
        }
    }
}
