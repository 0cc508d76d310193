/*
 * Each object's provide wraps the HtrServices it is given in a new Impl instance and returns it
 * typed as the source interface, so callers depend only on the interface. Every call creates a
 * fresh Impl, so sharing one instance across callers is up to whoever calls provide.
 */
package dependencies

import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.AuthTokenRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.CompanyRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.EstimatesRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.ExternalAuthTokenRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.InvoiceRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.PaymentRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.ProjectRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.RequestRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.ScheduleRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.ServiceLineItemRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.ServiceRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.WalletRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.WorkOrderRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.implementation.AuthTokenRemoteSourceImpl
import com.fenrelia.app.leadm.data.remote.sources.implementation.CompanyRemoteSourceImpl
import com.fenrelia.app.leadm.data.remote.sources.implementation.EstimateRemoteSourceImpl
import com.fenrelia.app.leadm.data.remote.sources.implementation.ExternalAuthTokenRemoteSourceImpl
import com.fenrelia.app.leadm.data.remote.sources.implementation.InvoiceRemoteSourceImpl
import com.fenrelia.app.leadm.data.remote.sources.implementation.PaymentRemoteSourceImpl
import com.fenrelia.app.leadm.data.remote.sources.implementation.ProjectRemoteSourceImpl
import com.fenrelia.app.leadm.data.remote.sources.implementation.RequestRemoteSourceImpl
import com.fenrelia.app.leadm.data.remote.sources.implementation.ScheduleRemoteSourceImpl
import com.fenrelia.app.leadm.data.remote.sources.implementation.ServiceLineItemRemoteSourceImpl
import com.fenrelia.app.leadm.data.remote.sources.implementation.ServiceRemoteSourceImpl
import com.fenrelia.app.leadm.data.remote.sources.implementation.WalletRemoteSourceImpl
import com.fenrelia.app.leadm.data.remote.sources.implementation.WorkOrderRemoteSourceImpl

// The remote sources AppComponentFactory calls, all over the one HtrServices.

object AuthTokenRemoteSourceModule {
    @JvmStatic
    fun provide(htrServices: HtrServices): AuthTokenRemoteSource = AuthTokenRemoteSourceImpl(htrServices)
}

object CompanyRemoteSourceModule {
    @JvmStatic
    fun provide(htrServices: HtrServices): CompanyRemoteSource = CompanyRemoteSourceImpl(htrServices)
}

/**
 * The interface name is plural and the implementation name singular; both are used exactly as
 * declared.
 */
object EstimatesRemoteSourceModule {
    @JvmStatic
    fun provide(htrServices: HtrServices): EstimatesRemoteSource = EstimateRemoteSourceImpl(htrServices)
}

object ExternalAuthTokenRemoteSourceModule {
    @JvmStatic
    fun provide(htrServices: HtrServices): ExternalAuthTokenRemoteSource = ExternalAuthTokenRemoteSourceImpl(htrServices)
}

object InvoiceRemoteSourceModule {
    @JvmStatic
    fun provide(htrServices: HtrServices): InvoiceRemoteSource = InvoiceRemoteSourceImpl(htrServices)
}

object PaymentRemoteSourceModule {
    @JvmStatic
    fun provide(htrServices: HtrServices): PaymentRemoteSource = PaymentRemoteSourceImpl(htrServices)
}

/**
 * ProjectRemoteSourceImpl is built the same way as the others, taking only HtrServices.
 */
object ProjectRemoteSourceModule {
    @JvmStatic
    fun provide(htrServices: HtrServices): ProjectRemoteSource = ProjectRemoteSourceImpl(htrServices)
}

object RequestRemoteSourceModule {
    @JvmStatic
    fun provide(htrServices: HtrServices): RequestRemoteSource = RequestRemoteSourceImpl(htrServices)
}

object ScheduleRemoteSourceModule {
    @JvmStatic
    fun provide(htrServices: HtrServices): ScheduleRemoteSource = ScheduleRemoteSourceImpl(htrServices)
}

object ServiceLineItemRemoteSourceModule {
    @JvmStatic
    fun provide(htrServices: HtrServices): ServiceLineItemRemoteSource = ServiceLineItemRemoteSourceImpl(htrServices)
}

object ServiceRemoteSourceModule {
    @JvmStatic
    fun provide(htrServices: HtrServices): ServiceRemoteSource = ServiceRemoteSourceImpl(htrServices)
}

object WalletRemoteSourceModule {
    @JvmStatic
    fun provide(htrServices: HtrServices): WalletRemoteSource = WalletRemoteSourceImpl(htrServices)
}

/**
 * WorkOrderRemoteSourceImpl likewise takes only HtrServices and is returned as
 * WorkOrderRemoteSource.
 */
object WorkOrderRemoteSourceModule {
    @JvmStatic
    fun provide(htrServices: HtrServices): WorkOrderRemoteSource = WorkOrderRemoteSourceImpl(htrServices)
}
