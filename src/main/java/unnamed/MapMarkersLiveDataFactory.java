/*
 * Creates MapMarkersLiveData through its constructor with the given context and login manager; its
 * injected members are set afterwards by the component, so a fresh instance does not have them
 * yet.
 */
package unnamed;

import android.content.Context;
import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.ui.menu.menu_car_map.MapMarkersLiveData;

/**
 * Builds the map's markers LiveData; the component injects each new one before handing it out.
 */
public final class MapMarkersLiveDataFactory {
    private MapMarkersLiveDataFactory() {
    }

    public static MapMarkersLiveData newInstance(Context context, LoginManager loginManager) {
        return new MapMarkersLiveData(context, loginManager);
    }
}
