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
    class OnClickListener(val clickListener: (project: UserProPayment, position: Int) -> Unit) {
        fun onClick(project: UserProPayment, position: Int) = clickListener(project, position)
    }
    inner class ViewHolder(val binding:ProjectTransactionItemBinding):RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val payment = userProPaymentList[position]
        // Avatar built from the initials of the service name
        val firstLetterService = project?.serviceName?.let { it.trim().replace("( +)".toRegex(), " ")}
        /**
         * A null serviceName gives null here, which passes this check and is then stopped by the
         * null list check below.
         */
        if (firstLetterService != ""){
            val firstLetterList = firstLetterService?.let { it.split(" ").toTypedArray()}
            if (firstLetterList != null) {
                val firstLetterBuilder = firstLetterList[0][0].toString()
                val secondLetterBuilder = if (firstLetterList.size > 1) firstLetterList[1][0].toString() else null
                // The color comes from the full service name, so the same service always gets the
                // same avatar color.
                val backgroundColor = ColorGenerator.MATERIAL.getColor(project?.serviceName)
                val drawable: TextDrawable = if (secondLetterBuilder == null){
                    TextDrawable.builder().buildRound(firstLetterBuilder, backgroundColor)
                }else {
                    TextDrawable.builder().buildRound("$firstLetterBuilder$secondLetterBuilder", backgroundColor)
                }
                holder.binding.imageView.setImageDrawable(drawable)
            }
        }
        holder.binding.tvRequestedAmount.text = "₹ "+payment.amount
        holder.binding.tvServiceName.text = project?.serviceName
        holder.binding.tvStatus.text = payment.paymentTransferStatus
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
     * Only appends; callers clear first and call notifyDataSetChanged themselves.
     */
    fun addAll(projects: Collection<UserProPayment>) {
        userProPaymentList.addAll(projects)
    }
    fun clear(){
        userProPaymentList.clear()
    }

}
