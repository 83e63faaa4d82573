/*
 * Shows one image full screen, loaded with Glide from a URL passed in the launching intent, with
 * an optional shared-element transition from the tapped ImageView. The companion start method
 * builds the intent. onCreate postpones the enter transition, starts the load, then resumes the
 * transition, and closes the screen if the load fails. Each resume logs a view event.
 */
package com.lanmenia.app.ui.image

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.base.BaseLanguageActivity

import unnamed.ActivityImageBinding
import androidx.core.app.ActivityOptionsCompat
import unnamed.DeviceUtils
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageActivity : BaseLanguageActivity() {

    //Properties
    lateinit var binding: ActivityImageBinding

    //Overridden Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarColor(R.color.black)
        binding = ActivityImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableAPI35EdgeToEdgeWorkaround(binding.root)
        //Animation
        supportPostponeEnterTransition()
        //Logic
        val url =  intent.getStringExtra("url")
        Glide.with(this)
            .load(url)
            .addListener(
                object : RequestListener<Drawable> {
                    // Closes the screen instead of leaving it empty. Returning false lets Glide
                    // also run its default failure handling on the target.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        finish()
                        return false
                    }

                    // Returning false lets Glide set the drawable on the image view itself.
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        return false
                    }
                }
            )
            .into(binding.imageView)
        // Resumes the transition as soon as the load is queued rather than when the image arrives,
        // so the animation does not wait for the download.
        supportStartPostponedEnterTransition()
        //Listeners
        binding.backButton.setOnClickListener {
            // Calls the superclass back handling directly, skipping any override of onBackPressed
            // in this class.
            super.onBackPressed()
        }
    }
    override fun onResume() {
        super.onResume()
        (application as App).logEvent("ViewImage", "open")
    }


    companion object {
        fun start(ctx: Activity, src: String, view: ImageView) {
            val intent = Intent(ctx, ImageActivity::class.java)
            intent.putExtra("url", src)
            intent.putExtra("transition", "transition")
            if (DeviceUtils.isAvailable()) {
                // The name "transition" must match the transition name of the shared view in the
                // opened screen, or the element does not animate.
                val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(ctx, view, "transition")
                ctx.startActivity(intent, options.toBundle())
            } else {
                // Opens with the default animation when the shared-element transition is not used.
                ctx.startActivity(intent)
            }
        }
    }
}
