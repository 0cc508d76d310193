/*
 * Binds each payment in the given list to a row. Missing fields show fixed fallbacks instead of
 * blank text, and the status is coloured by its value.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MoneyFormatter
import app.resource.DateUtils
import app.ui.binding.TransactionItemBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.UserProPayment

/**
 * A company's customer payments: service, references, date, amount and transfer status. Rows only
 * show; the pay button is not used here.
 */
class TransactionsAdapter(private val transactionList: ArrayList<UserProPayment>) :
    RecyclerView.Adapter<TransactionsAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: TransactionItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TransactionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val payment = transactionList[position]
        holder.binding.tvTransTitle.text = payment.serviceName ?: ""
        /**
         * A missing id reads NA. For example, id 12 without a job gives "Txn id: 12 | Job id: NA".
         */
        holder.binding.tvTransRef.text = "Txn id: ${payment.id ?: "NA"} | Job id: ${payment.proJobId ?: "NA"}"
        holder.binding.tvRequestedOn.text = DateUtils.formatDayMonthTime(payment.createdOn)
        holder.binding.tvTransactionAmount.text = "${context.getString(R.string.rupee)} ${MoneyFormatter.formatMoney(payment.amount)}"
        /**
         * A null status is shown as REQUESTED and gets the same grey as every status other than
         * SUCCESS and FAILED.
         */
        holder.binding.tvTransactionStatus.text = payment.paymentTransferStatus ?: "REQUESTED"
        holder.binding.tvTransactionStatus.setTextColor(
            context.getColor(
                when (payment.paymentTransferStatus) {
                    "SUCCESS" -> R.color.success
                    "FAILED" -> R.color.error
                    else -> R.color.dark_grey
                }
            )
        )
        /**
         * The button is hidden on every bind, so no row shows it, recycled rows included.
         */
        holder.binding.btnPay.visibility = View.GONE
    }

    override fun getItemCount(): Int = transactionList.size
}
