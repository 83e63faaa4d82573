// Stand-in for ExoPlayer's player view (see ExoPlayer.kt beside it): an empty frame holding the
// player it is given.
package com.google.android.exoplayer2.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.exoplayer2.ExoPlayer

class StyledPlayerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Only stored here; StyledPlayerView itself renders the player.
     */
    var player: ExoPlayer? = null
    var useController = true
}
