/*
 * Binds each Review in the given list to one row, filling it straight from the list at that
 * position, so the row count and contents follow whatever addAll and clear left there.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resource.DateUtils
import app.ui.binding.ReviewItemBinding
import com.fenrelia.app.leadm.data.remote.model.Review

/**
 * A company's customer reviews: who, when, for which service, the rating and the comment. Holds
 * the caller's list; after addAll or clear the caller notifies.
 */
class ReviewsAdapter(private val reviewList: ArrayList<Review>) :
    RecyclerView.Adapter<ReviewsAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ReviewItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ReviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val review = reviewList[position]
        holder.binding.userNameTV.text = review.reviewedBy
        holder.binding.dateTV.text = DateUtils.formatDayOfWeek(review.createdOn)
        holder.binding.serviceTV.text = review.service
        /**
         * Rating is set on every bind, even when value is null (shown as 0 stars). Without this, a
         * recycled row could keep the stars of the review it showed before.
         */
        holder.binding.commentRatingBar.rating = review.value ?: 0f
        holder.binding.commentTV.text = review.comment
    }

    override fun getItemCount(): Int = reviewList.size

    fun addAll(reviews: Collection<Review>) {
        reviewList.addAll(reviews)
    }

    fun clear() {
        reviewList.clear()
    }
}
