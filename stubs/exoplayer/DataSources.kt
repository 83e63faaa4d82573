// Stand-in for ExoPlayer's data sources (see ExoPlayer.kt beside it): factories that open nothing.
package com.google.android.exoplayer2.upstream

interface DataSource {
    /**
     * Has no createDataSource, unlike ExoPlayer's.
     */
    interface Factory
}

class DefaultHttpDataSource {
    class Factory : DataSource.Factory
}
