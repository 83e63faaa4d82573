// Stand-in for ExoPlayer's media sources and data sources (see ExoPlayer.kt beside it): each
// source only carries the media item it was made for.
package com.google.android.exoplayer2.source

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.upstream.DataSource

open class MediaSource(val mediaItem: MediaItem)

class ProgressiveMediaSource(mediaItem: MediaItem) : MediaSource(mediaItem) {
    /**
     * dataSourceFactory is ignored here; ExoPlayer reads media through it.
     */
    class Factory(dataSourceFactory: DataSource.Factory) {
        fun createMediaSource(mediaItem: MediaItem) = ProgressiveMediaSource(mediaItem)
    }
}
