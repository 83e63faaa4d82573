/*
 * Dagger component interface for the whole app. It is built through AppComponentBuilder from the
 * App instance. It exposes a few app-wide objects, builders for the messaging and socket
 * subcomponents, and one inject method per screen or holder that fills that object's fields. The
 * inject overload is chosen by the argument's static type, so an object passed as one of its base
 * types gets only that base type's fields.
 */
package unnamed


import com.lanmenia.app.MainActivity
import com.lanmenia.app.app.App
import com.lanmenia.app.app.CarDataUpdaterLiveData
import com.lanmenia.app.base.BaseActivity
import com.lanmenia.app.dialogs.EnvironmentChooseDialog
import com.lanmenia.app.feature.messaging.MessagingFragment
import com.lanmenia.app.notifications.MyFirebaseMessagingService
import com.lanmenia.app.socket.dependency.SocketManagerComponent
import com.lanmenia.app.ui.add_teritory.AddTerritoryActivity
import com.lanmenia.app.ui.add_teritory.fragments.save.AddTerritorySaveFragment
import com.lanmenia.app.ui.beacons_search.BeaconsSearchFragment
import com.lanmenia.app.ui.behavior.behavior_event.BehaviorEventActivity
import com.lanmenia.app.ui.cameras.CameraFragment
import com.lanmenia.app.ui.car.car_detail.CarDetailActivity
import com.lanmenia.app.ui.car.car_detail.fragments.currently.CarDetailCurrentlyFragment
import com.lanmenia.app.ui.distance_measurement.DistanceMeasurementActivity
import com.lanmenia.app.ui.distance_measurement.destination_search.DestinationSearchFragment
import com.lanmenia.app.ui.distance_measurement.destination_search.address_list.AddressListFragment
import com.lanmenia.app.ui.distance_measurement.destination_search.car_list.CarListFragment
import com.lanmenia.app.ui.distance_measurement.overview.DistanceMeasurementOverviewFragment
import com.lanmenia.app.ui.event_map.EventMapActivity
import com.lanmenia.app.ui.fuel.fragments.stops.FuelStopsFragment
import com.lanmenia.app.ui.login.LoginActivity
import com.lanmenia.app.ui.login.reset_password.ui.ResetPasswordActivity
import com.lanmenia.app.ui.maintenance.maintenance_container.MaintenanceFragment
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.documents.DocumentsFragment
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.fleet.FleetFragment
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.repairs.RepairsFragment
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.services.ServicesFragment
import com.lanmenia.app.ui.maintenance.maintenance_detail.MaintenanceDetailActivity
import com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.MDetailCarFragment
import com.lanmenia.app.ui.map_beacon.MapBeaconDetailFragment
import com.lanmenia.app.ui.map_settings.MapSettingsDialogFragment
import com.lanmenia.app.ui.menu.menu_behaviour.MenuBehaviorFragment
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.BehaviorFragment
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.BehaviorMapFragment
import com.lanmenia.app.ui.menu.menu_car_map.MapMarkersLiveData
import com.lanmenia.app.ui.menu.menu_fuel.FuelFragment
import com.lanmenia.app.ui.menu.menu_fuel.filter.FuelFilterActivity
import com.lanmenia.app.ui.menu.menu_more.MoreFragment
import com.lanmenia.app.ui.menu.menu_reports.ReportsFragment
import com.lanmenia.app.ui.menu.menu_settings.SettingsFragment
import com.lanmenia.app.ui.notifications.added_notifications.AddedNotificationsActivity
import com.lanmenia.app.ui.notifications.added_notifications.AddedNotificationsFragment
import com.lanmenia.app.ui.notifications.menu.NotificationsFragment
import com.lanmenia.app.ui.onboarding.OnboardingActivity
import com.lanmenia.app.ui.reservations.reservations_container.ReservationsFragment
import com.lanmenia.app.ui.search.search_destinations.DestinationsSearchActivity
import com.lanmenia.app.ui.settings.settings_language.SettingsLanguageActivity
import com.lanmenia.app.ui.settings.settings_notification.NotificationSettingsActivity
import com.lanmenia.app.utils.AppUpdater

/**
 * The app's object graph (built by DaggerAppComponent): the members injections and subcomponents
 * that the screens ask for.
 */
interface AppComponent {

    /**
     * setApp returns the builder so the call chains straight into build.
     */
    interface AppComponentBuilder {
        fun setApp(app: App): AppComponentBuilder

