package com.fenrelia.app.leadm.presentation.ui.projects

import android.content.Intent
import android.view.Menu
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuHost
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.DialogHelper
import app.ui.binding.ProjectDetailBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.ProPaymentGateway
import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.data.remote.requests.Crm
import com.fenrelia.app.leadm.data.remote.requests.ExternalProjectForm
import com.fenrelia.app.leadm.presentation.ui.home.HomeViewModel
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemLinkAdapter
import t7.b_2

@AndroidEntryPoint
class ProjectDetailFragment :
    Hilt_ProjectDetailFragment(R.layout.fragment_project_details) {
    private var myMenu: Menu? = null
    private var company: Company? = null
    lateinit var binding: ProjectDetailBinding
    private var serviceId: Long? = null
    private var status: String? = null
    private var menuHost: MenuHost? = null
    private var dialogHelper: DialogHelper? = null
    private var actionName: String? = null
    private var mLineItemAdapter: LineItemLinkAdapter? = null
    private var jobExternalProjectId: String? = null
    private var paymentGatewayDetails: ProPaymentGateway? = null
    private var serviceQnARecyclerAdapter: ServiceQnARecyclerAdapter? = null
    companion object {
        /**
         * These live in the companion, so they are shared by every instance of this fragment and
         * outlive any one of them; a later screen can see values left by an earlier one.
         */
        private var project: Project? = null
        private var isPaymentMenuVisible: Boolean? = false
        private var jobId: Long? = null
        private var workbellAccountId: String? = null
        private var workbellAuthToken: String? = null
    }


    /**
     * Registered at construction, because result launchers have to be registered before the
     * fragment is started.
     */
    private var someActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        {

            val data = it.data
            // A cancelled or empty result gives null here, which clears any stored credentials,
            // and the next step then asks the user to sign in.
            workbellAccountId = data?.getStringExtra(WorkbellConstants.WORKBELL_ACCOUNT_ID)
            workbellAuthToken = data?.getStringExtra(WorkbellConstants.WORKBELL_AUTH_TOKEN)
            // Carries on with the action chosen before the launch; without a pending action the
            // result is only stored.
            actionName?.let { action -> createExternalProject(action) }

        }

    private fun createExternalProject(action: String) {


        // A missing token means no sign-in came back from the launcher, so the user is sent to
        // sign in again instead of creating a project with an empty auth key.
        if (workbellAuthToken == null){
            Toast.makeText(context, "Please Login to Workbell and try again!", Toast.LENGTH_LONG).show()
            navigateToWorkbellLogin()
        }
        else if (project?.externalProjectId != null){
            jobExternalProjectId = project?.externalProjectId
            navigateToWorkbell(action)
        }
        else {
            val externalProjectForm = ExternalProjectForm()
            externalProjectForm.title = project?.serviceName
            externalProjectForm.description = project?.message
            // Fixed source tag sent with every external project created from this screen.
            externalProjectForm.leadSource = "FENRELIA"
            externalProjectForm.clientName = project?.customerName
            externalProjectForm.mobileNumber = project?.mobileNumber
            externalProjectForm.address1 = project?.location
            externalProjectForm.lat = project?.lat
            externalProjectForm.lng = project?.lng
            externalProjectForm.fenreLiaJobId = project?.id

            externalProjectForm.city = project?.cityName

            externalProjectForm.crmValue = Crm().apply {
                crmId = ProjectDetailFragment.workbellAccountId
                crmAuthKey = ProjectDetailFragment.workbellAuthToken
            }
            // Throws if the project or its company id is null; the observer is attached right
            // after the request is sent.
            homeViewModel.createExternalProject(project?.companyId!!, externalProjectForm)
            observeCreateExternalProject(action)
        }


    }

    private fun dialogCancel() {

        b_2(activity!!, R.style.AlertDialogTheme)
            .i("Do you want to cancel?")
            .n("Yes") { dialog, _ ->

                status = "Cancelled"
                // After cancelling, the views and the call and WhatsApp menu entries are hidden so
                // no further action can be taken on the job.
                updateProjectStatus(status!!)
                binding.g.visibility = View.GONE
                binding.o.visibility = View.GONE
                binding.j.visibility = View.GONE
                binding.l.visibility = View.GONE
                binding.h.visibility = View.GONE
                binding.d.visibility = View.GONE
                binding.q.visibility = View.GONE
                binding.i.visibility = View.GONE
                binding.r.visibility = View.GONE
                binding.c.visibility = View.GONE
                binding.f.visibility = View.GONE
                myMenu?.findItem(R.id.callMenu)?.isVisible = false
                myMenu?.findItem(R.id.whatsappMenu)?.isVisible = false

                dialog.dismiss()
            }
            .k("No") { dialog, _ ->

                dialog.dismiss()

            }
            .x(false)
            .s()
    }

    private fun dialogComplete() {

        b_2(activity!!, R.style.AlertDialogTheme)
            .q("Completed")
            .z(R.drawable.ic_complete)
            .i("Your job has been completed.")
            .n("Ok") { dialog, _ ->

                dialog.dismiss()

            }
            .s()

    }

}
