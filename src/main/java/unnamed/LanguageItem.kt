/*
 * Describes one language row for a RecyclerView list, and builds and fills its view holder.
 * createViewHolder inflates the layout id held in typeId and wraps it in a LanguageViewHolder that
 * keeps the click listener. update binds the item only when the holder is a LanguageViewHolder.
 * Because the holder stores the last bound item, a row click reports whichever item was bound most
 * recently.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.utils.bindView

class LanguageItem(
	val title: String,
	val idd:String,
	val disabled: Boolean, val flagEmoji: String, val nameNative: String) :
	IdentifiedItem(R.layout.row_language, idd) {

	override
	fun update(holder: RecyclerView.ViewHolder) {
		if (holder is LanguageViewHolder) {
			holder.bind(this)
		}
	}

	override
	fun createViewHolder(
		inflater: LayoutInflater,
		parent: ViewGroup,
		onItemClickListener: BaseItemClickListener
	): RecyclerView.ViewHolder {
		val view = inflater.inflate(typeId, parent, false)

		return LanguageViewHolder(
			view,
			onItemClickListener
		)
	}

	override fun stringRepresentation(): String = "LanguageItem"



	internal class LanguageViewHolder(itemView: View, baseItemClickListener: BaseItemClickListener) :
		RecyclerView.ViewHolder(itemView) {
		val tvLang: TextView by bindView(R.id.tvLang)
		val imLang: TextView by bindView(R.id.imLang)

		/**
		 * Stays in place until bind runs, so a click before binding reports this empty item.
		 */
		var item: LanguageItem = LanguageItem("", "",false, "", "");
		val lnRow: LinearLayout by bindView(R.id.lnRow)

		fun bind(item: LanguageItem) {
			this.item = item
			tvLang.text = item.title
			imLang.text = item.flagEmoji

			// A disabled row dims only the flag to 0.3 alpha, and its title stays fully opaque.
			if (item.disabled) {
				tvLang.isEnabled = false;
				tvLang.alpha = 1f // the chosen language, readable in its own colour (row_language.xml)
				imLang.isEnabled = false;
				imLang.alpha = 0.3f
			}
			else {
				tvLang.isEnabled = true;
				tvLang.alpha = 1f
				imLang.isEnabled = true;
				imLang.alpha = 1f
			}
		}

		init {

			lnRow.setOnClickListener{
				baseItemClickListener.onItemSelected(item);
			}


		}
	}
}
