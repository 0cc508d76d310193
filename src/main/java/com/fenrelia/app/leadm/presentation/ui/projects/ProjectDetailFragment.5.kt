package com.fenrelia.app.leadm.presentation.ui.projects

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.ProPaymentGateway
import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.presentation.ui.profile.BankAccountDetailsFragment
import com.fenrelia.app.leadm.presentation.ui.profile.ProfileActivity
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import app.ui.binding.ProjectDetailBinding
import app.resource.ContactUtils
import app.dialog.BlankChecker

@AndroidEntryPoint
class ProjectDetailFragment : Hilt_ProjectDetailFragment() {

    private lateinit var someActivityResultLauncher: ActivityResultLauncher<Intent>

    private var company: Company? = null
    private var status : String? = null
    private var actionName : String? = null
    private var paymentGatewayDetails : ProPaymentGateway? = null

    companion object {
        /**
         * Held in the companion, so one value is shared by every instance of this fragment and
         * outlives any single view or fragment instance.
         */
        private var project: Project? = null
    }

    lateinit var binding: ProjectDetailBinding

    /**
     * This registers every button listener. Calling it again replaces each listener rather than
     * adding a second one.
     */
    private fun onClick(){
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
    }

    private fun onClickCallCustomer() {
        binding.btnCallCustomer.setOnClickListener {
            // Prefer the number from the request, fall back to the project's own number
            if (project?.request != null && project?.request?.mobileNumber != null) {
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
                    // The status is set before the buttons are hidden. Afterwards only the review
                    // request stays available among the status actions.
                    updateProjectStatus(status!!)
                    binding.btnRequestReview.visibility = View.VISIBLE
                    binding.btnComplete.visibility = View.GONE
                    binding.btnCancel.visibility = View.GONE
                    binding.btnUpdateStatus.visibility = View.GONE
                    binding.btnUpload.visibility = View.GONE
                    binding.btnCreateEstimate.visibility = View.GONE
                    binding.btnCreateWorkOrder.visibility = View.GONE
                    binding.btnCreateInvoice.visibility = View.GONE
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
        binding.btnJobSchedule.setOnClickListener {
            val intent = Intent(requireActivity(), WorkOrderActivity::class.java)
            // The work order screen reads its data from these static setters, so they must run
            // before startActivity. finish then closes the current activity.
            WorkOrderActivity.setCompanyId(project?.companyId)
            WorkOrderActivity.setProject(project)
            startActivity(intent)
            requireActivity().finish()
        }
    }

    private fun onCLickQuoteButton() {
        binding.btnQuote.setOnClickListener {
            // The quotation screen reads project and company from these static setters, so they
            // are set before any navigation.
            QuotationFragment.setProject(project)
            QuotationFragment.setCompany(company)

            if (project?.request?.packageGroupId != null &&
                project?.proJobPackageDTOS?.isNotEmpty() == true &&
                project?.proJobPackageDTOS?.get(0)?.packageCost != null &&
                project?.proJobPackageDTOS?.get(0)?.packageCost != 0.0
            ) {
            } else {
                // project id is asserted non-null here, so this throws when no project is loaded.
                val action = ProjectDetailFragmentDirections.
                actionProjectDetailFragmentToQuotationFragment(project?.id!!, null)
                findNavController().navigate(action)
            }
        }
    }

    private fun onClickBtnPaymentRequest() {
        binding.btnPaymentRequest.setOnClickListener {
            // There are three outcomes here. With no gateway, the user is sent to bank account
            // setup. With a gateway but no account id, verification is pending and a toast is
            // shown. With both present, the payment dialog opens.
            if (paymentGatewayDetails != null) {
                if (paymentGatewayDetails?.gatewayAccountId != null) {
                    val dialog =
                        project?.let { it ->
                            PaymentDialog().create().setData(
                                it
                            )
                        }
                    // The dialog is null only when project is null, and in that case the click
                    // does nothing.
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
                    BankAccountDetailsFragment.setCompanyId(it.id)
                    BankAccountDetailsFragment.setCompanyName(it.name)
                }
                val intent = Intent(activity, ProfileActivity::class.java)
                intent.putExtra("BANK_ACCOUNT_DETAILS_FRAGMENT", true)
                startActivity(intent)
            }
        }
    }

    private fun onClickBtnAppointment() {
        binding.appointmentButton.setOnClickListener{
            val builder: AlertDialog.Builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)

            // Both values stay empty until a row is actually tapped. Row 0 appears preselected,
            // but OK does nothing until the user taps a choice.
            var appointmentType = ""
            var dialogTitle = ""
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

    private fun onClickBtnMoreAction() {
        binding.apply {
            this.btnMoreAction.setOnClickListener {
                if (project != null) {
                    val action = ProjectDetailFragmentDirections.
                    actionProjectDetailFragmentToProjectMoreActionFragment(project!!)
                    findNavController().navigate(action)
                }
            }
        }
    }

    private fun onClickFollowupSchedule() {
        binding.addScheduleButton.setOnClickListener{
            // Navigation happens only when the follow-up list is non-null. A null proLeadId or id
            // throws inside the let block.
            val action = project?.proJobFollowUpDTOS?.let { it1 ->
                ProjectDetailFragmentDirections.
                actionProjectDetailFragmentToFollowupScheduleFragment(project?.proLeadId!!, project?.id!!,
                    "Follow up", it1.toTypedArray() )
            }
            if (action != null) {
                findNavController().navigate(action)
            }
        }
    }

    private fun onClickScheduleVisitButton() {
        binding.scheduleVisitButton.setOnClickListener {
            // This has the same rules as the follow-up schedule, but passes a different title
            // string.
            val action = project?.proJobFollowUpDTOS?.let { it1 ->
                ProjectDetailFragmentDirections.
                actionProjectDetailFragmentToFollowupScheduleFragment(project?.proLeadId!!, project?.id!!,
                    "Visit Schedule", it1.toTypedArray() )
            }
            if (action != null) {
                findNavController().navigate(action)
            }
        }
    }

    private fun openGalleryForImage() {
        var intent = Intent(Intent.ACTION_PICK)
        // This asks the picker to allow more than one image. Whether multiple selection is
        // honoured depends on the gallery app that handles the request.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.type = "image/*"
        someActivityResultLauncher.launch(intent)
    }

    private fun quote() {
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.projects_custom_dialog, null, false)
        val quoteAmountView = dialogView.findViewById<TextInputEditText>(R.id.tv_quote_amount)
        val context = getContext()!!
        val quoteUnitArray = resources.getStringArray(R.array.quoteUnit)

        val adapter =
            ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, quoteUnitArray)
        val quoteUnitView = dialogView.findViewById<AutoCompleteTextView>(R.id.tv_select_quote_unit)
        quoteUnitView.setText("UNIT")
        quoteUnitView.setAdapter(adapter)

        val builder = AlertDialog.Builder(getContext())
            .setView(dialogView)
            .setTitle("Send Quotation")
            .setPositiveButton("Send", null)
            .setNegativeButton("Cancel", null)

        // The buttons exist only once the dialog is shown. Passing null as the positive listener
        // and attaching the real listener afterwards puts dismissal under this code's control.
        val alertDialog = builder.show()
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.md_theme_dark_surface))
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).apply {
            setOnClickListener {
                alertDialog.dismiss()
                val quoteUnit = quoteUnitView.text.toString()
                val quoteAmount = quoteAmountView.text.toString().trim()
                if(quoteAmount.isNotEmpty()) {
                    updateQuote(quoteUnit, quoteAmount.toDouble())
                } else {
                    quoteAmountView.error = "Quote Amount is empty"
                }
                if(quoteAmount.isNotEmpty()) {
                    // Calling toString on a null number yields the text "null", so whether
                    // WhatsApp opens depends on BlankChecker's handling of that text.
                    val proMobileNumber = project?.request?.mobileNumber.toString()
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

    private fun onClickLocation() {
        binding.location.setOnClickListener {
            val action = ProjectDetailFragmentDirections.
            actionProjectDetailFragmentToLocationFragment(
                binding.location.text.toString(), project!!)
            findNavController().navigate(action)
        }

    }

    private fun redirectToPlayStore() {
        val uri =
            Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")
        val playstore = Intent(Intent.ACTION_VIEW, uri)
        startActivity(playstore)
    }

    private fun reportProject() {
        // A project that is already reported returns before the time check, so it never reaches
        // the dialog.
        if (project?.reported == true) {
            if (context != null) {
                Toast.makeText(context, "Job has already been be reported.", Toast.LENGTH_LONG).show()
            }
            return
        }
        // When createdOn is null, nothing happens at all: no message is shown and no dialog opens.
        if (project?.createdOn != null) {
            val currentTime = Date().time
            val createdTime = project?.createdOn?.time
            // Reports are only accepted within 3 days (259200 seconds) of creation
            if ((currentTime - createdTime!!) / 1000 > 259200L) {
                Toast.makeText(context, "Job cannot be reported after 3 days.", Toast.LENGTH_LONG).show()
                return
            }
            val customAlertDialogBuilder =
                LayoutInflater.from(activity).inflate(R.layout.dialog_refund_view, null, false)
            val reasonGroup = customAlertDialogBuilder.findViewById<RadioGroup>(R.id.groupRadio)
            val reasonLayout = customAlertDialogBuilder.findViewById<LinearLayout>(R.id.reportReasonLayout)
            val reasonText = customAlertDialogBuilder.findViewById<EditText>(R.id.reason)
            val alertDialog = AlertDialog.Builder(context)
                .setView(customAlertDialogBuilder)
                .setPositiveButton("Send", null)
                .setNegativeButton("Cancel", null)
                .show()
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.md_theme_dark_surface))
            val sendButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            sendButton.setOnClickListener {
                // With no radio button checked, reportType is null and the dialog closes without
                // sending anything.
                val reportType = when (reasonGroup.checkedRadioButtonId) {
                    R.id.locationMismatchBtn -> "location"
                    R.id.othersMismatchBtn -> "others"
                    R.id.priceMismatchBtn -> "price"
                    R.id.serviceMismatchBtn -> "service"
                    else -> null
                }
                val reason = customAlertDialogBuilder.findViewById<EditText>(R.id.reason)
                if (reportType != null) {
                    sendReportProject(reason.text.toString(), reportType)
                }
                alertDialog.dismiss()
            }
            // The reason field stays hidden until the user picks any reason option.
            reasonGroup.setOnCheckedChangeListener { _, _ ->
                reasonLayout.visibility = View.VISIBLE
            }
            reasonText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    sendButton.isEnabled = !s.isNullOrEmpty()
                }
            })
            alertDialog.show()
            // The Send button can only be fetched after the dialog is shown. It starts disabled
            // and is enabled only by the text watcher while the reason text is non-empty.
            sendButton.isEnabled = false
        }
    }

    private fun selectDate(title: String, appointmentType: String) {
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTheme(R.style.MaterialCalendarTheme)
            .setTitleText(title)
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .build()
        // The picker cannot be dismissed by tapping outside it, so the user has to press a button.
        datePicker.isCancelable = false
        // Confirming a date only logs the scheduling action.
        datePicker.addOnPositiveButtonClickListener { selectedDate ->
            actionName = "ACTION_SCHEDULE_APPOINTMENT"
            logProjectActions(actionName!!)
        }
        datePicker.show(childFragmentManager, "tag")
    }

}
