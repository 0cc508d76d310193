/*
 * Binds each UserProPayment to a transaction row. Each row shows the amount, the project's service
 * name, a round initials avatar, a status label coloured by transfer status, and a formatted
 * creation date. One project is shared by every row. The list passed in is mutated in place by
 * clear and addAll, which do not notify, so callers must call notifyDataSetChanged afterwards, as
 * the fragment does. Row taps go to the OnClickListener wrapper with the item and its position.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.data.remote.model.UserProPayment
import app.ui.binding.ProjectTransactionItemBinding
import app.resource.DateUtils

class RequestedPaymentRecyclerAdapter(private var userProPaymentList:ArrayList<UserProPayment>,
                                      private var project: Project?,
                                      private val onClickListener: OnClickListener):RecyclerView.Adapter<RequestedPaymentRecyclerAdapter.ViewHolder>() {
    /**
     * Wraps a lambda so callers can pass a listener; the fragment passes one that ignores taps.
     */
    class OnClickListener(val clickListener: (payment: UserProPayment, position: Int) -> Unit) {
        fun onClick(payment: UserProPayment, position: Int) = clickListener(payment, position)
    }
    inner class ViewHolder(val binding:ProjectTransactionItemBinding):RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val payment = userProPaymentList[position]
        // Avatar built from the initials of the service name
        val serviceName = project?.serviceName?.let { it.trim().replace("( +)".toRegex(), " ")}
        /**
         * A null name passes this test, but serviceWords is then null, so the avatar is skipped;
         * an empty name skips it here.
         */
        if (serviceName != ""){
            val serviceWords = serviceName?.let { it.split(" ").toTypedArray()}
            if (serviceWords != null) {
                val firstInitial = serviceWords[0][0].toString()
                // One word gives a single initial, so "Painting" gives "P" and "Home Cleaning"
                // gives "HC".
                val secondInitial = if (serviceWords.size > 1) serviceWords[1][0].toString() else null
                // The colour is taken from the raw service name, so the same name always gets the
                // same colour.
                val backgroundColor = ColorGenerator.MATERIAL.getColor(project?.serviceName)
                val drawable: TextDrawable = if (secondInitial == null){
                    TextDrawable.builder().buildRound(firstInitial, backgroundColor)
                }else {
                    TextDrawable.builder().buildRound("$firstInitial$secondInitial", backgroundColor)
                }
                holder.binding.imageView.setImageDrawable(drawable)
            }
        }
        holder.binding.tvRequestedAmount.text = "₹ "+payment.amount
        holder.binding.tvServiceName.text = project?.serviceName
        holder.binding.tvStatus.text = payment.paymentTransferStatus
        /**
         * Known statuses keep the server text and only change colour. Any other value, including
         * null, is shown as "REQUESTED" in grey.
         */
        when(payment.paymentTransferStatus){
            "INITIATED" -> {holder.binding.tvStatus.setTextColor(context.getColor(R.color.dark_grey))}
            "SUCCESS" -> {holder.binding.tvStatus.setTextColor(context.getColor(R.color.success))
            }
            "PENDING" ->holder.binding.tvStatus.setTextColor(context.getColor(R.color.dark_grey))
            "FAILED" -> {holder.binding.tvStatus.setTextColor(context.getColor(R.color.error))
            }
            else -> {
                holder.binding.tvStatus.text = "REQUESTED"
                holder.binding.tvStatus.setTextColor(context.getColor(R.color.dark_grey))
            }
        }
        holder.binding.tvRequestedDate.text = DateUtils.instance.formatDayOfWeek(payment.createdOn).toString()
        /**
         * The position is captured at bind time, so a tap reports the index this row had when it
         * was last bound.
         */
        holder.itemView.setOnClickListener {
            onClickListener.onClick(
                userProPaymentList[position],
                position
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ProjectTransactionItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        return userProPaymentList.size
    }

    /**
     * Appends without notifying the RecyclerView.
     */
    fun addAll(payments: Collection<UserProPayment>) {
        userProPaymentList.addAll(payments)
    }
    /**
     * Empties the list without notifying the RecyclerView.
     */
    fun clear(){
        userProPaymentList.clear()
    }

}
