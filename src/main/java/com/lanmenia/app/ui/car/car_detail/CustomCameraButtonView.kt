/*
 * A horizontal-layout view that inflates the camera button layout into itself. setData then shows
 * a camera's name and makes a tap on the whole view pass that camera to the given callback.
 */
package com.lanmenia.app.ui.car.car_detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.CameraMapped
import unnamed.CameraButtonBinding

class CustomCameraButtonView : LinearLayout {
    private lateinit var binding: CameraButtonBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)
    /**
     * Both shorter constructors chain here, so inflation happens exactly once whichever one is
     * used.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        binding = CameraButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(data: CameraMapped, openCameraUnit: (camera: CameraMapped) -> Unit) {
        binding.nameText.text = data.name
        // Each call replaces the previous listener, so only the latest camera and callback respond
        // to taps.
        setOnClickListener { openCameraUnit(data); }
    }

}
