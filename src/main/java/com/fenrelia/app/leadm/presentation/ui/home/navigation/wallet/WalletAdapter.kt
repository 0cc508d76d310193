/*
 * Displays companies as rows with name, rupee wallet balance and an Active or Paused badge, and
 * hands the tapped company to a supplied listener. The adapter renders the list it holds, changed
 * through addAll and clear, and each row looks up its company by position both when bound and when
 * tapped.
 */
package com.fenrelia.app.leadm.presentation.ui.home.navigation.wallet

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CompanyBalanceItemBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company

class WalletAdapter(private var companiesList: ArrayList<Company>, private val onClickListener: OnClickListener) :
    RecyclerView.Adapter<WalletAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: CompanyBalanceItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        /**
         * Only an explicit true counts as paused; false or null both give the green Active badge.
         */
        if (companiesList[position].paused == true) {
            holder.binding.leadStatusText.text = "Paused"
            holder.binding.leadStatusText.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.badge_blue_grey
                )
            )
        } else {
            holder.binding.leadStatusText.text = "Active"
            holder.binding.leadStatusText.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.badge_green
                )
            )
        }
        holder.binding.companyNameText.text = companiesList[position].name
        holder.binding.walletBalanceText.text = "₹ ${companiesList[position].walletBalance}"
        /**
         * The handler indexes the list with the position captured at bind time, so it reports
         * whichever company sits at that index when the tap happens.
         */
        holder.itemView.setOnClickListener {
            onClickListener.onClick(companiesList[position])
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            CompanyBalanceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return companiesList.size
    }


    /**
     * Neither addAll nor clear notifies the RecyclerView; the caller must call
     * notifyDataSetChanged afterwards, as WalletFragment does.
     */
    fun addAll(company: Collection<Company>) {
        this.companiesList.addAll(company)
    }

    fun clear() {
        companiesList.clear()
    }


    /**
     * Wraps a Kotlin function so the tap handler can be passed as a lambda.
     */
    class OnClickListener(val clickListener: (company: Company) -> Unit) {
        fun onClick(company: Company) = clickListener(company)
    }
}
