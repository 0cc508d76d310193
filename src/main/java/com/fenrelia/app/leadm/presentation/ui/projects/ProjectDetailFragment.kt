/*
 * Shows one project, loaded by the companion jobId, and lets the user quote, schedule, cancel,
 * complete, report, upload images, request reviews or payments, contact the customer, or hand the
 * project to an external app. onResume reloads the company and the project. Every request to a
 * view model is followed by an observeX method that keeps a single observer and passes its events
 * to a handler in the companion. The handlers swap progressView and projectDetailsLayout, update
 * the shared project and call fillData, which redraws text and buttons from it. Companion fields
 * and other screens' static fields carry state, so they are set before navigating.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import android.widget.Toast.LENGTH_SHORT
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.BlankChecker
import app.dialog.DialogHelper
import app.remote.response.PaymentDetailsResponse
import app.remote.response.ProConfigResponse
import app.remote.response.ProjectsResponse
import app.remote.response.StringResponse
import app.resource.ContactUtils
import app.resource.DateUtils
import app.resource.Event
import app.resource.Resource
import app.resource.Status
import app.ui.binding.ProjectBottomSheetBinding
import app.ui.binding.ProjectDetailBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.ProPaymentGateway
import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.data.remote.model.ServiceQuestionAnswer
import com.fenrelia.app.leadm.data.remote.requests.CompanyJobReportRequest
import com.fenrelia.app.leadm.data.remote.requests.Crm
import com.fenrelia.app.leadm.data.remote.requests.ExternalProjectForm
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import com.fenrelia.app.leadm.presentation.ui.externalAuthentication.WorkbellAuthActivity
import com.fenrelia.app.leadm.presentation.ui.externalAuthentication.WorkbellVerifyOtpSigninFragment
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemLinkAdapter
import com.fenrelia.app.leadm.presentation.ui.profile.BankAccountDetailsFragment
import com.fenrelia.app.leadm.presentation.ui.profile.ProfileActivity
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderActivity
import decoration.LineItemDividerDecoration
import kotlinx.coroutines.launch
import logging.Logger
import network.NetworkCallback
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Screen for one project. The observe handlers live in the companion, so each takes the fragment
 * and reaches its binding and dialogHelper through it.
 */
