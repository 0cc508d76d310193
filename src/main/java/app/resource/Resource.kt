package app.resource

/**
 * The outcome of a repository call: its status, the response it produced and, on error, a
 * message.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        /**
         * Data may be null even on success, so tell outcomes apart by status.
         */
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(msg: String, data: T?): Resource<T> = Resource(Status.ERROR, data, msg)

        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null)
    }
}
