/*
 * Sets three fields of a SettingsLanguageActivity from injected values: MoreAnalytics, the
 * LanguageRepository and the LocalisationManager. Each static method is a plain field write with
 * no checks, so a null value is stored as given and the order of the calls does not matter.
 */
package unnamed;

import com.lanmenia.app.localisation.LocalisationManager;
import com.lanmenia.app.ui.settings.settings_language.SettingsLanguageActivity;

/**
 * Sets the injected members of SettingsLanguageActivity; the component calls these for each new instance.
 */
public final class SettingsLanguageActivity_MembersInjector {
    private SettingsLanguageActivity_MembersInjector() {
    }

    public static void injectMoreAnalytics(SettingsLanguageActivity instance, MoreAnalytics value) {
        instance.moreAnalytics = value;
    }

    public static void injectLanguageRepository(SettingsLanguageActivity instance, LanguageRepository value) {
        instance.languageRepository = value;
    }

    public static void injectLocalisationManager(SettingsLanguageActivity instance, LocalisationManager value) {
        instance.localisationManager = value;
    }
}
