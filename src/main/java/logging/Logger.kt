package logging

import timber.log.Timber

/**
 * The app's one logger. Every call goes to Timber, which prints only once a tree is planted.
 */
object Logger {
    /**
     * Timber drops a null or empty message that has no throwable, so such a call prints nothing.
     */
    fun log(message: String?) = Timber.d(message)

    fun d(message: String?) = Timber.d(message)

    fun debug(message: String?) = Timber.d(message)

    fun info(message: String?) = Timber.i(message)

    fun e(message: String?) = Timber.e(message)

    fun error(message: String?) = Timber.e(message)

    fun logError(message: String?) = Timber.e(message)

    fun exception(throwable: Throwable) = Timber.e(throwable)
}

/**
 * This top-level shortcut logs at debug priority and accepts no null.
 */
fun logger(message: String) = Logger.d(message)
