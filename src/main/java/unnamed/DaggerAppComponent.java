/*
 * Builds and holds the app's dependency graph. A builder takes the App instance, and the root
 * component wires providers for the API client, repositories, analytics and view models; nested
 * subcomponents serve single screens and the socket manager. Construction runs two initialize
 * passes in a fixed order, because later factories capture providers made earlier; for example,
 * FirebaseAnalytics needs the context provider created at the end of the first pass. Screens and
 * services receive members through inject methods that pull from these providers. Providers
 * wrapped in DoubleCheck hand out one shared instance, while plain factories and the get methods
 * build a fresh object on each call. Subcomponents keep a reference to the root and read its
 * providers through static accessor methods.
 */
package unnamed;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanmenia.app.MainActivity;
import com.lanmenia.app.app.App;
import com.lanmenia.app.app.CarDataUpdaterLiveData;
import com.lanmenia.app.app.ConnectivityLiveData;
import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.base.BaseActivity;
import com.lanmenia.app.feature.messaging.MessagingFragment;
import com.lanmenia.app.feature.messaging.contacts.ContactsActivity;
import com.lanmenia.app.feature.messaging.contacts.ContactsViewModel;
import com.lanmenia.app.feature.messaging.conversation.ConversationActivity;
import com.lanmenia.app.feature.messaging.conversation.ConversationActivityInjector;
import com.lanmenia.app.feature.messaging.conversation.ConversationViewModel;
import com.lanmenia.app.feature.messaging.conversations.ConversationsFragment;
import com.lanmenia.app.feature.messaging.conversations.ConversationsViewModel;
import com.lanmenia.app.feature.messaging.conversations.WorkspaceConversationsFragment;
import com.lanmenia.app.feature.messaging.workspaces.WorkspacesFragment;
import com.lanmenia.app.feature.messaging.workspaces.WorkspacesViewModel;
import com.lanmenia.app.localisation.LocalisationManager;
import com.lanmenia.app.notifications.MyFirebaseMessagingService;
import com.lanmenia.app.notifications.NotificationHelper;
import com.lanmenia.app.socket.ApiRequestHandler;
import com.lanmenia.app.socket.LegacySocketManager;
import com.lanmenia.app.socket.LegacySocketManager_MembersInjector;
import com.lanmenia.app.socket.Socket;
import com.lanmenia.app.socket.SocketConnectionHelper;
import com.lanmenia.app.socket.SocketEventHandler;
import com.lanmenia.app.socket.SocketPinger;
import com.lanmenia.app.socket.SocketRequestHandler;
import com.lanmenia.app.socket.dependency.SocketApiModule;
import com.lanmenia.app.socket.dependency.SocketApiModule_ProvideApiRequestHandlerFactory;
import com.lanmenia.app.socket.dependency.SocketApiModule_ProvideApiServiceFactory;
import com.lanmenia.app.socket.dependency.SocketApiModule_ProvideOkHttpClientFactory;
import com.lanmenia.app.socket.dependency.SocketApiModule_ProvideRetrofitFactory;
import com.lanmenia.app.socket.dependency.SocketManagerComponent;
import com.lanmenia.app.socket.dependency.SocketManagerModule;
import com.lanmenia.app.socket.dependency.SocketManagerModule_ProvideSocketConnectionHelperFactory;
import com.lanmenia.app.socket.dependency.SocketManagerModule_ProvideSocketEventHandlerFactory;
import com.lanmenia.app.socket.dependency.SocketManagerModule_ProvideSocketFactory;
import com.lanmenia.app.socket.dependency.SocketManagerModule_ProvideSocketPingerFactory;
import com.lanmenia.app.socket.dependency.SocketManagerModule_ProvideSocketRequestHandlerFactory;
import com.lanmenia.app.ui.add_teritory.AddTerritoryActivity;
import com.lanmenia.app.ui.add_teritory.fragments.save.AddTerritorySaveFragment;
import com.lanmenia.app.ui.beacons_search.BeaconsSearchFragment;
import com.lanmenia.app.ui.beacons_search.BeaconsSearchViewModel;
import com.lanmenia.app.ui.behavior.behavior_event.BehaviorEventActivity;
import com.lanmenia.app.ui.cameras.CameraFragment;
import com.lanmenia.app.ui.cameras.CameraViewModel;
import com.lanmenia.app.ui.car.car_detail.CarDetailActivity;
import com.lanmenia.app.ui.car.car_detail.fragments.currently.CarDetailCurrentlyFragment;
import com.lanmenia.app.ui.distance_measurement.DistanceMeasurementActivity;
import com.lanmenia.app.ui.distance_measurement.destination_search.DestinationSearchFragment;
import com.lanmenia.app.ui.distance_measurement.destination_search.DistanceMeasurementSharedViewModel;
import com.lanmenia.app.ui.distance_measurement.destination_search.address_list.AddressListFragment;
import com.lanmenia.app.ui.distance_measurement.destination_search.car_list.CarListFragment;
import com.lanmenia.app.ui.distance_measurement.destination_search.car_list.CarListViewModel;
import com.lanmenia.app.ui.distance_measurement.overview.DistanceMeasurementOverviewFragment;
import com.lanmenia.app.ui.distance_measurement.overview.DistanceMeasurementOverviewViewModel;
import com.lanmenia.app.dialogs.EnvironmentChooseDialog;
import com.lanmenia.app.ui.event_map.EventMapActivity;
import com.lanmenia.app.ui.fuel.fragments.stops.FuelStopsFragment;
import com.lanmenia.app.ui.login.LoginActivity;
import com.lanmenia.app.ui.login.LoginViewModel;
import com.lanmenia.app.ui.login.reset_password.ui.ResetPasswordActivity;
import com.lanmenia.app.ui.maintenance.maintenance_container.MaintenanceFragment;
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.documents.DocumentsFragment;
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.fleet.FleetFragment;
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.repairs.RepairsFragment;
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.services.ServicesFragment;
import com.lanmenia.app.ui.maintenance.maintenance_detail.MaintenanceDetailActivity;
import com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.MDetailCarFragment;
import com.lanmenia.app.ui.map_beacon.MapBeaconDetailFragment;
import com.lanmenia.app.ui.map_beacon.MapBeaconDetailsViewModel;
import com.lanmenia.app.ui.map_nearby_vehicle_list.MapNearbyVehicleListFragment;
import com.lanmenia.app.ui.map_settings.MapSettingsDialogFragment;
import com.lanmenia.app.ui.map_vehicle_info.MapVehicleInfoFragment;
import com.lanmenia.app.ui.map_vehicle_info.MapVehicleInfoViewModel;
import com.lanmenia.app.ui.menu.menu_behaviour.MenuBehaviorFragment;
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.BehaviorFragment;
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.BehaviorMapFragment;
import com.lanmenia.app.ui.menu.menu_car_map.MapMarkersLiveData;
import com.lanmenia.app.ui.menu.menu_container.MenuFragmentActivity;
import com.lanmenia.app.ui.menu.menu_fuel.FuelFragment;
import com.lanmenia.app.ui.menu.menu_fuel.filter.FuelFilterActivity;
import com.lanmenia.app.ui.menu.menu_more.MoreFragment;
import com.lanmenia.app.ui.menu.menu_reports.ReportsFragment;
import com.lanmenia.app.ui.menu.menu_settings.SettingsFragment;
import com.lanmenia.app.ui.notifications.added_notifications.AddedNotificationsActivity;
import com.lanmenia.app.ui.notifications.added_notifications.AddedNotificationsFragment;
import com.lanmenia.app.ui.notifications.menu.NotificationsFragment;
import com.lanmenia.app.ui.onboarding.OnboardingActivity;
import com.lanmenia.app.ui.reservations.reservations_container.ReservationsFragment;
import com.lanmenia.app.ui.search.search_destinations.DestinationsSearchActivity;
import com.lanmenia.app.ui.settings.settings_language.SettingsLanguageActivity;
import com.lanmenia.app.ui.settings.settings_notification.NotificationSettingsActivity;
import com.lanmenia.app.utils.AppUpdater;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Acts only as a namespace: the class is abstract and holds just the static entry point plus the
 * nested component, subcomponent, builder and factory classes.
 */
public abstract class DaggerAppComponent {
    /**
     * Returns a new builder on each call. setApp must be called on it before build, or build
     * throws. The null argument only selects the forwarding constructor.
     */
    public static AppComponent.AppComponentBuilder createAppComponentBuilder() {
        return new AppComponentBuilder(null);
    }

    /**
     * Collects the one required input, the App instance, and turns it into the root component.
     * Every module passed on is created fresh with its no-argument constructor, so callers cannot
     * supply their own module instances through this builder.
     */
    public static final class AppComponentBuilder implements AppComponent.AppComponentBuilder {
        /**
         * Stays null until setApp runs. build checks it and fails rather than wiring a graph
         * without the application.
         */
        public App appField;

        // The marker argument is always null; it only selects this overload.
        public AppComponentBuilder(SyntheticMarker marker) {
            this();
        }

        public AppComponentBuilder() {
        }

        @Override
        public AppComponent build() {
            // Throws IllegalStateException naming App when setApp was never called, so a missing
            // application shows up here rather than later as a null inside some provider.
            Preconditions.checkBuilderRequirement(appField, App.class);
            // Builds nine modules, and the trailing null picks the forwarding constructor. Calling
            // build twice yields two independent graphs, each with its own scoped singletons, such
            // as two login managers and two API clients.
            return new AppComponentImpl(new DatabaseModule(), new NetworkModule(), new AppModule(), new UtilsModule(),
                    new CarDataModule(), new LocalisationModule(), new AnalyticsModule(), new StorageModule(),
                    new ServiceModule(), appField, null);
        }

        @Override
        public AppComponentBuilder setApp(App app) {
            // Rejects null with a NullPointerException at once. Returning this lets callers chain
            // setApp(app).build().
            appField = (App) Preconditions.checkNotNull(app);
            return this;
        }
    }

    /**
     * Root graph. Each provider field is assigned once during construction and then read by the
     * inject helpers, by the getters and, through the static accessors, by every subcomponent.
     * Because of this, subcomponents share the root's scoped singletons, such as the login
     * manager, API client and distance formatter, instead of making their own.
     */
    public static final class AppComponentImpl implements AppComponent {
        /**
         * Scoped context derived from the App. It is set last in initialize and is needed early in
         * initialize2 for analytics, localisation and places. Every MapMarkersLiveData and
         * CarDataUpdaterLiveData injection also reads it.
         */
        public Provider contextProvider;
        /**
         * Scoped, so every AnalyticsLogger that getAnalyticsLogger builds wraps the same
         * FirebaseAnalytics object.
         */
        public Provider firebaseAnalyticsProvider;
        /**
         * Unscoped: each get builds a new logger. The analytics getters further down construct
         * their loggers directly from firebaseAnalyticsProvider instead of calling this provider.
         */
        public Provider analyticsLoggerProvider;
        public Provider loginAnalyticsProvider;
        /**
         * Anonymous provider assigned in initialize2. Each get returns a new LoginViewModel.
         */
        public Provider loginViewModelProvider;
        /**
         * Provider of the class-to-provider map that is handed to the ViewModelFactory. It is
         * built once in initialize2 with seven entries.
         */
        public Provider viewModelMapProvider;
        /**
         * Scoped, so every screen that receives a ViewModelFactory gets the same factory object
         * over the same map.
         */
        public Provider viewModelFactoryProvider;
        /**
         * Scoped: the root getter, every BaseActivity-style injection and the fuel and behavior
         * screens all receive one shared CarDataUpdaterLiveData.
         */
        public Provider carDataUpdaterLiveDataProvider;
        /**
         * Each get returns a new builder for a CarDetailActivity subcomponent. The same field is
         * listed in both the activity map and the menu's fragment map.
         */
        public Provider carDetailActivitySubcomponentFactoryProvider;
        public Provider menuFragmentActivitySubcomponentFactoryProvider;
        public Provider localisationRepositoryProvider;
        public Provider localisationManagerProvider;
        public Provider messagingNotificationHandlerProvider;
        public Provider destinationsApiProvider;
        public Provider placesClientProvider;
        public Provider languageRepositoryProvider;
        public Provider appUpdaterProvider;
        /**
         * Wraps the App passed to the builder and returns that same object on each get.
         * Subcomponents reach it through appInstanceOf.
         */
        public Provider appInstanceProvider;
        public Provider localRepositoryProvider;
        public Provider loginManagerProvider;
        public Provider beaconApiProvider;
        public Provider searchBeaconsUseCaseProvider;
        public Provider beaconsSearchViewModelProvider;
        public Provider beaconsSearchViewModelSingletonProvider;
        public Provider beaconDetailsUseCaseProvider;
        public Provider mapBeaconDetailsViewModelProvider;
        public Provider mapBeaconDetailsViewModelSingletonProvider;
        public Provider carApiProvider;
        public Provider camerasUseCaseProvider;
        public Provider cameraStreamUseCaseProvider;
        public Provider cameraViewModelProvider;
        public Provider routeApiProvider;
        public Provider routeUseCaseProvider;
        public Provider distanceFormatterProvider;
        public Provider distanceMeasurementOverviewViewModelProvider;
        public Provider carListUseCaseProvider;
        public Provider carListViewModelProvider;
        /**
         * Scoped HTTP client from the network module, built at most once and fed into the Retrofit
         * client below.
         */
        public Provider httpClientProvider;
        /**
         * Unscoped interceptor provider built from the network module and the login manager. It is
         * the same object that is passed to ApiClientFactory.
         */
        public Provider authInterceptorProvider;
        /**
         * Scoped Retrofit client that every screen, service and subcomponent below receives as its
         * API client.
         */
        public Provider apiClientProvider;
        /**
         * Alias for this, handed to builders and to the anonymous providers through selfOf.
         */
        public final AppComponentImpl self = this;
        /**
         * Kept for getConnectivityLiveData and getNotificationHelper, which use the App object
         * directly rather than going through appInstanceProvider.
         */
        public final App app;

