package com.fenrelia.app.leadm.presentation

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AddressListBinding
import app.ui.binding.BankDetailsBinding
import app.ui.binding.CompanyFormBinding
import app.ui.binding.CompanyListBinding
import app.ui.binding.ContactFormBinding
import app.ui.binding.EmailVerificationDialogBinding
import app.ui.binding.MyPackageBinding
import app.ui.binding.MyPackageDetailsBinding
import app.ui.binding.MyPackageInfoBinding
import app.ui.binding.PackageCategoriesBinding
import app.ui.binding.PackageDescriptionItemBinding
import app.ui.binding.ProfileFormBinding
import app.ui.binding.ReviewsBinding
import app.ui.binding.ServiceCostBinding
import app.ui.binding.ServiceFormBinding
import app.ui.binding.ServiceLineItemBinding2
import app.ui.binding.ServicePackageBinding
import app.ui.binding.WorkbellBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.local.model.CompanyEntity
import com.fenrelia.app.leadm.data.remote.model.City
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.presentation.ui.authentication.AuthActivity
import com.fenrelia.app.leadm.presentation.ui.home.HomeActivity
import com.fenrelia.app.leadm.presentation.ui.profile.ProfileActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import dependencies.CompanyDaoModule
import dependencies.DatabaseModule
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.ShadowToast
import stubs.backend.SEED_PHONE
import stubs.backend.obj

