/*
 * Defines the fixed set of analytics events the app can report, each pairing an event name with a
 * default parameter map. Many constants share one event name and differ only in their "value"
 * parameter, so all actions on one screen are grouped under a single name. Callers read the name
 * through getEventName and the parameters through bundle, and can add parameters with the plus
 * operator before reporting. Enum constants are single shared instances, so a parameter added
 * through plus stays on that constant for every later use in the process.
 */
package com.lanmenia.app.analytics

/**
 * eventName is private and is read only through getEventName. bundle is a var so that plus can
 * store a new map, which gives each constant mutable state.
 */
enum class AnalyticsEvent(
    private val eventName: String,
    var bundle: Map<String, String>
) {
    /** - Live map view */
    LIVEMAP_OPEN_VIEW("LiveMap", mapOf("value" to "open_view")),
    LIVEMAP_SEARCH("LiveMap", mapOf("value" to "search")),
    LIVEMAP_CAR_FILTER("LiveMap", mapOf("value" to "car_filter")),
    LIVEMAP_ZOOM_OUT("LiveMap", mapOf("value" to "zoom_out")),
    LIVEMAP_CAR_VIEW("LiveMap", mapOf("value" to "car_view")),
    LIVEMAP_BLE_BEACONS_SEARCH("LiveMap", mapOf("value" to "ble_beacons_search")),
    LIVEMAP_BLE_BEACONS_INFO_VIEW("LiveMap", mapOf("value" to "ble_beacons_info_view")),
    LIVEMAP_TERRITORIES("LiveMap", mapOf("value" to "territories")),

    /** - Settings */
    LIVEMAP_SETTINGS_OPEN_VIEW(
        "LiveMap_Settings", mapOf("value" to "open_view")
    ),
    /**
     * These settings entries start with no parameters and are told apart by their own event names.
     * Any parameters they carry come only from plus.
     */
    LIVEMAP_SETTINGS_MAP_TYPE("LiveMap_Settings_MapType", emptyMap()),
    LIVEMAP_SETTINGS_TRAFFIC("LiveMap_Settings_Traffic", emptyMap()),
    LIVEMAP_SETTINGS_GROUPING("LiveMap_Settings_Groping", emptyMap()),
    LIVEMAP_SETTINGS_TERRITORIES("LiveMap_Settings_Territories", emptyMap()),
    LIVEMAP_SETTINGS_BLE_BEACONS(
        "LiveMap_Settings_BLEBeacons", emptyMap()
    ),

    /** - Car click */
    CARCLICK("CarClick", mapOf("value" to "search/live_map/more_fuel_map")),

    /** - Car view */
    CARVIEW_OVERVIEW("CarView", mapOf("value" to "overview")),
    CARVIEW_ROUTES("CarView", mapOf("value" to "routes")),
    CARVIEW_ALERTS("CarView", mapOf("value" to "alerts")),
    CARVIEW_FUEL_STOPS("CarView", mapOf("value" to "fuel_stops")),
    CARVIEW_FUEL_GRAPH("CarView", mapOf("value" to "fuel_graph")),
    CARVIEW_FAVORITE("CarView", mapOf("value" to "favorite")),
    CARVIEW_MESSAGE("CarView", mapOf("value" to "message")),
    CARVIEW_CALL("CarView", mapOf("value" to "call")),
    CARVIEW_SHARE("CarView", mapOf("value" to "share")),
    /**
     * One constant covers both lock and unlock. Its value string is sent exactly as written.
     */
    CARVIEW_ENGINE_LOCK(
        "CarView", mapOf("value" to "engine_lock/engine_unlock")
    ),
    /**
     * Address actions report under the separate name CarView_Address rather than CarView.
     */
    CARVIEW_ADDRESS_GOOGLE_MAPS(
        "CarView_Address", mapOf("value" to "google_maps")
    ),
    CARVIEW_ADDRESS_WAZE("CarView_Address", mapOf("value" to "waze")),
    CARVIEW_ADDRESS_COPY("CarView_Address", mapOf("value" to "copy")),
    CARVIEW_ADDRESS_SHARE("CarView_Address", mapOf("value" to "share")),
    CARVIEW_TRACKING_LINK_GENERATE("CarView_TrackingLink", mapOf("value" to "generate")),
    CARVIEW_CUSTOM_COMMANDS("CarView", mapOf("value" to "custom_commands")),
    CARVIEW_CUSTOM_COMMAND_SELECT("CarView_CustomCommand", mapOf("value" to "select")),
    CARVIEW_CUSTOM_COMMAND_SEND("CarView_CustomCommand", mapOf("value" to "send")),

    /** - Fleet management */
    FLEETMANAGEMENT_OPEN_VIEW(
        "FleetManagement", mapOf("value" to "open_view")
    ),
    FLEETMANAGEMENT_OVERVIEW(
        "FleetManagement", mapOf("value" to "overview")
    ),
    FLEETMANAGEMENT_SERVICES(
        "FleetManagement", mapOf("value" to "services")
    ),
    FLEETMANAGEMENT_REPAIR_COSTS(
        "FleetManagement", mapOf("value" to "repair_costs")
    ),
    FLEETMANAGEMENT_LICENSES(
        "FleetManagement", mapOf("value" to "licenses")
    ),
    FLEETMANAGEMENT_OPENVEHICLE_OPEN_VIEW(
        "FleetManagement_OpenVehicle",
        mapOf("value" to "open_view")
    ),
    FLEETMANAGEMENT_OPENVEHICLE_INFO(
        "FleetManagement_OpenVehicle", mapOf("value" to "info")
    ),
    FLEETMANAGEMENT_OPENVEHICLE_SERVICES(
        "FleetManagement_OpenVehicle",
        mapOf("value" to "services")
    ),
    FLEETMANAGEMENT_OPENVEHICLE_REPAIRS(
        "FleetManagement_OpenVehicle",
        mapOf("value" to "repairs")
    ),
    FLEETMANAGEMENT_OPENVEHICLE_DOCUMENTS(
        "FleetManagement_OpenVehicle",
        mapOf("value" to "documents")
    ),

    /** - Driving behaviour */
    DRIVINGBEHAVIOUR_OPEN_VIEW(
        "DrivingBehaviour", mapOf("value" to "open_view")
    ),
    DRIVINGBEHAVIOUR_SUMMARY(
        "DrivingBehaviour", mapOf("value" to "summary")
    ),
    DRIVINGBEHAVIOUR_EVENT_MAP(
        "DrivingBehaviour", mapOf("value" to "event_map")
    ),
    DRIVINGBEHAVIOUR_FILTER(
        "DrivingBehaviour", mapOf("value" to "filter")
    ),
    DRIVINGBEHAVIOUR_SEARCH(
        "DrivingBehaviour", mapOf("value" to "search")
    ),
    DRIVINGBEHAVIOUR_VIEW_ALL_BUTTON(
        "DrivingBehaviour", mapOf("value" to "view_all_button")
    ),
    DRIVINGBEHAVIOUR_OPENVEHICLE(
        "DrivingBehaviour", mapOf("value" to "open_vehicle")
    ),
    DRIVINGBEHAVIOUR_OPEN_DRIVER(
        "DrivingBehaviour", mapOf("value" to "open_driver")
    ),
    DRIVINGBEHAVIOUR_EVENT_MAP_DETAILED(
        "DrivingBehaviour",
        mapOf("value" to "event_map_detail")
    ),

    /** - Messaging */
    MESSAGING_OPEN_VIEW(
        "Messaging", mapOf("value" to "open_view")
    ),
    MESSAGING_NEWMESSAGE_OPEN_DIALOG_WORKSPACE(
        "Messaging_NewMessage",
        mapOf("value" to "open_dialog_workspace")
    ),
    MESSAGING_NEWMESSAGE_OPEN_DIALOG_DIRECT_MESSAGE(
        "Messaging_NewMessage",
        mapOf("value" to "open_dialog_direct_message")
    ),
    MESSAGING_NEWMESSAGE_OPEN_DIALOG_CANCEL(
        "Messaging_NewMessage",
        mapOf("value" to "open_dialog_cancel")
    ),
    /**
     * The name that is sent is the string argument, not the constant name. Renaming a constant
     * leaves the reported data unchanged, while editing the string changes it.
     */
    MESSSAGES_OPENMESSAGE_TYPE_DIRECT(
        "Messsages_OpenMessage",
        mapOf("value" to "type_direct")
    ),
    MESSSAGES_OPENMESSAGE_TYPE_WORKSPACE(
        "Messsages_OpenMessage",
        mapOf("value" to "type_workspace")
    ),
    MESSSAGES_OPENMESSAGE_ADD_GALLERY(
        "Messsages_OpenMessage",
        mapOf("value" to "add_gallery")
    ),
    MESSSAGES_OPENMESSAGE_ADD_LOCATION(
        "Messsages_OpenMessage",
        mapOf("value" to "add_location")
    ),
    MESSSAGES_OPENMESSAGE_OPEN_CAMERA(
        "Messsages_OpenMessage",
        mapOf("value" to "open_camera")
    ),

    /** - More */
    MORE_OPEN_VIEW(
        "More", mapOf("value" to "open_view")
    ),
    MORE_REPORTS("More", mapOf("value" to "reports")),
    MORE_NOTIFICATIONS(
        "More", mapOf("value" to "notifications")
    ),
    MORE_FUEL("More", mapOf("value" to "fuel")),
    MORE_VEHICLE_BOOKING(
        "More", mapOf("value" to "vehicle_booking")
    ),

    /** - Settings */
    MORE_SETTINGS_OPEN_VIEW(
        "More_Settings", mapOf("value" to "open_view")
    ),
    MORE_SETTINGS_MAP("More_Settings", mapOf("value" to "map")),
    MORE_SETTINGS_VEHICLE_GROUPS(
        "More_Settings", mapOf("value" to "vehicle_groups")
    ),
    MORE_SETTINGS_ADD_TERRITORY(
        "More_Settings", mapOf("value" to "add_territory")
    ),
    MORE_SETTINGS_NOTIFICATIONS(
        "More_Settings", mapOf("value" to "notifications")
    ),
    MORE_SETTINGS_ALERTS("More_Settings", mapOf("value" to "alerts")),
    MORE_SETTINGS_REPORT_PROBLEM(
        "More_Settings", mapOf("value" to "report_problem")
    ),
    MORE_SETTINGS_LOGOUT("More_Settings", mapOf("value" to "logout")),

    /** - Language change */
    MORE_SETTINGS_LANGUAGE(
        "More_Settings_Language", mapOf("value" to "open_view")
    ),
    MORE_SETTINGS_LANGUAGE_SELECT(
        "More_Settings_Language_SelectLanguage", mapOf("value" to "SHOULD BE LANG HERE")
    ),

    /** - Onboarding */
    ONBOARDING_OPEN_VIEW(
        "Onboarding", mapOf("value" to "open_view")
    ),
    ONBOARDING_SUCCESS("Onboarding", mapOf("value" to "success")),

    /** - Login */
    LOGIN_OPEN_VIEW(
        "Login", mapOf("value" to "open_view")
    ),
    LOGIN_LOGIN_CLICK(
        "Login", mapOf("value" to "login")
    ),
    LOGIN_PRIVACY_LINK(
        "Login", mapOf("value" to "privacy_link")
    ),
    LOGIN_RESET_PASSWORD_OPEN_VIEW(
        "Login_Reset_Password", mapOf("value" to "open_view")
    ),
    LOGIN_RESET_PASSWORD_RESET(
        "Login_Reset_Password", mapOf("value" to "reset")
    ),

    /** - Login two-factor */
    LOGIN_2FA_OPEN_VIEW("Login_2FA", mapOf("value" to "open_view")),
    LOGIN_2FA_SUBMIT("Login_2FA", mapOf("value" to "submit")),
    LOGIN_2FA_SEND_SMS("Login_2FA", mapOf("value" to "send_sms")),
    LOGIN_2FA_SEND_EMAIL("Login_2FA", mapOf("value" to "send_email")),
    LOGIN_2FA_SWITCH_ACCOUNT("Login_2FA", mapOf("value" to "switch_account")),
    LOGIN_2FA_READ_MORE("Login_2FA", mapOf("value" to "read_more")),
    LOGIN_2FA_SUPPORT_VIEW("Login_2FA", mapOf("value" to "support_view"));

    /**
     * Returns the string sent as the event name. plus never changes it.
     */
    fun getEventName() = eventName

    /** Adds (or replaces) one parameter in this event's bundle where it is fired; returns the event. */
    operator fun plus(param: Pair<String, String>): AnalyticsEvent {
        // Map plus Pair builds a new map that keeps the old entries and overwrites a matching key.
        // For example, CARVIEW_CALL + ("id" to "7") gives {value=call, id=7}, and a later + ("id"
        // to "9") gives {value=call, id=9}. The result is stored on the shared constant, so the
        // added key is still there on later firings.
        bundle = bundle + param
        // Returning the same constant lets the result be passed straight to the reporting call.
        return this
    }
}
