/*
 * Shows and submits the bank account details of one company, either the company held in the
 * companion fields or, when none is set, the first company in the session. After the view is
 * created, it registers the result observer and then requests the company's payment gateway
 * details. A returned record locks the form into a read-only verification view, and no record
 * resets it to an empty editable form. Submitting checks connectivity, validates the fields and
 * the chosen picture, uploads the compressed picture and sends the form. The options menu lets the
 * user switch to another session company, which triggers a fresh fetch.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.dialog.DialogHelper
import app.dialog.FileHelper
import app.resource.ContactUtils
import app.resource.Status
import app.ui.binding.BankDetailsBinding
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.requests.BankDetailsForm
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import id.zelory.compressor.Compressor
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import kotlinx.coroutines.launch
import logging.Logger
import network.NetworkCallback

/**
 * Fields and the picked picture are kept on the instance, while the chosen company id and name
 * live in the companion so that they survive the fragment being recreated.
 */
@AndroidEntryPoint(BaseFragment::class)
class BankAccountDetailsFragment :
  Hilt_BankAccountDetailsFragment(R.layout.fragment_bank_account_details) {

  /**
   * Holds the companies currently shown as menu items, in menu order, so that a tapped title can
   * be matched back to its company.
   */
  private var companiesList: ArrayList<Company> = ArrayList()

  companion object {
    // When set, this id takes priority over the session's companies for both loading and
    // submitting, and it disables the company menu. onDestroy clears it.
    var companyId: Long? = null
    var companyName: String? = null
  }

  /**
   * Set only by the picker callback, and required non-null by isValidDetails, which is why the
   * upload calls can assert it.
   */
  var compressedImage: File? = null
  var fileName: String? = null
  private lateinit var menuHost: MenuHost
  lateinit var binding: BankDetailsBinding
  private var company: Company? = null
  /**
   * The observer is attached before getDetails issues its first request, so the response to that
   * request has a listener waiting for it.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding = BankDetailsBinding.bind(view)
    menuHost = activity!!
    setMenu()
    observeBankAccountDetailsData()
    onClickSubmit()
    onClickBtnSelectImage()
    getDetails()
  }

  override fun onDestroy() {
    super.onDestroy()
    // During rotation the companion values are kept, so the recreated fragment loads the same
    // company again.
    if (activity?.isChangingConfigurations == true) return
    companyId = null
    companyName = null
  }

  @SuppressLint("SetTextI18n")
  private fun getDetails() {
    val activity = activity as ProfileActivity
    if (companyId != null) {
      activity.supportActionBar?.title = companyName
      paymentViewModel.getPaymentGatewayDetails(companyId!!)
    } else {
      /**
       *  In case of Company details, the first company item of the list is used
       */
      company = sessionManager.userData.value?.companies?.firstOrNull()
      // With no session companies, company stays null, the title is cleared and no request is
      // made.
      activity.supportActionBar?.title = company?.name
      company?.id?.let { paymentViewModel.getPaymentGatewayDetails(it.toLong()) }
    }
  }

  private fun bankDetails() {
    ContactUtils.checkInternet(requireActivity(), object : NetworkCallback {
      override fun onSuccess() {
        addBankDetails()
      }

      override fun onFailure() {
        // A Snackbar needs a view, so the Toast is used only once the fragment's view is gone.
        view?.let { v -> Snackbar.make(v, "No internet Connection", Snackbar.LENGTH_SHORT).show() } ?: kotlin.run { Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show() }
      }

      override fun onRetry() {
        // Retry repeats the whole connectivity check rather than submitting directly.
        bankDetails()
      }
    })
  }
  /**
   * Registered in a field initializer so that the launcher exists before the fragment is started.
   * A cancelled pick returns no Intent and leaves the earlier selection untouched.
   */
  private var pickDocumentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) { result: ActivityResult ->

    val data = result.data ?: return@registerForActivityResult
    var actualImage: Uri? = null
    // The coroutine runs after this callback has returned, so an IOException thrown while reading
    // or compressing the picture is caught inside it.
    lifecycleScope.launch {
      try {
        if (data.data != null) {
          actualImage = data.data
          val uri = actualImage
          val contentResolver: ContentResolver = requireContext().contentResolver
          contentResolver.query(uri!!, null, null, null, null)
            ?.use { cursor ->
              val nameIndex: Int = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
              // The display name comes from the first row of the query for the picked Uri and is
              // later sent as the upload's file name.
              cursor.moveToFirst()
              fileName = cursor.getString(nameIndex)
            }
        }

        if (actualImage != null) {
          // Compressor.compress suspends, which is why this work runs inside lifecycleScope. The
          // Uri is first copied into a File by FileHelper.
          compressedImage = Compressor.compress(
            requireContext(),
            FileHelper.getFileFromUri(requireContext(), actualImage!!)
          )
          if (compressedImage != null) {
            binding.btnPhoto.text = "1 file selected"
          }
        } else {
          Toast.makeText(requireContext(), "Please select a valid document.", Toast.LENGTH_LONG).show()
        }
      } catch (e: IOException) {
        Logger.d("Failed to read picture data!")
        e.printStackTrace()
      }
    }
  }

  /**
   * The form is filled from the text fields before validation, so a failed check still builds the
   * form but never sends it.
   */
  private fun addBankDetails() {
    val bankDetailsForm = BankDetailsForm()
    if (companyId != null) {
      bankDetailsForm.proId = companyId
    } else {
      bankDetailsForm.proId = company?.id
    }
    bankDetailsForm.bankAccountNumber = binding.bankAccountNumber.editText?.text.toString()
    bankDetailsForm.accountHolderName = binding.accountHolderName.editText?.text.toString()
    bankDetailsForm.ifscCode = binding.ifscCode.editText?.text.toString()
    if (isValidDetails()) {
      if (companyId != null) {

        // If the picker could not read a display name, fileName is null and the document upload is
        // skipped, while the account details below are still sent.
        fileName?.let { paymentViewModel.uploadBankAccountDocument(companyId!!, compressedImage!!, it) }
      } else {
        company?.id?.let { id ->
          fileName?.let { paymentViewModel.uploadBankAccountDocument(id.toLong(), compressedImage!!, it) }
        }
      }
      sessionManager.userData.value?.let {
        // Details are sent only when the session holds a logged-in user, and this check runs
        // independently of whether the upload above ran.
        if (it.user != null) paymentViewModel.addBankAccountDetails(bankDetailsForm)
      }
    }
  }

  private fun observeBankAccountDetailsData() {
    paymentViewModel.paymentDetailResult.observe(viewLifecycleOwner) { result ->
      result.getContentIfNotHandled()?.let {
        when (it.status) {
          Status.LOADING -> {
            DialogHelper.showLoading(context, "Loading.....", true)
            Logger.d("loading...")
          }
          Status.SUCCESS -> {
            val data = it.data?.paymentGatewayDetailsResponse
            DialogHelper.dismissLoading()
            if (data != null) {
              binding.btnSubmitBankDetails.visibility = View.GONE
              binding.layoutDocument.visibility = View.GONE
              binding.layoutVerification.visibility = View.VISIBLE
              // A status other than ACTIVE or INACTIVE leaves tvStatus with whatever text the
              // layout already had.
              if ("ACTIVE" == data.status) {
                binding.tvStatus.text = "Verified"
                binding.tvStatus.setTextColor(
                  ContextCompat.getColor(
                    requireContext(),
                    R.color.success
                  )
                )
              } else if ("INACTIVE" == data.status) {
                binding.tvStatus.text = "Unverified"
              }
              binding.accountHolderName.editText?.setText(data.accountHolderName)
              binding.accountHolderName.editText?.isEnabled = false
              binding.ifscCode.editText?.setText(data.ifscCode)
              binding.ifscCode.editText?.isEnabled = false
              binding.bankAccountNumber.editText?.setText(data.bankAccountNumber)
              binding.bankAccountNumber.editText?.isEnabled = false
            } else {
              resetData()
            }
            // The activity is finished only in the companion-id case and only when a record came
            // back. With the first-company path the screen stays open on the locked view.
            companyId?.let {
              data?.let {
                Toast.makeText(requireContext(), "Account details has been added successfully. Verification in progress.", Toast.LENGTH_SHORT).show()
                activity?.finish()
              }
            }
          }
          Status.ERROR -> {
            Logger.e("error...")
            DialogHelper.dismissLoading()
            val data = it.data
            // Re-enables the button that isValidDetails disabled, so the user can submit again
            // after an error.
            binding.btnSubmitBankDetails.isEnabled = true
            data?.let {
              it.errorResponse?.run {
                context?.let { it1 -> DialogHelper.handleErrorResponse(this, it1) }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Undoes every change made by the SUCCESS branch, restoring the submit button, the document
   * picker and editable empty fields.
   */
  private fun resetData() {
    binding.btnSubmitBankDetails.visibility = View.VISIBLE
    binding.layoutDocument.visibility = View.VISIBLE
    binding.layoutVerification.visibility = View.GONE
    binding.accountHolderName.editText?.setText("")
    binding.accountHolderName.editText?.isEnabled = true
    binding.ifscCode.editText?.setText("")
    binding.ifscCode.editText?.isEnabled = true
    binding.bankAccountNumber.editText?.setText("")
    binding.bankAccountNumber.editText?.isEnabled = true
  }

  /**
   * The checks run in a fixed order, IFSC code, then name, then account number, then picture, and
   * only the first failure is reported. For example, if both IFSC and name are empty, only the
   * IFSC field shows an error.
   */
  private fun isValidDetails(): Boolean {
    if (binding.ifscCode.editText?.text.isNullOrEmpty()) {
      binding.ifscCode.editText?.error = "Please enter valid IFSC code"
      return false
    } else if (binding.accountHolderName.editText?.text.isNullOrEmpty()) {
      binding.accountHolderName.editText?.error = "Please enter valid name"
      return false
    } else if (binding.bankAccountNumber.editText?.text.isNullOrEmpty()) {
      binding.bankAccountNumber.editText?.error = "Please enter valid account number"
      return false
    } else if (compressedImage == null) {
      Toast.makeText(requireContext(), "Please select a valid document.", Toast.LENGTH_LONG).show()
      return false
    }
    // Disabling the button here blocks double submission until an ERROR result turns it back on.
    binding.btnSubmitBankDetails.isEnabled = false
    return true
  }
  private fun setMenu() {
    menuHost.addMenuProvider(
      object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
          // Add menu items here
          if (companyId == null) {
            // The menu is rebuilt from scratch each time it is created, so companiesList always
            // matches the visible items.
            menu.clear()
            companiesList.clear()
            sessionManager.companyList.value?.let {
              if (it.isNotEmpty()) {
                for (company in sessionManager.companyList.value!!) {
                  menu.add(company.name)
                  companiesList.add(company)
                }
              }
            }
          }
        }
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
          // Matching is done by title, and the loop does not stop at the first match. If two
          // companies share a name, each match triggers a fetch, and the last one becomes the
          // selected company.
          for (company in companiesList) {
            company.name?.let {
              if (it == menuItem.title) {
                this@BankAccountDetailsFragment.company = company
                company.id?.let { id ->
                  paymentViewModel.getPaymentGatewayDetails(id.toLong())
                }
                (activity as ProfileActivity).supportActionBar?.title = company.name
              }
            }
          }
          // Returning true for every item marks all menu selections as handled here.
          return true
        }
      },
      viewLifecycleOwner,
      Lifecycle.State.RESUMED
    )
  }

  /**
   * Neither base-class callback takes any action on this screen.
   */
  @SuppressLint("SetTextI18n")
  override fun onConnectionEstablished(requestCode: Int) {
  }

  override fun onUserCanceled(requestCode: Int) {
  }

  private fun onClickSubmit() {
    binding.btnSubmitBankDetails.setOnClickListener {
      bankDetails()
    }
  }

  private fun onClickBtnSelectImage() {
    binding.btnPhoto.setOnClickListener {
      openGalleryForImage()
    }
  }

  private fun openGalleryForImage() {
    val chooseFile = Intent(Intent.ACTION_PICK)
    // A single image is requested, and the callback reads only data.data.
    chooseFile.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
    chooseFile.type = "image/*"

    pickDocumentLauncher.launch(chooseFile)
  }
}
