// Stand-in for the Google Maps SDK: a view whose map is handed to getMapAsync callbacks on the main
// thread; the lifecycle calls the SDK asks for are accepted.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private GoogleMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) map = new GoogleMap(new GoogleMap.Size() {
            public int width() { return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels; }
            public int height() { return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels; }
        });
        // The callback is posted even when getMapAsync is called off the main thread; the SDK
        // throws in that case.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    public void onCreate(Bundle savedInstanceState) {}
    public void onStart() {}
    public void onResume() {}
    public void onPause() {}
    public void onStop() {}
    public void onDestroy() {}
    public void onLowMemory() {}
    public void onSaveInstanceState(Bundle outState) {}
}