        /**
         * The marker argument is always null and only picks this overload. All other arguments are
         * forwarded unchanged.
         */
        public AppComponentImpl(DatabaseModule databaseModule, NetworkModule networkModule, AppModule appModule,
                UtilsModule utilsModule, CarDataModule carDataModule, LocalisationModule localisationModule,
                AnalyticsModule analyticsModule, StorageModule storageModule, ServiceModule serviceModule, App app,
                SyntheticMarker marker) {
            this(databaseModule, networkModule, appModule, utilsModule, carDataModule, localisationModule,
                    analyticsModule, storageModule, serviceModule, app);
        }

        public AppComponentImpl(DatabaseModule databaseModule, NetworkModule networkModule, AppModule appModule,
                UtilsModule utilsModule, CarDataModule carDataModule, LocalisationModule localisationModule,
                AnalyticsModule analyticsModule, StorageModule storageModule, ServiceModule serviceModule, App app) {
            // Stored for the getters that use the App directly. The two initialize passes receive
            // the same App as an argument instead.
            this.app = app;
            // Must run before initialize2. The second pass captures providers created here, such
            // as contextProvider, apiClientProvider and loginManagerProvider, and reading one of
            // those fields while it is still null would hand a null provider into a factory or an
            // anonymous provider.
            initialize(databaseModule, networkModule, appModule, utilsModule, carDataModule, localisationModule,
                    analyticsModule, storageModule, serviceModule, app);
            // Finishes wiring analytics, the view model map, subcomponent factories, localisation,
            // places and language. Both passes get the same module objects, so one module instance
            // backs all providers it creates.
            initialize2(databaseModule, networkModule, appModule, utilsModule, carDataModule, localisationModule,
                    analyticsModule, storageModule, serviceModule, app);
        }

        /**
         * The static accessors below let nested subcomponents read the root's providers. They
         * return the provider itself, so the caller decides when, and whether, to call get.
         */
        public static Provider appInstanceOf(AppComponentImpl component) {
            return component.appInstanceProvider;
        }

        /**
         * Returns the component itself. The anonymous subcomponent-builder providers in
         * initialize2 use it to pass the enclosing component rather than the anonymous class.
         */
        public static AppComponentImpl selfOf(AppComponentImpl component) {
            return component.self;
        }

        public static Provider carDetailActivityFactoryOf(AppComponentImpl component) {
            return component.carDetailActivitySubcomponentFactoryProvider;
        }

        public static Provider menuFragmentActivityFactoryOf(AppComponentImpl component) {
            return component.menuFragmentActivitySubcomponentFactoryProvider;
        }

        public static Provider carDataUpdaterLiveDataOf(AppComponentImpl component) {
            return component.carDataUpdaterLiveDataProvider;
        }

        public static Provider carApiOf(AppComponentImpl component) {
            return component.carApiProvider;
        }

        public static Provider loginManagerOf(AppComponentImpl component) {
            return component.loginManagerProvider;
        }

        public static Provider distanceFormatterOf(AppComponentImpl component) {
            return component.distanceFormatterProvider;
        }

        public static Provider apiClientOf(AppComponentImpl component) {
            return component.apiClientProvider;
        }

        public static Provider localRepositoryOf(AppComponentImpl component) {
            return component.localRepositoryProvider;
        }

        public static Provider viewModelFactoryOf(AppComponentImpl component) {
            return component.viewModelFactoryProvider;
        }

        /**
         * Unlike the accessors above, this and the next four return values, not providers. The
         * analytics, the use case and the map markers are new objects on each call, while
         * connectivity is the App's own instance.
         */
        public static CarViewAnalytics carViewAnalyticsOf(AppComponentImpl component) {
            return component.getCarViewAnalytics();
        }

        public static FetchCarUseCase initialCarDetailsUseCaseOf(AppComponentImpl component) {
            return component.getInitialCarDetailsUseCase();
        }

        public static MapMarkersLiveData mapMarkersLiveDataOf(AppComponentImpl component) {
            return component.getMapMarkersLiveData();
        }

        public static MessagesAnalytics messagingAnalyticsOf(AppComponentImpl component) {
            return component.getMessagingAnalytics();
        }

        public static ConnectivityLiveData connectivityLiveDataOf(AppComponentImpl component) {
            return component.getConnectivityLiveData();
        }

        /**
         * Like the other inject overrides, it delegates to the matching inject helper, which sets
         * members on the given object in place and returns that same object.
         */
        @Override
        public void inject(MenuBehaviorFragment fragment) {
            injectMenuBehaviorFragment(fragment);
        }

        /**
         * Each call gives a new analytics wrapper and a new AnalyticsLogger. Only the
         * FirebaseAnalytics inside is shared.
         */
        public final FleetManagementAnalytics getFleetManagementAnalytics() {
            return new FleetManagementAnalytics(getAnalyticsLogger());
        }

        /**
         * Sets the six BaseActivity members first, in the same order as injectBaseActivity, and
         * then the screen's own analytics.
         */
        public final ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity activity) {
            BaseActivity_MembersInjector.injectViewModelFactory(activity, (ViewModelFactory) viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectLoginManager(activity, (LoginManager) loginManagerProvider.get());
            BaseActivity_MembersInjector.injectApiClient(activity, (Retrofit) apiClientProvider.get());
            BaseActivity_MembersInjector.injectCarDataUpdaterLiveData(activity,
                    (CarDataUpdaterLiveData) carDataUpdaterLiveDataProvider.get());
            // getMapMarkersLiveData builds a new, already injected MapMarkersLiveData, so each
            // activity observes its own instance rather than a shared one.
            BaseActivity_MembersInjector.injectMapMarkersLiveData(activity, getMapMarkersLiveData());
            BaseActivity_MembersInjector.injectConnectivityLiveData(activity, getConnectivityLiveData());
            // The new LoginAnalytics goes in through injectPasswordResponse.
            ResetPasswordActivityInjector.injectPasswordResponse(activity, getLoginAnalytics());
            return activity;
        }

        /**
         * Returns a new builder on each call. Its create builds a ConversationActivity
         * subcomponent with a fresh ConversationModule.
         */
        @Override
        public ConversationSubcomponentInjector.Builder conversationComponentFactory() {
            return new ConversationActivitySubcomponentBuilder(self, null);
        }

        /**
         * Wraps the scoped destinations API in a new use case on each call.
         */
        public final SearchLocationUseCase getDestinationsSearchUseCase() {
            return new SearchLocationUseCase((ApiRepository) destinationsApiProvider.get());
        }

        @Override
        public void inject(CarDetailCurrentlyFragment fragment) {
            injectCarDetailCurrentlyFragment(fragment);
        }

        /**
         * Built with no arguments, so nothing in it comes from this graph.
         */
        public final GetAllCarsUseCase getGetAllCarsUseCase() {
            return new GetAllCarsUseCase();
        }

        /**
         * No view model factory here. The fragment gets the API client, login manager and app
         * updater, all scoped, so they are the same objects other screens hold.
         */
        public final ServicesFragment injectServicesFragment(ServicesFragment fragment) {
            ServicesFragment_MembersInjector.injectApiClient(fragment, (Retrofit) apiClientProvider.get());
            ServicesFragment_MembersInjector.injectLoginManager(fragment, (LoginManager) loginManagerProvider.get());
            ServicesFragment_MembersInjector.injectAppUpdater(fragment, (AppUpdater) appUpdaterProvider.get());
            return fragment;
        }

        @Override
        public void inject(ServicesFragment fragment) {
            injectServicesFragment(fragment);
        }

        /**
         * Reads carApiProvider, the same scoped repository used by the camera, car list, marker
         * and car detail use cases.
         */
        public final GetChangesUseCase getGetFuelChangesUseCase() {
            return new GetChangesUseCase((CarRepository) carApiProvider.get());
        }

        /**
         * Mixes shared and per-call members: the login manager, updater, API client and car data
         * updater are scoped, while the MapMarkersLiveData and MoreAnalytics are new for this
         * fragment.
         */
        public final SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
            SettingsFragment_MembersInjector.injectLoginManager(fragment, (LoginManager) loginManagerProvider.get());
            SettingsFragment_MembersInjector.injectAppUpdater(fragment, (AppUpdater) appUpdaterProvider.get());
            SettingsFragment_MembersInjector.injectApiClient(fragment, (Retrofit) apiClientProvider.get());
            SettingsFragment_MembersInjector.injectCarDataUpdaterLiveData(fragment,
                    (CarDataUpdaterLiveData) carDataUpdaterLiveDataProvider.get());
            SettingsFragment_MembersInjector.injectMapMarkersLiveData(fragment, getMapMarkersLiveData());
            SettingsFragment_MembersInjector.injectMoreAnalytics(fragment, getMoreAnalytics());
            return fragment;
        }

        @Override
        public void inject(CarListFragment fragment) {
            injectCarListFragment(fragment);
        }

        /**
         * Also reached by subcomponents through initialCarDetailsUseCaseOf. Each call wraps the
         * shared car repository in a new use case.
         */
        public final FetchCarUseCase getInitialCarDetailsUseCase() {
            return new FetchCarUseCase((CarRepository) carApiProvider.get());
        }

