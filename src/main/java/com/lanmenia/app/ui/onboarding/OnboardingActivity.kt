/*
 * Runs a four-page swipeable onboarding flow with Back and Next buttons, then sends the user to
 * the menu screen or the login screen. onCreate inflates the binding, injects dependencies, builds
 * the pages and wires the pager and buttons, and records that onboarding was shown. The pager's
 * page-selected callback drives updateNavigation, which keeps isLastPage and the button labels in
 * step with the position. btnNextClicked reads that flag to choose between paging forward and
 * finishOnboarding. The fragments list is shared state, so setupViewPager must fill it before
 * getLastIndex means anything.
 */
package com.lanmenia.app.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.base.BaseLanguageActivity
import com.lanmenia.app.ui.car.car_detail.domain.model.FragmentInfo
import com.lanmenia.app.ui.login.LoginActivity
import com.lanmenia.app.ui.menu.menu_container.MenuFragmentActivity
import com.lanmenia.app.ui.onboarding.fragments.OnboardingFragmentFour
import com.lanmenia.app.ui.onboarding.fragments.OnboardingFragmentOne
import com.lanmenia.app.ui.onboarding.fragments.OnboardingFragmentThree
import com.lanmenia.app.ui.onboarding.fragments.OnboardingFragmentTwo
import javax.inject.Inject
import retrofit2.Retrofit
import unnamed.FragmentInfoPagerAdapter
import unnamed.OnboardingAnalytics
import unnamed.OnboardingBinding
import unnamed.StringResources

class OnboardingActivity : BaseLanguageActivity() {

    private lateinit var binding: OnboardingBinding

    @Inject
    lateinit var loginManager: LoginManager

    @Inject
    lateinit var onBoardingAnalytics: OnboardingAnalytics

    @Inject
    lateinit var retrofit: Retrofit

    lateinit var adapter: FragmentInfoPagerAdapter
    /**
     * Written only by updateNavigation; it starts false, so Next pages forward until the last page
     * has been selected.
     */
    private var isLastPage = false
    /**
     * The pager's page list; buildFragmentList refills it and getLastIndex measures it, so both
     * work from the same four pages.
     */
    private val fragments: MutableList<FragmentInfo> = ArrayList()

    companion object {
        // Plain intent with no extras or flags.
        fun start(ctx: Context) {
            val intent = Intent(ctx, OnboardingActivity::class.java)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize ViewBinding
        binding = OnboardingBinding.inflate(layoutInflater)
        // binding must be assigned here, before setupViewPager and setupClickListeners read it.
        setContentView(binding.root)

        // Apply API 35+ edge-to-edge workaround
        enableAPI35EdgeToEdgeWorkaround(binding.root)

        (application as App).baseComponent.inject(this)

        // Apply white status bar
        applyStatusBarColor(R.color.white)

        // Set dark icons for status bar
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        setupViewPager()
        setupClickListeners()

        // Recorded at creation rather than on finish, so leaving partway still counts as shown.
        loginManager.setOnboardingShown(true)
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, so coming back from the background logs the open again.
        onBoardingAnalytics.logOnboardingOpenView()
    }

    private fun setupClickListeners() {
        // These labels suit page 0; updateNavigation replaces the Next label once a page is
        // selected.
        binding.btnBack.text = StringResources.getString(R.string.back)
        binding.btnNext.text = StringResources.getString(R.string.next)
        binding.btnBack.setOnClickListener { btnBackClicked() }
        binding.btnNext.setOnClickListener { btnNextClicked() }
    }

    private fun btnBackClicked() {
        val currentItem = binding.viewPager.currentItem
        // Keeps the index from going below 0 on the first page.
        if (currentItem != 0) {
            binding.viewPager.setCurrentItem(currentItem - 1, true)
        }
    }

    // On the last page the button finishes onboarding instead of paging forward
    private fun btnNextClicked() {
        // The flag comes from the last onPageSelected, so a press on the final page finishes the
        // flow instead of trying to page past the end.
        if (isLastPage) {
            finishOnboarding()
            return
        }

        val currentItem = binding.viewPager.currentItem
        // Keeps the index within range; for example, with four pages, index 2 moves to 3 but index
        // 3 stays put.
        if (currentItem != getLastIndex()) {
            binding.viewPager.setCurrentItem(currentItem + 1, true)
        }
    }

    /**
     * Clearing first stops repeated calls from stacking duplicate pages; the returned object is
     * the field itself, not a copy.
     */
    fun buildFragmentList(): List<FragmentInfo> {
        fragments.clear()
        fragments.add(FragmentInfo("", OnboardingFragmentOne.newInstance(), ""))
        fragments.add(FragmentInfo("", OnboardingFragmentTwo.newInstance(), ""))
        fragments.add(FragmentInfo("", OnboardingFragmentThree.newInstance(), ""))
        fragments.add(FragmentInfo("", OnboardingFragmentFour.newInstance(), ""))
        return fragments
    }

    fun setupViewPager() {
        val fragments = buildFragmentList()
        adapter = FragmentInfoPagerAdapter(supportFragmentManager, fragments)

        binding.viewPager.adapter = adapter
        // The indicator is attached after the adapter is set, so it sees the pages.
        binding.indicator.setViewPager(binding.viewPager)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // For example, with four pages, position 3 turns Next into Finish and position 1 turns
            // it back into Next.
            override fun onPageSelected(position: Int) {
                updateNavigation(position)
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    fun getLastIndex(): Int {
        // Four pages give 3; an empty list gives 0 rather than -1, so position 0 would count as
        // last.
        return if (fragments.isEmpty()) 0 else fragments.size - 1
    }

    /**
     * Logs success and opens the menu if fully logged in, or login otherwise; finish then removes
     * onboarding so Back does not return to it.
     */
    fun finishOnboarding() {
        onBoardingAnalytics.logOnboardingSuccess()

        if (loginManager.isCompletelyLoggedIn()) {
            MenuFragmentActivity.start(this)
        } else {
            LoginActivity.start(this)
        }
        finish()
    }

    fun updateNavigation(position: Int) {
        val lastIndex = getLastIndex()

        if (position == lastIndex) {
            isLastPage = true
            binding.btnNext.text = StringResources.getString(R.string.finish)
        } else {
            isLastPage = false
            binding.btnNext.text = StringResources.getString(R.string.next)
        }

        // Back is hidden only on the first page, where it would have nothing to do.
        binding.btnBack.visibility = if (position == 0) View.GONE else View.VISIBLE
    }
}
