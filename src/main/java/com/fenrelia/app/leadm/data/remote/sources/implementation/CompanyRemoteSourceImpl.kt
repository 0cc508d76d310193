/*
 * Wraps each call of the HtrServices API in a cold Flow that sends the request when collected,
 * logs the returned Retrofit Response and emits it once. No method transforms or checks the
 * response, so a success and an HTTP error both reach the collector as the same Response value.
 * Every method ends with the same catch operator: exceptions thrown while requesting or logging
 * are logged, and only IllegalArgumentException is rethrown. The class keeps no state besides the
 * injected service, so its methods may be called in any order and any number of times.
 */
package com.fenrelia.app.leadm.data.remote.sources.implementation

import com.fenrelia.app.leadm.data.remote.model.dto.CompaniesDTO
import com.fenrelia.app.leadm.data.remote.model.dto.CompanyDTO
import com.fenrelia.app.leadm.data.remote.model.dto.CompanyUserLinksDTO
import com.fenrelia.app.leadm.data.remote.model.dto.PaymentConfigDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ProConfigDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ReviewsDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ServiceDTO
import com.fenrelia.app.leadm.data.remote.model.dto.StatisticsDTO
import com.fenrelia.app.leadm.data.remote.model.dto.StringDTO
import com.fenrelia.app.leadm.data.remote.requests.CompanyRequest
import com.fenrelia.app.leadm.data.remote.requests.ExternalProjectForm
import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.CompanyRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import retrofit2.Response
import logging.Logger

/**
 * Holds one method per endpoint, and each of the twelve repeats the request, log, emit and catch
 * steps in full rather than sharing a helper. A change to the logging or error policy therefore
 * has to be made in every method.
 */