        /**
         * After the six BaseActivity members, it adds a new MoreAnalytics plus the scoped language
         * repository and localisation manager. That localisation manager is the same object
         * injectApp gives to the App.
         */
        public final SettingsLanguageActivity injectSettingsLanguageActivity(SettingsLanguageActivity activity) {
            BaseActivity_MembersInjector.injectViewModelFactory(activity, (ViewModelFactory) viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectLoginManager(activity, (LoginManager) loginManagerProvider.get());
            BaseActivity_MembersInjector.injectApiClient(activity, (Retrofit) apiClientProvider.get());
            BaseActivity_MembersInjector.injectCarDataUpdaterLiveData(activity,
                    (CarDataUpdaterLiveData) carDataUpdaterLiveDataProvider.get());
            BaseActivity_MembersInjector.injectMapMarkersLiveData(activity, getMapMarkersLiveData());
            BaseActivity_MembersInjector.injectConnectivityLiveData(activity, getConnectivityLiveData());
            SettingsLanguageActivity_MembersInjector.injectMoreAnalytics(activity, getMoreAnalytics());
            SettingsLanguageActivity_MembersInjector.injectLanguageRepository(activity,
                    (LanguageRepository) languageRepositoryProvider.get());
            SettingsLanguageActivity_MembersInjector.injectLocalisationManager(activity,
                    (LocalisationManager) localisationManagerProvider.get());
            return activity;
        }

        /**
         * Returns a new factory on each call. Each create on it builds a separate socket graph for
         * one LegacySocketManager.
         */
        @Override
        public SocketManagerComponent.Factory socketManagerComponentFactory() {
            return new SocketManagerComponentFactory(self, null);
        }

        /**
         * Used only by injectMapMarkersLiveData. Each call wraps the shared car repository in a
         * new marker use case.
         */
        public final GetCarsMarkersUseCase getGetCarsMarkersUseCase() {
            return new GetCarsMarkersUseCase((CarRepository) carApiProvider.get());
        }

        /**
         * Builds its own LoginAnalytics over a new AnalyticsLogger on each call, rather than
         * asking loginAnalyticsProvider for one.
         */
        public final LoginAnalytics getLoginAnalytics() {
            return new LoginAnalytics(getAnalyticsLogger());
        }

        @Override
        public void inject(AddTerritoryActivity activity) {
            injectAddTerritoryActivity(activity);
        }

        /**
         * First pass: creates most app-wide singletons and the unscoped view model providers. Line
         * order matters because each factory receives provider objects that must already exist;
         * for example, localRepositoryProvider needs appInstanceProvider, and loginManagerProvider
         * needs both.
         */
        public final void initialize(DatabaseModule databaseModule, NetworkModule networkModule, AppModule appModule,
                UtilsModule utilsModule, CarDataModule carDataModule, LocalisationModule localisationModule,
                AnalyticsModule analyticsModule, StorageModule storageModule, ServiceModule serviceModule, App app) {
            // DoubleCheck.provider memoises its result: the first get builds the AppUpdater, and
            // every later get, from any thread, returns that same object.
            appUpdaterProvider = DoubleCheck.provider(AppUpdaterFactory.create(utilsModule));
            // Wraps the App given to the builder. InstanceFactory rejects null and returns that
            // object on each get.
            appInstanceProvider = InstanceFactory.create(app);
            // The local repository depends on the App, so it comes after appInstanceProvider.
            // Being scoped, it is the one repository later shared with the login manager,
            // localisation and socket event handler.
            localRepositoryProvider = DoubleCheck.provider(DatabaseFactory.create(databaseModule, appInstanceProvider));
            // LoginManager depends on the App and the local repository, so it must follow both
            // lines above. It is scoped, so every screen and subcomponent shares one login
            // manager.
            loginManagerProvider = DoubleCheck.provider(
                    LoginManagerFactory.create(appModule, appInstanceProvider, localRepositoryProvider));
            beaconApiProvider = DoubleCheck.provider(BeaconApiFactory.create(storageModule));
            // Unscoped: each get builds a new search use case around the shared beacon API.
            searchBeaconsUseCaseProvider = SearchBeaconsUseCaseFactory.create(beaconApiProvider);
            // Also unscoped, so each get yields a new BeaconsSearchViewModel built over a new use
            // case.
            beaconsSearchViewModelProvider = BeaconsSearchViewModelFactory.create(searchBeaconsUseCaseProvider);
            // As with the beacon detail model, the unwrapped provider is placed in the view model
            // map.
            beaconsSearchViewModelSingletonProvider = DoubleCheck.provider(beaconsSearchViewModelProvider);
            beaconDetailsUseCaseProvider = BeaconDetailsUseCaseFactory.create(beaconApiProvider);
            mapBeaconDetailsViewModelProvider = MapBeaconDetailsViewModelFactory.create(beaconDetailsUseCaseProvider);
            // As with the beacon search model, the unwrapped provider is placed in the view model
            // map.
            mapBeaconDetailsViewModelSingletonProvider = DoubleCheck.provider(mapBeaconDetailsViewModelProvider);
            // Scoped car repository that backs the camera, car list, marker, fuel change, vehicle
            // info and car detail use cases.
            carApiProvider = DoubleCheck.provider(ProviderFactory.create(storageModule));
            camerasUseCaseProvider = CamerasUseCaseFactory.create(carApiProvider);
            // The same CameraStreamUseCaseFactory object is kept in a local, stored in the field
            // and passed to the camera view model factory, so the field and the view model draw
            // from one unscoped provider.
            CameraStreamUseCaseFactory cameraStreamUseCaseFactory = CameraStreamUseCaseFactory.create(carApiProvider);
            cameraStreamUseCaseProvider = cameraStreamUseCaseFactory;
            cameraViewModelProvider = CameraViewModelFactory.create(camerasUseCaseProvider, cameraStreamUseCaseFactory);
            routeApiProvider = DoubleCheck.provider(RouteApiFactory.create(storageModule));
            routeUseCaseProvider = RouteUseCaseFactory.create(routeApiProvider);
            // DistanceFormatter depends on the login manager, so it is built after it. Being
            // scoped, the same formatter reaches the overview model, the beacon detail fragment
            // and the vehicle info subcomponent.
            distanceFormatterProvider = DoubleCheck.provider(DistanceFormatterFactory.create(appModule, loginManagerProvider));
            distanceMeasurementOverviewViewModelProvider = DistanceMeasurementOverviewViewModelFactory
                    .create(routeUseCaseProvider, distanceFormatterProvider);
            // Unscoped car list use case over the shared car repository, consumed by the car list
            // view model provider on the next line.
            carListUseCaseProvider = CarListProviderFactory.of(carApiProvider);
            carListViewModelProvider = CarListViewModelFactory.create(carListUseCaseProvider);
            // Network chain: a scoped HTTP client, then an unscoped auth interceptor that reads
            // the login manager, then the scoped Retrofit client built from both.
            httpClientProvider = DoubleCheck.provider(HttpClientFactory.create(networkModule));
            AuthInterceptorFactory authInterceptorFactory = AuthInterceptorFactory.create(networkModule, loginManagerProvider);
            authInterceptorProvider = authInterceptorFactory;
            // Scoped, so the Retrofit client is built once from the shared HTTP client and the
            // interceptor provider, and that one object is injected everywhere below.
            apiClientProvider = DoubleCheck.provider(
                    ApiClientFactory.create(networkModule, httpClientProvider, authInterceptorFactory));
            // Created last in this pass, yet initialize2 reads it in its first line for
            // FirebaseAnalytics, and it is also read for localisation and places. Moving it after
            // those lines would pass a null field to their factories.
            contextProvider = DoubleCheck.provider(ContextFactory.create(serviceModule, appInstanceProvider));
        }

        /**
         * Creates a new MapMarkersLiveData from the scoped context and login manager, then runs
         * injectMapMarkersLiveData on it. Callers therefore always get an object whose
         * connectivity and marker use case are already set.
         */
        public final MapMarkersLiveData getMapMarkersLiveData() {
            return injectMapMarkersLiveData(MapMarkersLiveDataFactory.newInstance((Context) contextProvider.get(),
                    (LoginManager) loginManagerProvider.get()));
        }

        /**
         * Returns a new builder on each call. Each create makes a ContactsActivity subcomponent
         * with its own ContactsModule.
         */
        @Override
        public ContactsSubcomponentInjector.Builder contactsComponentFactory() {
            return new ContactsActivitySubcomponentBuilder(self, null);
        }

        /**
         * Second pass: analytics, the view model map and its factory, the shared car data live
         * data, the two activity subcomponent factories, localisation and the remaining APIs. It
         * relies on fields set in initialize.
         */
        public final void initialize2(DatabaseModule databaseModule, NetworkModule networkModule, AppModule appModule,
                UtilsModule utilsModule, CarDataModule carDataModule, LocalisationModule localisationModule,
                AnalyticsModule analyticsModule, StorageModule storageModule, ServiceModule serviceModule, App app) {
            // Needs contextProvider from the first pass. Being scoped, one FirebaseAnalytics backs
            // every logger made in this graph.
            firebaseAnalyticsProvider = DoubleCheck.provider(FirebaseAnalyticsFactory.create(analyticsModule, contextProvider));
            // The local LoginAnalyticsFactory is both stored in the field and captured by the
            // anonymous login view model provider, so the two refer to the same provider object.
            analyticsLoggerProvider = AnalyticsLoggerFactory.create(firebaseAnalyticsProvider);
            LoginAnalyticsFactory loginAnalyticsFactory = LoginAnalyticsFactory.create(analyticsLoggerProvider);
            loginAnalyticsProvider = loginAnalyticsFactory;
            // Anonymous provider rather than a factory class. Each get reads the scoped API
            // client, login manager and app updater and asks loginAnalyticsFactory for a
            // LoginAnalytics, then returns a new LoginViewModel.
            loginViewModelProvider = new Provider() {
                @Override
                public LoginViewModel get() {
                    return new LoginViewModel((Retrofit) apiClientProvider.get(), (LoginManager) loginManagerProvider.get(),
                            (AppUpdater) appUpdaterProvider.get(), loginAnalyticsFactory.get());
                }
            };
            // The map is sized for exactly the seven entries put below, so adding a view model
            // means raising the count and adding a put. All seven providers are passed unwrapped:
            // each beacon search gets its own BeaconsSearchViewModel and each beacon detail sheet
            // its own MapBeaconDetailsViewModel, which a closed search or sheet clears.
            viewModelMapProvider = MapProviderFactory.builder(7)
                    .put(BeaconsSearchViewModel.class, beaconsSearchViewModelProvider)
                    .put(MapBeaconDetailsViewModel.class, mapBeaconDetailsViewModelProvider)
                    .put(CameraViewModel.class, cameraViewModelProvider)
                    .put(DistanceMeasurementOverviewViewModel.class, distanceMeasurementOverviewViewModelProvider)
                    .put(DistanceMeasurementSharedViewModel.class, DistanceMeasurementSharedViewModelFactory.create())
                    .put(CarListViewModel.class, carListViewModelProvider)
                    .put(LoginViewModel.class, loginViewModelProvider).build();
            // Scoped, so every screen shares one ViewModelFactory built over the seven-entry map
            // above.
            viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryCreator.create(viewModelMapProvider));
            // Scoped car data updater built from the car data module and the App, and shared by
            // the root getter and all screens that inject it.
            carDataUpdaterLiveDataProvider = DoubleCheck.provider(
                    CarDataUpdaterLiveDataFactory.create(carDataModule, appInstanceProvider));
            // Each get returns a new CarDetailActivity builder. It passes
            // selfOf(AppComponentImpl.this), the enclosing component, because a bare this here
            // would be the anonymous provider.
            carDetailActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public CarDetailSubcomponentInjector.Builder get() {
                    return new CarDetailActivitySubcomponentBuilder(AppComponentImpl.selfOf(AppComponentImpl.this), null);
                }
            };
            // Same pattern for MenuFragmentActivity: each get yields a new builder, and each
            // create on that builder yields a new menu subcomponent.
            menuFragmentActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public MenuSubcomponentInjector.Builder get() {
                    return new MenuFragmentActivitySubcomponentBuilder(AppComponentImpl.selfOf(AppComponentImpl.this), null);
                }
            };
            // The localisation repository depends on the local repository and the login manager
            // from the first pass. It is scoped, so the localisation manager below always sees the
            // same repository.
            localisationRepositoryProvider = DoubleCheck.provider(
                    LocalisationRepositoryFactory.create(localisationModule, localRepositoryProvider, loginManagerProvider));
            // Built from the scoped context and the localisation repository, so it must follow the
            // previous line. The App and the language settings screen both receive this one
            // instance.
            localisationManagerProvider = DoubleCheck.provider(
                    LocalisationManagerProvider.create(localisationModule, contextProvider, localisationRepositoryProvider));
            // Unscoped. getNotificationHelper wraps it in DoubleCheck.lazy, so each
            // NotificationHelper creates at most one handler, on first use.
            messagingNotificationHandlerProvider = MessagingNotificationHandlerFactory.create(loginManagerProvider);
            // These three are scoped: the destinations API used by the search use case, the
            // PlacesClient built from the context, and the language repository.
            destinationsApiProvider = DoubleCheck.provider(DestinationsApiFactory.create(storageModule));
            placesClientProvider = DoubleCheck.provider(PlacesClientFactory.create(serviceModule, contextProvider));
            languageRepositoryProvider = DoubleCheck.provider(LanguageRepositoryFactory.create(storageModule));
        }

        /**
         * Maps the two activity classes to their subcomponent-builder providers. ImmutableMap.of
         * throws IllegalArgumentException on a duplicate key, so each class may appear only once.
         */
        public final Map getActivityInjectorFactories() {
            return ImmutableMap.of(CarDetailActivity.class, carDetailActivitySubcomponentFactoryProvider,
                    MenuFragmentActivity.class, menuFragmentActivitySubcomponentFactoryProvider);
        }

        @Override
        public void inject(DestinationSearchFragment fragment) {
            injectDestinationSearchFragment(fragment);
        }

        /**
         * Sets only three members directly. None of the BaseActivity members are set by this
         * helper.
         */
        public final AddTerritoryActivity injectAddTerritoryActivity(AddTerritoryActivity activity) {
            AddTerritoryActivity_MembersInjector.injectLoginManager(activity, (LoginManager) loginManagerProvider.get());
            AddTerritoryActivity_MembersInjector.injectApiClient(activity, (Retrofit) apiClientProvider.get());
            AddTerritoryActivity_MembersInjector.injectAppUpdater(activity, (AppUpdater) appUpdaterProvider.get());
            return activity;
        }

        /**
         * Built with no logger, unlike the other analytics types here. A new instance is made on
         * each call, including calls from subcomponents through messagingAnalyticsOf.
         */
        public final MessagesAnalytics getMessagingAnalytics() {
            return new MessagesAnalytics();
        }

        @Override
        public void inject(FuelFragment fragment) {
            injectFuelFragment(fragment);
        }

        public final AddTerritorySaveFragment injectAddTerritorySaveFragment(AddTerritorySaveFragment fragment) {
            AddTerritorySaveFragmentInjector.injectApiClient(fragment, (Retrofit) apiClientProvider.get());
            AddTerritorySaveFragmentInjector.injectLoginManager(fragment, (LoginManager) loginManagerProvider.get());
            return fragment;
        }

        /**
         * A new MoreAnalytics over a new logger on each call, used by the settings screens and the
         * more screen.
         */
        public final MoreAnalytics getMoreAnalytics() {
            return new MoreAnalytics(getAnalyticsLogger());
        }

        @Override
        public void inject(AddedNotificationsFragment fragment) {
            injectAddedNotificationsFragment(fragment);
        }

        /**
         * Gets the three scoped objects only. No view model factory or live data is set.
         */
        public final AddedNotificationsActivity injectAddedNotificationsActivity(AddedNotificationsActivity activity) {
            AddedNotificationsActivity_MembersInjector.injectLoginManager(activity, (LoginManager) loginManagerProvider.get());
            AddedNotificationsActivity_MembersInjector.injectApiClient(activity, (Retrofit) apiClientProvider.get());
            AddedNotificationsActivity_MembersInjector.injectAppUpdater(activity, (AppUpdater) appUpdaterProvider.get());
            return activity;
        }

        /**
         * The app's ConnectivityLiveData, the one App registers for network callbacks.
         */
        public final ConnectivityLiveData getConnectivityLiveData() {
            return app.getConnectivityLiveData();
        }

        @Override
        public void inject(MaintenanceFragment fragment) {
            injectMaintenanceFragment(fragment);
        }

        public final AddedNotificationsFragment injectAddedNotificationsFragment(AddedNotificationsFragment fragment) {
            AddedNotificationsFragment_MembersInjector.injectApiClient(fragment, (Retrofit) apiClientProvider.get());
            AddedNotificationsFragment_MembersInjector.injectLoginManager(fragment, (LoginManager) loginManagerProvider.get());
            return fragment;
        }

        /**
         * Passes the App itself, the shared login manager and a Lazy handler. The handler is built
         * on that helper's first get and then reused by that helper only.
         */
        public final NotificationHelper getNotificationHelper() {
            return new NotificationHelper(app, (LoginManager) loginManagerProvider.get(),
                    DoubleCheck.lazy(messagingNotificationHandlerProvider));
        }

        @Override
        public void inject(AddedNotificationsActivity activity) {
            injectAddedNotificationsActivity(activity);
        }

        /**
         * Supplies the shared ViewModelFactory through the generic fragment injector and the
         * scoped PlacesClient, which wraps the same context as the rest of the graph.
         */
        public final AddressListFragment injectAddressListFragment(AddressListFragment fragment) {
            FragmentMembersInjector.injectFactory(fragment, (ViewModelFactory) viewModelFactoryProvider.get());
            AddressListFragmentMembersInjector.injectPlacesClient(fragment, (PlacesClient) placesClientProvider.get());
            return fragment;
        }

        /**
         * Each call gives a new OnboardingAnalytics over a new logger.
         */
        public final OnboardingAnalytics getOnboardingAnalytics() {
            return new OnboardingAnalytics(getAnalyticsLogger());
        }

        @Override
        public void inject(MDetailCarFragment fragment) {
            injectMDetailCarFragment(fragment);
        }

        /**
         * Sets the App's members. The API client, login manager, updater and localisation manager
         * are the shared scoped ones, and the notification helper is new.
         */
        public final App injectApp(App instance) {
            // getActivityInjector builds a new dispatcher on each call. The App keeps the one from
            // this call, which routes CarDetailActivity and MenuFragmentActivity to their
            // subcomponents.
            AppMembersInjector.injectActivityInjector(instance, getActivityInjector());
            AppMembersInjector.injectApiClient(instance, (Retrofit) apiClientProvider.get());
            AppMembersInjector.injectLoginManager(instance, (LoginManager) loginManagerProvider.get());
            AppMembersInjector.injectAppUpdater(instance, (AppUpdater) appUpdaterProvider.get());
            AppMembersInjector.injectLocalisationManager(instance, (LocalisationManager) localisationManagerProvider.get());
            // A new NotificationHelper is built each time injectApp runs.
            AppMembersInjector.injectNotificationHelper(instance, getNotificationHelper());
            return instance;
        }

        @Override
        public void inject(DistanceMeasurementOverviewFragment fragment) {
            injectDistanceMeasurementOverviewFragment(fragment);
        }

        /**
         * Sets six members: the shared ViewModelFactory, login manager, API client and car data
         * updater, a new MapMarkersLiveData, and the App's ConnectivityLiveData. The other helpers
         * that call BaseActivity_MembersInjector repeat these six calls before adding their own.
         */
        public final BaseActivity injectBaseActivity(BaseActivity activity) {
            BaseActivity_MembersInjector.injectViewModelFactory(activity, (ViewModelFactory) viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectLoginManager(activity, (LoginManager) loginManagerProvider.get());
            BaseActivity_MembersInjector.injectApiClient(activity, (Retrofit) apiClientProvider.get());
            BaseActivity_MembersInjector.injectCarDataUpdaterLiveData(activity,
                    (CarDataUpdaterLiveData) carDataUpdaterLiveDataProvider.get());
            // The one per-activity member of the six. Each call builds and injects a fresh live
            // data object.
            BaseActivity_MembersInjector.injectMapMarkersLiveData(activity, getMapMarkersLiveData());
            // Taken from the App rather than built, so every activity here observes the same
            // connectivity object.
            BaseActivity_MembersInjector.injectConnectivityLiveData(activity, getConnectivityLiveData());
            return activity;
        }

        @Override
        public WorkspaceConversationsSubcomponentInjector.Builder workspaceConversationsComponentFactory() {
            return new WorkspaceConversationsFragmentSubcomponentBuilder(self, null);
        }

        /**
         * Gets only the shared ViewModelFactory. Its map builds a new BeaconsSearchViewModel on
         * each request through the unscoped provider.
         */
        public final BeaconsSearchFragment injectBeaconsSearchFragment(BeaconsSearchFragment fragment) {
            FragmentMembersInjector.injectFactory(fragment, (ViewModelFactory) viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(BaseActivity activity) {
            injectBaseActivity(activity);
        }

        /**
         * The six BaseActivity members plus a new DrivingBehaviourAnalytics.
         */
        public final BehaviorEventActivity injectBehaviorEventActivity(BehaviorEventActivity activity) {
            BaseActivity_MembersInjector.injectViewModelFactory(activity, (ViewModelFactory) viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectLoginManager(activity, (LoginManager) loginManagerProvider.get());
            BaseActivity_MembersInjector.injectApiClient(activity, (Retrofit) apiClientProvider.get());
            BaseActivity_MembersInjector.injectCarDataUpdaterLiveData(activity,
                    (CarDataUpdaterLiveData) carDataUpdaterLiveDataProvider.get());
            BaseActivity_MembersInjector.injectMapMarkersLiveData(activity, getMapMarkersLiveData());
            BaseActivity_MembersInjector.injectConnectivityLiveData(activity, getConnectivityLiveData());
            BehaviorEventActivity_MembersInjector.injectDrivingBehaviourAnalytics(activity, getDrivingBehaviourAnalytics());
            return activity;
        }

        @Override
        public void inject(BehaviorEventActivity activity) {
            injectBehaviorEventActivity(activity);
        }

        /**
         * The fragment gets the shared ViewModelFactory and car data updater, plus its own
         * DrivingBehaviourAnalytics.
         */
        public final BehaviorFragment injectBehaviorFragment(BehaviorFragment fragment) {
            FragmentMembersInjector.injectFactory(fragment, (ViewModelFactory) viewModelFactoryProvider.get());
            BehaviorFragment_MembersInjector.injectCarDataUpdaterLiveData(fragment,
                    (CarDataUpdaterLiveData) carDataUpdaterLiveDataProvider.get());
            BehaviorFragment_MembersInjector.injectDrivingBehaviourAnalytics(fragment, getDrivingBehaviourAnalytics());
            return fragment;
        }

        /**
         * Injects a RecyclerView-style view holder rather than a screen. It receives only a new
         * CarViewAnalytics.
         */
        @Override
        public void inject(FuelTankItem.FuelTankViewHolder viewHolder) {
            injectFuelTankViewHolder(viewHolder);
        }

        /**
         * No view model factory. It gets the shared login manager, API client and car data
         * updater, and a new driving behaviour analytics object.
         */
        public final BehaviorMapFragment injectBehaviorMapFragment(BehaviorMapFragment fragment) {
            BehaviorMapFragment_MembersInjector.injectLoginManager(fragment, (LoginManager) loginManagerProvider.get());
            BehaviorMapFragment_MembersInjector.injectApiClient(fragment, (Retrofit) apiClientProvider.get());
            BehaviorMapFragment_MembersInjector.injectCarDataUpdaterLiveData(fragment,
                    (CarDataUpdaterLiveData) carDataUpdaterLiveDataProvider.get());
            BehaviorMapFragment_MembersInjector.injectDrivingBehaviourAnalytics(fragment, getDrivingBehaviourAnalytics());
            return fragment;
        }

        @Override
        public void inject(ResetPasswordActivity activity) {
            injectResetPasswordActivity(activity);
        }

        /**
         * Gets only the ViewModelFactory. The camera view model comes from the map through the
         * unscoped provider built over both camera use cases.
         */
        public final CameraFragment injectCameraFragment(CameraFragment fragment) {
            FragmentMembersInjector.injectFactory(fragment, (ViewModelFactory) viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(FuelStopsFragment fragment) {
            injectFuelStopsFragment(fragment);
        }

        /**
         * Gives the updater a new ConnectivityStateLiveData built from the scoped context, which
         * is separate from the App's ConnectivityLiveData, and a new GetAllCarsUseCase.
         */
        public final CarDataUpdaterLiveData injectCarDataUpdaterLiveData(CarDataUpdaterLiveData data) {
            // Each call creates its own ConnectivityStateLiveData, so two updaters injected here
            // never share one.
            CarDataUpdaterLiveData_MembersInjector.injectConnectivityLiveData(data, new ConnectivityStateLiveData((Context) contextProvider.get()));
            CarDataUpdaterLiveData_MembersInjector.injectGetAllCarsUseCase(data, getGetAllCarsUseCase());
            return data;
        }

        @Override
        public void inject(MapMarkersLiveData data) {
            injectMapMarkersLiveData(data);
        }

        /**
         * Same member set as CarDetailActivitySubcomponent.injectCarDetailActivity. Which one runs
         * depends on whether the activity calls inject(CarDetailActivity) on this component or
         * goes through the dispatcher, so a change to the member list belongs in both.
         */
        public final CarDetailActivity injectCarDetailActivity(CarDetailActivity activity) {
            BaseActivity_MembersInjector.injectViewModelFactory(activity, (ViewModelFactory) viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectLoginManager(activity, (LoginManager) loginManagerProvider.get());
            BaseActivity_MembersInjector.injectApiClient(activity, (Retrofit) apiClientProvider.get());
            BaseActivity_MembersInjector.injectCarDataUpdaterLiveData(activity,
                    (CarDataUpdaterLiveData) carDataUpdaterLiveDataProvider.get());
            BaseActivity_MembersInjector.injectMapMarkersLiveData(activity, getMapMarkersLiveData());
            BaseActivity_MembersInjector.injectConnectivityLiveData(activity, getConnectivityLiveData());
            CarDetailActivity_MembersInjector.injectCarViewAnalytics(activity, getCarViewAnalytics());
            CarDetailActivity_MembersInjector.injectInitialCarDetailsUseCase(activity, getInitialCarDetailsUseCase());
            return activity;
        }

        @Override
        public void inject(NotificationSettingsActivity activity) {
            injectNotificationSettingsActivity(activity);
        }

        /**
         * Connectivity comes from the App, while the CarViewAnalytics is new for this fragment.
         */
        public final CarDetailCurrentlyFragment injectCarDetailCurrentlyFragment(CarDetailCurrentlyFragment fragment) {
            CarDetailCurrentlyFragment_MembersInjector.injectConnectivityLiveData(fragment, getConnectivityLiveData());
            CarDetailCurrentlyFragment_MembersInjector.injectCarViewAnalytics(fragment, getCarViewAnalytics());
            return fragment;
        }

        @Override
        public void inject(DocumentsFragment fragment) {
            injectDocumentsFragment(fragment);
        }

        /**
         * Besides the shared factory, the fragment gets its own new MapMarkersLiveData rather than
         * the one its host activity holds.
         */
        public final CarListFragment injectCarListFragment(CarListFragment fragment) {
            FragmentMembersInjector.injectFactory(fragment, (ViewModelFactory) viewModelFactoryProvider.get());
            CarListFragment_MembersInjector.injectMapMarkersLiveData(fragment, getMapMarkersLiveData());
            return fragment;
        }

        /**
         * Exposes the scoped updater, the same object injected into screens and into the App.
         */
        @Override
        public AppUpdater getAppUpdater() {
            return (AppUpdater) appUpdaterProvider.get();
        }

        /**
         * Returns the same shared updater that the screens receive.
         */
        @Override
        public CarDataUpdaterLiveData getCarDataUpdaterLiveData() {
            return (CarDataUpdaterLiveData) carDataUpdaterLiveDataProvider.get();
        }

        /**
         * Gets only the ViewModelFactory. The destination search models come from the map.
         */
        public final DestinationSearchFragment injectDestinationSearchFragment(DestinationSearchFragment fragment) {
            FragmentMembersInjector.injectFactory(fragment, (ViewModelFactory) viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(MapBeaconDetailFragment fragment) {
            injectMapBeaconDetailFragment(fragment);
        }

        /**
         * The six BaseActivity members, and then injectViewModel receives a SearchLocationUseCase
         * built for this injection over the shared destinations API.
         */
        public final DestinationsSearchActivity injectDestinationsSearchActivity(DestinationsSearchActivity activity) {
            BaseActivity_MembersInjector.injectViewModelFactory(activity, (ViewModelFactory) viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectLoginManager(activity, (LoginManager) loginManagerProvider.get());
            BaseActivity_MembersInjector.injectApiClient(activity, (Retrofit) apiClientProvider.get());
            BaseActivity_MembersInjector.injectCarDataUpdaterLiveData(activity,
                    (CarDataUpdaterLiveData) carDataUpdaterLiveDataProvider.get());
            BaseActivity_MembersInjector.injectMapMarkersLiveData(activity, getMapMarkersLiveData());
            BaseActivity_MembersInjector.injectConnectivityLiveData(activity, getConnectivityLiveData());
            DestinationsSearchInjector.injectViewModel(activity, getDestinationsSearchUseCase());
            return activity;
        }

        @Override
        public void inject(BehaviorMapFragment fragment) {
            injectBehaviorMapFragment(fragment);
        }

        @Override
        public void inject(OnboardingActivity activity) {
            injectOnboardingActivity(activity);
        }

        /**
         * Gets only the six BaseActivity members. Its view models come from the shared factory.
         */
        public final DistanceMeasurementActivity injectDistanceMeasurementActivity(DistanceMeasurementActivity activity) {
            BaseActivity_MembersInjector.injectViewModelFactory(activity, (ViewModelFactory) viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectLoginManager(activity, (LoginManager) loginManagerProvider.get());
            BaseActivity_MembersInjector.injectApiClient(activity, (Retrofit) apiClientProvider.get());
            BaseActivity_MembersInjector.injectCarDataUpdaterLiveData(activity,
                    (CarDataUpdaterLiveData) carDataUpdaterLiveDataProvider.get());
            BaseActivity_MembersInjector.injectMapMarkersLiveData(activity, getMapMarkersLiveData());
            BaseActivity_MembersInjector.injectConnectivityLiveData(activity, getConnectivityLiveData());
            return activity;
        }

        @Override
        public WorkspacesSubcomponentInjector.Builder workspacesComponentFactory() {
            return new WorkspacesFragmentSubcomponentBuilder(self, null);
        }

        /**
         * Sets no members, so calling it has no effect on the dialog.
         */
        @Override
        public void inject(MapSettingsDialogFragment fragment) {
        }

        /**
         * Uses the dialog's own setter rather than a members injector. The value is the same
         * scoped login manager that the rest of the app uses.
         */
        @Override
        public void inject(EnvironmentChooseDialog dialog) {
            dialog.setLoginManager((LoginManager) loginManagerProvider.get());
        }

        /**
         * Only the factory is set. The map's overview model provider is built over the route use
         * case and the shared distance formatter.
         */
        public final DistanceMeasurementOverviewFragment injectDistanceMeasurementOverviewFragment(
                DistanceMeasurementOverviewFragment fragment) {
            FragmentMembersInjector.injectFactory(fragment, (ViewModelFactory) viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(CameraFragment fragment) {
            injectCameraFragment(fragment);
        }

        @Override
        public void inject(App instance) {
            injectApp(instance);
        }

        /**
         * Scoped API client, login manager and updater, and nothing per-call.
         */
        public final DocumentsFragment injectDocumentsFragment(DocumentsFragment fragment) {
            DocumentsFragment_MembersInjector.injectApiClient(fragment, (Retrofit) apiClientProvider.get());
            DocumentsFragment_MembersInjector.injectLoginManager(fragment, (LoginManager) loginManagerProvider.get());
            DocumentsFragment_MembersInjector.injectAppUpdater(fragment, (AppUpdater) appUpdaterProvider.get());
            return fragment;
        }

        @Override
        public void inject(DistanceMeasurementActivity activity) {
            injectDistanceMeasurementActivity(activity);
        }

        @Override
        public void inject(CarDataUpdaterLiveData data) {
            injectCarDataUpdaterLiveData(data);
        }

        /**
         * No BaseActivity members. It gets the shared login manager, updater and car data updater,
         * plus a new MapAnalytics.
         */
        public final EventMapActivity injectEventMapActivity(EventMapActivity activity) {
            EventMapActivity_MembersInjector.injectLoginManager(activity, (LoginManager) loginManagerProvider.get());
            EventMapActivity_MembersInjector.injectAppUpdater(activity, (AppUpdater) appUpdaterProvider.get());
            EventMapActivity_MembersInjector.injectCarDataUpdaterLiveData(activity,
                    (CarDataUpdaterLiveData) carDataUpdaterLiveDataProvider.get());
            EventMapActivity_MembersInjector.injectMapAnalytics(activity, getMapAnalytics());
            return activity;
        }

        @Override
        public void inject(RepairsFragment fragment) {
            injectRepairsFragment(fragment);
        }

        @Override
        public void inject(EventMapActivity activity) {
            injectEventMapActivity(activity);
        }

        /**
         * Just the shared login manager and API client.
         */
        public final FleetFragment injectFleetFragment(FleetFragment fragment) {
            FleetFragment_MembersInjector.injectLoginManager(fragment, (LoginManager) loginManagerProvider.get());
            FleetFragment_MembersInjector.injectApiClient(fragment, (Retrofit) apiClientProvider.get());
            return fragment;
        }

        @Override
        public void inject(CarDetailActivity activity) {
            injectCarDetailActivity(activity);
        }

        /**
         * Only the shared car data updater is set.
         */
        public final FuelFilterActivity injectFuelFilterActivity(FuelFilterActivity activity) {
            FuelFilterActivity_MembersInjector.injectCarDataUpdaterLiveData(activity,
                    (CarDataUpdaterLiveData) carDataUpdaterLiveDataProvider.get());
            return activity;
        }

        @Override
        public void inject(MessagingFragment fragment) {
            injectMessagingFragment(fragment);
        }

        /**
         * The shared updater goes in through FuelFragmentMembersInjector.injectCarDataUpdater.
         */
        public final FuelFragment injectFuelFragment(FuelFragment fragment) {
            FuelFragmentMembersInjector.injectCarDataUpdater(fragment,
                    (CarDataUpdaterLiveData) carDataUpdaterLiveDataProvider.get());
            return fragment;
        }

        @Override
        public void inject(ReservationsFragment fragment) {
            injectReservationsFragment(fragment);
        }

        /**
         * A new GetChangesUseCase over the shared car repository for each injection.
         */
        public final FuelStopsFragment injectFuelStopsFragment(FuelStopsFragment fragment) {
            FuelStopsFragment_MembersInjector.injectGetFuelChangesUseCase(fragment, getGetFuelChangesUseCase());
            return fragment;
        }

        @Override
        public void inject(SettingsLanguageActivity activity) {
            injectSettingsLanguageActivity(activity);
        }

        /**
         * Each view holder gets its own CarViewAnalytics.
         */
        public final FuelTankItem.FuelTankViewHolder injectFuelTankViewHolder(FuelTankItem.FuelTankViewHolder viewHolder) {
            FuelTankItem_MembersInjector.injectCarViewAnalytics(viewHolder, getCarViewAnalytics());
            return viewHolder;
        }

        @Override
        public void inject(SettingsFragment fragment) {
            injectSettingsFragment(fragment);
        }

        /**
         * Only a new LoginAnalytics is set. None of the BaseActivity members are injected here.
         */
        public final LoginActivity injectLoginActivity(LoginActivity activity) {
            LoginActivity_MembersInjector.injectLoginAnalytics(activity, getLoginAnalytics());
            return activity;
        }

        @Override
        public void inject(FleetFragment fragment) {
            injectFleetFragment(fragment);
        }

        /**
         * Shared API client, updater and login manager.
         */
        public final MDetailCarFragment injectMDetailCarFragment(MDetailCarFragment fragment) {
            MDetailCarFragment_MembersInjector.injectApiClient(fragment, (Retrofit) apiClientProvider.get());
            MDetailCarFragment_MembersInjector.injectAppUpdater(fragment, (AppUpdater) appUpdaterProvider.get());
            MDetailCarFragment_MembersInjector.injectLoginManager(fragment, (LoginManager) loginManagerProvider.get());
            return fragment;
        }

        /**
         * Only the shared login manager and API client.
         */
        public final MainActivity injectMainActivity(MainActivity activity) {
            MainActivity_MembersInjector.injectLoginManager(activity, (LoginManager) loginManagerProvider.get());
            MainActivity_MembersInjector.injectApiClient(activity, (Retrofit) apiClientProvider.get());
            return activity;
        }

        @Override
        public ConversationsSubcomponentInjector.Builder conversationsComponentFactory() {
            return new ConversationsFragmentSubcomponentBuilder(self, null);
        }

        /**
         * After the six BaseActivity members, injectDetail receives a new
         * FleetManagementAnalytics.
         */
        public final MaintenanceDetailActivity injectMaintenanceDetailActivity(MaintenanceDetailActivity activity) {
            BaseActivity_MembersInjector.injectViewModelFactory(activity, (ViewModelFactory) viewModelFactoryProvider.get());
            BaseActivity_MembersInjector.injectLoginManager(activity, (LoginManager) loginManagerProvider.get());
            BaseActivity_MembersInjector.injectApiClient(activity, (Retrofit) apiClientProvider.get());
            BaseActivity_MembersInjector.injectCarDataUpdaterLiveData(activity,
                    (CarDataUpdaterLiveData) carDataUpdaterLiveDataProvider.get());
            BaseActivity_MembersInjector.injectMapMarkersLiveData(activity, getMapMarkersLiveData());
            BaseActivity_MembersInjector.injectConnectivityLiveData(activity, getConnectivityLiveData());
            // A new analytics object, separate from the one MaintenanceFragment gets.
            MaintenanceDetailActivityInjector.injectDetail(activity, getFleetManagementAnalytics());
            return activity;
        }

        @Override
        public void inject(NotificationsFragment fragment) {
            injectNotificationsFragment(fragment);
        }

        /**
         * Shared login manager and its own FleetManagementAnalytics.
         */
        public final MaintenanceFragment injectMaintenanceFragment(MaintenanceFragment fragment) {
            MaintenanceFragment_MembersInjector.injectLoginManager(fragment, (LoginManager) loginManagerProvider.get());
            MaintenanceFragment_MembersInjector.injectFleetManagementAnalytics(fragment, getFleetManagementAnalytics());
            return fragment;
        }

        @Override
        public void inject(DestinationsSearchActivity activity) {
            injectDestinationsSearchActivity(activity);
        }

        /**
         * Gets the shared ViewModelFactory, whose map yields a new MapBeaconDetailsViewModel per
         * request, and the scoped DistanceFormatter.
         */
        public final MapBeaconDetailFragment injectMapBeaconDetailFragment(MapBeaconDetailFragment fragment) {
            MapBeaconDetailFragment_MembersInjector.injectViewModelFactory(fragment,
                    (ViewModelFactory) viewModelFactoryProvider.get());
            MapBeaconDetailFragment_MembersInjector.injectDistanceFormatter(fragment,
                    (DistanceFormatter) distanceFormatterProvider.get());
            return fragment;
        }

        @Override
        public void inject(BehaviorFragment fragment) {
            injectBehaviorFragment(fragment);
        }

        /**
         * Same pattern as the car data updater: a new ConnectivityStateLiveData and a new marker
         * use case on each call. getMapMarkersLiveData relies on this to return a ready object,
         * and inject(MapMarkersLiveData) applies it to instances made elsewhere.
         */
        public final MapMarkersLiveData injectMapMarkersLiveData(MapMarkersLiveData data) {
            MapMarkersLiveData_MembersInjector.injectConnectivityLiveData(data, new ConnectivityStateLiveData((Context) contextProvider.get()));
            MapMarkersLiveData_MembersInjector.injectGetCarsMarkersUseCase(data, getGetCarsMarkersUseCase());
            return data;
        }

        @Override
        public void inject(AddressListFragment fragment) {
            injectAddressListFragment(fragment);
        }

        /**
         * Only a new DrivingBehaviourAnalytics is set.
         */
        public final MenuBehaviorFragment injectMenuBehaviorFragment(MenuBehaviorFragment fragment) {
            MenuBehaviorFragment_MembersInjector.injectDrivingBehaviourAnalytics(fragment, getDrivingBehaviourAnalytics());
            return fragment;
        }

        @Override
        public void inject(LoginActivity activity) {
            injectLoginActivity(activity);
        }

        /**
         * A new MessagesAnalytics for this fragment.
         */
        public final MessagingFragment injectMessagingFragment(MessagingFragment fragment) {
            MessagingFragment_MembersInjector.injectMessagingAnalytics(fragment, getMessagingAnalytics());
            return fragment;
        }

        @Override
        public void inject(MoreFragment fragment) {
            injectMoreFragment(fragment);
        }

        /**
         * A new MoreAnalytics for this fragment.
         */
        public final MoreFragment injectMoreFragment(MoreFragment fragment) {
            MoreFragment_MembersInjector.injectMoreAnalytics(fragment, getMoreAnalytics());
            return fragment;
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        /**
         * The messaging service gets the shared login manager and API client, the same ones the
         * screens use.
         */
        public final MyFirebaseMessagingService injectMyFirebaseMessagingService(MyFirebaseMessagingService service) {
            MyFirebaseMessagingService_MembersInjector.injectLoginManager(service, (LoginManager) loginManagerProvider.get());
            MyFirebaseMessagingService_MembersInjector.injectApiClient(service, (Retrofit) apiClientProvider.get());
            return service;
        }

        @Override
        public void inject(ReportsFragment fragment) {
            injectReportsFragment(fragment);
        }

        /**
         * Shared API client and login manager only.
         */
        public final NotificationSettingsActivity injectNotificationSettingsActivity(NotificationSettingsActivity activity) {
            NotificationSettingsActivity_MembersInjector.injectApiClient(activity, (Retrofit) apiClientProvider.get());
            NotificationSettingsActivity_MembersInjector.injectLoginManager(activity, (LoginManager) loginManagerProvider.get());
            return activity;
        }

        @Override
        public void inject(FuelFilterActivity activity) {
            injectFuelFilterActivity(activity);
        }

        /**
         * Every analytics getter funnels through here. It builds a new AnalyticsLogger around the
         * scoped FirebaseAnalytics, so loggers are not shared between objects.
         */
        public final AnalyticsLogger getAnalyticsLogger() {
            return new AnalyticsLogger((FirebaseAnalytics) firebaseAnalyticsProvider.get());
        }

        /**
         * Shared API client and login manager only.
         */
        public final NotificationsFragment injectNotificationsFragment(NotificationsFragment fragment) {
            NotificationsFragment_MembersInjector.injectApiClient(fragment, (Retrofit) apiClientProvider.get());
            NotificationsFragment_MembersInjector.injectLoginManager(fragment, (LoginManager) loginManagerProvider.get());
            return fragment;
        }

        @Override
        public void inject(AddTerritorySaveFragment fragment) {
            injectAddTerritorySaveFragment(fragment);
        }

        /**
         * A new MapAnalytics over a new logger on each call.
         */
        public final MapAnalytics getMapAnalytics() {
            return new MapAnalytics(getAnalyticsLogger());
        }

        /**
         * Shared login manager and API client, plus a new onboarding analytics object.
         */
        public final OnboardingActivity injectOnboardingActivity(OnboardingActivity activity) {
            OnboardingActivity_MembersInjector.injectLoginManager(activity, (LoginManager) loginManagerProvider.get());
            OnboardingActivity_MembersInjector.injectApiClient(activity, (Retrofit) apiClientProvider.get());
            OnboardingActivity_MembersInjector.injectOnboardingAnalytics(activity, getOnboardingAnalytics());
            return activity;
        }

        @Override
        public void inject(MaintenanceDetailActivity activity) {
            injectMaintenanceDetailActivity(activity);
        }

        /**
         * Also reached by subcomponents through carViewAnalyticsOf, so the car detail and fuel
         * tank paths each get their own object.
         */
        public final CarViewAnalytics getCarViewAnalytics() {
            return new CarViewAnalytics(getAnalyticsLogger());
        }

        /**
         * Shared API client, login manager and updater, set through RepairsFragmentInjector.
         */
        public final RepairsFragment injectRepairsFragment(RepairsFragment fragment) {
            RepairsFragmentInjector.injectApiClient(fragment, (Retrofit) apiClientProvider.get());
            RepairsFragmentInjector.injectLoginManager(fragment, (LoginManager) loginManagerProvider.get());
            RepairsFragmentInjector.injectAppUpdater(fragment, (AppUpdater) appUpdaterProvider.get());
            return fragment;
        }

        @Override
        public void inject(MyFirebaseMessagingService service) {
            injectMyFirebaseMessagingService(service);
        }

        /**
         * Creates a new dispatcher on each call from the two-entry class map and an empty
         * string-keyed map. An activity class not in the class map has no factory here.
         */
        public final DispatchingAndroidInjector getActivityInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(getActivityInjectorFactories(), ImmutableMap.of());
        }

        /**
         * Shared login manager and API client only.
         */
        public final ReportsFragment injectReportsFragment(ReportsFragment fragment) {
            ReportsFragment_MembersInjector.injectLoginManager(fragment, (LoginManager) loginManagerProvider.get());
            ReportsFragment_MembersInjector.injectApiClient(fragment, (Retrofit) apiClientProvider.get());
            return fragment;
        }

        @Override
        public void inject(BeaconsSearchFragment fragment) {
            injectBeaconsSearchFragment(fragment);
        }

        /**
         * A new DrivingBehaviourAnalytics over a new logger on each call.
         */
        public final DrivingBehaviourAnalytics getDrivingBehaviourAnalytics() {
            return new DrivingBehaviourAnalytics(getAnalyticsLogger());
        }

        /**
         * Shared login manager and API client, set through FragmentDependencyInjector.
         */
        public final ReservationsFragment injectReservationsFragment(ReservationsFragment fragment) {
            FragmentDependencyInjector.injectLoginManager(fragment, (LoginManager) loginManagerProvider.get());
            FragmentDependencyInjector.injectApiClient(fragment, (Retrofit) apiClientProvider.get());
            return fragment;
        }
    }

    /**
     * Graph for one MenuFragmentActivity. It reuses the root's singletons and adds providers for
     * two child fragment subcomponents, which it wires into the fragment dispatcher it gives the
     * activity.
     */
    public static final class MenuFragmentActivitySubcomponent implements MenuSubcomponentInjector {
        /**
         * Set in initialize. Each get returns a new MapVehicleInfoFragment builder tied to this
         * menu subcomponent.
         */
        public Provider mapVehicleInfoFragmentFactoryProvider;
        /**
         * Set in initialize. Each get returns a new MapNearbyVehicleListFragment builder tied to
         * this menu subcomponent.
         */
        public Provider mapNearbyVehicleListFragmentFactoryProvider;
        public final MenuFragmentActivitySubcomponent self = this;
        /**
         * Root component that all shared members are read from. It is set before initialize runs.
         */
        public final AppComponentImpl appComponent;

        public MenuFragmentActivitySubcomponent(AppComponentImpl appComponent, MenuFragmentActivity activity,
                SyntheticMarker marker) {
            this(appComponent, activity);
        }

        public MenuFragmentActivitySubcomponent(AppComponentImpl appComponent, MenuFragmentActivity activity) {
            this.appComponent = appComponent;
            initialize(activity);
        }

        public static AppComponentImpl appComponentOf(MenuFragmentActivitySubcomponent subcomponent) {
            return subcomponent.appComponent;
        }

        public static MenuFragmentActivitySubcomponent selfOf(MenuFragmentActivitySubcomponent subcomponent) {
            return subcomponent.self;
        }

        /**
         * A new dispatcher on each call over the four-entry map from getFragmentInjectorFactories,
         * with an empty string-keyed map.
         */
        public final DispatchingAndroidInjector getAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(getFragmentInjectorFactories(), ImmutableMap.of());
        }

        /**
         * Both providers return a new builder on each get and pass both the root and this
         * subcomponent, so the fragment subcomponents can reach either level.
         */
        public final void initialize(MenuFragmentActivity activity) {
            mapVehicleInfoFragmentFactoryProvider = new Provider() {
                @Override
                public MapVehicleInfoSubcomponentInjector.Builder get() {
                    return new MapVehicleInfoFragmentSubcomponentBuilder(
                            MenuFragmentActivitySubcomponent.appComponentOf(MenuFragmentActivitySubcomponent.this),
                            MenuFragmentActivitySubcomponent.selfOf(MenuFragmentActivitySubcomponent.this), null);
                }
            };
            mapNearbyVehicleListFragmentFactoryProvider = new Provider() {
                @Override
                public MapNearbyVehicleListSubcomponentInjector.Builder get() {
                    return new MapNearbyVehicleListFragmentSubcomponentBuilder(
                            MenuFragmentActivitySubcomponent.appComponentOf(MenuFragmentActivitySubcomponent.this),
                            MenuFragmentActivitySubcomponent.selfOf(MenuFragmentActivitySubcomponent.this), null);
                }
            };
        }

        @Override
        public void inject(MenuFragmentActivity activity) {
            injectMenuFragmentActivity(activity);
        }

        /**
         * Reads the six BaseActivity members from the root through its static accessors, so all of
         * them except the new MapMarkersLiveData are the root's shared objects.
         */
        public final MenuFragmentActivity injectMenuFragmentActivity(MenuFragmentActivity activity) {
            BaseActivity_MembersInjector.injectViewModelFactory(activity,
                    (ViewModelFactory) AppComponentImpl.viewModelFactoryOf(appComponent).get());
            BaseActivity_MembersInjector.injectLoginManager(activity,
                    (LoginManager) AppComponentImpl.loginManagerOf(appComponent).get());
            BaseActivity_MembersInjector.injectApiClient(activity,
                    (Retrofit) AppComponentImpl.apiClientOf(appComponent).get());
            BaseActivity_MembersInjector.injectCarDataUpdaterLiveData(activity,
                    (CarDataUpdaterLiveData) AppComponentImpl.carDataUpdaterLiveDataOf(appComponent).get());
            BaseActivity_MembersInjector.injectMapMarkersLiveData(activity, AppComponentImpl.mapMarkersLiveDataOf(appComponent));
            BaseActivity_MembersInjector.injectConnectivityLiveData(activity,
                    AppComponentImpl.connectivityLiveDataOf(appComponent));
            // The activity's fragment dispatcher is built from this subcomponent, so its map and
            // vehicle-info fragments resolve to the builders defined here.
            MenuFragmentActivity_MembersInjector.injectDispatchingAndroidInjector(activity, getAndroidInjector());
            return activity;
        }

        /**
         * Lists the root's two activity builders alongside the two fragment builders. All keys
         * must stay distinct, or ImmutableMap.of throws IllegalArgumentException.
         */
        public final Map getFragmentInjectorFactories() {
            return ImmutableMap.of(CarDetailActivity.class, AppComponentImpl.carDetailActivityFactoryOf(appComponent),
                    MenuFragmentActivity.class, AppComponentImpl.menuFragmentActivityFactoryOf(appComponent),
                    MapVehicleInfoFragment.class, mapVehicleInfoFragmentFactoryProvider,
                    MapNearbyVehicleListFragment.class, mapNearbyVehicleListFragmentFactoryProvider);
        }
    }

    /**
     * Per-fragment graph for the nearby vehicle list. It holds both parents and has no providers
     * of its own.
     */
    public static final class MapNearbyVehicleListFragmentSubcomponent implements MapNearbyVehicleListSubcomponentInjector {
        public final MapNearbyVehicleListFragmentSubcomponent self = this;
        public final AppComponentImpl appComponent;
        public final MenuFragmentActivitySubcomponent menuSubcomponent;

        public MapNearbyVehicleListFragmentSubcomponent(AppComponentImpl appComponent,
                MenuFragmentActivitySubcomponent menuSubcomponent, MapNearbyVehicleListFragment fragment,
                SyntheticMarker marker) {
            this(appComponent, menuSubcomponent, fragment);
        }

        public MapNearbyVehicleListFragmentSubcomponent(AppComponentImpl appComponent,
                MenuFragmentActivitySubcomponent menuSubcomponent, MapNearbyVehicleListFragment fragment) {
            this.appComponent = appComponent;
            this.menuSubcomponent = menuSubcomponent;
        }

        @Override
        public void inject(MapNearbyVehicleListFragment fragment) {
            injectMapNearbyVehicleListFragment(fragment);
        }

        /**
         * Gets a new, injected MapMarkersLiveData from the root.
         */
        public final MapNearbyVehicleListFragment injectMapNearbyVehicleListFragment(MapNearbyVehicleListFragment fragment) {
            MapNearbyVehicleListFragment_MembersInjector.injectMapMarkersLiveData(fragment,
                    AppComponentImpl.mapMarkersLiveDataOf(appComponent));
            // The view model is assigned straight to the vm field with its no-argument
            // constructor, so each injection replaces whatever view model that field held before.
            fragment.vm = new com.lanmenia.app.ui.map_nearby_vehicle_list.MapNearbyVehicleListViewModel();
            return fragment;
        }
    }

    /**
     * Per-fragment graph for the vehicle info view. It holds both parents and builds its view
     * model and use case on demand.
     */
    public static final class MapVehicleInfoFragmentSubcomponent implements MapVehicleInfoSubcomponentInjector {
        public final MapVehicleInfoFragmentSubcomponent self = this;
        public final AppComponentImpl appComponent;
        public final MenuFragmentActivitySubcomponent menuSubcomponent;

        public MapVehicleInfoFragmentSubcomponent(AppComponentImpl appComponent,
                MenuFragmentActivitySubcomponent menuSubcomponent, MapVehicleInfoFragment fragment, SyntheticMarker marker) {
            this(appComponent, menuSubcomponent, fragment);
        }

        public MapVehicleInfoFragmentSubcomponent(AppComponentImpl appComponent,
                MenuFragmentActivitySubcomponent menuSubcomponent, MapVehicleInfoFragment fragment) {
            this.appComponent = appComponent;
            this.menuSubcomponent = menuSubcomponent;
        }

        /**
         * A new use case on each call over the root's shared car repository.
         */
        public final CarWindowInfoUseCase getGetVehicleInfoUseCase() {
            return new CarWindowInfoUseCase((CarRepository) AppComponentImpl.carApiOf(appComponent).get());
        }

        @Override
        public void inject(MapVehicleInfoFragment fragment) {
            injectMapVehicleInfoFragment(fragment);
        }

        public final MapVehicleInfoFragment injectMapVehicleInfoFragment(MapVehicleInfoFragment fragment) {
            // The view model is constructed directly with a new CarWindowInfoUseCase and does not
            // come from the ViewModelFactory map. Each injection therefore gets its own
            // MapVehicleInfoViewModel. The DistanceFormatter is the app-wide one.
            MapVehicleInfoFragment_MembersInjector.injectViewModel(fragment, getMapVehicleInfoViewModel());
            MapVehicleInfoFragment_MembersInjector.injectDistanceFormatter(fragment,
                    (DistanceFormatter) AppComponentImpl.distanceFormatterOf(appComponent).get());
            return fragment;
        }

        /**
         * Builds the view model and its use case together. The only shared object behind them is
         * the car repository.
         */
        public final MapVehicleInfoViewModel getMapVehicleInfoViewModel() {
            return new MapVehicleInfoViewModel(getGetVehicleInfoUseCase());
        }
    }

    /**
     * Graph for one CarDetailActivity, reached through the App's dispatcher. It adds no providers
     * and takes every member from the root.
     */
    public static final class CarDetailActivitySubcomponent implements CarDetailSubcomponentInjector {
        public final CarDetailActivitySubcomponent self = this;
        public final AppComponentImpl appComponent;

        public CarDetailActivitySubcomponent(AppComponentImpl appComponent, CarDetailActivity activity,
                SyntheticMarker marker) {
            this(appComponent, activity);
        }

        public CarDetailActivitySubcomponent(AppComponentImpl appComponent, CarDetailActivity activity) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(CarDetailActivity activity) {
            injectCarDetailActivity(activity);
        }

        /**
         * Mirrors the root's injectCarDetailActivity but reads through static accessors. Both
         * produce the same mix of shared and new objects.
         */
        public final CarDetailActivity injectCarDetailActivity(CarDetailActivity activity) {
            BaseActivity_MembersInjector.injectViewModelFactory(activity,
                    (ViewModelFactory) AppComponentImpl.viewModelFactoryOf(appComponent).get());
            BaseActivity_MembersInjector.injectLoginManager(activity,
                    (LoginManager) AppComponentImpl.loginManagerOf(appComponent).get());
            BaseActivity_MembersInjector.injectApiClient(activity,
                    (Retrofit) AppComponentImpl.apiClientOf(appComponent).get());
            BaseActivity_MembersInjector.injectCarDataUpdaterLiveData(activity,
                    (CarDataUpdaterLiveData) AppComponentImpl.carDataUpdaterLiveDataOf(appComponent).get());
            BaseActivity_MembersInjector.injectMapMarkersLiveData(activity, AppComponentImpl.mapMarkersLiveDataOf(appComponent));
            BaseActivity_MembersInjector.injectConnectivityLiveData(activity,
                    AppComponentImpl.connectivityLiveDataOf(appComponent));
            CarDetailActivity_MembersInjector.injectCarViewAnalytics(activity,
                    AppComponentImpl.carViewAnalyticsOf(appComponent));
            CarDetailActivity_MembersInjector.injectInitialCarDetailsUseCase(activity,
                    AppComponentImpl.initialCarDetailsUseCaseOf(appComponent));
            return activity;
        }
    }

    /**
     * Per-fragment graph for the workspaces list. Everything here is scoped to this subcomponent,
     * so one injection shares a single API, repository, view model and adapter, and a new fragment
     * gets new ones.
     */
    public static final class WorkspacesFragmentSubcomponent implements WorkspacesSubcomponentInjector {
        public Provider fragmentInstanceProvider;
        public Provider workspacesApiProvider;
        public Provider workspacesRepositoryProvider;
        public Provider workspacesViewModelProvider;
        public Provider workspacesAdapterProvider;
        public final WorkspacesFragmentSubcomponent self = this;
        public final AppComponentImpl appComponent;

        public WorkspacesFragmentSubcomponent(AppComponentImpl appComponent, WorkspacesModule module,
                WorkspacesFragment fragment, SyntheticMarker marker) {
            this(appComponent, module, fragment);
        }

        public WorkspacesFragmentSubcomponent(AppComponentImpl appComponent, WorkspacesModule module,
                WorkspacesFragment fragment) {
            this.appComponent = appComponent;
            initialize(module, fragment);
        }

        @Override
        public void inject(WorkspacesFragment fragment) {
            injectWorkspacesFragment(fragment);
        }

        /**
         * The order follows dependencies: the fragment instance first, then the API, the
         * repository (which also uses the root's App), the view model (fragment and repository)
         * and the adapter (fragment and view model).
         */
        public final void initialize(WorkspacesModule module, WorkspacesFragment fragment) {
            fragmentInstanceProvider = InstanceFactory.create(fragment);
            workspacesApiProvider = DoubleCheck.provider(WorkspacesApiFactory.create(module));
            workspacesRepositoryProvider = DoubleCheck.provider(WorkspacesRepositoryFactory.create(module,
                    AppComponentImpl.appInstanceOf(appComponent), workspacesApiProvider));
            workspacesViewModelProvider = DoubleCheck.provider(
                    WorkspacesViewModelFactory.create(module, fragmentInstanceProvider, workspacesRepositoryProvider));
            workspacesAdapterProvider = DoubleCheck.provider(
                    WorkspacesAdapterFactory.create(module, fragmentInstanceProvider, workspacesViewModelProvider));
        }

        /**
         * Because workspacesViewModelProvider is memoised, the view model set here is the same
         * object the adapter factory obtains from that provider.
         */
        public final WorkspacesFragment injectWorkspacesFragment(WorkspacesFragment fragment) {
            WorkspacesFragment_MembersInjector.injectViewModel(fragment, (WorkspacesViewModel) workspacesViewModelProvider.get());
            WorkspacesFragment_MembersInjector.injectAdapter(fragment, (WorkspaceListAdapter) workspacesAdapterProvider.get());
            return fragment;
        }
    }

    /**
     * Graph for one LegacySocketManager. It has an HTTP chain (OkHttp client, Retrofit, service,
     * request handler) and a socket chain (connection helper, socket, request and event handlers,
     * pinger), all scoped here and partly built from the root's login manager, App and local
     * repository.
     */
    public static final class SocketManagerComponentImpl implements SocketManagerComponent {
        public Provider okHttpClientProvider;
        public Provider retrofitProvider;
        public Provider apiServiceProvider;
        public Provider apiRequestHandlerProvider;
        public Provider socketManagerInstanceProvider;
        public Provider socketConnectionHelperProvider;
        public Provider socketProvider;
        public Provider socketRequestHandlerProvider;
        public Provider socketEventHandlerProvider;
        public Provider socketPingerProvider;
        public final SocketManagerComponentImpl self = this;
        public final AppComponentImpl appComponent;

        public SocketManagerComponentImpl(AppComponentImpl appComponent, SocketApiModule socketApiModule,
                SocketManagerModule socketManagerModule, LegacySocketManager manager, SyntheticMarker marker) {
            this(appComponent, socketApiModule, socketManagerModule, manager);
        }

        public SocketManagerComponentImpl(AppComponentImpl appComponent, SocketApiModule socketApiModule,
                SocketManagerModule socketManagerModule, LegacySocketManager manager) {
            this.appComponent = appComponent;
            initialize(socketApiModule, socketManagerModule, manager);
        }

        public final void initialize(SocketApiModule socketApiModule, SocketManagerModule socketManagerModule,
                LegacySocketManager manager) {
            // The socket graph's OkHttp client and Retrofit are separate from the root's
            // apiClientProvider. Both read the root's login manager.
            okHttpClientProvider = DoubleCheck.provider(SocketApiModule_ProvideOkHttpClientFactory.create(socketApiModule,
                    AppComponentImpl.loginManagerOf(appComponent)));
            // Built over the memoised OkHttp client above, so it must come after it.
            retrofitProvider = DoubleCheck.provider(SocketApiModule_ProvideRetrofitFactory.create(socketApiModule,
                    okHttpClientProvider, AppComponentImpl.loginManagerOf(appComponent)));
            apiServiceProvider = DoubleCheck.provider(
                    SocketApiModule_ProvideApiServiceFactory.create(socketApiModule, retrofitProvider));
            apiRequestHandlerProvider = DoubleCheck.provider(
                    SocketApiModule_ProvideApiRequestHandlerFactory.create(socketApiModule, apiServiceProvider));
            // The manager being injected is also handed to the factories of the connection helper,
            // socket and event handler.
            socketManagerInstanceProvider = InstanceFactory.create(manager);
            socketConnectionHelperProvider = DoubleCheck.provider(
                    SocketManagerModule_ProvideSocketConnectionHelperFactory.create(socketManagerModule,
                            AppComponentImpl.loginManagerOf(appComponent), AppComponentImpl.appInstanceOf(appComponent),
                            socketManagerInstanceProvider));
            // The socket is built from the manager alone and comes before the request handler and
            // pinger that take it.
            socketProvider = DoubleCheck.provider(
                    SocketManagerModule_ProvideSocketFactory.create(socketManagerModule, socketManagerInstanceProvider));
            // Built over the memoised socket, so the handler and the manager are given the same
            // socket object.
            socketRequestHandlerProvider = DoubleCheck.provider(
                    SocketManagerModule_ProvideSocketRequestHandlerFactory.create(socketManagerModule, socketProvider));
            // Draws on the root's local repository and login manager as well as the manager.
            socketEventHandlerProvider = DoubleCheck.provider(
                    SocketManagerModule_ProvideSocketEventHandlerFactory.create(socketManagerModule,
                            AppComponentImpl.localRepositoryOf(appComponent), AppComponentImpl.loginManagerOf(appComponent),
                            socketManagerInstanceProvider));
            // Needs the connection helper and the socket, so it is built last. Both come from
            // memoised providers.
            socketPingerProvider = DoubleCheck.provider(SocketManagerModule_ProvideSocketPingerFactory.create(
                    socketManagerModule, socketConnectionHelperProvider, socketProvider));
        }

        /**
         * Sets six members. Since each provider is memoised, the socket handed to the manager is
         * the same one the request handler and pinger factories obtain from socketProvider.
         */
        public final LegacySocketManager injectLegacySocketManager(LegacySocketManager manager) {
            LegacySocketManager_MembersInjector.injectApiRequestHandler(manager,
                    (ApiRequestHandler) apiRequestHandlerProvider.get());
            LegacySocketManager_MembersInjector.injectSocketConnectionHelper(manager,
                    (SocketConnectionHelper) socketConnectionHelperProvider.get());
            LegacySocketManager_MembersInjector.injectSocketRequestHandler(manager,
                    (SocketRequestHandler) socketRequestHandlerProvider.get());
            LegacySocketManager_MembersInjector.injectSocketEventHandler(manager,
                    (SocketEventHandler) socketEventHandlerProvider.get());
            // The same socket object that socketProvider gives to the handlers and the pinger.
            LegacySocketManager_MembersInjector.injectSocket(manager, (Socket) socketProvider.get());
            LegacySocketManager_MembersInjector.injectPinger(manager, (SocketPinger) socketPingerProvider.get());
            return manager;
        }

        @Override
        public void inject(LegacySocketManager manager) {
            injectLegacySocketManager(manager);
        }
    }

    /**
     * Graph for one ContactsActivity. The API, repository, view model and adapter are scoped to
     * it, and the base members come from the root.
     */
    public static final class ContactsActivitySubcomponent implements ContactsSubcomponentInjector {
        public Provider activityInstanceProvider;
        public Provider contactsApiProvider;
        public Provider contactsRepositoryProvider;
        public Provider contactsViewModelProvider;
        public Provider contactsAdapterProvider;
        public final ContactsActivitySubcomponent self = this;
        public final AppComponentImpl appComponent;

        public ContactsActivitySubcomponent(AppComponentImpl appComponent, ContactsModule module,
                ContactsActivity activity, SyntheticMarker marker) {
            this(appComponent, module, activity);
        }

        public ContactsActivitySubcomponent(AppComponentImpl appComponent, ContactsModule module,
                ContactsActivity activity) {
            this.appComponent = appComponent;
            initialize(module, activity);
        }

        @Override
        public void inject(ContactsActivity activity) {
            injectContactsActivity(activity);
        }

        /**
         * The activity instance comes first, since the view model and adapter factories take it.
         */
        public final void initialize(ContactsModule module, ContactsActivity activity) {
            activityInstanceProvider = InstanceFactory.create(activity);
            contactsApiProvider = DoubleCheck.provider(ContactsApiFactory.create(module));
            // The repository combines the root's login manager and App with this subcomponent's
            // own contacts API.
            contactsRepositoryProvider = DoubleCheck.provider(ContactsRepositoryFactory.create(module,
                    AppComponentImpl.loginManagerOf(appComponent), AppComponentImpl.appInstanceOf(appComponent),
                    contactsApiProvider));
            contactsViewModelProvider = DoubleCheck.provider(
                    ContactsViewModelFactory.create(module, activityInstanceProvider, contactsRepositoryProvider));
            contactsAdapterProvider = DoubleCheck.provider(
                    ContactsAdapterFactory.create(module, activityInstanceProvider, contactsViewModelProvider));
        }

        public final ContactsActivity injectContactsActivity(ContactsActivity activity) {
            // The six BaseActivity members are read from the root through its static accessors.
            BaseActivity_MembersInjector.injectViewModelFactory(activity,
                    (ViewModelFactory) AppComponentImpl.viewModelFactoryOf(appComponent).get());
            BaseActivity_MembersInjector.injectLoginManager(activity,
                    (LoginManager) AppComponentImpl.loginManagerOf(appComponent).get());
            BaseActivity_MembersInjector.injectApiClient(activity,
                    (Retrofit) AppComponentImpl.apiClientOf(appComponent).get());
            BaseActivity_MembersInjector.injectCarDataUpdaterLiveData(activity,
                    (CarDataUpdaterLiveData) AppComponentImpl.carDataUpdaterLiveDataOf(appComponent).get());
            BaseActivity_MembersInjector.injectMapMarkersLiveData(activity, AppComponentImpl.mapMarkersLiveDataOf(appComponent));
            BaseActivity_MembersInjector.injectConnectivityLiveData(activity,
                    AppComponentImpl.connectivityLiveDataOf(appComponent));
            // The contacts-specific members are set after the six BaseActivity members. The view
            // model and adapter are this subcomponent's single instances, while MessagesAnalytics
            // is new for each call.
            ContactsActivity_MembersInjector.injectViewModel(activity, (ContactsViewModel) contactsViewModelProvider.get());
            ContactsActivity_MembersInjector.injectAdapter(activity, (ContactsAdapter) contactsAdapterProvider.get());
            ContactsActivity_MembersInjector.injectMessagingAnalytics(activity,
                    AppComponentImpl.messagingAnalyticsOf(appComponent));
            return activity;
        }
    }

    /**
     * Per-fragment graph for the conversations of one workspace. It has the same shape as the
     * contacts graph, but the repository also takes the fragment.
     */
    public static final class WorkspaceConversationsFragmentSubcomponent
            implements WorkspaceConversationsSubcomponentInjector {
        public Provider fragmentInstanceProvider;
        public Provider conversationsApiProvider;
        public Provider conversationsRepositoryProvider;
        public Provider conversationsViewModelProvider;
        public Provider conversationsAdapterProvider;
        public final WorkspaceConversationsFragmentSubcomponent self = this;
        public final AppComponentImpl appComponent;

        public WorkspaceConversationsFragmentSubcomponent(AppComponentImpl appComponent,
                WorkspaceConversationsModule module, WorkspaceConversationsFragment fragment, SyntheticMarker marker) {
            this(appComponent, module, fragment);
        }

        public WorkspaceConversationsFragmentSubcomponent(AppComponentImpl appComponent,
                WorkspaceConversationsModule module, WorkspaceConversationsFragment fragment) {
            this.appComponent = appComponent;
            initialize(module, fragment);
        }

        @Override
        public void inject(WorkspaceConversationsFragment fragment) {
            injectWorkspaceConversationsFragment(fragment);
        }

        /**
         * Each provider after the fragment instance is memoised here, so one fragment injection
         * sees a single repository, view model and adapter.
         */
        public final void initialize(WorkspaceConversationsModule module, WorkspaceConversationsFragment fragment) {
            fragmentInstanceProvider = InstanceFactory.create(fragment);
            conversationsApiProvider = DoubleCheck.provider(WorkspaceConversationsApiFactory.create(module));
            // Besides the root's login manager and App, the repository gets this subcomponent's
            // API and the fragment instance.
            conversationsRepositoryProvider = DoubleCheck.provider(WorkspaceConversationsRepositoryFactory.create(module,
                    AppComponentImpl.loginManagerOf(appComponent), AppComponentImpl.appInstanceOf(appComponent),
                    conversationsApiProvider, fragmentInstanceProvider));
            conversationsViewModelProvider = DoubleCheck.provider(WorkspaceConversationsViewModelFactory.create(module,
                    fragmentInstanceProvider, conversationsRepositoryProvider));
            conversationsAdapterProvider = DoubleCheck.provider(WorkspaceConversationsAdapterFactory.create(module,
                    fragmentInstanceProvider, conversationsViewModelProvider));
        }

        public final WorkspaceConversationsFragment injectWorkspaceConversationsFragment(
                WorkspaceConversationsFragment fragment) {
            // The view model is the memoised one the adapter factory also receives, and the
            // analytics object is new for this fragment.
            WorkspaceConversationsFragment_MembersInjector.injectViewModel(fragment,
                    (ConversationsViewModel) conversationsViewModelProvider.get());
            WorkspaceConversationsFragment_MembersInjector.injectAdapter(fragment,
                    (ConversationsAdapter) conversationsAdapterProvider.get());
            WorkspaceConversationsFragment_MembersInjector.injectMessagingAnalytics(fragment,
                    AppComponentImpl.messagingAnalyticsOf(appComponent));
            return fragment;
        }
    }

    /**
     * Per-fragment graph for the main conversations list. It is built like the workspace one, with
     * its own module and an API from ServiceFactory.
     */
    public static final class ConversationsFragmentSubcomponent implements ConversationsSubcomponentInjector {
        public Provider fragmentInstanceProvider;
        public Provider conversationsApiProvider;
        public Provider conversationsRepositoryProvider;
        public Provider conversationsViewModelProvider;
        public Provider conversationsAdapterProvider;
        public final ConversationsFragmentSubcomponent self = this;
        public final AppComponentImpl appComponent;

        public ConversationsFragmentSubcomponent(AppComponentImpl appComponent, ConversationsModule module,
                ConversationsFragment fragment, SyntheticMarker marker) {
            this(appComponent, module, fragment);
        }

        public ConversationsFragmentSubcomponent(AppComponentImpl appComponent, ConversationsModule module,
                ConversationsFragment fragment) {
            this.appComponent = appComponent;
            initialize(module, fragment);
        }

        @Override
        public void inject(ConversationsFragment fragment) {
            injectConversationsFragment(fragment);
        }

        public final void initialize(ConversationsModule module, ConversationsFragment fragment) {
            fragmentInstanceProvider = InstanceFactory.create(fragment);
            // Scoped to this subcomponent, so each ConversationsFragment gets its own API object.
            conversationsApiProvider = DoubleCheck.provider(ServiceFactory.create(module));
            conversationsRepositoryProvider = DoubleCheck.provider(ConversationsRepositoryFactory.create(module,
                    AppComponentImpl.loginManagerOf(appComponent), AppComponentImpl.appInstanceOf(appComponent),
                    conversationsApiProvider, fragmentInstanceProvider));
            conversationsViewModelProvider = DoubleCheck.provider(
                    ConversationsViewModelFactory.create(module, fragmentInstanceProvider, conversationsRepositoryProvider));
            conversationsAdapterProvider = DoubleCheck.provider(
                    ConversationsAdapterFactory.create(module, fragmentInstanceProvider, conversationsViewModelProvider));
        }

        /**
         * Sets the shared view model and adapter of this subcomponent, plus a new
         * MessagesAnalytics.
         */
        public final ConversationsFragment injectConversationsFragment(ConversationsFragment fragment) {
            ConversationsFragment_MembersInjector.injectViewModel(fragment,
                    (ConversationsViewModel) conversationsViewModelProvider.get());
            ConversationsFragment_MembersInjector.injectAdapter(fragment,
                    (ConversationsAdapter) conversationsAdapterProvider.get());
            ConversationsFragment_MembersInjector.injectMessagingAnalytics(fragment,
                    AppComponentImpl.messagingAnalyticsOf(appComponent));
            return fragment;
        }
    }

    /**
     * Graph for one ConversationActivity. Its repository, view model, adapter, notification
     * receiver and attachment handler are all scoped to it.
     */
    public static final class ConversationActivitySubcomponent implements ConversationSubcomponentInjector {
        public Provider activityInstanceProvider;
        public Provider conversationRepositoryProvider;
        public Provider conversationViewModelProvider;
        public Provider messagesAdapterProvider;
        public Provider notificationReceiverProvider;
        public Provider attachmentHandlerProvider;
        public final ConversationActivitySubcomponent self = this;
        public final AppComponentImpl appComponent;

        public ConversationActivitySubcomponent(AppComponentImpl appComponent, ConversationModule module,
                ConversationActivity activity, SyntheticMarker marker) {
            this(appComponent, module, activity);
        }

        public ConversationActivitySubcomponent(AppComponentImpl appComponent, ConversationModule module,
                ConversationActivity activity) {
            this.appComponent = appComponent;
            initialize(module, activity);
        }

        @Override
        public void inject(ConversationActivity activity) {
            injectConversationActivity(activity);
        }

        /**
         * The view model feeds three others (the messages adapter, the notification receiver and
         * the attachment handler), so it is built right after the repository.
         */
        public final void initialize(ConversationModule module, ConversationActivity activity) {
            activityInstanceProvider = InstanceFactory.create(activity);
            conversationRepositoryProvider = DoubleCheck.provider(ConversationRepositoryFactory.create(module,
                    AppComponentImpl.loginManagerOf(appComponent), AppComponentImpl.appInstanceOf(appComponent),
                    activityInstanceProvider));
            // Memoised, so the adapter, receiver and attachment handler built below all get this
            // one view model from the provider.
            conversationViewModelProvider = DoubleCheck.provider(
                    ConversationViewModelFactory.create(module, activityInstanceProvider, conversationRepositoryProvider));
            messagesAdapterProvider = DoubleCheck.provider(
                    MessagesAdapterFactory.create(module, activityInstanceProvider, conversationViewModelProvider));
            // The notification receiver depends only on the view model.
            notificationReceiverProvider = DoubleCheck.provider(
                    NotificationReceiverFactory.create(module, conversationViewModelProvider));
            attachmentHandlerProvider = DoubleCheck.provider(
                    AttachmentHandlerFactory.create(module, activityInstanceProvider, conversationViewModelProvider));
        }

        /**
         * Sets the six BaseActivity members from the root, then five conversation members taken
         * from this subcomponent and the root.
         */
        public final ConversationActivity injectConversationActivity(ConversationActivity activity) {
            BaseActivity_MembersInjector.injectViewModelFactory(activity,
                    (ViewModelFactory) AppComponentImpl.viewModelFactoryOf(appComponent).get());
            BaseActivity_MembersInjector.injectLoginManager(activity,
                    (LoginManager) AppComponentImpl.loginManagerOf(appComponent).get());
            BaseActivity_MembersInjector.injectApiClient(activity,
                    (Retrofit) AppComponentImpl.apiClientOf(appComponent).get());
            BaseActivity_MembersInjector.injectCarDataUpdaterLiveData(activity,
                    (CarDataUpdaterLiveData) AppComponentImpl.carDataUpdaterLiveDataOf(appComponent).get());
            BaseActivity_MembersInjector.injectMapMarkersLiveData(activity, AppComponentImpl.mapMarkersLiveDataOf(appComponent));
            BaseActivity_MembersInjector.injectConnectivityLiveData(activity,
                    AppComponentImpl.connectivityLiveDataOf(appComponent));
            // The memoised view model, the same one the adapter, receiver and handler factories
            // receive.
            ConversationActivityInjector.injectViewModel(activity,
                    (ConversationViewModel) conversationViewModelProvider.get());
            // injectPrimaryHelper receives the messages adapter, cast to MessageListeners.
            ConversationActivityInjector.injectPrimaryHelper(activity, (MessageListeners) messagesAdapterProvider.get());
            ConversationActivityInjector.injectReceiver(activity,
                    (ConversationActivity.NotificationBroadcastReceiver) notificationReceiverProvider.get());
            // The attachment handler is wrapped in a Lazy, so it is built only when the activity
            // first calls get. Because the provider is memoised, that call returns this
            // subcomponent's single handler.
            ConversationActivityInjector.injectSecondaryHelper(activity,
                    DoubleCheck.lazy(attachmentHandlerProvider));
            // injectTertiaryHelper receives a new MessagesAnalytics from the root.
            ConversationActivityInjector.injectTertiaryHelper(activity,
                    AppComponentImpl.messagingAnalyticsOf(appComponent));
            return activity;
        }
    }

    /**
     * Holds both the root and the menu subcomponent, so each fragment subcomponent it creates can
     * reach both levels.
     */
    public static final class MapNearbyVehicleListFragmentSubcomponentBuilder
            implements MapNearbyVehicleListSubcomponentInjector.Builder {
        public final AppComponentImpl appComponent;
        public final MenuFragmentActivitySubcomponent menuSubcomponent;

        public MapNearbyVehicleListFragmentSubcomponentBuilder(AppComponentImpl appComponent,
                MenuFragmentActivitySubcomponent menuSubcomponent, SyntheticMarker marker) {
            this(appComponent, menuSubcomponent);
        }

        public MapNearbyVehicleListFragmentSubcomponentBuilder(AppComponentImpl appComponent,
                MenuFragmentActivitySubcomponent menuSubcomponent) {
            this.appComponent = appComponent;
            this.menuSubcomponent = menuSubcomponent;
        }

        @Override
        public MapNearbyVehicleListSubcomponentInjector create(MapNearbyVehicleListFragment fragment) {
            // Throws a NullPointerException for a null fragment. The null marker picks the
            // forwarding constructor.
            Preconditions.checkNotNull(fragment);
            return new MapNearbyVehicleListFragmentSubcomponent(appComponent, menuSubcomponent, fragment, null);
        }
    }

    /**
     * Same structure as the nearby list builder, for the vehicle info fragment.
     */
    public static final class MapVehicleInfoFragmentSubcomponentBuilder implements MapVehicleInfoSubcomponentInjector.Builder {
        public final AppComponentImpl appComponent;
        public final MenuFragmentActivitySubcomponent menuSubcomponent;

        public MapVehicleInfoFragmentSubcomponentBuilder(AppComponentImpl appComponent,
                MenuFragmentActivitySubcomponent menuSubcomponent, SyntheticMarker marker) {
            this(appComponent, menuSubcomponent);
        }

        public MapVehicleInfoFragmentSubcomponentBuilder(AppComponentImpl appComponent,
                MenuFragmentActivitySubcomponent menuSubcomponent) {
            this.appComponent = appComponent;
            this.menuSubcomponent = menuSubcomponent;
        }

        @Override
        public MapVehicleInfoSubcomponentInjector create(MapVehicleInfoFragment fragment) {
            // Throws a NullPointerException for a null fragment. A new subcomponent is made on
            // each create.
            Preconditions.checkNotNull(fragment);
            return new MapVehicleInfoFragmentSubcomponent(appComponent, menuSubcomponent, fragment, null);
        }
    }

    /**
     * Created by the anonymous provider in the root's initialize2, which holds only the root.
     */
    public static final class MenuFragmentActivitySubcomponentBuilder implements MenuSubcomponentInjector.Builder {
        public final AppComponentImpl appComponent;

        public MenuFragmentActivitySubcomponentBuilder(AppComponentImpl appComponent, SyntheticMarker marker) {
            this(appComponent);
        }

        public MenuFragmentActivitySubcomponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public MenuSubcomponentInjector create(MenuFragmentActivity activity) {
            // Each create builds a separate subcomponent, so two menu activities get separate
            // fragment-builder providers.
            Preconditions.checkNotNull(activity);
            return new MenuFragmentActivitySubcomponent(appComponent, activity, null);
        }
    }

    /**
     * Builder behind the CarDetailActivity entry in the dispatcher maps.
     */
    public static final class CarDetailActivitySubcomponentBuilder implements CarDetailSubcomponentInjector.Builder {
        public final AppComponentImpl appComponent;

        public CarDetailActivitySubcomponentBuilder(AppComponentImpl appComponent, SyntheticMarker marker) {
            this(appComponent);
        }

        public CarDetailActivitySubcomponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CarDetailSubcomponentInjector create(CarDetailActivity activity) {
            // Throws a NullPointerException for a null activity. Each create makes a new
            // subcomponent.
            Preconditions.checkNotNull(activity);
            return new CarDetailActivitySubcomponent(appComponent, activity, null);
        }
    }

    /**
     * Returned fresh by workspacesComponentFactory on each call.
     */
    public static final class WorkspacesFragmentSubcomponentBuilder implements WorkspacesSubcomponentInjector.Builder {
        public final AppComponentImpl appComponent;

        public WorkspacesFragmentSubcomponentBuilder(AppComponentImpl appComponent, SyntheticMarker marker) {
            this(appComponent);
        }

        public WorkspacesFragmentSubcomponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public WorkspacesSubcomponentInjector create(WorkspacesFragment fragment) {
            // A new WorkspacesModule per create, so module-backed providers are never shared
            // between fragments.
            Preconditions.checkNotNull(fragment);
            return new WorkspacesFragmentSubcomponent(appComponent, new WorkspacesModule(), fragment, null);
        }
    }

    /**
     * Returned fresh by socketManagerComponentFactory on each call.
     */
    public static final class SocketManagerComponentFactory implements SocketManagerComponent.Factory {
        public final AppComponentImpl appComponent;

        public SocketManagerComponentFactory(AppComponentImpl appComponent, SyntheticMarker marker) {
            this(appComponent);
        }

        public SocketManagerComponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SocketManagerComponent create(LegacySocketManager manager) {
            // Throws a NullPointerException for a null manager. New modules per create mean two
            // managers get two separate OkHttp clients, sockets and pingers.
            Preconditions.checkNotNull(manager);
            return new SocketManagerComponentImpl(appComponent, new SocketApiModule(), new SocketManagerModule(), manager,
                    null);
        }
    }

    /**
     * Returned fresh by contactsComponentFactory on each call.
     */
    public static final class ContactsActivitySubcomponentBuilder implements ContactsSubcomponentInjector.Builder {
        public final AppComponentImpl appComponent;

        public ContactsActivitySubcomponentBuilder(AppComponentImpl appComponent, SyntheticMarker marker) {
            this(appComponent);
        }

        public ContactsActivitySubcomponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ContactsSubcomponentInjector create(ContactsActivity activity) {
            Preconditions.checkNotNull(activity);
            // A new ContactsModule per create, so each activity's contacts providers are separate.
            return new ContactsActivitySubcomponent(appComponent, new ContactsModule(), activity, null);
        }
    }

    /**
     * Returned fresh by workspaceConversationsComponentFactory on each call.
     */
    public static final class WorkspaceConversationsFragmentSubcomponentBuilder
            implements WorkspaceConversationsSubcomponentInjector.Builder {
        public final AppComponentImpl appComponent;

        public WorkspaceConversationsFragmentSubcomponentBuilder(AppComponentImpl appComponent, SyntheticMarker marker) {
            this(appComponent);
        }

        public WorkspaceConversationsFragmentSubcomponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public WorkspaceConversationsSubcomponentInjector create(WorkspaceConversationsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // A new WorkspaceConversationsModule per create. The fragment, already checked for
            // null, is passed through.
            return new WorkspaceConversationsFragmentSubcomponent(appComponent, new WorkspaceConversationsModule(),
                    fragment, null);
        }
    }

    /**
     * Returned fresh by conversationsComponentFactory on each call.
     */
    public static final class ConversationsFragmentSubcomponentBuilder implements ConversationsSubcomponentInjector.Builder {
        public final AppComponentImpl appComponent;

        public ConversationsFragmentSubcomponentBuilder(AppComponentImpl appComponent, SyntheticMarker marker) {
            this(appComponent);
        }

        public ConversationsFragmentSubcomponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ConversationsSubcomponentInjector create(ConversationsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // A new ConversationsModule per create, so each fragment gets its own API and
            // repository.
            return new ConversationsFragmentSubcomponent(appComponent, new ConversationsModule(), fragment, null);
        }
    }

    /**
     * Returned fresh by conversationComponentFactory on each call.
     */
    public static final class ConversationActivitySubcomponentBuilder implements ConversationSubcomponentInjector.Builder {
        public final AppComponentImpl appComponent;

        public ConversationActivitySubcomponentBuilder(AppComponentImpl appComponent, SyntheticMarker marker) {
            this(appComponent);
        }

        public ConversationActivitySubcomponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ConversationSubcomponentInjector create(ConversationActivity activity) {
            Preconditions.checkNotNull(activity);
            // A new ConversationModule per create. Each ConversationActivity gets its own scoped
            // view model, adapter, receiver and attachment handler.
            return new ConversationActivitySubcomponent(appComponent, new ConversationModule(), activity, null);
        }
    }
}
