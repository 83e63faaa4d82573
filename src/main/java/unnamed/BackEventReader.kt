/*
 * Exposes the progress, touch coordinates and swipe edge of a platform BackEvent through getters
 * that return each field unchanged; RequiresApi limits callers to API 34 and above.
 */
package unnamed

import android.os.Build
import android.window.BackEvent

import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
object BackEventReader {

    fun getProgress(backEvent: BackEvent): Float {
        return backEvent.progress
    }

    fun getTouchX(backEvent: BackEvent): Float {
        return backEvent.touchX
    }

    fun getTouchY(backEvent: BackEvent): Float {
        return backEvent.touchY
    }

    fun getSwipeEdge(backEvent: BackEvent): Int {
        return backEvent.swipeEdge
    }
}
