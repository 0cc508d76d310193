package app.company.repository

import android.os.Looper
import app.dependencies.RepositoryModule
import app.remote.response.ErrorResponseType
import app.remote.response.StateResponse
import app.resource.Status
import com.fenrelia.app.leadm.data.local.AppDatabase
import com.fenrelia.app.leadm.data.local.model.AuthTokenEntityMapper
import com.fenrelia.app.leadm.data.remote.AuthenticationInterceptor
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.AuthTokenDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.AuthTokenDTOMapperAfterVerification
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProjectListDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.StringDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.UserDTOMapper
import com.fenrelia.app.leadm.data.remote.requests.WorkOrderForm
import com.fenrelia.app.leadm.data.remote.sources.implementation.AuthTokenRemoteSourceImpl
import com.fenrelia.app.leadm.data.remote.sources.implementation.ProjectRemoteSourceImpl
import com.fenrelia.app.leadm.data.remote.sources.implementation.WorkOrderRemoteSourceImpl
import dependencies.AuthTokenDaoModule
import dependencies.CompanyDaoModule
import dependencies.DatabaseModule
import dependencies.HtrServicesModule
import dependencies.MoshiModule
import dependencies.OkHttpModule
import dependencies.ProjectDaoModule
import dependencies.RetrofitModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Headers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.SessionManager
import stubs.backend.Backend
import stubs.backend.SEED_PHONE

/**
 * The data layer as the app builds it (Room, the interceptor, OkHttp, Moshi, Retrofit, the remote
 * sources and repositories) against the backend stand-in on an ephemeral port.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoriesAgainstBackendTest {
    private val backend = Backend().start()
    private val context = RuntimeEnvironment.getApplication()
    private val database: AppDatabase
    private val sentHeaders = mutableListOf<Headers>()
    private val authTokenDao get() = AuthTokenDaoModule.provide(database)
    private val companyDao get() = CompanyDaoModule.provide(database)
    private val prefs = RepositoryModule.provideAutoAuthPrefsManager(context)

    init {
        System.setProperty(RetrofitModule.BASE_URL_PROPERTY, backend.baseUrl)
        AuthenticationInterceptor.setAuthToken(null)
        database = DatabaseModule.provide(context)
    }

    private val htrServices = OkHttpModule.provide(AuthenticationInterceptor(authTokenDao, companyDao, prefs))
        .newBuilder().addNetworkInterceptor { chain ->
            val request = chain.request()
            sentHeaders += request.headers
            // The stand-in knows its sign-in calls by the marker the app's interceptor strips: put it
            // back for them.
            val signIn = request.header("Authorization") == null && "/xauth/" in request.url.encodedPath
            chain.proceed(if (signIn) request.newBuilder().header("No-Authentication", "true").build() else request)
        }
        .build()
        .let { HtrServicesModule.provide(RetrofitModule.provide(it, MoshiModule.provide())) }

    private val authRepository = RepositoryModule.provideAuthTokenRepository(
        AuthTokenRemoteSourceImpl(htrServices), authTokenDao, companyDao, StringDTOMapper(), AuthTokenDTOMapper(),
        AuthTokenDTOMapperAfterVerification(), AuthTokenEntityMapper(), prefs, UserDTOMapper()
    )
    private val projectRepository = RepositoryModule.provideProjectRepository(
        ProjectRemoteSourceImpl(htrServices), ProjectDaoModule.provide(database), ProjectListDTOMapper(), StringDTOMapper()
    )
    private val workOrderRepository =
        RepositoryModule.provideWorkOrderRepository(WorkOrderRemoteSourceImpl(htrServices), authTokenDao)

    @After
    fun stop() {
        backend.stop()
        database.close()
        AuthenticationInterceptor.setAuthToken(null)
    }

    private fun lastCode() = Regex("code is (\\d{6})").find(backend.sentSms.last())!!.groupValues[1]

    @Test
    fun signsInThenListsCreatesAndMovesAWorkOrder() = runBlocking {
        val otp = authRepository.sendSigninOtp(SEED_PHONE).first()
        assertEquals(Status.SUCCESS, otp.status)
        val signedIn = authRepository.verifySigninOtp(otp.data!!.stringResponse!!, lastCode()).first()
        val companyId = signedIn.data!!.companyId!!
        assertEquals(listOf("Deshmukh Home Services"), signedIn.data!!.companies.map { it.name })
        // The sign-in calls went out unmarked and unsigned.
        assertEquals(listOf(null, null), sentHeaders.map { it["No-Authentication"] ?: it["Authorization"] })

        // As after a restart: the token now comes from Room.
        val stored = withContext(Dispatchers.IO) { authTokenDao.getAuthToken()!!.token!! }
        AuthenticationInterceptor.setAuthToken(null)
        val leads = projectRepository.getAllProjects(companyId, "Open", "").first()
        assertEquals("Bearer $stored", sentHeaders.last()["Authorization"])
        val lead = leads.data!!.projectMiniList!!.first()
        assertEquals("Open", lead.status)

        val form = WorkOrderForm(jobId = lead.id, companyId = companyId, notes = "Tap leaks")
        val created = workOrderRepository.addWorkOrder(form).first()
        val workOrderId = created.data!!.workOrderResponse!!.id!!
        assertEquals("PENDING", created.data!!.workOrderResponse!!.status)
        val moved = workOrderRepository.updateWorkOrderStatus(workOrderId, "IN_PROGRESS").first()
        assertEquals(Status.SUCCESS, moved.status)
        val read = workOrderRepository.getWorkOrder(workOrderId).first()
        assertEquals("IN_PROGRESS", read.data!!.workOrderResponse!!.status)

        val session = SessionManager(authTokenDao, companyDao, prefs)
        session.loadSession().join()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(companyId, session.companiesResponse.value!!.companyId)
        assertEquals(SEED_PHONE.toLong(), session.userProfile.value!!.mobileNumber)
    }

    @Test
    fun refusedCallsReachTheCallerAsErrorResources() = runBlocking {
        val refused = StateResponse("Something went wrong", ErrorResponseType.CachedError)
        val otp = authRepository.sendSigninOtp(SEED_PHONE).first().data!!.stringResponse!!
        val wrongCode = authRepository.verifySigninOtp(otp, if (lastCode() == "000000") "111111" else "000000").first()
        assertEquals(Status.ERROR, wrongCode.status)
        assertEquals(refused, wrongCode.data!!.errorResponse)
        assertNull(withContext(Dispatchers.IO) { authTokenDao.getAuthToken() })

        // Unsigned, the server refuses; the work-order error reaches the field screens read.
        val unsigned = workOrderRepository.getWorkOrder(1).first()
        assertEquals(Status.ERROR, unsigned.status)
        assertEquals(refused, unsigned.data!!.errorResponse)
    }
}
