/*
 * Stores one user's profile, localization, unit, contact, messaging and access-flag values as a
 * Realm object. Each field has a plain getter and setter that implement
 * UserSettingsProxyInterface. The final read wrappers such as id() and the final update*() writers
 * only call those accessors, so an override of an accessor applies to them as well.
 * SettingsBuilder collects values from the login domain models, turning null strings into empty
 * ones. Its build() copies every field into a new instance through the update*() writers.
 */
package unnamed;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import com.lanmenia.app.ui.login.domain.model.Access;
import com.lanmenia.app.ui.login.domain.model.ContactsSetting;
import com.lanmenia.app.ui.login.domain.model.GeneralSetting;
import com.lanmenia.app.ui.login.domain.model.LocalizationSetting;
import com.lanmenia.app.ui.login.domain.model.MessagingSetting;
import com.lanmenia.app.ui.login.domain.model.MetricsSetting;

public class UserSettings extends RealmObject implements UserSettingsProxyInterface {

    /**
     * No SettingsBuilder apply method fills this field, so a built object carries it only when the
     * builder's public userName field is assigned directly.
     */
    public String userName;
    public String id;
    public String name;
    public String surname;
    public String type;
    public String timeZone;
    public String pendingValue;

    /**
     * Neither the constructor nor any apply method sets the coordinates, so they stay 0.0 unless
     * setLatitude, setLongitude or the builder's public fields are used.
     */
    public double latitude;
    public double longitude;
    public String timeFormat;
    /**
     * Stored as a long; SettingsBuilder writes 0 when the localization source reports no offset.
     */
    public long timezoneOffset;
    public String language;
    public String accountType;

    public String currency;
    public String currencySymbol;
    public String distance;
    public String temperature;
    public String volume;
    public String weight;
    public String fuelConsumption;
    /**
     * Copied as is from MetricsSetting by applyMetrics, and false otherwise.
     */
    public boolean showBothTempMeasures;

    public String calendarName;
    public String region;
    public String companyName;
    public String email;
    public String phone;
    public String communicationType;
    public String onlineKey;
    public String extraInfo;

    /**
     * Access flags start false and are filled together by SettingsBuilder.applyAccess. The routes,
     * calendar and summary flags come from nested Access objects rather than from its top-level
     * getters.
     */
    public boolean online;
    public boolean routeHistory;
    public boolean alerts;
    public boolean fuel;
    public boolean messages;
    public boolean relays;
    public boolean alertsSettings;
    public boolean vehGroupSettings;
    public boolean territories;
    public boolean maintenance;

    public boolean routes;
    public boolean behaviorAnalysis;

    public boolean calendar;
    public boolean summary;

    public UserSettings() {
        // Proxy subclasses set up their object context first
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Every String field starts as an empty string rather than null, written through the
        // setters so that an overriding subclass receives the writes. The doubles, the long and
        // the booleans keep the Java defaults of 0 and false.
        setUserName("");
        setId("");
        setName("");
        setSurname("");
        setType("");
        setTimeZone("");
        setPendingValue("");
        setAccountType("");
        setLanguage("");
        setCalendarName("");
        setRegion("");
        setCompanyName("");
        setTimeFormat("");
        setEmail("");
        setPhone("");
        setCommunicationType("");
        setOnlineKey("");
        setExtraInfo("");

        // Unit and currency strings are cleared last; the order has no effect because each setter
        // touches only its own field.
        setDistance("");
        setVolume("");
        setTemperature("");
        setWeight("");
        setFuelConsumption("");
        setCurrency("");
        setCurrencySymbol("");
    }

    /**
     * Filled from Access.getVehGroupSettings() in applyAccess and read back through
     * vehGroupSettings().
     */
    @Override
    public boolean isVehGroupSettings() {
        return vehGroupSettings;
    }

    public void setVehGroupSettings(boolean vehGroupSettings) {
        this.vehGroupSettings = vehGroupSettings;
    }

