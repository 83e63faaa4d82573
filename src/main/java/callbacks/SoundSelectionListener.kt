package callbacks

import android.net.Uri

/**
 * Result of the notification sound dialog: the chosen sound, or that the choice was cancelled.
 */
interface SoundSelectionListener {
    fun onSoundSelected(uri: Uri)

    fun onCancelled()
}
