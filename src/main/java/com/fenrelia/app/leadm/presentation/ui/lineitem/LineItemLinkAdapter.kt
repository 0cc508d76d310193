/*
 * Shows a mutable list of line items as rows of name, formatted units and a rupee-prefixed
 * formatted total. A tapped row's item and current adapter position go to the callback. clear and
 * addAll change the shared list and then redraw every row.
 */
package com.fenrelia.app.leadm.presentation.ui.lineitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MoneyFormatter
import app.dialog.NumberFormatter
import app.ui.binding.RequirementItemBinding
import com.fenrelia.app.leadm.data.remote.model.LineItemLink

/**
 * The line items of a cart, estimate, work order or invoice: name, units and total a row. Rows
 * are clickable only when the list is editable.
 */
class LineItemLinkAdapter(
    private val editable: Boolean,
    private val lineItems: MutableList<LineItemLink>,
    private val onClickListener: OnClickListener
) : RecyclerView.Adapter<LineItemLinkAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: RequirementItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class OnClickListener(val clickListener: (lineItemLink: LineItemLink, position: Int) -> Unit) {
        fun onClick(lineItemLink: LineItemLink, position: Int) = clickListener(lineItemLink, position)
    }

    fun clear() {
        lineItems.clear()
        // A full redraw, because no finer change is reported to RecyclerView.
        notifyDataSetChanged()
    }

    fun addAll(items: Collection<LineItemLink>) {
        lineItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RequirementItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val lineItem = lineItems[position]
        holder.binding.tvItemName.text = lineItem.name
        holder.binding.tvItemQuantity.text = NumberFormatter.formatNumber(lineItem.units)
        // The currency sign is added as fixed text in front of the formatted total.
        holder.binding.tvItemTotal.text = "₹" + MoneyFormatter.formatMoney(lineItem.totalPrice)
        // A listener is set or cleared on every bind, because recycled views keep the previous
        // row's listener, and passing null means taps on a read-only list do nothing. The position
        // is read at tap time, so it follows later moves, and it can be RecyclerView.NO_POSITION
        // while the row is being removed.
        holder.itemView.setOnClickListener(
            if (editable) { _ -> onClickListener.onClick(lineItem, holder.bindingAdapterPosition) } else null
        )
    }

    override fun getItemCount(): Int = lineItems.size
}
