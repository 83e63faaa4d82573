/*
 * Callback interface for reporting a boolean setting change by key and reading a setting's integer
 * value by type.
 */
package unnamed;

public interface SettingsCallback {
    void onSettingChanged(String key, boolean value, boolean changePreviewState);

    int getSettingValue(int settingType);
}
