/*
 * Binds a fixed list of Template rows, each showing its name, and forwards a tap on a row to one
 * replaceable callback that receives that row's template.
 */
package com.lanmenia.app.ui.car.car_detail.custom_commands.command_select

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.livegps.R
import com.lanmenia.backend_api.generated.cars.devicecommands.struct.Template
import unnamed.RowCustomCommandBinding

class CustomCommandsAdapter(val commands: List<Template>)
    : RecyclerView.Adapter<CustomCommandsAdapter.CommandViewHolder>() {

    /**
     * Defaults to a no-op; rows read this property when clicked, so assigning it after binding
     * still takes effect.
     */
    var onClickListener: ((Template) -> Unit) = {}

    inner class CommandViewHolder(val binding: RowCustomCommandBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(cmd: Template) {
            binding.tvCommandName.text = cmd.name
            // Set on every bind so a recycled holder reports its current template.
            binding.root.setOnClickListener {
                onClickListener(cmd)
            }
        }
    }

    override fun getItemCount() = commands.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommandViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: RowCustomCommandBinding = RowCustomCommandBinding.inflate(inflater, parent, false)
        return CommandViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CommandViewHolder, position: Int) {
        holder.bind(commands[position])
    }
}
