// Stand-in for ExoPlayer's HLS source (see ExoPlayer.kt beside it).
package com.google.android.exoplayer2.source.hls

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource

class HlsMediaSource(mediaItem: MediaItem) : MediaSource(mediaItem) {
    /**
     * dataSourceFactory is ignored here; ExoPlayer loads segments through it.
     */
    class Factory(dataSourceFactory: DataSource.Factory) {
        fun createMediaSource(mediaItem: MediaItem) = HlsMediaSource(mediaItem)
    }
}
