package network

/**
 * Answer of ContactUtils.checkInternet: onSuccess when the device is online, onFailure when it is
 * not; onRetry is the screen's own retry action.
 */
interface NetworkCallback {
    fun onSuccess()

    fun onRetry()

    /**
     * This and the two callbacks below default to doing nothing, so an implementer must supply
     * only onSuccess and onRetry.
     */
    fun onFailure() {}

    fun onConnectionEstablished(connectionStatus: Int) {}

    fun onUserCanceled(connectionStatus: Int) {}
}
