/*
 * Shows a full-screen image that Glide loads from either a Uri or a URL string, chosen by a
 * boolean extra read in onCreate. In URI mode two buttons end the activity with RESULT_OK or
 * RESULT_CANCELED, so the caller learns which one was pressed. In URL mode those buttons are
 * hidden and tapping the image simply closes the screen. The chosen source is kept in fields so
 * onConfigurationChanged can load the same image again. Callers build the intent with the
 * companion's key getters.
 */
package com.lanmenia.app.utils

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import unnamed.ActivityCameraPreviewBinding
import unnamed.setTransparentStatusBar

class CameraPreview : AppCompatActivity() {
    companion object {
        const val REQUEST_CODE = 543
        private const val EXTRA_BY_URI = "intent_by_uri"
        private const val EXTRA_URI = "intent_uri"

        private const val EXTRA_URL = "intent_url"
        /**
         * The keys callers pass the mode flag, the URI and the URL under.
         */
        val byUriExtraKey get() = EXTRA_BY_URI
        val uriExtraKey get() = EXTRA_URI
        val urlExtraKey get() = EXTRA_URL
    }

    private lateinit var binding: ActivityCameraPreviewBinding
    private var uri: Uri? = null
    private var url: String? = null

    private var isByUri = true

    /**
     * Runs only for configuration changes the activity declares it handles; it reloads whichever
     * of uri or url onCreate stored, reusing the same branch.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isByUri) {
            Glide.with(this).load(uri).into(binding.zoomImage)
        } else {
            Glide.with(this).load(url).into(binding.zoomImage)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Lay the content out behind a transparent status bar
        with(window) {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }
        setTransparentStatusBar()

        // A missing flag defaults to true, so an intent with no extras takes the URI path and
        // Glide receives a null model.
        isByUri = intent.getBooleanExtra(byUriExtraKey, true)
        if (isByUri) {
            uri = intent.getParcelableExtra(EXTRA_URI)
            Glide.with(this).load(uri).into(binding.zoomImage)
        } else {
            url = intent.getStringExtra(urlExtraKey)
            Glide.with(this).load(url).into(binding.zoomImage)
            // Neither hidden button can be pressed here, and the image tap finishes without
            // setResult, so the caller receives the default RESULT_CANCELED.
            binding.closeButton.visibility = View.GONE
            binding.imageButton.visibility = View.GONE
            binding.imageView.visibility = View.VISIBLE
            binding.imageView.setOnClickListener { finish() }
        }
        binding.closeButton.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        binding.imageButton.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }
}
