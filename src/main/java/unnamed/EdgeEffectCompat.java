package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Helper for accessing features in {@link EdgeEffect} in a backwards compatible fashion.
 */
public abstract class EdgeEffectCompat {

    /**
     * Constructs and returns an Edge Effect. The attribute set is passed to the constructor
     * only on API 31 and later.
     */
    public static EdgeEffect create(Context context, @Nullable AttributeSet attrs) {
        // The AttributeSet constructor is only used on API 31 and later. Older versions ignore
        // attrs.
        if (Build.VERSION.SDK_INT >= 31) {
            return Api31Impl.create(context, attrs);
        }
        return new EdgeEffect(context);
    }

    /**
     * Returns the current pull distance of the effect, or 0 before API 31.
     */
    public static float getDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return Api31Impl.getDistance(edgeEffect);
        }
        return 0f;
    }

    /**
     * Updates the effect when content is pulled away from an edge by the user. Used by
     * {@link #onPullDistance} before API 31.
     *
     * @param deltaDistance            Change in distance since the last call.
     * @param displacement             The displacement from the starting side of the effect of the given motion event.
     */
    public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        Api21Impl.onPull(edgeEffect, deltaDistance, displacement);
    }

    /**
     * Pulls the effect and returns the distance it consumed. Before API 31 the whole
     * {@code deltaDistance} is returned.
     */
    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return Api31Impl.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        onPull(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * These calls exist only from API 31. The public methods check SDK_INT before calling them.
     */
    public abstract static class Api31Impl {

        @RequiresApi(31)
        public static float getDistance(EdgeEffect edgeEffect) {
            // Any Throwable from the platform call is swallowed and reported as zero distance.
            try {
                return edgeEffect.getDistance();
            } catch (Throwable t) {
                return 0;
            }
        }

        @RequiresApi(31)
        public static float onPullDistance(
                EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            try {
                return edgeEffect.onPullDistance(deltaDistance, displacement);
            } catch (Throwable t) {
                edgeEffect.onPull(deltaDistance, displacement);
                return 0;
            }
        }

        @RequiresApi(31)
        public static EdgeEffect create(Context context, AttributeSet attrs) {
            try {
                return new EdgeEffect(context, attrs);
            } catch (Throwable e) {
                // Failed to inflate EdgeEffect with custom attribute. Fallback to regular edge effect.
                return new EdgeEffect(context);
            }
        }
    }

    /**
     * onPull calls this with no version check, so it runs on every supported API.
     */
    public abstract static class Api21Impl {

        @RequiresApi(21)
        public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            edgeEffect.onPull(deltaDistance, displacement);
        }
    }
}
