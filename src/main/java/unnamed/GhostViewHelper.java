/*
 * Creates and removes ghost views by choosing an implementation from the running API level: only
 * API 28 uses GhostViewsApi28, and every other level, lower or higher, uses GhostViewsLegacy.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

public abstract class GhostViewHelper {
    public static GhostViewHandle createGhost(View host, ViewGroup viewGroup, Matrix matrix) {
        if (Build.VERSION.SDK_INT == 28) return GhostViewsApi28.createGhost(host, viewGroup, matrix);
        else return GhostViewsLegacy.createGhost(host, viewGroup, matrix);
    }

    public static void removeGhost(View view) {
        if (Build.VERSION.SDK_INT == 28) GhostViewsApi28.removeGhost(view);
        else GhostViewsLegacy.removeGhost(view);
    }
}
