package components;

import com.fenrelia.app.leadm.presentation.ui.authentication.LandingFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.authentication.OtpSigninFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.authentication.OtpSignupFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.authentication.SearchAddressDialog_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.authentication.SignupFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.authentication.VerificationFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.authentication.VerifyOtpSigninFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.authentication.VerifyOtpSignupFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.employee.SelectTeamListFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.estimate.CreateEstimateFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.estimate.DiscountDialog_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.estimate.EstimateDetailFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.externalAuthentication.WorkbellOtpSigninFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.externalAuthentication.WorkbellVerifyOtpSigninFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.home.navigation.dashboard.DashboardFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.home.navigation.leads.LeadsFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.home.navigation.leads.ProjectListFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.home.navigation.opportunities.OpportunitiesFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.home.navigation.profile.ProfileFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.home.navigation.schedules.SchedulesFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.home.navigation.wallet.WalletFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.invoice.CreateInvoiceFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.leads.WorkOrderScheduleListFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.leads.WorkOrderSchedulesFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.lineitem.AddLineItemFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.lineitem.AddServiceLineItemFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.lineitem.ServiceLineItemListFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.opportunity.OpportunityDetailFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.opportunity.RechargeDialog_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.opportunity.WorkOrderOpportunitiesFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.opportunity.WorkOrderOpportunityDetailFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentDetailFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.profile.BankAccountDetailsFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.profile.CompaniesFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.profile.CompanyDetailFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.profile.EditUserFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.profile.EmailVerificationDialog_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.profile.MyPackageFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.profile.MyTransactionsFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.profile.PackageCategoryFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.profile.ReviewsFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.profile.ServiceCostFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.profile.ServiceFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.profile.ServiceLineItemFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.profile.UploadProjectImageFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.profile.VendorDetailFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.projects.PackageListFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.projects.PaymentDialog_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectDetailFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.projects.QuotationFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.projects.RequestedPaymentFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.projects.ScheduleJobFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.schedule.ScheduleCalenderListFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.schedule.ScheduleDetailFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.schedule.ScheduleListFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.workorder.CreateWorkOrderFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderDetailFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkorderFragment_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkorderListFragment_GeneratedInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/** The fragment component: an inject method for each fragment and dialog, and the view model factory input. */
public abstract class FragmentC
    implements WalletFragment_GeneratedInjector,
        OpportunityDetailFragment_GeneratedInjector,
        OpportunitiesFragment_GeneratedInjector,
        SchedulesFragment_GeneratedInjector,
        ProfileFragment_GeneratedInjector,
        DashboardFragment_GeneratedInjector,
        ProjectListFragment_GeneratedInjector,
        LeadsFragment_GeneratedInjector,
        ScheduleListFragment_GeneratedInjector,
        ScheduleCalenderListFragment_GeneratedInjector,
        ScheduleDetailFragment_GeneratedInjector,
        ScheduleJobFragment_GeneratedInjector,
        PaymentFragment_GeneratedInjector,
        RequestedPaymentFragment_GeneratedInjector,
        WorkOrderSchedulesFragment_GeneratedInjector,
        WorkOrderScheduleListFragment_GeneratedInjector,
        ServiceFragment_GeneratedInjector,
        ServiceCostFragment_GeneratedInjector,
        PackageCategoryFragment_GeneratedInjector,
        PackageListFragment_GeneratedInjector,
        CompanyDetailFragment_GeneratedInjector,
        WorkorderFragment_GeneratedInjector,
        BankAccountDetailsFragment_GeneratedInjector,
        EstimateDetailFragment_GeneratedInjector,
        CreateEstimateFragment_GeneratedInjector,
        CreateInvoiceFragment_GeneratedInjector,
        PaymentDetailFragment_GeneratedInjector,
        WorkOrderDetailFragment_GeneratedInjector,
        WorkbellVerifyOtpSigninFragment_GeneratedInjector,
        WorkbellOtpSigninFragment_GeneratedInjector,
        CompaniesFragment_GeneratedInjector,
        WorkorderListFragment_GeneratedInjector,
        ReviewsFragment_GeneratedInjector,
        VendorDetailFragment_GeneratedInjector,
        UploadProjectImageFragment_GeneratedInjector,
        EditUserFragment_GeneratedInjector,
        ServiceLineItemFragment_GeneratedInjector,
        MyPackageFragment_GeneratedInjector,
        MyTransactionsFragment_GeneratedInjector,
        SearchAddressDialog_GeneratedInjector,
        ServiceLineItemListFragment_GeneratedInjector,
        AddLineItemFragment_GeneratedInjector,
        AddServiceLineItemFragment_GeneratedInjector,
        PaymentDialog_GeneratedInjector,
        DiscountDialog_GeneratedInjector,
        RechargeDialog_GeneratedInjector,
        EmailVerificationDialog_GeneratedInjector,
        SelectTeamListFragment_GeneratedInjector,
        CreateWorkOrderFragment_GeneratedInjector,
        WorkOrderOpportunityDetailFragment_GeneratedInjector,
        WorkOrderOpportunitiesFragment_GeneratedInjector,
        ProjectDetailFragment_GeneratedInjector,
        QuotationFragment_GeneratedInjector,
        LandingFragment_GeneratedInjector,
        OtpSigninFragment_GeneratedInjector,
        VerifyOtpSigninFragment_GeneratedInjector,
        SignupFragment_GeneratedInjector,
        OtpSignupFragment_GeneratedInjector,
        VerifyOtpSignupFragment_GeneratedInjector,
        VerificationFragment_GeneratedInjector,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {}
