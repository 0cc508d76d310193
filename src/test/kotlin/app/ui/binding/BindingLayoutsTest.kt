/*
 * Finds every ViewBinding class compiled into app.ui.binding by listing the .class files next to
 * NavbarBinding, then checks each one against real layouts in a themed Robolectric
 * FragmentActivity. A binding with its own three-argument inflate is inflated directly. A
 * bind-only binding must be listed in bindOnlyLayouts, and each of its layouts is inflated and
 * passed to bind. A binding that throws becomes a message instead of stopping the loop, so the
 * final assertion reports every failing binding at once.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.fenrelia.app.leadm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * Every binding class in app.ui.binding finds each view it requires, with its type, in its layout:
 * a binding with a layout of its own goes through its inflate(); a bind-only one is given the
 * layout its screen (or the layout including it) inflates, through bind().
 */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    /**
     * Keys are the simple class names of bindings that have no inflate of their own. A binding can
     * be checked against several layouts, as ProjectListBinding is against two. A bind-only
     * binding missing from this map is reported as a failure.
     */
    private val bindOnlyLayouts = mapOf(
        "AddressListBinding" to listOf(R.layout.fragment_my_transactions),
        "BankDetailsBinding" to listOf(R.layout.fragment_bank_account_details),
        "BillingBinding" to listOf(R.layout.layout_billing),
        "CompanyFormBinding" to listOf(R.layout.fragment_company_detail),
        "CompanyListBinding" to listOf(R.layout.fragment_companies),
        "ContactFormBinding" to listOf(R.layout.fragment_edit_user),
        "EstimateCalculationBinding" to listOf(R.layout.layout_estimate_calculation),
        "EstimateDetailBinding" to listOf(R.layout.fragment_estimate_detail),
        "HomeBinding" to listOf(R.layout.fragment_dashboard),
        "LeadDetailBinding" to listOf(R.layout.fragment_workorder_opportunity_detail),
        "LoginOtpBinding" to listOf(R.layout.fragment_verify_signin_otp),
        "LoginOtpDialogBinding" to listOf(R.layout.fragment_verify_signup_otp),
        "LogoutBinding" to listOf(R.layout.fragment_verification),
        "NavbarBinding" to listOf(R.layout.navbar),
        "OpportunityDetailBinding" to listOf(R.layout.fragment_opportunity_detail),
        "PaymentsBinding" to listOf(R.layout.fragment_payment_detail),
        "PhoneRegisterBinding" to listOf(R.layout.fragment_signup_otp),
        "ProfileFormBinding" to listOf(R.layout.fragment_vendor_detail),
        "ProfileMenuBinding" to listOf(R.layout.fragment_profile),
        "ProjectListBinding" to listOf(R.layout.fragment_opportnuities, R.layout.fragment_project_list),
        "ProjectListBinding2" to listOf(R.layout.fragment_project_list),
        "RegisterPhoneBinding" to listOf(R.layout.fragment_signin_otp),
        "ReviewsBinding" to listOf(R.layout.fragment_reviews),
        "ScheduleLinkBinding" to listOf(R.layout.layout_schedule_link),
        "ScheduleListBinding2" to listOf(R.layout.fragment_schedules_list),
        "SchedulesBinding" to listOf(R.layout.fragment_schedules),
        "ServiceFormBinding" to listOf(R.layout.fragment_upload_project_image),
        "SignUpBinding" to listOf(R.layout.fragment_hubspot_signup),
        "SignUpFormBinding" to listOf(R.layout.fragment_signup),
        "SignUpNavigationBinding" to listOf(R.layout.fragment_landing),
        "SupervisorSectionBinding" to listOf(R.layout.layout_supervisor_section),
        "TabsPagerBinding" to listOf(R.layout.fragment_leads),
        "TimelineIconsBinding" to listOf(R.layout.layout_timeline_icons),
        "TotalsBinding" to listOf(R.layout.layout_totals),
        "VendorRequestsBinding" to listOf(R.layout.fragment_requested_payment_list),
        "WalletBinding" to listOf(R.layout.fragment_wallet),
        "WalletRechargeBinding" to listOf(R.layout.fragment_payment),
        "WorkOrderStatusBinding" to listOf(R.layout.layout_workorder_status),
        "WorkbellBinding" to listOf(R.layout.fragment_workbell),
        "WorkbellLoginBinding" to listOf(R.layout.fragment_workbell_verify_otp_signin),
        "WorkbellSubmitBinding" to listOf(R.layout.fragment_workbell_otp_signin),
    )

    @Test
    fun everyBindingFindsItsViewsInItsLayout() {
        // A FragmentActivity, so that the layouts hosting a NavHostFragment (android:name) inflate.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // Set before setup(), so the activity is created with the app theme and the layouts' theme
        // attributes resolve when they are inflated.
        controller.get().setTheme(R.style.Theme_Leadm)
        val activity = controller.setup().get()
        // The nav hosts open their graph's start screen; the screens are not what is checked here.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            // Only NavHostFragment is really instantiated. Every other fragment class a layout or
            // graph names becomes an empty Fragment, so none of the screens' own code runs.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == NavHostFragment::class.java.name) super.instantiate(classLoader, className)
                else Fragment()
        }
        val inflater = activity.layoutInflater
        // Gives the inflated layouts their layout params; views are never attached to it, because
        // attachToRoot is false.
        val parent = FrameLayout(activity)
        // The package's class directory is found from one known binding's class file. This relies
        // on the test classes being plain files on disk, which File(toURI()) requires.
        val dir = File(javaClass.classLoader!!.getResource("app/ui/binding/NavbarBinding.class").toURI()).parentFile
        // Names containing '$' (nested and synthetic classes) are skipped, and only classes
        // implementing ViewBinding are kept.
        val bindings = dir.list()!!.filter { it.endsWith(".class") && '$' !in it }
            .map { Class.forName("app.ui.binding." + it.removeSuffix(".class")) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
        // Fails when a key in bindOnlyLayouts names no binding class found in the directory, so
        // stale entries cannot linger.
        assertTrue(bindings.map { it.simpleName }.containsAll(bindOnlyLayouts.keys))

        val failures = bindings.mapNotNull { binding ->
            try {
                // Matches inflate(LayoutInflater, ViewGroup, Boolean) by its name and parameter
                // count only.
                val inflate = binding.methods.find {
                    it.name == "inflate" && it.parameterTypes.size == 3
                }
                if (inflate != null) {
                    // Called with a null receiver, as a static method. A view the binding cannot
                    // find surfaces here as an InvocationTargetException.
                    inflate.invoke(null, inflater, parent, false)
                } else {
                    val layouts = bindOnlyLayouts[binding.simpleName]
                        ?: return@mapNotNull "${binding.simpleName}: no layout given for it here"
                    val bind = binding.getMethod("bind", android.view.View::class.java)
                    // Each listed layout is inflated fresh and bound on its own.
                    layouts.forEach { bind.invoke(null, inflater.inflate(it, parent, false)) }
                }
                // null means the binding passed, and mapNotNull drops it.
                null
            } catch (e: InvocationTargetException) {
                "${binding.simpleName}: ${e.targetException}"
            }
        }
        // Comparing against an empty list prints every failure message when the assertion fails.
        assertEquals(emptyList<String>(), failures)
    }
}
