/*
 * Builds a demo screen from ActivityTestBinding with six buttons, each wired through the custom
 * Button.ClickListener interface to show a short toast naming the button pressed. The binding must
 * be inflated and set as the content view before any button is touched, because every later line
 * reaches the buttons through it.
 */
package com.lanmenia.ui

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import unnamed.ActivityTestBinding

class TestActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; reading it before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only the first four buttons get showTextAndImage; btnInactive and btnInactivePlay are
        // left as the layout declares them.
        binding.btnTransport.showTextAndImage()
        binding.btnRoad.showTextAndImage()
        binding.btnAirfield.showTextAndImage()
        binding.btnFile.showTextAndImage()

        // onClick takes no View argument, so each listener is an anonymous object rather than a
        // lambda, and this@TestActivity is needed as the toast context because a plain this would
        // be the listener object.
        binding.btnTransport.setOnClickListener(object: Button.ClickListener {
            override fun onClick() {
                Toast.makeText(this@TestActivity, "Active clicked",Toast.LENGTH_SHORT).show()
            }
        })

        binding.btnRoad.setOnClickListener(object: Button.ClickListener {
            override fun onClick() {
                Toast.makeText(this@TestActivity, "Active play clicked",Toast.LENGTH_SHORT).show()
            }
        })

        binding.btnAirfield.setOnClickListener(object: Button.ClickListener {
            override fun onClick() {
                Toast.makeText(this@TestActivity, "Active small clicked",Toast.LENGTH_SHORT).show()
            }
        })

        binding.btnFile.setOnClickListener(object: Button.ClickListener {
            override fun onClick() {
                Toast.makeText(this@TestActivity, "Active small play clicked",Toast.LENGTH_SHORT).show()
            }
        })

        binding.btnInactive.setOnClickListener(object: Button.ClickListener {
            override fun onClick() {
                Toast.makeText(this@TestActivity, "Inactive clicked",Toast.LENGTH_SHORT).show()
            }
        })

        binding.btnInactivePlay.setOnClickListener(object: Button.ClickListener {
            override fun onClick() {
                Toast.makeText(this@TestActivity, "Inactive play clicked",Toast.LENGTH_SHORT).show()
            }
        })
    }
}
