package com.fenrelia.app.leadm.presentation.ui.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of rows inflated from [viewLayout]: [holder] fills a row from its item and position, and
 * a tap on a row hands its item to [clickListener].
 */
class GenericAdapter<T>(
    private val list: List<T>,
    @LayoutRes private val viewLayout: Int,
    private val holder: (View, T, Int) -> Unit,
    private val clickListener: (T) -> Unit
) : RecyclerView.Adapter<GenericAdapter.ViewHolder>() {

    /**
     * A plain holder. The holder function finds the views in itemView itself.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(viewLayout, parent, false))

    /**
     * The list is kept as given. This adapter has no call to change it or to notify.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = list[position]
        holder(viewHolder.itemView, item, position)
        /**
         * The listener holds the item bound at this position. Rebinding a recycled row replaces
         * it.
         */
        viewHolder.itemView.setOnClickListener { clickListener(item) }
    }

    override fun getItemCount(): Int = list.size
}
