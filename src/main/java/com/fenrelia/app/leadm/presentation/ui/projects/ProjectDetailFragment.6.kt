package com.fenrelia.app.leadm.presentation.ui.projects

import android.app.AlertDialog
import android.net.Uri
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.data.remote.model.ServiceQuestionAnswer
import com.fenrelia.app.leadm.data.remote.requests.CompanyJobReportRequest
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemLinkAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.BlankChecker
import app.dialog.DialogHelper
import app.resource.ContactUtils
import app.ui.binding.ProjectBottomSheetBinding
import app.ui.binding.ProjectDetailBinding
import decorations.LineItemDividerDecoration
import logging.Logger
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

@AndroidEntryPoint
class ProjectDetailFragment : Hilt_ProjectDetailFragment() {

    lateinit var binding: ProjectDetailBinding

    private lateinit var dialogHelper: DialogHelper
    private lateinit var serviceQnARecyclerAdapter: ServiceQnARecyclerAdapter
    private var mLineItemAdapter: LineItemLinkAdapter? = null

    private var company: Company? = null
    private var actionName: String? = null

    private lateinit var menuHost: MenuHost
    private var myMenu: Menu? = null

    companion object {
        /**
         * Kept in the companion object, so every instance of this fragment reads and writes the
         * same project and job id, and they outlive any single fragment.
         */
        var project: Project? = null
        private var jobId: Long? = null
    }

