package com.fenrelia.app.leadm.presentation.ui.projects

import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import android.widget.Toast.LENGTH_SHORT
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.fenrelia.app.leadm.data.remote.model.Project
import app.resource.DateUtils
import app.resource.Event
import app.resource.Resource
import app.resource.Status
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ProjectDetailBinding
import app.dialog.DialogHelper
import logging.Logger
import app.remote.response.StringResponse

/**
 * Screen for one project. The observe handlers live in the companion, so each takes the fragment
 * as viewHolder and reaches its binding and dialogHelper through it.
 */
@AndroidEntryPoint
class ProjectDetailFragment : Fragment() {

    lateinit var binding: ProjectDetailBinding
    private lateinit var dialogHelper: DialogHelper


    /**
     * All handlers share one pattern: LOADING shows progressBar and hides contentLayout, while
     * SUCCESS and ERROR reverse that. Keep the two views in opposite states in every branch.
     */
    companion object {
        private fun observeUploadedImages(
            viewHolder: ProjectDetailFragment,
            resource: Event<*>
        ) {
            // A null result is ignored, so the event changes nothing on screen. Any non-null
            // content is treated as a Resource.
            when (val status = resource.getContentIfNotHandled() as Resource<*>?) {
                null -> {}
                else -> {
                    when (status.status) {
                        Status.SUCCESS -> {
                            viewHolder.binding.progressBar.isVisible = false
                            viewHolder.binding.contentLayout.isVisible = true
                            // Context is null when the fragment is not attached, so the toast is
                            // skipped rather than built without a context.
                            if (viewHolder.context != null) {
                                Toast.makeText(
                                    viewHolder.context,
                                    "Images has been uploaded successfully.",
                                    LENGTH_SHORT
                                ).show()
                            }
                            Logger.debug("success")
                        }
                        Status.LOADING -> {
                            viewHolder.binding.progressBar.isVisible = true
                            viewHolder.binding.contentLayout.isVisible = false
                            Logger.debug("loading...")
                        }
                        Status.ERROR -> {
                            viewHolder.binding.progressBar.isVisible = false
                            viewHolder.binding.contentLayout.isVisible = true
                            Logger.error("error...")
                            Logger.error(status.message)
                            // The error dialog appears only when data is present, its
                            // errorResponse is non-null and the fragment has a context. Otherwise
                            // the failure is only logged. Non-null data is expected to be a
                            // StringResponse.
                            status.data?.let {
                                (it as StringResponse).errorResponse?.let { error ->
                                    viewHolder.context?.let { con ->
                                        viewHolder.dialogHelper.handleErrorResponse(
                                            error,
                                            con
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        private fun observeSentReviewRequest(
            viewHolder: ProjectDetailFragment,
            resource: Event<*>
        ) {
            when (val status = resource.getContentIfNotHandled() as Resource<*>?) {
                null -> {}
                else -> {
                    when (status.status) {
                        Status.SUCCESS -> {
                            viewHolder.binding.progressBar.isVisible = false
                            viewHolder.binding.contentLayout.isVisible = true
                            if (viewHolder.context != null) {
                                Toast.makeText(
                                    viewHolder.context,
                                    "We have sent review request to a customer",
                                    LENGTH_LONG
                                ).show()
                            }
                            Logger.debug("success")
                        }
                        Status.LOADING -> {
                            viewHolder.binding.progressBar.isVisible = true
                            viewHolder.binding.contentLayout.isVisible = false
                            Logger.debug("loading...")
                        }
                        Status.ERROR -> {
                            viewHolder.binding.progressBar.isVisible = false
                            viewHolder.binding.contentLayout.isVisible = true
                            Logger.error("error...")
                            Logger.error(status.message)
                            status.data?.let {
                                (it as StringResponse).errorResponse?.let { error ->
                                    viewHolder.context?.let { con ->
                                        viewHolder.dialogHelper.handleErrorResponse(
                                            error,
                                            con
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * The status parameter becomes the project's connectionType, not its status. Status is
         * always set to "Scheduled" on success.
         */
        private fun observeScheduleDate(
            viewHolder: ProjectDetailFragment,
            status: String,
            scheduleDate: String, resource: Event<*>
        ) {
            when (val result = resource.getContentIfNotHandled() as Resource<*>?) {
                null -> {}
                else -> {
                    when (result.status) {
                        Status.SUCCESS -> {
                            viewHolder.binding.progressBar.isVisible = false
                            viewHolder.binding.contentLayout.isVisible = true
                            if (viewHolder.context != null) {
                                Toast.makeText(
                                    viewHolder.context,
                                    "Thanks, schedule Date has been updated",
                                    LENGTH_LONG
                                ).show()
                            }
                            // The status label shows the server's string, while project.status is
                            // set locally to "Scheduled". The two can differ.
                            viewHolder.binding.statusText.text =
                                (result.data as StringResponse?)?.stringResponse

                            project?.status = "Scheduled"
                            project?.connectionType = status
                            // scheduleDate arrives as text and is stored on the project as the
                            // result of DateUtils.parseDate.
                            project?.scheduleDate = DateUtils.parseDate(scheduleDate)
                            // fillData runs after the three fields are assigned, so the redrawn
                            // view shows the new values. With no project, nothing is redrawn.
                            project?.let { viewHolder.fillData(it) }
                            Logger.debug("success")
                        }
                        Status.LOADING -> {
                            viewHolder.binding.progressBar.isVisible = true
                            viewHolder.binding.contentLayout.isVisible = false
                            Logger.debug("loading...")
                        }
                        Status.ERROR -> {
                            viewHolder.binding.progressBar.isVisible = false
                            viewHolder.binding.contentLayout.isVisible = true
                            Logger.error("error...")
                            Logger.error(result.message)
                            result.data?.let {
                                (it as StringResponse).errorResponse?.let { error ->
                                    viewHolder.context?.let { con ->
                                        viewHolder.dialogHelper.handleErrorResponse(
                                            error,
                                            con
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        private fun observeReportedProject(
            viewHolder: ProjectDetailFragment,
            resource: Event<*>
        ) {
            when (val status = resource.getContentIfNotHandled() as Resource<*>?) {
                null -> {}
                else -> {
                    when (status.status) {
                        Status.SUCCESS -> {
                            viewHolder.binding.progressBar.isVisible = false
                            viewHolder.binding.contentLayout.isVisible = true
                            if (viewHolder.context != null) {
                                Toast.makeText(
                                    viewHolder.context,
                                    "Thanks for reporting lead. We will take a required action",
                                    LENGTH_LONG
                                ).show()
                            }
                            // After a successful report, every action on the screen is hidden,
                            // including call and email. The project is then moved to "Cancelled".
                            project?.reported = true
                            viewHolder.binding.reportButton.isVisible = false
                            viewHolder.binding.scheduleButton.isVisible = false
                            viewHolder.binding.quoteButton.isVisible = false
                            viewHolder.binding.imagesButton.isVisible = false
                            viewHolder.binding.reviewButton.isVisible = false
                            viewHolder.binding.cancelButton.isVisible = false
                            viewHolder.binding.actionsContainer.isVisible = false
                            viewHolder.binding.callButton.isVisible = false
                            viewHolder.binding.emailButton.isVisible = false
                            // The String?.equals extension returns false for a null project
                            // status. For example, with project == null, the negation is true and
                            // updateProjectStatus("Cancelled") is still called.
                            if (!project?.status.equals("Cancelled")) {
                                viewHolder.updateProjectStatus("Cancelled")
                            }
                        }
                        Status.LOADING -> {
                            viewHolder.binding.progressBar.isVisible = true
                            viewHolder.binding.contentLayout.isVisible = false
                            Logger.debug("loading...")
                        }
                        Status.ERROR -> {
                            viewHolder.binding.progressBar.isVisible = false
                            viewHolder.binding.contentLayout.isVisible = true
                            Logger.error("error...")
                            Logger.error(status.message)
                            status.data?.let {
                                (it as StringResponse).errorResponse?.let { error ->
                                    viewHolder.context?.let { con ->
                                        viewHolder.dialogHelper.handleErrorResponse(
                                            error,
                                            con
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * sb is the quoted amount, stored on the project as quoteAmount alongside quoteUnit.
         */
        private fun observeQuotation(
            viewHolder: ProjectDetailFragment,
            sb: Double,
            quoteUnit: String,
            resource: Event<*>
        ) {
            when (val status = resource.getContentIfNotHandled() as Resource<*>?) {
                null -> {}
                else -> {
                    when (status.status) {
                        Status.SUCCESS -> {
                            viewHolder.binding.progressBar.isVisible = false
                            viewHolder.binding.contentLayout.isVisible = true
                            project?.quoteAmount = sb
                            project?.quoteUnit = quoteUnit
                            viewHolder.binding.resendQuoteButton.text = "RESEND_QUOTE"
                            // fillData runs after quoteAmount and quoteUnit are set, so the
                            // refreshed view shows the new quote.
                            project?.let { viewHolder.fillData(it) }
                            if (viewHolder.context != null) {
                                Toast.makeText(
                                    viewHolder.context,
                                    "Thanks, quote data has been updated",
                                    LENGTH_LONG
                                ).show()
                            }
                            // Only an "Open" project moves to "Followup" after a quote. A null
                            // project or status gives false here, so no status update is sent.
                            if (project?.status.equals("Open")) {
                                viewHolder.updateProjectStatus("Followup")
                            }
                            Logger.debug("success")
                        }
                        Status.LOADING -> {
                            viewHolder.binding.progressBar.isVisible = true
                            viewHolder.binding.contentLayout.isVisible = false
                            Logger.debug("loading...")
                        }
                        Status.ERROR -> {
                            viewHolder.binding.progressBar.isVisible = false
                            viewHolder.binding.contentLayout.isVisible = true
                            Logger.error("error...")
                            Logger.error(status.message)
                            status.data?.let {
                                (it as StringResponse).errorResponse?.let { error ->
                                    viewHolder.context?.let { con ->
                                        viewHolder.dialogHelper.handleErrorResponse(
                                            error,
                                            con
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * s is the status that was requested. It is copied into project.status only on success, so
         * a failed update leaves the local project unchanged.
         */
        private fun observeProjectStatus(
            viewHolder: ProjectDetailFragment,
            s: String,
            resource: Event<*>
        ) {
            when (val status = resource.getContentIfNotHandled() as Resource<*>?) {
                null -> {}
                else -> {
                    when (status.status) {
                        Status.SUCCESS -> {
                            Logger.debug("success")
                            viewHolder.binding.progressBar.isVisible = false
                            viewHolder.binding.contentLayout.isVisible = true
                            // The label takes the server's reply string, which may differ from s.
                            // project.status takes s.
                            viewHolder.binding.statusText.text =
                                (status.data as StringResponse?)?.stringResponse
                            project?.status = s
                            if (viewHolder.context != null) {
                                Toast.makeText(
                                    viewHolder.context,
                                    "Project status updated successful ",
                                    LENGTH_SHORT
                                ).show()
                            }
                            // The completion dialog depends on the server's reply being
                            // "Completed", not on s. A null reply never matches.
                            if ((status.data as StringResponse?)?.stringResponse.equals("Completed")) {
                                viewHolder.dialogComplete()
                            }
                        }
                        Status.LOADING -> {
                            viewHolder.binding.progressBar.isVisible = true
                            viewHolder.binding.contentLayout.isVisible = false
                            Logger.debug("loading...")
                        }
                        Status.ERROR -> {
                            viewHolder.binding.progressBar.isVisible = false
                            viewHolder.binding.contentLayout.isVisible = true
                            Logger.error("error...")
                            Logger.error(status.message)
                            status.data?.let {
                                (it as StringResponse).errorResponse?.let { error ->
                                    viewHolder.context?.let { con ->
                                        viewHolder.dialogHelper.handleErrorResponse(
                                            error,
                                            con
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Project shown on this screen, shared by all instances of the fragment
        private var project: Project? = null
    }
}
