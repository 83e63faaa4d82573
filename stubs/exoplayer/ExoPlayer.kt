// Stand-in for ExoPlayer's player classes (the library pulls androidx.core >= 1.8, whose resources
// Debian's aapt rejects): a player that keeps the media it is given and plays nothing.
package com.google.android.exoplayer2

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.source.MediaSource

class MediaItem private constructor(val uri: Uri) {
    companion object {
        fun fromUri(uri: String) = MediaItem(Uri.parse(uri))
        fun fromUri(uri: Uri) = MediaItem(uri)
    }
}

class PlaybackException(message: String?, val errorCode: Int) : Exception(message) {
    companion object {
        const val ERROR_CODE_TIMEOUT = 1003
        const val ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT = 2002
    }
}

interface Player {
    interface Listener {
        fun onPlayerError(error: PlaybackException) {}
        fun onIsPlayingChanged(isPlaying: Boolean) {}
        fun onIsLoadingChanged(isLoading: Boolean) {}
    }
}

class ExoPlayer private constructor() : Player {
    var mediaItem: MediaItem? = null
        private set
    /**
     * Listeners are stored but never called here, unlike ExoPlayer, which reports playing, loading
     * and errors to them.
     */
    private val listeners = mutableListOf<Player.Listener>()

    fun setMediaItem(item: MediaItem) { mediaItem = item }
    fun setMediaSource(source: MediaSource) { mediaItem = source.mediaItem }
    fun addListener(listener: Player.Listener) { listeners.add(listener) }
    fun prepare() {}
    fun play() {}
    fun stop() {}
    fun release() { listeners.clear() }

    class Builder(context: Context) {
        fun build() = ExoPlayer()
    }
}
