/*
 * Builds a process-wide lookup table from keys to texts once and then hands it out. Class
 * initialization runs the INSTANCE constructor first and then the static block. The block calls
 * pair() for each entry to make a Kotlin Pair of key and text, then passes the listed Pairs to
 * MapsKt.mapOf, and the resulting map is stored in translations. getTranslations and the public
 * field then give that one map, and no method in the class changes it afterwards. Callers look
 * texts up by key and fill in any %token% placeholders themselves.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * Holds one table of UI strings keyed by identifier, filled once in the static initializer. The
 * values are mostly Dutch, with a number of English texts mixed in. The class keeps no other
 * state, so INSTANCE and the static field always expose the same data.
 */
public final class DutchTranslations {

    /**
     * INSTANCE is declared above the static block, so it is built before the static block runs.
     * While its constructor runs, translations is still null. Nothing in the class reads the map
     * during construction today. Any constructor or instance initializer added later must not
     * touch translations, or it will read null during class initialization.
     */
    public static final DutchTranslations INSTANCE = new DutchTranslations();

    /**
     * Public, static and final: one map for the whole process, assigned exactly once in the static
     * block below. Keys are the snake_case identifiers passed first to pair(); values are the
     * texts shown to the user. Keys are matched as exact strings, so case, spaces and spelling of
     * a key must match the caller's key character for character.
     */
    public static final Map<String, String> translations;

    /**
     * Wraps TuplesKt.to so each entry reads as key then text. The first argument becomes the
     * Pair's first element, the lookup key; the second becomes the displayed text. Swapping the
     * arguments would make the Dutch or English text the key, and lookups by the short identifier
     * would then find nothing. The return type is the raw Pair, so the compiler does not check
     * that both parts are strings; passing a non-String value would compile and only surface when
     * a caller reads it as a String.
     */
    private final static Pair pair(final String key, final String value) {
        // Each call makes a new Pair, and nothing is merged here. If two Pairs in the final list
        // carried the same key, mapOf would keep the text of the one listed last, and the earlier
        // text would be dropped without any error.
        return TuplesKt.to(key, value);
    }

