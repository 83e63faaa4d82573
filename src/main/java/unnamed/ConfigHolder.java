/*
 * Process-wide holder of one ConfigSnapshot, reached through a lazily created singleton; setConfig
 * keeps the snapshot with the highest version seen so far.
 */
package unnamed;

public final class ConfigHolder {

    /**
     * Stored when setConfig receives null; it carries version 0, so any later snapshot with a
     * positive version replaces it.
     */
    public static final ConfigSnapshot DEFAULT_CONFIG = new ConfigSnapshot(0, false, false, 0 , 0);

    public static ConfigHolder instance;
    public ConfigSnapshot config;

    public static synchronized ConfigHolder getInstance() {
        if (instance == null) {
            instance = new ConfigHolder();
        }
        return instance;
    }

    public ConfigSnapshot getConfig() {
        return config;
    }

    // Only a newer config replaces the current one; null resets to the default
    public final synchronized void setConfig(ConfigSnapshot newConfig) {
        if (newConfig == null) {
            config = DEFAULT_CONFIG;
        } else if (config == null || config.getVersion() < newConfig.getVersion()) {
            config = newConfig;
        }
    }
}
