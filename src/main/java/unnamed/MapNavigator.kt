/*
 * Opens a coordinate in another app through an implicit geo URI intent.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

object MapNavigator {
    /**
     * Opens the place in a maps or navigation app, labelled with label.
     */
    fun openMaps(context: Context, lat: String, lng: String, label: String?) {
        // Example: lat 1.5, lng 2 and label "A B" give geo:1.5,2?q=1.5,2(A%20B); a null label
        // gives empty parentheses, and lat and lng go in unencoded.
        val uri = Uri.parse("geo:$lat,$lng?q=$lat,$lng(${Uri.encode(label.orEmpty())})")
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
