/*
 * Shows one project and keeps its screen in step with the view models. Each observe method
 * registers a LiveData observer tied to the view lifecycle; an event's body runs only when
 * getContentIfNotHandled returns content. LOADING shows the loading dialog, SUCCESS dismisses it
 * and updates views or fires a follow-up request, and ERROR only dismisses the dialog. Many
 * results end by calling getProject, so observeProject redraws the screen after each change. The
 * companion object holds the loaded project and the Workbell values, and the click handlers read
 * them from there.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.MenuHost
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.DialogHelper
import network.NetworkCallback
import app.resource.ContactUtils
import app.ui.binding.ProjectDetailBinding
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.LineItemLink
import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemLinkAdapter
import java.io.File

/**
 * Screen for one project: loads it on every resume, shows its details, payment, address and
 * images, and turns button taps into view-model calls, dialogs or navigation.
 *
 * Not built: a variant written against another project schema (user, addresses, serviceFaq,
 * paymentDetails ...) and result type (State, responseBody). Its members this app uses (lifecycle,
 * status, quote and image calls, the Workbell, cancel, upload and review clicks) now stand in
 * ProjectDetailFragment.kt; what is left are its own observer bodies and its forms of members the
 * app already has.
 */
class ProjectDetailFragment : Hilt_ProjectDetailFragment() {

    /**
     * Late-initialised view binding; observeProject checks isInitialized before touching any view,
     * so a project result that arrives before the binding exists changes nothing.
     */
    private lateinit var binding: ProjectDetailBinding

    /**
     * Nullable holder for the menu host; nothing in this file reads or writes it.
     */
    private var menuHost: MenuHost? = null
    /**
     * Dialog helper for the loading indicator, appointment screens and payment sheet; most
     * observers use it with !!, so it must be set before any LOADING or SUCCESS event arrives.
     */
    private var dialogHelper: DialogHelper? = null
    /**
     * Passed to the payments bottom sheet, with 0 used when it is still null.
     */
    private var serviceId: Long? = null
    /**
     * Source of the companyId bundle value; a null company makes that value the text null, because
     * a null id turns into that text through toString.
     */
    private var company: Company? = null
    /**
     * Adapter for the service Q&A list; observeProject reaches it through
     * binding.recyclerView.adapter rather than through this field.
     */
    private lateinit var serviceQnARecyclerAdapter: ServiceQnARecyclerAdapter

    /**
     * Line item adapter; observeProject calls it with !!, so it must be created before a project
     * with line items arrives.
     */
    private var mLineItemAdapter: LineItemLinkAdapter? = null

    /**
     * These values belong to the class, not to one fragment, so they are shared by every instance
     * and outlive the view. project is written by observeProject and read by every click handler,
     * so a handler run before the first load sees null and falls back to its defaults.
     */
    companion object {
        /**
         * Set from the first pro-config entry in observeProConfigResult.
         */
        var workbellAccountId: String? = null
        /**
         * Holds the access token with a Bearer prefix, ready to be used as a header value.
         */
        var workbellAuthToken: String? = null
        /**
         * Last project loaded by observeProject.
         */
        var project: Project? = null
        /**
         * Read when a job status is updated and when appointment or schedule bundles are built;
         * this file never assigns it.
         */
        var jobId: Long? = null
        /**
         * Becomes true when the payment detail count is above zero.
         */
        var isPaymentMenuVisible: Boolean? = false
    }

