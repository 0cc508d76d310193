/*
 * Lets a fragment pick an image or a PDF, wraps the result in a multipart form part and publishes
 * it through the uploadParts LiveData. getContextForMediaUpload must run first: it registers the
 * result launcher with the fragment, which the Activity Result API requires before the fragment
 * starts. openGalleryToSelectMedia then stores the form field name and launches the picker through
 * that launcher. When a result arrives, images are turned into a File and compressed on the
 * fragment's lifecycle scope before posting, while PDFs are copied into the external cache and
 * posted directly. All state sits in this singleton, so the latest registration and field name
 * apply to every selection.
 */
package app.dialog

import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import id.zelory.compressor.Compressor
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException

object MediaHelper {
    /**
     * This is null until getContextForMediaUpload runs, and a launch before then does nothing.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * Holds the form field name for the posted part, and is replaced on every
     * openGalleryToSelectMedia call.
     */
    private var fieldName: String = "file"
    private var allowMultiple: Boolean = false
    private val selectedFiles = MutableLiveData<List<File>>()
    /**
     * It is assigned through value, so posts must happen on the main thread, where both the result
     * callback and lifecycleScope coroutines run.
     */
    val uploadParts = MutableLiveData<MultipartBody.Part>()

    /**
     * For single file after selection from gallery
     */
    private fun buildAndPostPart(
        fieldName: String,
        selectedFile: File,
        originalFileName: String,
        mediaType: String
    ) {
        val requestFile = selectedFile.asRequestBody(mediaType.toMediaTypeOrNull())
        // The part's filename is the provider's display name, not the name of the local or cached
        // file.
        val body = MultipartBody.Part.createFormData(fieldName, originalFileName, requestFile)
        uploadParts.value = body
    }

    fun getContextForMediaUpload(fragment: Fragment) {
        var mimeType: String? = null
        var imageName: String? = null
        runBlocking {
            launcher =
                fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    val data: Intent = result.data ?: return@registerForActivityResult
                    val uri: Uri? = data.data ?: return@registerForActivityResult
                    if (uri != null) {
                        // The type comes from the content provider, not from the file's extension.
                        mimeType = fragment.requireContext().contentResolver.getType(uri)
                    }

                    // Use a ContentResolver and a Cursor to gather file metadata.
                    fragment.requireContext().contentResolver.query(uri!!, null, null, null, null)
                        ?.use { cursor ->
                            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)

                            cursor.moveToFirst()
                            // If no display name is found, imageName stays null and neither branch
                            // below posts a part.
                            imageName = cursor.getString(nameIndex)
                        }


                    // Any type other than exactly application/pdf, including a null type, is
                    // handled as an image.
                    if ("application/pdf" != mimeType) {
                        try {
                            var selectedFile: File? =
                                data.data?.let { FileHelper.getFileFromUri(fragment.requireContext(), it) }

                            if (selectedFile == null) {
                                Logger.d("Please choose an image!")
                            } else {
                                // Compression is a suspend call, so it runs on the fragment's
                                // lifecycle scope and stops if that scope is cancelled.
                                fragment.lifecycleScope.launch {
                                    Compressor.compress(fragment.requireContext(), selectedFile)
                                        ?.let {
                                            imageName?.let { imageName ->
                                                buildAndPostPart(
                                                    fieldName,
                                                    it,
                                                    imageName,
                                                    mimeType.orEmpty()
                                                )
                                            }
                                        }
                                }
                            }
                        } catch (e: IOException) {
                            // Only an IOException is caught here, and any other exception
                            // propagates out of the callback.
                            Logger.d("Failed to read picture data!")
                            e.printStackTrace()
                        }
                    } else {
                        // For a PDF, a file in the external cache is named after the last segment
                        // of the URI path. The selected content is copied into it.
                        val pdfFile = File(
                            "${fragment.requireContext().externalCacheDir?.path}/${
                                File(data.data?.path).name
                            }"
                        )
                        // If a file with that name already exists, it is kept and the copy below
                        // overwrites its contents.
                        pdfFile.createNewFile()
                        fragment.requireContext().contentResolver.openInputStream(uri!!)?.use { input ->
                            pdfFile.outputStream().use { output -> input.copyTo(output) }
                        }
                        // mimeType cannot be null here because this branch requires it to equal
                        // application/pdf.
                        imageName?.let { buildAndPostPart(fieldName, pdfFile, it, mimeType!!) }
                    }
                }
        }
    }

    /**
     * Opens the picker for images and PDFs.
     */
    fun openGalleryToSelectMedia(multiSelect: Boolean, fieldName: String) {
        // Stored for the result callback, which reads it when it builds the part.
        this.fieldName = fieldName
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        this.allowMultiple = multiSelect
        if (multiSelect) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        val mimeTypes = arrayOf("image/*", "application/pdf")
        // The accepted types go both into the type string and, as an array, into EXTRA_MIME_TYPES.
        intent.setType("image/*|application/pdf")
            .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        runBlocking {
            // Does nothing when no launcher has been registered yet.
            launcher?.launch(intent)
        }
    }
}
