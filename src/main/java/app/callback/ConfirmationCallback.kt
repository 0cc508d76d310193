package app.callback

/**
 * The user's answer to a confirmation dialog.
 */
interface ConfirmationCallback {
    /**
     * The user accepted; onNegative is the other of the two answers.
     */
    fun onPositive()

    fun onNegative()
}
