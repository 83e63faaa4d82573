// Stand-in for the Google Maps SDK: a fragment whose map is handed to getMapAsync callbacks on the
// main thread; the map is as large as the fragment's view (the screen before it is laid out) and
// rests while that view is destroyed (a new view gets the same map back, with its markers and shapes).
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;

/**
 * Its view is an empty FrameLayout, so no map is drawn, whereas the SDK's fragment shows a
 * MapView.
 */
public class SupportMapFragment extends Fragment {
    private GoogleMap map;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (map != null) map.destroyed = true;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) map = new GoogleMap(new GoogleMap.Size() {
            public int width() {
                View view = getView();
                return view != null && view.getWidth() > 0 ? view.getWidth() : metrics().widthPixels;
            }

            public int height() {
                View view = getView();
                return view != null && view.getHeight() > 0 ? view.getHeight() : metrics().heightPixels;
            }
        });
        map.destroyed = false;
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    private DisplayMetrics metrics() {
        return requireContext().getResources().getDisplayMetrics();
    }
}
