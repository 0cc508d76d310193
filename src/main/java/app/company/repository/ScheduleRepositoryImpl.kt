/*
 * Turns each schedule call made through the remote source into a Flow of Resource values that wrap
 * a ScheduleResponse. Each public method forwards its arguments unchanged to the matching
 * remote-source method and passes every emitted response through the same check. It then ends the
 * chain with orUnknownError, whose lambda puts the value it receives into errorResponse. A
 * response counts as a success only when it is successful, its code is exactly 200 and its body
 * carries non-null data. Otherwise errorBody() decides between the generic error and the unknown
 * error, and the class keeps no mutable state between calls.
 */
package app.company.repository

import repository.ScheduleRepository
import app.remote.response.ErrorResponseType
import app.remote.response.ScheduleResponse
import app.remote.response.StateResponse
import app.resource.Resource
import com.fenrelia.app.leadm.data.local.AuthTokenDao
import com.fenrelia.app.leadm.data.remote.requests.ScheduleForm
import com.fenrelia.app.leadm.data.remote.requests.ScheduleRequest
import com.fenrelia.app.leadm.data.remote.sources.ScheduleRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Implements ScheduleRepository on top of ScheduleRemoteSource, with both dependencies supplied by
 * the caller at construction.
 */
class ScheduleRepositoryImpl(
    private val scheduleRemoteSource: ScheduleRemoteSource,
    private val authTokenDao: AuthTokenDao,
) : ScheduleRepository {

    /**
     * Creates a schedule under a company and work order, and puts the returned data into
     * scheduleResponse on success.
     */
    override suspend fun addSchedules(
        companyId: Long,
        workOrderId: Long,
        scheduleForm: ScheduleForm
    ): Flow<Resource<ScheduleResponse>> {
        // Flow.map only wraps the source flow, so no response is checked until something collects
        // the returned Flow.
        return scheduleRemoteSource.addSchedules(
            companyId,
            workOrderId,
            scheduleForm
        ).map {
            // For example, a 201 response that has data still fails the code == 200 test and lands
            // in the else branch, and so does a 200 whose body has null data. In those cases the
            // caller's result depends only on whether errorBody() is null.
            return@map if (it.isSuccessful && it.code() == 200 && it.body()?.data != null) {
                if (it.body() != null) {
                    Resource.success(
                        ScheduleResponse(
                            scheduleResponse = it.body()!!.data
                        )
                    )
                } else createUnknownError()
            } else {
                // A non-successful response that carries an errorBody() value becomes a generic
                // "Something went wrong" result, and the content of that error is not passed on.
                // When errorBody() is null, the result is the "Unknown error" one instead.
                if (it.errorBody() == null) {
                    createUnknownError()
                } else {
                    // The "Something went wrong" text appears twice, once as the Resource message
                    // and once inside the CachedError StateResponse, so both copies must change
                    // together.
                    Resource.error(
                        "Something went wrong",
                        ScheduleResponse(
                            errorResponse = StateResponse(
                                "Something went wrong",
                                ErrorResponseType.CachedError
                            )
                        )
                    )
                }
            }
        }.orUnknownError { ScheduleResponse(errorResponse = it) }
    }

    /**
     * Works like addSchedules but takes a ScheduleRequest, and success data goes into
     * scheduleListResponse rather than scheduleResponse, so callers of this method must read that
     * field.
     */
    override suspend fun getAllSchedules(
        companyId: Long,
        scheduleRequest: ScheduleRequest,
    ): Flow<Resource<ScheduleResponse>> {
        return scheduleRemoteSource.getAllSchedules(
            companyId,
            scheduleRequest
        ).map {
            // This condition is repeated word for word in all five public methods, so any change
            // to the success rule has to be made in each of them.
            return@map if (it.isSuccessful && it.code() == 200 && it.body()?.data != null) {
                if (it.body() != null) {
                    Resource.success(
                        ScheduleResponse(
                            scheduleListResponse= it.body()!!.data
                        )
                    )
                } else createUnknownError()
            } else {
                // A null errorBody() yields the unknown error; otherwise the generic message is
                // returned and the error content is dropped.
                if (it.errorBody() == null) {
                    createUnknownError()
                } else {
                    Resource.error(
                        "Something went wrong",
                        ScheduleResponse(
                            errorResponse = StateResponse(
                                "Something went wrong",
                                ErrorResponseType.CachedError
                            )
                        )
                    )
                }
            }
        }.orUnknownError { ScheduleResponse(errorResponse = it) }
    }

    /**
     * Fetches one schedule by its id alone, with no companyId, and puts the success data into
     * scheduleResponse.
     */
    override suspend fun getScheduleDetail(
        scheduleId: Long,
    ): Flow<Resource<ScheduleResponse>> {
        return scheduleRemoteSource.getScheduleDetail(
            scheduleId
        ).map {
            return@map if (it.isSuccessful && it.code() == 200 && it.body()?.data != null) {
                if (it.body() != null) {
                    Resource.success(
                        ScheduleResponse(
                            scheduleResponse = it.body()!!.data
                        )
                    )
                } else createUnknownError()
            } else {
                if (it.errorBody() == null) {
                    createUnknownError()
                } else {
                    Resource.error(
                        "Something went wrong",
                        ScheduleResponse(
                            errorResponse = StateResponse(
                                "Something went wrong",
                                ErrorResponseType.CachedError
                            )
                        )
                    )
                }
            }
        }.orUnknownError { ScheduleResponse(errorResponse = it) }
    }

    /**
     * Sends the whole ScheduleForm for an existing scheduleId, and its result handling matches
     * addSchedules.
     */
    override suspend fun updateSchedule(
        scheduleId: Long,
        scheduleForm: ScheduleForm
    ): Flow<Resource<ScheduleResponse>> {
        return scheduleRemoteSource.updateSchedule(
            scheduleId,
            scheduleForm
        ).map {
            return@map if (it.isSuccessful && it.code() == 200 && it.body()?.data != null) {
                if (it.body() != null) {
                    Resource.success(
                        ScheduleResponse(
                            scheduleResponse = it.body()!!.data
                        )
                    )
                } else createUnknownError()
            } else {
                if (it.errorBody() == null) {
                    createUnknownError()
                } else {
                    Resource.error(
                        "Something went wrong",
                        ScheduleResponse(
                            errorResponse = StateResponse(
                                "Something went wrong",
                                ErrorResponseType.CachedError
                            )
                        )
                    )
                }
            }
        }.orUnknownError { ScheduleResponse(errorResponse = it) }
    }

    /**
     * Passes status on as a raw String with no check in this class, so any value reaches the
     * remote source, and its result handling matches addSchedules.
     */
    override suspend fun updateScheduleStatus(
        scheduleId: Long,
        status: String
    ): Flow<Resource<ScheduleResponse>> {
        return scheduleRemoteSource.updateScheduleStatus(
            scheduleId,
            status
        ).map {
            return@map if (it.isSuccessful && it.code() == 200 && it.body()?.data != null) {
                if (it.body() != null) {
                    Resource.success(
                        ScheduleResponse(
                            scheduleResponse = it.body()!!.data
                        )
                    )
                } else createUnknownError()
            } else {
                if (it.errorBody() == null) {
                    createUnknownError()
                } else {
                    Resource.error(
                        "Something went wrong",
                        ScheduleResponse(
                            errorResponse = StateResponse(
                                "Something went wrong",
                                ErrorResponseType.CachedError
                            )
                        )
                    )
                }
            }
        }.orUnknownError { ScheduleResponse(errorResponse = it) }
    }

    /**
     * Builds the error used when the success test fails and no errorBody() is present. Each call
     * returns a new Resource with "Unknown error" both as its message and inside a CachedError
     * StateResponse.
     */
    private fun createUnknownError(): Resource<ScheduleResponse> {
        return Resource.error(
            "Unknown error",
            ScheduleResponse(
                errorResponse = StateResponse(
                    "Unknown error",
                    ErrorResponseType.CachedError
                )
            )
        )
    }
}