@AndroidEntryPoint(BaseFragment::class)
class ProjectDetailFragment :
    Hilt_ProjectDetailFragment(R.layout.fragment_project_details) {
    /**
     * Set in onCreateMenu. Until the menu is created it is null, and the findItem calls in
     * fillData and dialogCancel change nothing, so a project drawn before then keeps the menu
     * items' default visibility.
     */
    private var myMenu: Menu? = null
    /**
     * Filled by handleCompanyFromDb from the session's stored company. Its id drives
     * gateway-detail requests and image uploads. Its name goes into the quote message and to the
     * bank details screen, and the whole object is handed to QuotationFragment.
     */
    private var company: Company? = null
    lateinit var binding: ProjectDetailBinding
    /**
     * Taken from the request's serviceId when the project has a request, else from the project's
     * own; fillData sets it on every redraw. uploadProjectImages needs both this and the company
     * id to be non-null before it sends anything.
     */
    private var serviceId: Long? = null
    /**
     * Written only by the cancel and complete dialogs, just before they pass it to
     * updateProjectStatus.
     */
    private var status: String? = null
    private lateinit var menuHost: MenuHost
    /**
     * Assigned in onCreate. The companion handlers reach the loading dialog and the error display
     * through this field, so they must not run before onCreate.
     */
    private lateinit var dialogHelper: DialogHelper
    /**
     * The last user action. handleLogProjectActions reads it when a log answer arrives, and the
     * sign-in launcher reads it to resume createExternalProject. Call, WhatsApp and scheduling
     * also overwrite it, so a later result sees whichever of these ran last.
     */
    private var actionName: String? = null
    /**
     * Attached to the list in setupLineItemRecyclerView; fillData replaces its rows with the
     * cart's line items.
     */
    private var mLineItemAdapter: LineItemLinkAdapter? = null
    /**
     * Sent as the "workbellProjectId" extra in navigateToWorkbell. It is taken either from the
     * project's stored external id or from the id returned by a create request.
     */
    private var jobExternalProjectId: String? = null
    /**
     * Null until a gateway-details result arrives, and set back to null by a result that has no
     * details. While it is null, onClickBtnPaymentRequest sends the user to the bank details
     * screen.
     */
    private var paymentGatewayDetails: ProPaymentGateway? = null
    /**
     * Built in onCreateView. setData, reached from fillData, uses it, so fillData must not run
     * before the view is created.
     */
    private lateinit var serviceQnARecyclerAdapter: ServiceQnARecyclerAdapter
    /**
     * State here is static. It is shared by every instance of this screen, outlives the view and
     * is cleared in onDestroy unless the activity is changing configuration. That is why the
     * handlers below take the fragment as a parameter.
     */
    companion object {
        /**
         * The project on screen. handleProject replaces it with each loaded copy. The other
         * handlers edit its status, quote, schedule and reported flag locally, and those edits
         * last only until the next load.
         */
        var project: Project? = null
        /**
         * Starts false. It becomes true only in handlePaymentsData, for an ACTIVE gateway that has
         * an account id, and is reset only in onDestroy. showBottomSheetDialog reads it.
         */
        private var isPaymentMenuVisible: Boolean? = false
        /**
         * getProject sends a request only while this is non-null. It is also handed to
         * RequestedPaymentFragment.
         */
        var jobId: Long? = null
        /**
         * Both credentials come from the pro config result or from the sign-in launcher.
         * createExternalProject treats a null token as not signed in, and onCreateView fetches the
         * config only while both values are null.
         */
        private var workbellAccountId: String? = null
        private var workbellAuthToken: String? = null
        /**
         * Called only with a non-null company. Stores it and, when it has an id, requests the
         * gateway details and re-attaches the payment observer, so the answer reaches
         * handlePaymentsData.
         */
        private fun handleCompanyFromDb(
            fragment: ProjectDetailFragment,
            company: Company?,
        ) {
            fragment.company = company
            company?.id?.let {
                fragment.paymentViewModel.getPaymentGatewayDetails(it)
                fragment.observePaymentsData()
            }
        }

        /**
         * Handles a project load. A null from getContentIfNotHandled ends the call, so an event
         * that was already handled is not drawn again.
         */
        private fun handleProject(
            fragment: ProjectDetailFragment,
            event: Event<Resource<ProjectsResponse>>,
        ) {
            val result = event.getContentIfNotHandled() ?: return
            when (result.status) {
                Status.LOADING -> {
                    fragment.binding.progressView.visibility = View.VISIBLE
                    fragment.binding.projectDetailsLayout.visibility = View.GONE
                    // This loading dialog is closed in both the SUCCESS and ERROR branches below.
                    fragment.dialogHelper.showLoading(fragment.context, "loading...", true)
                }

                Status.SUCCESS -> {
                    fragment.dialogHelper.dismissLoading()
                    fragment.binding.progressView.visibility = View.GONE
                    fragment.binding.projectDetailsLayout.visibility = View.VISIBLE
                    // The loaded copy replaces the local project, so status or quote edits made by
                    // other handlers give way to the server's values.
                    project = result.data?.projectResponse
                    project?.let { fragment.fillData(it) }
                    // getCompanyFromDb loads the company by project.companyId only, and attaches
                    // the company observer even when that id is null.
                    fragment.getCompanyFromDb()
                    project?.let { fragment.fillData(it) }
                    // Need proconfig for selected company of the project
                    val companyId = project?.companyId ?: project?.request?.companyId
                    // Example: a project with a null companyId and a request.companyId of 7
                    // fetches the pro config for 7. When both ids are null, nothing is fetched.
                    companyId?.let { fragment.getProConfigByProId(it) }
                }

                Status.ERROR -> {
                    fragment.dialogHelper.dismissLoading()
                    fragment.binding.progressView.visibility = View.GONE
                    fragment.binding.projectDetailsLayout.visibility = View.VISIBLE
                    Logger.error("error...")
                    Logger.error(result.message)
                    result.data?.errorResponse?.let {
                        fragment.context?.let { context ->
                            fragment.dialogHelper.handleErrorResponse(it, context)
                        }
                    }
                }

                else -> {
                }
            }
        }

        /**
         * Handles the gateway details requested for the company.
         */
        private fun handlePaymentsData(
            fragment: ProjectDetailFragment,
            event: Event<Resource<PaymentDetailsResponse>>,
        ) {
            val result = event.getContentIfNotHandled() ?: return
            when (result.status) {
                Status.LOADING -> {
                    fragment.binding.progressView.visibility = View.VISIBLE
                    fragment.binding.projectDetailsLayout.visibility = View.GONE
                }

                Status.SUCCESS -> {
                    fragment.binding.progressView.visibility = View.GONE
                    fragment.binding.projectDetailsLayout.visibility = View.VISIBLE
                    // Assigned even when the response carries no details, so an empty answer
                    // clears details stored earlier.
                    fragment.paymentGatewayDetails = result.data?.paymentGatewayDetailsResponse
                    if (result.data?.paymentGatewayDetailsResponse != null) {
                        // A reported project that is not "Cancelled" hides the payment request
                        // button once gateway details exist; equals is case-sensitive and false
                        // when status is null.
                        if (project?.reported == true && !project?.status.equals(
                                "Cancelled"
                            )
                        ) {
                            fragment.binding.btnpaymentRequest.visibility = View.GONE
                        }
                        // isPaymentMenuVisible turns true only when gatewayAccountId is non-null
                        // and the status is exactly "ACTIVE". Any other status leaves its earlier
                        // value in place.
                        result.data.paymentGatewayDetailsResponse.let {
                            if (it.gatewayAccountId != null) {
                                if ("ACTIVE" == it.status) {
                                    isPaymentMenuVisible = true
                                }
                            }
                        }

                    }
                    // A non-empty stringResponse requests the gateway details again. The answer
                    // comes back to this same handler through the payment observer.
                    if (!result.data?.stringResponse.isNullOrEmpty()) {
                        fragment.company?.let { company ->
                            company.id?.let {
                                fragment.paymentViewModel.getPaymentGatewayDetails(it)
                            }
                        }
                    }
                }

                Status.ERROR -> {
                    fragment.binding.progressView.visibility = View.GONE
                    fragment.binding.projectDetailsLayout.visibility = View.VISIBLE
                    Logger.error("error...")
                    result.data?.errorResponse?.let {
                        fragment.context?.let { context ->
                            fragment.dialogHelper.handleErrorResponse(it, context)
                        }
                    }
                }

                else -> {
                }
            }
        }

        /**
         * Handles the pro config load, which supplies the external credentials.
         */
        private fun handleProConfigResult(
            fragment: ProjectDetailFragment,
            event: Event<Resource<ProConfigResponse?>>,
        ) {
            val result = event.getContentIfNotHandled() ?: return
            when (result.status) {
                Status.LOADING -> {
                    fragment.binding.progressView.visibility = View.VISIBLE
                    Logger.debug("loading...")
                }

                Status.SUCCESS -> {
                    Logger.debug("success")
                    fragment.binding.progressView.visibility = View.GONE
                    // When crmValue is null, both credentials are set to null, because the
                    // assignments still run with null values.
                    result.data?.proConfigResponse?.apply {
                        workbellAccountId = crmValue?.crmId
                        workbellAuthToken = crmValue?.crmAuthKey
                    }
                }

                Status.ERROR -> {
                    fragment.binding.progressView.visibility = View.GONE
                    // On error both views are hidden, unlike the project and payment handlers,
                    // which show the content again.
                    fragment.binding.projectDetailsLayout.visibility = View.GONE
                    Logger.error("error...")
                    Logger.error(result.message)
                    result.data?.errorResponse?.let {
                        fragment.context?.let { context ->
                            fragment.dialogHelper.handleErrorResponse(it, context)
                        }
                    }
                }

                else -> {
                }
            }
        }

        /**
         * Handles the answer to an action log request.
         */
        private fun handleLogProjectActions(
            fragment: ProjectDetailFragment,
            event: Event<Resource<StringResponse?>>,
        ) {
            val result = event.getContentIfNotHandled() ?: return
            when (result.status) {
                Status.LOADING -> {
                    Logger.debug("loading...")
                }

                Status.SUCCESS -> {
                    Logger.debug("success")
                    // The action is read when the answer arrives, not when the request was sent.
                    // Example: a call logged while the status is "Open" moves the project to
                    // "Followup". Any other action leaves the status alone here, and the compare
                    // is case-sensitive.
                    if ("ACTION_CALL_CUSTOMER" == fragment.actionName) {
                        if (project?.status.equals("Open")) {
                            fragment.updateProjectStatus("Followup")
                        }

                    }

                }

                Status.ERROR -> {
                    Logger.error("error...")
                    Logger.error(result.message)
                    result.data?.errorResponse?.let {
                        fragment.context?.let { context ->
                            fragment.dialogHelper.handleErrorResponse(it, context)
                        }
                    }
                }

                else -> {
                }
            }
        }

        /**
         * Handles the answer to creating an external project. action is the one the user picked,
         * and it is passed on to navigateToWorkbell.
         */
        private fun handleCreateExternalProject(
            fragment: ProjectDetailFragment,
            action: String,
            event: Event<Resource<StringResponse?>>,
        ) {
            val result = event.getContentIfNotHandled() ?: return
            when (result.status) {
                Status.LOADING -> {
                    fragment.binding.progressView.visibility = View.VISIBLE
                    fragment.binding.projectDetailsLayout.visibility = View.GONE
                    Logger.debug("loading...")
                }

                Status.SUCCESS -> {
                    Logger.debug("success")
                    fragment.binding.progressView.visibility = View.GONE
                    if (result.data?.stringResponse.isNullOrEmpty()) {
                        // if stringResponse(externalProjectId) is empty for workbell
                        Toast.makeText(
                            fragment.context,
                            "Please Login to Workbell and try again!",
                            Toast.LENGTH_LONG
                        ).show()
                        // With a null or empty id the user is sent to sign in. After sign-in, the
                        // launcher runs createExternalProject again with actionName.
                        fragment.navigateToWorkbellLogin()
                    } else {
                        // The returned id becomes the extra that navigateToWorkbell sends.
                        fragment.jobExternalProjectId =
                            result.data?.stringResponse ?: null
                        fragment.navigateToWorkbell(action)
                    }
                }

                Status.ERROR -> {
                    fragment.binding.progressView.visibility = View.GONE
                    fragment.binding.projectDetailsLayout.visibility = View.GONE
                    Logger.error("error...")
                    Logger.error(result.message)
                    result.data?.errorResponse?.let {
                        fragment.context?.let { context ->
                            fragment.dialogHelper.handleErrorResponse(it, context)
                        }
                    }
                }

                else -> {
                }
            }
        }

        /**
         * All handlers below share one pattern: LOADING shows progressView and hides
         * projectDetailsLayout, while SUCCESS and ERROR reverse that. Keep the two views in
         * opposite states in every branch.
         */
        private fun observeUploadedImages(
            fragment: ProjectDetailFragment,
            event: Event<*>
        ) {
            // The event carries an untyped Resource. A null means the content was already handled,
            // and nothing happens.
            when (val result = event.getContentIfNotHandled() as Resource<*>?) {
                null -> {}
                else -> {
                    when (result.status) {
                        Status.SUCCESS -> {
                            fragment.binding.progressView.isVisible = false
                            fragment.binding.projectDetailsLayout.isVisible = true
                            if (fragment.context != null) {
                                Toast.makeText(
                                    fragment.context,
                                    "Images has been uploaded successfully.",
                                    LENGTH_SHORT
                                ).show()
                            }
                            Logger.debug("success")
                        }
                        Status.LOADING -> {
                            fragment.binding.progressView.isVisible = true
                            fragment.binding.projectDetailsLayout.isVisible = false
                            Logger.debug("loading...")
                        }
                        Status.ERROR -> {
                            fragment.binding.progressView.isVisible = false
                            fragment.binding.projectDetailsLayout.isVisible = true
                            Logger.error("error...")
                            Logger.error(result.message)
                            result.data?.let {
                                (it as StringResponse).errorResponse?.let { error ->
                                    fragment.context?.let { context ->
                                        fragment.dialogHelper.handleErrorResponse(
                                            error,
                                            context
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
            fragment: ProjectDetailFragment,
            event: Event<*>
        ) {
            // Follows the same flow as observeUploadedImages; only the success message differs.
            when (val result = event.getContentIfNotHandled() as Resource<*>?) {
                null -> {}
                else -> {
                    when (result.status) {
                        Status.SUCCESS -> {
                            fragment.binding.progressView.isVisible = false
                            fragment.binding.projectDetailsLayout.isVisible = true
                            if (fragment.context != null) {
                                Toast.makeText(
                                    fragment.context,
                                    "We have sent review request to a customer",
                                    LENGTH_LONG
                                ).show()
                            }
                            Logger.debug("success")
                        }
                        Status.LOADING -> {
                            fragment.binding.progressView.isVisible = true
                            fragment.binding.projectDetailsLayout.isVisible = false
                            Logger.debug("loading...")
                        }
                        Status.ERROR -> {
                            fragment.binding.progressView.isVisible = false
                            fragment.binding.projectDetailsLayout.isVisible = true
                            Logger.error("error...")
                            Logger.error(result.message)
                            result.data?.let {
                                (it as StringResponse).errorResponse?.let { error ->
                                    fragment.context?.let { context ->
                                        fragment.dialogHelper.handleErrorResponse(
                                            error,
                                            context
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
         * The project's status is always set to "Scheduled" on success.
         */
        private fun observeScheduleDate(
            fragment: ProjectDetailFragment,
            connectionType: String,
            scheduleDate: String, event: Event<*>
        ) {
            when (val result = event.getContentIfNotHandled() as Resource<*>?) {
                null -> {}
                else -> {
                    when (result.status) {
                        Status.SUCCESS -> {
                            fragment.binding.progressView.isVisible = false
                            fragment.binding.projectDetailsLayout.isVisible = true
                            if (fragment.context != null) {
                                Toast.makeText(
                                    fragment.context,
                                    "Thanks, schedule Date has been updated",
                                    LENGTH_LONG
                                ).show()
                            }
                            // The label first shows the server's reply. fillData below then writes
                            // project.status into it, so it ends as "Scheduled".
                            fragment.binding.tvStatus.text =
                                (result.data as StringResponse?)?.stringResponse

                            project?.status = "Scheduled"
                            project?.connectionType = connectionType
                            // The string built by handleDateSelected is parsed back, so fillData
                            // can show it in layoutSchedule.
                            project?.scheduleDate = DateUtils.parseDate(scheduleDate)
                            project?.let { fragment.fillData(it) }
                            Logger.debug("success")
                        }
                        Status.LOADING -> {
                            fragment.binding.progressView.isVisible = true
                            fragment.binding.projectDetailsLayout.isVisible = false
                            Logger.debug("loading...")
                        }
                        Status.ERROR -> {
                            fragment.binding.progressView.isVisible = false
                            fragment.binding.projectDetailsLayout.isVisible = true
                            Logger.error("error...")
                            Logger.error(result.message)
                            result.data?.let {
                                (it as StringResponse).errorResponse?.let { error ->
                                    fragment.context?.let { context ->
                                        fragment.dialogHelper.handleErrorResponse(
                                            error,
                                            context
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
            fragment: ProjectDetailFragment,
            event: Event<*>
        ) {
            when (val result = event.getContentIfNotHandled() as Resource<*>?) {
                null -> {}
                else -> {
                    when (result.status) {
                        Status.SUCCESS -> {
                            fragment.binding.progressView.isVisible = false
                            fragment.binding.projectDetailsLayout.isVisible = true
                            if (fragment.context != null) {
                                Toast.makeText(
                                    fragment.context,
                                    "Thanks for reporting lead. We will take a required action",
                                    LENGTH_LONG
                                ).show()
                            }
                            // After a successful report, every action on the screen is hidden,
                            // including call and WhatsApp. The project is then moved to
                            // "Cancelled".
                            project?.reported = true
                            fragment.binding.btnMoreAction.isVisible = false
                            fragment.binding.btnAppointment.isVisible = false
                            fragment.binding.btnQuote.isVisible = false
                            fragment.binding.btnUpload.isVisible = false
                            fragment.binding.btnRequestReview.isVisible = false
                            fragment.binding.btnCancel.isVisible = false
                            fragment.binding.actionButtons.isVisible = false
                            fragment.binding.btnCallCustomer.isVisible = false
                            fragment.binding.btnWhatsapp.isVisible = false
                            // updateProjectStatus attaches its own observer, whose success branch
                            // sets project.status and the label. The compare is case-sensitive, so
                            // a status of "cancelled" is sent again.
                            if (!project?.status.equals("Cancelled")) {
                                fragment.updateProjectStatus("Cancelled")
                            }
                        }
                        Status.LOADING -> {
                            fragment.binding.progressView.isVisible = true
                            fragment.binding.projectDetailsLayout.isVisible = false
                            Logger.debug("loading...")
                        }
                        Status.ERROR -> {
                            fragment.binding.progressView.isVisible = false
                            fragment.binding.projectDetailsLayout.isVisible = true
                            Logger.error("error...")
                            Logger.error(result.message)
                            result.data?.let {
                                (it as StringResponse).errorResponse?.let { error ->
                                    fragment.context?.let { context ->
                                        fragment.dialogHelper.handleErrorResponse(
                                            error,
                                            context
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
         * quoteAmount is stored on the project alongside quoteUnit.
         */
        private fun observeQuotation(
            fragment: ProjectDetailFragment,
            quoteAmount: Double,
            quoteUnit: String,
            event: Event<*>
        ) {
            when (val result = event.getContentIfNotHandled() as Resource<*>?) {
                null -> {}
                else -> {
                    when (result.status) {
                        Status.SUCCESS -> {
                            fragment.binding.progressView.isVisible = false
                            fragment.binding.projectDetailsLayout.isVisible = true
                            // The values the user entered are stored locally once the server
                            // accepts them, and fillData then redraws the price sections. Example:
                            // a quoteAmount of 500.0 with no cart and no package shows "1 X 500.0"
                            // and "₹ 500.0".
                            project?.quoteAmount = quoteAmount
                            project?.quoteUnit = quoteUnit
                            fragment.binding.btnSendQuote.text = "Resend Quote"
                            project?.let { fragment.fillData(it) }
                            if (fragment.context != null) {
                                Toast.makeText(
                                    fragment.context,
                                    "Thanks, quote data has been updated",
                                    LENGTH_LONG
                                ).show()
                            }
                            // A quote moves an "Open" project to "Followup" through a second
                            // status request.
                            if (project?.status.equals("Open")) {
                                fragment.updateProjectStatus("Followup")
                            }
                            Logger.debug("success")
                        }
                        Status.LOADING -> {
                            fragment.binding.progressView.isVisible = true
                            fragment.binding.projectDetailsLayout.isVisible = false
                            Logger.debug("loading...")
                        }
                        Status.ERROR -> {
                            fragment.binding.progressView.isVisible = false
                            fragment.binding.projectDetailsLayout.isVisible = true
                            Logger.error("error...")
                            Logger.error(result.message)
                            result.data?.let {
                                (it as StringResponse).errorResponse?.let { error ->
                                    fragment.context?.let { context ->
                                        fragment.dialogHelper.handleErrorResponse(
                                            error,
                                            context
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
         * requestedStatus is copied into project.status only on success, so a failed update leaves
         * the local project unchanged.
         */
        private fun observeProjectStatus(
            fragment: ProjectDetailFragment,
            requestedStatus: String,
            event: Event<*>
        ) {
            when (val result = event.getContentIfNotHandled() as Resource<*>?) {
                null -> {}
                else -> {
                    when (result.status) {
                        Status.SUCCESS -> {
                            Logger.debug("success")
                            fragment.binding.progressView.isVisible = false
                            fragment.binding.projectDetailsLayout.isVisible = true
                            // The label takes the server's reply string, which may differ from
                            // requestedStatus. project.status takes requestedStatus.
                            fragment.binding.tvStatus.text =
                                (result.data as StringResponse?)?.stringResponse
                            project?.status = requestedStatus
                            if (fragment.context != null) {
                                Toast.makeText(
                                    fragment.context,
                                    "Project status updated successful ",
                                    LENGTH_SHORT
                                ).show()
                            }
                            // The completion dialog depends on the server's reply being
                            // "Completed", not on requestedStatus. A null reply never matches.
                            if ((result.data as StringResponse?)?.stringResponse.equals("Completed")) {
                                fragment.dialogComplete()
                            }
                        }
                        Status.LOADING -> {
                            fragment.binding.progressView.isVisible = true
                            fragment.binding.projectDetailsLayout.isVisible = false
                            Logger.debug("loading...")
                        }
                        Status.ERROR -> {
                            fragment.binding.progressView.isVisible = false
                            fragment.binding.projectDetailsLayout.isVisible = true
                            Logger.error("error...")
                            Logger.error(result.message)
                            result.data?.let {
                                (it as StringResponse).errorResponse?.let { error ->
                                    fragment.context?.let { context ->
                                        fragment.dialogHelper.handleErrorResponse(
                                            error,
                                            context
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Registered at construction, because result launchers have to be registered before the
     * fragment is started. This one returns from the Workbell sign-in.
     */
    private var workbellSignInLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        {

            // Runs when the sign-in screen returns. Missing extras, or no data at all, set both
            // companion credentials to null and overwrite earlier values.
            val data = it.data
            workbellAccountId = data?.getStringExtra(WorkbellConstants.WORKBELL_ACCOUNT_ID)
            workbellAuthToken = data?.getStringExtra(WorkbellConstants.WORKBELL_AUTH_TOKEN)
            // Carries on with the action chosen before the launch; without a pending action or a
            // returned token the result is only stored.
            if (workbellAuthToken != null) {
                actionName?.let { action -> createExternalProject(action) }
            }

        }

    /** Returns the images picked from the gallery for upload. */
    private val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Hands the picker result to handleActivityResult, which returns at once when no data
            // came back.
            handleActivityResult(this, it)
        }

    /**
     * Takes one of three paths. Without a token, the user is sent to sign in. With an existing
     * external id, the external app opens directly. Otherwise a create request is sent, and its
     * answer opens the app.
     */
    private fun createExternalProject(action: String) {
        // Remembered so that a Workbell sign-in started below carries on with this action.
        actionName = action

        if (workbellAuthToken == null){
            Toast.makeText(context, "Please Login to Workbell and try again!", Toast.LENGTH_LONG).show()
            navigateToWorkbellLogin()
        }
        else if (project?.externalProjectId != null){
            // Reuses the stored external id, so no create request is sent.
            jobExternalProjectId = project?.externalProjectId
            navigateToWorkbell(action)
        }
        else {
            // The form is built from the project's own fields, not its request's, and leadSource
            // is always "FENRELIA".
            val externalProjectForm = ExternalProjectForm()
            externalProjectForm.title = project?.serviceName
            externalProjectForm.description = project?.message
            externalProjectForm.leadSource = "FENRELIA"
            externalProjectForm.clientName = project?.customerName
            externalProjectForm.mobileNumber = project?.mobileNumber
            externalProjectForm.address1 = project?.location
            externalProjectForm.lat = project?.lat
            externalProjectForm.lng = project?.lng
            externalProjectForm.fenreLiaJobId = project?.id

            externalProjectForm.city = project?.cityName

            // Both values come from the companion; the check above has already found the token
            // non-null.
            externalProjectForm.crmValue = Crm().apply {
                crmId = ProjectDetailFragment.workbellAccountId
                crmAuthKey = ProjectDetailFragment.workbellAuthToken
            }
            // Throws if the project is null or has no company id, neither its own nor its
            // request's; the observer is attached right after the request is sent.
            homeViewModel.createExternalProject((project?.companyId ?: project?.request?.companyId)!!, externalProjectForm)
            observeCreateExternalProject(action)
        }


    }

    private fun dialogCancel() {

        // On Yes, the buttons and menu items are hidden as soon as the tap happens, before the
        // status answer arrives. An error answer does not show them again.
        MaterialAlertDialogBuilder(activity!!, R.style.AlertDialogTheme)
            .setMessage("Do you want to cancel?")
            .setPositiveButton("Yes") { dialog, _ ->

                status = "Cancelled"
                updateProjectStatus(status!!)
                binding.btnComplete.visibility = View.GONE
                binding.btnUpdateStatus.visibility = View.GONE
                binding.btnRequestReview.visibility = View.GONE
                binding.btnScheduleJob.visibility = View.GONE
                binding.btnMoreAction.visibility = View.GONE
                binding.btnCallCustomer.visibility = View.GONE
                binding.btnWhatsapp.visibility = View.GONE
                binding.btnQuote.visibility = View.GONE
                binding.btnpaymentRequest.visibility = View.GONE
                binding.btnAppointment.visibility = View.GONE
                binding.btnClientAddress.visibility = View.GONE
                myMenu?.findItem(R.id.callMenu)?.isVisible = false
                myMenu?.findItem(R.id.whatsappMenu)?.isVisible = false

                dialog.dismiss()
            }
            .setNegativeButton("No") { dialog, _ ->

                dialog.dismiss()

            }
            .setCancelable(false)
            .show()
    }

    private fun dialogComplete() {

        // Shown by observeProjectStatus when the server replies "Completed".
        MaterialAlertDialogBuilder(activity!!, R.style.AlertDialogTheme)
            .setTitle("Completed")
            .setIcon(R.drawable.ic_complete)
            .setMessage("Your job has been completed.")
            .setPositiveButton("Ok") { dialog, _ ->

                dialog.dismiss()

            }
            .show()

    }

    /**
     * Redraws the screen from a project. It sets only the views each block names, so any other
     * view keeps what an earlier call or click left. The blocks run in order and a later one wins.
     * Example: a "Scheduled" SCHEDULED_JOB with no quote hides btnSendQuote in the Scheduled
     * block, and the quote block below shows it again.
     */
    private fun fillData(project: Project) {


        serviceId = project.serviceId
        if (project?.request != null) {
            // The request's serviceId wins whenever a request exists, even when that value is
            // null.
            serviceId = project.request?.serviceId

            if (project.connectionType == "SCHEDULED_JOB") {

                if (project?.jobAmount != null) {
                    // Example with a request: id 42, customerName C, SCHEDULED_JOB and jobAmount
                    // 1500.0 give "Job (#42) for C for amount ₹1500.0". Without a jobAmount, the
                    // amount part is left off.
                    binding.tvJobDescription.setText("Job (#" + project.id + ") for " + project.request?.customerName + " for amount ₹" + project.jobAmount)
                } else {
                    binding.tvJobDescription.setText("Job (#" + project.id + ") for " + project.request?.customerName)
                }

            } else if (project.connectionType == "SCHEDULED_VISIT") {
                if (project?.quoteAmount != null) {
                    binding.tvJobDescription.setText("Visit (#" + project.id + ") for " + project.request?.customerName + " for quotation amount ₹" + project.quoteAmount)
                } else {
                    binding.tvJobDescription.setText("Visit (#" + project.id + ") for " + project.request?.customerName)
                }
            } else {

                if (project?.quoteAmount != null) {


                    // For other connection types the number shown is the request's id, not the
                    // project's own id.
                    binding.tvJobDescription.setText("Lead (#" + project?.request?.id + ") for " + project?.request?.customerName + "  for quotation amount ₹" + project.quoteAmount)
                } else {
                    binding.tvJobDescription.setText("Lead (#" + project?.request?.id + ") for " + project?.request?.customerName)
                }

            }


            // In this branch, the service name and the client address come from the request. A
            // null location leaves the address text as it was.
            binding.tvServiceName.setText(project?.request?.service)

            if (project?.request?.location != null) {
                binding.tvClientAddress.setText(project?.request?.location)
            }


        } else {

            // Without a request, every description starts with "Lead", whatever the connection
            // type.
            if (project.connectionType == "SCHEDULED_JOB") {
                if (project?.jobAmount != null) {
                    binding.tvJobDescription.setText("Lead (#" + project.id + ") for " + project.customerName + " for amount ₹" + project.jobAmount)
                } else {
                    binding.tvJobDescription.setText("Lead (#" + project.id + ") for " + project.customerName)
                }

            } else if (project.connectionType == "SCHEDULED_VISIT") {
                if (project?.quoteAmount != null) {
                    binding.tvJobDescription.setText("Lead (#" + project.id + ") for " + project.customerName + " for quotation amount ₹" + project.quoteAmount)
                } else {
                    binding.tvJobDescription.setText("Lead (#" + project.id + ") for " + project.customerName)
                }
            } else {

                if (project?.quoteAmount != null) {
                    // With no request the project's own id is the lead number.
                    binding.tvJobDescription.setText("Lead (#" + project.id + ") for " + project.customerName + " for quotation amount ₹" + project.quoteAmount)
                } else {
                    binding.tvJobDescription.setText("Lead (#" + project.id + ") for " + project.customerName)
                }
            }


            binding.tvServiceName.setText(project.serviceName)

            if (project.location != null) {
                binding.tvClientAddress.setText(project.location)
            }

        }
        // The label shows the raw status. The blocks below match it with case-sensitive contains,
        // so a longer value that includes "Followup" also matches.
        binding.tvStatus.setText(project?.status)

        // For Open or Followup, a quote shows the appointment button in place of send quote. In
        // both cases, schedule visit, cancel, schedule job, complete and follow-up are hidden.
        if (project.status.orEmpty().contains("Open") || project.status.orEmpty().contains("Followup")) {

            if (project?.quoteAmount != null) {

                binding.btnSendQuote.visibility = View.GONE

                binding.btnScheduleVisit.visibility = View.GONE
                binding.btnAppointment.visibility = View.VISIBLE
                binding.btnCancel.visibility = View.GONE


            } else {

                binding.btnSendQuote.visibility = View.VISIBLE
                binding.btnScheduleVisit.visibility = View.GONE
                binding.btnAppointment.visibility = View.GONE
                binding.btnCancel.visibility = View.GONE
            }

            binding.btnScheduleJob.visibility = View.GONE
            binding.btnComplete.visibility = View.GONE
            binding.btnScheduleFollowup.visibility = View.GONE

        }

        if (project.status.orEmpty().contains("Scheduled")) {
            // A Scheduled status shows the cancel menu item once the menu exists. A visit hides
            // the appointment and job buttons; a job also hides send quote.
            myMenu?.findItem(R.id.cancelMenu)?.isVisible = true
            if (project.connectionType.orEmpty().contains("SCHEDULED_VISIT")) {
                binding.btnCancel.visibility = View.GONE
                binding.btnAppointment.visibility = View.GONE
                binding.btnScheduleJob.visibility = View.GONE
                binding.btnComplete.visibility = View.GONE
                binding.btnScheduleFollowup.visibility = View.GONE

            } else if (project.connectionType.orEmpty().contains("SCHEDULED_JOB")) {
                binding.btnSendQuote.visibility = View.GONE
                binding.btnAppointment.visibility = View.GONE

                binding.btnCancel.visibility = View.GONE
                binding.btnScheduleJob.visibility = View.GONE
                binding.btnScheduleFollowup.visibility = View.GONE

            }

        }

        // Completed and Converted hide every contact and action button here, as well as the call
        // and WhatsApp menu items.
        if (project.status.orEmpty().contains("Completed") || project.status.orEmpty().contains("Converted")) {

            binding.btnComplete.visibility = View.GONE

            myMenu?.findItem(R.id.callMenu)?.isVisible = false
            myMenu?.findItem(R.id.whatsappMenu)?.isVisible = false
            binding.btnScheduleFollowup.visibility = View.GONE
            binding.btnScheduleJob.visibility = View.GONE

            binding.btnUpdateStatus.visibility = View.GONE

            binding.btnUpload.visibility = View.GONE
            binding.btnCallCustomer.visibility = View.GONE
            binding.btnWhatsapp.visibility = View.GONE
            binding.btnSendQuote.visibility = View.GONE
            binding.btnAppointment.visibility = View.GONE
            binding.btnCancel.visibility = View.GONE

        }

        // A reported project shows its report and remark sections and hides the status text, so
        // the "Report Resolved" text set here is only seen if the status is shown again.
        if (project?.reported == true) {
            binding.layoutReportIssue.visibility = View.VISIBLE
            binding.layoutReportResolution.visibility = View.VISIBLE
            binding.btnMoreAction.visibility = View.GONE
            binding.btnUpdateStatus.visibility = View.GONE
            binding.btnScheduleFollowup.visibility = View.GONE
            binding.tvReportIssue.setText(project.reportMessage)
            val reportResolveMessage: String? = project.reportResolveMessage
            if (reportResolveMessage?.isNotEmpty() == true) {
                binding.tvReportResolution.setText(project.reportResolveMessage)
                binding.tvStatus.setText("Report Resolved")
            }

            binding.tvStatus.visibility = View.GONE
        } else {
            binding.tvStatus.visibility = View.VISIBLE
        }


        // While the lead is still active, offer sending a quote until a cart, a priced package or a quote exists
        if (project.status.equals(
                "Completed",
                ignoreCase = true
            ) || project.status.equals("Converted", ignoreCase = true) || project.status.equals(
                "Cancelled",
                ignoreCase = true
            )
        ) {

        } else {
            // Send quote shows only when there are no cart line items, no priced first package and
            // no quote. Example: no cart, a first package cost of 0.0 and no quote show send
            // quote; a cost of 250.0 shows the appointment button instead.
            if ((project.userRequestCartDTO == null || project.userRequestCartDTO
                    ?.lineItems == null) && (project.proJobPackageDTOS.isNullOrEmpty() || project.proJobPackageDTOS?.get(
                    0
                )?.packageCost == null || project.proJobPackageDTOS?.get(0)?.packageCost == 0.0) && project.quoteAmount == null
            ) {
                binding.btnSendQuote.visibility = View.VISIBLE
                binding.btnAppointment.visibility = View.GONE
            } else {
                binding.btnAppointment.visibility = View.VISIBLE
                binding.btnSendQuote.visibility = View.GONE
            }

        }

        // A cart with line items wins over packages and quotes. Its rows replace the adapter's
        // rows, and the totals are shown when calculation.total is non-null.
        if (project.userRequestCartDTO != null && project.userRequestCartDTO
                ?.lineItems != null
        ) {
            binding.tvNoLineItems.visibility = View.GONE
            binding.lineitemslinkRecyclerview.visibility = View.VISIBLE

            mLineItemAdapter?.clear()
            mLineItemAdapter?.addAll(project.userRequestCartDTO?.lineItems!!)
            mLineItemAdapter?.notifyDataSetChanged()

            binding.layoutUserRequestCart.visibility = View.VISIBLE
            if (project.userRequestCartDTO
                    ?.calculation != null
            ) {
                if (project.userRequestCartDTO?.calculation?.total != null) {
                    binding.tvItemTotal.setText("₹" + project.userRequestCartDTO?.calculation?.total)
                    binding.total.setText("₹" + project.userRequestCartDTO?.calculation?.total)
                }
            } else {
                // Without a calculation the totals section is hidden. A calculation with a null
                // total leaves the totals as they were.
                binding.layoutCalculation.visibility = View.GONE
            }


        } else if (!project.proJobPackageDTOS.isNullOrEmpty()) {
            // Otherwise only the first package is used, showing its name, or its group name when
            // the name is null.
            binding.layoutUserRequestCart.visibility = View.GONE
            binding.layoutPackage.visibility = View.VISIBLE

            if (project.proJobPackageDTOS!!.get(0).packageName != null) {
                binding.tvPackageName.setText(project.proJobPackageDTOS!!.get(0).packageName)
            } else {
                binding.tvPackageName.setText(project.proJobPackageDTOS!!.get(0).packageGroupName)
            }

            // A positive package cost is shown as one unit. A null, zero or negative cost falls
            // back to the quote amount, and with no quote the totals are left as they were.
            if (project.proJobPackageDTOS!!.get(0).packageCost != null && project.proJobPackageDTOS!!.get(
                    0
                ).packageCost!! > 0.0
            ) {
                binding.layoutCalculation.visibility = View.VISIBLE
                binding.itemsTotal.setText("1 X " + project.proJobPackageDTOS!!.get(0).packageCost)
                binding.tvPackagePrice.setText("₹ " + project.proJobPackageDTOS!!.get(0).packageCost)
                binding.total.setText("₹ " + project.proJobPackageDTOS!!.get(0).packageCost)

            } else {
                if (project?.quoteAmount != null) {

                    binding.layoutCalculation.visibility = View.VISIBLE
                    binding.itemsTotal.setText("1 X " + project.quoteAmount)
                    binding.tvPackagePrice.setText("₹ " + project.quoteAmount)
                    binding.total.setText("₹ " + project.quoteAmount)
                }
            }


        } else {


            // With neither a cart nor packages, a quote is shown as a one-unit package named after
            // the request's service.
            if (project?.quoteAmount != null) {
                binding.layoutUserRequestCart.visibility = View.GONE
                binding.tvPackageName.setText(project?.request?.service)
                binding.layoutPackage.visibility = View.VISIBLE

                binding.layoutCalculation.visibility = View.VISIBLE
                binding.itemsTotal.setText("1 X " + project.quoteAmount)
                binding.tvPackagePrice.setText("₹ " + project.quoteAmount)
                binding.total.setText("₹ " + project.quoteAmount)

            }


        }


        if (project.quoteAmount != null) {
            // Nothing here sets the button text back, so "Resend Quote" stays once a quote has
            // existed.
            binding.btnSendQuote.setText("Resend Quote")
        }

        if (project.scheduleDate != null) {
            // Shown only when a date exists. A null date leaves layoutSchedule as it was.
            binding.layoutSchedule.visibility = View.VISIBLE
            binding.tvScheduleDate.setText(DateUtils.instance.formatDayMonthTime(project.scheduleDate))
        }

        // The questions come from the first package only, and null entries are dropped before they
        // reach the adapter.
        if (!project.proJobPackageDTOS.isNullOrEmpty() && !project.proJobPackageDTOS!!.get(
                0
            ).serviceQuestionAnswerDTOS.isNullOrEmpty()
        ) {
            binding.questionLayout.visibility = View.VISIBLE

            setData(project.proJobPackageDTOS!!.get(0).serviceQuestionAnswerDTOS?.filterNotNull())
        }

        // Both connection types set the same title; any other type leaves the title unchanged.
        if (project.connectionType.orEmpty().contains("SCHEDULED_VISIT")) {
            (activity as? AppCompatActivity)?.supportActionBar
                ?.setTitle("Lead Details")
        } else if (project.connectionType.orEmpty().contains("SCHEDULED_JOB")) {
            (activity as? AppCompatActivity)?.supportActionBar
                ?.setTitle("Lead Details")
        }


        // This block runs last, so a cancelled project ends with its actions hidden and the report
        // resolution section shown, whatever the blocks above set.
        if (project.status.orEmpty().contains("Cancelled")) {
            binding.btnMoreAction.visibility = View.GONE

            myMenu?.findItem(R.id.callMenu)?.isVisible = false
            myMenu?.findItem(R.id.whatsappMenu)?.isVisible = false
            binding.btnUpdateStatus.visibility = View.GONE
            binding.btnScheduleFollowup.visibility = View.GONE
            binding.btnScheduleJob.visibility = View.GONE
            binding.btnUpload.visibility = View.GONE
            binding.btnCallCustomer.visibility = View.GONE
            binding.btnComplete.visibility = View.GONE
            binding.actionButtons.visibility = View.GONE
            binding.layoutReportResolution.visibility = View.VISIBLE

            binding.btnSendQuote.visibility = View.GONE
            binding.btnAppointment.visibility = View.GONE
            binding.btnWhatsapp.visibility = View.GONE
        }
    }

    private fun getCompanyFromDb() {
        // Loads by the project's own companyId only, and attaches the observer even when no load
        // starts.
        project?.companyId?.let { sessionManager.loadCompanyFromDb(it) }
        observeCompanyFromDb()
    }

    private fun getProConfigByProId(proId: Long) {
        // proId is the company id chosen by the callers, taken from the project or from its
        // request.
        homeViewModel.getProConfigByProId(proId)
        observeProConfigResult()
    }

    private fun getProject() {
        // The observer is attached even when jobId is null and no request is sent.
        jobId?.let { projectViewModel.getProject(it) }
        observeProject()
    }

    private fun isWorkbellAppInstalled(): Boolean {
        val packageManager = activity?.packageManager
        // getPackageInfo throws NameNotFoundException for a package that is not installed. That
        // exception turns into false plus a toast, and any other exception passes through.
        return try {
            packageManager!!.getPackageInfo("in.workbell.app.workm", PackageManager.GET_META_DATA)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(context, "Please install Workbell to proceed!", Toast.LENGTH_SHORT)
                .show()
            false
        }
    }

    private fun logProjectActions(action: String) {
        // Sends nothing when the project or its id is null, but still replaces the log observer.
        project?.id?.let { projectViewModel.logProjectActions(it, action) }
        observeLogProjectActions()
    }

    private fun navigateToWorkbell(action: String) {
        // Opens the external app through an implicit intent named by the action string, and
        // NEW_TASK with CLEAR_TASK starts it in a fresh task. If the app is missing, or starting
        // it throws (for example when no activity answers the intent), the user is sent to the
        // store page.
        if (isWorkbellAppInstalled()) {
            try {
                val intent = Intent("in.workbell.app.workm.presentation.ui.splash.SplashActivity")
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.type = "text/plain"
                val bundle = Bundle()
                bundle.putString("action", action)
                bundle.putString(
                    "workbellProjectId",
                    jobExternalProjectId
                )
                intent.putExtras(bundle)
                startActivity(intent)
            } catch (e: Exception) {
                Logger.exception(e)
                Toast.makeText(
                    context,
                    "Please update your Workbell Application!",
                    Toast.LENGTH_LONG
                ).show()
                redirectToPlayStore()
            }
        } else {
            redirectToPlayStore()
        }
    }

    /**
     * The company id is handed over through a static field on WorkbellVerifyOtpSigninFragment, not
     * through intent extras; it is set before the launch so the sign-in screen can read it. The
     * sign-in result comes back through workbellSignInLauncher.
     */
    private fun navigateToWorkbellLogin() {
        val intent = Intent(context, WorkbellAuthActivity::class.java)
        // The companion project supplies the company id. When both ids are null, the static field
        // keeps whatever it held before.
        if (project?.companyId != null) {
            WorkbellVerifyOtpSigninFragment.companyId = project?.companyId
        } else if (project?.request?.companyId != null) {
            WorkbellVerifyOtpSigninFragment.companyId = project?.request?.companyId
        }
        workbellSignInLauncher.launch(intent)
    }

    private fun onClick(){
        // Wires every listener. It is called from onViewCreated, so each new view gets its own
        // set.
        onClickCallCustomer()
        onClickCancel()
        onClickUpload()
        onClickUpdateStatus()
        onClickBtnAppointment()
        onClickComplete()
        onClickRequestReview()
        onClickCreateEstimate()
        onClickCreateInvoice()
        onClickCreateWorkOrder()
        onClickBtnPaymentRequest()
        onClickLocation()
        onCLickQuoteButton()
        onClickScheduleJobButton()
        onClickBtnMoreAction()
        onClickFollowupSchedule()
        onClickScheduleVisitButton()
        binding.btnSendQuote.setOnClickListener { quote() }
        binding.btnWhatsapp.setOnClickListener { startWhatsAppConversation(this, it) }
    }

    private fun onClickCallCustomer() {
        binding.btnCallCustomer.setOnClickListener {
            // Prefer the number from the request, fall back to the project's own number
            if (project?.request != null && project?.request?.mobileNumber != null) {
                // Both branches dial, set actionName and log the call action; only the number
                // differs.
                ContactUtils.makeCall(requireActivity(), project?.request?.mobileNumber.toString())
                actionName = "ACTION_CALL_CUSTOMER"
                logProjectActions(actionName!!)
            } else {
                ContactUtils.makeCall(requireActivity(), project?.mobileNumber.toString())
                actionName = "ACTION_CALL_CUSTOMER"
                logProjectActions(actionName!!)
            }
        }
    }

    private fun onClickComplete() {
        binding.btnComplete.setOnClickListener {
            MaterialAlertDialogBuilder(activity!!, R.style.AlertDialogTheme)
                .setMessage("Do you want to complete?")
                .setPositiveButton("Yes") { dialog, _ ->
                    status = "Completed"
                    // The buttons change as soon as Yes is tapped, before the answer arrives. The
                    // review button is shown, and the estimate, work order and invoice buttons are
                    // hidden.
                    updateProjectStatus(status!!)
                    binding.btnRequestReview.visibility = View.VISIBLE
                    binding.btnComplete.visibility = View.GONE
                    binding.btnCancel.visibility = View.GONE
                    binding.btnUpdateStatus.visibility = View.GONE
                    binding.btnUpload.visibility = View.GONE
                    binding.createEstimate.visibility = View.GONE
                    binding.createWorkOrder.visibility = View.GONE
                    binding.createInvoice.visibility = View.GONE
                    dialog.dismiss()
                }
                .setNegativeButton("No") { dialog, _ ->
                    dialog.dismiss()
                }
                .setCancelable(false)
                .show()
        }
    }

    private fun onClickScheduleJobButton() {
        binding.btnScheduleJob.setOnClickListener {
            val intent = Intent(requireActivity(), WorkOrderActivity::class.java)
            // The work order screen reads its data from these static fields, so they must be set
            // before startActivity. finish then closes the current activity.
            WorkOrderActivity.companyId = project?.companyId
            WorkOrderActivity.project = project
            startActivity(intent)
            // finish closes the hosting activity right after the work order screen is started.
            requireActivity().finish()
        }
    }

    private fun onCLickQuoteButton() {
        binding.btnQuote.setOnClickListener {
            // The quotation screen reads project and company from these static fields, so they
            // are set before any navigation.
            QuotationFragment.project = project
            QuotationFragment.company = company

            // When the request has a package group and the first package has a non-null, non-zero
            // cost, the tap only sets the static fields and does not navigate.
            if (project?.request?.packageGroupId != null &&
                project?.proJobPackageDTOS?.isNotEmpty() == true &&
                project?.proJobPackageDTOS?.get(0)?.packageCost != null &&
                project?.proJobPackageDTOS?.get(0)?.packageCost != 0.0
            ) {
            } else {
                // The navigation argument is the project id, which must be non-null here.
                val action = ProjectDetailFragmentDirections.
                actionProjectDetailFragmentToQuotationFragment(project?.id!!, null)
                findNavController().navigate(action)
            }
        }
    }

    private fun onClickBtnPaymentRequest() {
        binding.btnpaymentRequest.setOnClickListener {
            // Three outcomes. Gateway details with an account id open the payment dialog for the
            // project. Details without an account id show a toast. No details open the profile
            // screen at bank details, with the company passed through static fields.
            if (paymentGatewayDetails != null) {
                if (paymentGatewayDetails?.gatewayAccountId != null) {
                    val dialog =
                        project?.let { it ->
                            PaymentDialog().create().setData(
                                it
                            )
                        }
                    if (dialog != null) {
                        dialog.show(activity!!.supportFragmentManager, "rechargeDialogue")
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Verification in progress. Once verified you will be able to request for payments.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                company?.let { it ->
                    BankAccountDetailsFragment.companyId = it.id
                    BankAccountDetailsFragment.companyName = it.name
                }
                val intent = Intent(activity, ProfileActivity::class.java)
                intent.putExtra("BANK_ACCOUNT_DETAILS_FRAGMENT", true)
                startActivity(intent)
            }
        }
    }

    private fun onClickBtnAppointment() {
        binding.btnAppointment.setOnClickListener{
            // Offers Inspection or Job. OK opens the date picker with the matching title and type,
            // and selectDate turns the type into a connection type.
            val builder: AlertDialog.Builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)

            // Both values start with row 0, which the dialog shows checked, and change when
            // another row is tapped.
            var appointmentType = "Inspection"
            var dialogTitle = "Please Select a date for inspection."
            //dialog box for radio button
            val items = R.array.update_appointment
            builder.setTitle("Schedule")
                .setSingleChoiceItems(items, 0) { dialog, which ->
                    when (which) {
                        0 -> {
                            appointmentType = "Inspection"
                            dialogTitle = "Please Select a date for inspection."
                        }
                        1 -> {
                            appointmentType = "Job"
                            dialogTitle = "Please select a date for completion."
                        }
                    }

                }.setPositiveButton("OK",
                    DialogInterface.OnClickListener { dialog, id ->
                        if (dialogTitle.isNotEmpty() && appointmentType.isNotEmpty()) {
                            // Both values start non-empty, and every branch writes non-empty text,
                            // so OK always reaches selectDate.
                            selectDate(dialogTitle, appointmentType)
                            dialog.dismiss()
                        }
                    })
                .setNegativeButton("Cancel"
                ) { dialog, id ->
                    dialog.dismiss()
                    dialog.cancel()
                }

            // Create the AlertDialog
            val alertDialog: AlertDialog = builder.create()
            alertDialog.show()
        }
    }

    private fun openGalleryForImage() {
        // EXTRA_ALLOW_MULTIPLE asks the picker for several images, and the result comes back
        // through galleryLauncher.
        var intent = Intent(Intent.ACTION_PICK)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.type = "image/*"
        galleryLauncher.launch(intent)
    }

    private fun quote() {
        // Collects an amount and a unit in a dialog and sends them with updateQuote. When the
        // request has a mobile number, it also opens WhatsApp with a quote message.
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.projects_custom_dialog, null, false)
        val quoteAmountView = dialogView.findViewById<TextInputEditText>(R.id.tv_quote_amount)
        val context = getContext()!!
        val quoteUnitArray = resources.getStringArray(R.array.quoteUnit)

        val adapter =
            ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, quoteUnitArray)
        val quoteUnitView = dialogView.findViewById<AutoCompleteTextView>(R.id.tv_select_quote_unit)
        // The unit field starts as "UNIT" and can be changed through the dropdown; whatever text
        // it holds when Send is tapped is sent.
        quoteUnitView.setText("UNIT")
        quoteUnitView.setAdapter(adapter)

        val builder = AlertDialog.Builder(getContext())
            .setView(dialogView)
            .setTitle("Send Quotation")
            .setPositiveButton("Send", null)
            .setNegativeButton("Cancel", null)

        val alertDialog = builder.show()
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.md_theme_dark_surface))
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).apply {
            // The Send listener is set after show, so it replaces the default one. While the
            // amount is empty the dialog stays open and shows an error instead of closing.
            setOnClickListener {
                val quoteUnit = quoteUnitView.text.toString()
                // Example: " 500 " is trimmed to "500" and sent as 500.0.
                val quoteAmount = quoteAmountView.text.toString().trim()
                if(quoteAmount.isNotEmpty()) {
                    alertDialog.dismiss()
                    updateQuote(quoteUnit, quoteAmount.toDouble())
                } else {
                    quoteAmountView.error = "Quote Amount is empty"
                }
                if(quoteAmount.isNotEmpty()) {
                    // A missing number gives an empty text, which BlankChecker rejects, so
                    // WhatsApp is not opened.
                    val proMobileNumber = project?.request?.mobileNumber?.toString().orEmpty()
                    // Only the request's number is used here; the project's own number is not a
                    // fallback.
                    if(!BlankChecker.containsBlankOrNull(proMobileNumber)) {
                        val message = "Hi *" + project?.request?.customerName + "* ," +
                            "\n\nThank you for connecting with us for service request " +
                            project?.request?.service +
                            "\n\nThe quote is : *Rs. " + quoteAmount + "* PER " +
                            quoteUnitView.text +
                            "\n\nLooking forward to serve you." +
                            "\n\nSincerely, \n" + company?.name +
                            "\nBrightway Verified Partner"
                        ContactUtils.openWhatsApp(requireActivity(), proMobileNumber, message)
                    }
                }

            }
        }
    }

    private fun redirectToPlayStore() {
        // Opens the external app's store page through ACTION_VIEW.
        val uri =
            Uri.parse("https://play.google.com/store/apps/details?id=in.workbell.app.workm")
        val playstore = Intent(Intent.ACTION_VIEW, uri)
        startActivity(playstore)
    }

    private fun reportProject() {
        // Stops with a toast when the project is already reported or too old. A null createdOn
        // ends the call with no dialog and no message.
        if (project?.reported == true) {
            if (context != null) {
                Toast.makeText(context, "Job has already been be reported.", Toast.LENGTH_LONG).show()
            }
            return
        }
        if (project?.createdOn != null) {
            val currentTime = Date().time
            val createdTime = project?.createdOn?.time
            // Reports are only accepted within 3 days (259200 seconds) of creation
            if ((currentTime - createdTime!!) / 1000 > 259200L) {
                Toast.makeText(context, "Job cannot be reported after 3 days.", Toast.LENGTH_LONG).show()
                return
            }
            val dialogView =
                LayoutInflater.from(activity).inflate(R.layout.dialog_refund_view, null, false)
            val reasonGroup = dialogView.findViewById<RadioGroup>(R.id.groupRadio)
            val reasonLayout = dialogView.findViewById<LinearLayout>(R.id.reportReasonLayout)
            val reasonText = dialogView.findViewById<EditText>(R.id.reason)
            val alertDialog = AlertDialog.Builder(context)
                .setView(dialogView)
                .setPositiveButton("Send", null)
                .setNegativeButton("Cancel", null)
                .show()
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.md_theme_dark_surface))
            val sendButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            // Send maps the checked button to a report type. With no button checked nothing is
            // sent, yet the dialog still closes.
            sendButton.setOnClickListener {
                val reportType = when (reasonGroup.checkedRadioButtonId) {
                    R.id.locationMismatchBtn -> "location"
                    R.id.othersMismatchBtn -> "others"
                    R.id.priceMismatchBtn -> "price"
                    R.id.serviceMismatchBtn -> "service"
                    else -> null
                }
                val reason = dialogView.findViewById<EditText>(R.id.reason)
                if (reportType != null) {
                    sendReportProject(reason.text.toString(), reportType)
                }
                alertDialog.dismiss()
            }
            // The reason field appears once any reason is picked.
            reasonGroup.setOnCheckedChangeListener { _, _ ->
                reasonLayout.visibility = View.VISIBLE
            }
            reasonText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Send is enabled only while the reason text is non-empty.
                    sendButton.isEnabled = !s.isNullOrEmpty()
                }
            })
            alertDialog.show()
            // Disabled after show, so Send needs typed text even when a reason button is checked.
            sendButton.isEnabled = false
        }
    }

    private fun selectDate(title: String, appointmentType: String) {
        // The picker opens on today, and isCancelable false keeps it from being dismissed by back
        // or an outside tap. title and appointmentType come from the appointment dialog or the
        // schedule visit button.
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTheme(R.style.MaterialCalendarTheme)
            .setTitleText(title)
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .build()
        datePicker.isCancelable = false
        // Confirming a date logs the scheduling action and sends the date: a "Job" appointment
        // schedules the job, an "Inspection" a visit.
        datePicker.addOnPositiveButtonClickListener { selectedDate ->
            actionName = "ACTION_SCHEDULE_APPOINTMENT"
            logProjectActions(actionName!!)
            // Only "Job" gives SCHEDULED_JOB; any other type, including "Inspection", gives
            // SCHEDULED_VISIT.
            handleDateSelected(this, selectedDate, if (appointmentType == "Job") "SCHEDULED_JOB" else "SCHEDULED_VISIT")
        }
        datePicker.show(childFragmentManager, "tag")
    }

    private fun handleDateSelected(fragment: ProjectDetailFragment, selectionMillis: Long?, connectionType: String) {
        // The picker's selection is the start of the chosen day, in UTC milliseconds.
        val calendarUTC = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendarUTC.timeInMillis = selectionMillis!!
        // hh is the 12-hour field, so midnight is written as 12. Example: a picked day is sent as
        // that day followed by "12:00:00".
        val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss")
        // Formatted in UTC too, so the picked day is the day sent whatever the device's zone.
        sdf.timeZone = calendarUTC.timeZone
        val date = calendarUTC.time
        val formattedDate: String = sdf.format(date)
        // The toast shows the exact string that is sent.
        if (fragment.context != null) {
            Toast.makeText(
                fragment.context, formattedDate,
                Toast.LENGTH_LONG
            ).show()
        }
        fragment.updateScheduleDate(connectionType, formattedDate)
    }

    private fun sendReportProject(customUserMessage: String, customReasonToReport: String) {
        val request = CompanyJobReportRequest()
        // The report type is one of the four values set in reportProject, and the message is the
        // typed reason.
        request.reportType = customReasonToReport
        request.message = customUserMessage
        project?.id?.let { projectViewModel.reportProject(it.toLong(), request) }
        observeReportedProject()
    }

    private fun sendReviewRequest() {
        project?.id?.let {
            projectViewModel.sendReviewRequest(
                it.toLong()
            )
        }
        observeSentReviewRequest()
    }

    private fun setData(serviceQns: List<ServiceQuestionAnswer>?) {
        // A null or empty list returns early and leaves the earlier rows in place.
        if (serviceQns.isNullOrEmpty()) {
            return
        }
        serviceQnARecyclerAdapter.clear()
        serviceQnARecyclerAdapter.addAll(serviceQns)
        serviceQnARecyclerAdapter.notifyDataSetChanged()
    }

    private fun setMenu() {
        // The provider is tied to the view lifecycle and is active only while resumed, so the menu
        // goes away with the view.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {

                // Add menu items here
                menuInflater.inflate(R.menu.call_whatsapp_menu, menu)
                // Stored so that fillData and dialogCancel can hide items later.
                myMenu = menu

            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.callMenu -> {
                        // The call item prefers the request's number and otherwise dials the
                        // project's own. Both paths set actionName and log the call.
                        val phoneNumber = project?.request?.mobileNumber
                        if (phoneNumber != null) {
                            ContactUtils.dialNumber(
                                requireActivity(), phoneNumber.toString()
                            )
                            actionName = "ACTION_CALL_CUSTOMER"
                            logProjectActions(actionName!!)
                        } else {
                            ContactUtils.dialNumber(
                                requireActivity(), project?.mobileNumber.toString()
                            )
                            actionName = "ACTION_CALL_CUSTOMER"
                            logProjectActions(actionName!!)
                        }
                        true
                    }
                    R.id.whatsappMenu -> {
                        // Follows the same flow as startWhatsAppConversation below.
                        val hi = getString(R.string.hi)
                        // Falls back to the project's number; if both are null the text is empty
                        // and no chat is opened.
                        val phoneNumber = (project?.request?.mobileNumber
                            ?: project?.mobileNumber)?.toString().orEmpty()
                        if (!BlankChecker.containsBlankOrNull(phoneNumber)) {
                            ContactUtils.openWhatsApp(
                                requireActivity(),
                                phoneNumber,
                                hi,
                            )
                            actionName = "ACTION_WHATSAPP_CUSTOMER"
                            logProjectActions(actionName!!)
                        }

                        // The status move runs even when no chat was opened.
                        if (project?.status.equals("Open")) {
                            updateProjectStatus("Followup")
                        }
                        true
                    }

                    else -> false
                }

            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun setupLineItemRecyclerView() {
        // setHasFixedSize tells the list that its size does not depend on its content.
        binding.lineitemslinkRecyclerview.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.lineitemslinkRecyclerview.addItemDecoration(LineItemDividerDecoration(context))
        binding.lineitemslinkRecyclerview.layoutManager = layoutManager
        binding.lineitemslinkRecyclerview.adapter = mLineItemAdapter
    }

    private fun showBottomSheetDialog() {
        // Builds the more-actions sheet. The report button shows only for a PAID_LEAD whose status
        // is "Open" or "Followup", and upload shows only for "Completed"; all these compares are
        // case-sensitive.
        val bottomSheetDialog = BottomSheetDialog(context!!, R.style.BottomSheetDialog)
        val binding = ProjectBottomSheetBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(binding.root)
        if (project?.leadType.equals("PAID_LEAD")) {
            if (project?.status.equals("Open")) {
                binding.reportButton.visibility = View.VISIBLE
            } else if (project?.status.equals("Followup")) {
                binding.reportButton.visibility = View.VISIBLE
            } else {
                binding.reportButton.visibility = View.GONE
            }
        } else {
            binding.reportButton.visibility = View.GONE
        }

        if (!project?.status.equals("Completed")) {
            binding.uploadButton.visibility = View.GONE
        }
        // The requested payments button shows only once the company's payment gateway is active,
        // as the gateway load records in isPaymentMenuVisible.
        if (isPaymentMenuVisible != true) {
            binding.requestedPaymentsButton.visibility = View.GONE
        }

        bottomSheetDialog.show()
        // Each button closes the sheet before starting its own flow.
        binding.cancelButton.setOnClickListener {
            bottomSheetDialog.cancel()
            dialogCancel()
        }
        binding.uploadButton.setOnClickListener {
            bottomSheetDialog.cancel()
            openGalleryForImage()
        }
        binding.reportButton.setOnClickListener {
            bottomSheetDialog.cancel()
            reportProject()
        }
        binding.requestedPaymentsButton.setOnClickListener {
            bottomSheetDialog.cancel()
            // RequestedPaymentFragment reads jobId and project from its static fields, so they are
            // set before navigating.
            RequestedPaymentFragment.jobId = jobId
            RequestedPaymentFragment.project = project
            findNavController().navigate(R.id.requestedPaymentFragment)
        }
    }

    private fun handleActivityResult(fragment: ProjectDetailFragment, result: ActivityResult) {
        // Returns at once when the picker came back without data. Otherwise it shows a loading
        // dialog, which observeUploadedImages closes, and processes the picked images in a
        // coroutine tied to the fragment's lifecycle.
        val data = result.data ?: return
        if (fragment.context != null) {
            Toast.makeText(
                fragment.context, "Image upload " + "in Progress" + "....",
                Toast.LENGTH_LONG
            ).show()
        }
        dialogHelper.showLoading(fragment.context, "Loading....", false)
        try {
            val pickedImageUris = ArrayList<Uri>()
            val filesToUpload = ArrayList<File>()
            fragment.lifecycleScope.launch {
                ProjectDetailImageHandler(data, pickedImageUris, filesToUpload, fragment).process()
            }
        } catch (e: IOException) {
            Logger.log("Failed to read picture data!")
            e.printStackTrace()
        }
    }

    private fun startWhatsAppConversation(fragment: ProjectDetailFragment, view: View) {
        // Prefers the request's number and logs the action only when a chat opens. An "Open"
        // project then moves to "Followup" either way.
        val hi = getString(R.string.hi)
        val phoneNumber = (project?.request?.mobileNumber
            ?: project?.mobileNumber)?.toString().orEmpty()
        if (!BlankChecker.containsBlankOrNull(phoneNumber)) {
            ContactUtils.openWhatsApp(
                requireActivity(),
                phoneNumber,
                hi,
            )
            actionName = "ACTION_WHATSAPP_CUSTOMER"
            logProjectActions(actionName!!)
        }

        if (project?.status.equals("Open")) {
            updateProjectStatus("Followup")
        }
    }

    private fun updateProjectStatus(status: String) {
        // Sends nothing when the project or its id is null, but still attaches the status observer
        // with this status.
        project?.id?.let { projectViewModel.updateProjectStatus(it, status) }
        observeProjectStatus(status)
    }

    /**
     * The unit passed here is the one picked in the quote dialog.
     */
    private fun updateQuote(quoteUnit: String, quote: Double) {
        // The observer gets the same unit and amount that were sent, so the success handler can
        // store them on the project.
        project?.id?.let { projectViewModel.updateQuote(it, quoteUnit, quote) }
        observeQuotation(quoteUnit, quote)
    }

    /**
     * Sends the date (as "yyyy-MM-dd hh:mm:ss") and the connection type it schedules; as above,
     * only when a project id is known.
     */
    private fun updateScheduleDate(connectionType: String, scheduleDate: String) {
        // Sends nothing when the project or its id is null, but still attaches the observer.
        project?.id?.let { projectViewModel.updateScheduleDate(it, scheduleDate, connectionType, null) }
        observeScheduleDate(connectionType, scheduleDate)
    }

    fun uploadProjectImages(list: List<File>) {
        // Public entry point for the picked files. A missing company id or serviceId sends
        // nothing, though the observer is still attached.
        company?.id?.let { companyId ->
            serviceId?.let { id ->
                projectViewModel.uploadProjectImages(companyId, id, list)
            }
        }
        observeUploadedImages()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // menuHost is the hosting activity, which setMenu adds the menu provider to.
        menuHost = requireActivity()
        dialogHelper = DialogHelper
        // Starts empty. The line-item rows are filled in later from the cart of the project when a
        // project load succeeds.
        mLineItemAdapter = LineItemLinkAdapter(false,
            mutableListOf(), LineItemLinkAdapter.OnClickListener { _, _ -> })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // binding is replaced on every new view, and handlers that run later use this latest one.
        binding = ProjectDetailBinding.inflate(layoutInflater, container, false)

        // If the shared project is already known but the credentials are not, the config is
        // fetched now. Otherwise it arrives through handleProject after the load.
        if (project != null && workbellAccountId == null && workbellAuthToken == null) {
            fetchProConfig()
        }

        serviceQnARecyclerAdapter = ServiceQnARecyclerAdapter(mutableListOf())
        // The questions and answers get their own list inside the question section.
        val recyclerView = RecyclerView(requireContext()).also { binding.questionLayout.addView(it) }
        // A fresh list is added to questionLayout on every onCreateView.
        recyclerView.setHasFixedSize(true)
        val questionLayoutManager = LinearLayoutManager(context)
        questionLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = questionLayoutManager
        recyclerView.adapter = serviceQnARecyclerAdapter

        setupLineItemRecyclerView()

        return binding.root
    }

    /**
     * Clears the shared companion state, so the next screen does not see this project's.
     */
    override fun onDestroy() {
        super.onDestroy()
        // A configuration change keeps the shared state, so the recreated screen can reuse it.
        if (activity?.isChangingConfigurations == true) return
        workbellAccountId = null
        workbellAuthToken = null
        project = null
        jobId = null
        isPaymentMenuVisible = false
    }

    override fun onResume() {
        // Every resume reloads the company and the project, so changes made on other screens show
        // on return.
        super.onResume()
        getCompanyFromDb()
        fetchProject()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMenu()
        onClick()
        // Attached early, so gateway details requested later reach handlePaymentsData.
        observePaymentsData()
    }

    /**
     * Uses the project's company id, or its request's when the project has none. This is only
     * called from onCreateView when project is non-null.
     */
    private fun fetchProConfig() {
        // check if internet is available
        ContactUtils.checkInternet(requireActivity(), object : NetworkCallback {
            // onSuccess and onRetry both fetch the config for the same company id.
            override fun onSuccess() {
                (project?.companyId ?: project?.request?.companyId)?.let { getProConfigByProId(it) }
            }

            override fun onRetry() {
                (project?.companyId ?: project?.request?.companyId)?.let { getProConfigByProId(it) }
            }

            // Shows a snackbar when the view exists, and a toast otherwise.
            override fun onFailure() {
                if (view != null) Snackbar.make(
                    requireView(),
                    "No internet Connection",
                    Snackbar.LENGTH_SHORT
                ).show()
                else Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun fetchProject() {
        ContactUtils.checkInternet(requireActivity(), object : NetworkCallback {
            override fun onSuccess() {
                getProject()
            }

            override fun onRetry() {
                // A retry runs the whole internet check again rather than loading straight away.
                fetchProject()
            }

            override fun onFailure() {
                if (view != null) Snackbar.make(
                    requireView(),
                    "No internet Connection",
                    Snackbar.LENGTH_SHORT
                ).show()
                else Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
            }

        })
    }

    /*
     * Each observeX below first drops this view's earlier observer of the same result, so a
     * result is handled once and with the arguments of the latest call, then hands every event to
     * its handler in the companion. Null companies are ignored, so the last non-null one is kept.
     */
    private fun observeCompanyFromDb() {
        sessionManager.company.removeObservers(viewLifecycleOwner)
        sessionManager.company.observe(viewLifecycleOwner) {
            if (it != null) {
                handleCompanyFromDb(this, it)
            }
        }
    }

    private fun observeCreateExternalProject(action: String) {
        homeViewModel.createExternalProjectResult.removeObservers(viewLifecycleOwner)
        homeViewModel.createExternalProjectResult.observe(viewLifecycleOwner) { event ->
            handleCreateExternalProject(this, action, event)
        }
    }

    private fun observeLogProjectActions() {
        projectViewModel.logProjectActionsResult.removeObservers(viewLifecycleOwner)
        projectViewModel.logProjectActionsResult.observe(viewLifecycleOwner) { event ->
            handleLogProjectActions(this, event)
        }
    }

    private fun observePaymentsData() {
        paymentViewModel.paymentDetailResult.removeObservers(viewLifecycleOwner)
        paymentViewModel.paymentDetailResult.observe(viewLifecycleOwner) { event ->
            handlePaymentsData(this, event)
        }
    }

    private fun observeProConfigResult() {
        homeViewModel.proConfigResult.removeObservers(viewLifecycleOwner)
        homeViewModel.proConfigResult.observe(viewLifecycleOwner) { event ->
            handleProConfigResult(this, event)
        }
    }

    private fun observeProject() {
        projectViewModel.projectResult.removeObservers(viewLifecycleOwner)
        projectViewModel.projectResult.observe(viewLifecycleOwner) { event ->
            handleProject(this, event)
        }
    }

    private fun observeProjectStatus(status: String) {
        projectViewModel.updateProjectStatusResult.removeObservers(viewLifecycleOwner)
        projectViewModel.updateProjectStatusResult.observe(viewLifecycleOwner) { event ->
            observeProjectStatus(this, status, event)
        }
    }

    private fun observeQuotation(quoteUnit: String, quote: Double) {
        projectViewModel.updateQuoteResult.removeObservers(viewLifecycleOwner)
        projectViewModel.updateQuoteResult.observe(viewLifecycleOwner) { event ->
            observeQuotation(this, quote, quoteUnit, event)
        }
    }

    private fun observeReportedProject() {
        projectViewModel.reportProjectResult.removeObservers(viewLifecycleOwner)
        projectViewModel.reportProjectResult.observe(viewLifecycleOwner) { event ->
            observeReportedProject(this, event)
        }
    }

    private fun observeScheduleDate(connectionType: String, scheduleDate: String) {
        projectViewModel.updateScheduleDateResult.removeObservers(viewLifecycleOwner)
        projectViewModel.updateScheduleDateResult.observe(viewLifecycleOwner) { event ->
            observeScheduleDate(this, connectionType, scheduleDate, event)
        }
    }

    private fun observeSentReviewRequest() {
        projectViewModel.sendReviewRequestResult.removeObservers(viewLifecycleOwner)
        projectViewModel.sendReviewRequestResult.observe(viewLifecycleOwner) { event ->
            observeSentReviewRequest(this, event)
        }
    }

    /** The loading dialog the gallery result opened closes with the first answer. */
    private fun observeUploadedImages() {
        projectViewModel.uploadedProjectImagesResult.removeObservers(viewLifecycleOwner)
        projectViewModel.uploadedProjectImagesResult.observe(viewLifecycleOwner) { event ->
            dialogHelper.dismissLoading()
            observeUploadedImages(this, event)
        }
    }

    private fun onClickBtnMoreAction() {
        binding.apply {

            btnMoreAction.setOnClickListener {
                showBottomSheetDialog()
            }
        }
    }

    private fun onClickCancel() {
        binding.apply {
            btnCancel.setOnClickListener {
                dialogCancel()
            }
        }
    }

    private fun onClickCreateEstimate() {
        binding.apply {

            createEstimate.setOnClickListener {
                // The action text becomes the "action" extra handed to the external app:
                // "ESTIMATE" here, with "INVOICE" and "WORKORDER" below.
                createExternalProject("ESTIMATE")
            }
        }
    }

    private fun onClickCreateInvoice() {
        binding.apply {

            createInvoice.setOnClickListener {
                createExternalProject("INVOICE")
            }
        }
    }

    private fun onClickCreateWorkOrder() {
        binding.apply {

            createWorkOrder.setOnClickListener {
                createExternalProject("WORKORDER")
            }
        }
    }

    private fun onClickFollowupSchedule() {
        binding.apply {

            btnScheduleFollowup.setOnClickListener {
            }
        }
    }

    private fun onClickLocation() {
        binding.apply {

            btnClientAddress.setOnClickListener {
                // The address text is URL-encoded into a geo query, so any maps app can search for
                // it.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(binding.tvClientAddress.text.toString()))))
            }
        }
    }

    private fun onClickRequestReview() {
        binding.apply {

            btnRequestReview.setOnClickListener {
                sendReviewRequest()
            }
        }
    }

    private fun onClickScheduleVisitButton() {
        binding.apply {

            btnScheduleVisit.setOnClickListener {
                // Skips the type choice and schedules an inspection, which selectDate turns into
                // SCHEDULED_VISIT.
                selectDate("Please Select a date for inspection.", "Inspection")
            }
        }
    }

    private fun onClickUpdateStatus() {
        binding.apply {

            btnUpdateStatus.setOnClickListener {
            }
        }
    }

    private fun onClickUpload() {
        binding.apply {

            btnUpload.setOnClickListener {
                openGalleryForImage()
            }
        }
    }
}
