package sound

import android.net.Uri

/**
 * A notification sound of the device: its title and its ringtone uri.
 */
data class SoundItem(val title: String, val uri: Uri)
