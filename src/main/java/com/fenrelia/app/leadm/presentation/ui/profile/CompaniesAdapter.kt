/*
 * Lists companies by name in a RecyclerView and reports a tapped row's Company to the caller
 * through the OnClickListener wrapper passed at construction. Rows are read from companyList, the
 * same list that addAll and clear modify.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CompanyListItemBinding
import com.fenrelia.app.leadm.data.remote.model.Company

class CompaniesAdapter(
    private var companyList: ArrayList<Company>,
    private val onClickListener: OnClickListener
) : RecyclerView.Adapter<CompaniesAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: CompanyListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val company = companyList[position]
        holder.binding.tvCompanyName.text = company.name
        /**
         * The click handler is set again on every bind, so a recycled row reports the company at
         * the position it was last bound to.
         */
        holder.itemView.setOnClickListener {
            onClickListener.onClick(companyList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            CompanyListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    fun addAll(companies: Collection<Company>) {
        companyList.addAll(companies)
    }

    fun clear() {
        companyList.clear()
    }

    override fun getItemCount(): Int {
        return companyList.size
    }

    /**
     * Wraps a Kotlin lambda so callers can pass a plain function as the click handler.
     */
    class OnClickListener(val clickListener: (company: Company) -> Unit) {
        fun onClick(company: Company) = clickListener(company)
    }
}
