package com.fenrelia.app.leadm.data.remote.model

import okhttp3.MultipartBody

/**
 * The sign-up documents a vendor picked, each a multipart file part named after its field; those
 * not picked stay null.
 */
class Document {
    /**
     * Every part starts null and a caller sets only the documents picked, so a null field means
     * that document was not chosen.
     */
    var adharFront: MultipartBody.Part? = null
    var adharBack: MultipartBody.Part? = null
    var pan: MultipartBody.Part? = null
    var license: MultipartBody.Part? = null
    var gst: MultipartBody.Part? = null
    var registration: MultipartBody.Part? = null
    var voterId: MultipartBody.Part? = null
    var passport: MultipartBody.Part? = null
    var photo: MultipartBody.Part? = null
    var invoice: MultipartBody.Part? = null
}
