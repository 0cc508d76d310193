/*
 * Shows service packages in a RecyclerView and filters them by name. It keeps two lists:
 * servicePackages, the caller's own list, which holds the rows shown and is changed in place, and
 * originalServicePackages, a full copy that filter draws from. addAll and clear change both lists
 * together. A tap on a row is passed through the OnClickListener wrapper to the caller's lambda.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PackageListItemBinding
import com.fenrelia.app.leadm.data.remote.model.ServicePackage

class PackagesRecyclerAdapter(
  private var servicePackages: ArrayList<ServicePackage>,
  private val onClickListener: OnClickListener,
) : RecyclerView.Adapter<PackagesRecyclerAdapter.ViewHolder>() {

  inner class ViewHolder(val binding: PackageListItemBinding) :
    RecyclerView.ViewHolder(binding.root)

  /**
   * The copy is taken at construction, so it holds whatever the caller's list held at that moment.
   */
  private val originalServicePackages = ArrayList<ServicePackage>(servicePackages)

  /**
   * No notify call is made here, so the caller must refresh the view; while a query is active, the
   * new packages are shown unfiltered until filter runs again.
   */
  fun addAll(servicePackages: Collection<ServicePackage>) {
    originalServicePackages.addAll(servicePackages)
    this.servicePackages.addAll(servicePackages)
  }

  fun clear() {
    servicePackages.clear()
    originalServicePackages.clear()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = PackageListItemBinding.inflate(inflater, parent, false)
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val context = holder.itemView.context
    val servicePackage = servicePackages[position]
    holder.binding.tvPackageName.text = "${servicePackage.name}"
    // When packageCostDto or its pricingVariant is null, the row reads "0 options".
    holder.binding.tvPackageVariants.text =
      "${(servicePackage.packageCostDto?.pricingVariant ?: 0)} options"
    holder.binding.tvPackageShortDescription.text = servicePackage.shortDescription
    // Only packages that have pricing variants are clickable; a recycled row first loses the
    // click handler of the package it showed before.
    holder.itemView.setOnClickListener(null)
    servicePackage.packageCostDto?.pricingVariant?.let {
      holder.itemView.setOnClickListener {
        onClickListener.onClick(servicePackage)
      }
    }
  }

  override fun getItemCount(): Int {
    return servicePackages.size
  }

  /**
   * An empty query restores every package; otherwise a case-insensitive substring match is used,
   * so "ro" keeps a package named "Roofing". Every name must be non-null here, because the !!
   * throws otherwise.
   */
  fun filter(query: String) {
    servicePackages.clear()
    if (query.length == 0) {
      servicePackages.addAll(originalServicePackages)
    } else {
      val filteredList = ArrayList<ServicePackage>()
      for (servicePackage in originalServicePackages) {
        val packageName = servicePackage.name
        if (packageName!!.contains(query, true)) {
          filteredList.add(servicePackage)
        }
      }
      servicePackages.addAll(filteredList)
    }
    // The whole list may change, so the entire data set is invalidated.
    notifyDataSetChanged()
  }

  class OnClickListener(val clickListener: (servicePackage: ServicePackage) -> Unit) {
    fun onClick(servicePackage: ServicePackage) = clickListener(servicePackage)
  }
}
