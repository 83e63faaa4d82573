package com.lanmenia.app.ui.menu.menu_container

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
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

        val navigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        navigation.itemIconTintList = null // each tab's icon shows its own colour
        menuItemsHelper.getVisibleItems().forEachIndexed { order, id ->
            navigation.menu.add(Menu.NONE, id, order, menuItemsHelper.getTitleRes(id).localized())
                .setIcon(menuItemsHelper.getIconRes(id))
        }
        navigation.setOnItemSelectedListener { item ->
            showTab(item.itemId)
            true
        }
        carDataUpdaterLiveData.observe(this) { it?.let(carDataSubject::onNext) }

        if (savedInstanceState == null) showTab(menuItemsHelper.getVisibleItems().first())
    }

    private fun showTab(id: Int) {
        val fragment: Fragment = when (id) {
            NavigationMenu.HOME -> NavHostFragment.create(R.xml.nav_home)
            NavigationMenu.MAINTENANCE -> MaintenanceFragment()
            NavigationMenu.BEHAVIOUR -> MenuBehaviorFragment()
            NavigationMenu.MESSAGING -> MessagingFragment()
            NavigationMenu.MORE -> MoreFragment()
            else -> NavigationMenu.createFragment(id) ?: return
        }
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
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
