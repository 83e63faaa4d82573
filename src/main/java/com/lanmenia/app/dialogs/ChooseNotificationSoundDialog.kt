/*
 * Shows a dialog that lists the device's notification ringtones and reports the user's pick, or a
 * cancel, to the listener. onCreate removes the title bar, sets the layout, attaches the list to
 * the lazily built adapter, and wires the buttons and title. It then fills the adapter from
 * RingtoneManager's notification cursor. Save passes the adapter's current selection to the
 * listener and Cancel calls onCancelled; both then dismiss. When the dialog stops, the adapter's
 * sound playback is halted.
 */
package com.lanmenia.app.dialogs

import android.app.Dialog
import android.content.Context
import android.database.Cursor
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.SoundSelectionListener
import com.livegps.R
import com.lanmenia.app.adapter.SoundAdapter
import com.lanmenia.app.localisation.TextViewTranslatable
import com.lanmenia.app.localisation.localise
import sound.SoundItem
import unnamed.ViewIds
import unnamed.localized

class ChooseNotificationSoundDialog(val ctx: Context, val selected: Uri, private val result: SoundSelectionListener) : Dialog(ctx) {

    /**
     * Created on first use, which is setupRecycler during onCreate, from the Uri passed into the
     * dialog.
     */
    val adapter by lazy {
        SoundAdapter(ctx, selected)
    }

    private fun setupRecycler()
    {
        findViewById<RecyclerView>(ViewIds.rvSounds).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(ctx)
            // The qualified label reaches the dialog's property, because inside apply a bare
            // adapter names the RecyclerView's own field.
            adapter = this@ChooseNotificationSoundDialog.adapter
        }
    }

    private fun setupButtons()
    {
        findViewById<TextView>(ViewIds.tvVibrateSave).localise()
        findViewById<TextView>(ViewIds.tvVibrateSave).setOnClickListener {
            onSaveClicked(it)
        }
        findViewById<TextViewTranslatable>(ViewIds.tvVibrateCancel).setOnClickListener {
            onCancelClicked(it)
        }
        findViewById<TextViewTranslatable>(ViewIds.tvTitle).text = R.string.choose_notification_sound.localized()
    }

    private fun onSaveClicked(view: View)
    {
        result.onSoundSelected(adapter.selectedSound())
        dismiss()
    }

    private fun onCancelClicked(view: View)
    {
        result.onCancelled()
        dismiss()
    }

    private fun loadRingtones()
    {
        val ringtoneManager = RingtoneManager(ctx)
        ringtoneManager.setType(RingtoneManager.TYPE_NOTIFICATION)
        val cursor: Cursor = ringtoneManager.cursor

        val soundItems = mutableListOf<SoundItem>()
        // The cursor starts before the first row, so moveToNext also visits the first ringtone
        while (cursor.moveToNext())
        {
            val title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX)
            // The cursor position is the ringtone's index, so the Uri belongs to the same row as
            // the title read above.
            val uri = ringtoneManager.getRingtoneUri(cursor.position)
            soundItems.add(SoundItem(title, uri))
        }

        adapter.setItems(soundItems)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_choose_vibration)
        setupRecycler()
        setupButtons()
        loadRingtones()
    }

    override fun onStop() {
        super.onStop()
        // Halts any sound still playing whenever the dialog leaves view, whether it closed through
        // Save, Cancel or some other way.
        adapter.stopPlayback()
    }


}
