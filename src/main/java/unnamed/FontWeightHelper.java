/*
 * Reads the font weight adjustment from the context's current resource configuration, through a
 * shared stateless INSTANCE.
 */
package unnamed;

import android.content.Context;

public final class FontWeightHelper {

    public static final FontWeightHelper INSTANCE = new FontWeightHelper();

    public final int getFontWeightAdjustment(Context context) {
        return context.getResources().getConfiguration().fontWeightAdjustment;
    }
}
