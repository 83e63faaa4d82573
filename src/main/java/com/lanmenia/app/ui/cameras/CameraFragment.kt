/*
 * Plays one camera's live stream in an ExoPlayer, with a loader, an error view, a quality switch
 * and a fullscreen toggle. newInstance puts the camera into the arguments, and onCreate reads it
 * back and passes it to CameraViewModel. onCreate also subscribes to the view model's flows: URLs
 * start playback, errors show the error view, retry events re-prepare the player, and labels
 * update the quality button. Player callbacks report errors and the playing state back to the view
 * model. After a timeout the screen removes itself from the back stack.
 */
package com.lanmenia.app.ui.cameras

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.lanmenia.app.base.BaseFragment
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.CameraMapped
import com.lanmenia.app.utils.extensions.collectFlow
import unnamed.FragmentCameraBinding
import unnamed.NavigationHelper
import unnamed.translate

class CameraFragment : BaseFragment() {

    private lateinit var viewModel: CameraViewModel
    private lateinit var binding: FragmentCameraBinding
    /**
     * Built lazily with requireContext, so the first access must happen while the fragment is
     * attached; onDestroy stops and releases this same instance.
     */
    private val mPlayer by lazy { ExoPlayer.Builder(requireContext()).build() }
    /**
     * Fallback delay in milliseconds (90000 ms, or 90 s), used when the camera has no
     * liveStreamLength.
     */
    private val defaultStreamDelay = 90000L

    var camera: CameraMapped? = null


    /**
     * Keeps the fullscreen button's selected state in step with the real orientation, including
     * rotations the user makes while orientation is unlocked; any other orientation value leaves
     * it unchanged.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> binding.fullscreenButton.isSelected = false
            Configuration.ORIENTATION_LANDSCAPE -> binding.fullscreenButton.isSelected = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
        camera = arguments?.getParcelable("camera")
        // Each retries emission calls preparePlayer, which ignores the emitted id and prepares
        // whatever media the player already holds.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CameraViewModel::class.java).apply {
            collectFlow(url, this@CameraFragment::startPlayer)
            collectFlow(errors, this@CameraFragment::onError)
            collectFlow(retries, this@CameraFragment::preparePlayer)
            collectFlow(qualityLabel, this@CameraFragment::setQualityTitle)
            setCamera(camera)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCameraBinding.inflate(inflater, container, false).apply {
            backButton.setOnClickListener { (context as Activity).onBackPressed() }
            // Selected means landscape was requested. The old state is read to choose the lock,
            // and only then is it flipped.
            fullscreenButton.setOnClickListener { view ->
                setFullscreen(!view.isSelected)
                view.isSelected = !view.isSelected
            }
            // Shown only when changeQuality is exactly true, so a null camera or a null flag hides
            // the button.
            qualityButton.visibility = if (camera?.changeQuality == true) View.VISIBLE else View.GONE
            qualityButton.setOnClickListener {
                // Showing the loader also hides any error view while the view model switches
                // quality.
                setLoaderVisible(true)
                viewModel.changeQuality()
            }
            cameraName.text = camera?.name ?: ""
        }
        NavigationHelper.onFragmentResumed(this)
        setLoaderVisible(true)
        // Lets the activity rotate freely while this view exists; onDestroyView puts the activity
        // back to portrait.
        setOrientationAllowed(true)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy()
        player.stop()
        player.release()
    }

    override fun onDestroyView() {
        NavigationHelper.onViewDestroyed(this)
        setOrientationAllowed(false)
        super.onDestroyView()
    }

    private fun preparePlayer(id: Int) {
        player.prepare()
    }

    private fun setFullscreen(enable: Boolean) {
        if (enable) lockLandscape()
        else lockPortrait()
    }

    private fun setOrientationAllowed(allowed: Boolean) {
        activity?.requestedOrientation = if (allowed) ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }


    private fun lockLandscape() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
    }

    private fun lockPortrait() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
    }

    private fun setQualityTitle(text: String?) {
        binding.qualityButton.text = text
    }

    private fun setErrorVisible(visible: Boolean) {
        binding.errorView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @Suppress("SameParameterValue")
    private fun setLoaderVisible(visible: Boolean) {
        // Showing the loader hides the error view, but hiding the loader leaves the error view as
        // it is.
        if (visible)
            setErrorVisible(false)
        binding.loader.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun startPlayer(playUrl: String?) {
        playUrl?.let {
            when {
                playUrl.contains(".flv") -> {
                    val mediaSource = MediaItem.fromUri(playUrl)
                    player.setMediaItem(mediaSource)
                }
                playUrl.startsWith("rtmp:", true) -> {
                    val dataSourceFactory = RtmpDataSource.Factory()
                    val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(Uri.parse(playUrl)))
                    player.setMediaSource(mediaSource)
                }
                else -> {
                    val dataSourceFactory = DefaultHttpDataSource.Factory()
                    val mediaSource = HlsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(playUrl))
                    player.setMediaSource(mediaSource)
                }
            }
            with(binding.playerView) {
                player = this@CameraFragment.player
                useController = false
            }
            player.prepare()
            // Each call adds one more listener to the same player, so every URL emission adds
            // another set of callbacks.
            player.addListener(object : Player.Listener {
                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    viewModel.onPlayerError(error)
                }

                // Playing state always goes to the view model, and the loader and error view are
                // hidden only once playback starts.
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    viewModel.onActiveChanged(isPlaying)
                    if (isPlaying) {
                        setLoaderVisible(false)
                        setErrorVisible(false)
                    }
                    super.onIsPlayingChanged(isPlaying)
                }

                override fun onIsLoadingChanged(isLoading: Boolean) {
                    setLoaderVisible(isLoading)
                    super.onIsLoadingChanged(isLoading)
                }
            })
            player.play()
            // Ends the stream after the camera's live stream length, or the default delay
            val duration = camera?.liveStreamLength?.let { (it * 1000).toLong() }
            // The posted runnable is never cancelled. If the fragment is already detached, the
            // exception from requireContext or popBackStack is caught and ignored.
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    Toast.makeText(requireContext(), "stream_ended".translate(), Toast.LENGTH_SHORT).show()
                    parentFragmentManager.popBackStack()
                } catch (e: Exception) {
                }
            }, duration ?: defaultStreamDelay)
        }
    }

    /**
     * The error view is always shown, but the long toast appears only while a context is
     * available.
     */
    private fun onError(msg: String) {
        setErrorVisible(true)
        context?.let {
            Toast.makeText(it, msg, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Every player use goes through here to the lazily built mPlayer.
     */
    private val player: ExoPlayer
        get() = mPlayer

    companion object {
        /**
         * Stores the camera under the "camera" key, which onCreate reads with getParcelable.
         */
        fun newInstance(camera: CameraMapped): CameraFragment {
            return CameraFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("camera", camera)
                }
            }
        }
    }
}
