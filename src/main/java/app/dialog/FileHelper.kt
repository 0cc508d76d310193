package app.dialog

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException

object FileHelper {
    /**
     * Copies what the content Uri points at into a new file in the app's cache directory and
     * returns that file.
     */
    @Throws(IOException::class)
    fun getFileFromUri(context: Context, uri: Uri): File {
        // Each call leaves a new, uniquely named file in the cache directory; nothing here deletes
        // it.
        val file = File.createTempFile("picked", null, context.cacheDir)
        // When no stream can be opened, the empty file is already created.
        val input = context.contentResolver.openInputStream(uri)
            ?: throw IOException("Cannot read $uri")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}
