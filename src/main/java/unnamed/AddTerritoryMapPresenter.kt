/*
 * Lists the map step's actions: supplying the map setup callback, which may be null, handling
 * touches, starting, stopping and clearing a drawing, sending the outline, and saving state.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.OnMapReadyCallback

/** Drawing of a territory's outline on the map step. */
interface AddTerritoryMapPresenter {
    fun getMapCallback(): OnMapReadyCallback?
    fun getTouchListener(): View.OnTouchListener
    fun startDrawing()
    fun stopDrawing()
    fun clearDrawing()
    fun sendResult()
    fun saveState(outState: Bundle?)
}
