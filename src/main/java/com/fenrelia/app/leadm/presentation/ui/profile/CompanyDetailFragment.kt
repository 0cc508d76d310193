/*
 * Shows one company's details in an editable form, checks and submits changes, and lets the user
 * pick and upload a new logo. On view creation it binds the form, adds a Save menu item, asks
 * sessionManager to fetch the company for the shared companyId, fills the fields from that
 * company, and starts watching the update result. Saving checks connectivity, then validates,
 * builds a CompanyRequest and hands it to profileViewModel. Picking a logo decodes the image,
 * writes it to a cache file, checks connectivity and asks profileViewModel to upload it. Either
 * call's success finishes the activity, and companyId and logoFile are the state these paths
 * share.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.requests.CompanyRequest
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import app.ui.binding.CompanyFormBinding
import app.remote.response.ApiErrorResponse
import logging.Logger
import app.resource.ContactUtils
import app.resource.Event
import app.resource.Resource
import app.resource.Status
import app.dialog.DialogHelper
import network.NetworkCallback

@AndroidEntryPoint(BaseFragment::class)
class CompanyDetailFragment : Hilt_CompanyDetailFragment(R.layout.fragment_company_detail) {

    companion object {
        /**
         * Kept in the companion, so one value is shared by every instance. It is read by the
         * fetch, the update and the logo upload. When it is null, the fetch and upload are
         * skipped, but updateCompany asserts it is non-null.
         */
        var companyId: Long? = null
    }

    /**
     * Set only after a picked image has been decoded and written to the cache, and read by
     * startUploadLogo.
     */
    private var logoFile: File? = null
    /**
     * Bound in onViewCreated, so as a lateinit it throws if any method touches it before then.
     */
    private lateinit var binding: CompanyFormBinding
    /**
     * The hosting activity, assigned in onViewCreated before setMenu adds the Save item to it.
     */
    private lateinit var menuHost: MenuHost
    /**
     * Registered in a property initializer so that registration happens while the fragment is
     * being created, before it reaches STARTED, as registerForActivityResult requires.
     */
    private val pickLogoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data ?: return@registerForActivityResult
            val selectedImageUri = data.data

            var bitmap: Bitmap? = null

            try {
                // ImageDecoder exists only from API 28, so older devices fall back to MediaStore.
                if (Build.VERSION.SDK_INT < 28) {
                    bitmap = MediaStore.Images.Media.getBitmap(
                        context!!.contentResolver,
                        selectedImageUri
                    )
                } else {
                    val source = ImageDecoder.createSource(
                        context!!.contentResolver,
                        selectedImageUri!!
                    )
                    bitmap = ImageDecoder.decodeBitmap(source)
                }
            } catch (e: IOException) {
                // A failed decode leaves bitmap null, which later stops the upload.
                e.printStackTrace()
            }

            var savedFile: File? = null

            try {
                // A fixed name in the cache directory means each pick overwrites the same file.
                val file = File(context!!.cacheDir, "image.jpg")
                savedFile = file
                val fileOutputStream = FileOutputStream(file)
                bitmap?.let {
                    // The file holds PNG data, and PNG is lossless, so the quality value 95 has no
                    // effect.
                    it.compress(Bitmap.CompressFormat.PNG, 95, fileOutputStream)
                    fileOutputStream.flush()
                    fileOutputStream.close()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Only a decoded image is uploaded; a failed decode leaves nothing worth sending.
            if (savedFile != null && bitmap != null) {
                // Stored before uploading because startUploadLogo reads the file from this field.
                logoFile = savedFile
                uploadLogo()
            }
        }

    /**
     * Runs for each company that sessionManager emits, overwriting the form fields each time. For
     * example, a mobileNumber of 9876543210 becomes +919876543210, which is 13 characters, and
     * null becomes just +91.
     */
    private fun fillData(company: Company) {

        binding.companyName.editText?.setText(company.name)
        binding.companyEmail.editText?.setText(company.email)
        binding.companyMobile.editText?.setText("+91" + (company.mobileNumber ?: ""))

        // Only a non-null phone is written, so a null value leaves whatever text the field already
        // had.
        company.phoneNumber?.let { binding.companyPhone.editText?.setText(company.phoneNumber.toString()) }
        company.email?.let { binding.companyEmail.editText?.setText(company.email) }
        binding.companyAddress.editText?.setText(company.address)
        company.city?.let {
            binding.companyCity.editText?.setText(company.city?.name)
        }
        binding.companyZipcode.editText?.setText(company.zipCode)

        // With a logo URL, the image layout is shown and the placeholder hidden; without one, the
        // reverse.
        company.logoUrl?.let {
            binding.companyLogoPlaceHolderLayout.visibility = View.GONE
            binding.companyLogoLayout.visibility = View.VISIBLE

            // The stored logo path is appended to a fixed host, and a query asking for a 150x150
            // variant is added.
            val url = "https://company.example" + company.logoUrl!! + "?size=150x150-0"
            Glide.with(requireContext()).load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(binding.companyLogo)
        } ?: run {
            binding.companyLogoPlaceHolderLayout.visibility = View.VISIBLE
            binding.companyLogoLayout.visibility = View.GONE
        }
    }

    /**
     * Checks the fields in a fixed order: address, zipcode, city, name, mobile, phone, email. It
     * stops at the first failure and marks only that field with an error. It returns true only if
     * every check passes.
     */
    private fun isValid(): Boolean {
        if (binding.companyAddress.editText?.text.isNullOrEmpty()) {
            binding.companyAddress.editText?.error = "Please enter valid address"
            return false
        }

        if (binding.companyZipcode.editText?.text.isNullOrEmpty()) {
            binding.companyZipcode.editText?.error = "Please enter valid pincode"
            return false
        }

        if (binding.companyCity.editText?.text.isNullOrEmpty()) {
            binding.companyCity.editText?.error = "Please enter valid city"
            return false
        }

        if (binding.companyName.editText?.text.isNullOrEmpty()) {
            binding.companyName.editText?.error = "Please enter valid company name"
            return false
        }

        val mobile = binding.companyMobile.editText?.text

        mobile?.trim()

        if (mobile.isNullOrEmpty()) {
            if (mobile?.length!! < 13) {
                binding.companyMobile.editText?.error = "Please enter valid mobile number"
                return false
            }
        }

        val phone = binding.companyPhone.editText?.text
        phone?.trim()

        // The phone is optional and, unlike the mobile, carries no "+91" prefix.
        if (!phone.isNullOrEmpty()) {
            // For example, 12345 has length 5 and is rejected, while 0221234567 has length 10 and
            // passes.
            if (phone.length < 10) {
                binding.companyPhone.editText?.error = "Please enter valid phone number"
                return false
            }
        }

        // Only checks that the email is present; no format check is done.
        if (binding.companyEmail.editText?.text.isNullOrEmpty()) {
            binding.companyEmail.editText?.error = "Please enter valid email id"
            return false

        }

        return true
    }

    /**
     * Opens a picker filtered to images, and the choice comes back to pickLogoLauncher.
     */
    private fun openGalleryForImage() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        pickLogoLauncher.launch(intent)
    }

    private fun setMenu() {
        // Tied to viewLifecycleOwner at RESUMED, so the item appears only while the view is
        // resumed and is removed when the view is destroyed.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.save_menu, menu)

            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    // Returning true marks the item as handled, and false leaves other items to
                    // other providers.
                    R.id.saveMenu -> {
                        saveCompany()
                        true
                    }
                    else -> false
                }
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun startUploadLogo(){
        // The upload starts only when both the id and a saved file exist, but the result observer
        // is registered in either case.
        companyId?.let {
            logoFile?.let {
                profileViewModel.uploadCompanyLogo(companyId!!, logoFile!!)
            }
        }
        observeUploadedCompanyLogo()
    }
    /**
     * Copies every field into a CompanyRequest, with the country code sent separately as 91.
     */
    private fun updateCompany(){
        val companyRequest = CompanyRequest()
        companyRequest.address = binding.companyAddress.editText?.text.toString()
        companyRequest.city = binding.companyCity.editText?.text.toString()
        companyRequest.name = binding.companyName.editText?.text.toString()
        companyRequest.email = binding.companyEmail.editText?.text.toString()
        companyRequest.countryCode = "91"
        val mobileNumber: String = binding.companyMobile.editText?.text.toString()

        // Strips the prefix that fillData added, so +919876543210 is sent as 9876543210.
        companyRequest.mobileNumber = if (mobileNumber.startsWith("+91")) {
            mobileNumber.replace("+91","")
        } else {
            mobileNumber
        }
        companyRequest.phoneNumber = binding.companyPhone.editText?.text.toString()
        companyRequest.zipcode = binding.companyZipcode.editText?.text.toString()
        companyRequest.email = binding.companyEmail.editText?.text.toString()
        profileViewModel.updateCompany(companyId!!, companyRequest)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound first, because the menu, the click listeners and fillData all use binding.
        binding = CompanyFormBinding.bind(view)

        menuHost = activity!!

        setMenu()

        // The company is fetched only when an id is set, but the observers below are registered
        // either way.
        companyId?.let {
            sessionManager.fetchCompany(it)
        }

        observeCompany()

        observeSavedCompany()

        onClickUploadLogo()

    }

    private fun observeCompany() {

        // A null company is ignored, which leaves the form as it is.
        sessionManager.company.observe(viewLifecycleOwner) { company: Company? ->
            company?.let {
                fillData(it)
            }
        }
    }

    private fun observeSavedCompany() {
        profileViewModel.updatedCompanyResult
            .observe(viewLifecycleOwner) { e: Event<Resource<ApiErrorResponse>> ->
                e.getContentIfNotHandled()?.let { resource ->
                    when (resource.status) {
                        Status.LOADING -> {
                            Logger.debug("loading...")

                        }
                        Status.SUCCESS -> {

                            // A successful save closes the hosting activity and leaves this
                            // screen.
                            activity?.finish()

                            Logger.debug("success")
                        }
                        Status.ERROR -> {
                            Logger.error("error...")
                            Logger.error(resource.message)

                            // An error dialog is shown only when the response carries a
                            // stateResponse and the fragment still has a context; otherwise the
                            // error is only logged.
                            resource.data?.stateResponse?.let {
                                context?.let { c ->
                                    DialogHelper.handleErrorResponse(it, c)
                                }
                            }
                        }
                    }
                }
            }
    }

    private fun observeUploadedCompanyLogo() {
        profileViewModel.uploadedLogoResult
            .observe(viewLifecycleOwner) { e: Event<Resource<ApiErrorResponse>> ->
                e.getContentIfNotHandled()?.let { resource ->
                    when (resource.status) {
                        Status.LOADING -> {
                            Logger.debug("loading...")

                        }
                        Status.SUCCESS -> {
                            Toast.makeText(context, "Logo has been uploaded", Toast.LENGTH_SHORT)
                                .show()

                            // A successful upload shows a toast and then also closes the hosting
                            // activity.
                            activity?.finish()

                            Logger.debug("success")
                        }
                        Status.ERROR -> {
                            Logger.error("error...")
                            Logger.error(resource.message)

                            resource.data?.stateResponse?.let {
                                context?.let { c ->
                                    DialogHelper.handleErrorResponse(it, c)
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Both the placeholder's upload button and the change button open the same picker.
     */
    private fun onClickUploadLogo() {
        binding.uploadCompanyLogo.setOnClickListener {
            openGalleryForImage()
        }
        binding.changeCompanyLogo.setOnClickListener { openGalleryForImage() }
    }

    private fun saveCompany() {
        // Validation and the update run only in onSuccess, after the connectivity check passes.
        // onRetry calls saveCompany again, which repeats the whole check.
        ContactUtils.checkInternet(
            requireActivity(),
            object : NetworkCallback {
                override fun onSuccess() {
                    if (isValid()){
                        updateCompany()
                    }

                }

                override fun onFailure() {
                    // Shows a Snackbar when the view exists, and falls back to a Toast otherwise.
                    view?.let {
                        Snackbar.make(it, "No internet Connection", Snackbar.LENGTH_SHORT)
                            .show()
                    } ?: Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT)
                        .show()
                }

                override fun onRetry() {
                    saveCompany()
                }
            })

    }

    /**
     * Left empty, so these connection callbacks do nothing on this screen.
     */
    override fun onConnectionEstablished(requestCode: Int) {

    }

    override fun onUserCanceled(requestCode: Int) {

    }

    /**
     * Follows the same connectivity flow as saveCompany, but the upload starts only on success. It
     * needs an attached activity, since activity!! throws otherwise.
     */
    private fun uploadLogo(){
        ContactUtils.checkInternet(
            activity!!,
            object : NetworkCallback {
                override fun onSuccess() {

                    startUploadLogo()

                }

                override fun onFailure() {
                    view?.let {
                        Snackbar.make(it, "No internet Connection", Snackbar.LENGTH_SHORT)
                            .show()
                    } ?: Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT)
                        .show()
                }

                override fun onRetry() {
                    uploadLogo()
                }
            })
    }
}
