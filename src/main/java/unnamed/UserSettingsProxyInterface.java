/*
 * Lists the getters a stored settings object implements: account-level flags, unit and locale
 * preferences, identity and contact fields, a latitude and longitude, a run of boolean feature
 * flags from isOnline to isSummary, and two trailing string values.
 */
package unnamed;

/**
 * The read side of a stored UserSettings row: the getters its stored copy answers.
 */
public interface UserSettingsProxyInterface {
    boolean isVehGroupSettings();
    boolean isAlertsSettings();
    String getPendingValue();
    String getLanguage();
    String getCurrency();
    String getCurrencySymbol();
    String getDistance();
    String getTemperature();
    String getVolume();
    String getWeight();
    String getFuelConsumption();
    boolean isShowBothTempMeasures();
    String getUserName();
    String getId();
    String getName();
    String getSurname();
    String getType();
    String getTimeZone();
    String getTimeFormat();
    /**
     * The offset is a long while timeZone is a string; this interface does not fix the offset's
     * unit.
     */
    long getTimezoneOffset();
    String getAccountType();
    String getCalendarName();
    String getRegion();
    String getCompanyName();
    double getLatitude();
    double getLongitude();
    String getEmail();
    String getPhone();
    String getCommunicationType();
    boolean isOnline();
    boolean isRouteHistory();
    boolean isAlerts();
    boolean isFuel();
    boolean isMessages();
    boolean isTerritories();
    boolean isMaintenance();
    boolean isRoutes();
    boolean isBehaviorAnalysis();
    boolean isRelays();
    boolean isCalendar();
    boolean isSummary();
    String getOnlineKey();
    String getExtraInfo();
}
