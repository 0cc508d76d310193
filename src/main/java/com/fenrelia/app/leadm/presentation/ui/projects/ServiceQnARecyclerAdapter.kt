/*
 * Shows a lead's service questions and answers in a RecyclerView, one row per pair, from a mutable
 * list the adapter uses by reference. clear and addAll edit that list, and onBindViewHolder reads
 * it by position, so the caller must notify the adapter after each change.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.QuestionListItemBinding
import com.fenrelia.app.leadm.data.remote.model.ServiceQuestionAnswer

/**
 * The customer's answers to the service questions of a lead, a question and its answer a row.
 */
class ServiceQnARecyclerAdapter(
    private val questionAnswers: MutableList<ServiceQuestionAnswer>
) : RecyclerView.Adapter<ServiceQnARecyclerAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: QuestionListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /** Only changes the list; callers notify the adapter themselves. */
    fun clear() = questionAnswers.clear()

    fun addAll(items: List<ServiceQuestionAnswer>) = questionAnswers.addAll(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(QuestionListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val questionAnswer = questionAnswers[position]
        /**
         * The full question is shown when present and the short form only when the full one is
         * null; the answer below follows the same rule.
         */
        holder.binding.serviceQuestion.text = questionAnswer.question ?: questionAnswer.shortQuestion
        holder.binding.serviceAnswer.text = questionAnswer.answer ?: questionAnswer.shortAnswer
    }

    override fun getItemCount(): Int = questionAnswers.size
}