    static {

        // Every Pair below is a local of the static block. It exists only until the block finishes
        // and matters only if it is also passed in the list at the end. The local variable names
        // are not keys; the first string argument is.
        final Pair SEND_ANOTHER_CODE_IN = pair("send_another_code_in", "Stuur nog een code in:");
        // The 6 in this text and in six_digit_code below is wording only. No digit count is
        // checked in this class.
        final Pair ENTER_SIX_DIGIT_CODE = pair("enter_six_digit_code", "Voer de 6-cijferige code in:");
        // too_many_retries and the other sign-in code messages around it are whole sentences with
        // no placeholder. The key has to be passed exactly; there is no fallback entry, so a key
        // the table lacks makes the map's get return null.
        final Pair TOO_MANY_RETRIES = pair("too_many_retries", "Te veel nieuwe pogingen");
        final Pair AUTH_TIMEOUT = pair("auth_timeout", "Time-out voor autorisatie");
        final Pair USER_HAS_NO_PHONE = pair("user_has_no_phone", "Gebruiker heeft geen telefoon");
        // Same text as auth_timeout above, under a different key. Editing one text does not change
        // the other.
        final Pair TWOFA_TIMEOUT = pair("twofa_timeout", "Time-out voor autorisatie");
        // The value writes SMS in capitals. Nothing in this class changes case, so every lookup
        // returns exactly that spelling.
        final Pair SMS_NOT_ALLOWED = pair("sms_not_allowed", "SMS zijn niet toegestaan");
        final Pair NO_CHANNELS_TO_SEND = pair("no_channels_to_send", "Geen kanalen om code te verzenden");
        // This text states a limit without a number. The count itself is not held in this table.
        final Pair MAX_SUBMIT_COUNT_EXCEEDED = pair("max_submit_count_exceeded", "Het maximale aantal verzonden codes is overschreden");
        // code_wrong, code_missing and code_expired are three keys with three different texts.
        // Matching uses the whole key string, so "Code_wrong" or "code_wrong " with a trailing
        // space finds none of them.
        final Pair CODE_WRONG = pair("code_wrong", "Opgegeven code is verkeerd");
        // %receiver% is kept verbatim in the text. Any code that fills it in has to replace that
        // exact token, percent signs included. Renaming or translating the token inside the value
        // would leave it unreplaced on screen.
        final Pair CODE_SENT_TO = pair("code_sent_to", "Authenticatiecode wordt verzonden naar: %receiver%");
        final Pair CODE_MISSING = pair("code_missing", "Code ontbreekt");
        final Pair CODE_EXPIRED = pair("code_expired", "Code is verlopen");
        final Pair AUTH_PROBLEM = pair("auth_problem", "Het lijkt erop dat er problemen zijn met de authenticatie.");
        final Pair SWITCH_ACCOUNT= pair("switch_account", "Account wijzigen");
        final Pair READ_MORE = pair("read_more", "Lees verder");
        // The key spells "authentification", and so does problems_with_authentification below. A
        // lookup with the spelling "authentication" matches neither entry and returns null.
        final Pair TWO_FACTOR_AUTHENTIFICATION = pair("two_factor_authentification", "Tweefactorauthenticatie");
        final Pair TWO_FACTOR_AUTH_ACTIVATION = pair("two_factor_auth_activation", "Tweefactorauthenticatie is geactiveerd voor uw account");
        final Pair SIX_DIGIT_CODE = pair("six_digit_code", "6-cijferige code");
        final Pair NOT_RECEIVED_CODE = pair("not_received_code", "Geen code ontvangen?");
        final Pair SEND_CODE_VIA_EMAIL = pair("send_code_via_email", "Verstuur code via e-mail");
        // send_another_sms maps to "Verstuur sms" with sms in lower case, while sms_not_allowed
        // above and the sms key further down write SMS in capitals; each value keeps its own
        // casing.
        final Pair SEND_ANOTHER_SMS = pair("send_another_sms", "Verstuur sms");

        // The text ends in a colon and holds no placeholder. Any contact detail shown after it has
        // to be placed next to it by the caller; a %token% added inside would only work if the
        // caller replaces that exact token.
        final Pair TWO_FACTOR_PROBLEM_SOLVING = pair("two_factor_problem_solving", "Neem contact op met de verantwoordelijke persoon om dit probleem op te lossen:");
        final Pair RETURN_TO_LOGIN= pair("return_to_login", "Terug naar inloggen");
        // Same text as auth_problem above, under a different key; each must be edited on its own.
        final Pair PROBLEMS_WITH_AUTHENTIFICATION = pair("problems_with_authentification", "Het lijkt erop dat er problemen zijn met de authenticatie.");
        final Pair TWO_FACTOR_PROBLEM_EXPLANATION = pair("two_factor_problem_explanation", "Dit kan worden veroorzaakt door een onlangs gewijzigd telefoonnummer of een onjuist e-mailadres in het gebruikersprofiel.");
        // These status texts and the _EN entries after them are English, while most of the table
        // is Dutch. The table does not separate languages; each value is stored as written.
        final Pair PENDING= pair("pending", "Pending");
        // The key in_progress uses an underscore, while its text "In Progress" has a space and two
        // capitals. The key is what a caller passes, and the text is what comes back unchanged.
        final Pair FAILED= pair("failed", "Failed");
        final Pair IN_PROGRESS= pair("in_progress", "In Progress");
        final Pair FINISHED = pair("finished", "Finished");
        // From here on many variable names carry an _EN suffix that the keys lack:
        // NO_COMMANDS_AVAILABLE_EN is stored under "no_commands_available". The suffix lives only
        // in this block, so a lookup never includes it.
        final Pair NO_COMMANDS_AVAILABLE_EN= pair("no_commands_available", "No commands available");
        final Pair COMMAND_SENT_SUCCESS_EN= pair("command_sent_success", "Command sent!");
        // The key "send" is short, and it is a different entry from send_command, send_location,
        // send_feedback and send_with. Matching is exact, so a lookup for "send" never returns any
        // of those longer entries.
        final Pair SEND_EN= pair("send", "Send");
        final Pair LAST_COMMAND_EN= pair("last_command", "Last command");
        final Pair SELECT_COMMAND_EN= pair("select_command", "Select command");
        final Pair SEND_COMMAND_EN= pair("send_command", "Send Command");
        final Pair CONTROL_DEVICE_EN= pair("control_device", "Control device");
        final Pair DIRECTIONS_USING_EN= pair("directions_using", "Directions Using");
        final Pair NO_OBJECTS_EN= pair("no_objects", "No Objects");
        final Pair SPEEDING = pair("speeding", "Speeding");
        final Pair SEND_LOCATION_EN= pair("send_location", "Send location");
        // invalid_period here and period_too_large further down are separate keys with separate
        // texts. Neither carries a number, so any limit shown to the user has to come from another
        // entry, such as parameter_max_days.
        final Pair INVALID_PERIOD_EN= pair("invalid_period", "Invalid period");
        final Pair GENERATE_TRACKING_LINK_EN= pair("generate_tracking_link", "Generate tracking link");
        final Pair STREAM_ENDED_EN= pair("stream_ended", "Stream ended");
        final Pair CONTINUE_TO_WATCH_EN= pair("continue_to_watch", "Continue to watch");
        // The four usage_ keys hold permission request sentences. The first of them ends without a
        // full stop and the other three end with one, and each is returned exactly as stored.
        final Pair USAGE_APPLE_MUSIC_EN= pair("usage_apple_music", "We need access to your media library");
        final Pair USAGE_PHOTO_LIBRARY_EN= pair("usage_photo_library", "We need access to your photo library to perform upload or download media actions.");
        final Pair USAGE_LOCATION_ALWAYS_EN= pair("usage_location_always", "Your location is required to help you navigate to your drivers and show your location dot.");
        final Pair USAGE_CAMERA_EN= pair("usage_camera", "With this enabled you can share images and scan documents in chat.");

        // notification_push_settings, push_notifications and notification_settings are three keys
        // with three texts: "Notification settings", "Push-meldingen" and "Notificatie
        // instellingen". Choosing one key over another changes the language shown, not only the
        // wording.
        final Pair NOTIFICATION_PUSH_SETTINGS_EN = pair("notification_push_settings","Notification settings");
        // ends and starts each hold a single capitalised word with no time or date in it; the
        // value they label has to be put beside them by the caller.
        final Pair ENDS_EN = pair("ends","Ends");
        final Pair STARTS_EN = pair("starts","Starts");
        // copied ("Copied") and coordinates_copied ("Coördinaten gekopieerd") are independent
        // keys, one English and one Dutch. The key the caller passes decides both the wording and
        // the language of the message.
        final Pair COPIED_EN= pair("copied","Copied");
        final Pair PERIOD_TOO_LARGE_EN= pair("period_too_large","Period too large");
        // access_denied, no_permission and error_access are three unrelated keys: two short
        // English labels and one Dutch sentence. Each holds its own text, and editing one leaves
        // the others as they are.
        final Pair ACCESS_DENIED_EN= pair("access_denied","Access denied");
        final Pair NO_PERMISSION_EN= pair("no_permission","No permission");
        final Pair TRACKING_LINK_EN= pair("tracking_link","Tracking link");
        // The 24h period here is wording only. This class sets no expiry, so the text and the real
        // link lifetime have to be kept in step by hand.
        final Pair TRACKING_LINK_INFO_EN= pair("tracking_link_info","By sending this link to your associate he will be able to track current car route withing given time period. Link will expire after 24h after period end.");
        // create_tracking_link and generate_tracking_link above both speak of making a link, but
        // they are two keys with two different texts, and neither falls back to the other.
        final Pair CREATE_TRACKING_LINK_EN= pair("create_tracking_link","Create tracking link");
        // The _EN suffix on the variable does not decide the language: this value and the next are
        // Dutch. Go by the string, not the name.
        final Pair SOMETHING_WENT_WRONG_EN= pair("something_went_wrong","Er is iets fout gegaan! Probeer het nog eens");
        final Pair ERROR_INCORRECT_CREDENTIALS_EN= pair("error_incorrect_credentials","Foute gebruikersnaam of wachtwoord!");
        // object_add_type_title is English, while territory_add_type_title further down has
        // similar wording in Dutch. The two are separate entries, and each returns only its own
        // language.
        final Pair OBJECT_ADD_TYPE_TITLE_EN= pair("object_add_type_title","Choose option how you want to create an object");

        final Pair MANAGE_AND_SAVE_EN= pair("manage_and_save","Manage and save");
        final Pair GROUP_SETTINGS_EN= pair("group_settings","Group settings");
        // %name% is a placeholder. With the name "Speed limit" the text becomes "Speed limit
        // deleted successfully".
        final Pair PARAMETER_DELETED_SUCCESS_EN= pair("parameter_deleted_success","%name% deleted successfully");
        // object_groups and object_group are separate keys for plural and singular. No entry here
        // takes a %count% for them, so a caller choosing by count has to pick the right key
        // itself.
        final Pair OBJECT_GROUPS_EN= pair("object_groups","Object groups");
        final Pair NEW_OBJECT_CREATED_EN= pair("new_object_created","New object created");
        // The help steps are keyed object_map_help1 and object_map_help2, but help2 is declared
        // before help1. Both are plain lookups, so the order of declaration does not change which
        // text a step shows.
        final Pair OBJECT_MAP_HELP2_EN= pair("object_map_help2","Press and hold on white circles of the object lines to drag and form the preferred shape");
        final Pair OBJECT_NAME_EN= pair("object_name","Object name");

        final Pair DETAILS_EN = pair("details","Details");
        // The key no_objects_groups has "objects" in the plural, unlike object_groups, so a lookup
        // with "no_object_groups" does not match it.
        final Pair NO_OBJECTS_GROUPS_EN= pair("no_objects_groups","No Objects Groups");
        final Pair OBJECT_MAP_HELP1_EN= pair("object_map_help1","Pick spot for initial territory shape by pressing on the location");
        final Pair SELECT_GROUP_EN= pair("select_group","Select group");
        final Pair OBJECT_GROUP_EN= pair("object_group","Object group");
        // name_of_object and object_name above both read as a name label but hold different texts,
        // "Name of object" and "Object name"; each key gives only its own.
        final Pair NAME_OF_OBJECT_EN= pair("name_of_object","Name of object");
        final Pair NEW_OBJECT_EN = pair("new_object","New object");
        final Pair OBJECT_DETAILS_EN = pair("object_details","Object details");
        // This confirmation ends in a question mark and names no object. delete_confirmation and
        // delete_file_confirmation further down are Dutch confirmations under keys of their own.
        final Pair DELETE_OBJECT_CONFIRMATION_EN = pair("delete_object_confirmation","Are you sure you wish to delete this object?");
        final Pair TRUCK = pair("truck","Truck");
        final Pair TRAILER = pair("trailer","Trailer");

        // undone here and undo much further down both map to "Ongedaan maken". They are two keys
        // with one shared text, so new wording has to be entered in both places to keep them
        // alike.
        final Pair UNDONE = pair("undone","Ongedaan maken");
        final Pair COMPLETED_REMINDERS = pair("completed_reminders","Voltooide herinneringen");
        final Pair ACTIVE_SERVICE_REMINDERS = pair("active_service_reminders","Actieve service herinneringen");
        final Pair SERVICE_REMINDERS = pair("service_reminders","Service herinneringen");
        // %count% is a placeholder for the number of days. For 14 the text reads "Maximum time
        // period is 14 days". The text itself enforces no limit.
        final Pair PARAMETER_MAX_DAYS = pair("parameter_max_days","Maximum time period is %count% days");

        // The key mixes cases, "temperature_setPoint"; a lookup with "temperature_setpoint" does
        // not match it.
        final Pair TEMPERATURE_SET_POINT = pair("temperature_setPoint","SetPoint");
        // temperature_supply and temperature_return hold bare English words, while
        // set_temperature, outgoing_temperature and incoming_temperature further down are Dutch
        // phrases under different keys. The two sets share no entry.
        final Pair TEMPERATURE_SUPPLY= pair("temperature_supply","Supply");
        final Pair TEMPERATURE_RETURN= pair("temperature_return","Return");
        // The highest compartment key declared is compartment_3, so four compartments (0 to 3)
        // have labels. An index of 4 or more has no entry in translations.
        final Pair COMPARTMENT3= pair("compartment_3","4th compartment");
        final Pair COMPARTMENT2= pair("compartment_2","3rd compartment");
        final Pair COMPARTMENT1= pair("compartment_1","2nd compartment");
        // Compartment keys count from zero while the labels count from one: compartment_0 is "1st
        // compartment" and compartment_3 is "4th compartment". A caller holding a zero-based index
        // n uses "compartment_" + n directly; a one-based number must be reduced by one first.
        final Pair COMPARTMENT0= pair("compartment_0","1st compartment");
        final Pair SELECT_SOURCE= pair("select_source","Select source");
        // The key "save" maps to Dutch text while its neighbours above and below are English; each
        // value is stored as written.
        final Pair SAVE = pair("save","Opslaan");
        final Pair POWERED_BY_OPEN_STREET_MAP= pair("powered_by_open_street_map","Powered by Open Street Map");
        final Pair MAP_TYPE_OPEN_STREET= pair("map_type_open_street","Open street");
        // The key distance_to_vehicle maps to "Distance calculation", whose wording differs from
        // the key, while distance and distance_driven further down both map to "Afstand". Lookups
        // go by key, never by what the text says.
        final Pair DISTANCE_TO_VEHICLE= pair("distance_to_vehicle","Distance calculation");
        final Pair DISTANCE_TO_VEHICLE_HELP_TEXT= pair("distance_to_vehicle_help_text","Discover distance between vehicles and locations, select a vehicle or location to start calculation");
        final Pair ADDRESSES= pair("addresses","Addresses");
        // start returns the English "Start", while start_date further down returns the Dutch
        // "Begindatum". A caller building a date label has to pass the full key, as "start" alone
        // gives a different word.
        final Pair START= pair("start","Start");
        // choose_finish and finish further down are separate keys: "Choose finish" in English and
        // "Klaar" in Dutch.
        final Pair CHOOSE_FINISH= pair("choose_finish","Choose finish");

        final Pair CHOOSE_START= pair("choose_start","Choose start");
        // This key is a full English sentence with capitals, spaces and a question mark, not a
        // snake_case identifier. A lookup has to pass exactly this text, including the trailing
        // "?", or it misses.
        final Pair ARE_YOU_SURE_YOU_WANT_TO_EXIT= pair("Are you sure you want to exit?","Are you sure you want to exit?");
        // The key is "Continue" with a capital C. It is distinct from "m_continue" further down,
        // which maps to different text ("Verder"). A lookup with "continue" in lower case matches
        // neither.
        final Pair CONTINUE= pair("Continue","Continue");
        final Pair VERSION= pair("version","Versie");
        // The six alert category keys in this group each end their text in "meldingen".
        // other_alerts in this group, other_notifications and lowercased_other_alerts further down
        // all read "Andere meldingen", so three keys share one text.
        final Pair TEMPERATURE_ALERTS= pair("temperature_alerts","Temperatuur meldingen");
        final Pair TACHOGRAPH_ALERTS= pair("tachograph_alerts","Tachograaf meldingen");
        final Pair TECHNICAL_ALERTS= pair("technical_alerts","Technische meldingen");
        final Pair DRIVING_ALERTS= pair("driving_alerts","Rijden meldingen");
        final Pair OTHER_ALERTS= pair("other_alerts","Andere meldingen");
        final Pair TERRITORY_ALERTS= pair("territory_alerts","Locatie meldingen");
        final Pair SHOW_NOTIFICATIONS= pair("show_notifications","Toon meldingen");
        final Pair ALERT_GROUPS= pair("alert_groups","Melding groepen");
        final Pair PUSH_NOTIFICATIONS= pair("push_notifications","Push-meldingen");
        // avg_speed ("Gem. Snelheid") and average_speed further down ("Gemiddelde snelheid") are
        // separate keys; the abbreviation and the capital S occur only in this one.
        final Pair AVG_SPEED= pair("avg_speed","Gem. Snelheid");
        // "stops" has no placeholder. It is separate from "parameter_stops", which takes a count.
        final Pair STOPS= pair("stops","Stops");
        // pto_time maps to just "PTO", while pto_consumption and idling_consumption_pto add more
        // words. The three keys share no text, and PTO stays in capitals in every value.
        final Pair PTO_CONSUMPTION= pair("pto_consumption","PTO Verbruik");
        final Pair IDLING_CONSUMPTION_PTO= pair("idling_consumption_pto","Stationair Verbruik excl. PTO");
        final Pair FUEL_CONSUMPTION_RATIO= pair("fuel_consumption_ratio","Verhouding Brandstofverbruik");
        final Pair FUEL_CONSUMPTION_BY_NORM= pair("fuel_consumption_by_norm","Brandstofverbruik (norm)");
        final Pair FUEL_CONSUMPTION= pair("fuel_consumption","Brandstofverbruik");
        final Pair PTO_TIME= pair("pto_time","PTO");
        final Pair GREEN_RPM= pair("green_rpm","Groene RPM");
        final Pair CORNERING= pair("cornering","Bochten");
        final Pair ACCELERATION= pair("acceleration","Versnelling");
        final Pair BRAKING= pair("braking","Remmen");
        final Pair COASTING= pair("coasting","Uitbollen");
        final Pair CRUISE_CONTROL= pair("cruise_control","Cruise Control");
        // excessive_idling and excessive_idling_consumption further down are different keys, and
        // the second's text adds "verbruik". Neither is used in place of the other.
        final Pair EXCESSIVE_IDLING= pair("excessive_idling","Overmatig Stationair Draaien");
        final Pair ECO_SPEED= pair("eco_speed","Eco Snelheid");
        final Pair DEPOT= pair("depot","Depot");
        // error_user_blocked and blocked further down are separate: the first is a full English
        // sentence, the second the Dutch status word "Geblokkeerd".
        final Pair ERROR_USER_BLOCKED= pair("error_user_blocked","User has been locked");
        final Pair ERROR_INCORRECT_EMAIL= pair("error_incorrect_email","Onjuiste e-mail");
        final Pair ALL_OBJECTS= pair("all_objects","Alle objecten");
        final Pair NO_VEHICLE_GROUPS= pair("no_vehicle_groups","Geen voertuiggroepen");
        final Pair VIEW_MORE= pair("view_more","Toon meer");
        final Pair TODAYS_STATS= pair("todays_stats","Statistieken van vandaag");
        final Pair VEHICLE_DETAILS= pair("vehicle_details","Voertuig details");
        final Pair DELETED_USER= pair("deleted_user","Verwijderde gebruiker");
        // This hint ends with a space and three full stops. message_using further down ends with a
        // single ellipsis character instead, so a search for three dots finds only this one.
        final Pair TYPE_GROUP_NAME_HERE= pair("type_group_name_here","Typ hier de naam van de groep ...");
        final Pair GROUP_NAME= pair("group_name","Groepsnaam");
        // select_workspace and workspace both use "Afdeling", while no_workspaces and
        // messaging_workspace_create_hint further down use the plural or a whole sentence. All
        // four are distinct keys.
        final Pair SELECT_WORKSPACE= pair("select_workspace","Afdeling selecteren");
        final Pair WORKSPACE= pair("workspace","Afdeling");
        final Pair SELECT_PARTICIPANTS= pair("select_participants","Selecteer deelnemers");
        // The value is the single letter "U". Callers get that one character, not a longer phrase.
        final Pair YOU= pair("you","U");
        final Pair NEW_GROUP= pair("new_group","Nieuwe groep");
        final Pair RECIPIENTS= pair("recipients","Recipients");
        final Pair DELETE_GROUP= pair("delete_group","Groep verwijderen");
        final Pair LEAVE_GROUP= pair("leave_group","Verlaat groep");
        final Pair SHARED_FILES= pair("shared_files","Gedeelde bestanden");
        final Pair MUTE_CONVERSATION= pair("mute_conversation","Het gesprek dempen");
        final Pair DELETE_CONVERSATION= pair("delete_conversation","Verwijder gesprek");
        // This value is fully lower case and has no leading space. A caller putting a count before
        // it has to add the space itself, for example 3, then a space, then "groepsleden".
        final Pair LOWERCASED_GROUP_MEMBERS= pair("lowercased_group_members", "groepsleden");

        final Pair ALERT_ENABLE_NOTIFICATIONS = pair("alert_enable_notifications", "Ga naar instellingen om waarschuwingsmeldingen te activeren.");
        final Pair ALERT_DISABLE_NOTIFICATIONS= pair("alert_disable_notifications", "Ga naar instellingen om waarschuwingsmeldingen uit te schakelen.");
        final Pair ONLINE = pair("online", "Online");
        final Pair NEVER_SEEN_ONLINE= pair("never_seen_online", "Nooit online gezien");
        // The key "objects" maps to the same text as "all_objects" above ("Alle objecten"), not to
        // a plain plural.
        final Pair OBJECTS = pair("objects", "Alle objecten");
        final Pair CHOOSE_ALERT_TYPE= pair("choose_alert_type", "Kies type melding");
        // Both filter labels are upper case in the stored text. Any casing change has to be made
        // here or by the caller.
        final Pair SELECT_FILTERED= pair("select_filtered", "SELECTEER GEFILTREERD");
        final Pair DESELECT_FILTERED= pair("deselect_filtered", "GEDESELECTEERD GEFILTERD");
        // groups here and lowercased_groups further down both hold "Groepen" with a capital G,
        // while group further down holds the singular "Groep". None of these takes a count.
        final Pair GROUPS= pair("groups", "Groepen");
        final Pair UNSELECT_ALL = pair("unselect_all", "Deselecteer alles");
        final Pair TEXT= pair("text", "Tekst");
        final Pair ALERT_DELETE_FAILED= pair("alert_delete_failed", "Waarschuwing verwijderen mislukt");
        final Pair ALERT_DELETED= pair("alert_deleted", "Waarschuwing verwijderd");
        // saved gives "Opgeslagen", save above gives "Opslaan", and item_saved and
        // territory_has_been_saved further down add a subject. Each key returns only its own text.
        final Pair SAVED= pair("saved", "Opgeslagen");
        final Pair SHOW_ALL= pair("show_all", "Toon alles");
        // The variable is TRY_FIND_SOMETHING_DIFFERENT but the key is "try_something_different".
        final Pair TRY_FIND_SOMETHING_DIFFERENT = pair("try_something_different", "Probeer alstublieft iets anders");
        final Pair ADD_ALERT= pair("add_alert", "Melding toevoegen");
        // error_something_wrong is English, while something_went_wrong above is Dutch and longer.
        // Which language the user sees depends on which key the caller passes.
        final Pair ERROR_SOMETHING_WRONG= pair("error_something_wrong", "Something went wrong");
        // try_again holds a full English sentence, while retry further down holds a short Dutch
        // text; they are separate entries.
        final Pair TRY_AGAIN = pair("try_again", "Please try again or later");
        // The very_short_ day keys and the short_ day keys further down hold identical two-letter
        // values. They are declared Sunday first and Monday last; look up each day by its key
        // rather than by position.
        final Pair VERY_SHORT_SUNDAY= pair("very_short_sunday", "Zo");
        final Pair VERY_SHORT_SATURDAY= pair("very_short_saturday", "Za");
        final Pair VERY_SHORT_FRIDAY= pair("very_short_friday", "Vr");
        final Pair VERY_SHORT_THURSDAY= pair("very_short_thursday", "Do");
        final Pair VERY_SHORT_WEDNESDAY= pair("very_short_wednesday", "Wo");
        final Pair VERY_SHORT_TUESDAY= pair("very_short_tuesday", "Di");
        final Pair VERY_SHORT_MONDAY= pair("very_short_monday", "Ma");
        final Pair ALERT_TEXT= pair("alert_text", "Meldingstekst");
        // alert_additional_phones and alert_additional_emails have plural keys, but their texts
        // use the singular "Extra telefoon" and "Extra e-mail". The text does not change with how
        // many entries a user adds.
        final Pair ALERT_ADDITIONAL_PHONES= pair("alert_additional_phones", "Extra telefoon om een melding te ontvangen");
        final Pair ALERT_ADDITIONAL_EMAILS= pair("alert_additional_emails", "Extra e-mail om een melding te ontvangen");
        final Pair ALERT_ACTIVE_TIME= pair("alert_active_time", "Tijdsperiode waarop de melding actief zal zijn");
        final Pair ALERT_ACTIVE_DAYS= pair("alert_active_days", "Weekdagen waarop de melding actief zal zijn");
        final Pair DURATION = pair("duration", "Duur");
        final Pair SELECT_TERRITORY= pair("select_territory", "Locatie selecteren");
        final Pair SPEED_LIMIT= pair("speed_limit", "Snelheidslimiet");
        final Pair WRITE_HERE= pair("write_here", "Schrijf hier");
        final Pair NO_ROUTES = pair("no_routes", "Geen routes");
        // total_fuel_level, today_turned_on, today_worked and total_worked hold English labels
        // with no unit or number, so any value shown beside them is put there by the caller.
        final Pair TOTAL_FUEL_LEVEL = pair("total_fuel_level", "Total fuel level");
        final Pair TODAY_TURNED_ON= pair("today_turned_on", "Today turned on");
        final Pair TODAY_WORKED= pair("today_worked", "Today worked");
        final Pair TOTAL_WORKED= pair("total_worked", "Total worked");
        // left maps to "Vertrokken" and lowercased_left further down to "vertrokken". The two
        // differ only in the case of the first letter, and each key returns its own.
        final Pair LEFT= pair("left", "Vertrokken");
        final Pair SECOND_DRIVER = pair("second_driver", "Tweede bestuurder");
        // stats_for_today here and today further down both return "Vandaag", while todays_stats
        // above returns a longer phrase: three keys and two texts.
        final Pair STATS_FOR_TODAY= pair("stats_for_today", "Vandaag");
        final Pair DEVICE_DATA= pair("device_data", "Toestel data");
        final Pair VEHICLE_WEIGHTS= pair("vehicle_weights", "Voertuiggewichten");
        final Pair DISTANCE_DRIVEN= pair("distance_driven", "Afstand");
        final Pair VIDEO_CAMERAS = pair("video_cameras", "Video cameras");
        final Pair SWITCHED_OFF= pair("switched_off", "Uitgeschakeld");
        final Pair STATUS= pair("status", "Status");
        final Pair FLEET_MAINTENANCE= pair("fleet_maintenance", "Vloot Beheer");
        final Pair LIVE_MAP = pair("live_map", "Kaart");
        final Pair MESSAGE= pair("message", "Bericht");
        final Pair ENGINE_STATUS= pair("engine_status", "Motorstatus");
        final Pair RELAY_STATUS= pair("relay_status", "Relais status");
        final Pair IN_THE_FUTURE= pair("in_the_future", "In de toekomst");
        // This value begins lower case, in line with its "lowercased_" prefix, unlike several
        // later lowercased_ entries.
        final Pair LOWERCASED_FEW_SECONDS_AGO= pair("lowercased_few_seconds_ago", "enkele seconden geleden");
        // login here and sign_in further down both map to "Login", while logout and
        // sign_out_of_app further down both map to "Uitloggen". That makes four keys with two
        // texts, and each key must be changed on its own.
        final Pair LOGIN= pair("login", "Login");
        final Pair CONFIRM= pair("confirm", "Bevestigen");
        // activating and activate further down both hold "Activeren", but deactivating
        // ("Deactiveren") and deactivate ("Uitschakelen") differ. The pairs are not symmetric, so
        // each key has to be checked on its own.
        final Pair ACTIVATING= pair("activating", "Activeren");
        final Pair DEACTIVATING= pair("deactivating", "Deactiveren");
        final Pair GO_TO_SETTINGS = pair("go_to_settings", "Ga naar Instellingen");
        final Pair WARNING= pair("warning", "Waarschuwing");
        final Pair SUCCESS = pair("success", "Succes");
        // The key "error" returns only the word "Fout". The many error_ keys are separate entries,
        // and no prefix matching is done, so "error" never returns one of them.
        final Pair ERROR= pair("error", "Fout");
        // %app% is a placeholder for the app's name, giving "Toon in <name>".
        final Pair PARAMETER_OPEN_IN = pair("parameter_open_in", "Toon in %app%");
        // The key speaks of checking later, but the text only says there are no notifications
        // right now. no_alerts_to_show and no_notifications_to_show further down are two more keys
        // with texts of their own.
        final Pair NO_NOTIFICATIONS_CHECK_LATER = pair("no_notifications_check_later", "Er zijn momenteel geen meldingen");
        // ble_beacons and beacons hold "BLE Beacons" and "Beacons", and no_beacons further down
        // holds the English "No Beacons". Each is its own entry.
        final Pair BLE_BEACONS= pair("ble_beacons", "BLE Beacons");
        final Pair BEACONS= pair("beacons", "Beacons");
        final Pair ENGINE_HOURS = pair("engine_hours", "Motoruren");
        final Pair REMINDERS= pair("reminders", "Herinneringen");
        final Pair CALL= pair("call", "Bel");
        final Pair INFO= pair("info", "Info");
        // The count of one has its own key with fixed text. hours_ago below with %hours% set to 1
        // would read "1 hours ago", so the two keys split singular from plural.
        final Pair ONE_HOUR_AGO = pair("one_hour_ago", "1 hour ago");
        // %hours% is a placeholder; 3 gives "3 hours ago". For one hour see one_hour_ago above.
        final Pair HOURS_AGO = pair("hours_ago", "%hours% hours ago");
        // Singular counterpart of minutes_ago; fixed text, no placeholder.
        final Pair ONE_MINUTE_AGO = pair("one_minute_ago", "1 minute ago");
        // %minutes% is a placeholder; 5 gives "5 minutes ago".
        final Pair MINUTES_AGO = pair("minutes_ago", "%minutes% minutes ago");
        // The key carries a "parameter_" prefix ("parameter_yesterday_at") that the variable name
        // YESTERDAY_AT lacks. %time% is a placeholder kept verbatim in the text; whatever fills it
        // must match that exact token, for example "14:05" gives "Yesterday at 14:05".
        final Pair YESTERDAY_AT= pair("parameter_yesterday_at", "Yesterday at %time%");
        // %value% is a placeholder that completes the sentence after "deze". The text ends with
        // the placeholder, so the inserted value is the last word shown.
        final Pair LOGIN_PRIVACY_POLICY_TEXT = pair("parameter_login_privacy_policy_text","We verwerken uw persoonlijke gegevens volgens deze %value%");
        // Two placeholders, %first% and %second%, filled separately. For example "Relais" and
        // "Geblokkeerd" give "Relais is nu Geblokkeerd". Both tokens must survive any edit to this
        // text.
        final Pair NOTIFICATION_RELAY_IS_NOW = pair("parameter_notification_relay_is_now", "%first% is nu %second%");
        // %count% is a placeholder; 4 gives "4 Nieuwe meldingen". There is no separate singular
        // key here, so 1 reads "1 Nieuwe meldingen".
        final Pair NOTIFICATION_NEW_ALERTS = pair("parameter_notification_new_alerts", "%count% Nieuwe meldingen");
        // %first% and %second% are separate placeholders; "Snelheid" and 3 give "Snelheid en 3
        // andere meldingen".
        final Pair NOTIFICATION_OTHER_ALERTS= pair("parameter_notification_other_alerts", "%first% en %second% andere meldingen");
        // The 30 is fixed text while %count% is the selected length. Selecting 45 days gives
        // "Maximale tijdsperiode is 30 dagen, geselecteerde periode is 45 dagen". Changing the 30
        // here changes only the wording, not any check in this class.
        final Pair MAX_30_DAYS= pair("parameter_max_30_days", "Maximale tijdsperiode is 30 dagen, geselecteerde periode is %count% dagen");
        // %seconds% is a placeholder; 10 gives "Krijg data elke 10 seconde". The unit word stays
        // singular for every value.
        final Pair GET_DATA_EVERY_SECONDS= pair("parameter_get_data_every_seconds", "Krijg data elke %seconds% seconde");
        // %count% is a placeholder for the symbol limit; 160 gives "Maximaal 160 symbolen in
        // bericht". The limit itself is not set here.
        final Pair ERROR_MAX_SYMBOLS_IN_MESSAGE= pair("parameter_error_max_symbols_in_message", "Maximaal %count% symbolen in bericht");
        // %mb% is a placeholder; 12 gives "12 MB". The key carries a "parameter_" prefix that the
        // variable name MB lacks.
        final Pair MB = pair("parameter_mb", "%mb% MB");
        // %kb% is a placeholder; 512 gives "512 KB".
        final Pair KB = pair("parameter_kb", "%kb% KB");
        // The variable is STOPS_PARAMETER and the key is "parameter_stops". %stops% set to 7 gives
        // "7 stops". It is a different key from "stops" above, whose text has no placeholder.
        final Pair STOPS_PARAMETER= pair("parameter_stops", "%stops% stops");
        // %vehicles% is a placeholder; 25 gives "Totaal 25 Voertuigen".
        final Pair TOTAL_VEHICLES= pair("parameter_total_vehicles", "Totaal %vehicles% Voertuigen");
        // %bytes% is a placeholder; 900 gives "900 Bytes".
        final Pair BYTES= pair("parameter_bytes", "%bytes% Bytes");
        // search_vehicle_or_driver is one fixed text and is not built from search_vehicle or
        // search_drivers further down, so editing those leaves it unchanged.
        final Pair SEARCH_VEHICLE_OR_DRIVER = pair("search_vehicle_or_driver", "Zoek voertuig of bestuurder");
        // total_time_driven_today and driving_time_today further down are separate keys with
        // different texts. Neither holds a duration, so the time itself has to be shown beside the
        // label by the caller.
        final Pair TOTAL_TIME_DRIVEN_TODAY = pair("total_time_driven_today", "Totale rijtijd vandaag");
        // weekly_rest_should_be_started_before here and daily_rest_should_start_before below both
        // end with "voor" and no time, so any deadline has to be placed after the text by the
        // caller.
        final Pair WEEKLY_REST_SHOULD_BE_STARTED_BEFORE = pair("weekly_rest_should_be_started_before", "Wekelijkse rust moet gestart worden voor");
        final Pair TIME_LEFT_TO_DRIVE_NEXT_WEEK = pair("time_left_to_drive_next_week", "Resterende rijtijd volgende week");
        // time_driven_this_week and driving_time_this_week further down share the text "Rijtijd
        // deze week" under two keys.
        final Pair TIME_DRIVEN_THIS_WEEK= pair("time_driven_this_week", "Rijtijd deze week");
        final Pair TIME_DRIVEN_PREVIOUS_WEEK= pair("time_driven_previous_week", "Rijtijd vorige week");
        // The text names the daily rest while the key says only next_rest; a lookup uses the key
        // as written.
        final Pair TIME_LEFT_UNTIL_NEXT_REST = pair("time_left_until_next_rest", "Tijd resterend tot volgende dagelijkse rust");
        final Pair DAILY_REST_SHOULD_START_BEFORE= pair("daily_rest_should_start_before", "Dagelijkse rust moet gestart worden voor");
        final Pair UPLOAD_PHOTO_FROM = pair("upload_photo_from", "Foto uploaden van");
        // license gives "Licentie" and licenses further down gives "Licenties"; singular and
        // plural sit under separate keys.
        final Pair LICENSE= pair("license", "Licentie");
        // The key "octa" maps to a different word in the value. Look it up by "octa" as written.
        final Pair OCTA= pair("octa", "MOT");
        final Pair FUEL_TOTAL_CAN = pair("fuel_total_can", "Totaal brandstof (CAN)");
        final Pair SEND_WITH= pair("send_with", "Verzonden met");
        // send_with, phone_model and android_version are labels that contain no value, so the
        // model name and version shown with them come from the caller.
        final Pair PHONE_MODEL= pair("phone_model", "Toestel model");
        final Pair ANDROID_VERSION= pair("android_version", "Android versie");
        final Pair TOTAL_DRIVEN= pair("total_driven", "Totaal gereden");
        // unknown_field_type gives "Ongeldig veld", and invalid_field_value further down gives
        // "Ongeldige ingave"; the two keys are independent.
        final Pair UNKNOWN_FIELD_TYPE= pair("unknown_field_type", "Ongeldig veld");
        final Pair ADDRESS= pair("address", "Adres");
        // The variable is TOTAL_END but the key is "total_final"; lookups must use "total_final".
        final Pair TOTAL_END= pair("total_final", "Total einde");
        final Pair TOTAL_BEGINNING= pair("total_beginning", "Totaal begin");
        final Pair SHARE_VIA = pair("share_via", "Deel via");
        // The variable is LAST_RECEIVED_DATA but the key is "last_date_received", with the words
        // in a different order.
        final Pair LAST_RECEIVED_DATA= pair("last_date_received", "Laatst ontvangen data");
        // The variable is BOOKING but the key is "booking_time".
        final Pair BOOKING = pair("booking_time", "Boekingstijd");
        final Pair DISTANCE_WITH_RETURN= pair("distance_with_return", "Afstand met terugkeer");
        // historical and currently are adjacent labels with no placeholder; route_history further
        // down is a separate key with a different text.
        final Pair HISTORICAL= pair("historical", "Historiek");
        final Pair CURRENTLY= pair("currently", "Momenteel");
        // file_download_rationale and error_download_no_permission further down both concern
        // storage permission but hold different sentences; neither serves in place of the other.
        final Pair FILE_DOWNLOAD_RATIONALE = pair("file_download_rationale", "Opslagrechten zijn vereist om het bestand te downloaden");
        // The variable says IN_PROGRESS while the key says "relay_block_in_process"; lookups use
        // the key as written here.
        final Pair RELAY_BLOCK_IN_PROGRESS = pair("relay_block_in_process", "Startonderbreker inschakelen is bezig, de status zal veranderen wanneer dit uitgevoerd is.");

        // The territory_add_ keys hold step texts for drawing a location. They are looked up one
        // at a time; the table has no order of steps, and declaring select_dots before pick_spot
        // defines none.
        final Pair TERRITORY_ADD_TYPE_TITLE= pair("territory_add_type_title", "Kies een optie hoe u een locatie wil aanmaken");
        final Pair SETTINGS_NOTIFICATION_SUBTITLE = pair("settings_notification_subtitle", "Instellingen pop-up meldingen aanpassen");
        // The onboarding keys spell their number as a word, such as one, two and four, not as a
        // digit, so "onboarding_subtitle_1" matches nothing.
        final Pair ONBOARDING_SUBTITLE_ONE = pair("onboarding_subtitle_one", "Real-time GPS tracking met live data");
        final Pair NOTIFICATIONS_ACTIVE_GROUPS= pair("notifications_active_groups", "Actieve pop-up meldingsgroepen");
        final Pair TERRITORY_ADD_SELECT_DOTS= pair("territory_add_select_dots", "Houd witte cirkels van de lijnen ingedrukt om deze te verslepen en zo de vorm van de polygoon aan te passen");
        final Pair TERRITORY_ADD_PICK_SPOT= pair("territory_add_pick_spot", "Kies een plek voor de initiële territorium vorm door op de locatie te drukken");
        final Pair TERRITORY_ADD_PICK_LOCATION = pair("territory_add_pick_location", "Zoom in en kies de locatie");
        final Pair TERRITORY_ADD_SELECT= pair("territory_add_select", "Plaats en pas de vorm van de polygoon aan");
        final Pair TERRITORY_ADD_DRAW= pair("territory_add_draw", "Maak een locatie door lijnen te tekenen op de kaart");
        final Pair REPORT_HINT= pair("report_hint", "Deel uw ervaring. Wat ging goed en wat zouden we beter kunnen doen?");
        final Pair REPORT_MESSAGE= pair("report_message", "Geef ons meer info over het probleem");
        final Pair ONBOARDING_SUBTITLE_TWO = pair("onboarding_subtitle_two", "Bekijk brandstof verbruiksgrafieken en tankbeurten. Bespaar geld");
        // notification_title_1 ends in a digit, unlike the onboarding keys, which spell numbers
        // out; each key has to be written in its own style.
        final Pair NOTIFICATION_TITLE_1 = pair("notification_title_1", "Selecteer pop-up meldingen die u wenst te ontvangen");
        final Pair SETTINGS_GROUPS_HINT = pair("settings_groups_hint", "Selecteer de groep die u wilt weergeven op de kaart");
        final Pair MENU_FUEL_SUBTITLE= pair("menu_fuel_subtitle", "Zie brandstof bijvullen en aftappen");
        final Pair MENU_NOTIFICATIONS_SUBTITLE= pair("menu_notifications_subtitle", "Snelheidslimieten, locaties en technische waarschuwingen");
        final Pair REPORTS_ROUTES_SUBTITLE = pair("reports_routes_subtitle", "Zie gereden afstand, tijd en routes");
        final Pair ONBOARDING_SUBTITLE_FOUR =pair("onboarding_subtitle_four", "Service herinneringen, Reparatiekosten en Documentbeheer");
        // The key names logout, but the text is a short general question that does not mention
        // logging out.
        final Pair ALERT_LOGOUT_MESSAGE = pair("alert_logout_message", "Bent u zeker?");
        final Pair MESSAGING_WORKSPACE_CREATE_HINT = pair("messaging_workspace_create_hint", "Om uw eerste afdeling aan te maken, logt u in op de online versie");
        final Pair MESSAGING_MESSAGE_CREATE_HINT = pair("messaging_message_create_hint", "Maak hier uw eerste bericht");
        // The key says map_error, while the text says the booking period is too short. The minimum
        // length is not held in this table.
        final Pair RESERVATION_CREATE_MAP_ERROR= pair("reservation_create_map_error", "De boekingsperiode is te kort");
        final Pair RESERVATION_CREATE_VEHICLE_NONE_AVAILABLE= pair("reservation_create_vehicle_none_available", "Geen voertuigen beschikbaar voor deze periode");
        final Pair RESET_CHECK_EMAIL = pair("reset_check_email", "Controleer uw e-mail en klik op de reset-link");
        final Pair RESET_SUCCESS = pair("reset_success", "Wachtwoord resetten is gelukt");
        final Pair RESET_INFO = pair("reset_info", "Voer je e-mailadres in en we sturen je de reset-link");
        final Pair MAINTENANCE_ADD_ERROR_VALIDATION = pair("maintenance_add_error_validation", "Vul alstublieft de verplichte velden in");
        final Pair BEHAVIOR_EMPTY_PERIOD_SUBTITLE= pair("behavior_empty_period_subtitle", "Als u de ranglijst van chauffeurs wilt bekijken, voegt u een stuurprogramma toe aan het voertuig.");
        final Pair DETAIL_ROUTES_NO_INFO = pair("detail_routes_no_info", "Geen ritten voor deze dag");
        final Pair MAINTENANCE_ADD_MARK_DONE_TITLE = pair("maintenance_add_mark_done_title", "Wilt u herinnering als voltooid markeren?");
        // mark_done_and_renew starts with "Ja," and adds a new reminder in the same answer; the
        // plain yes answer is the separate yes key further down.
        final Pair MAINTENANCE_ADD_MARK_DONE_AND_RENEW = pair("maintenance_add_mark_done_and_renew", "Ja, en voeg een nieuwe herinnering toe");
        final Pair MAINTENANCE_ADD_MARK_UNDONE_TITLE= pair("maintenance_add_mark_undone_title", "Wilt u het item als ongedaan gemaakt markeren?");
        final Pair DELETE_FILE_CONFIRMATION= pair("delete_file_confirmation", "Dit bestand verwijderen?");
        final Pair DELETE_CONFIRMATION= pair("delete_confirmation", "Wilt u het item echt verwijderen?");
        // The leading "<" is part of the text, so "<1 min" is shown for durations under one
        // minute. No placeholder is involved.
        final Pair UNIT_LESS_THAN_MINUTE = pair("unit_less_than_minute", "<1 min");
        // unit_distance_feet holds the Dutch word "voet", while the nearby units hold symbols such
        // as "m", "mi" and "km". A caller joining a number to it gets the whole word as is.
        final Pair UNIT_DISTANCE_FEET= pair("unit_distance_feet", "voet");
        final Pair UNIT_DISTANCE_METER= pair("unit_distance_meter", "m");
        // The same values as the very_short_ set above, under a different prefix. Editing one set
        // leaves the other unchanged.
        final Pair SHORT_SUNDAY = pair("short_sunday", "Zo");
        final Pair SHORT_SATURDAY= pair("short_saturday", "Za");
        final Pair SHORT_FRIDAY= pair("short_friday", "Vr");
        final Pair SHORT_THURSDAY= pair("short_thursday", "Do");
        final Pair SHORT_WEDNESDAY= pair("short_wednesday", "Wo");
        final Pair SHORT_TUESDAY= pair("short_tuesday", "Di");
        final Pair SHORT_MONDAY= pair("short_monday", "Ma");
        // The unit texts carry no number and no leading space. With 12.5 and unit_volume_liter, a
        // caller gets "l" and has to join the two itself, for example as "12.5 l".
        final Pair UNIT_VOLUME_GALLON= pair("unit_volume_gallon", "gal");
        final Pair UNIT_VOLUME_LITER= pair("unit_volume_liter", "l");
        // The speed units end in "/u", the Dutch hour abbreviation that short_hours further down
        // also holds as "u", giving "mi/u" here and "km/u" below.
        final Pair UNIT_SPEED_MILE= pair("unit_speed_mile", "mi/u");
        // The key is "unit_speed_kilometer" while the variable ends in KILO_METER; use the key as
        // written.
        final Pair UNIT_SPEED_KILO_METER= pair("unit_speed_kilometer", "km/u");
        final Pair UNIT_DISTANCE_MILE = pair("unit_distance_mile", "mi");
        final Pair UNIT_DISTANCE_KILOMETER= pair("unit_distance_kilometer", "km");
        // The short time units d, min, u and s are bare unit suffixes. The number is not part of
        // these texts, so any number shown with them is added outside this table.
        final Pair SHORT_DAYS= pair("short_days", "d");
        final Pair SHORT_MINUTES= pair("short_minutes", "min");
        final Pair SHORT_HOURS= pair("short_hours", "u");
        final Pair SHORT_SECONDS= pair("short_seconds", "s");
        // mpg, l/100km, l/100mi and km/gal are stored here as text only. No consumption figure is
        // converted between these units in this class.
        final Pair UNIT_CONSUMPTION_MPG= pair("unit_consumption_mpg", "mpg");
        final Pair UNIT_CO2_EMISSION_G_KM= pair("unit_co2_emission_g_km", "g/km");
        // The key "unit_consumption_l_100km" has no underscore between 100 and km, unlike the
        // variable name.
        final Pair UNIT_CONSUMPTION_L_100_KM = pair("unit_consumption_l_100km", "l/100km");
        // The key "unit_consumption_l_100m" ends in "m", while its value reads "l/100mi".
        final Pair UNIT_CONSUMPTION_L_100_M = pair("unit_consumption_l_100m", "l/100mi");
        final Pair UNIT_CONSUMPTION_KM_PG= pair("unit_consumption_kmpg", "km/gal");
        final Pair UNIT_KG = pair("unit_kg", "kg");
        // to/from, time_to/time_from and date_to/date_from are three pairs of separate keys. The
        // time_ and date_ texts begin with "Tijd" and "Datum" and are not built from "Naar" and
        // "Van".
        final Pair TO= pair("to", "Naar");
        final Pair FROM= pair("from", "Van");
        final Pair TIME_TO = pair("time_to", "Tijd tot");
        final Pair TIME_FROM= pair("time_from", "Tijd vanaf");
        final Pair DATE_TO = pair("date_to", "Datum tot");
        final Pair DATE_FROM= pair("date_from", "Datum vanaf");
        final Pair YES = pair("yes", "Ja");
        // yesterday returns only "Gisteren". parameter_yesterday_at above is a separate English
        // text with a %time% token, and the two entries do not combine.
        final Pair YESTERDAY = pair("yesterday", "Gisteren");
        final Pair TODAY= pair("today", "Vandaag");
        // error_login_password and error_login_email ask the user to enter the field.
        // invalid_password, invalid_email and error_incorrect_email are other keys with their own
        // texts.
        final Pair ERROR_LOGIN_PASSWORD = pair("error_login_password", "Gelieve uw wachtwoord in te voeren");
        final Pair ERROR_LOGIN_EMAIL = pair("error_login_email", "Gelieve uw e-mailadres in te voeren");
        final Pair ERROR_RELAY_ENTER_PASSWORD= pair("error_relay_enter_password", "Voer een wachtwoord in om de startonderbreker te activeren");
        // The one-month range is fixed wording, and this class checks no dates.
        // parameter_max_30_days and parameter_max_days above state limits too, under separate keys
        // with their own number or token.
        final Pair ERROR_DATE_RANGE_ONE_MONTH = pair("error_date_range_one_month", "Het maximale bereik is 1 maand!");
        final Pair ERROR_NO_NETWORK= pair("error_no_network", "Geen internetverbinding");
        // "Ongeldig wachtwoord" is also the text of invalid_password further down, while
        // error_relay_wrong_password reads "Incorrect wachtwoord": three keys, two texts.
        final Pair ERROR_RELAY_BLOCK_INVALID_PASSWORD = pair("error_relay_block_invalid_password", "Ongeldig wachtwoord");
        final Pair ERROR_MESSAGES_SEND_ERROR= pair("error_messages_send_error", "Kan bericht niet verzenden, controleer u verbinding en probeer opnieuw");
        final Pair ERROR_RESET_INVALID_EMAIL = pair("error_reset_invalid_email", "Gelieve uw e-mail te controleren en probeer opnieuw");
        // The key is spelled "error_logout_necesarry"; a lookup has to use that exact spelling.
        final Pair ERROR_LOGOUT_NECESSARY = pair("error_logout_necesarry", "Gebruikerssessie is beëindigd, log opnieuw in");
        // The apostrophe in "couldn’t" is the typographic right single quote, not the ASCII one.
        // The source has to be compiled with the encoding it was saved in, or this character and
        // letters such as the ë in "beëindigd" above become other characters in the built string.
        final Pair UNEXPECTED_SIGN_IN_ERROR = pair("unexpected_sign_in_error", "Sorry, we couldn’t determine if you are already signed in. Please sign in again");
        final Pair ERROR_NO_EMAIL_CLIENT= pair("error_no_email_client", "Fout. Gelieve te controleren of e-mail account actief is op toestel");
        final Pair ERROR_EXTENSION_NOT_SUPPORTED= pair("error_extension_not_supported", "Bestandstype wordt niet ondersteund");
        final Pair ERROR_FILE_ON_CLOUD= pair("error_file_on_cloud", "Gelieve het bestand eerst op te slaan voor u deze toevoegt");
        final Pair ERROR_BEHAVIOR_EMPTY_SEARCH_SUBTITLE = pair("error_behavior_empty_search_subtitle", "Sorry, er is geen informatie om te tonen");
        // error_file_open and error_file_no_app_to_open further down both concern opening files,
        // but they are separate keys with separate texts.
        final Pair ERROR_FILE_OPEN= pair("error_file_open", "Kan dit bestandstype niet openen");
        final Pair ERROR_TOO_MUCH_FILES= pair("error_too_much_files", "Gelieve eerst de bestaande bestanden te versturen voor u er nog extra toevoegt");
        final Pair ERROR_FILE_ADD_NO_PERMISSION= pair("error_file_add_no_permission", "Kan geen bestand toevoegen (Geen toestemming)");
        final Pair ERROR_IMAGE_ADD_NO_PERMISSION = pair("error_image_add_no_permission", "Kan geen afbeelding toevoegen (Geen toestemming)");
        final Pair ERROR_RELAY_WRONG_PASSWORD= pair("error_relay_wrong_password", "Incorrect wachtwoord");
        final Pair ERROR_NO_SMS_CLIENT= pair("error_no_sms_client", "Fout. Gelieve te controleren of SMS klant is geïnstalleerd");
        final Pair ERROR_VIBRATE_NO_PERMISSION= pair("error_vibrate_no_permission", "Kan geen trilling instellingen openen (geen toestemming)");
        final Pair ERROR_NO_API_ACCESS= pair("error_no_api_access", "Geen toegang. Gelieve de support te contacteren.");
        // The 2048x2048 in this message is plain text. Changing it does not change any resolution
        // check in this class, and a check elsewhere does not update this text.
        final Pair ERROR_IMAGE_RESOLUTION= pair("error_image_resolution", "Beeldresolutie is te groot, kies afbeelding met maximale resolutie van 2048x2048");
        final Pair ERROR_IMAGE_UPLOAD= pair("error_image_upload", "Kon het foto niet uploaden");
        final Pair ERROR_CAMERA_NO_PERMISSION= pair("error_camera_no_permission", "Kan camera niet openen, geen toestemming");
        final Pair ERROR_DOWNLOAD_NO_PERMISSION = pair("error_download_no_permission", "Kan bestand niet downloaden, geen toestemming");
        final Pair ERROR_INVALID_FILE= pair("error_invalid_file", "Bestand kan niet worden toegevoegd");
        final Pair ERROR_NO_MAPS= pair("error_no_maps", "Kan de locatie niet openen, controleer of u er kaarten zijn geïnstalleerd");
        final Pair ERROR_UNKNOWN= pair("error_unknown", "Ongekende fout, probeer later nogmaals");
        final Pair ERROR_CONTACTS_LISTING= pair("error_contacts_listing", "Kan contacten niet ophalen");
        // "at least one" is wording only; nothing in this class counts selected contacts.
        final Pair ERROR_NO_CONTACT_SELECTED= pair("error_no_contact_selected", "Selecteer minstens één contact");
        final Pair ERROR_HTTP= pair("error_http", "Fout met synchroniseren gegevens, probeer het later nogmaals");
        final Pair ERROR_LOGIN= pair("error_login", "Controleer uw logingegevens");
        final Pair ERROR_NETWORK= pair("error_network", "Traag of geen internet connectie, gelieven uw instellingen te controleren");
        final Pair ERROR_ACCESS= pair("error_access", "U hebt geen toegang tot dit gedeelte.");
        final Pair ERROR_SERVER= pair("error_server", "Serverfout. Probeer het opnieuw.");
        final Pair ERROR_FILE_NO_APP_TO_OPEN= pair("error_file_no_app_to_open", "Kan geen app vinden om bijlage te openen");
        // The key says empty, while the text says the message is too short; no minimum length is
        // set in this class.
        final Pair ERROR_MESSAGE_EMPTY= pair("error_message_empty", "Bericht is te kort");
        final Pair ERROR_MESSAGE_NOT_DELIVERED = pair("error_message_not_delivered", "Niet geleverd");
        final Pair ERROR_MESSAGE_SEND= pair("error_message_send", "Verzenden van bericht mislukt");
        // error_messages_get and error_conversation_get two lines down share the text "Kan
        // berichten niet ontvangen"; editing one leaves the other as it is.
        final Pair ERROR_MESSAGES_GET= pair("error_messages_get", "Kan berichten niet ontvangen");
        final Pair ERROR_CONVERSATION_CREATE= pair("error_conversation_create", "Kan gesprek niet maken");
        final Pair ERROR_CONVERSATION_GET= pair("error_conversation_get", "Kan berichten niet ontvangen");
        final Pair ERROR_FUEL_DATA= pair("error_fuel_data", "Tijdens het laden van gegevens is een fout opgetreden. Probeer alstublieft een kortere periode te kiezen.");
        final Pair ERROR_DETAIL_DRIVING= pair("error_detail_driving", "Er zijn geen gegevens ontvangen om de rijtijden correct te berekenen");
        final Pair LOGIN_FORGOT_PASSWORD= pair("login_forgot_password", "Wachtwoord vergeten?");
        final Pair UNAUTHORIZED_DRIVER= pair("unauthorized_driver", "Onbevoegde bestuurder");
        final Pair UNKNOWN_GROUP = pair("unknown_group", "Ongekende groep");
        final Pair MESSAGE_DELETED = pair("message_deleted", "Dit bericht is verwijderd");
        final Pair SELECTED= pair("selected", "Geselecteerd");
        final Pair DELETED= pair("deleted", "Verwijderd");
        // user_deleted ("Gebruiker verwijderd") and deleted_user above ("Verwijderde gebruiker")
        // swap the word order in both key and text, and each key returns only its own phrasing.
        final Pair USER_DELETED= pair("user_deleted", "Gebruiker verwijderd");
        final Pair WORKING = pair("working", "Werken");
        final Pair RESTING= pair("resting", "Rusten");
        // working, resting and available are single status words; now_resting and now_driving
        // further down add "Nu" under keys of their own.
        final Pair AVAILABLE= pair("available", "Beschikbaar");
        final Pair CURRENT_STATUS= pair("current_status", "Huidige status");
        final Pair INCORRECT_TIME= pair("incorrect_time", "Foute tijd");
        final Pair INACTIVE= pair("inactive", "Niet actief");
        final Pair EXPIRED= pair("expired", "Vervallen");
        final Pair OPEN= pair("open", "Open");
        final Pair DUE_SOON= pair("due_soon", "Gaat vervallen");
        // overdue and expired both map to "Vervallen", so the two states read the same on screen
        // although their keys differ.
        final Pair OVERDUE= pair("overdue", "Vervallen");

        final Pair COMPLETED= pair("completed", "Voltooid");
        // unlocked and blocked are status words, while unlock ("Deblokkeren") and lock
        // ("Blokkeer") further down are separate keys with their own forms.
        final Pair UNLOCKED= pair("unlocked", "Niet geblokkeerd");
        final Pair BLOCKED= pair("blocked", "Geblokkeerd");
        final Pair ACTIVATED= pair("activated", "Geactiveerd");
        // deactivated and inactive both map to "Niet actief"; a change to one leaves the other as
        // is.
        final Pair DEACTIVATED= pair("deactivated", "Niet actief");
        final Pair DISCONNECTED= pair("disconnected", "Niet geconnecteerd");
        final Pair NO_GPS= pair("no_gps", "Geen GPS");
        final Pair STOPPED= pair("stopped", "Gestopt");
        final Pair IGNITION= pair("ignition", "Stationair");
        final Pair STATIONARY= pair("stationary", "Stationary");
        // service returns "Service", while services further down returns "Onderhoud", so the
        // singular and plural keys differ in wording, not just by a final s.
        final Pair SERVICE= pair("service", "Service");
        final Pair CHARGING= pair("charging", "Charging");
        // idling and ignition both map to "Stationair", while stationary maps to the English
        // "Stationary". The three keys are independent.
        final Pair IDLING= pair("idling", "Stationair");
        final Pair STANDING= pair("standing", "Stilstand");
        final Pair DRIVING = pair("driving", "Rijden");
        // all returns "Alle" with no noun. all_objects above and all_messages and all_vehicles
        // further down are fixed phrases, so they need no joining with this entry.
        final Pair ALL= pair("all", "Alle");
        final Pair PREVIOUS_ADDRESSES= pair("previous_addresses", "Vorige adressen");
        final Pair CHOOSE_AN_ADDRESS= pair("choose_an_address", "Kies een adres");
        // try_searching_different_keyword is English, while try_something_different above gives a
        // Dutch text; both hold a retry hint under separate keys.
        final Pair TRY_SEARCHING_DIFFERENT_KEYWORD= pair("try_searching_different_keyword", "Try searching different keyword");
        final Pair SEARCH_RESULTS= pair("search_results", "Zoekresultaten");
        // The key is spelled "search_licsenses"; a lookup has to use that exact spelling.
        final Pair SEARCH_LICSENSES = pair("search_licsenses", "Zoek licenties");
        final Pair SEARCH_REPAIR_COSTS= pair("search_repair_costs", "Zoek herstellingskosten");
        final Pair SEARCH_SERVICES = pair("search_services", "Zoek services");
        final Pair SEARCH_VEHICLE = pair("search_vehicle", "Voertuig zoeken");
        final Pair SEARCH_CONTACTS = pair("search_contacts", "Zoek contacten");
        final Pair SEARCH_MESSAGES= pair("search_messages", "Zoek berichten");
        final Pair SEARCH= pair("search", "Zoeken");
        final Pair SEARCH_CARS = pair("search_cars", "Zoek auto's");
        final Pair SEARCH_DRIVERS = pair("search_drivers", "Zoek chauffeurs");
        final Pair NOTHING_FOUND= pair("nothing_found", "Niets gevonden");
        // driver_not_found, like behavior_empty_period_subtitle, uses the text as stored, and its
        // wording differs from the other driver labels.
        final Pair DRIVER_NOT_FOUND =pair("driver_not_found", "Stuurprogramma niet gevonden");
        // no_data_for_selected_period, no_results and no_data here, nothing_found above and
        // no_entries further down are five empty-state keys with different wording. Each is a
        // distinct lookup.
        final Pair NO_DATA_FOR_SELECTED_PERIOD = pair("no_data_for_selected_period", "Geen gegevens voor geselecteerde periode");
        final Pair NO_RESULTS= pair("no_results", "Geen resultaat");
        final Pair NO_DATA= pair("no_data", "Geen gegevens");
        final Pair WEEKLY_STATUS= pair("weekly_status", "Wekelijkse status");
        final Pair DAILY_REST= pair("daily_rest", "Dagelijkse rust");
        // The "m_" prefix is part of the key: lookups use "m_9h_resting_periods_used", not
        // "9h_resting_periods_used".
        final Pair M9H_RESTING_PERIODS_USED = pair("m_9h_resting_periods_used", "9u rusttijd gebruikt");
        // Like its neighbour above, this key needs the "m_" prefix. The "10u" in the text is fixed
        // wording, not a placeholder.
        final Pair M10H_DRIVING_PERIODS_USED = pair("m_10h_driving_periods_used", "10u rijtijd gebruikt");
        // until_rest is lower case ("tot rust") and holds no duration, so any time shown with it
        // has to be joined on by the caller with its own spacing.
        final Pair UNTIL_REST= pair("until_rest", "tot rust");
        final Pair NOW_RESTING= pair("now_resting", "Nu rusten");
        final Pair NOW_DRIVING= pair("now_driving", "Nu rijden");
        final Pair CARD_NOT_INSERTED= pair("card_not_inserted", "Kaart niet aanwezig");
        final Pair CARD_INSERTED= pair("card_inserted", "Kaart aanwezig");
        final Pair NO_DRIVER = pair("no_driver", "Geen bestuurder");
        final Pair DRIVING_TIMES= pair("driving_times", "Rijtijden");
        final Pair SPECIFICATION= pair("specification", "Specificaties");
        final Pair NO_ENTRIES= pair("no_entries", "Er is geen data");
        final Pair GALLERY= pair("gallery", "Galerij");
        final Pair CAMERA= pair("camera", "Camera");
        final Pair DOCUMENTS= pair("documents", "Documenten");
        final Pair REPAIRS= pair("repairs", "Herstellingen");
        final Pair UPLOAD_PHOTO= pair("upload_photo", "Foto uploaden");
        final Pair LICENSES= pair("licenses", "Licenties");
        final Pair REPAIR_COSTS= pair("repair_costs", "Herstellingskosten");
        final Pair FLEET= pair("fleet", "Vloot");
        final Pair FLEET_MANAGEMENT= pair("fleet_management", "Vloot Beheer");
        final Pair MESSAGES_FROM_DRIVERS= pair("messages_from_drivers", "Berichten van bestuurders");
        final Pair ALERT= pair("alert", "Melding");
        final Pair RELAY= pair("relay", "Relais");
        // notification and alert both map to "Melding", and notifications and alerts further down
        // both map to "Meldingen": four keys, two texts.
        final Pair NOTIFICATION = pair("notification", "Melding");
        final Pair ENTER_MESSAGE = pair("enter_message", "Gelieve uw bericht in te voeren");
        final Pair SEND_FEEDBACK= pair("send_feedback", "Feedback verzenden");
        // The keys with "territory" in them are separate entries from "territories" and
        // "location"; a change to one label does not carry over to the rest.
        final Pair MANAGE_SAVED_TERRITORIES= pair("manage_saved_territories", "Bewerk opgeslagen locaties");
        final Pair EDIT_TERRITORY= pair("edit_territory", "Bewerk locatie");
        final Pair POPUP_NOTIFICATION_TYPE= pair("popup_notification_type", "Pop-up meldingstype");
        final Pair CHAT= pair("chat", "Chatten");
        final Pair SMS = pair("sms", "SMS");
        final Pair MESSAGE_USING = pair("message_using", "Bericht type…");
        final Pair ADDITIONAL = pair("additional", "Extra");
        final Pair TERRAIN= pair("terrain", "Terrein");
        final Pair SATELLITE= pair("satellite", "Satelliet");
        final Pair HYBRID = pair("hybrid", "Hybride");
        // normal maps to "Kaart", as do live_map above and map further down, while terrain,
        // satellite and hybrid beside it each keep their own word.
        final Pair NORMAL = pair("normal", "Kaart");
        final Pair CHOOSE_MAP_TYPE= pair("choose_map_type", "Kies kaarttype");
        final Pair OFF = pair("off", "Uit");
        final Pair ON= pair("on", "Aan");
        final Pair TRAFFIC_LAYER= pair("traffic_layer", "Verkeer layers");
        final Pair MAP_TYPE = pair("map_type", "Kaartsoort");
        final Pair SELECT_ALL= pair("select_all", "Selecteer alles");
        final Pair CALENDAR_DATA= pair("calendar_data", "Kalender");
        final Pair FEEDBACK_HAS_BEEN_SUBMITTED = pair("feedback_has_been_submitted", "Feedback is verstuurd");
        final Pair TERRITORY_HAS_BEEN_DELETED= pair("territory_has_been_deleted", "Locatie is verwijderd");
        final Pair TERRITORY_HAS_BEEN_SAVED= pair("territory_has_been_saved", "Locatie is opgeslagen");
        final Pair ENTER_TERRITORY_NAME= pair("enter_territory_name", "Geen naam locatie in");
        final Pair SELECT_TERRITORY_GROUP= pair("select_territory_group", "Selecteer locatiegroep");
        final Pair GROUP= pair("group", "Groep");
        final Pair TERRITORY_NAME = pair("territory_name", "Naam locatie");
        final Pair SAVE_TERRITORY= pair("save_territory", "Locatie opslaan");
        // clear and delete further down both hold "Verwijder", while clear_selection further down
        // holds "Deselecteer". A caller wanting the deselect wording needs clear_selection, not
        // clear.
        final Pair CLEAR = pair("clear", "Verwijder");
        final Pair START_DRAWING = pair("start_drawing", "Start met tekenen");
        final Pair NEW_TERRITORY = pair("new_territory", "Nieuwe locatie");
        // finish returns "Klaar" and done further down returns "Gedaan"; the two keys are
        // independent.
        final Pair FINISH= pair("finish", "Klaar");
        final Pair NEXT = pair("next", "Volgende");
        final Pair BACK= pair("back", "Terug");
        final Pair EASILY_OVERSEE_ROUTES_DRIVEN= pair("easily_oversee_routes_driven", "Duidelijk overzicht van gereden routes");
        final Pair ROUTE_HISTORY= pair("route_history", "Route historiek");
        final Pair FUEL_CONTROL= pair("fuel_control", "Brandstofcontrole");
        // cool_story through none are short titles under their own keys, and cool_story and casual
        // keep English text.
        final Pair COOL_STORY= pair("cool_story", "Cool story");
        final Pair HERE_AND_THERE= pair("here_and_there", "Hier en daar");
        final Pair CANT_STOP_VIBRATING = pair("cant_stop_vibrating", "Kan niet stoppen met trillen");
        final Pair CASUAL= pair("casual", "Casual");
        final Pair NONE = pair("none", "Geen");
        final Pair CHOOSE_VIBRATION_PATTERN= pair("choose_vibration_pattern", "Kies een trillingspatroon");
        final Pair SELECT_TONE= pair("select_tone", "Toon selecteren");
        // The "m_" prefix is part of the key, which is "m_default" and not "default".
        final Pair M_DEFAULT= pair("m_default", "Standaard");
        final Pair VIBRATE= pair("vibrate", "Trillen");
        final Pair NOTIFICATION_TONE= pair("notification_tone", "Meldingstoon");
        final Pair UNDER_CONSTRUCTION= pair("under_construction", "In opbouw");
        final Pair TERRITORIES = pair("territories", "Locaties");
        // The key is "m_private", prefix included.
        final Pair M_PRIVATE= pair("m_private", "Privé");
        final Pair NO_ALERTS_TO_SHOW= pair("no_alerts_to_show", "Geen meldingen op te tonen");
        // no_alerts_to_show ("op te tonen") and no_notifications_to_show ("om te tonen") differ by
        // one word in their texts as well as in their keys, and each is shown exactly as stored.
        final Pair NO_NOTIFICATIONS_TO_SHOW= pair("no_notifications_to_show", "Geen meldingen om te tonen");
        final Pair NO_FUEL_DATA_FOUND = pair("no_fuel_data_found", "Geen data brandstof gevonden");
        final Pair NO_MESSAGES_FOUND = pair("no_messages_found", "Geen berichten gevonden");
        final Pair NO_TEMPERATURE_DATA_FOUND = pair("no_temperature_data_found", "Geen data temperaturen gevonden");
        final Pair RESET_PASSWORD = pair("reset_password", "Wachtwoord resetten");
        final Pair CARRIER_TEMPERATURE = pair("carrier_temperature", "Carrier Temperatuur");
        final Pair APP_FEEDBACK = pair("app_feedback", "App feedback");
        final Pair UNGROUPED = pair("ungrouped", "Niet gegroepeerd");
        final Pair EDIT_ALERT= pair("edit_alert", "Melding bewerken");
        final Pair GROUPING= pair("grouping", "Groepering");
        final Pair ICON_GROUPING= pair("icon_grouping", "Groepering iconen");
        final Pair SHOW_TERRITORIES= pair("show_territories", "Toon locaties");
        final Pair CHOOSE_TYPE = pair("choose_type", "Kies type");
        final Pair SIGN_OUT_OF_APP= pair("sign_out_of_app", "Uitloggen");
        final Pair SUBMIT_COMMENT_OF_PROBLEM= pair("submit_comment_of_problem", "Verstuur opmerking of probleem");
        final Pair APP_VERSION = pair("app_version", "App versie");
        final Pair LOGOUT= pair("logout", "Uitloggen");
        final Pair REPORT_PROBLEM= pair("report_problem", "Probleem melden");
        final Pair ABOUT = pair("about", "Over");
        final Pair LANGUAGE= pair("language", "Taal");
        final Pair VEHICLE_GROUPS = pair("vehicle_groups", "Voertuiggroepen");
        final Pair INVALID_FIELD_VALUE= pair("invalid_field_value", "Ongeldige ingave");
        final Pair NOTIFICATION_CREATED= pair("notification_created", "Melding aangemaakt");
        final Pair ADD_THEM_HERE= pair("add_them_here", "Hier aanmaken");
        // setup_alerts gives the singular "Melding aanmaken". add_alert above, add_notifications,
        // new_alert and add_new_alert are four more keys with related texts, and add_alert and
        // add_notifications share "Melding toevoegen".
        final Pair SETUP_ALERTS= pair("setup_alerts", "Melding aanmaken");
        final Pair CHOOSE_HOURS= pair("choose_hours", "Kies uur");
        final Pair DAYS= pair("days", "Dagen");
        final Pair SELECT_GROUPS= pair("select_groups", "Selecteer groepen");
        final Pair SELECT_VEHICLE_GROUPS = pair("select_vehicle_groups", "Selecteer voertuiggroepen");
        final Pair ENTER_PASSWORD = pair("enter_password", "Wachtwoord invoeren");
        final Pair NEW_ALERT = pair("new_alert", "Nieuwe melding");
        final Pair CLEAR_SELECTION = pair("clear_selection", "Deselecteer");
        final Pair ADD_NOTIFICATIONS= pair("add_notifications", "Melding toevoegen");
        final Pair SELECT_VEHICLES = pair("select_vehicles", "Selecteer voertuigen");
        final Pair TACHOGRAPH= pair("tachograph", "Tachograaf");
        final Pair SERVICES= pair("services", "Onderhoud");
        final Pair ACTIVE_NOTIFICATIONS = pair("active_notifications", "Actieve meldingen");
        // freezer maps to "Koeling" and technical to "Technisch"; technical_alerts above is a
        // separate, longer label.
        final Pair FREEZER= pair("freezer", "Koeling");
        final Pair TECHNICAL= pair("technical", "Technisch");
        final Pair OTHER_NOTIFICATIONS = pair("other_notifications", "Andere meldingen");
        final Pair OBJECT = pair("object", "Object");
        final Pair SETTINGS = pair("settings", "Instellingen");
        final Pair NOTIFICATIONS = pair("notifications", "Meldingen");
        final Pair ALL_MESSAGES = pair("all_messages", "Alle berichten");
        final Pair UNREAD = pair("unread", "Ongelezen");
        // send_current_location and share_location further down are different keys, with "Stuur
        // huidige locatie" and "Deel locatie" as their texts.
        final Pair SEND_CURRENT_LOCATION= pair("send_current_location", "Stuur huidige locatie");
        final Pair TYPE_MESSAGE = pair("type_message", "Bericht typen");
        final Pair REPLY_TO = pair("reply_to", "Antwoord aan");
        final Pair VIEW_FULL = pair("view_full", "Bekijk volledig");
        final Pair VIEW_SEPARATE= pair("view_separate", "Apart bekijken");
        final Pair MANAGE_ALL_APP_SETTINGS = pair("manage_all_app_settings", "Beheer app instellingen");
        final Pair VIEW_AND_MANAGE_BOOKINGS= pair("view_and_manage_bookings", "Boekingen bekijken en beheren");
        final Pair EXCESSIVE_IDLING_CONSUMPTION= pair("excessive_idling_consumption", "Overmatig stationair verbruik");
        final Pair CHOOSE_VEHICLES = pair("choose_vehicles", "Kies voertuigen");
        final Pair FUEL_STATISTICS= pair("fuel_statistics", "Brandstof statistieken");
        final Pair FUEL_GRAPH = pair("fuel_graph", "Brandstofgrafiek");
        // The key favourite uses that spelling and returns the plural "Favorieten", while
        // add_to_favorites further down spells favorites without the u; each key must be passed
        // with its own spelling.
        final Pair FAVOURITE = pair("favourite", "Favorieten");
        final Pair COORDINATES_COPIED= pair("coordinates_copied", "Coördinaten gekopieerd");
        final Pair SHOW_IN_WAZE = pair("show_in_waze", "Toon in Waze");
        final Pair SHOW_IN_GOOGLE_MAPS= pair("show_in_google_maps", "Toon in Google Maps");
        // The key "driving_route" maps to the English word "Trips", not to a Dutch form. Look it
        // up by key as usual.
        final Pair DRIVING_ROUTE= pair("driving_route", "Trips");
        final Pair DATA_TRANSMISSION_INTERVAL= pair("data_transmission_interval", "Interval datatransmissie");
        final Pair TEMPERATURE_CHART = pair("temperature_chart", "Temperatuurgrafiek");
        // fuel_stops and fuel_stop further down both map to "Tanken", so plural and singular keys
        // read the same on screen.
        final Pair FUEL_STOPS = pair("fuel_stops", "Tanken");
        final Pair FUEL_TANKS= pair("fuel_tanks", "Brandstoftanks");
        final Pair CHOOSE_NOTIFICATION_SOUND= pair("choose_notification_sound", "Kies een meldingsgeluid");
        // The value is upper case, "LEEG"; it is shown exactly as stored.
        final Pair EMPTY= pair("empty", "LEEG");
        final Pair ROUTES= pair("routes", "Ritten");
        // overview and summary further down both map to "Overzicht", as two independent entries.
        final Pair OVERVIEW= pair("overview", "Overzicht");
        final Pair ALL_VEHICLES = pair("all_vehicles", "Alle voertuigen");
        final Pair NO_ADDRESS= pair("no_address", "Geen adres");
        final Pair RETRY= pair("retry", "Probeer opnieuw");
        // close_drawer and close further down both return "Sluiten", while open_drawer has a
        // longer text and open above returns "Open". The drawer keys are not built from the plain
        // ones.
        final Pair CLOSE_DRAWER = pair("close_drawer", "Sluiten");
        final Pair OPEN_DRAWER = pair("open_drawer", "Open voor te tekenen");
        final Pair PASSWORD= pair("password", "Wachtwoord");
        final Pair EMAIL= pair("email", "E-mail");
        final Pair SIGN_IN= pair("sign_in", "Login");
        final Pair MAP_SETTINGS= pair("map_settings", "Kaart instellingen");
        // The short lower-case words from here down are stored on their own, without surrounding
        // text. Any sentence that uses them has to add the spacing and word order itself.
        final Pair LOWERCASED_OF= pair("lowercased_of", "van");
        final Pair LOWERCASED_AND= pair("lowercased_and", "en");
        // lowercased_is_now returns only "nu", without the "is" the key names;
        // parameter_notification_relay_is_now above holds a whole phrase with two tokens instead.
        final Pair LOWERCASED_IS_NOW = pair("lowercased_is_now", "nu");
        final Pair LOWERCASED_LEFT = pair("lowercased_left", "vertrokken");
        // This value is two words, "is verwijderd", with no leading space. With a name such as
        // "Depot", the caller has to add the space to read "Depot is verwijderd".
        final Pair LOWERCASED_WAS_REMOVED= pair("lowercased_was_removed", "is verwijderd");
        final Pair LOWERCASED_DAYS = pair("lowercased_days", "dagen");
        final Pair LOWERCASED_STATUS = pair("lowercased_status", "status");
        // Despite the "lowercased_" prefix, several values from here on begin with a capital
        // letter. The text is used exactly as written; the prefix does not change case.
        final Pair LOWERCASED_OTHER_ALERTS = pair("lowercased_other_alerts", "Andere meldingen");
        final Pair LOWERCASED_NEW_ALERTS = pair("lowercased_new_alerts", "Nieuwe meldingen");
        final Pair LOWERCASED_ACTIVE_ALERTS= pair("lowercased_active_alerts", "actieve meldingen");
        final Pair LOWERCASED_ACTIVE_GROUPS= pair("lowercased_active_groups", "Actieve groepen");
        final Pair LOWERCASED_GROUPS= pair("lowercased_groups", "Groepen");
        final Pair LOWERCASED_ITEMS= pair("lowercased_items", "Items");
        // The plural key lowercased_new_messages has the same singular text as
        // lowercased_new_message below. new_messages and new_message likewise share "Nieuw
        // bericht".
        final Pair LOWERCASED_NEW_MESSAGES = pair("lowercased_new_messages", "Nieuw bericht");
        final Pair LOWERCASED_NEW_MESSAGE = pair("lowercased_new_message", "Nieuw bericht");
        // lowercased_vehicle gives the singular "voertuig" and lowercased_vehicles the plural
        // "voertuigen". No %count% entry covers this pair, so a caller picks by count, the first
        // for 1 and the second for 3.
        final Pair LOWERCASED_VEHICLE = pair("lowercased_vehicle", "voertuig");
        final Pair LOWERCASED_VEHICLES = pair("lowercased_vehicles", "voertuigen");
        final Pair LOWERCASED_USED= pair("lowercased_used", "gebruikt");
        // lowercased_accept and lowercased_privacy_policy are single lower-case words with no
        // punctuation, so any sentence around them is put together by the caller.
        final Pair LOWERCASED_ACCEPT = pair("lowercased_accept", "aanvaard");
        final Pair LOWERCASED_PRIVACY_POLICY = pair("lowercased_privacy_policy", "privacybeleid");
        final Pair FOR_MANAGERS = pair("for_managers", "Voor managers");
        final Pair SET_TEMPERATURE= pair("set_temperature", "Stel temperatuur in");
        final Pair OUTGOING_TEMPERATURE= pair("outgoing_temperature", "Uitgaande temperatuur");
        final Pair INCOMING_TEMPERATURE = pair("incoming_temperature", "Inkomende temperatuur");
        final Pair NEW_MESSAGES= pair("new_messages", "Nieuw bericht");
        final Pair MESSAGING= pair("messaging", "Berichten");
        final Pair NEW_MESSAGE = pair("new_message", "Nieuw bericht");
        final Pair NO_WORKSPACES = pair("no_workspaces", "Geen afdelingen");
        final Pair START_TYPING = pair("start_typing", "Begin met typen");
        // weekly_rest_start and daily_rest_start are short labels, while
        // weekly_rest_should_be_started_before and daily_rest_should_start_before above are
        // separate keys; neither wording is derived from the other.
        final Pair WEEKLY_REST_START= pair("weekly_rest_start", "Wekelijkse rust start");
        // next_week_driving_time ("Volgende week rijtijd") and time_left_to_drive_next_week above
        // ("Resterende rijtijd volgende week") are different keys with different texts.
        final Pair NEXT_WEEK_DRIVING_TIME= pair("next_week_driving_time", "Volgende week rijtijd");
        final Pair DRIVING_TIME_THIS_WEEK = pair("driving_time_this_week", "Rijtijd deze week");
        final Pair DAILY_REST_START= pair("daily_rest_start", "Dagelijkse rust start");
        // The key begins with "m_" like the other m_ entries and must be looked up with it. The
        // two texts differ in style: "9u rust" here and "10 h rijden" on the next line.
        final Pair M9H_REST = pair("m_9h_rest", "9u rust");
        final Pair M10H_DRIVING= pair("m_10h_driving", "10 h rijden");
        final Pair DRIVING_TIME_TODAY = pair("driving_time_today", "Rijtijd vandaag");
        // no_beacons, sort_by_date, gps_blocked, mileage, mileage_gps and average_fuel_consumption
        // keep English texts, while engine_hours_gps just after them is Dutch.
        final Pair NO_BEACONS= pair("no_beacons", "No Beacons");
        final Pair SORT_BY_DATE= pair("sort_by_date", "Sort by date");
        final Pair GPS_BLOCKED= pair("gps_blocked", "GPS blocked");
        final Pair MILEAGE= pair("mileage", "Mileage");
        // mileage_gps and engine_hours_gps show the source by appending " (GPS)" to their texts.
        // mileage and engine_hours without the suffix are separate keys with values of their own.
        final Pair MILEAGE_GPS= pair("mileage_gps", "Mileage (GPS)");
        final Pair AVERAGE_FUEL_CONSUMPTION= pair("average_fuel_consumption", "Average fuel consumption");
        final Pair ENGINE_HOURS_GPS= pair("engine_hours_gps", "Motoruren (GPS)");
        // show_vehicles_rating uses "rating" and show_drivers_rating uses "ranking" in their
        // texts, and vehicle_rating further down reads "Voertuig beoordeling": three keys, three
        // wordings.
        final Pair SHOW_VEHICLES_RATING= pair("show_vehicles_rating", "Toon de rating van voertuigen");
        final Pair SHOW_DRIVERS_RATING= pair("show_drivers_rating", "Toon bestuurders ranking");
        final Pair LEAST_EFFICIENT_VEHICLE = pair("least_efficient_vehicle", "Minst efficiënte voertuig");
        final Pair MOST_EFFICIENT_VEHICLE= pair("most_efficient_vehicle", "Meest efficiënte voertuig");
        final Pair VEHICLE_RATING = pair("vehicle_rating", "Voertuig beoordeling");
        final Pair TYPE_OF_ANALYSIS = pair("type_of_analysis", "Type analyse");
        final Pair LOADING_MESSAGE = pair("loading_message", "Data laden");
        final Pair SELECT_TYPE = pair("select_type", "Selecteer type");
        // select_car here and select_vehicle and choose_car further down are three keys with three
        // texts, and none falls back to another.
        final Pair SELECT_CAR= pair("select_car", "Selecteer een auto");
        final Pair SELECT_DRIVER= pair("select_driver", "Selecteer driver");
        // The key "event_map" is distinct from "map" and "map_type"; each keeps its own text.
        final Pair EVENT_MAP= pair("event_map", "Gebeurtenissenkaart");
        final Pair ITEM_SAVED = pair("item_saved", "Item opgeslagen");
        final Pair ITEM_REMOVED = pair("item_removed", "Item verwijderd");
        final Pair OPTIONAL_VEHICLES = pair("optional_vehicles", "Optionele voertuigen");
        final Pair RECOMMENDED_VEHICLES= pair("recommended_vehicles", "Aanbevolen voertuigen");
        final Pair SELECTED_VEHICLE = pair("selected_vehicle", "Geselecteerd voertuig");
        final Pair ADD_DESTINATION = pair("add_destination", "Bestemming toevoegen");
        // new_booking, vehicle_booking and booking_time are separate keys; vehicle_booking reads
        // "Auto delen" and is not built from the other two.
        final Pair NEW_BOOKING = pair("new_booking", "Nieuwe boeking");
        final Pair NOT_AVAILABLE_FOR_BOOKINGS= pair("not_available_for_bookings", "Niet beschikbaar voor boekingen");
        final Pair VEHICLE_BOOKING = pair("vehicle_booking", "Auto delen");
        // continue_to_login is unrelated to the "Continue" and "m_continue" keys and returns its
        // own Dutch phrase.
        final Pair CONTINUE_TO_LOGIN= pair("continue_to_login", "Blijf inloggen");
        final Pair INVALID_PASSWORD = pair("invalid_password", "Ongeldig wachtwoord");
        final Pair INVALID_EMAIL = pair("invalid_email", "Ongeldig e-mail");
        final Pair NOTIFICATION_SETTINGS = pair("notification_settings", "Notificatie instellingen");
        final Pair ALERT_SETTINGS= pair("alert_settings", "Waarschuwingsinstellingen");
        final Pair ADD_NEW_ALERT = pair("add_new_alert", "Voeg een nieuwe melding toe");

        final Pair OPEN_VEHICLE= pair("open_vehicle", "Open voertuig");
        final Pair DRAINS_ONLY = pair("drains_only", "Alleen afvoeren");
        final Pair REFILLS_ONLY= pair("refills_only", "Alleen vullingen");
        // The three fuel filter keys are independent; editing the combined "refills_and_drains"
        // text does not update "refills_only" or "drains_only".
        final Pair REFILLS_AND_DRAINS= pair("refills_and_drains", "Vullingen en riolering");
        // reset_filter keeps the English word "Reset" in its value, and apply_filter is separate
        // from apply further down, which returns "Toepassen".
        final Pair RESET_FILTER= pair("reset_filter", "Reset filter");
        final Pair APPLY_FILTER= pair("apply_filter", "Voeg filter toe");
        final Pair FUEL_TANK= pair("fuel_tank", "Brandstoftank");
        final Pair VIEW_ON_MAP= pair("view_on_map", "Bekijk op de kaart");
        final Pair DRIVER_OR_USER= pair("driver_or_user", "Bestuurder of gebruiker");
        final Pair DESTINATION = pair("destination", "Bestemming");
        // mark_as_done ("Markeren als voltooid") and completed above ("Voltooid") are separate
        // keys; neither text is built from the other.
        final Pair MARK_AS_DONE= pair("mark_as_done", "Markeren als voltooid");
        final Pair ADD_REPAIRS = pair("add_repairs", "Voeg reparaties toe");
        final Pair EDIT_DOCUMENT= pair("edit_document", "Bewerk document");
        final Pair NEW_DOCUMENT= pair("new_document", "Nieuw document");
        final Pair UPLOAD_FILE= pair("upload_file", "Upload bestand");
        final Pair SELECT_VEHICLE= pair("select_vehicle", "Selecteer voertuig");
        final Pair CHOOSE_CAR= pair("choose_car", "Kies een auto");
        final Pair NEW_SERVICE_REMINDER= pair("new_service_reminder", "Nieuwe servicewaarschuwing");
        // The score labels hold no number or range. Any score is shown beside them by the caller,
        // for example 87 next to "Gemiddelde score".
        final Pair MONTHLY_SCORE= pair("monthly_score", "Maandelijkse score");
        final Pair AVERAGE_SPEED= pair("average_speed", "Gemiddelde snelheid");
        // number_of_stops is a plain label, parameter_stops above fills a count into its own text,
        // and stops above is a bare word: three keys, none derived from another.
        final Pair NUMBER_OF_STOPS= pair("number_of_stops", "Aantal haltes");
        final Pair AVG_FUEL_CONSUMPTION = pair("avg_fuel_consumption", "Gem. brandstofverbruik");
        final Pair FUEL_CONSUMED= pair("fuel_consumed", "Verbruikte brandstof");
        // avg_co2_emission and co2_emission write CO2 with a plain digit 2, not a subscript
        // character. The unit text "g/km" is the separate key unit_co2_emission_g_km above.
        final Pair AVG_CO2_EMISSION= pair("avg_co2_emission", "Gem. CO2-uitstoot");
        final Pair CO2_EMISSION= pair("co2_emission", "CO2-uitstoot");
        final Pair TOTAL_DISTANCE= pair("total_distance", "Totale afstand");

        final Pair DRIVER_PERFORMANCE= pair("driver_performance", "Prestaties van de bestuurder");
        final Pair AVERAGE_SCORE= pair("average_score", "Gemiddelde score");
        final Pair OVERALL_SCORE= pair("overall_score", "Totale score");
        final Pair SELECT_ALL_VEHICLES = pair("select_all_vehicles", "Selecteer alle voertuigen");
        // driver_rating and driver_performance share the same text; each key must be edited on its
        // own.
        final Pair DRIVER_RATING= pair("driver_rating", "Prestaties van de bestuurder");
        final Pair DRIVING_BEHAVIOUR= pair("driving_behaviour", "Rijgedrag");
        final Pair LEAST_EFFICIENT_DRIVER = pair("least_efficient_driver", "Minst efficiënte bestuurder");
        final Pair MOST_EFFICIENT_DRIVER = pair("most_efficient_driver", "Meest efficiënte bestuurder");
        final Pair AVERAGE_COMPANY_SCORE= pair("average_company_score", "Gemiddelde bedrijfsscore");
        // avg_fuel starts with the English "Avg.", while avg_fuel_consumption above uses "Gem.";
        // each key is returned exactly as stored.
        final Pair AVG_FUEL = pair("avg_fuel", "Avg. brandstof");
        final Pair DRIVING_TIME= pair("driving_time", "Rijtijd");
        // end_date is declared before start_date, which makes no difference to lookups. date_to
        // and date_from above are two more keys with different wording.
        final Pair END_DATE = pair("end_date", "Einddatum");
        final Pair START_DATE = pair("start_date", "Begindatum");
        final Pair SELECT_DATE= pair("select_date", "Selecteer datum");
        final Pair ROUTE_REPORT = pair("route_report", "Routeverslag");
        // management, fleet_maintenance and fleet_management all map to "Vloot Beheer"; each key
        // is separate.
        final Pair MANAGEMENT= pair("management", "Vloot Beheer");
        // maintenance returns "Onderhoudsmeldingen", while services above returns "Onderhoud". The
        // key names alone do not tell which text comes back.
        final Pair MAINTENANCE = pair("maintenance", "Onderhoudsmeldingen");
        final Pair UNDO = pair("undo", "Ongedaan maken");
        final Pair CONTACTS = pair("contacts", "Contacten");
        final Pair MESSAGES= pair("messages", "Berichten");
        final Pair MAP= pair("map", "Kaart");
        final Pair FILE = pair("file", "Bestand");
        final Pair LOCATION = pair("location", "Locatie");
        final Pair FUEL_STOP = pair("fuel_stop", "Tanken");
        final Pair ALERTS = pair("alerts", "Meldingen");
        final Pair ACCESSORIES = pair("accessories", "Accessoires");
        final Pair SHARE_LOCATION = pair("share_location", "Deel locatie");
        final Pair COPY_COORDINATES= pair("copy_coordinates", "Kopieer coördinaten");
        final Pair TEMPERATURE= pair("temperature", "Temperatuur");
        final Pair ENGINE= pair("engine", "Motor");
        final Pair UNLOCK= pair("unlock", "Deblokkeren");
        final Pair LOCK = pair("lock", "Blokkeer");
        final Pair ACTIVATE = pair("activate", "Activeren");
        final Pair DEACTIVATE= pair("deactivate", "Uitschakelen");
        // can holds "CAN" in capitals, and fuel_total_can above puts "(CAN)" in its text. The key
        // itself is lower case, so "CAN" used as a key finds nothing.
        final Pair CAN= pair("can", "CAN");
        final Pair OTHER= pair("other", "Andere");
        final Pair ALLOW= pair("allow", "Toestaan");
        final Pair APPLY= pair("apply", "Toepassen");
        final Pair SUMMARY= pair("summary", "Overzicht");
        final Pair VIEW_ALL= pair("view_all", "Bekijk alles");
        final Pair NOW= pair("now", "Nu");
        final Pair MORE= pair("more", "Meer");
        final Pair TYPE= pair("type", "Type");
        // time returns "Tijd", while time_to, time_from and driving_time above each have their own
        // texts and are not built from it.
        final Pair TIME= pair("time", "Tijd");
        // This key, "m_continue", maps to "Verder". It is separate from the "Continue" key
        // declared earlier, which maps to the English word.
        final Pair M_CONTINUE= pair("m_continue", "Verder");
        final Pair TITLE= pair("title", "Titel");
        // events and event_map share a word in their texts, "Gebeurtenissen" and
        // "Gebeurtenissenkaart", but not an entry; the second is stored in full.
        final Pair EVENTS= pair("events", "Gebeurtenissen");
        final Pair ADD= pair("add", "Toevoegen");
        final Pair PHONE= pair("phone", "Telefoon");
        final Pair CAR= pair("car", "Auto");
        // drivers and driver are plural and singular under separate keys, so a caller picks by
        // count, for example driver for 1 and drivers for 4.
        final Pair DRIVERS= pair("drivers", "Bestuurders");
        final Pair DRIVER= pair("driver", "Bestuurder");
        final Pair FUEL= pair("fuel", "Brandstof");
        final Pair DISTANCE= pair("distance", "Afstand");
        // vehicle and vehicles differ from their lowercased_ versions above only in case:
        // "Voertuig" and "Voertuigen" here, "voertuig" and "voertuigen" there.
        final Pair VEHICLE= pair("vehicle", "Voertuig");
        final Pair VEHICLES= pair("vehicles", "Voertuigen");
        final Pair DATE= pair("date", "Datum");
        final Pair FILTER= pair("filter", "Filter");
        final Pair TOTAL= pair("total", "Totaal");
        final Pair REPORTS= pair("reports", "Rapporten");
        final Pair DELETE= pair("delete", "Verwijder");
        final Pair EDIT= pair("edit", "Bewerk");
        final Pair CLOSE= pair("close", "Sluiten");
        final Pair DONE= pair("done", "Gedaan");
        final Pair CANCEL= pair("cancel", "Annuleer");
        final Pair SHOW_VEHICLES= pair("show_vehicles", "Toon voertuig");
        final Pair ADD_TO_FAVORITES= pair("add_to_favorites", "Aan favorieten toevoegen");
        // The key behaviour uses that spelling and returns the English "Behaviour", while
        // driving_behaviour above returns "Rijgedrag". A lookup with "behavior" matches neither.
        final Pair BEHAVIOUR= pair("behaviour", "Behaviour");
        // no_driver_assigned is English, while no_driver above gives the Dutch "Geen bestuurder";
        // they are separate keys. This is the last declaration before the list that builds the
        // map.
        final Pair NO_DRIVER_ASSIGNED= pair("no_driver_assigned", "No driver assigned");

        // Only the pairs named in this argument list reach translations. A pair declared above but
        // left out here is built and then dropped when the static block ends. A new string
        // therefore needs two edits: a declaration above and an entry in this list. The list order
        // is not the declaration order (for example TWO_FACTOR_AUTHENTIFICATION comes after
        // RETURN_TO_LOGIN here), so check the list itself rather than assuming it mirrors the
        // declarations. This assignment runs once, when the class is first initialized, and
        // translations is final, so this is the only place its value is set.
        translations = kotlin.collections.MapsKt.<String, String>mapOf(SEND_ANOTHER_CODE_IN, ENTER_SIX_DIGIT_CODE, TOO_MANY_RETRIES, AUTH_TIMEOUT, USER_HAS_NO_PHONE, TWOFA_TIMEOUT, SMS_NOT_ALLOWED, NO_CHANNELS_TO_SEND,
                MAX_SUBMIT_COUNT_EXCEEDED, CODE_WRONG, CODE_SENT_TO, CODE_MISSING, CODE_EXPIRED, AUTH_PROBLEM, SWITCH_ACCOUNT, READ_MORE,
                SIX_DIGIT_CODE, NOT_RECEIVED_CODE, SEND_CODE_VIA_EMAIL, SEND_ANOTHER_SMS, TWO_FACTOR_PROBLEM_SOLVING, RETURN_TO_LOGIN,
                TWO_FACTOR_AUTHENTIFICATION, TWO_FACTOR_AUTH_ACTIVATION, PROBLEMS_WITH_AUTHENTIFICATION, TWO_FACTOR_PROBLEM_EXPLANATION,
                PENDING, FAILED, IN_PROGRESS, FINISHED, NO_COMMANDS_AVAILABLE_EN, COMMAND_SENT_SUCCESS_EN, SEND_EN, LAST_COMMAND_EN,
                SELECT_COMMAND_EN, SEND_COMMAND_EN, CONTROL_DEVICE_EN, DIRECTIONS_USING_EN, NO_OBJECTS_EN, SPEEDING, SEND_LOCATION_EN,
                INVALID_PERIOD_EN, GENERATE_TRACKING_LINK_EN, STREAM_ENDED_EN, CONTINUE_TO_WATCH_EN, USAGE_APPLE_MUSIC_EN,
                USAGE_PHOTO_LIBRARY_EN, USAGE_LOCATION_ALWAYS_EN, USAGE_CAMERA_EN, NOTIFICATION_PUSH_SETTINGS_EN, ENDS_EN,
                STARTS_EN, COPIED_EN, PERIOD_TOO_LARGE_EN, ACCESS_DENIED_EN, NO_PERMISSION_EN, TRACKING_LINK_EN, TRACKING_LINK_INFO_EN,
                CREATE_TRACKING_LINK_EN, SOMETHING_WENT_WRONG_EN, ERROR_INCORRECT_CREDENTIALS_EN, OBJECT_ADD_TYPE_TITLE_EN,
                MANAGE_AND_SAVE_EN, GROUP_SETTINGS_EN, PARAMETER_DELETED_SUCCESS_EN, OBJECT_GROUPS_EN, NEW_OBJECT_CREATED_EN,
                OBJECT_MAP_HELP2_EN, OBJECT_NAME_EN, DETAILS_EN, NO_OBJECTS_GROUPS_EN,
                OBJECT_MAP_HELP1_EN, SELECT_GROUP_EN, OBJECT_GROUP_EN, NAME_OF_OBJECT_EN, NEW_OBJECT_EN, OBJECT_DETAILS_EN,
                DELETE_OBJECT_CONFIRMATION_EN, TRUCK, TRAILER, UNDONE, COMPLETED_REMINDERS, ACTIVE_SERVICE_REMINDERS,
                SERVICE_REMINDERS, PARAMETER_MAX_DAYS, TEMPERATURE_SET_POINT, TEMPERATURE_SUPPLY, TEMPERATURE_RETURN,
                COMPARTMENT3, COMPARTMENT2, COMPARTMENT1, COMPARTMENT0, SELECT_SOURCE, SAVE, POWERED_BY_OPEN_STREET_MAP,
                MAP_TYPE_OPEN_STREET, DISTANCE_TO_VEHICLE, DISTANCE_TO_VEHICLE_HELP_TEXT, ADDRESSES, START, CHOOSE_FINISH,
                CHOOSE_START, ARE_YOU_SURE_YOU_WANT_TO_EXIT, CONTINUE, VERSION, TEMPERATURE_ALERTS, TACHOGRAPH_ALERTS,
                TECHNICAL_ALERTS, DRIVING_ALERTS, OTHER_ALERTS, TERRITORY_ALERTS, SHOW_NOTIFICATIONS, ALERT_GROUPS,
                PUSH_NOTIFICATIONS, AVG_SPEED, STOPS, PTO_CONSUMPTION, IDLING_CONSUMPTION_PTO, FUEL_CONSUMPTION_RATIO,
                FUEL_CONSUMPTION_BY_NORM, FUEL_CONSUMPTION, PTO_TIME, GREEN_RPM, CORNERING, ACCELERATION, BRAKING,
                COASTING, CRUISE_CONTROL, EXCESSIVE_IDLING, ECO_SPEED, DEPOT, ERROR_USER_BLOCKED, ERROR_INCORRECT_EMAIL,
                ALL_OBJECTS, NO_VEHICLE_GROUPS, VIEW_MORE, TODAYS_STATS, VEHICLE_DETAILS, DELETED_USER,
                TYPE_GROUP_NAME_HERE, GROUP_NAME, SELECT_WORKSPACE, WORKSPACE, SELECT_PARTICIPANTS, YOU,
                NEW_GROUP, RECIPIENTS, DELETE_GROUP, LEAVE_GROUP, SHARED_FILES, MUTE_CONVERSATION, DELETE_CONVERSATION, LOWERCASED_GROUP_MEMBERS,
                ALERT_ENABLE_NOTIFICATIONS, ALERT_DISABLE_NOTIFICATIONS, ONLINE, NEVER_SEEN_ONLINE, OBJECTS, CHOOSE_ALERT_TYPE, SELECT_FILTERED, DESELECT_FILTERED, GROUPS, UNSELECT_ALL,
                TEXT, ALERT_DELETE_FAILED, ALERT_DELETED, SAVED, SHOW_ALL, TRY_FIND_SOMETHING_DIFFERENT, ADD_ALERT, ERROR_SOMETHING_WRONG,
                TRY_AGAIN, VERY_SHORT_SUNDAY, VERY_SHORT_SATURDAY, VERY_SHORT_FRIDAY, VERY_SHORT_THURSDAY, VERY_SHORT_WEDNESDAY,
                VERY_SHORT_TUESDAY, VERY_SHORT_MONDAY, ALERT_TEXT, ALERT_ADDITIONAL_PHONES, ALERT_ADDITIONAL_EMAILS, ALERT_ACTIVE_TIME,
                ALERT_ACTIVE_DAYS, DURATION, SELECT_TERRITORY, SPEED_LIMIT, WRITE_HERE, NO_ROUTES, TOTAL_FUEL_LEVEL, TODAY_TURNED_ON,
                TODAY_WORKED, TOTAL_WORKED, LEFT, SECOND_DRIVER, STATS_FOR_TODAY,
                DEVICE_DATA, VEHICLE_WEIGHTS, DISTANCE_DRIVEN, VIDEO_CAMERAS, SWITCHED_OFF, STATUS,
                FLEET_MAINTENANCE, LIVE_MAP, MESSAGE, ENGINE_STATUS, RELAY_STATUS, IN_THE_FUTURE,
                LOWERCASED_FEW_SECONDS_AGO, LOGIN, CONFIRM, ACTIVATING, DEACTIVATING, GO_TO_SETTINGS, WARNING, SUCCESS, ERROR,
                PARAMETER_OPEN_IN, NO_NOTIFICATIONS_CHECK_LATER, BLE_BEACONS, BEACONS, ENGINE_HOURS, REMINDERS, CALL, INFO,
                ONE_HOUR_AGO, HOURS_AGO, ONE_MINUTE_AGO, MINUTES_AGO, YESTERDAY_AT, LOGIN_PRIVACY_POLICY_TEXT, NOTIFICATION_RELAY_IS_NOW,
                NOTIFICATION_NEW_ALERTS, NOTIFICATION_OTHER_ALERTS, MAX_30_DAYS, GET_DATA_EVERY_SECONDS, ERROR_MAX_SYMBOLS_IN_MESSAGE,
                MB, KB, STOPS_PARAMETER, TOTAL_VEHICLES, BYTES, SEARCH_VEHICLE_OR_DRIVER,
                TOTAL_TIME_DRIVEN_TODAY, WEEKLY_REST_SHOULD_BE_STARTED_BEFORE, TIME_LEFT_TO_DRIVE_NEXT_WEEK, TIME_DRIVEN_THIS_WEEK,
                TIME_DRIVEN_PREVIOUS_WEEK, TIME_LEFT_UNTIL_NEXT_REST, DAILY_REST_SHOULD_START_BEFORE, UPLOAD_PHOTO_FROM, LICENSE, OCTA,
                FUEL_TOTAL_CAN, SEND_WITH, PHONE_MODEL, ANDROID_VERSION, TOTAL_DRIVEN, UNKNOWN_FIELD_TYPE,
                ADDRESS, TOTAL_END, TOTAL_BEGINNING, SHARE_VIA, LAST_RECEIVED_DATA, BOOKING, DISTANCE_WITH_RETURN,
                HISTORICAL, CURRENTLY, FILE_DOWNLOAD_RATIONALE, RELAY_BLOCK_IN_PROGRESS,
                TERRITORY_ADD_TYPE_TITLE, SETTINGS_NOTIFICATION_SUBTITLE, ONBOARDING_SUBTITLE_ONE, NOTIFICATIONS_ACTIVE_GROUPS, TERRITORY_ADD_SELECT_DOTS,
                TERRITORY_ADD_PICK_SPOT, TERRITORY_ADD_PICK_LOCATION, TERRITORY_ADD_SELECT, TERRITORY_ADD_DRAW, REPORT_HINT, REPORT_MESSAGE,
                ONBOARDING_SUBTITLE_TWO, NOTIFICATION_TITLE_1, SETTINGS_GROUPS_HINT, MENU_FUEL_SUBTITLE, MENU_NOTIFICATIONS_SUBTITLE,
                REPORTS_ROUTES_SUBTITLE, ONBOARDING_SUBTITLE_FOUR, ALERT_LOGOUT_MESSAGE, MESSAGING_WORKSPACE_CREATE_HINT, MESSAGING_MESSAGE_CREATE_HINT,
                RESERVATION_CREATE_MAP_ERROR, RESERVATION_CREATE_VEHICLE_NONE_AVAILABLE, RESET_CHECK_EMAIL, RESET_SUCCESS, RESET_INFO,
                MAINTENANCE_ADD_ERROR_VALIDATION, BEHAVIOR_EMPTY_PERIOD_SUBTITLE, DETAIL_ROUTES_NO_INFO, MAINTENANCE_ADD_MARK_DONE_TITLE, MAINTENANCE_ADD_MARK_DONE_AND_RENEW,
                MAINTENANCE_ADD_MARK_UNDONE_TITLE, DELETE_FILE_CONFIRMATION, DELETE_CONFIRMATION, UNIT_LESS_THAN_MINUTE, UNIT_DISTANCE_FEET,
                UNIT_DISTANCE_METER, SHORT_SUNDAY, SHORT_SATURDAY, SHORT_FRIDAY, SHORT_THURSDAY, SHORT_WEDNESDAY, SHORT_TUESDAY, SHORT_MONDAY,
                UNIT_VOLUME_GALLON, UNIT_VOLUME_LITER, UNIT_SPEED_MILE, UNIT_SPEED_KILO_METER, UNIT_DISTANCE_MILE, UNIT_DISTANCE_KILOMETER, SHORT_DAYS, SHORT_MINUTES,
                SHORT_HOURS, SHORT_SECONDS, UNIT_CONSUMPTION_MPG, UNIT_CO2_EMISSION_G_KM, UNIT_CONSUMPTION_L_100_KM, UNIT_CONSUMPTION_L_100_M,
                UNIT_CONSUMPTION_KM_PG, UNIT_KG, TO, FROM, TIME_TO, TIME_FROM,
                DATE_TO, DATE_FROM, YES, YESTERDAY, TODAY, ERROR_LOGIN_PASSWORD,
                ERROR_LOGIN_EMAIL, ERROR_RELAY_ENTER_PASSWORD, ERROR_DATE_RANGE_ONE_MONTH, ERROR_NO_NETWORK, ERROR_RELAY_BLOCK_INVALID_PASSWORD,
                ERROR_MESSAGES_SEND_ERROR, ERROR_RESET_INVALID_EMAIL, ERROR_LOGOUT_NECESSARY, UNEXPECTED_SIGN_IN_ERROR, ERROR_NO_EMAIL_CLIENT,
                ERROR_EXTENSION_NOT_SUPPORTED, ERROR_FILE_ON_CLOUD, ERROR_BEHAVIOR_EMPTY_SEARCH_SUBTITLE, ERROR_FILE_OPEN, ERROR_TOO_MUCH_FILES, ERROR_FILE_ADD_NO_PERMISSION, ERROR_IMAGE_ADD_NO_PERMISSION, ERROR_RELAY_WRONG_PASSWORD, ERROR_NO_SMS_CLIENT, ERROR_VIBRATE_NO_PERMISSION,
                ERROR_NO_API_ACCESS, ERROR_IMAGE_RESOLUTION, ERROR_IMAGE_UPLOAD, ERROR_CAMERA_NO_PERMISSION, ERROR_DOWNLOAD_NO_PERMISSION, ERROR_INVALID_FILE, ERROR_NO_MAPS,
                ERROR_UNKNOWN, ERROR_CONTACTS_LISTING, ERROR_NO_CONTACT_SELECTED, ERROR_HTTP, ERROR_LOGIN, ERROR_NETWORK, ERROR_ACCESS,
                ERROR_SERVER, ERROR_FILE_NO_APP_TO_OPEN, ERROR_MESSAGE_EMPTY, ERROR_MESSAGE_NOT_DELIVERED, ERROR_MESSAGE_SEND, ERROR_MESSAGES_GET,
                ERROR_CONVERSATION_CREATE, ERROR_CONVERSATION_GET, ERROR_FUEL_DATA, ERROR_DETAIL_DRIVING, LOGIN_FORGOT_PASSWORD, UNAUTHORIZED_DRIVER,
                UNKNOWN_GROUP, MESSAGE_DELETED, SELECTED, DELETED, USER_DELETED, WORKING, RESTING, AVAILABLE, CURRENT_STATUS,
                INCORRECT_TIME, INACTIVE, EXPIRED, OPEN, DUE_SOON, OVERDUE, COMPLETED, UNLOCKED, BLOCKED, ACTIVATED, DEACTIVATED, DISCONNECTED,
                NO_GPS, STOPPED, IGNITION, STATIONARY, SERVICE, CHARGING, IDLING, STANDING, DRIVING,
                ALL, PREVIOUS_ADDRESSES, CHOOSE_AN_ADDRESS, TRY_SEARCHING_DIFFERENT_KEYWORD, SEARCH_RESULTS, SEARCH_LICSENSES, SEARCH_REPAIR_COSTS, SEARCH_SERVICES, SEARCH_VEHICLE, SEARCH_CONTACTS,
                SEARCH_MESSAGES, SEARCH, SEARCH_CARS, SEARCH_DRIVERS, NOTHING_FOUND, DRIVER_NOT_FOUND, NO_DATA_FOR_SELECTED_PERIOD, NO_RESULTS, NO_DATA,
                WEEKLY_STATUS, DAILY_REST, M9H_RESTING_PERIODS_USED, M10H_DRIVING_PERIODS_USED, UNTIL_REST, NOW_RESTING, NOW_DRIVING, CARD_NOT_INSERTED,
                CARD_INSERTED, NO_DRIVER, DRIVING_TIMES, SPECIFICATION, NO_ENTRIES, GALLERY, CAMERA, DOCUMENTS, REPAIRS, UPLOAD_PHOTO, LICENSES, REPAIR_COSTS,
                FLEET, FLEET_MANAGEMENT, MESSAGES_FROM_DRIVERS, ALERT, RELAY, NOTIFICATION, ENTER_MESSAGE, SEND_FEEDBACK, MANAGE_SAVED_TERRITORIES,
                EDIT_TERRITORY, POPUP_NOTIFICATION_TYPE, CHAT, SMS, MESSAGE_USING, ADDITIONAL, TERRAIN, SATELLITE, HYBRID, NORMAL, CHOOSE_MAP_TYPE,
                OFF, ON, TRAFFIC_LAYER, MAP_TYPE, SELECT_ALL, CALENDAR_DATA, FEEDBACK_HAS_BEEN_SUBMITTED, TERRITORY_HAS_BEEN_DELETED,
                TERRITORY_HAS_BEEN_SAVED, ENTER_TERRITORY_NAME, SELECT_TERRITORY_GROUP, GROUP, TERRITORY_NAME, SAVE_TERRITORY, CLEAR,
                START_DRAWING, NEW_TERRITORY, FINISH, NEXT, BACK,
                EASILY_OVERSEE_ROUTES_DRIVEN, ROUTE_HISTORY, FUEL_CONTROL, COOL_STORY, HERE_AND_THERE, CANT_STOP_VIBRATING, CASUAL, NONE, CHOOSE_VIBRATION_PATTERN,
                SELECT_TONE, M_DEFAULT, VIBRATE, NOTIFICATION_TONE, UNDER_CONSTRUCTION, TERRITORIES, M_PRIVATE, NO_ALERTS_TO_SHOW, NO_NOTIFICATIONS_TO_SHOW,
                NO_FUEL_DATA_FOUND, NO_MESSAGES_FOUND, NO_TEMPERATURE_DATA_FOUND, RESET_PASSWORD, CARRIER_TEMPERATURE, APP_FEEDBACK, UNGROUPED,
                EDIT_ALERT, GROUPING, ICON_GROUPING, SHOW_TERRITORIES, CHOOSE_TYPE, SIGN_OUT_OF_APP, SUBMIT_COMMENT_OF_PROBLEM, APP_VERSION, LOGOUT,
                REPORT_PROBLEM, ABOUT, LANGUAGE, VEHICLE_GROUPS, INVALID_FIELD_VALUE, NOTIFICATION_CREATED, ADD_THEM_HERE, SETUP_ALERTS, CHOOSE_HOURS,
                DAYS, SELECT_GROUPS, SELECT_VEHICLE_GROUPS, ENTER_PASSWORD, NEW_ALERT, CLEAR_SELECTION, ADD_NOTIFICATIONS, SELECT_VEHICLES, TACHOGRAPH, SERVICES, ACTIVE_NOTIFICATIONS,
                FREEZER, TECHNICAL, OTHER_NOTIFICATIONS, OBJECT, SETTINGS, NOTIFICATIONS, ALL_MESSAGES, UNREAD,
                SEND_CURRENT_LOCATION, TYPE_MESSAGE, REPLY_TO, VIEW_FULL, VIEW_SEPARATE, MANAGE_ALL_APP_SETTINGS, VIEW_AND_MANAGE_BOOKINGS, EXCESSIVE_IDLING_CONSUMPTION,
                CHOOSE_VEHICLES, FUEL_STATISTICS, FUEL_GRAPH, FAVOURITE, COORDINATES_COPIED, SHOW_IN_WAZE, SHOW_IN_GOOGLE_MAPS, DRIVING_ROUTE, DATA_TRANSMISSION_INTERVAL,
                TEMPERATURE_CHART, FUEL_STOPS, FUEL_TANKS, CHOOSE_NOTIFICATION_SOUND, EMPTY, ROUTES, OVERVIEW, ALL_VEHICLES, NO_ADDRESS, RETRY,  CLOSE_DRAWER, OPEN_DRAWER,
                PASSWORD, EMAIL, SIGN_IN, MAP_SETTINGS, LOWERCASED_OF, LOWERCASED_AND, LOWERCASED_IS_NOW, LOWERCASED_LEFT, LOWERCASED_WAS_REMOVED,
                LOWERCASED_DAYS, LOWERCASED_STATUS, LOWERCASED_OTHER_ALERTS, LOWERCASED_NEW_ALERTS, LOWERCASED_ACTIVE_ALERTS, LOWERCASED_ACTIVE_GROUPS,
                LOWERCASED_GROUPS, LOWERCASED_ITEMS, LOWERCASED_NEW_MESSAGES, LOWERCASED_NEW_MESSAGE,LOWERCASED_VEHICLE, LOWERCASED_VEHICLES, LOWERCASED_USED,
                LOWERCASED_ACCEPT, LOWERCASED_PRIVACY_POLICY, FOR_MANAGERS, SET_TEMPERATURE, OUTGOING_TEMPERATURE, INCOMING_TEMPERATURE, NEW_MESSAGES, MESSAGING,
                NEW_MESSAGE, NO_WORKSPACES, START_TYPING, WEEKLY_REST_START, NEXT_WEEK_DRIVING_TIME, DRIVING_TIME_THIS_WEEK, DAILY_REST_START,
                M9H_REST, M10H_DRIVING, DRIVING_TIME_TODAY, NO_BEACONS, SORT_BY_DATE, GPS_BLOCKED,
                MILEAGE, MILEAGE_GPS, AVERAGE_FUEL_CONSUMPTION, ENGINE_HOURS_GPS, SHOW_VEHICLES_RATING, SHOW_DRIVERS_RATING, LEAST_EFFICIENT_VEHICLE, MOST_EFFICIENT_VEHICLE, VEHICLE_RATING, TYPE_OF_ANALYSIS,
                LOADING_MESSAGE, SELECT_TYPE, SELECT_CAR, SELECT_DRIVER, EVENT_MAP, ITEM_SAVED, ITEM_REMOVED, OPTIONAL_VEHICLES,
                RECOMMENDED_VEHICLES, SELECTED_VEHICLE, ADD_DESTINATION, NEW_BOOKING, NOT_AVAILABLE_FOR_BOOKINGS, VEHICLE_BOOKING, CONTINUE_TO_LOGIN, INVALID_PASSWORD, INVALID_EMAIL,
                NOTIFICATION_SETTINGS, ALERT_SETTINGS, ADD_NEW_ALERT, OPEN_VEHICLE, DRAINS_ONLY, REFILLS_ONLY, REFILLS_AND_DRAINS, RESET_FILTER, APPLY_FILTER, FUEL_TANK, VIEW_ON_MAP, DRIVER_OR_USER,
                DESTINATION, MARK_AS_DONE, ADD_REPAIRS, EDIT_DOCUMENT, NEW_DOCUMENT, UPLOAD_FILE, SELECT_VEHICLE, CHOOSE_CAR, NEW_SERVICE_REMINDER, MONTHLY_SCORE,
                AVERAGE_SPEED, NUMBER_OF_STOPS, AVG_FUEL_CONSUMPTION, FUEL_CONSUMED, AVG_CO2_EMISSION, CO2_EMISSION, TOTAL_DISTANCE, DRIVER_PERFORMANCE, AVERAGE_SCORE, OVERALL_SCORE, SELECT_ALL_VEHICLES, DRIVER_RATING, DRIVING_BEHAVIOUR,
                LEAST_EFFICIENT_DRIVER, MOST_EFFICIENT_DRIVER, AVERAGE_COMPANY_SCORE, AVG_FUEL, DRIVING_TIME, END_DATE, START_DATE, SELECT_DATE, ROUTE_REPORT,
                MANAGEMENT, MAINTENANCE, UNDO, CONTACTS, MESSAGES, MAP, FILE, LOCATION, FUEL_STOP, ALERTS, ACCESSORIES, SHARE_LOCATION, COPY_COORDINATES, TEMPERATURE,
                ENGINE, UNLOCK, LOCK, ACTIVATE, DEACTIVATE, CAN, OTHER, ALLOW, APPLY, SUMMARY, VIEW_ALL,
                NOW, MORE, TYPE, TIME, M_CONTINUE, TITLE, EVENTS, ADD, PHONE,
                CAR, DRIVERS, DRIVER, FUEL, DISTANCE, VEHICLE,
                VEHICLES, DATE, FILTER, TOTAL, REPORTS, DELETE, EDIT, CLOSE, DONE,
                CANCEL, SHOW_VEHICLES, ADD_TO_FAVORITES, BEHAVIOUR, NO_DRIVER_ASSIGNED);

    }

    /**
     * Returns the same static map that translations holds; every caller sees the same object, not
     * a copy made here. The raw Map return type drops the String, String typing of the field, so
     * callers get Object from get() and have to cast.
     */
    public final Map getTranslations() {
        // With the raw type, a caller writes (String) getTranslations().get("cancel") to get
        // "Annuleer". A key the table lacks gives null, so each caller has to handle null before
        // using the text.
        return translations;
    }
}