    /**
     * Filled from Access.getAlertsSettings(), separately from the alerts flag, which comes from
     * Access.getAlerts().
     */
    @Override
    public boolean isAlertsSettings() {
        return alertsSettings;
    }

    @Override
    public String getPendingValue() {
        return pendingValue;
    }

    /**
     * Setters store the value as given, with no null or range check, so passing null here replaces
     * the empty-string default.
     */
    public void setPendingValue(String pendingValue) {
        this.pendingValue = pendingValue;
    }

    public void setAlertsSettings(boolean alertsSettings) {
        this.alertsSettings = alertsSettings;
    }

    /**
     * Written by applyLocalization from LocalizationSetting.getLanguage(), and empty when that
     * returns null.
     */
    @Override
    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * The currency and its symbol both come from LocalizationSetting, the symbol through
     * getCurrency_symbol(); each defaults to an empty string.
     */
    @Override
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    /**
     * Distance, temperature, volume, weight and fuel consumption are strings copied from
     * MetricsSetting by applyMetrics, each empty when missing there.
     */
    @Override
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    @Override
    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    @Override
    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    @Override
    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    @Override
    public String getFuelConsumption() {
        return fuelConsumption;
    }

    public void setFuelConsumption(String fuelConsumption) {
        this.fuelConsumption = fuelConsumption;
    }

    /**
     * applyMetrics sets this flag from the same MetricsSetting as the temperature string.
     */
    @Override
    public boolean isShowBothTempMeasures() {
        return showBothTempMeasures;
    }

