/*
 * Lets the user pick a company from the options menu, loads that company's services into a
 * dropdown, and uploads up to ten gallery images for the chosen service. onViewCreated selects the
 * first stored company, requests its services, and wires up the menu and the upload button.
 * Choosing a menu item changes companyId and requests services again. The services observer fills
 * serviceList and the dropdown, and getServiceId later maps the typed service name back to an id.
 * Picked images are read, compressed and sent in a coroutine; the loading dialog is closed by the
 * upload observer or by any branch that sends nothing.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.Service
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import id.zelory.compressor.Compressor
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ServiceFormBinding
import kotlinx.coroutines.launch
import logging.Logger
import app.resource.Status
import app.dialog.DialogHelper
import app.dialog.FileHelper
import java.io.File
import java.io.IOException

@AndroidEntryPoint(BaseFragment::class)
class UploadProjectImageFragment :
    Hilt_UploadProjectImageFragment(R.layout.fragment_upload_project_image) {
    /**
     * Bound in onViewCreated; reading it before then throws, as with any unset lateinit property.
     */
    private lateinit var binding: ServiceFormBinding
    var serviceAdapter: ArrayAdapter<String>? = null
    /**
     * Recomputed from scratch on every getServiceId call, so it carries no meaning between calls.
     */
    private var serviceId: Long? = null
    /**
     * Mirrors the menu items in the same order, so a selected title can be mapped back to its
     * Company.
     */
    private val companiesList = mutableListOf<Company>()
    /**
     * Services of the current company; the dropdown shows their names in this same order.
     */
    private val serviceList = mutableListOf<Service>()
    /**
     * Starts at -1 to mean no company chosen yet; it can also become null if the first stored
     * company has a null id.
     */
    var companyId: Long? = -1L
    private lateinit var menuHost: MenuHost

    private fun getCompanyServices() {
        // Traced: a null id passes this check but the let below skips it, and -1 fails the check,
        // so only a real id sends a request.
        if (companyId == null || companyId != -1L) {
            companyId?.let { profileViewModel.getCompanyServices(it) }
        }
    }

    fun getServiceId(): Long? {
        // Reset first so an id from an earlier name is not returned when the current text matches
        // nothing.
        serviceId = null
        serviceList.forEach {
            // The selected service is matched by its display name against the text in the service
            // field; if names repeat, the last match wins, and with no match there is no id.
            if (it.name!! == binding.etService.editText?.text.toString()) {
                serviceId = it.id
            }
        }
        return serviceId
    }

    private fun observeCompanyServices() {
        profileViewModel.companyServiceResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                when (result.status) {
                    Status.LOADING -> {
                        Logger.d("loading...")
                    }

                    Status.SUCCESS -> {
                        // Cleared before the new list is checked; when the list is null or empty,
                        // serviceList stays empty and no new adapter is set.
                        serviceList.clear()
                        result.data?.serviceList?.apply {
                            if (isNotEmpty()) {
                                serviceList.addAll(this)
                                val serviceNameList = arrayListOf<String>()
                                serviceList.forEach { service ->
                                    serviceNameList.add(service.name!!)
                                }
                                serviceAdapter = ArrayAdapter(
                                    requireContext(),
                                    android.R.layout.simple_dropdown_item_1line,
                                    serviceNameList.toTypedArray()
                                )
                                binding.serviceListSelect.setAdapter(serviceAdapter)
                            }
                        }
                        Logger.d("success")
                    }

                    Status.ERROR -> {
                        Logger.e("error...")
                        Logger.e(result.message)
                        // An error dialog appears only when the result carries an errorResponse
                        // and the fragment still has a context.
                        result.data?.errorResponse?.let {
                            context?.let { context -> DialogHelper.handleErrorResponse(it, context) }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun observeUploadedImages() {
        // Called from uploadProjectImages on each upload; the observer is bound to the view
        // lifecycle, so it goes away with the view.
        projectViewModel.uploadedProjectImagesResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it.status) {
                    Status.LOADING -> {
                        Logger.d("loading...")
                    }
                    Status.SUCCESS -> {
                        // Closes the loading dialog opened in the picker callback; the ERROR
                        // branch does the same.
                        DialogHelper.dismissLoading()
                        context?.let { context ->
                            Toast.makeText(
                                context,
                                "Images has been uploaded successfully.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        Logger.d("success")
                    }
                    Status.ERROR -> {
                        DialogHelper.dismissLoading()
                        Logger.e("error...")
                        Logger.e(it.message)
                        it.data?.errorResponse?.let {
                            context?.let { context -> DialogHelper.handleErrorResponse(it, context) }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun openGalleryForImage() {
        val intent = Intent(Intent.ACTION_PICK)
        // With multiple selection, the picked URIs come back in clipData; a single pick may come
        // only in data.data, and the callback handles both.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.type = "image/*"
        pickImagesLauncher.launch(intent)
    }

    /**
     * registerForActivityResult must be called before the fragment is created, so the launcher is
     * a property initializer rather than being set up in onViewCreated.
     */
    private var pickImagesLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // Handle the Intent
            val data = result.data ?: return@registerForActivityResult
            // Reached only when the picker returned an Intent; a cancel with no data has already
            // exited before any toast or dialog.
            context?.let {
                Toast.makeText(
                    it, "Image upload in Progress....", Toast.LENGTH_LONG
                ).show()
            }
            DialogHelper.showLoading(context, "Loading....", false)
            // This catch runs inside the launched block, so an IOException while reading or
            // compressing a picked image is caught here.
            val imageUris = ArrayList<Uri>()
            val compressedImages = ArrayList<File>()
            // Runs in the fragment's lifecycleScope because Compressor.compress is a suspend call.
            lifecycleScope.launch {
                try {
                    // For example, picking three images gives clipData with itemCount 3 and three
                    // URIs; without clipData the single data.data URI is used.
                    data.clipData?.let { clipData ->
                        for (i in 0 until clipData.itemCount) {
                            val item: ClipData.Item = clipData.getItemAt(i)
                            imageUris.add(item.uri)
                        }
                    } ?: run {
                        data.data?.let {
                            imageUris.add(data.data!!)
                        }
                    }
                    // Example: 12 URIs fail the size check and take the else-if branch; 4 URIs,
                    // where one cannot be turned into a file, leave 3 compressed files to send.
                    if (imageUris.isNotEmpty() && imageUris.size <= 10) {
                        imageUris.forEach { uri ->
                            var file: File? = FileHelper.getFileFromUri(requireContext(), uri)
                            // A URI that yields no file is skipped, so fewer files than URIs may
                            // be uploaded.
                            file?.let {
                                val compressedImage =
                                    Compressor.compress(requireContext(), it)
                                compressedImages.add(compressedImage)
                            }
                        }

                        // Upload needs a company and a matching service id; if either is missing
                        // nothing is sent and the loading dialog is closed.
                        if (compressedImages.isNotEmpty()) {
                            companyId?.let {
                                getServiceId()?.let { id ->
                                    uploadProjectImages(
                                        it,
                                        id,
                                        compressedImages
                                    )
                                }
                            }
                        }
                        // getServiceId reads the service field again here. The dialog is closed
                        // here only when no upload was started; otherwise observeUploadedImages
                        // closes it.
                        if (compressedImages.isEmpty() || companyId == null || getServiceId() == null) DialogHelper.dismissLoading()
                    } else if (imageUris.isNotEmpty()) {
                        Toast.makeText(
                            requireContext(),
                            "you can upload 10 images only at a time.",
                            Toast.LENGTH_LONG
                        ).show()
                        DialogHelper.dismissLoading()
                        imageUris.clear()
                    }
                } catch (e: IOException) {
                    DialogHelper.dismissLoading()
                    Logger.d("Failed to read picture data!")
                    e.printStackTrace()
                }
            }
        }

    private fun setMenu() {
        // Tied to viewLifecycleOwner and RESUMED, so the items show only while the fragment is
        // resumed, and the provider is removed when the view is destroyed.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // The menu and companiesList are rebuilt together from sessionManager.companies
                // each time, keeping both in the same order.
                menu.clear()
                companiesList.clear()
                val list = sessionManager.companies.value
                if (list?.isNotEmpty() == true) {
                    list.forEach {
                        menu.add(it.name)
                        companiesList.add(it)
                    }
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Matched by title, so a company with a null name is never selected; if two
                // companies share a name, each match runs and the last one's id remains.
                companiesList.forEach { item ->
                    item.name?.let {
                        if (it == menuItem.title) {
                            companyId = item.id
                            (activity as ProfileActivity).supportActionBar?.title = item.name
                            getCompanyServices()
                        }
                    }
                }
                // Returns true for every item, so any selection counts as handled here.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    internal fun uploadProjectImages(
        companyId: Long,
        serviceId: Long,
        imageFile: List<File>
    ) {
        projectViewModel.uploadProjectImages(
            companyId, serviceId, imageFile
        )
        // Attached after the request; LiveData hands its current value to a newly active observer,
        // so the result is still delivered.
        observeUploadedImages()
    }

    private fun validation(): Boolean {
        // Only checks that the field is non-empty; a name not in serviceList passes here, but
        // getServiceId then returns null and the upload is skipped.
        if (binding.etService.editText?.text.isNullOrEmpty()) {
            binding.serviceListSelect.error = "Please select the service"
            return false
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ServiceFormBinding.bind(view)
        // The host activity serves as the MenuHost that the provider in setMenu is added to.
        menuHost = activity!!
        setMenu()
        val companiesResponse = sessionManager.companiesResponse.value
        // The first stored company becomes the default. Without stored companies, companyId stays
        // -1 and no services are requested until a menu choice is made.
        if (companiesResponse?.companies != null && companiesResponse.companies?.isNotEmpty() == true) {
            (activity as ProfileActivity).supportActionBar?.title =
                sessionManager.companiesResponse.value?.companies?.get(0)?.name
            companyId = sessionManager.companiesResponse.value?.companies?.get(0)?.id
        }
        getCompanyServices()
        // Registering after the request is fine, since LiveData delivers its latest value once the
        // observer becomes active.
        observeCompanyServices()
        onClickUploadImage()
    }

    private fun onClickUploadImage() {
        binding.btnUploadImage.setOnClickListener {
            if (validation()) {
                openGalleryForImage()
            }
        }
    }
}
