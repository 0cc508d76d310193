package com.fenrelia.app.leadm.presentation.ui.projects

import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemLinkAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ProjectDetailBinding
import app.resource.DateUtils

@AndroidEntryPoint
class ProjectDetailFragment : Hilt_ProjectDetailFragment() {

    private var myMenu: Menu? = null

    lateinit var binding: ProjectDetailBinding

    private var mLineItemAdapter: LineItemLinkAdapter? = null
    private var serviceId: Long? = null

    /**
     * Later blocks overwrite earlier visibility settings, so their order decides the result: the
     * Open/Followup defaults, then Scheduled, Completed/Converted, reported, the send-quote rule,
     * cart or package, and last Cancelled, which hides the most.
     */
    private fun fillData(project: Project) {


        // A non-null request replaces this serviceId with the request's own.
        serviceId = project.serviceId
        // With a request present, the customer name, service and location come from the request;
        // otherwise they come from the project itself.
        if (project?.request != null) {
            serviceId = project.request?.serviceId

            if (project.connectionType == "SCHEDULED_JOB") {

                if (project?.jobAmount != null) {
                    binding.titleText.setText("Job (#" + project.id + ") for " + project.request?.customerName + " for amount ₹" + project.jobAmount)
                } else {
                    binding.titleText.setText("Job (#" + project.id + ") for " + project.request?.customerName)
                }

            } else if (project.connectionType == "SCHEDULED_VISIT") {
                if (project?.quoteAmount != null) {
                    binding.titleText.setText("Visit (#" + project.id + ") for " + project.request?.customerName + " for quotation amount ₹" + project.quoteAmount)
                } else {
                    binding.titleText.setText("Visit (#" + project.id + ") for " + project.request?.customerName)
                }
            } else {

                if (project?.quoteAmount != null) {


                    // The other connection types show the request id, not the project id, so the
                    // header number can differ from the job and visit headers.
                    binding.titleText.setText("Lead (#" + project?.request?.id + ") for " + project?.request?.customerName + "  for quotation amount ₹" + project.quoteAmount)
                } else {
                    binding.titleText.setText("Lead (#" + project?.request?.id + ") for " + project?.request?.customerName)
                }

            }


            binding.serviceText.setText(project?.request?.service)

            // A null location leaves whatever text the view already held.
            if (project?.request?.location != null) {
                binding.locationText.setText(project?.request?.location)
            }


        } else {

            if (project.connectionType == "SCHEDULED_JOB") {
                if (project?.jobAmount != null) {
                    binding.titleText.setText("Lead (#" + project.id + ") for " + project.customerName + " for amount ₹" + project.jobAmount)
                } else {
                    binding.titleText.setText("Lead (#" + project.id + ") for " + project.customerName)
                }

            } else if (project.connectionType == "SCHEDULED_VISIT") {
                if (project?.quoteAmount != null) {
                    binding.titleText.setText("Lead (#" + project.id + ") for " + project.customerName + " for quotation amount ₹" + project.quoteAmount)
                } else {
                    binding.titleText.setText("Lead (#" + project.id + ") for " + project.customerName)
                }
            } else {

                if (project?.quoteAmount != null) {
                    // With no request, project?.request?.id is null, so this header reads "Lead
                    // (#null)".
                    binding.titleText.setText("Lead (#" + project?.request?.id + ") for " + project.customerName + " for quotation amount ₹" + project.quoteAmount)
                } else {
                    binding.titleText.setText("Lead (#" + project?.request?.id + ") for " + project.customerName)
                }
            }


            binding.serviceText.setText(project.serviceName)

            if (project.location != null) {
                binding.locationText.setText(project.location)
            }

        }
        // A reported project may overwrite this text below, but that block also hides the view.
        binding.statusText.setText(project?.status)

        // When a quote amount exists, scheduling is offered instead of sending a quote; the
        // send-quote rule further down can still change both buttons.
        if (project.status.contains("Open") || project.status.contains("Followup")) {

            if (project?.quoteAmount != null) {

                binding.sendQuoteButton.visibility = View.GONE

                binding.visitButton.visibility = View.GONE
                binding.scheduleButton.visibility = View.VISIBLE
                binding.closeLeadButton.visibility = View.GONE


            } else {

                binding.sendQuoteButton.visibility = View.VISIBLE
                binding.visitButton.visibility = View.GONE
                binding.scheduleButton.visibility = View.GONE
                binding.closeLeadButton.visibility = View.GONE
            }

            binding.scheduleJobButton.visibility = View.GONE
            binding.completeJobButton.visibility = View.GONE
            binding.convertButton.visibility = View.GONE
            binding.followUpButton.visibility = View.GONE

        }

        // The cancel menu item appears only if the menu already exists; myMenu is null before it
        // is built, and then the call does nothing.
        if (project.status.contains("Scheduled")) {
            val item1: MenuItem? =
                myMenu?.findItem(R.id.cancelMenu)
            item1?.setVisible(true)
            // contains() here matches any connection type that includes the substring, while the
            // title code above uses exact equality.
            if (project.connectionType.contains("SCHEDULED_VISIT")) {
                binding.closeLeadButton.visibility = View.GONE
                binding.scheduleButton.visibility = View.GONE
                binding.scheduleJobButton.visibility = View.GONE
                binding.completeJobButton.visibility = View.GONE
                binding.convertButton.visibility = View.GONE
                binding.followUpButton.visibility = View.GONE

            } else if (project.connectionType.contains("SCHEDULED_JOB")) {
                binding.sendQuoteButton.visibility = View.GONE
                binding.scheduleButton.visibility = View.GONE

                binding.closeLeadButton.visibility = View.GONE
                binding.scheduleJobButton.visibility = View.GONE
                binding.convertButton.visibility = View.GONE
                binding.followUpButton.visibility = View.GONE

            }

        }

        // Completed and Converted lead to the same read-only view, with contact actions and the
        // call and WhatsApp menu items hidden.
        if (project.status.contains("Completed") || project.status.contains("Converted")) {

            binding.completeJobButton.visibility = View.GONE

            val item1: MenuItem? =
                myMenu?.findItem(R.id.callMenu)
            item1?.setVisible(false)

            val item: MenuItem? =
                myMenu?.findItem(R.id.whatsappMenu)
            item?.setVisible(false)
            binding.convertButton.visibility = View.GONE
            binding.followUpButton.visibility = View.GONE
            binding.scheduleJobButton.visibility = View.GONE
            binding.editButton.visibility = View.GONE

            binding.updateStatusButton.visibility = View.GONE

            binding.noteButton.visibility = View.GONE
            binding.attachButton.visibility = View.GONE
            binding.callButton.visibility = View.GONE
            binding.messageButton.visibility = View.GONE
            binding.sendQuoteButton.visibility = View.GONE
            binding.scheduleButton.visibility = View.GONE
            binding.closeLeadButton.visibility = View.GONE

        }

        // A reported project shows its report and remark sections and hides statusText, so the
        // "Report Resolved" text set here is only seen if statusText is shown again.
        if (project?.reported == true) {
            binding.reportLayout.visibility = View.VISIBLE
            binding.remarkLayout.visibility = View.VISIBLE
            binding.reportButton.visibility = View.GONE
            binding.updateStatusButton.visibility = View.GONE
            binding.followUpButton.visibility = View.GONE
            binding.reportMessageText.setText(project.reportMessage)
            val reportResolveMessage: String? = project.reportResolveMessage
            // A null or empty resolve message leaves the resolve text unset.
            if (reportResolveMessage?.isNotEmpty() == true) {
                binding.reportResolveMessageText.setText(project.reportResolveMessage)
                binding.statusText.setText("Report Resolved")
            }

            binding.statusText.visibility = View.GONE
        } else {
            binding.statusText.visibility = View.VISIBLE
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
            // Send Quote is shown only when none of the three pricing sources exists: no cart line
            // items, no first package with a cost other than null or 0.0, and no quote amount. Any
            // one of them switches the button to Schedule.
            if ((project.userRequestCartDTO == null || project.userRequestCartDTO
                    ?.lineItems == null) && (project.proJobPackageDTOS.isNullOrEmpty() || project.proJobPackageDTOS?.get(
                    0
                )?.packageCost == null || project.proJobPackageDTOS?.get(0)?.packageCost == 0.0) && project.quoteAmount == null
            ) {
                binding.sendQuoteButton.visibility = View.VISIBLE
                binding.scheduleButton.visibility = View.GONE
            } else {
                binding.scheduleButton.visibility = View.VISIBLE
                binding.sendQuoteButton.visibility = View.GONE
            }

        }

        // A cart with line items takes priority over packages, and packages over a bare quote
        // amount; only one pricing section is filled.
        if (project.userRequestCartDTO != null && project.userRequestCartDTO
                ?.lineItems != null
        ) {
            binding.emptyLineItemsText.visibility = View.GONE
            binding.lineItemList.visibility = View.VISIBLE

            mLineItemAdapter?.clear()
            // lineItems was checked for null in the condition above, so the !! holds unless the
            // DTO changes in between.
            mLineItemAdapter?.addAll(project.userRequestCartDTO?.lineItems!!)
            mLineItemAdapter?.notifyDataSetChanged()

            binding.cartTotalLayout.visibility = View.VISIBLE
            // The cart and grand totals are the same value, the calculation total. If that total
            // is null the old text stays, and the layout is hidden only when the calculation
            // itself is null.
            if (project.userRequestCartDTO
                    ?.calculation != null
            ) {
                if (project.userRequestCartDTO?.calculation?.total != null) {
                    binding.cartTotalText.setText("₹" + project.userRequestCartDTO?.calculation?.total)
                    binding.grandTotalText.setText("₹" + project.userRequestCartDTO?.calculation?.total)
                }
            } else {
                binding.calculationLayout.visibility = View.GONE
            }


        } else if (!project.proJobPackageDTOS.isNullOrEmpty()) {
            binding.cartTotalLayout.visibility = View.GONE
            binding.packageLayout.visibility = View.VISIBLE

            // When the first package has no name, its group name is shown instead.
            if (project.proJobPackageDTOS!!.get(0).packageName != null) {
                binding.packageNameText.setText(project.proJobPackageDTOS!!.get(0).packageName)
            } else {
                binding.packageNameText.setText(project.proJobPackageDTOS!!.get(0).packageGroupName)
            }

            // Only a positive cost is shown. A cost of zero or below falls back to the quote
            // amount, for example "1 X 500.0" and "₹ 500.0" for a quote of 500.0.
            if (project.proJobPackageDTOS!!.get(0).packageCost != null && project.proJobPackageDTOS!!.get(
                    0
                ).packageCost!! > 0.0
            ) {
                binding.packageCostLayout.visibility = View.VISIBLE
                binding.packageQuantityText.setText("1 X " + project.proJobPackageDTOS!!.get(0).packageCost)
                binding.packagePriceText.setText("₹ " + project.proJobPackageDTOS!!.get(0).packageCost)
                binding.packageTotalText.setText("₹ " + project.proJobPackageDTOS!!.get(0).packageCost)

            } else {
                if (project?.quoteAmount != null) {

                    binding.packageCostLayout.visibility = View.VISIBLE
                    binding.packageQuantityText.setText("1 X " + project.quoteAmount)
                    binding.packagePriceText.setText("₹ " + project.quoteAmount)
                    binding.packageTotalText.setText("₹ " + project.quoteAmount)
                }
            }


        } else {


            // With neither a cart nor a package, the quote amount is shown as a single item named
            // after the request's service.
            if (project?.quoteAmount != null) {
                binding.cartTotalLayout.visibility = View.GONE
                binding.packageNameText.setText(project?.request?.service)
                binding.packageLayout.visibility = View.VISIBLE

                binding.packageCostLayout.visibility = View.VISIBLE
                binding.packageQuantityText.setText("1 X " + project.quoteAmount)
                binding.packagePriceText.setText("₹ " + project.quoteAmount)
                binding.packageTotalText.setText("₹ " + project.quoteAmount)

            }


        }


        // Any existing quote amount relabels the button, even when the button is hidden.
        if (project.quoteAmount != null) {
            binding.sendQuoteButton.setText("Resend Quote")
        }

        if (project.scheduleDate != null) {
            binding.scheduleLayout.visibility = View.VISIBLE
            // A null date leaves the schedule layout in whatever visibility state the layout gives
            // it.
            binding.scheduleDateText.setText(DateUtils.instance.formatDayMonthTime(project.scheduleDate))
        }

        // Questions and answers are read only from the first package.
        if (!project.proJobPackageDTOS.isNullOrEmpty() && !project.proJobPackageDTOS!!.get(
                0
            ).serviceQuestionAnswerDTOS.isNullOrEmpty()
        ) {
            binding.questionAnswerLayout.visibility = View.VISIBLE

            setData(project.proJobPackageDTOS!!.get(0).serviceQuestionAnswerDTOS)
        }

        // Both connection types set the same title; for any other type the title is left
        // unchanged.
        if (project.connectionType.contains("SCHEDULED_VISIT")) {
            (activity as? AppCompatActivity)?.supportActionBar
                ?.setTitle("Lead Details")
        } else if (project.connectionType.contains("SCHEDULED_JOB")) {
            (activity as? AppCompatActivity)?.supportActionBar
                ?.setTitle("Lead Details")
        }


        // Cancelled is applied last, so it overrides every earlier visibility choice, including
        // the send-quote and schedule buttons and the whole bottom action bar.
        if (project.status.contains("Cancelled")) {
            binding.reportButton.visibility = View.GONE

            binding.editButton.visibility = View.GONE

            binding.noteButton.visibility = View.GONE

            val item1: MenuItem? =
                myMenu?.findItem(R.id.callMenu)
            item1?.setVisible(false)

            val item: MenuItem? =
                myMenu?.findItem(R.id.whatsappMenu)
            item?.setVisible(false)
            binding.updateStatusButton.visibility = View.GONE
            binding.followUpButton.visibility = View.GONE
            binding.scheduleJobButton.visibility = View.GONE
            binding.convertButton.visibility = View.GONE
            binding.attachButton.visibility = View.GONE
            binding.callButton.visibility = View.GONE
            binding.completeJobButton.visibility = View.GONE
            binding.bottomActionLayout.visibility = View.GONE
            binding.remarkLayout.visibility = View.VISIBLE

            binding.sendQuoteButton.visibility = View.GONE
            binding.scheduleButton.visibility = View.GONE
            binding.messageButton.visibility = View.GONE
        }
    }

}