class CompanyRemoteSourceImpl(
    private val htrServicesApi: HtrServices
) : CompanyRemoteSource {

    /**
     * Although declared suspend, this function only builds the flow and suspends on nothing. The
     * request runs inside the flow block each time the flow is collected, so collecting the
     * returned flow twice sends two requests.
     */
    override suspend fun getAllCompany(): Flow<Response<CompaniesDTO>> {
        return flow {
            // Only failures that stop a Response from being built, such as I/O errors or body
            // conversion errors, throw from this call and go to the catch below. No log line or
            // emit runs in that case.
            val companyDTO = htrServicesApi.getAllCompany()
            // These log lines run before the emit. A response that is not successful is still
            // emitted unchanged, so the caller has to inspect it itself.
            Logger.log("companies impl: ${companyDTO.code()}")
            Logger.log("companies impl: ${companyDTO.message()}")
            // The safe call allows the body to be null, which logs "null" instead of throwing.
            Logger.log("companies impl: ${companyDTO.body()?.data}")
            // errorBody() is interpolated through toString, which prints the body object rather
            // than its text. Logging it therefore does not read the error stream, which stays
            // available to the collector.
            Logger.log("companies impl: ${companyDTO.errorBody()}")
            Logger.log("companies impl: ${companyDTO.raw()}")
            Logger.log("companies impl: ${companyDTO.isSuccessful}")
            // The single emission comes after all logging. An exception thrown by the collector
            // while handling this value passes back out through emit, and catch does not handle
            // downstream exceptions, so it reaches the collector unchanged.
            emit(companyDTO)
        }.catch { e ->
            Logger.log("error loading reserved event $e")
            // The catch operator swallows every exception except IllegalArgumentException, so a
            // failed request produces a flow that completes with no emission at all. Collectors
            // must treat "completed without a value" as the error case, because no Response
            // carrying the failure is emitted.
            if (e is IllegalArgumentException) {
                // Rethrowing here lets an IllegalArgumentException reach the collector, which then
                // fails instead of completing quietly. Any other exception type, including a
                // network error, is logged and dropped; an HTTP error is emitted as a Response.
                throw e
            }
        }
    }

    /**
     * Follows the same steps as getAllCompany, with companyId passed straight to the service. The
     * id is not checked here, so zero or negative values reach the server as given.
     */
    override suspend fun getCompany(companyId: Long): Flow<Response<CompanyDTO>> {
        return flow {
            val companyDTO = htrServicesApi.getCompany(companyId)
            Logger.log("company impl: ${companyDTO.code()}")
            Logger.log("company impl: ${companyDTO.message()}")
            Logger.log("company impl: ${companyDTO.body()?.data}")
            Logger.log("company impl: ${companyDTO.errorBody()}")
            // raw() is the underlying OkHttp response, whose string form includes the request URL.
            // The company id in the path therefore appears in this log line.
            Logger.log("company impl: ${companyDTO.raw()}")
            Logger.log("company impl: ${companyDTO.isSuccessful}")
            emit(companyDTO)
        }.catch { e ->
            Logger.log("error loading reserved event $e")
            // The check uses is, so subclasses of IllegalArgumentException, for example
            // NumberFormatException, are rethrown as well and end the collection with an error.
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    override suspend fun getCompanyReview(companyId: Long): Flow<Response<ReviewsDTO>> {
        return flow {
            // Calls the service's getCompanyReviews with the same id. The ReviewsDTO it returns is
            // emitted inside the Response without being unwrapped.
            val reviewDTO = htrServicesApi.getCompanyReviews(companyId)
            Logger.log("company reviews impl: ${reviewDTO.code()}")
            Logger.log("company reviews impl: ${reviewDTO.message()}")
            Logger.log("company reviews impl: ${reviewDTO.body()?.data}")
            Logger.log("company reviews impl: ${reviewDTO.errorBody()}")
            Logger.log("company reviews impl: ${reviewDTO.raw()}")
            Logger.log("company reviews impl: ${reviewDTO.isSuccessful}")
            emit(reviewDTO)
        }.catch { e ->
            Logger.log("error loading reserved event $e")
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    override suspend fun getCompanyServices(companyId: Long): Flow<Response<ServiceDTO>> {
        return flow {
            val companyServiceDTO = htrServicesApi.getServices(companyId)
            Logger.log("company services impl: ${companyServiceDTO.code()}")
            Logger.log("company services impl: ${companyServiceDTO.message()}")
            Logger.log("company services impl: ${companyServiceDTO.body()?.data}")
            Logger.log("company services impl: ${companyServiceDTO.errorBody()}")
            Logger.log("company services impl: ${companyServiceDTO.raw()}")
            Logger.log("company services impl: ${companyServiceDTO.isSuccessful}")
            // Like every method here, it emits the whole Response, not its body. A collector must
            // call body() itself and handle null, which Retrofit returns for a non-successful
            // response.
            emit(companyServiceDTO)
        }.catch { e ->
            Logger.log("error loading reserved event $e")
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    override suspend fun getCompanyUsers(companyId: Long): Flow<Response<CompanyUserLinksDTO>> {
        return flow {
            val companyUserDTO = htrServicesApi.getCompanyUsers(companyId)
            Logger.log("get company users impl: ${companyUserDTO.code()}")
            Logger.log("get company users impl: ${companyUserDTO.message()}")
            Logger.log("get company users impl: ${companyUserDTO.body()?.data}")
            Logger.log("get company users impl: ${companyUserDTO.errorBody()}")
            Logger.log("get company users impl: ${companyUserDTO.raw()}")
            Logger.log("get company users impl: ${companyUserDTO.isSuccessful}")
            emit(companyUserDTO)
        }.catch { e ->
            Logger.log("error loading reserved event $e")
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    /**
     * Takes no arguments, so every collection requests the same config. Nothing is cached here, so
     * repeated collections repeat the network call.
     */
    override suspend fun getPaymentConfigKeyDetails(): Flow<Response<PaymentConfigDTO>> {
        return flow {
            val paymentConfigDTO = htrServicesApi.getPaymentConfigKeyDetails()
            Logger.log("Get Payment Config Details: ${paymentConfigDTO.code()}")
            Logger.log("Get Payment Config Details: ${paymentConfigDTO.message()}")
            Logger.log("Get Payment Config Details: ${paymentConfigDTO.body()?.data}")
            Logger.log("Get Payment Config Details: ${paymentConfigDTO.errorBody()}")
            Logger.log("Get Payment Config Details: ${paymentConfigDTO.raw()}")
            Logger.log("Get Payment Config Details: ${paymentConfigDTO.isSuccessful}")
            emit(paymentConfigDTO)
        }.catch { e ->
            Logger.log("error loading reserved event $e")
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    /**
     * The company id is passed unchanged to getProConfigByProId, so the same value is used as the
     * id for that endpoint.
     */
    override suspend fun getProConfigByProId(companyId: Long): Flow<Response<ProConfigDTO>> {
        return flow {
            val proConfigDTO = htrServicesApi.getProConfigByProId(companyId)
            Logger.log("Get Pro Config impl: ${proConfigDTO.code()}")
            Logger.log("Get Pro Config impl: ${proConfigDTO.message()}")
            Logger.log("Get Pro Config impl: ${proConfigDTO.body()?.data}")
            Logger.log("Get Pro Config impl: ${proConfigDTO.errorBody()}")
            Logger.log("Get Pro Config impl: ${proConfigDTO.raw()}")
            Logger.log("Get Pro Config impl: ${proConfigDTO.isSuccessful}")
            emit(proConfigDTO)
        }.catch { e ->
            Logger.log("error loading reserved event $e")
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    /**
     * Follows the same request, log and emit steps. The local is named response here, but it is
     * the same Retrofit Response type emitted by the other methods.
     */
    override suspend fun getStatistics(companyId: Long): Flow<Response<StatisticsDTO>> {
        return flow {
            val response = htrServicesApi.getStatistics(companyId)
            Logger.log("get statistics impl: ${response.code()}")
            Logger.log("get statistics impl: ${response.message()}")
            Logger.log("get statistics impl: ${response.body()?.data}")
            Logger.log("get statistics impl: ${response.errorBody()}")
            Logger.log("get statistics impl: ${response.raw()}")
            Logger.log("get statistics impl: ${response.isSuccessful}")
            emit(response)
        }.catch { e ->
            Logger.log("error loading reserved event $e")
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    /**
     * companyId and emailId are forwarded in that order. emailId is not validated here, so an
     * empty or malformed address reaches the server, and any rejection comes back as a
     * non-successful Response.
     */
    override suspend fun sendEmailVerificationLink(companyId: Long,emailId:String): Flow<Response<StringDTO>> {
        return flow {
            val stringDTO = htrServicesApi.sendEmailVerificationLink(companyId,emailId)
            Logger.log("Get Payment Config Details: ${stringDTO.code()}")
            Logger.log("Get Payment Config Details: ${stringDTO.message()}")
            Logger.log("Get Payment Config Details: ${stringDTO.body()?.data}")
            Logger.log("Get Payment Config Details: ${stringDTO.errorBody()}")
            Logger.log("Get Payment Config Details: ${stringDTO.raw()}")
            Logger.log("Get Payment Config Details: ${stringDTO.isSuccessful}")
            emit(stringDTO)
        }.catch { e ->
            Logger.log("error loading reserved event $e")
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    /**
     * The request object is sent as given, and the updated company comes back in the emitted
     * Response. Nothing here refreshes flows returned earlier by getCompany, so a caller must
     * collect one again to see the change.
     */
    override suspend fun updateCompany(companyId: Long,companyRequest: CompanyRequest): Flow<Response<CompanyDTO>> {
        return flow {
            val companyDTO = htrServicesApi.updateCompany(companyId,companyRequest)
            Logger.log("companies impl: ${companyDTO.code()}")
            Logger.log("companies impl: ${companyDTO.message()}")
            Logger.log("companies impl: ${companyDTO.body()?.data}")
            Logger.log("companies impl: ${companyDTO.errorBody()}")
            Logger.log("companies impl: ${companyDTO.raw()}")
            Logger.log("companies impl: ${companyDTO.isSuccessful}")
            emit(companyDTO)
        }.catch { e ->
            Logger.log("error loading reserved event $e")
            if (e is IllegalArgumentException) {
                throw e
            }
        }
     }

    /**
     * The MultipartBody.Part arrives already built, so its form field name, file name and media
     * type are set by the caller. This method adds nothing to the part.
     */
    override suspend fun uploadCompanyLogo(companyId: Long,file: MultipartBody.Part): Flow<Response<CompanyDTO>> {
        return flow {
            val companyDTO = htrServicesApi.uploadCompanyLogo(companyId,file)
            Logger.log("companies impl: ${companyDTO.code()}")
            Logger.log("companies impl: ${companyDTO.message()}")
            Logger.log("companies impl: ${companyDTO.body()?.data}")
            Logger.log("companies impl: ${companyDTO.errorBody()}")
            Logger.log("companies impl: ${companyDTO.raw()}")
            Logger.log("companies impl: ${companyDTO.isSuccessful}")
            // The emitted Response carries the CompanyDTO the server returns after the upload. Any
            // new logo reference has to be read from that body, since no other state is updated
            // here.
            emit(companyDTO)
        }.catch { e ->
            Logger.log("error loading reserved event $e")
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    /**
     * Each collection sends the form again, so collecting this flow twice submits it twice. A
     * collector that retries must decide whether a repeat is acceptable.
     */
    override suspend fun createExternalProject(companyId: Long,externalProjectForm: ExternalProjectForm): Flow<Response<StringDTO>> {
        return flow {
            val stringDTO = htrServicesApi.createExternalProject(companyId,externalProjectForm)
            Logger.log("Create External Project impl: ${stringDTO.code()}")
            Logger.log("Create External Project impl: ${stringDTO.message()}")
            Logger.log("Create External Project impl: ${stringDTO.body()?.data}")
            Logger.log("Create External Project impl: ${stringDTO.errorBody()}")
            Logger.log("Create External Project impl: ${stringDTO.raw()}")
            Logger.log("Create External Project impl: ${stringDTO.isSuccessful}")
            // The emitted StringDTO is passed on untouched. Its data field has already been logged
            // above, so whatever text the server returns also appears in the log output.
            emit(stringDTO)
        }.catch { e ->
            Logger.log("error loading reserved event $e")
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

}
