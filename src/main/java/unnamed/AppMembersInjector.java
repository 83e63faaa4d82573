/*
 * Groups static setters that write Dagger-supplied dependencies straight into fields of an App
 * instance. Each method sets exactly one field and checks nothing, so a null argument is stored as
 * null. Call order does not matter, because no setter reads another field.
 */
package unnamed;

import com.lanmenia.app.app.App;
import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.localisation.LocalisationManager;
import com.lanmenia.app.notifications.NotificationHelper;
import com.lanmenia.app.utils.AppUpdater;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import retrofit2.Retrofit;

public abstract class AppMembersInjector implements MembersInjector {

   public static void injectAppUpdater(App instance, AppUpdater appUpdater) {
    instance.appUpdater = appUpdater;
  }

   public static void injectActivityInjector(
      App instance, DispatchingAndroidInjector activityInjector) {
    // The parameter named activityInjector is stored in the field dispatchingAndroidInjector.
    instance.dispatchingAndroidInjector = activityInjector;
  }

   public static void injectLocalisationManager(
      App instance, LocalisationManager localisationManager) {
    instance.localisationManager = localisationManager;
  }

   public static void injectLoginManager(App instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

   public static void injectNotificationHelper(
      App instance, NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

   /**
    * injectApiClient stores the Retrofit instance in the field named retrofit.
    */
   public static void injectApiClient(App instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
