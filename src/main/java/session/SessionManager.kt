package session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.remote.response.CompaniesResponse
import com.fenrelia.app.leadm.data.local.AuthTokenDao
import com.fenrelia.app.leadm.data.local.AutoAuthPrefsManager
import com.fenrelia.app.leadm.data.local.CompanyDao
import com.fenrelia.app.leadm.data.local.model.AuthTokenEntityMapper
import com.fenrelia.app.leadm.data.remote.AuthenticationInterceptor
import com.fenrelia.app.leadm.data.remote.model.AuthUser
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.model.User
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The signed-in session as the screens see it: the user and the companies stored on the phone,
 * as LiveData. Each load reads the stores off the main thread and posts what it found.
 */
@Singleton
class SessionManager @Inject constructor(
    private val authTokenDao: AuthTokenDao,
    private val companyDao: CompanyDao,
    private val autoAuthPrefsManager: AutoAuthPrefsManager
) {
    /**
     * SupervisorJob, so a load that throws fails alone and does not cancel the scope for every
     * later load. IO, because each load reads Room.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val authTokenEntityMapper = AuthTokenEntityMapper()

    private val mutableCompanies = MutableLiveData<List<Company>>()
    private val mutableCompaniesResponse = MutableLiveData<CompaniesResponse?>()
    private val mutableUserData = MutableLiveData<AuthUser?>()
    private val mutableUserProfile = MutableLiveData<User?>()
    private val mutableCompany = MutableLiveData<Company?>()

    val companies: LiveData<List<Company>> = mutableCompanies
    /** The same list as companies. */
    val companyList: LiveData<List<Company>> = mutableCompanies
    /** The companies with the one in use (the first). */
    val companiesResponse: LiveData<CompaniesResponse?> = mutableCompaniesResponse
    /** Token, user and companies; null when signed out. */
    val userData: LiveData<AuthUser?> = mutableUserData
    val userProfile: LiveData<User?> = mutableUserProfile
    /** The company last loaded by fetchCompany or loadCompanyFromDb. */
    val company: LiveData<Company?> = mutableCompany

    /**
     * The LiveData are empty until this first load posts. Anything reading value straight after
     * construction must wait for loadSession().
     */
    init {
        loadSession()
    }

    /** Reads the stored session and posts it; the answer is the session read (null if none). */
    fun loadSession(): Deferred<AuthUser?> = scope.async {
        // Signed out, session is null, but the companies are still read and posted below.
        val session = authTokenDao.getAuthToken()?.let(authTokenEntityMapper::mapFromEntity)
        val stored = companyDao.getCompanies().map { it.toCompany() }
        // The stored companies replace whatever companies the mapped token entity carried.
        session?.companies = stored
        // postValue delivers on the main thread later, so observers see these values only after
        // that thread runs.
        mutableUserData.postValue(session)
        mutableUserProfile.postValue(session?.user)
        mutableCompanies.postValue(stored)
        // The company in use is the first stored one. With no companies it is null.
        mutableCompaniesResponse.postValue(CompaniesResponse(stored, stored.firstOrNull()?.id))
        session
    }

    fun refreshProfile(): Job = scope.launch {
        mutableUserProfile.postValue(authTokenDao.getAuthToken()?.let(authTokenEntityMapper::mapFromEntity)?.user)
    }

    fun loadCompanyFromDb(companyId: Long): Job = scope.launch {
        mutableCompany.postValue(companyDao.getCompany(companyId)?.toCompany())
    }

    /**
     * Reads only the phone's store, exactly as loadCompanyFromDb does.
     */
    fun fetchCompany(companyId: Long): Job = loadCompanyFromDb(companyId)

    /** Signs out: forgets the token, the stored session and companies, and the sign-in settings. */
    fun clearSession(): Job = scope.launch {
        authTokenDao.deleteAll()
        companyDao.deleteAll()
        autoAuthPrefsManager.clear()
        // Also clears the token the interceptor holds in memory, so later calls go out without the
        // old one.
        AuthenticationInterceptor.setAuthToken(null)
        mutableCompany.postValue(null)
        // The reload posts every value as signed out. The join makes this job finish only after
        // those posts are made.
        loadSession().join()
    }
}
