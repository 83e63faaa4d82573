package com.lanmenia.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanmenia.app.app.App;
import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.ui.login.LoginActivity;
import com.lanmenia.app.ui.login.domain.model.Access;
import com.lanmenia.app.ui.login.domain.model.UserSettingsResponse;
import com.lanmenia.app.ui.menu.menu_container.MenuFragmentActivity;
import com.lanmenia.app.ui.onboarding.OnboardingActivity;
import com.livegps.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.NavigationMenu;

/** The three routes of MainActivity, as App starts and MainActivity decides. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static LoginManager loginManager() {
        return App.instance.loginManager;
    }

    private static String routeOfMainActivity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void firstStartShowsOnboarding() {
        assertEquals(OnboardingActivity.class.getName(), routeOfMainActivity());
    }

    @Test
    public void afterOnboardingShowsLogin() {
        loginManager().setOnboardingShown(true);
        assertEquals(LoginActivity.class.getName(), routeOfMainActivity());
    }

    @Test
    public void loggedInUserGetsTheMainMenuWithTheTabsOfTheirAccess() {
        LoginManager manager = loginManager();
        manager.setOnboardingShown(true);
        // as login does after the server accepted the user: key, settings, then completely logged in
        manager.setKey("session-key");
        UserSettingsResponse settings = new UserSettingsResponse();
        Access access = new Access();
        access.setOnline(true);
        access.setMessages(true);
        settings.setAccess(access);
        manager.applyUserSettings(settings);
        manager.setCompletelyLoggedIn(true);
        assertEquals(MenuFragmentActivity.class.getName(), routeOfMainActivity());

        MenuFragmentActivity menu = Robolectric.buildActivity(MenuFragmentActivity.class).setup().get();
        Menu tabs = ((BottomNavigationView) menu.findViewById(R.id.bottom_navigation)).getMenu();
        assertEquals(3, tabs.size());
        assertEquals(NavigationMenu.Companion.getHOME(), tabs.getItem(0).getItemId());
        assertEquals(NavigationMenu.Companion.getMESSAGING(), tabs.getItem(1).getItemId());
        assertEquals(NavigationMenu.Companion.getSETTINGS(), tabs.getItem(2).getItemId());
    }
}