    /**
     * The action passed here is captured by the observer, so a later result applies the action
     * from the call that registered this observer.
     */
    private fun observeCreateExternalProject(action: String) {
        // Each call adds a further observer to the same LiveData for the current view lifecycle.
        homeViewModel.jobExternalProjectIdResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it.state) {
                    State.LOADING -> {}
                    State.SUCCESS -> {
                        // The status is updated only when the result carries a project id; a
                        // result with a null id is dropped without a message.
                        if (it.responseBody?.projectId != null) {
                            updateProjectStatus(action)
                        }
                    }
                    State.ERROR -> {
                    }
                }
            }
        }
    }

    /**
     * Links a logged project action to its job by asking the home view model for the job id of the
     * returned action id.
     */
    private fun observeLogProjectActions() {
        projectViewModel.logProjectActionsResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it.state) {
                    State.LOADING -> {}
                    State.SUCCESS -> {
                        if (it.responseBody?.id != null) {
                            // valueOf takes the type text as an enum name. A null type turns into
                            // the text null, and any text that matches no constant makes valueOf
                            // throw IllegalArgumentException.
                            homeViewModel.getJobIdAgainstProjectId(
                                    it.responseBody?.id.toString(),
                                    ProjectActionType.valueOf(it.responseBody?.type.toString()))
                        }
                    }
                    State.ERROR -> {
                    }
                }
            }
        }
    }

    /**
     * Decides whether the payment menu should show; getPaymentDetails in observeProject triggers
     * this result.
     */
    private fun observePaymentsData() {
        paymentViewModel.paymentDetailResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it.state) {
                    State.LOADING -> {}
                    State.SUCCESS -> {
                        // A count of 0 sets false and a count of 3 sets true; the body is read
                        // with !!, so a SUCCESS without a body throws here.
                        isPaymentMenuVisible = it.responseBody!!.count > 0
                    }
                    State.ERROR -> {
                    }
                }
            }
        }
    }

    /**
     * Fills the shared Workbell account id and token from the pro configuration.
     */
    private fun observeProConfigResult() {
        homeViewModel.proConfigResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it.state) {
                    State.LOADING -> {}

                    State.SUCCESS -> {
                        // Only the first list entry is used; an empty list leaves both values as
                        // they were.
                        it.responseBody!!.firstOrNull()?.let { config ->
                            workbellAccountId = config.companyWbId.toString()
                            // For example, a token abc is stored as Bearer abc.
                            workbellAuthToken = "Bearer " + config.accessToken.toString()
                        }
                    }

                    State.ERROR -> {
                    }
                }
            }
        }
    }

    /**
     * Main redraw path: every getProject result passes through here and sets visibility, texts,
     * adapters and the shared project, then starts the payment detail fetch.
     */
    private fun observeProject() {
        projectViewModel.projectResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it.state) {
                    State.LOADING -> {
                        // Each LOADING event shows the loading dialog, and SUCCESS or ERROR
                        // dismisses it.
                        dialogHelper!!.showLoading(requireContext())
                    }
                    State.SUCCESS -> {
                        dialogHelper!!.dismissLoading()

                        // Both a body and an initialised binding are required, or the whole
                        // update, including saving project, is skipped.
                        if (it.responseBody != null && this::binding.isInitialized) {

                            // Only the first payment detail is shown; a null or empty list hides
                            // the payment block.
                            if (it.responseBody!!.paymentDetails?.isNotEmpty() == true){
                                binding.apply {

                                    paymentLl.visibility = View.VISIBLE
                                    paymentReceivedTw.text =
                                        it.responseBody!!.paymentDetails?.get(0)?.paidAmount.toString()
                                    paidViaTv.text =
                                        it.responseBody!!.paymentDetails?.get(0)?.paidVia
                                    piecesTv.text =
                                        it.responseBody!!.paymentDetails?.get(0)?.pieces.toString()
                                }
                            }else{
                                binding.paymentLl.visibility = View.GONE
                            }

                            // The bill block is shown first here and can be hidden again further
                            // down by the returnedFromHt check.
                            binding.billLl.visibility = View.VISIBLE

                            // Completed, Cancelled and Closed count as finished: they hide the
                            // status button, the promotion layout and the line items. Later steps
                            // may still show the promotion and line item layouts again.
                            if (it.responseBody!!.status == ProjectStatus.Completed.value || it.responseBody!!.status == ProjectStatus.Cancelled.value || it.responseBody!!.status == ProjectStatus.Closed.value) {
                                binding.updateStatusButton.apply {
                                    visibility = View.GONE
                                }
                                binding.promotionAndRequestLayout.visibility = View.GONE
                                binding.lineItemLayout.visibility = View.GONE
                            } else {
                                binding.updateStatusButton.apply {
                                    visibility = View.VISIBLE
                                }
                                binding.promotionAndRequestLayout.visibility = View.VISIBLE
                                binding.lineItemLayout.visibility = View.VISIBLE
                            }

                            binding.apply {

                                // Receives the whole binding, the priority and the current text of
                                // nameTv, which is read before nameText is filled below.
                                ContactUtils.setPriority(
                                    this,
                                    it.responseBody!!.priority,
                                    nameTv.text.toString()
                                )
                                nameText.text = it.responseBody!!.user?.name
                                projectNameText.text = it.responseBody!!.name
                                consumerIdText.text = it.responseBody!!.consumerId
                                whatsappTextTv.text = it.responseBody!!.user?.whatsapp

                                ContactUtils.getStatusLabel(it.responseBody!!.status).also { value ->
                                    statusLabelText.text = value
                                }

                                statusTextTv.text = it.responseBody!!.status

                                // The first subcategory name gets a trailing space so it can be
                                // joined with the service type; for example, Plumbing and Leak
                                // give Plumbing Leak, and no subcategories give the service type
                                // alone.
                                val subCategoryFullName = if(it.responseBody!!.subCategories.isNotEmpty()){it.responseBody!!.subCategories[0].fullName + " "}else{""}

                                // With no service types only the subcategory is shown.
                                serviceTextTw.text = subCategoryFullName + it.responseBody!!.serviceTypes.firstOrNull().orEmpty()

                                // Time and date are both taken from createdAt, read as
                                // milliseconds.
                                ContactUtils.convertMillisecondsToTime(it.responseBody!!.createdAt.toLong()).also { value ->
                                        createdTextTw.text = value
                                    }

                                ContactUtils.convertMillisecondsToDate(it.responseBody!!.createdAt.toLong()).also { value ->
                                        createdDateTw.text = value
                                    }

                                // The follow-up block shows only when a reminder time exists; both
                                // texts come from the same millisecond value.
                                if (it.responseBody?.projectAction?.reminderDateTime != null) {
                                    "Followup reminder set on :\n".also { value -> followupTitleTw.text = value }
                                    followupLayout.visibility = View.VISIBLE

                                    ContactUtils.convertMillisecondsToTime(it.responseBody?.projectAction?.reminderDateTime!!.toLong()).also { value ->
                                            followupDateTw.text = value
                                        }

                                    ContactUtils.convertMillisecondsToDate(it.responseBody?.projectAction?.reminderDateTime!!.toLong()).also { value ->
                                            followupTimeTw.text = value
                                        }
                                } else {
                                    followupLayout.visibility = View.GONE
                                }

                                // The label depends only on whether a scheduled time exists, not
                                // on its value.
                                if (it.responseBody?.projectAction?.scheduledDateTime != null) {
                                    scheduleJobButton.text = "Rescheduled Job"
                                } else {
                                    scheduleJobButton.text = "Schedule Job"
                                }

                                // With no address, the location button and other info layout are
                                // hidden and the address texts keep their earlier values;
                                // otherwise every field comes from the first address only.
                                if (it.responseBody!!.addresses.isEmpty()) {
                                    locationButton.visibility = View.GONE
                                    otherInfoLayout.visibility = View.GONE
                                } else {
                                    addressText.text = it.responseBody!!.addresses[0].address
                                    cityValueTw.text = it.responseBody!!.addresses[0].city
                                    buildingNameValueTw.text = it.responseBody!!.addresses[0].building
                                    // A building number of 12 is shown as Building Number - 12.
                                    buildingNoButton.text = "Building Number - " + it.responseBody!!.addresses[0].buildingNumber.toString()
                                    houseNoButton.text = "House Number - " + it.responseBody!!.addresses[0].houseNumber.toString()
                                    ContactUtils.convertAmenitiesToReadable(it.responseBody!!.addresses[0].amenities).let { amenities ->
                                        amenitiesValueTw.text = amenities
                                    }
                                }

                                // Writes the city again after the branch above, so with no address
                                // the city reads N/A instead of an earlier value.
                                cityValueTw.text = it.responseBody!!.addresses.getOrNull(0)?.city ?: "N/A"

                                // The line items come from this response; it is saved into project
                                // only further down.
                                if (it.responseBody?.lineItemLinks?.isNotEmpty() == true ){
                                    // The adapter gets the list through both setData and
                                    // updateItems; an empty or null list leaves the adapter and
                                    // layout as they were.
                                    binding.lineItemLayout.visibility = View.VISIBLE
                                    mLineItemAdapter!!.setData(it.responseBody?.lineItemLinks as MutableList<LineItemLink>)
                                    mLineItemAdapter!!.updateItems(it.responseBody?.lineItemLinks as MutableList<LineItemLink>)
                                }

                                ContactUtils.loadImageUrlAt(
                                    userLogoIv,
                                    it.responseBody!!.user!!.profileImageUrl,
                                    R.drawable.user_pic
                                )

                                // Only Completed and Closed change the image views here. With
                                // images, the first one is shown and the Q&A list is hidden;
                                // without images, both image labels are hidden. Other statuses
                                // leave these views alone.
                                if (it.responseBody!!.status == ProjectStatus.Completed.value || it.responseBody!!.status == ProjectStatus.Closed.value) {
                                    if (it.responseBody!!.images.isNotEmpty()) {
                                        serviceImagesTw.visibility = View.VISIBLE
                                        recyclerView.visibility = View.GONE
                                        serviceImagesEmail.visibility = View.VISIBLE
                                        ContactUtils.loadImageUrlAt(
                                            serviceImagesIv,
                                            it.responseBody!!.images[0],
                                            R.drawable.phone_pe
                                        )
                                    } else {
                                        serviceImagesEmail.visibility = View.GONE
                                        serviceImagesTw.visibility = View.GONE
                                    }
                                }


                                // Built from currency and quote, for example USD and 150.0 give
                                // Quote - USD 150.0.
                                quoteButton.text =
                                    "Quote - ${it.responseBody!!.currency} ${it.responseBody!!.quote}"

                            }

                            // Saved after the views are filled, so the click handlers and the
                            // quote dialog use this response from now on.
                            project = it.responseBody

                            // An empty FAQ list does not clear the adapter, so the items from a
                            // previous load stay shown.
                            if (it.responseBody!!.serviceFaq.isNotEmpty()) {
                                (binding.recyclerView.adapter as ServiceQnARecyclerAdapter).updateItems(
                                    it.responseBody!!.serviceFaq
                                )
                            }

                            // A project without an external id shows the promotion layout even
                            // when it is finished, overriding the hiding above.
                            if (it.responseBody!!.externalProjectId == null) {
                                binding.promotionAndRequestLayout.visibility = View.VISIBLE
                            }

                            if (it.responseBody!!.status == ProjectStatus.Requested.value || it.responseBody!!.status == ProjectStatus.ImagePending.value) {
                                binding.quoteLayout.visibility = View.VISIBLE
                            } else {
                                binding.quoteLayout.visibility = View.VISIBLE
                            }

                            // Only one create button is shown per stage, and the job lookup asks
                            // for the matching action type. ImageUploaded goes with Appointment,
                            // EstimationProvided with Estimate, and InProgress with WorkOrder, but
                            // only when the status text on screen equals the WorkOrderRaised
                            // label. Any other status hides all three buttons.
                            if (it.responseBody!!.status == ProjectStatus.ImageUploaded.value) {
                                binding.createEstimateButton.visibility = View.VISIBLE
                                binding.createWorkOrderButton.visibility = View.GONE
                                binding.createInvoiceButton.visibility = View.GONE
                                homeViewModel.getJobIdAgainstProjectId(
                                    it.responseBody!!.id.toString(),
                                    ProjectActionType.Appointment)
                            } else if (it.responseBody!!.status == ProjectStatus.EstimationProvided.value) {
                                binding.createWorkOrderButton.visibility = View.VISIBLE
                                binding.createEstimateButton.visibility = View.GONE
                                binding.createInvoiceButton.visibility = View.GONE
                                homeViewModel.getJobIdAgainstProjectId(
                                    it.responseBody!!.id.toString(),
                                    ProjectActionType.Estimate)
                            } else if (it.responseBody!!.status == ProjectStatus.InProgress.value && binding.statusText.text == ProjectStatus.WorkOrderRaised.labelIcon) {
                                binding.createInvoiceButton.visibility = View.VISIBLE
                                binding.createWorkOrderButton.visibility = View.GONE
                                binding.createEstimateButton.visibility = View.GONE
                                homeViewModel.getJobIdAgainstProjectId(
                                    it.responseBody!!.id.toString(),
                                    ProjectActionType.WorkOrder)
                            } else {
                                binding.createWorkOrderButton.visibility = View.GONE
                                binding.createEstimateButton.visibility = View.GONE
                                binding.createInvoiceButton.visibility = View.GONE
                                binding.createInvoiceButton.visibility = View.GONE
                            }

                            // A null returnedFromHt fails the == false test, so the project takes
                            // the else branch unless it is Closed or Completed. A true match hides
                            // the create buttons, payment, bill, payment request and line items.
                            if (it.responseBody?.status == ProjectStatus.Closed.value || it.responseBody?.status == ProjectStatus.Completed.value || it.responseBody?.returnedFromHt == false) {
                                binding.createInvoiceButton.visibility = View.GONE
                                binding.createWorkOrderButton.visibility = View.GONE
                                binding.createEstimateButton.visibility = View.GONE
                                binding.paymentLl.visibility = View.GONE
                                binding.billLl.visibility = View.GONE
                                binding.paymentRequestButton.visibility = View.GONE
                                binding.lineItemLayout.visibility = View.GONE
                            } else {
                                binding.paymentRequestButton.visibility = View.VISIBLE
                                binding.lineItemLayout.visibility = View.VISIBLE
                            }

                            // Runs last, so it decides the payment request button: it is shown
                            // only for InProgress, whatever the check above set.
                            if (it.responseBody!!.status != ProjectStatus.InProgress.value) {
                                binding.paymentRequestButton.visibility = View.GONE
                            } else {
                                binding.paymentRequestButton.visibility = View.VISIBLE
                            }

                            // A null image list is not equal to true, so it takes the else branch
                            // and shows the images block.
                            if (it.responseBody?.images?.isEmpty() == true){
                                binding.serviceImagesLl.visibility = View.GONE
                            }else{
                                binding.serviceImagesLl.visibility = View.VISIBLE
                            }

                            // Check for Internet Connection is Available
                            ContactUtils.checkInternet(requireActivity(), object : NetworkCallback {

                                // Success and retry both fetch payment details for this project id
                                // with 1, and the result reaches observePaymentsData.
                                override fun onSuccess() {
                                    getPaymentDetails(it.responseBody!!.id, 1)
                                }

                                override fun onRetry() {
                                    getPaymentDetails(it.responseBody!!.id, 1)
                                }

                                // With no connection, payment details are not fetched and
                                // isPaymentMenuVisible keeps its last value.
                                override fun onFailure() {

                                }
                            })
                        }
                    }
                    State.ERROR -> {
                        dialogHelper?.dismissLoading()
                    }
                }
            }
        }
    }

    /**
     * The status argument is captured when the observer is registered and picks what happens after
     * a successful update.
     */
    private fun observeProjectStatus(status: String) {
        projectViewModel.updateProjectStatusResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it.state) {
                    State.LOADING -> {
                        dialogHelper!!.showLoading(requireContext())
                    }
                    State.SUCCESS -> {
                        dialogHelper!!.dismissLoading()
                        // Requested and EstimationProvided update the job instead of reloading;
                        // for example, status Requested with jobId 42 calls updateJobStatus(42,
                        // Requested). With jobId null nothing more happens, not even a reload.
                        if (status == ProjectStatus.Requested.value || status == ProjectStatus.EstimationProvided.value) {
                            jobId?.let {
                                homeViewModel.updateJobStatus(jobId!!, status)
                            }
                        } else {
                            // Any other status reloads the project, so observeProject redraws the
                            // screen.
                            getProject()
                        }
                    }
                    State.ERROR -> {
                        dialogHelper!!.dismissLoading()
                    }
                }
            }
        }
    }

    /**
     * On success it shows a toast and reloads the project; the quote arguments are not read in the
     * observer body.
     */
    private fun observeQuotation(quoteUnit: String, quote: Double) {
        projectViewModel.updateQuoteResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it.state) {
                    State.LOADING -> {
                        dialogHelper!!.showLoading(requireContext())
                    }
                    State.SUCCESS -> {
                        dialogHelper!!.dismissLoading()
                        Toast.makeText(context, "Quotation Updated", Toast.LENGTH_SHORT).show()

                        getProject()
                    }
                    State.ERROR -> {
                        dialogHelper!!.dismissLoading()
                    }
                }
            }
        }
    }

    private fun observeReportedProject() {
        projectViewModel.reportProjectResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it.state) {
                    State.LOADING -> {
                        dialogHelper!!.showLoading(requireContext())
                    }

                    State.SUCCESS -> {
                        dialogHelper!!.dismissLoading()
                        // requireView throws when no view exists, so the view is checked first and
                        // a toast is shown instead in that case.
                        if (view != null) Snackbar.make(
                            requireView(),
                            "Project is reported",
                            Snackbar.LENGTH_SHORT
                        ).show()
                        else Toast.makeText(context, "Project is reported", Toast.LENGTH_SHORT)
                            .show()
                        getProject()
                    }

                    State.ERROR -> {
                        dialogHelper!!.dismissLoading()
                    }
                }
            }
        }
    }

    /**
     * scheduleDate is compared with the text null, which is what a null date turns into through
     * toString. Such a value gives the create or schedule label, and any other value gives the set
     * label.
     */
    private fun observeScheduleDate(status: String, scheduleDate: String) {
        projectViewModel.updateScheduleDateResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it.state) {
                    State.LOADING -> {
                        dialogHelper!!.showLoading(requireContext())
                    }
                    State.SUCCESS -> {
                        dialogHelper!!.dismissLoading()
                        // Appointment results change only the appointment button; every other
                        // status changes the schedule job button.
                        if (status == ProjectActionType.Appointment.name) {
                            if (scheduleDate != "null") {
                                // The date text is inserted as given after Appointment on -.
                                binding.appointmentButton.text = "Appointment on - $scheduleDate"
                            } else {
                                binding.appointmentButton.text = "Create Appointment"
                            }
                        } else {
                            if (scheduleDate != "null") {
                                binding.scheduleJobButton.text = "Job Scheduledat"
                            } else {
                                binding.scheduleJobButton.text = "Schedule Job"
                            }
                        }
                    }
                    State.ERROR -> {
                        dialogHelper!!.dismissLoading()
                    }
                }
            }
        }
    }

    private fun observeSentReviewRequest() {
        projectViewModel.sendReviewRequestResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it.state) {
                    State.LOADING -> {
                        dialogHelper!!.showLoading(requireContext())
                    }
                    State.SUCCESS -> {
                        dialogHelper!!.dismissLoading()
                        if (view != null) Snackbar.make(
                            requireView(),
                            "Review request has been sent",
                            Snackbar.LENGTH_SHORT
                        ).show()
                        else Toast.makeText(
                            context,
                            "Review request has been sent",
                            Toast.LENGTH_SHORT
                        ).show()
                        getProject()
                    }

                    State.ERROR -> {
                        dialogHelper!!.dismissLoading()
                    }
                }
            }
        }
    }

    private fun observeUploadedImages() {
        projectViewModel.uploadedProjectImagesResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it.state) {
                    State.LOADING -> {
                        dialogHelper!!.showLoading(requireContext())
                    }
                    State.SUCCESS -> {
                        dialogHelper!!.dismissLoading()
                        getProject()
                    }
                    State.ERROR -> {
                        dialogHelper!!.dismissLoading()
                    }
                }
            }
        }
    }

    /**
     * The dialog opens with the saved quote, or 0.0 without a project. Its result is sent with the
     * saved currency, or an empty currency, and a null amount becomes 0.0.
     */
    private fun onCLickQuoteButton() {
        binding.apply {
            quoteButton.setOnClickListener {
                //open dialog with input field
                val quoteDialog = QuoteDialog(project?.quote ?: 0.0) {
                    updateQuote(project?.currency ?: "", it ?: 0.0)
                }

                quoteDialog.show(parentFragmentManager, "QuoteDialog")
            }
        }
    }

    private fun onClickBtnAppointment() {
        binding.apply {
            appointmentButton.setOnClickListener {

                // The two branches differ only in jobId. Without an external project id an empty
                // job id is sent; with one, jobId is sent as text, which is null while jobId is
                // unset.
                if (project?.externalProjectId == null) {
                    val bundle = Bundle()
                    bundle.putString("companyId", company?.id.toString())
                    bundle.putString("serviceId", project?.id.toString())
                    // Only the first subcategory id is sent.
                    bundle.putString("subCategoryId", project?.subcategoryIds?.get(0).toString())
                    bundle.putString("consumerId", project?.consumerId.toString())
                    bundle.putString("projectId", project?.id.toString())
                    bundle.putString("jobId", "")
                    // Sent as the text false, not as a boolean, like every other value here except
                    // the project.
                    bundle.putString("editAppointment", "false")
                    bundle.putParcelable("project", project)
                    dialogHelper?.openAppointmentFragment(
                        requireContext(),
                        findNavController(),
                        bundle
                    )
                } else {
                    val bundle = Bundle()
                    bundle.putString("companyId", company?.id.toString())
                    bundle.putString("serviceId", project?.id.toString())
                    bundle.putString("subCategoryId", project?.subcategoryIds?.get(0).toString())
                    bundle.putString("consumerId", project?.consumerId.toString())
                    bundle.putString("projectId", project?.id.toString())
                    bundle.putString("jobId", jobId.toString())
                    bundle.putString("editAppointment", "false")
                    bundle.putParcelable("project", project)
                    dialogHelper?.openAppointmentFragment(
                        requireContext(),
                        findNavController(),
                        bundle
                    )
                }
            }
        }
    }

    private fun onClickBtnPaymentRequest() {
        binding.apply {

            paymentRequestButton.setOnClickListener {
                // The sheet opens only for InProgress or WorkOrderRaised; other statuses ignore
                // the tap. Missing ids are sent as 0.
                if (project?.status == ProjectStatus.InProgress.value || project?.status == ProjectStatus.WorkOrderRaised.value) {
                    dialogHelper!!.openPaymentsBottomSheet(
                        requireContext(),
                        project?.id ?: 0,
                        serviceId ?: 0,
                        project?.companyId ?: 0,
                        findNavController(),
                        Bundle()
                    )
                }
            }
        }
    }

    private fun onClickCallCustomer() {
        binding.apply {

            callCustomerButton.setOnClickListener {
                // The call runs inside the permission helper's block. ACTION_CALL places the call
                // directly, which Android allows only with the CALL_PHONE permission.
                ContactUtils.methodRequiresPhonePermission(requireActivity(), requireView()) {
                    val callIntent = Intent(Intent.ACTION_CALL)
                    // The number dialled is the user's whatsapp field; with no project it becomes
                    // tel:null.
                    callIntent.data = Uri.parse("tel:${project?.user?.whatsapp}")
                    startActivity(callIntent)
                }
            }
        }
    }

    private fun onClickComplete() {
        binding.apply {

            // The tap only opens the completion dialog; any status change happens inside
            // dialogComplete.
            completeButton.setOnClickListener {
                dialogComplete()
            }
        }
    }

    /**
     * Builds the same bundles as the appointment button plus onlyUpdateSchedule set to true, with
     * the same split on externalProjectId for jobId.
     */
    private fun onClickScheduleJobButton() {
        binding.apply {
            scheduleJobButton.setOnClickListener {
                if (project?.externalProjectId == null) {
                    val bundle = Bundle()
                    bundle.putString("companyId", company?.id.toString())
                    bundle.putString("serviceId", project?.id.toString())
                    bundle.putString("subCategoryId", project?.subcategoryIds?.get(0).toString())
                    bundle.putString("consumerId", project?.consumerId.toString())
                    bundle.putString("projectId", project?.id.toString())
                    bundle.putString("jobId", "")
                    // The flag is stored as the text true.
                    bundle.putString("onlyUpdateSchedule", true.toString())
                    bundle.putString("editAppointment", "false")
                    bundle.putParcelable("project", project)
                    dialogHelper?.openAppointmentFragment(
                        requireContext(),
                        findNavController(),
                        bundle
                    )
                } else {
                    val bundle = Bundle()
                    bundle.putString("companyId", company?.id.toString())
                    bundle.putString("serviceId", project?.id.toString())
                    bundle.putString("subCategoryId", project?.subcategoryIds?.get(0).toString())
                    bundle.putString("consumerId", project?.consumerId.toString())
                    bundle.putString("projectId", project?.id.toString())
                    bundle.putString("jobId", jobId.toString())
                    bundle.putString("onlyUpdateSchedule", true.toString())
                    bundle.putString("editAppointment", "false")
                    bundle.putParcelable("project", project)
                    dialogHelper?.openAppointmentFragment(
                        requireContext(),
                        findNavController(),
                        bundle
                    )
                }
            }
        }
    }

    /**
     * Sets the WhatsApp button's listener; the message is built at tap time from the consumer name
     * shown then.
     */
    private fun startWhatsAppConversation() {
        binding.apply {

            whatsAppButton.setOnClickListener {
                // A consumer name shown as A gives Hello A, how are you?; an empty name view
                // leaves a blank after Hello.
                val message = "Hello ${binding.consumerNameValueTw.text.toString()}, how are you?"
                ContactUtils.openWhatsAppConversation(requireContext(), message)
            }
        }
    }
}
