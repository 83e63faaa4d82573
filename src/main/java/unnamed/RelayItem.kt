/*
 * Builds a list row for one relay: the item creates a view holder from its layout and, on update,
 * binds the relay into it. The holder keeps the relay's id, active flag and password flag in
 * fields, and the button listener reads them when clicked. bind chooses the icon, title, a styled
 * status line and the button caption. The choice depends on whether the relay is active and on its
 * type.
 */
package unnamed

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.app.ui.car.car_detail.fragments.currently.domain.model.Relay
import com.lanmenia.app.utils.bindView
import com.lanmenia.backend_api.generated.cars.struct.RelayRe

/**
 * The second base argument is "RELAY_" plus the relay id, e.g. RELAY_7 for id 7.
 */
class RelayItem(
    val relay: RelayRe,
    private val relayClickListener: RelayClickListener
) : BaseListItem(R.layout.row_detail_relay, RELAY_PREFIX + relay.id) {
    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onItemClickListener: OnItemClickListener
    ): RecyclerView.ViewHolder {
        // attachToRoot is false so the RecyclerView attaches the view itself; onItemClickListener
        // is unused and clicks go to relayClickListener.
        val view = inflater.inflate(layoutId, parent, false)
        return RelayViewHolder(view, relayClickListener)
    }

    override fun update(holder: RecyclerView.ViewHolder) {
        if (holder !is RelayViewHolder) return
        holder.bind(relay)
    }

    class RelayViewHolder(itemView: View, private val relayClickListener: RelayClickListener ) : RecyclerView.ViewHolder(itemView) {
        private val ivRelayIcon by bindView<ImageView>(R.id.ivRelayIcon)
        private val bRelay by bindView<Button>(R.id.bRelay)
        private val tvRelayStatus by bindView<TextView>(R.id.tvRelayStatus)
        private val tvRelayTitle by bindView<TextView>(R.id.tvRelayTitle)
        /**
         * Until bind runs, a click reports id 0, inactive, password needed.
         */
        private var relayId = 0
        private var active: Boolean = false
        private var needsPassword = true

        /**
         * The font asset is loaded once per holder, and this same span object is set again on
         * every bind.
         */
        private val boldSpan = CustomTypefaceSpan(
            "",
            Typeface.createFromAsset(itemView.context.assets, "fonts/roboto_medium.ttf")

        )

        init {
            // Fields are read at click time, so the click reports the most recently bound relay.
            bRelay.setOnClickListener {
                relayClickListener.onRelayClick(relayId, active, needsPassword)
            }
        }
        fun bind(relay: RelayRe ) = with(itemView) {
            relayId = relay.id.toInt()
            active = relay.active
            needsPassword = relay.needsPassword
            // Only TYPE_BASIC gets the basic icon; every other type gets the engine icon.
            ivRelayIcon.setImageResource(
                when (relay.type) {
                    Relay.TYPE_BASIC -> R.drawable.ic_relay_basic
                    else -> R.drawable.ic_relay_engine
                }
            )
            val title = if (relay.type == Relay.TYPE_ENGINE) {
                R.string.engine.localized()
            } else {
                relay.title
            }
            tvRelayTitle.text = title

            // The prefix is the title, a space, the localized status word and ": ". Its length is
            // where the grey bold part ends and the value begins.
            var status: CharSequence = title + " " + R.string.lowercased_status.localized() + ": "
            var statusValue: CharSequence
            var action: CharSequence
            val colorId: Int
            // Active basic relays read activated, with a deactivate action; other types read
            // blocked, with unlock. When inactive the pairs are deactivated/activate and
            // unlocked/lock.
            if (active) {
                statusValue = if (relay.type == Relay.TYPE_BASIC) {
                    R.string.activated.localized()
                } else {
                    R.string.blocked.localized()
                }
                action = if (relay.type == Relay.TYPE_BASIC) {
                    R.string.deactivate.localized()
                } else {
                    R.string.unlock.localized()
                }
                colorId = R.color.car_state_standing
            } else {
                statusValue = if (relay.type == Relay.TYPE_BASIC) {
                    R.string.deactivated.localized()
                } else {
                    R.string.unlocked.localized()
                }
                action = if (relay.type == Relay.TYPE_BASIC) {
                    R.string.activate.localized()
                } else {
                    R.string.lock.localized()
                }
                colorId = R.color.car_state_driving
            }
            val sb = SpannableStringBuilder(status).append(statusValue)
            sb.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_dark_gray)),
                0,
                status.length,
                0
            )
            sb.setSpan(boldSpan, 0, status.length, 0)
            // The state colour goes on the value only for engine relays.
            if (relay.type == Relay.TYPE_ENGINE) {
                sb.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, colorId)),
                    status.length,
                    status.length + statusValue.length,
                    0
                )
            }

            tvRelayStatus.setText(sb, TextView.BufferType.SPANNABLE)
            // The caption is the action, then the title: action "X" and title "Y" give "X Y".
            action = "$action $title"
            bRelay.text = action
        }
    }

    /**
     * Returns the fixed text "RelayItem" whatever the relay.
     */
    override fun stringRepresentation(): String {
        return StringBuilder().append("RelayItem").toString()
    }

    companion object {
        private const val RELAY_PREFIX = "RELAY_"
    }
}