        fun build(): AppComponent
    }

    /**
     * Lets code that holds the component fetch these objects directly, without an inject call on a
     * target.
     */
    fun getAppUpdater(): AppUpdater

    fun getCarDataUpdaterLiveData(): CarDataUpdaterLiveData

    /**
     * Subcomponents made through these factories and builders take their own inputs at creation
     * and can also use every binding of this graph.
     */
    fun socketManagerComponentFactory(): SocketManagerComponent.Factory

    /**
     * Builders for the messaging screens' subcomponents; each subcomponent shares this graph's
     * bindings.
     */
    fun contactsComponentFactory(): ContactsSubcomponentInjector.Builder

    fun conversationComponentFactory(): ConversationSubcomponentInjector.Builder

    fun conversationsComponentFactory(): ConversationsSubcomponentInjector.Builder

    fun workspacesComponentFactory(): WorkspacesSubcomponentInjector.Builder

    fun workspaceConversationsComponentFactory(): WorkspaceConversationsSubcomponentInjector.Builder

    /**
     * Each inject method takes an object that already exists and sets its injected fields.
     * Activities, fragments and services are built by the framework with no-argument constructors,
     * so this call is how they get their dependencies.
     */
    fun inject(target: AddTerritoryActivity)

    fun inject(target: AddTerritorySaveFragment)

    fun inject(target: AddedNotificationsActivity)

    fun inject(target: AddedNotificationsFragment)

    fun inject(target: AddressListFragment)

    /**
     * The App itself is a target, so its fields are filled only after it calls this.
     */
    fun inject(target: App)

    /**
     * Injecting a subclass as BaseActivity fills only BaseActivity's fields, those set by
     * BaseActivity_MembersInjector.
     */
    fun inject(target: BaseActivity)

    fun inject(target: BeaconsSearchFragment)

    fun inject(target: BehaviorEventActivity)

    fun inject(target: BehaviorFragment)

    fun inject(target: BehaviorMapFragment)

    fun inject(target: CameraFragment)

    /**
     * CarDataUpdaterLiveData is both handed out by getCarDataUpdaterLiveData and injected here, so
     * it receives its own fields as well.
     */
    fun inject(target: CarDataUpdaterLiveData)

    fun inject(target: CarDetailActivity)

    fun inject(target: CarDetailCurrentlyFragment)

    fun inject(target: CarListFragment)

    fun inject(target: DestinationSearchFragment)

    fun inject(target: DestinationsSearchActivity)

    fun inject(target: DistanceMeasurementActivity)

    fun inject(target: DistanceMeasurementOverviewFragment)

    fun inject(target: DocumentsFragment)

    fun inject(target: EnvironmentChooseDialog)

    fun inject(target: EventMapActivity)

    fun inject(target: FleetFragment)

    fun inject(target: FuelFilterActivity)

    fun inject(target: FuelFragment)

    fun inject(target: FuelStopsFragment)

    /**
     * A view holder is a target too; its fields are set only once inject runs for that holder.
     */
    fun inject(target: FuelTankItem.FuelTankViewHolder)

    fun inject(target: LoginActivity)

    fun inject(target: MDetailCarFragment)

    fun inject(target: MainActivity)

    fun inject(target: MaintenanceDetailActivity)

    fun inject(target: MaintenanceFragment)

    fun inject(target: MapBeaconDetailFragment)

    /**
     * MapMarkersLiveData, which is also injected into BaseActivity, gets its own fields through
     * this call.
     */
    fun inject(target: MapMarkersLiveData)

    fun inject(target: MapSettingsDialogFragment)

    fun inject(target: MenuBehaviorFragment)

    fun inject(target: MessagingFragment)

    fun inject(target: MoreFragment)

    /**
     * The messaging service is created by the system, so it cannot take constructor injection and
     * gets its fields here.
     */
    fun inject(target: MyFirebaseMessagingService)

    fun inject(target: NotificationSettingsActivity)

    fun inject(target: NotificationsFragment)

    fun inject(target: OnboardingActivity)

    fun inject(target: RepairsFragment)

    fun inject(target: ReportsFragment)

    fun inject(target: ReservationsFragment)

    fun inject(target: ResetPasswordActivity)

    fun inject(target: ServicesFragment)

    fun inject(target: SettingsFragment)

    fun inject(target: SettingsLanguageActivity)
}
