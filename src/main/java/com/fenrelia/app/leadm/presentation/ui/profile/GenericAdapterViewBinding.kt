package com.fenrelia.app.leadm.presentation.ui.profile

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list whose rows are view bindings made by [inflate]: [bind] fills a row from its item, and a
 * tap on a row hands its item to [onItemClick]. [updateItems] shows another list.
 */
class GenericAdapterViewBinding<T, VB : ViewBinding>(
    private var items: List<T>,
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
    private val bind: (VB, T) -> Unit,
    private val onItemClick: (T) -> Unit
) : RecyclerView.Adapter<GenericAdapterViewBinding.ViewHolder<VB>>() {

    class ViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<VB> =
        ViewHolder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder<VB>, position: Int) {
        val item = items[position]
        bind(holder.binding, item)
        holder.binding.root.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Every row is redrawn. There is no diff between the old and new lists.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newItems: List<T>) {
        // The given list is kept as passed in. The adapter reads it when it binds rows.
        items = newItems
        notifyDataSetChanged()
    }
}
