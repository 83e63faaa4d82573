package unnamed;

import android.view.View;

/**
 * Captures the visibility and the on-screen center of views.
 */
public abstract class VisibilityPropagation extends TransitionBase {

    private static final String PROPNAME_VISIBILITY = "android:visibilityPropagation:visibility";
    private static final String PROPNAME_CENTER = "android:visibilityPropagation:center";

    /**
     * Shared array returned by getTransitionProperties, so changing it affects every caller.
     */
    public static final String[] PROPERTY_NAMES = {PROPNAME_VISIBILITY, PROPNAME_CENTER};

    /**
     * Index 0 is x and 1 is y; -1 means no values or no center were captured.
     */
    public static int getChangedCoordinate(TransitionValues values, int coordinateIndex) {
        if (values == null) {
            return -1;
        }
        int[] coordinates = (int[]) values.values.get(PROPNAME_CENTER);
        if (coordinates == null) {
            return -1;
        }
        return coordinates[coordinateIndex];
    }

    @Override
    public void captureValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        // Reuses the visibility already captured under the Visibility key and falls back to the
        // view's current visibility.
        Integer visibility = (Integer) transitionValues.values.get("android:visibility:visibility");
        if (visibility == null) {
            visibility = view.getVisibility();
        }
        transitionValues.values.put(PROPNAME_VISIBILITY, visibility);
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        // Center includes translation: x 100, translationX 10.4 and width 51 give 100 + 10 + 25 =
        // 135.
        loc[0] += Math.round(view.getTranslationX());
        loc[0] += view.getWidth() / 2;
        loc[1] += Math.round(view.getTranslationY());
        loc[1] += view.getHeight() / 2;
        transitionValues.values.put(PROPNAME_CENTER, loc);
    }

    /**
     * Returns the captured visibility of {@code transitionValues.view}. If {@code transitionValues}
     * is {@code null} or holds no visibility, this will be {@link View#GONE}.
     *
     * @param transitionValues The TransitionValues object being queried.
     * @return {@link android.view.View#VISIBLE View.VISIBLE},
     * {@link android.view.View#INVISIBLE View.INVISIBLE}, or
     * {@link android.view.View#GONE View.GONE}.
     */
    public int getVisibility(TransitionValues transitionValues) {
        if (transitionValues == null) {
            return View.GONE;
        }
        Integer visibility = (Integer) transitionValues.values.get(PROPNAME_VISIBILITY);
        if (visibility == null) {
            return View.GONE;
        }
        return visibility;
    }

    @Override
    public String[] getTransitionProperties() {
        return PROPERTY_NAMES;
    }

    /**
     * Returns the x coordinate of the captured center of {@code transitionValues.view} on screen,
     * or -1 if none was captured.
     *
     * @param transitionValues The TransitionValues object being queried.
     * @return the x coordinate of the view's center.
     */
    public int getStartX(TransitionValues transitionValues) {
        return getChangedCoordinate(transitionValues, 0);
    }

    /**
     * Returns the y coordinate of the captured center of {@code transitionValues.view} on screen,
     * or -1 if none was captured.
     *
     * @param transitionValues The TransitionValues object being queried.
     * @return the y coordinate of the view's center.
     */
    public int getStartY(TransitionValues transitionValues) {
        return getChangedCoordinate(transitionValues, 1);
    }
}
