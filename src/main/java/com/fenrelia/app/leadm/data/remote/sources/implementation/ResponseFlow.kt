package com.fenrelia.app.leadm.data.remote.sources.implementation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import logging.Logger
import retrofit2.Response

/**
 * The shape of the remote source calls written beside the first ones: a cold flow that makes the
 * call when collected, logs the response and emits it whatever its status. Only an
 * IllegalArgumentException reaches the collector; any other failure is logged and the flow
 * completes without emitting.
 */
internal fun <T> responseFlow(label: String, call: suspend () -> Response<T>): Flow<Response<T>> =
    flow {
        // Nothing runs until the flow is collected, and every collection makes the call again.
        val response = call()
        Logger.log("$label impl: ${response.code()}")
        Logger.log("$label impl: ${response.message()}")
        Logger.log("$label impl: ${response.body()}")
        Logger.log("$label impl: ${response.isSuccessful}")
        // Emitted for any HTTP status, so the collector must check isSuccessful or the code
        // itself.
        emit(response)
    }.catch { e ->
        Logger.log("error loading reserved event $e")
        // Only this type reaches the collector; any other failure is swallowed and the flow ends
        // without emitting.
        if (e is IllegalArgumentException) throw e
    }
