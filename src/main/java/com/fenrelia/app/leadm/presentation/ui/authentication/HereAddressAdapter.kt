/*
 * Shows one row per HereLocation with its address label and passes a tapped row's location to the
 * lambda held in OnClickListener. The caller supplies the list and the listener when it builds the
 * adapter, and the adapter only reads them.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AddressItemBinding
import com.fenrelia.app.leadm.data.remote.model.HereLocation

class HereAddressAdapter(
    private var addressList: List<HereLocation>,
    private val onClickListener: OnClickListener
) : RecyclerView.Adapter<HereAddressAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: AddressItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AddressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return addressList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A location with no address, or an address with no label, sets the row text to null, so
        // the row is blank.
        holder.binding.selectAddress.text = addressList[position].address?.label
        holder.binding.selectAddress.setOnClickListener { onClickListener.onClick(addressList[position]) }
    }

    /**
     * Holds a plain Kotlin lambda so callers can pass a block that receives the tapped
     * HereLocation.
     */
    class OnClickListener(val clickListener: (address: HereLocation) -> Unit) {
        fun onClick(address: HereLocation) = clickListener(address)
    }
}
