// Stand-in for ExoPlayer's RTMP extension (not served by Maven Central; see ExoPlayer.kt beside it).
package com.google.android.exoplayer2.ext.rtmp

import com.google.android.exoplayer2.upstream.DataSource

class RtmpDataSource {
    class Factory : DataSource.Factory
}