    private fun handleDateSelected(fragment: ProjectDetailFragment, l: Long?) {
        // Reads the timestamp on a UTC calendar, so the millisecond value itself is not shifted by
        // the device time zone.
        val calendarUTC = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Throws if no date was passed; callers must always supply a millisecond timestamp.
        calendarUTC.timeInMillis = l!!
        val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss")
        val date = calendarUTC.time
        val formattedDate: String = sdf.format(date)
        // The fragment may already be detached when this runs, and a toast needs a context.
        if (fragment.context != null) {
            Toast.makeText(
                fragment.context, formattedDate,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun sendPaymentRequest() {
        val dialogViews =
            LayoutInflater.from(activity).inflate(R.layout.projects_custom_dialog, null, false)
        val customQuoteEditText = dialogViews.findViewById<TextInputEditText>(R.id.tv_quote_amount)
        val quoteUnits = resources.getStringArray(R.array.quoteUnit)
        val adapter: ArrayAdapter<String> =
            ArrayAdapter(context!!, android.R.layout.simple_dropdown_item_1line, quoteUnits)
        val selectUnit = dialogViews.findViewById<AutoCompleteTextView>(R.id.tv_select_quote_unit)
        selectUnit.setText("UNIT")
        selectUnit.setAdapter(adapter)
        val dialogMessage = AlertDialog.Builder(context)
            .setView(dialogViews)
            .setTitle("Send Quotation")
            .setPositiveButton("Send", null)
            .setNegativeButton("Cancel", null)
            .show()

        val negativeButton = dialogMessage.getButton(AlertDialog.BUTTON_NEGATIVE)
        negativeButton.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.md_theme_dark_surface
            )
        )
        val positiveButton: Button = dialogMessage.getButton(AlertDialog.BUTTON_POSITIVE)
        // The listener is attached after show() because getButton only returns a button once the
        // dialog is shown. It replaces the default handler, so the dialog is dismissed here
        // explicitly on every press.
        positiveButton.setOnClickListener {
            dialogMessage.dismiss()
            val quotedUnit = selectUnit.text.toString()
            val customerQuote = customQuoteEditText.text.toString()
            var customerQuoteEmpty: String = customerQuote
            customerQuoteEmpty = customerQuoteEmpty.trim { it <= ' ' }
            if (customerQuoteEmpty.isNotEmpty()) {
                updateQuote(quotedUnit, customerQuoteEmpty.toDouble())
            } else {
                customQuoteEditText.error = "Quote Amount is empty"
            }
            if (customerQuoteEmpty.isNotEmpty()) {
                // A null number becomes the text "null" through toString, which is then passed to
                // the blank check.
                val mobileNumber = project?.request?.mobileNumber.toString()
                if (!BlankChecker.isBlank(mobileNumber)) {
                    // The quote is inserted as typed, untrimmed, while the value sent to
                    // updateQuote is the trimmed one.
                    val message = "Hi *${project?.request?.customerName}* ," +
                            "\n\n" +
                            "Thank you for connecting with us for service request " + "${project?.request?.service}" + "\n\n" +
                            "The quote is : *Rs." + " $customerQuote* PER " + "${selectUnit.text}" + "\n\n" +
                            "Looking forward to serve you." + "\n" + "\n" +
                            "Sincerely, " + "\n" +
                            "${company?.name}" + "\n" +
                            "Acme Verified Partner"

                    ContactUtils.openWhatsApp(
                        requireActivity(),
                        mobileNumber,
                        message
                    )
                }
            }
        }
    }

    private fun sendReportProject(customUserMessage: String, customReasonToReport: String) {
        val request = CompanyJobReportRequest()
        request.reportType = customReasonToReport
        request.message = customUserMessage
        // The report is sent only when the project has an id, but the observer is registered
        // either way.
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
        // A null or empty list leaves the rows already shown untouched rather than clearing them.
        if (serviceQns.isNullOrEmpty()) {
            return
        }
        serviceQnARecyclerAdapter.clear()
        serviceQnARecyclerAdapter.addAll(serviceQns)
        serviceQnARecyclerAdapter.notifyDataSetChanged()
    }

    private fun setMenu() {
        // Tied to the view lifecycle at RESUMED, so the menu is removed when the view goes away
        // and is not added twice across view recreations.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {

                // Add menu items here
                menuInflater.inflate(R.menu.call_whatsapp_menu, menu)
                // Keeps the inflated menu so its items can be reached outside this callback.
                myMenu = menu

            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.callMenu -> {
                        val phoneNumber = project?.request?.mobileNumber
                        // The number on the request is preferred; the project's own number is used
                        // only when the request has none.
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
                        val hi = getString(R.string.hi)
                        // Falls back to the project's number; if both are null the result is the
                        // text "null".
                        val phoneNumber = (project?.request?.mobileNumber
                            ?: project?.mobileNumber).toString()
                        if (!BlankChecker.isBlank(phoneNumber)) {
                            ContactUtils.openWhatsApp(
                                requireActivity(),
                                phoneNumber,
                                hi,
                            )
                            actionName = "ACTION_WHATSAPP_CUSTOMER"
                            logProjectActions(actionName!!)
                        }

                        // The status moves from Open to Followup even when no chat was opened
                        // because the number was blank.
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
        // Lets the list skip remeasuring itself when its item contents change.
        binding.lineItemRecyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.lineItemRecyclerView.addItemDecoration(LineItemDividerDecoration(context))
        binding.lineItemRecyclerView.layoutManager = layoutManager
        binding.lineItemRecyclerView.adapter = mLineItemAdapter
    }

    private fun showBottomSheetDialog() {
        val bottomSheetDialog = BottomSheetDialog(context!!, R.style.BottomSheetDialog)
        val binding = ProjectBottomSheetBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(binding.root)
        // The report button shows only for PAID_LEAD projects whose status is Open or Followup.
        // Comparing a null status with equals gives false, so a missing status hides it.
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

        // Upload is offered only for Completed projects.
        if (!project?.status.equals("Completed")) {
            binding.uploadButton.visibility = View.GONE
        }
        // The requested payments button is always hidden here, so its click handler below cannot
        // be reached from this sheet.
        binding.requestedPaymentsButton.visibility = View.GONE

        bottomSheetDialog.show()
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
            // The job and project are handed over through static fields before navigating, so they
            // must be set before navigate is called.
            RequestedPaymentFragment.jobId = jobId
            RequestedPaymentFragment.project = project
            findNavController().navigate(R.id.requestedPaymentFragment)
        }
    }

    private fun handleActivityResult(fragment: ProjectDetailFragment, result: ActivityResult) {
        // No result data means nothing was picked, so no toast or loading dialog is shown.
        val data = result.data ?: return
        if (fragment.context != null) {
            Toast.makeText(
                fragment.context, "Image upload " + "in Progress" + "....",
                Toast.LENGTH_LONG
            ).show()
        }
        // The loading dialog is not cancelable, so the user cannot dismiss it while images upload.
        dialogHelper.showLoading(fragment.context, "Loading....", false)
        try {
            val imagesEncodedList = ArrayList<Uri>()
            val filesToUpload = ArrayList<File>()
            // The upload runs on the fragment's lifecycle scope and is cancelled if the fragment
            // is destroyed.
            fragment.lifecycleScope.launch {
                uploadSelectedImages(data, imagesEncodedList, filesToUpload, fragment)
            }
        } catch (e: IOException) {
            Logger.log("Failed to read picture data!")
            e.printStackTrace()
        }
    }

    private fun startWhatsAppConversation(fragment: ProjectDetailFragment, view: View) {
        val hi = getString(R.string.hi)
        val phoneNumber = (project?.request?.mobileNumber
            ?: project?.mobileNumber).toString()
        if (!BlankChecker.isBlank(phoneNumber)) {
            ContactUtils.openWhatsApp(
                requireActivity(),
                phoneNumber,
                hi,
            )
            actionName = "ACTION_WHATSAPP_CUSTOMER"
            logProjectActions(actionName!!)
        }

        // As with the menu action, an Open project becomes Followup once this is tapped.
        if (project?.status.equals("Open")) {
            updateProjectStatus("Followup")
        }
    }
}
