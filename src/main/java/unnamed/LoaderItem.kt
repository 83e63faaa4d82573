/*
 * Represents a loading-indicator row in a list. It inflates the layout id held in layoutId into a
 * ProgressViewHolder, whose indeterminate spinner is tinted with colorAccent. update does nothing,
 * because the row has no item data to bind.
 */
package unnamed

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.utils.bindView

class LoaderItem() : BaseListItem(R.layout.row_alert_loader, LOADER_TYPE) {
	override fun stringRepresentation(): String = "LoaderItem"

	override
	fun update(holder: RecyclerView.ViewHolder) {

	}

	override
	fun getViewHolder(
		inflater: LayoutInflater,
		parent: ViewGroup,
		onItemClickListener: OnItemClickListener
	): RecyclerView.ViewHolder {
		val view = inflater.inflate(layoutId, parent, false)
		return ProgressViewHolder(view)
	}

	companion object {
		/**
		 * Type key passed to BaseListItem for every loader row.
		 */
		val LOADER_TYPE = "LOADER_";
	}

	internal class ProgressViewHolder(itemView: View) :
		RecyclerView.ViewHolder(itemView) {
		val progress: ProgressBar by bindView(R.id.progress)

		init {
			// SRC_IN keeps the drawable's shape and replaces its colour with the accent colour.
			progress.getIndeterminateDrawable()
				.setColorFilter(ContextCompat.getColor(itemView.context, R.color.colorAccent), PorterDuff.Mode.SRC_IN)

		}


	}
}
