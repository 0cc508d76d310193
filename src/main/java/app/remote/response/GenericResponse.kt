/*
 * Wraps an optional payload of any type together with optional error fields.
 */
package app.remote.response

/**
 * Because T is declared out, a GenericResponse of a subtype can be passed where one of its
 * supertype is expected.
 */
class GenericResponse<out T>(
    val proPackage: T? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
