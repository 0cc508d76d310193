/*
 * The states of a Resource: success, error, or still loading.
 */
package app.resource

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
