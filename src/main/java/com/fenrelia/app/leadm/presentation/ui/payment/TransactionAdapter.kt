/*
 * Shows a list of wallet transactions in a RecyclerView, one PaymentsListItemBinding row per entry
 * of the list passed in. onCreateViewHolder inflates the row and onBindViewHolder fills it from
 * transactionList. addAll and clear change that same list, which getItemCount reads directly.
 */
package com.fenrelia.app.leadm.presentation.ui.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MoneyFormatter
import app.resource.DateUtils
import app.ui.binding.PaymentsListItemBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.WalletTransaction

class TransactionAdapter(private var transactionList: ArrayList<WalletTransaction>) :
    RecyclerView.Adapter<TransactionAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: PaymentsListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Every view is either set or hidden on each bind, because holders are reused for other rows
     * and would otherwise keep an earlier transaction's values.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val transaction = transactionList[position]
        /**
         * The actual price line appears only for charge payments whose actualLeadPrice differs
         * from amount. For example, paymentType LEAD_CHARGE with amount 80 and actualLeadPrice 100
         * shows Rs. plus the formatted 100.
         */
        if (transaction.actualLeadPrice != null && transaction.actualLeadPrice != transaction.amount && transaction.paymentType?.contains(
                "CHARGE"
            ) == true
        ) {
            holder.binding.tvActualAmount.visibility = View.VISIBLE
            holder.binding.tvActualAmount.text =
                "Rs.${MoneyFormatter.formatMoney(transaction.actualLeadPrice)}"
        } else {
            holder.binding.tvActualAmount.visibility = View.GONE
        }
        /**
         * Putting the constant on the left sends a null transactionType into the non-debit branch
         * and its color instead of failing.
         */
        if ("DEBIT" == transaction.transactionType) {
            holder.binding.tvTransAmount.text =
                "Rs.${MoneyFormatter.formatMoney(transaction.amount)}"
            holder.binding.tvTransAmount.setTextColor(
                ContextCompat.getColor(context, R.color.error)
            )
        } else {
            holder.binding.tvTransAmount.text =
                "Rs.${MoneyFormatter.formatMoney(transaction.amount)}"
            holder.binding.tvTransAmount.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.md_theme_dark_inverseOnSurface
                )
            )
        }
        holder.binding.tvTransDate.text = DateUtils.formatDayMonthTime(transaction.createdOn)
        holder.binding.tvTransTitle.text = transaction.title ?: transaction.description ?: ""
        /**
         * Missing ids print NA, so id 42 with no jobId gives Txn id: 42 | Job id: NA.
         */
        holder.binding.tvTransRef.text = "Txn id: ${transaction.id ?: "NA"} | Job id: ${transaction.jobId ?: "NA"}"
        holder.binding.tvTransDesc.text = transaction.description
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PaymentsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    fun addAll(walletTransactionList: Collection<WalletTransaction>) {
        transactionList.addAll(walletTransactionList)
    }

    fun clear() {
        transactionList.clear()
    }

    override fun getItemCount(): Int {
        return transactionList.size
    }
}
