/*
 * Receives the overview tab's lifecycle through start and stop, and map and socket updates through
 * onMapReady, onActiveRoute and onPosition. It also takes the contact actions and answers, through
 * canContact and hasPhone, whether contacting and calling are possible.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap
import com.lanmenia.backend_api.generated.socket.event.struct.Pos
import com.lanmenia.backend_api.generated.socket.routes.struct.GetActiveRe

/** What the car detail overview tab asks of its presenter. */
interface CarDetailPresenter {
    fun start()
    fun stop()
    fun clearMap()
    fun onMapReady(googleMap: GoogleMap)
    fun onActiveRoute(routes: GetActiveRe)
    fun onPosition(pos: Pos?)
    fun getItemClickListener(): OnItemClickListener
    fun canContact(): Boolean
    fun hasPhone(): Boolean
    fun onContactClicked()
    fun onCallClicked()
    fun onContactOptionSelected(option: Int)
}