    public void setShowBothTempMeasures(boolean showBothTempMeasures) {
        this.showBothTempMeasures = showBothTempMeasures;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * id, name, surname and type are filled together by applyGeneral from a GeneralSetting, with
     * each null value becoming an empty string.
     */
    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    /**
     * type is taken from GeneralSetting as a plain string, and no value is checked here.
     */
    @Override
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The zone string, time format and offset are set together by applyLocalization but stored as
     * separate fields, with no check tying them together.
     */
    @Override
    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public String getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    @Override
    public long getTimezoneOffset() {
        return timezoneOffset;
    }

    public void setTimezoneOffset(long timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    @Override
    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    @Override
    public String getCalendarName() {
        return calendarName;
    }

    public void setCalendarName(String calendarName) {
        this.calendarName = calendarName;
    }

    @Override
    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    @Override
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * email and phone come from ContactsSetting through applyContacts.
     */
    @Override
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * communicationType and onlineKey come from MessagingSetting through applyMessaging.
     */
    @Override
    public String getCommunicationType() {
        return communicationType;
    }

    public void setCommunicationType(String communicationType) {
        this.communicationType = communicationType;
    }

    /**
     * Filled by applyAccess from Access.getOnline(), as are the other top-level access flags
     * below.
     */
    @Override
    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * Comes from Access.getRouteHistory(), and is false when applyAccess was never called or was
     * given null.
     */
    @Override
    public boolean isRouteHistory() {
        return routeHistory;
    }

    public void setRouteHistory(boolean routeHistory) {
        this.routeHistory = routeHistory;
    }

    @Override
    public boolean isAlerts() {
        return alerts;
    }

    public void setAlerts(boolean alerts) {
        this.alerts = alerts;
    }

    /**
     * fuel comes from Access.getFuel() and is distinct from summary, which is read from the nested
     * fuel-summary object.
     */
    @Override
    public boolean isFuel() {
        return fuel;
    }

    public void setFuel(boolean fuel) {
        this.fuel = fuel;
    }

    /**
     * messages is an access flag from Access.getMessages(); the messaging strings come separately
     * from MessagingSetting.
     */
    @Override
    public boolean isMessages() {
        return messages;
    }

    public void setMessages(boolean messages) {
        this.messages = messages;
    }

    @Override
    public boolean isTerritories() {
        return territories;
    }

    public void setTerritories(boolean territories) {
        this.territories = territories;
    }

    @Override
    public boolean isMaintenance() {
        return maintenance;
    }

    public void setMaintenance(boolean maintenance) {
        this.maintenance = maintenance;
    }

    /**
     * Unlike the neighbouring flags, this one is taken from Access.getReports().getRoutes().
     */
    @Override
    public boolean isRoutes() {
        return routes;
    }

    public void setRoutes(boolean routes) {
        this.routes = routes;
    }

    @Override
    public boolean isBehaviorAnalysis() {
        return behaviorAnalysis;
    }

    public void setBehaviorAnalysis(boolean behaviorAnalysis) {
        this.behaviorAnalysis = behaviorAnalysis;
    }

    @Override
    public boolean isRelays() {
        return relays;
    }

    public void setRelays(boolean relays) {
        this.relays = relays;
    }

    /**
     * Taken from Access.getBooking().getCalendar().
     */
    @Override
    public boolean isCalendar() {
        return calendar;
    }

    public void setCalendar(boolean calendar) {
        this.calendar = calendar;
    }

    /**
     * Taken from Access.getFuelSummary().getSummary().
     */
    @Override
    public boolean isSummary() {
        return summary;
    }

    public void setSummary(boolean summary) {
        this.summary = summary;
    }

    @Override
    public String getOnlineKey() {
        return onlineKey;
    }

    public void setOnlineKey(String onlineKey) {
        this.onlineKey = onlineKey;
    }

    @Override
    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * The read wrappers cover only part of the fields: userName, pendingValue, latitude,
     * longitude, accountType, calendarName, region, companyName and extraInfo have none and are
     * read through their getters.
     */
    public final String id() {
        return getId();
    }

    public final String name() {
        return getName();
    }

    public final String surname() {
        return getSurname();
    }

    public final String type() {
        return getType();
    }

    public final String timeZone() {
        return getTimeZone();
    }

    public final String timeFormat() {
        return getTimeFormat();
    }

    /**
     * Returns the long offset unchanged, which is 0 when SettingsBuilder got no offset.
     */
    public final long timezoneOffset() {
        return getTimezoneOffset();
    }

    public final String language() {
        return getLanguage();
    }

    public final String currency() {
        return getCurrency();
    }

    public final String currencySymbol() {
        return getCurrencySymbol();
    }

    public final String distance() {
        return getDistance();
    }

    public final String temperature() {
        return getTemperature();
    }

    public final String volume() {
        return getVolume();
    }

    public final String weight() {
        return getWeight();
    }

    public final String fuelConsumption() {
        return getFuelConsumption();
    }

    /**
     * The boolean wrappers drop the is- prefix but return the same value as the is-getters.
     */
    public final boolean showBothTempMeasures() {
        return isShowBothTempMeasures();
    }

    public final String email() {
        return getEmail();
    }

    public final String phone() {
        return getPhone();
    }

    public final String communicationType() {
        return getCommunicationType();
    }

    public final String onlineKey() {
        return getOnlineKey();
    }

    public final boolean online() {
        return isOnline();
    }

    public final boolean routeHistory() {
        return isRouteHistory();
    }

    public final boolean alerts() {
        return isAlerts();
    }

    public final boolean fuel() {
        return isFuel();
    }

    public final boolean messages() {
        return isMessages();
    }

    public final boolean relays() {
        return isRelays();
    }

    public final boolean alertsSettings() {
        return isAlertsSettings();
    }

    public final boolean vehGroupSettings() {
        return isVehGroupSettings();
    }

    public final boolean territories() {
        return isTerritories();
    }

    public final boolean maintenance() {
        return isMaintenance();
    }

    public final boolean routes() {
        return isRoutes();
    }

    public final boolean behaviorAnalysis() {
        return isBehaviorAnalysis();
    }

    public final boolean calendar() {
        return isCalendar();
    }

    public final boolean summary() {
        return isSummary();
    }

    /**
     * Every field has an update*() writer that forwards to its setter, and build() writes through
     * these rather than through the setters or the fields.
     */
    public final void updateUserName(String userName) {
        setUserName(userName);
    }

    public final void updateId(String id) {
        setId(id);
    }

    public final void updateName(String name) {
        setName(name);
    }

    public final void updateSurname(String surname) {
        setSurname(surname);
    }

    public final void updateType(String type) {
        setType(type);
    }

    public final void updateTimeZone(String timeZone) {
        setTimeZone(timeZone);
    }

    public final void updatePendingValue(String pendingValue) {
        setPendingValue(pendingValue);
    }

    public final void updateLatitude(double latitude) {
        setLatitude(latitude);
    }

    public final void updateLongitude(double longitude) {
        setLongitude(longitude);
    }

    public final void updateTimeFormat(String timeFormat) {
        setTimeFormat(timeFormat);
    }

    /**
     * Takes the long as given, with no range check.
     */
    public final void updateTimezoneOffset(long timezoneOffset) {
        setTimezoneOffset(timezoneOffset);
    }

    public final void updateLanguage(String language) {
        setLanguage(language);
    }

    public final void updateAccountType(String accountType) {
        setAccountType(accountType);
    }

    public final void updateCurrency(String currency) {
        setCurrency(currency);
    }

    public final void updateCurrencySymbol(String currencySymbol) {
        setCurrencySymbol(currencySymbol);
    }

    public final void updateDistance(String distance) {
        setDistance(distance);
    }

    public final void updateTemperature(String temperature) {
        setTemperature(temperature);
    }

    public final void updateVolume(String volume) {
        setVolume(volume);
    }

    public final void updateWeight(String weight) {
        setWeight(weight);
    }

    public final void updateFuelConsumption(String fuelConsumption) {
        setFuelConsumption(fuelConsumption);
    }

    public final void updateShowBothTempMeasures(boolean showBothTempMeasures) {
        setShowBothTempMeasures(showBothTempMeasures);
    }

    public final void updateCalendarName(String calendarName) {
        setCalendarName(calendarName);
    }

    public final void updateRegion(String region) {
        setRegion(region);
    }

    public final void updateCompanyName(String companyName) {
        setCompanyName(companyName);
    }

    public final void updateEmail(String email) {
        setEmail(email);
    }

    public final void updatePhone(String phone) {
        setPhone(phone);
    }

    public final void updateCommunicationType(String communicationType) {
        setCommunicationType(communicationType);
    }

    public final void updateOnlineKey(String onlineKey) {
        setOnlineKey(onlineKey);
    }

    public final void updateExtraInfo(String extraInfo) {
        setExtraInfo(extraInfo);
    }

    public final void updateOnline(boolean online) {
        setOnline(online);
    }

    public final void updateRouteHistory(boolean routeHistory) {
        setRouteHistory(routeHistory);
    }

    public final void updateAlerts(boolean alerts) {
        setAlerts(alerts);
    }

    public final void updateFuel(boolean fuel) {
        setFuel(fuel);
    }

    public final void updateMessages(boolean messages) {
        setMessages(messages);
    }

    public final void updateRelays(boolean relays) {
        setRelays(relays);
    }

    public final void updateAlertsSettings(boolean alertsSettings) {
        setAlertsSettings(alertsSettings);
    }

    public final void updateVehGroupSettings(boolean vehGroupSettings) {
        setVehGroupSettings(vehGroupSettings);
    }

    public final void updateTerritories(boolean territories) {
        setTerritories(territories);
    }

    public final void updateMaintenance(boolean maintenance) {
        setMaintenance(maintenance);
    }

    public final void updateRoutes(boolean routes) {
        setRoutes(routes);
    }

    public final void updateBehaviorAnalysis(boolean behaviorAnalysis) {
        setBehaviorAnalysis(behaviorAnalysis);
    }

    public final void updateCalendar(boolean calendar) {
        setCalendar(calendar);
    }

    public final void updateSummary(boolean summary) {
        setSummary(summary);
    }

    /**
     * Builder fields start at the same values the UserSettings constructor leaves, so a build()
     * with no apply calls gives an object equal, field for field, to a fresh UserSettings.
     */
    public static final class SettingsBuilder {

        public String userName = "";
        public String id = "";
        public String name = "";
        public String surname = "";
        public String type = "";
        public String timeZone = "";
        public String language = "";
        public String currency = "";
        public String currencySymbol = "";
        public String email = "";
        public String phone = "";
        public String communicationType = "";
        public String onlineKey = "";

        public String distance = "";
        public String temperature = "";
        public String volume = "";
        public String weight = "";
        public String fuelConsumption = "";
        /**
         * pendingValue, accountType, calendarName, region, companyName and extraInfo are not set
         * by any apply method and stay empty unless assigned directly through these public fields.
         */
        public String pendingValue = "";
        public String accountType = "";
        public String calendarName = "";
        public String region = "";
        public String companyName = "";
        public String timeFormat = "";
        public String extraInfo = "";

        /**
         * Numeric and flag fields default to 0, 0.0 and false. applyLocalization sets the offset
         * and applyAccess sets the flags, while latitude and longitude have no apply method.
         */
        public long timezoneOffset;
        public double latitude, longitude;
        public boolean online, routeHistory, alerts, fuel, messages, relays, alertsSettings, vehGroupSettings,
                territories, maintenance, routes, behaviorAnalysis, showBothTempMeasures,
                calendar, summary;

        /**
         * Returns this for chaining, and a null setting leaves the builder untouched. Each getter
         * is called once to test for null and again to read the value, so a GeneralSetting with id
         * "A1" and a null name yields id "A1" and an empty name. The apply methods write disjoint
         * fields, so they can be called in any order; calling one twice keeps the later values.
         */
        public SettingsBuilder applyGeneral(GeneralSetting s) {
            if (s == null) return this;
            this.id      = s.getId()      != null ? s.getId()      : "";
            this.name    = s.getName()    != null ? s.getName()    : "";
            this.surname = s.getSurname() != null ? s.getSurname() : "";
            this.type    = s.getType()    != null ? s.getType()    : "";
            return this;
        }

        public SettingsBuilder applyLocalization(LocalizationSetting ls) {
            if (ls == null) return this;
            this.timeZone       = ls.getTimeZone()               != null ? ls.getTimeZone()               : "";
            this.timeFormat     = ls.getTimeFormat()             != null ? ls.getTimeFormat()             : "";
            // getTimeZoneOffset() is compared with null, so it yields a boxed value. A null offset
            // becomes 0, and a present one is unboxed into the long field, so 3600 stays 3600.
            this.timezoneOffset = ls.getTimeZoneOffset()         != null ? ls.getTimeZoneOffset()         : 0L;
            this.language       = ls.getLanguage()               != null ? ls.getLanguage()               : "";
            this.currency       = ls.getCurrency()               != null ? ls.getCurrency()               : "";
            this.currencySymbol = ls.getCurrency_symbol()        != null ? ls.getCurrency_symbol()        : "";
            return this;
        }

        public SettingsBuilder applyMetrics(MetricsSetting ms) {
            if (ms == null) return this;
            this.distance             = ms.getDistance()             != null ? ms.getDistance()             : "";
            this.temperature          = ms.getTemperature()          != null ? ms.getTemperature()          : "";
            this.volume               = ms.getVolume()               != null ? ms.getVolume()               : "";
            this.weight               = ms.getWeight()               != null ? ms.getWeight()               : "";
            // The temperature flag is copied straight from getShow_both_temp_measures(); only
            // string values get the empty-string fallback.
            this.showBothTempMeasures = ms.getShow_both_temp_measures();
            this.fuelConsumption      = ms.getFuel_consumption()     != null ? ms.getFuel_consumption()     : "";
            return this;
        }

        public SettingsBuilder applyContacts(ContactsSetting cs) {
            if (cs == null) return this;
            this.email = cs.getEmail() != null ? cs.getEmail() : "";
            this.phone = cs.getPhone() != null ? cs.getPhone() : "";
            return this;
        }

        public SettingsBuilder applyMessaging(MessagingSetting ms) {
            if (ms == null) return this;
            this.communicationType = ms.getCommunicationType() != null ? ms.getCommunicationType() : "";
            this.onlineKey         = ms.getOnlineKey()         != null ? ms.getOnlineKey()         : "";
            return this;
        }

        /**
         * Access flags are copied straight across with no fallback, and a null Access leaves every
         * flag as it was.
         */
        public SettingsBuilder applyAccess(Access a) {
            if (a == null) return this;
            this.online        = a.getOnline();
            this.routeHistory  = a.getRouteHistory();
            this.alerts        = a.getAlerts();
            this.fuel          = a.getFuel();
            this.messages      = a.getMessages();
            this.relays        = a.getRelays();
            this.alertsSettings = a.getAlertsSettings();
            this.vehGroupSettings = a.getVehGroupSettings();
            this.territories   = a.getTerritories();
            this.maintenance   = a.getMaintenance();
            // Requires getReports() to be non-null. Otherwise a NullPointerException is thrown
            // after the earlier flags have already been written, which leaves the builder partly
            // updated.
            this.routes        = a.getReports().getRoutes();
            this.behaviorAnalysis = a.getBehaviorAnalysis();
            // The same requirement holds for getBooking() here and for getFuelSummary() on the
            // next line.
            this.calendar      = a.getBooking().getCalendar();
            this.summary       = a.getFuelSummary().getSummary();
            return this;
        }

        /**
         * Each call creates a new UserSettings, whose constructor first sets empty strings, and
         * then overwrites every field from the builder. One builder can therefore produce several
         * independent objects, and later changes to the builder do not affect earlier results.
         */
        public UserSettings build() {
            UserSettings u = new UserSettings();
            u.updateUserName(userName);
            u.updateId(id);
            u.updateName(name);
            u.updateSurname(surname);
            u.updateType(type);
            u.updateTimeZone(timeZone);
            u.updateTimeFormat(timeFormat);
            u.updateTimezoneOffset(timezoneOffset);
            u.updateLanguage(language);
            u.updateCurrency(currency);
            u.updateCurrencySymbol(currencySymbol);
            u.updateEmail(email);
            u.updatePhone(phone);
            u.updateCommunicationType(communicationType);
            u.updateOnlineKey(onlineKey);
            u.updateOnline(online);
            u.updateRouteHistory(routeHistory);
            u.updateAlerts(alerts);
            u.updateFuel(fuel);
            u.updateMessages(messages);
            u.updateRelays(relays);
            u.updateAlertsSettings(alertsSettings);
            u.updateVehGroupSettings(vehGroupSettings);
            u.updateTerritories(territories);
            u.updateMaintenance(maintenance);
            u.updateRoutes(routes);
            u.updateBehaviorAnalysis(behaviorAnalysis);
            u.updateCalendar(calendar);
            u.updateSummary(summary);
            u.updateDistance(distance);
            u.updateTemperature(temperature);
            u.updateVolume(volume);
            u.updateWeight(weight);
            u.updateShowBothTempMeasures(showBothTempMeasures);
            u.updateFuelConsumption(fuelConsumption);
            u.updatePendingValue(pendingValue);
            u.updateLatitude(latitude);
            u.updateLongitude(longitude);
            u.updateAccountType(accountType);
            u.updateCalendarName(calendarName);
            u.updateRegion(region);
            u.updateCompanyName(companyName);
            u.updateTimeFormat(timeFormat);
            u.updateExtraInfo(extraInfo);
            return u;
        }
    }
}