/**
 * The Profile tab as a signed-in vendor uses it: each hub entry opens its screen (ProfileActivity
 * with the entry's extra), and the screen does its job against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val app = SignedIn()
    /**
     * Captured once at construction, unlike the getter in the lead tests.
     */
    private val store = app.backend.store
    /**
     * The Robolectric application, used for the resolver, package manager, strings and database.
     */
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() = app.stop()

    private fun company() = store.companies.first { it["id"] == app.companyId }

    /**
     * Set by `hub`, so a test can pause and resume the home activity later; using it before `hub`
     * throws.
     */
    private lateinit var homeController: ActivityController<HomeActivity>

    /** The home screens on the Profile tab. */
    private fun hub(): HomeActivity = app.homeController().also { homeController = it }.get().also { home ->
        home.tab(R.id.profileFragment)
        // A non-empty user name shows that the Profile tab has loaded the user.
        waitFor { home.findViewById<TextView>(R.id.tv_userName)?.text?.isNotEmpty() == true }
    }

    private fun HomeActivity.tab(item: Int) {
        // Setting the selected item switches tabs as a tap on the bottom bar would.
        findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = item
    }

    /** Taps a hub entry and starts the profile screen it asked for. */
    private fun HomeActivity.open(entry: Int): ProfileActivity {
        findViewById<View>(entry).performClick()
        // The tap only records the intent; the assertion makes sure the entry targets
        // ProfileActivity before it is built.
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
    }

    private fun ProfileActivity.host() =
        supportFragmentManager.findFragmentById(R.id.profile_nav_host_fragment) as NavHostFragment

    /** The screen showing, once the navigation has settled on [destination]. */
    private fun ProfileActivity.screen(destination: Int): View {
        // Reads the primary fragment's view afresh, since navigation replaces the fragment.
        fun shown() = host().childFragmentManager.primaryNavigationFragment?.view
        // Both conditions are needed: the destination id changes before the new fragment's view
        // exists.
        waitFor { host().navController.currentDestination?.id == destination && shown() != null }
        return shown()!!
    }

    /** The company menu the screen puts in the toolbar: picks the item titled [title]. */
    private fun ProfileActivity.pick(title: String) {
        // Builds the options menu into a RoboMenu, as the framework would, so its items can be
        // searched by title.
        val menu = RoboMenu(this)
        onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
        // `first` throws if no item has this exact title.
        val item = (0 until menu.size()).map(menu::getItem).first { it.title == title }
        // Selects the item through the activity's menu callback, as a toolbar tap would.
        onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item)
    }

    /**
     * Depth-first list of every fragment, including children, so dialogs shown by nested fragments
     * are found too.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /**
     * Collects the text of every TextView under the view, in child order.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The list's rows, made and bound by its adapter as the list would. */
    private fun RecyclerView.rows(): List<View> = adapter?.let { a ->
        (0 until a.itemCount).map { a.createViewHolder(this, a.getItemViewType(it)).also { h -> a.bindViewHolder(h, it) } }
            .map { it.itemView }
    }.orEmpty()

    /** The row showing [text], once the list has it. */
    private fun RecyclerView.row(text: String): View {
        // Rows are rebuilt from the adapter on each check, so the wait ends once the adapter's
        // data holds [text].
        waitFor { rows().any { text in it.texts() } }
        // Returns a freshly bound row view, not the one on screen, though clicks still reach the
        // adapter's listeners.
        return rows().first { text in it.texts() }
    }

    /** A picture the picker hands back: a content Uri with its display name. */
    private fun picture(name: String): Uri {
        // Encodes a real 40×30 PNG, so readers of the Uri receive actual image bytes.
        val bytes = ByteArrayOutputStream()
            .also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val uri = Uri.parse("content://picker/$name")
        // Every read of this Uri through the shadowed resolver gets a fresh stream over the same
        // bytes.
        val resolver = shadowOf(context.contentResolver)
        resolver.registerInputStreamSupplier(uri) { ByteArrayInputStream(bytes) }
        resolver.setCursor(uri, object : BaseCursor() {
            // Any column name maps to index 0 and any string read returns [name], so a
            // display-name query yields the file name.
            override fun getColumnIndex(columnName: String) = 0
            override fun moveToFirst() = true
            override fun getString(columnIndex: Int) = name
            // Nothing to release; an empty body keeps the base cursor's close from running.
            override fun close() {}
        })
        return uri
    }

    /** Answers the picker the screen started with [data]. */
    private fun Activity.pickerAnswers(data: Intent) {
        val picker = shadowOf(this).nextStartedActivity
        // The screen must have started a pick intent; it then receives RESULT_OK with [data].
        assertEquals(Intent.ACTION_PICK, picker.action)
        shadowOf(this).receiveResult(picker, Activity.RESULT_OK, data)
    }

    /** A second company of the vendor, known to the backend and stored on the phone as a sign-in stores it. */
    private fun secondCompany(): Company {
        val company = obj("id" to store.newId(), "name" to "Deshmukh Plumbing", "city" to store.cities[0])
        store.companies += company
        // Makes the seeded vendor (looked up by SEED_PHONE) a member of the new company, with role
        // value 1.
        store.addMember(company["id"], store.users.first { it["mobileNumber"] == SEED_PHONE.toLong() }["id"], 1)
        val stored = Company(id = company["id"] as Long, name = "Deshmukh Plumbing", city = City(521L, "Pune"))
        // Writes the company into the phone's database so the screens' company menu lists it.
        runBlocking { CompanyDaoModule.provide(DatabaseModule.provide(context)).insert(CompanyEntity.fromCompany(stored)) }
        return stored
    }

    @Test
    fun editsOwnNameMobileAndEmail() {
        val screen = hub().open(R.id.tv_editUser)
        val form = ContactFormBinding.bind(screen.screen(R.id.editUserFragment))
        assertEquals("Ravi Deshmukh", form.name.editText!!.text.toString())

        // An empty name fails validation with this error and saves nothing.
        form.name.editText!!.setText("")
        shadowOf(screen).clickMenuItem(R.id.saveMenu)
        assertEquals("Please enter valid name", form.name.editText!!.error)

        form.name.editText!!.setText("Ravi S. Deshmukh")
        // A number containing a space is rejected; the same digits without the space pass.
        form.mobileNumber.editText!!.setText("98765 00000")
        shadowOf(screen).clickMenuItem(R.id.saveMenu)
        assertEquals("Please enter valid mobile number", form.mobileNumber.editText!!.error)

        form.mobileNumber.editText!!.setText("9876500000")
        form.email.editText!!.setText("ravi@deshmukh.example")
        shadowOf(screen).clickMenuItem(R.id.saveMenu)
        // A successful save finishes the screen; the stored user is then found by the new name.
        waitFor { screen.isFinishing }
        val user = store.users.first { it["name"] == "Ravi S. Deshmukh" }
        assertEquals(9876500000L, user["mobileNumber"])
        assertEquals("ravi@deshmukh.example", user["email"])

        // Resuming the home activity makes the hub show the edited name.
        homeController.pause().resume() // back on the hub
        waitFor { homeController.get().findViewById<TextView>(R.id.tv_userName).text == "Ravi S. Deshmukh" }
    }

    @Test
    fun listsCompaniesEditsOneAndUploadsItsLogo() {
        val home = hub()
        home.tab(R.id.walletFragment) // reloads the companies into the phone's store
        waitFor { (home.findViewById<RecyclerView>(R.id.wallet_recyclerview)?.childCount ?: 0) > 0 }
        home.tab(R.id.profileFragment)
        waitFor { home.findViewById<View>(R.id.tv_myCompanies) != null }
        var screen = home.open(R.id.tv_myCompanies)
        CompanyListBinding.bind(screen.screen(R.id.companiesFragment)).rvCompany.row("Deshmukh Home Services").performClick()
        var form = CompanyFormBinding.bind(screen.screen(R.id.companyDetailFragment))
        waitFor { form.companyAddress.editText!!.text.isNotEmpty() }
        assertEquals("ravi@deshmukh-homeservices.example", form.companyEmail.editText!!.text.toString())
        // A five-digit phone ("24567") fails validation.
        form.companyPhone.editText!!.setText("24567")
        shadowOf(screen).clickMenuItem(R.id.saveMenu)
        assertEquals("Please enter valid phone number", form.companyPhone.editText!!.error)
        form.companyPhone.editText!!.setText("") // the phone is optional
        form.companyName.editText!!.setText("Deshmukh Home Care")
        shadowOf(screen).clickMenuItem(R.id.saveMenu)
        waitFor { screen.isFinishing }
        assertEquals("Deshmukh Home Care", company()["name"])

        screen = home.open(R.id.tv_myCompanies)
        CompanyListBinding.bind(screen.screen(R.id.companiesFragment)).rvCompany.row("Deshmukh Home Services").performClick()
        form = CompanyFormBinding.bind(screen.screen(R.id.companyDetailFragment))
        form.uploadCompanyLogo.performClick()
        // A logo pick uploads right away and closes the screen; the stored URL lies under this
        // company's id.
        screen.pickerAnswers(Intent().setData(picture("logo.png")))
        waitFor { screen.isFinishing }
        assertEquals("Logo has been uploaded", ShadowToast.getTextOfLatestToast())
        assertTrue(company()["logoUrl"].toString().startsWith("/uploads/logos/${app.companyId}/"))
    }

    @Test
    fun addsBankDetailsWithADocumentThenShowsTheirStatus() {
        val home = hub()
        var screen = home.open(R.id.tv_myBankAccountDetails)
        var form = BankDetailsBinding.bind(screen.screen(R.id.bankAccountDetailsFragment))
        form.btnPhoto.performClick()
        screen.pickerAnswers(Intent().setData(picture("passbook.png")))
        // Once the picked file is registered, the document button reports the count of selected
        // files.
        waitFor { form.btnPhoto.text == "1 file selected" }
        form.ifscCode.editText!!.setText("HDFC0001234")
        form.accountHolderName.editText!!.setText("Ravi Deshmukh")
        form.bankAccountNumber.editText!!.setText("50100012345678")
        form.btnSubmitBankDetails.performClick()
        // The gateway and the document are saved separately, so the test waits for both.
        waitFor { store.gateways.isNotEmpty() && company()["bankDocuments"] != null }
        assertEquals("50100012345678", store.gateways.single()["bankAccountNumber"])
        assertEquals("passbook.png", (company()["bankDocuments"] as List<*>).filterIsInstance<Map<*, *>>().single()["fileName"])

        screen = home.open(R.id.tv_myBankAccountDetails)
        form = BankDetailsBinding.bind(screen.screen(R.id.bankAccountDetailsFragment))
        // Reopened with existing details, the screen shows the verification block with status
        // Unverified and hides submit.
        waitFor { form.layoutVerification.visibility == View.VISIBLE }
        assertEquals("Unverified", form.tvStatus.text.toString())
        assertEquals("HDFC0001234", form.ifscCode.editText!!.text.toString())
        assertEquals(View.GONE, form.btnSubmitBankDetails.visibility)
    }

    @Test
    fun verifiesACompanyEmail() {
        val home = hub()
        home.findViewById<View>(R.id.tv_verifyEmail).performClick()
        // The email dialog can be attached at any depth, so the whole fragment tree is searched.
        fun dialog() = home.supportFragmentManager.all().filterIsInstance<DialogFragment>().firstOrNull()
        waitFor { dialog()?.view != null }
        val dialog = dialog()!!
        val form = EmailVerificationDialogBinding.bind(dialog.requireView())
        assertEquals(View.VISIBLE, form.emailVerified.visibility)
        assertEquals("ravi@deshmukh-homeservices.example", form.etEmailId.text.toString())

        // An address without "@" and a domain is rejected with this error and leaves the dialog
        // open.
        form.etEmailId.setText("ravi.deshmukh")
        form.btnEmailVeirifcation.performClick()
        assertEquals("Please enter valid email id", form.tvEmail.error)

        form.etEmailId.setText("office@deshmukh.example")
        form.btnEmailVeirifcation.performClick()
        waitFor { !dialog.isAdded }
        assertEquals("office@deshmukh.example", company()["email"])
        assertTrue(store.mails.single().startsWith("Mail to office@deshmukh.example"))
    }

    @Test
    fun showsTransactionsAndReviewsPerCompanySwitchedFromTheMenu() {
        val second = secondCompany()
        // Each payment is for 800.0 with status INITIATED, bound to the given company.
        fun payment(companyId: Long?, service: String) = obj("id" to store.newId(), "companyId" to companyId, "amount" to 800.0,
            "serviceName" to service, "createdOn" to Date(), "paymentTransferStatus" to "INITIATED")
        store.customerPayments += listOf(payment(app.companyId, "Sofa shampooing"), payment(second.id, "Pipe leakage repair"))
        store.reviews += obj("id" to store.newId(), "companyId" to second.id, "reviewedBy" to "Sameer Kale", "service" to "Plumbers",
            "createdOn" to Date(), "value" to 4.0, "comment" to "Good work")
        val home = hub()

        val transactions = home.open(R.id.tv_myTransactions)
        val payments = AddressListBinding.bind(transactions.screen(R.id.myTransactionsFragment)).recyclerView
        // First waits until the current company's payment is listed.
        payments.row("Sofa shampooing")
        transactions.pick("Deshmukh Plumbing")
        // After switching companies, the list must hold only the second company's payment.
        waitFor { payments.rows().map { it.texts().first() } == listOf("Pipe leakage repair") }

        val reviewsScreen = home.open(R.id.tv_myReviews)
        val reviews = ReviewsBinding.bind(reviewsScreen.screen(R.id.reviewsFragment)).reviewsRecyclerview
        // Waits until the reviews for the current company have loaded, before switching.
        reviews.row("Amit Bhide")
        reviewsScreen.pick("Deshmukh Plumbing")
        // Only the review added for the second company remains after the switch.
        waitFor { reviews.rows().size == 1 }
        assertTrue("Sameer Kale" in reviews.rows().single().texts())
    }

    @Test
    fun showsTheVendorProfile() {
        val form = ProfileFormBinding.bind(hub().open(R.id.tv_userName).screen(R.id.vendorDetailFragment))
        waitFor { form.profileName.editText!!.text.isNotEmpty() }
        assertEquals("Ravi", form.profileName.editText!!.text.toString())
        // The profile id is "HT-000" followed by the company id, so a company id of 7 gives
        // "HT-0007".
        assertEquals("HT-000${app.companyId}", form.profileId.editText!!.text.toString())
        assertEquals("Home Services", form.serviceId.editText!!.text.toString())
        assertEquals("Deshmukh Home Services", form.companyName.editText!!.text.toString())
    }

    @Test
    fun uploadsPortfolioImagesForAService() {
        val screen = hub().open(R.id.tv_portfolioImages)
        val form = ServiceFormBinding.bind(screen.screen(R.id.uploadProjectImageFragment))
        // Waits until the service dropdown holds its three entries before choosing one.
        waitFor { form.serviceListSelect.adapter?.count == 3 }
        form.serviceListSelect.setText("Plumbers", false)
        form.btnUploadImage.performClick()
        // Two Uris in ClipData, the form a multi-select pick returns, so both images go up in one
        // upload.
        val picked = ClipData.newRawUri("", picture("tap-before.png")).apply { addItem(ClipData.Item(picture("tap-after.png"))) }
        screen.pickerAnswers(Intent().apply { clipData = picked })
        waitFor { company()["gallery"] != null }
        val gallery = (company()["gallery"] as List<*>).filterIsInstance<Map<*, *>>()
        // Both gallery entries carry the chosen service's id, one per image.
        assertEquals(listOf(244L, 244L), gallery.map { it["serviceId"] })
        waitFor { ShadowToast.getTextOfLatestToast() == "Images has been uploaded successfully." }
    }

    @Test
    fun setsAPackagePriceFromItsCategory() {
        val screen = hub().open(R.id.tv_myServices)
        val services = MyPackageBinding.bind(screen.screen(R.id.serviceFragment)).packageList
        services.row("House Cleaning").performClick()
        PackageCategoriesBinding.bind(screen.screen(R.id.packageCategoryFragment)).rvPackageCategories.row("Bathroom Cleaning").performClick()
        val packages = ServicePackageBinding.bind(screen.screen(R.id.servicePackageFragment)).recPackage
        packages.row("Bathroom Cleaning").findViewById<View>(R.id.setServicePriceButton).performClick()
        val cost = ServiceCostBinding.bind(screen.screen(R.id.serviceCostFragment))
        // The cost row currently showing 599.0 gets the new price 650.
        cost.costPackList.row("599.0").findViewById<TextView>(R.id.etCostPrice).text = "650"
        cost.submitButton.performClick()
        // Submitting navigates back to the package list; the store is checked after that.
        waitFor { screen.host().navController.currentDestination?.id == R.id.servicePackageFragment }
        // `single` fails unless exactly one STANDARD Bathroom Cleaning package exists.
        val offered = store.proPackages.single { it["packageName"] == "Bathroom Cleaning" && it["pricingVariant"] == "STANDARD" }
        assertEquals(650.0, offered["cost"])
        assertEquals(app.companyId, offered["proId"])
    }

    @Test
    fun aRecycledPackageRowShowsAnUnpricedPackageAsUnpriced() {
        val screen = hub().open(R.id.tv_myServices)
        MyPackageBinding.bind(screen.screen(R.id.serviceFragment)).packageList.row("House Cleaning").performClick()
        PackageCategoriesBinding.bind(screen.screen(R.id.packageCategoryFragment)).rvPackageCategories.row("Deep Cleaning").performClick()
        val packages = ServicePackageBinding.bind(screen.screen(R.id.servicePackageFragment)).recPackage
        packages.row("2 BHK Deep Cleaning")
        val titles = packages.rows().map { it.texts().first() }
        val adapter = packages.adapter!!
        // One holder bound twice, first to a priced package and then to an unpriced one, checks
        // that binding resets what the earlier package set.
        val holder = adapter.createViewHolder(packages, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, titles.indexOf("1 BHK Deep Cleaning")) // priced by the vendor
        adapter.bindViewHolder(holder, titles.indexOf("2 BHK Deep Cleaning"))
        val row = PackageDescriptionItemBinding.bind(holder.itemView)
        // The unpriced row must show "Set price", both see-more views, and no inner price list
        // adapter left over from the priced binding.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(row.seeMoreText.visibility, row.seeMoreIcon.visibility))
        assertEquals("Set price", row.setServicePriceButton.text.toString())
        assertNull(row.innerPriceList.adapter)
    }

    @Test
    fun editsThePriceOfAnOfferedPackage() {
        val screen = hub().open(R.id.txtServicePackages)
        MyPackageBinding.bind(screen.screen(R.id.myPackageFragment)).packageList.row("Tap Repair").performClick()
        val info = MyPackageInfoBinding.bind(screen.screen(R.id.myPackageInfo2))
        assertEquals("Tap Repair", info.txtTitle.text.toString())
        // The outer list's STANDARD row shows the current price 249.0.
        assertTrue(info.recOuter.row("STANDARD").texts().any { "249.0" in it })
        info.seeMoreTextLeft.performClick()
        MyPackageDetailsBinding.bind(screen.screen(R.id.myPackageDetailsFragment)).setServicePriceButton.performClick()
        val cost = ServiceCostBinding.bind(screen.screen(R.id.serviceCostFragment))
        // The cost row showing 249.0 is changed to 275.
        cost.costPackList.row("249.0").findViewById<TextView>(R.id.etCostPrice).text = "275"
        cost.submitButton.performClick()
        waitFor { store.proPackages.single { it["packageName"] == "Tap Repair" }["cost"] == 275.0 }
        // Editing updates the existing package; exactly one Tap Repair entry stays for this
        // company.
        assertEquals(1, store.proPackages.count { it["proId"] == app.companyId && it["packageName"] == "Tap Repair" })
    }

    @Test
    fun listsServicesAndAServicesLineItems() {
        val screen = hub().open(R.id.txtServiceLineItems)
        val services = MyPackageBinding.bind(screen.screen(R.id.serviceFragment)).packageList
        services.row("Electricians")
        services.row("Plumbers").performClick()
        val items = ServiceLineItemBinding2.bind(screen.screen(R.id.serviceLineItemFragment)).projectList
        items.row("Tap replacement")
        // Lists the line items in adapter order, with the LABOUR row first.
        assertEquals(listOf("LABOUR", "Tap replacement", "Pipe leakage repair"), items.rows().map { it.texts().first() })
    }

    @Test
    fun opensWorkbellOrItsStorePage() {
        val screen = hub().open(R.id.workbell)
        val button = WorkbellBinding.bind(screen.screen(R.id.workbellFragment)).btnWorkbell
        // With no Workbell app installed, the button opens the store page.
        button.performClick()
        val page = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://play.google.com/store/apps/details?id=in.workbell.app.workm", page.dataString)

        // Registers a launcher activity for the package, so the second tap starts the app instead.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("in.workbell.app.workm")
        shadowOf(context.packageManager).addResolveInfoForIntent(launcher, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "in.workbell.app.workm"; name = "in.workbell.app.workm.Main" }
        })
        button.performClick()
        assertEquals("in.workbell.app.workm", shadowOf(screen).nextStartedActivity.component!!.packageName)
    }

    @Test
    fun shareRefundTermsAndHelpStartTheirIntents() {
        val home = hub()
        home.findViewById<View>(R.id.tv_share).performClick()
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // `getParcelableExtra(String)` is deprecated on newer API levels; the chooser wraps the
        // send intent under EXTRA_INTENT.
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Leads Manager https://play.google.com/store/apps/details?id=com.fenrelia.app.leadm", send.getStringExtra(Intent.EXTRA_TEXT))

        home.findViewById<View>(R.id.tv_refundTerms).performClick()
        // Refund terms open the URL from string resources.
        assertEquals(context.getString(R.string.refund_terms_url), shadowOf(home).nextStartedActivity.dataString)

        home.findViewById<View>(R.id.tv_help).performClick()
        val dial = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Help dials the support number from string resources.
        assertEquals("tel:${context.getString(R.string.support_mobile)}", dial.dataString)
    }

    @Test
    fun showsTheAppVersion() {
        // The version text must equal the build's version name.
        assertEquals("1.0.0", hub().findViewById<TextView>(R.id.tv_version).text.toString())
    }

    @Test
    fun logoutClearsTheSession() {
        val home = hub()
        home.findViewById<View>(R.id.tv_logout).performClick()
        // Logout can finish its work off the main thread, so the test waits until the auth screen
        // has been started.
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(AuthActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // After logout the session holds no user, and the phone's company table is empty.
        assertNull(home.sessionManager.userData.value)
        assertTrue(runBlocking { CompanyDaoModule.provide(DatabaseModule.provide(context)).getCompanies() }.isEmpty())
    }
}
