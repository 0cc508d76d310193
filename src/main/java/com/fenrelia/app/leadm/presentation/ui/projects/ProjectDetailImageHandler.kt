/*
 * Takes the result of an image pick and collects the chosen image URIs into a list owned by the
 * caller. It then compresses each image to a file and hands those files to the fragment for
 * upload. Both lists are appended to rather than replaced, so entries from earlier calls remain
 * unless something clears them. process is a suspend function and must be called from a coroutine.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.dialog.DialogHelper
import app.dialog.FileHelper
import id.zelory.compressor.Compressor
import java.io.File

class ProjectDetailImageHandler(
    private val data: Intent,
    private val actualImages: ArrayList<Uri>,
    private val compressedImages: ArrayList<File>,
    private val fragment: ProjectDetailFragment
) {

    private fun addImagesToUploadList() {
        // Multi-selection results arrive as clip data and take priority over the single data URI.
        if (data.clipData != null) {
            for (index in 0 until data.clipData!!.itemCount) {
                val imageUri = data.clipData!!.getItemAt(index).uri
                actualImages.add(imageUri)
            }
        } else if (data.data != null) {
            val imageUri = data.data
            actualImages.add(imageUri!!)
        }
    }

    suspend fun process() {
        addImagesToUploadList()

        // Uploads only when the selection holds 1 to 10 images; 11 or more shows a toast, hides
        // the upload progress and discards the selection without compressing anything.
        if (actualImages.isNotEmpty() && actualImages.size <= 10) {
            actualImages.forEach {
                // Each URI is read into a file and compressed, and the result is appended to
                // compressedImages, which this class never clears.
                val compressedImageFile = Compressor.compress(
                    fragment.requireContext(),
                    FileHelper.getFileFromUri(fragment.requireContext(), it)
                )
                compressedImages.add(compressedImageFile)
            }
            if (compressedImages.isNotEmpty()) {
                fragment.uploadProjectImages(compressedImages)
            }
        } else if (actualImages.isNotEmpty()) {
            Toast.makeText(
                fragment.requireContext(),
                "you can upload 10 images only at a time.",
                Toast.LENGTH_LONG
            ).show()
            fragment.binding.progressView.visibility = View.GONE
            DialogHelper.dismissLoading()
            actualImages.clear()
        }
    }
}
