/*
 * Sends a verification link for a chosen company's e-mail address, using the ProfileViewModel
 * shared with the host activity. The dropdown lists company names from the activity's session
 * manager. Picking one, or the only one when there is just one, fills the address field and shows
 * the verified banner if that company is verified. sendLink checks that a company is chosen and
 * that the address matches the platform's e-mail pattern before calling the view model, and the
 * observer shows a toast and closes the dialog on success.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.dialog.DialogHelper
import app.resource.Status
import app.ui.binding.EmailVerificationDialogBinding
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger

/**
 * Sends a verification link to a company's e-mail address: pick the company (from the host
 * activity's session), check or change the address, send. A company whose address is already
 * verified shows that instead.
 */
@AndroidEntryPoint(DialogFragment::class)
class EmailVerificationDialog : Hilt_EmailVerificationDialog() {
    private val profileViewModel: ProfileViewModel by activityViewModels()
    private lateinit var binding: EmailVerificationDialogBinding
    /**
     * Null until a company is picked; sendLink shows the company error and sends nothing while it
     * is null.
     */
    private var company: Company? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EmailVerificationDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val companies = (requireActivity() as BaseActivity).sessionManager.companies.value.orEmpty()
        binding.acCompanyError.visibility = View.GONE
        binding.emailVerified.visibility = View.GONE
        binding.companyList.setAdapter(
            ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, companies.map { it.name })
        )
        binding.companyList.setOnItemClickListener { parent, _, position, _ ->
            val name = parent.getItemAtPosition(position)
            // Companies are matched by name, so if two share a name the first one is always
            // chosen.
            companies.firstOrNull { it.name == name }?.let { selectCompany(it) }
        }
        // Exactly one company is preselected; with none or several, the user must pick.
        companies.singleOrNull()?.let {
            binding.companyList.setText(it.name, false)
            selectCompany(it)
        }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnEmailVeirifcation.setOnClickListener { sendLink() }
        observeLinkSent()
    }

    private fun selectCompany(selected: Company) {
        company = selected
        binding.acCompanyError.visibility = View.GONE
        binding.etEmailId.setText(selected.email)
        // Only a verified value of true shows the banner; null or false hide it.
        binding.emailVerified.visibility = if (selected.verified == true) View.VISIBLE else View.GONE
        binding.emailText.text = "${selected.email} is verified"
    }

    private fun sendLink() {
        val email = binding.etEmailId.text?.toString()?.trim().orEmpty()
        val companyId = company?.id
        if (companyId == null) {
            binding.acCompanyError.text = "Please select the company"
            binding.acCompanyError.visibility = View.VISIBLE
            return
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.tvEmail.error = "Please enter valid email id"
            return
        }
        // Clears an earlier address error only once both checks pass.
        binding.tvEmail.error = null
        profileViewModel.sendEmailVerificationLink(companyId, email)
    }

    private fun observeLinkSent() {
        profileViewModel.emailVerificationResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                when (result.status) {
                    Status.LOADING -> Logger.debug("loading...")
                    Status.SUCCESS -> {
                        Toast.makeText(requireContext(), "A verification link has been sent to your e-mail", Toast.LENGTH_SHORT).show()
                        dismiss()
                    }
                    Status.ERROR -> {
                        Logger.error(result.message)
                        // On error the dialog stays open, so the user can correct the address and
                        // try again.
                        result.data?.errorResponse?.let { DialogHelper.handleErrorResponse(it, requireContext()) }
                    }
                }
            }
        }
    }
}
