package com.fenrelia.app.leadm.presentation.ui.projects

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.ProPaymentGateway
import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.presentation.ui.externalAuthentication.WorkbellAuthActivity
import com.fenrelia.app.leadm.presentation.ui.externalAuthentication.WorkbellVerifyOtpSigninFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ProjectDetailBinding
import app.dialog.DialogHelper
import logging.Logger
import app.resource.Event
import app.resource.Resource
import app.resource.Status
import app.remote.response.PaymentDetailsResponse
import app.remote.response.ProConfigResponse
import app.remote.response.ProjectsResponse
import app.remote.response.StringResponse

@AndroidEntryPoint
class ProjectDetailFragment : Hilt_ProjectDetailFragment() {

    private var company: Company? = null
    internal lateinit var binding: ProjectDetailBinding
    private var actionName: String? = null
    private var jobExternalProjectId: String? = null
    private lateinit var dialogHelper: DialogHelper
    private var paymentGatewayDetails: ProPaymentGateway? = null

    companion object {
        /**
         * Companion state is static: these values survive recreation of the fragment and are not
         * cleared between projects, so a stale token or id can carry over.
         */
        private var workbellAuthToken: String? = null
        private var workbellAccountId: String? = null
        /**
         * Only ever set to true in this file; nothing here resets it to false when a later project
         * has no active gateway.
         */
        private var isPaymentMenuVisible: Boolean? = false
        private var project: Project? = null
        private var jobId: Long? = null
        private fun handleCompanyFromDb(
            fragment: ProjectDetailFragment,
            company: Company?,
        ) {
            fragment.company = company
            company?.id?.let {
                fragment.getPaymentViewModel().getPaymentGatewayDetails(it)
                fragment.observePaymentsData()
            }
        }

        /**
         * Consumes the event once, so a re-delivered LiveData value after rotation does nothing;
         * the same guard opens every handler below.
         */
        private fun handleProject(
            fragment: ProjectDetailFragment,
            event: Event<Resource<ProjectsResponse>>,
        ) {
            // A null return means another observer already took this event, so loading and error
            // UI is not replayed.
            val result = event.getContentIfNotHandled() ?: return
            when (result.status) {
                Status.LOADING -> {
                    fragment.binding.J.visibility = View.VISIBLE
                    fragment.binding.K.visibility = View.GONE
                    fragment.dialogHelper.showLoading(fragment.context, "loading...", true)
                }

                Status.SUCCESS -> {
                    fragment.dialogHelper.dismissLoading()
                    fragment.binding.J.visibility = View.GONE
                    fragment.binding.K.visibility = View.VISIBLE
                    // project lives in the companion, so it outlives this fragment instance and is
                    // shared by every ProjectDetailFragment.
                    project = result.data?.projectResponse
                    project?.let { fragment.fillData(it) }
                    // fillData runs before and after the company load is requested, so the view is
                    // filled even when the company id is null and no load starts.
                    fragment.getCompanyFromDb()
                    project?.let { fragment.fillData(it) }
                    // Need proconfig for selected company of the project
                    val companyId = project?.companyId ?: project?.request?.companyId
                    companyId?.let { fragment.getProConfigByProId(it) }
                }

                Status.ERROR -> {
                    fragment.dialogHelper.dismissLoading()
                    fragment.binding.J.visibility = View.GONE
                    fragment.binding.K.visibility = View.VISIBLE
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

        private fun handlePaymentsData(
            fragment: ProjectDetailFragment,
            event: Event<Resource<PaymentDetailsResponse>>,
        ) {
            val result = event.getContentIfNotHandled() ?: return
            when (result.status) {
                Status.LOADING -> {
                    fragment.binding.J.visibility = View.VISIBLE
                    fragment.binding.K.visibility = View.GONE
                }

                Status.SUCCESS -> {
                    fragment.binding.J.visibility = View.GONE
                    fragment.binding.K.visibility = View.VISIBLE
                    fragment.paymentGatewayDetails = result.data?.paymentGatewayDetails
                    // The menu flag needs three things at once: a gateway object, a non-null
                    // gatewayAccountId and status exactly "ACTIVE" (case-sensitive).
                    if (result.data?.paymentGatewayDetails != null) {
                        // A reported project that is not "Cancelled" hides view r once gateway
                        // details exist; equals is case-sensitive and false when status is null.
                        if (project?.reported == true && !project?.status.equals(
                                "Cancelled"
                            )
                        ) {
                            fragment.binding.r.visibility = View.GONE
                        }
                        result.data.paymentGatewayDetails.let {
                            if (it.gatewayAccountId != null) {
                                if ("ACTIVE" == it.status) {
                                    isPaymentMenuVisible = true
                                }
                            }
                        }

                    }
                    // A non-empty stringResponse triggers a fresh gateway fetch for the current
                    // company, which posts another event back into this handler.
                    if (!result.data?.stringResponse.isNullOrEmpty()) {
                        fragment.company?.let { company ->
                            company.id?.let {
                                fragment.getPaymentViewModel().getPaymentGatewayDetails(it)
                            }
                        }
                    }
                }

                Status.ERROR -> {
                    fragment.binding.J.visibility = View.GONE
                    fragment.binding.K.visibility = View.VISIBLE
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

        private fun handleProConfigResult(
            fragment: ProjectDetailFragment,
            event: Event<Resource<ProConfigResponse?>>,
        ) {
            val result = event.getContentIfNotHandled() ?: return
            when (result.status) {
                Status.LOADING -> {
                    fragment.binding.J.visibility = View.VISIBLE
                    Logger.debug("loading...")
                }

                Status.SUCCESS -> {
                    Logger.debug("success")
                    fragment.binding.J.visibility = View.GONE
                    // Both values are overwritten together, so a proConfig with a null crmValue
                    // clears any id or token saved from an earlier project.
                    result.data?.proConfig?.apply {
                        workbellAccountId = crmValue?.crmId
                        workbellAuthToken = crmValue?.crmAuthKey
                    }
                }

                Status.ERROR -> {
                    fragment.binding.J.visibility = View.GONE
                    // On error both J and K are hidden, unlike the project and payment handlers,
                    // which show K again.
                    fragment.binding.K.visibility = View.GONE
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
                    // Only a successful ACTION_CALL_CUSTOMER log moves an "Open" project to
                    // "Followup"; other actions and other statuses leave the status unchanged.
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

        private fun handleCreateExternalProject(
            fragment: ProjectDetailFragment,
            action: String,
            event: Event<Resource<StringResponse?>>,
        ) {
            val result = event.getContentIfNotHandled() ?: return
            when (result.status) {
                Status.LOADING -> {
                    fragment.binding.J.visibility = View.VISIBLE
                    fragment.binding.K.visibility = View.GONE
                    Logger.debug("loading...")
                }

                Status.SUCCESS -> {
                    Logger.debug("success")
                    fragment.binding.J.visibility = View.GONE
                    // An empty external project id is taken to mean there is no Workbell session,
                    // so the user goes to login instead of to the app.
                    if (result.data?.stringResponse.isNullOrEmpty()) {
                        // if stringResponse(externalProjectId) is empty for workbell
                        Toast.makeText(
                            fragment.context,
                            "Please Login to Workbell and try again!",
                            Toast.LENGTH_LONG
                        ).show()
                        fragment.navigateToWorkbellLogin()
                    } else {
                        // Saved before navigateToWorkbell, which reads it into the
                        // "workbellProjectId" extra.
                        fragment.jobExternalProjectId =
                            result.data?.stringResponse ?: null
                        fragment.navigateToWorkbell(action)
                    }
                }

                Status.ERROR -> {
                    fragment.binding.J.visibility = View.GONE
                    fragment.binding.K.visibility = View.GONE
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
    }

    private fun getCompanyFromDb() {
        // Without a project companyId no load is started, but the observer is still attached.
        project?.companyId?.let { getSessionManager().loadCompanyFromDb(it) }
        observeCompanyFromDb()
    }

    private fun getProConfigByProId(proId: Long) {
        getHomeViewModel().getProConfigByProId(proId)
        observeProConfigResult()
    }

    private fun getProject() {
        // The observer is attached even when jobId is null, in which case no request is made.
        jobId?.let { getProjectViewModel().getProject(it) }
        observeProject()
    }

    private fun isWorkbellAppInstalled(): Boolean {
        val packageManager = activity?.packageManager
        return try {
            // The lookup throws NameNotFoundException when the package is absent; that path shows
            // a toast as well as returning false. A null activity makes !! throw
            // NullPointerException, which is not caught here.
            packageManager!!.getPackageInfo("in.workbell.app.workm", PackageManager.GET_META_DATA)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(context, "Please install Workbell to proceed!", Toast.LENGTH_SHORT)
                .show()
            false
        }
    }

    private fun logProjectActions(action: String) {
        project?.id?.let { getProjectViewModel().logProjectActions(it, action) }
        observeLogProjectActions()
    }

    private fun navigateToWorkbell(action: String) {
        if (isWorkbellAppInstalled()) {
            try {
                // Uses an implicit action string, not an explicit component, so a Workbell build
                // that no longer declares this action throws ActivityNotFoundException and falls
                // through to the catch.
                val intent = Intent("in.workbell.app.workm.presentation.ui.splash.SplashActivity")
                // CLEAR_TASK together with NEW_TASK starts Workbell in a fresh task and clears
                // whatever that task already held.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.type = "text/plain"
                val bundle = Bundle()
                // The extras keys "action" and "workbellProjectId" must match what the Workbell
                // splash screen reads.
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
     * through intent extras; it is set before startActivity so the sign-in screen can read it.
     */
    private fun navigateToWorkbellLogin() {
        val intent = Intent(context, WorkbellAuthActivity::class.java)
        // When both ids are null the static field keeps any value set earlier.
        if (project?.companyId != null) {
            WorkbellVerifyOtpSigninFragment.companyId = project?.companyId
        } else if (project?.request?.companyId != null) {
            WorkbellVerifyOtpSigninFragment.companyId = project?.request?.companyId
        }
        startActivity(intent)
    }

}
