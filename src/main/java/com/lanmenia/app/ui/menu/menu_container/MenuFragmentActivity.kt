package com.lanmenia.app.ui.menu.menu_container

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.feature.messaging.MessagingFragment
import com.lanmenia.app.ui.maintenance.maintenance_container.MaintenanceFragment
import com.lanmenia.app.ui.menu.menu_behaviour.MenuBehaviorFragment
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.CarDataWrapper
import com.lanmenia.app.ui.menu.menu_more.MoreFragment
import com.livegps.R
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import unnamed.NavigationMenu
import unnamed.localized
import unnamed.setBadgeCount

/**
 * The main menu: a bottom bar with the tabs the user's access allows (NavigationMenu), each showing
 * its screen above it; MORE lists the rest.
 */
class MenuFragmentActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    val menuItemsHelper: NavigationMenu by lazy { NavigationMenu(loginManager) }

    /**
     * Passes on every car data update to the tabs that follow it.
     */
    val carDataSubject: PublishSubject<CarDataWrapper> = PublishSubject.create()

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu)
        App.instance.registerLifecycleObserver()

        val navigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        navigation.itemIconTintList = null // each tab's icon shows its own colour
        fillBar(navigation)
        // An alert push asks for the notifications (action 4), a maintenance push for the fleet (2), the
        // language change for its initialSection.
        if (savedInstanceState == null) when (intent.getIntExtra("action", 0)) {
            2 -> NavigationMenu.MAINTENANCE
            4 -> NavigationMenu.NOTIFICATIONS
            else -> resources.getIdentifier(intent.getStringExtra("initialSection") ?: "", "id", packageName)
        }.let { section ->
            navigation.selectedItemId = tabOf(section)
            showTab(navigation.selectedItemId, section)
        }
        navigation.setOnItemSelectedListener { item ->
            showTab(item.itemId)
            true
        }
        carDataUpdaterLiveData.observe(this) { it?.let(carDataSubject::onNext) }
        loginManager.getAccessCache().observe(this) {
            val tabs = menuItemsHelper.getVisibleItems().toList()
            val current = navigation.selectedItemId
            menuItemsHelper.rebuildItems()
            if (menuItemsHelper.getVisibleItems() != tabs) {
                fillBar(navigation)
                navigation.selectedItemId = tabOf(current)
            }
        }
        menuItemsHelper.getMenuChanges().subscribe { counts -> counts.forEach { (id, count) -> navigation.setBadgeCount(id, count) } }
    }

    private fun fillBar(navigation: BottomNavigationView) {
        navigation.menu.clear()
        menuItemsHelper.getVisibleItems().forEachIndexed { order, id ->
            navigation.menu.add(Menu.NONE, id, order, menuItemsHelper.getTitleRes(id).localized())
                .setIcon(menuItemsHelper.getIconRes(id))
        }
    }

    /** The tab that shows [section]: its own, MORE for one of MORE's list, else the first. */
    private fun tabOf(section: Int) = when (section) {
        in menuItemsHelper.getVisibleItems() -> section
        in menuItemsHelper.getOverflowItems() -> NavigationMenu.MORE
        else -> menuItemsHelper.getVisibleItems().first()
    }

    /** MORE opens [section] of its list at once (MoreFragment's "id"; 0 keeps the list). */
    private fun showTab(id: Int, section: Int = 0) {
        val fragment: Fragment = when (id) {
            NavigationMenu.HOME -> NavHostFragment.create(R.xml.nav_home)
            NavigationMenu.MAINTENANCE -> MaintenanceFragment()
            NavigationMenu.BEHAVIOUR -> MenuBehaviorFragment()
            NavigationMenu.MESSAGING -> MessagingFragment()
            NavigationMenu.MORE -> MoreFragment().apply { arguments = bundleOf("id" to section) }
            else -> NavigationMenu.createFragment(id) ?: return
        }
        // HOME's nav host is the primary navigation fragment, so back pops nav_home's stack before it closes the app.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment)
            .apply { if (id == NavigationMenu.HOME) setPrimaryNavigationFragment(fragment) }.commit()
    }

    fun clearMessagesBadge() {
        menuItemsHelper.setBadgeCount(NavigationMenu.MESSAGING, 0)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MenuFragmentActivity::class.java))
        }
    }
}
