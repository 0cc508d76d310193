/*
 * Wires the app's object graph with Dagger and Hilt. A singleton component builds the database,
 * preferences, HTTP stack, remote sources, mappers and repositories, and an activity-retained
 * component holds the retained lifecycle. Activity and fragment components set the shared
 * SessionManager on screens, and a view model component creates the twelve registered view models.
 * Each component is a nested class that keeps references to its parent components, and bindings
 * are reached through per-component SwitchingProvider objects whose integer id picks a switch
 * case. Singleton bindings are wrapped in DoubleCheck, so each is built on its first get() and
 * then cached; view model providers build a new instance on every call.
 */
package com.fenrelia.app.leadm.presentation;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.fenrelia.app.leadm.data.local.AppDatabase;
import com.fenrelia.app.leadm.data.local.AuthTokenDao;
import com.fenrelia.app.leadm.data.local.AutoAuthPrefsManager;
import com.fenrelia.app.leadm.data.local.CompanyDao;
import com.fenrelia.app.leadm.data.local.ProjectDao;
import com.fenrelia.app.leadm.data.local.model.AuthTokenEntityMapper;
import com.fenrelia.app.leadm.data.remote.AuthenticationInterceptor;
import com.fenrelia.app.leadm.data.remote.model.ProPackage;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.AuthTokenDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.AuthTokenDTOMapperAfterVerification;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.CompaniesDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.CompanyDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.CostDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ExternalAuthTokenDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ExternalAuthUserDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.PaymentDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.PaymentDetailDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProConfigDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProPackageDTOGenMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProPacketDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProfileDetailsDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProjectDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProjectListDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ReviewsDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ServiceDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.StringDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.UserDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.UserRequestDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.WalletBalanceDTOMapper;
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.WalletTransactionDTOMapper;
import com.fenrelia.app.leadm.data.remote.services.HtrServices;
import com.fenrelia.app.leadm.data.remote.sources.AuthTokenRemoteSource;
import com.fenrelia.app.leadm.data.remote.sources.CompanyRemoteSource;
import com.fenrelia.app.leadm.data.remote.sources.EstimatesRemoteSource;
import com.fenrelia.app.leadm.data.remote.sources.ExternalAuthTokenRemoteSource;
import com.fenrelia.app.leadm.data.remote.sources.InvoiceRemoteSource;
import com.fenrelia.app.leadm.data.remote.sources.PaymentRemoteSource;
import com.fenrelia.app.leadm.data.remote.sources.ProjectRemoteSource;
import com.fenrelia.app.leadm.data.remote.sources.RequestRemoteSource;
import com.fenrelia.app.leadm.data.remote.sources.ScheduleRemoteSource;
import com.fenrelia.app.leadm.data.remote.sources.ServiceLineItemRemoteSource;
import com.fenrelia.app.leadm.data.remote.sources.ServiceRemoteSource;
import com.fenrelia.app.leadm.data.remote.sources.WalletRemoteSource;
import com.fenrelia.app.leadm.data.remote.sources.WorkOrderRemoteSource;
import com.fenrelia.app.leadm.presentation.ui.BaseActivity_MembersInjector;
import com.fenrelia.app.leadm.presentation.ui.BaseFragment_MembersInjector;
import com.fenrelia.app.leadm.presentation.ui.SharedViewModel;
import com.fenrelia.app.leadm.presentation.ui.SharedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.leadm.presentation.ui.authentication.AuthActivity;
import com.fenrelia.app.leadm.presentation.ui.authentication.AuthViewModel;
import com.fenrelia.app.leadm.presentation.ui.authentication.AuthViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.leadm.presentation.ui.authentication.LandingFragment;
import com.fenrelia.app.leadm.presentation.ui.authentication.OtpSigninFragment;
import com.fenrelia.app.leadm.presentation.ui.authentication.OtpSignupFragment;
import com.fenrelia.app.leadm.presentation.ui.authentication.SearchAddressDialog;
import com.fenrelia.app.leadm.presentation.ui.authentication.SearchAddressDialog_MembersInjector;
import com.fenrelia.app.leadm.presentation.ui.authentication.SignupFragment;
import com.fenrelia.app.leadm.presentation.ui.authentication.VerificationFragment;
import com.fenrelia.app.leadm.presentation.ui.authentication.VerifyOtpSigninFragment;
import com.fenrelia.app.leadm.presentation.ui.authentication.VerifyOtpSignupFragment;
import com.fenrelia.app.leadm.presentation.ui.employee.SelectTeamListFragment;
import com.fenrelia.app.leadm.presentation.ui.estimate.CreateEstimateFragment;
import com.fenrelia.app.leadm.presentation.ui.estimate.DiscountDialog;
import com.fenrelia.app.leadm.presentation.ui.estimate.EstimateActivity;
import com.fenrelia.app.leadm.presentation.ui.estimate.EstimateDetailFragment;
import com.fenrelia.app.leadm.presentation.ui.estimate.EstimateViewModel;
import com.fenrelia.app.leadm.presentation.ui.estimate.EstimateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.leadm.presentation.ui.externalAuthentication.ExternalAuthViewModel;
import com.fenrelia.app.leadm.presentation.ui.externalAuthentication.ExternalAuthViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.leadm.presentation.ui.externalAuthentication.WorkbellAuthActivity;
import com.fenrelia.app.leadm.presentation.ui.externalAuthentication.WorkbellOtpSigninFragment;
import com.fenrelia.app.leadm.presentation.ui.externalAuthentication.WorkbellVerifyOtpSigninFragment;
import com.fenrelia.app.leadm.presentation.ui.home.HomeActivity;
import com.fenrelia.app.leadm.presentation.ui.home.HomeViewModel;
import com.fenrelia.app.leadm.presentation.ui.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.leadm.presentation.ui.home.navigation.dashboard.DashboardFragment;
import com.fenrelia.app.leadm.presentation.ui.home.navigation.leads.LeadsFragment;
import com.fenrelia.app.leadm.presentation.ui.home.navigation.leads.ProjectListFragment;
import com.fenrelia.app.leadm.presentation.ui.home.navigation.opportunities.OpportunitiesFragment;
import com.fenrelia.app.leadm.presentation.ui.home.navigation.profile.ProfileFragment;
import com.fenrelia.app.leadm.presentation.ui.home.navigation.schedules.SchedulesFragment;
import com.fenrelia.app.leadm.presentation.ui.home.navigation.wallet.WalletFragment;
import com.fenrelia.app.leadm.presentation.ui.invoice.CreateInvoiceFragment;
import com.fenrelia.app.leadm.presentation.ui.leads.LeadsActivity;
import com.fenrelia.app.leadm.presentation.ui.leads.WorkOrderScheduleListFragment;
import com.fenrelia.app.leadm.presentation.ui.leads.WorkOrderSchedulesFragment;
import com.fenrelia.app.leadm.presentation.ui.lineitem.AddLineItemFragment;
import com.fenrelia.app.leadm.presentation.ui.lineitem.AddServiceLineItemFragment;
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemViewModel;
import com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.leadm.presentation.ui.lineitem.ServiceLineItemListFragment;
import com.fenrelia.app.leadm.presentation.ui.opportunity.OpportunityActivity;
import com.fenrelia.app.leadm.presentation.ui.opportunity.OpportunityDetailFragment;
import com.fenrelia.app.leadm.presentation.ui.opportunity.OpportunityViewModel;
import com.fenrelia.app.leadm.presentation.ui.opportunity.OpportunityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.leadm.presentation.ui.opportunity.RechargeDialog;
import com.fenrelia.app.leadm.presentation.ui.opportunity.WorkOrderOpportunitiesFragment;
import com.fenrelia.app.leadm.presentation.ui.opportunity.WorkOrderOpportunityDetailFragment;
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentActivity;
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentDetailFragment;
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentFragment;
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentViewModel;
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.leadm.presentation.ui.profile.BankAccountDetailsFragment;
import com.fenrelia.app.leadm.presentation.ui.profile.CompaniesFragment;
import com.fenrelia.app.leadm.presentation.ui.profile.CompanyDetailFragment;
import com.fenrelia.app.leadm.presentation.ui.profile.EditUserFragment;
import com.fenrelia.app.leadm.presentation.ui.profile.EmailVerificationDialog;
import com.fenrelia.app.leadm.presentation.ui.profile.MyPackageFragment;
import com.fenrelia.app.leadm.presentation.ui.profile.MyTransactionsFragment;
import com.fenrelia.app.leadm.presentation.ui.profile.PackageCategoryFragment;
import com.fenrelia.app.leadm.presentation.ui.profile.ProfileActivity;
import com.fenrelia.app.leadm.presentation.ui.profile.ProfileViewModel;
import com.fenrelia.app.leadm.presentation.ui.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.leadm.presentation.ui.profile.ReviewsFragment;
import com.fenrelia.app.leadm.presentation.ui.profile.ServiceCostFragment;
import com.fenrelia.app.leadm.presentation.ui.profile.ServiceFragment;
import com.fenrelia.app.leadm.presentation.ui.profile.ServiceLineItemFragment;
import com.fenrelia.app.leadm.presentation.ui.profile.UploadProjectImageFragment;
import com.fenrelia.app.leadm.presentation.ui.profile.VendorDetailFragment;
import com.fenrelia.app.leadm.presentation.ui.projects.PackageListFragment;
import com.fenrelia.app.leadm.presentation.ui.projects.PaymentDialog;
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectActivity;
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectDetailFragment;
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectViewModel;
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.leadm.presentation.ui.projects.QuotationFragment;
import com.fenrelia.app.leadm.presentation.ui.projects.RequestedPaymentFragment;
import com.fenrelia.app.leadm.presentation.ui.projects.ScheduleJobFragment;
import com.fenrelia.app.leadm.presentation.ui.schedule.ScheduleActivity;
import com.fenrelia.app.leadm.presentation.ui.schedule.ScheduleCalenderListFragment;
import com.fenrelia.app.leadm.presentation.ui.schedule.ScheduleDetailFragment;
import com.fenrelia.app.leadm.presentation.ui.schedule.ScheduleListFragment;
import com.fenrelia.app.leadm.presentation.ui.schedule.ScheduleViewModel;
import com.fenrelia.app.leadm.presentation.ui.schedule.ScheduleViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.leadm.presentation.ui.workorder.CreateWorkOrderFragment;
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderActivity;
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderDetailFragment;
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderViewModel;
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkorderFragment;
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkorderListFragment;
import com.squareup.moshi.Moshi;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import components.ActivityC;
import components.ActivityRetainedC;
import components.FragmentC;
import components.SingletonC;
import components.ViewModelC;

import dependencies.AuthRepositoryModule;
import dependencies.AuthTokenAfterVerificationMapperModule;
import dependencies.AuthTokenDTOMapperModule;
import dependencies.AuthTokenDaoModule;
import dependencies.AuthTokenEntityMapperModule;
import dependencies.AuthTokenRemoteSourceModule;
import dependencies.AutoAuthPrefsModule;
import dependencies.CompaniesMapperModule;
import dependencies.CompanyDaoModule;
import dependencies.CompanyMapperModule;
import dependencies.CompanyRemoteSourceModule;
import dependencies.CostMapperModule;
import dependencies.DatabaseModule;
import dependencies.EstimatesRemoteSourceModule;
import dependencies.EstimatesRepositoryModule;
import dependencies.ExternalAuthRepositoryModule;
import dependencies.ExternalAuthTokenMapperModule;
import dependencies.ExternalAuthTokenRemoteSourceModule;
import dependencies.ExternalAuthUserMapperModule;
import dependencies.HtrServicesModule;
import dependencies.InvoiceRemoteSourceModule;
import dependencies.InvoiceRepositoryModule;
import dependencies.MoshiModule;
import dependencies.OkHttpModule;
import dependencies.PaymentDetailMapperModule;
import dependencies.PaymentMapperModule;
import dependencies.PaymentRemoteSourceModule;
import dependencies.PaymentRepositoryModule;
import dependencies.ProConfigMapperModule;
import dependencies.ProPackageMapperModule;
import dependencies.ProPacketMapperModule;
import dependencies.ProfileDetailsMapperModule;
import dependencies.ProfileRepositoryModule;
import dependencies.ProjectDTOMapperModule;
import dependencies.ProjectDaoModule;
import dependencies.ProjectListDTOMapperModule;
import dependencies.ProjectRemoteSourceModule;
import dependencies.ProjectRepositoryModule;
import dependencies.RequestRemoteSourceModule;
import dependencies.RequestRepositoryModule;
import dependencies.RetrofitModule;
import dependencies.ReviewsMapperModule;
import dependencies.ScheduleRemoteSourceModule;
import dependencies.ScheduleRepositoryModule;
import dependencies.ServiceDTOMapperModule;
import dependencies.ServiceLineItemRemoteSourceModule;
import dependencies.ServiceLineItemRepositoryModule;
import dependencies.ServiceRemoteSourceModule;
import dependencies.ServiceRepositoryModule;
import dependencies.StringMapperModule;
import dependencies.UserMapperModule;
import dependencies.UserRequestMapperModule;
import dependencies.WalletBalanceMapperModule;
import dependencies.WalletRemoteSourceModule;
import dependencies.WalletRepositoryModule;
import dependencies.WalletTransactionMapperModule;
import dependencies.WorkOrderRemoteSourceModule;
import dependencies.WorkOrderRepositoryModule;

import repository.AuthTokenRepository;
import repository.CompanyRepository;
import repository.EstimatesRepository;
import repository.ExternalAuthRepository;
import repository.InvoiceRepository;
import repository.PaymentRepository;
import repository.ProjectRepository;
import repository.RequestRepository;
import repository.ScheduleRepository;
import repository.ServiceLineItemRepository;
import repository.ServiceRepository;
import repository.WalletRepository;
import repository.WorkOrderRepository;

import session.SessionManager;

/**
* Dependency injection component graph of the application.
*/
public final class AppComponentFactory {
  /**
   * Entry point of the graph. It returns a fresh builder, and nothing is shared between builders,
   * so each SingletonC built this way has its own set of cached singletons.
   */
  public static ApplicationComponentBuilder builder() {
    return new ApplicationComponentBuilder();
  }

  /**
   * Collects the one required module before the singleton component can exist. Every build() call
   * creates an independent SingletonComponentImpl with its own DoubleCheck caches, so building
   * twice would give two databases, two HTTP clients and two SessionManagers.
   */
  public static final class ApplicationComponentBuilder {
    /**
     * Stays null until setApplicationContextModule() runs, and build() rejects the null state.
     * This module is the only source of the Context and Application objects used anywhere in the
     * graph.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Private, so callers can only obtain a builder through AppComponentFactory.builder().
     */
    private ApplicationComponentBuilder() {
    }

    /**
     * Stores the module passed in after passing it through Preconditions.checkNotNull.
     */
    public ApplicationComponentBuilder setApplicationContextModule(
        ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException at once on a null argument, so the failure points
      // at the caller instead of surfacing later inside build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Calls Preconditions.checkBuilderRequirement with the module and its class before the component is created. The same
     * module is handed to every binding that needs the application context.
     */
    public SingletonC build() {
      // Throws IllegalStateException when the module was never set. For example, builder().build()
      // with no setter call fails here, before any provider exists.
      Preconditions.checkBuilderRequirement(
          applicationContextModule, ApplicationContextModule.class);
      // The constructor only assigns providers. No binding is created yet, so building the
      // component touches neither the database nor the network.
      return new SingletonComponentImpl(applicationContextModule);
    }
  }

  /**
   * Needs no input of its own and is reached through
   * SingletonComponentImpl.retainedComponentBuilder(). Each build() creates a new retained
   * component tied to the same singleton parent.
   */
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    /**
     * Parent component that is passed down so retained, activity and view model components can
     * reach the singleton providers.
     */
    private final SingletonComponentImpl singletonCImpl;

    private ActivityRetainedComponentBuilder(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedC build() {
      // A fresh retained component means a fresh componentManagerProvider, and therefore its own
      // cached lifecycle object.
      return new ActivityRetainedComponentImpl(singletonCImpl);
    }
  }

  /**
   * Builds one activity component per activity. The activity must be given through activity() before
   * build.
   */
  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    /**
     * Both parent components are fixed at construction; only the activity varies from one builder
     * to the next.
     */
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Set by activity(). It stays null until then, and build() rejects that state.
     */
    private Activity activity;

    /**
     * Reached from ActivityRetainedComponentImpl.activityComponentBuilder(), which passes itself
     * as the retained parent.
     */
    private ActivityComponentBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // Rejects null with NullPointerException. Calling activity() twice keeps only the last
      // activity passed in.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityC build() {
      // Throws IllegalStateException if activity() was skipped.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The new component shares its singleton and retained parents with every other activity
      // component built from the same retained component.
      return new ActivityComponentImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Obtained from ActivityComponentImpl.fragmentComponentBuilder(), so each fragment component
   * receives the singleton, retained and activity components of the activity whose component made
   * the call. The fragment must be supplied before build().
   */
  private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    /**
     * Null until fragment() is called, and build() rejects the null state.
     */
    private Fragment fragment;

    private FragmentComponentBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      // Rejects null immediately. A second call replaces the fragment passed earlier.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentC build() {
      // Throws IllegalStateException if fragment() was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * The SavedStateHandle must be set through savedStateHandle() before build. Each view model component keeps its
   * own handle.
   */
  private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    /**
     * View model components see only the singleton and retained parents, never an activity or
     * fragment component.
     */
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Null until savedStateHandle() is called.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelComponentBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle is rejected here with NullPointerException, before the component exists.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelC build() {
      // Throws IllegalStateException if no handle was supplied. The factory that owns this builder
      // has to set the handle before calling build().
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      // The handle goes straight into the component, where SwitchingProvider reads it each time a
      // view model that takes a handle is created.
      return new ViewModelComponentImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Holds the providers for the twelve view models that share one SavedStateHandle. The map in getHiltViewModelMap()
   * and the key set in getViewModelKeys must list the same twelve classes.
   */
  private static final class ViewModelComponentImpl extends ViewModelC {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * This is the one handle given to every view model in this component that takes a handle: the
     * Auth, Home, Opportunity, Payment, Profile and Project view models.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * Points at this object. Instance field initializers run before the constructor body, so the
     * field is already set when initialize() hands it to each SwitchingProvider.
     */
    private final ViewModelComponentImpl viewModelCImpl = this;

    /**
     * Each of the twelve provider fields is assigned once in initialize(). None of them is wrapped
     * in DoubleCheck, so every get() returns a new view model.
     */
    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<EstimateViewModel> estimateViewModelProvider;

    private Provider<ExternalAuthViewModel> externalAuthViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LineItemViewModel> lineItemViewModelProvider;

    private Provider<OpportunityViewModel> opportunityViewModelProvider;

    private Provider<PaymentViewModel> paymentViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ProjectViewModel> projectViewModelProvider;

    private Provider<ScheduleViewModel> scheduleViewModelProvider;

    private Provider<SharedViewModel> sharedViewModelProvider;

    private Provider<WorkOrderViewModel> workOrderViewModelProvider;

    /**
     * The handle is assigned before initialize(), and no provider reads it until that provider's
     * get() runs.
     */
    private ViewModelComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;

      initialize(savedStateHandleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // The last argument selects the case in SwitchingProvider.get(): 0 builds AuthViewModel and
      // 11 builds WorkOrderViewModel. Every value goes into the map as a ViewModel provider, so
      // pairing a field with the wrong id would make the map return the wrong class under that
      // key.
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.estimateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.externalAuthViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.lineItemViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.opportunityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.paymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.projectViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.scheduleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.sharedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.workOrderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names, and values are the provider fields cast through the
      // raw Provider type. The cast is needed because Provider<AuthViewModel> is not a
      // Provider<ViewModel> under Java generics. A new map, presized for 12 entries, is built on
      // each call.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(12).put("com.fenrelia.app.leadm.presentation.ui.authentication.AuthViewModel", ((Provider) (authViewModelProvider))).put("com.fenrelia.app.leadm.presentation.ui.estimate.EstimateViewModel", ((Provider) (estimateViewModelProvider))).put("com.fenrelia.app.leadm.presentation.ui.externalAuthentication.ExternalAuthViewModel", ((Provider) (externalAuthViewModelProvider))).put("com.fenrelia.app.leadm.presentation.ui.home.HomeViewModel", ((Provider) (homeViewModelProvider))).put("com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemViewModel", ((Provider) (lineItemViewModelProvider))).put("com.fenrelia.app.leadm.presentation.ui.opportunity.OpportunityViewModel", ((Provider) (opportunityViewModelProvider))).put("com.fenrelia.app.leadm.presentation.ui.payment.PaymentViewModel", ((Provider) (paymentViewModelProvider))).put("com.fenrelia.app.leadm.presentation.ui.profile.ProfileViewModel", ((Provider) (profileViewModelProvider))).put("com.fenrelia.app.leadm.presentation.ui.projects.ProjectViewModel", ((Provider) (projectViewModelProvider))).put("com.fenrelia.app.leadm.presentation.ui.schedule.ScheduleViewModel", ((Provider) (scheduleViewModelProvider))).put("com.fenrelia.app.leadm.presentation.ui.SharedViewModel", ((Provider) (sharedViewModelProvider))).put("com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderViewModel", ((Provider) (workOrderViewModelProvider))).build();
    }

    /**
     * One class serves all twelve view model bindings. The id stored at construction is switched
     * on in get(), and each case pulls its repositories from the singleton component at call time.
     * Nothing is cached here, so two get() calls for HomeViewModel give two objects that share the
     * same repository instances.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Used to reach the singleton repository providers and the application context module.
       */
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedComponentImpl activityRetainedCImpl;

      /**
       * Back reference used to read the owning component's savedStateHandle.
       */
      private final ViewModelComponentImpl viewModelCImpl;

      /**
       * Fixed per provider. Valid values are 0 to 11, matching the cases in get().
       */
      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedComponentImpl activityRetainedCImpl,
          ViewModelComponentImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Dependencies are resolved at call time, so the first view model that needs a repository
        // triggers that repository's construction. On a cold graph, for example, the first
        // HomeViewModel builds five repositories and everything beneath them.
        switch (id) {
          case 0: // com.fenrelia.app.leadm.presentation.ui.authentication.AuthViewModel
          // Reads the handle from the owning component and the Context from the module. It shares
          // AuthTokenRepository with the Home and Profile view models, and CompanyRepository with
          // the Home, Payment and Profile view models.
          return (T) new AuthViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), ((AuthTokenRepository) singletonCImpl.provideAuthRepositoryProvider.get()), ((CompanyRepository) singletonCImpl.provideProfileRepositoryProvider.get()));

          case 1: // com.fenrelia.app.leadm.presentation.ui.estimate.EstimateViewModel
          // Needs only the estimates repository: no handle and no Context.
          return (T) new EstimateViewModel(((EstimatesRepository) singletonCImpl.provideEstimatesRepositoryProvider.get()));

          case 2: // com.fenrelia.app.leadm.presentation.ui.externalAuthentication.ExternalAuthViewModel
          // Receives the Context but no SavedStateHandle. ExternalAuthRepository is given to no
          // other view model in this switch.
          return (T) new ExternalAuthViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), ((ExternalAuthRepository) singletonCImpl.provideExternalAuthRepositoryProvider.get()));

          case 3: // com.fenrelia.app.leadm.presentation.ui.home.HomeViewModel
          // The widest constructor here: a handle, a Context and five singleton repositories. On a
          // cold graph this one call builds the HTTP client, Moshi, Retrofit and HtrServices
          // through the first remote source it requests.
          return (T) new HomeViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), ((AuthTokenRepository) singletonCImpl.provideAuthRepositoryProvider.get()), ((ProjectRepository) singletonCImpl.provideProjectRepositoryProvider.get()), ((RequestRepository) singletonCImpl.provideRequestRepositoryProvider.get()), ((CompanyRepository) singletonCImpl.provideProfileRepositoryProvider.get()), ((WalletRepository) singletonCImpl.provideWalletRepositoryProvider.get()));

          case 4: // com.fenrelia.app.leadm.presentation.ui.lineitem.LineItemViewModel
          // ServiceLineItemRepository is used only by this view model; no handle or Context is
          // passed.
          return (T) new LineItemViewModel(((ServiceLineItemRepository) singletonCImpl.provideServiceLineItemRepositoryProvider.get()));

          case 5: // com.fenrelia.app.leadm.presentation.ui.opportunity.OpportunityViewModel
          // The wallet and payment repositories here are the same cached instances
          // PaymentViewModel receives in case 6.
          return (T) new OpportunityViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), ((WalletRepository) singletonCImpl.provideWalletRepositoryProvider.get()), ((PaymentRepository) singletonCImpl.providePaymentRepositoryProvider.get()));

          case 6: // com.fenrelia.app.leadm.presentation.ui.payment.PaymentViewModel
          // Shares WalletRepository and PaymentRepository with the opportunity view model, and
          // CompanyRepository with the Auth, Home and Profile view models.
          return (T) new PaymentViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), ((WalletRepository) singletonCImpl.provideWalletRepositoryProvider.get()), ((PaymentRepository) singletonCImpl.providePaymentRepositoryProvider.get()), ((CompanyRepository) singletonCImpl.provideProfileRepositoryProvider.get()));

          case 7: // com.fenrelia.app.leadm.presentation.ui.profile.ProfileViewModel
          // The only view model given ServiceRepository. Resolving that repository the first time
          // also builds the mappers for ids 19, 47, 48 and 49 in the singleton switch.
          return (T) new ProfileViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), ((WalletRepository) singletonCImpl.provideWalletRepositoryProvider.get()), ((CompanyRepository) singletonCImpl.provideProfileRepositoryProvider.get()), ((AuthTokenRepository) singletonCImpl.provideAuthRepositoryProvider.get()), ((ServiceRepository) singletonCImpl.provideServiceRepositoryProvider.get()));

          case 8: // com.fenrelia.app.leadm.presentation.ui.projects.ProjectViewModel
          // ProjectRepository is also given to HomeViewModel and WorkOrderViewModel, and all three
          // receive one shared instance.
          return (T) new ProjectViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), ((ProjectRepository) singletonCImpl.provideProjectRepositoryProvider.get()));

          case 9: // com.fenrelia.app.leadm.presentation.ui.schedule.ScheduleViewModel
          // No handle or Context. The work order repository here is the same instance
          // WorkOrderViewModel receives in case 11.
          return (T) new ScheduleViewModel(((ScheduleRepository) singletonCImpl.provideScheduleRepositoryProvider.get()), ((WorkOrderRepository) singletonCImpl.provideWorkOrderRepositoryProvider.get()));

          case 10: // com.fenrelia.app.leadm.presentation.ui.SharedViewModel
          // Takes no arguments, so nothing in the graph is resolved to create it.
          return (T) new SharedViewModel();

          case 11: // com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderViewModel
          // The only view model given InvoiceRepository. It shares WorkOrderRepository with
          // ScheduleViewModel and ProjectRepository with the Home and Project view models.
          return (T) new WorkOrderViewModel(((WorkOrderRepository) singletonCImpl.provideWorkOrderRepositoryProvider.get()), ((ProjectRepository) singletonCImpl.provideProjectRepositoryProvider.get()), ((InvoiceRepository) singletonCImpl.provideInvoiceRepositoryProvider.get()));

          // Reached only if a provider was built with an id outside 0 to 11; the id becomes the
          // error's message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity component. Each inject method gives the activity the singleton SessionManager,
   * and the component also supplies the view model factory and fragment component builders for
   * that activity.
   */
  private static final class ActivityComponentImpl extends ActivityC {
    /**
     * Gives the inject helpers access to the cached SessionManager provider and the application
     * context module.
     */
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Self reference passed to FragmentComponentBuilder, so fragment components can reach this
     * activity component.
     */
    private final ActivityComponentImpl activityCImpl = this;

    private ActivityComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Each public inject method forwards to a private helper that sets the SessionManager through
     * BaseActivity_MembersInjector; the helper's return value is not used here.
     */
    @Override
    public void injectProjectActivity(ProjectActivity projectActivity) {
      injectSessionManagerIntoProjectActivity(projectActivity);
    }

    @Override
    public void injectScheduleActivity(ScheduleActivity scheduleActivity) {
      injectSessionManagerIntoScheduleActivity(scheduleActivity);
    }

    @Override
    public void injectWorkOrderActivity(WorkOrderActivity workOrderActivity) {
      injectSessionManagerIntoWorkOrderActivity(workOrderActivity);
    }

    /**
     * The external sign-in activity receives the same SessionManager object as the other
     * activities; no separate instance is built for it.
     */
    @Override
    public void injectWorkbellAuthActivity(WorkbellAuthActivity workbellAuthActivity) {
      injectSessionManagerIntoWorkbellAuthActivity(workbellAuthActivity);
    }

    @Override
    public void injectEstimateActivity(EstimateActivity estimateActivity) {
      injectSessionManagerIntoEstimateActivity(estimateActivity);
    }

    @Override
    public void injectPaymentActivity(PaymentActivity paymentActivity) {
      injectSessionManagerIntoPaymentActivity(paymentActivity);
    }

    @Override
    public void injectOpportunityActivity(OpportunityActivity opportunityActivity) {
      injectSessionManagerIntoOpportunityActivity(opportunityActivity);
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
      injectSessionManagerIntoHomeActivity(homeActivity);
    }

    /**
     * AuthActivity gets the same cached SessionManager as the screens shown after sign-in, so
     * state set there is visible to them.
     */
    @Override
    public void injectAuthActivity(AuthActivity authActivity) {
      injectSessionManagerIntoAuthActivity(authActivity);
    }

    @Override
    public void injectProfileActivity(ProfileActivity profileActivity) {
      injectSessionManagerIntoProfileActivity(profileActivity);
    }

    @Override
    public void injectLeadsActivity(LeadsActivity leadsActivity) {
      injectSessionManagerIntoLeadsActivity(leadsActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory object on each call from three inputs: the Application, the key set
      // of registered view models, and a fresh ViewModelComponentBuilder whose handle is still
      // unset.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), getViewModelKeys(), new ViewModelComponentBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call returns a new builder bound to this activity component and its parents.
      return new FragmentComponentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Every helper below follows this shape. The SessionManager comes from a DoubleCheck provider,
     * so all activities share one instance, built on first use from the auth token DAO, the
     * company DAO and the preferences manager.
     */
    private AuthActivity injectSessionManagerIntoAuthActivity(AuthActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private EstimateActivity injectSessionManagerIntoEstimateActivity(EstimateActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private HomeActivity injectSessionManagerIntoHomeActivity(HomeActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private LeadsActivity injectSessionManagerIntoLeadsActivity(LeadsActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private OpportunityActivity injectSessionManagerIntoOpportunityActivity(
        OpportunityActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private PaymentActivity injectSessionManagerIntoPaymentActivity(PaymentActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private ProfileActivity injectSessionManagerIntoProfileActivity(ProfileActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private ProjectActivity injectSessionManagerIntoProjectActivity(ProjectActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private ScheduleActivity injectSessionManagerIntoScheduleActivity(ScheduleActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private WorkOrderActivity injectSessionManagerIntoWorkOrderActivity(WorkOrderActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private WorkbellAuthActivity injectSessionManagerIntoWorkbellAuthActivity(
        WorkbellAuthActivity instance) {
      BaseActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    /**
     * Must list the same twelve view models as the provider map in ViewModelComponentImpl.getHiltViewModelMap(). A
     * class missing from either one cannot be created through this path.
     */
    public Set<String> getViewModelKeys() {
      // Each key comes from the matching view model's KeyModule provide() method. The set is built
      // fresh on every call, with room for 12 entries, in the same order as the provider map.
      return SetBuilder.<String>newSetBuilder(12).add(AuthViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(EstimateViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ExternalAuthViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LineItemViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OpportunityViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PaymentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProjectViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ScheduleViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SharedViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WorkOrderViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }
  }

  /**
   * Per-fragment component. Most inject methods set the singleton SessionManager through
   * BaseFragment_MembersInjector; SearchAddressDialog uses its own injector, and four dialog
   * inject methods have empty bodies.
   */
  private static final class FragmentComponentImpl extends FragmentC {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * The hosting activity's component. getHiltInternalFactoryFactory() delegates to it.
     */
    private final ActivityComponentImpl activityCImpl;

    /**
     * Self reference held the same way as in the other components; its field initializer runs
     * before the constructor body.
     */
    private final FragmentComponentImpl fragmentCImpl = this;

    private FragmentComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Each inject override forwards to the matching private helper further down, passing the
     * fragment unchanged.
     */
    @Override
    public void injectWalletFragment(WalletFragment walletFragment) {
      injectSessionManagerIntoWalletFragment(walletFragment);
    }

    @Override
    public void injectOpportunityDetailFragment(OpportunityDetailFragment opportunityDetailFragment) {
      injectSessionManagerIntoOpportunityDetailFragment(opportunityDetailFragment);
    }

    @Override
    public void injectOpportunitiesFragment(OpportunitiesFragment opportunitiesFragment) {
      injectSessionManagerIntoOpportunitiesFragment(opportunitiesFragment);
    }

    @Override
    public void injectSchedulesFragment(SchedulesFragment schedulesFragment) {
      injectSessionManagerIntoSchedulesFragment(schedulesFragment);
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
      injectSessionManagerIntoProfileFragment(profileFragment);
    }

    @Override
    public void injectDashboardFragment(DashboardFragment dashboardFragment) {
      injectSessionManagerIntoDashboardFragment(dashboardFragment);
    }

    @Override
    public void injectProjectListFragment(ProjectListFragment projectListFragment) {
      injectSessionManagerIntoProjectListFragment(projectListFragment);
    }

    @Override
    public void injectLeadsFragment(LeadsFragment leadsFragment) {
      injectSessionManagerIntoLeadsFragment(leadsFragment);
    }

    @Override
    public void injectScheduleListFragment(ScheduleListFragment scheduleListFragment) {
      injectSessionManagerIntoScheduleListFragment(scheduleListFragment);
    }

    /**
     * Same pattern for the calendar list: only the SessionManager is set, and no view model or
     * repository is touched during injection.
     */
    @Override
    public void injectScheduleCalenderListFragment(ScheduleCalenderListFragment scheduleCalenderListFragment) {
      injectSessionManagerIntoScheduleCalenderListFragment(scheduleCalenderListFragment);
    }

    @Override
    public void injectScheduleDetailFragment(ScheduleDetailFragment scheduleDetailFragment) {
      injectSessionManagerIntoScheduleDetailFragment(scheduleDetailFragment);
    }

    @Override
    public void injectScheduleJobFragment(ScheduleJobFragment scheduleJobFragment) {
      injectSessionManagerIntoScheduleJobFragment(scheduleJobFragment);
    }

    @Override
    public void injectPaymentFragment(PaymentFragment paymentFragment) {
      injectSessionManagerIntoPaymentFragment(paymentFragment);
    }

    @Override
    public void injectRequestedPaymentFragment(RequestedPaymentFragment requestedPaymentFragment) {
      injectSessionManagerIntoRequestedPaymentFragment(requestedPaymentFragment);
    }

    @Override
    public void injectWorkOrderSchedulesFragment(WorkOrderSchedulesFragment workOrderSchedulesFragment) {
      injectSessionManagerIntoWorkOrderSchedulesFragment(workOrderSchedulesFragment);
    }

    @Override
    public void injectWorkOrderScheduleListFragment(WorkOrderScheduleListFragment workOrderScheduleListFragment) {
      injectSessionManagerIntoWorkOrderScheduleListFragment(workOrderScheduleListFragment);
    }

    @Override
    public void injectServiceFragment(ServiceFragment serviceFragment) {
      injectSessionManagerIntoServiceFragment(serviceFragment);
    }

    @Override
    public void injectServiceCostFragment(ServiceCostFragment serviceCostFragment) {
      injectSessionManagerIntoServiceCostFragment(serviceCostFragment);
    }

    @Override
    public void injectPackageCategoryFragment(PackageCategoryFragment packageCategoryFragment) {
      injectSessionManagerIntoPackageCategoryFragment(packageCategoryFragment);
    }

    @Override
    public void injectPackageListFragment(PackageListFragment packageListFragment) {
      injectSessionManagerIntoPackageListFragment(packageListFragment);
    }

    @Override
    public void injectCompanyDetailFragment(CompanyDetailFragment companyDetailFragment) {
      injectSessionManagerIntoCompanyDetailFragment(companyDetailFragment);
    }

    @Override
    public void injectWorkorderFragment(WorkorderFragment workorderFragment) {
      injectSessionManagerIntoWorkorderFragment(workorderFragment);
    }

    @Override
    public void injectBankAccountDetailsFragment(BankAccountDetailsFragment bankAccountDetailsFragment) {
      injectSessionManagerIntoBankAccountDetailsFragment(bankAccountDetailsFragment);
    }

    @Override
    public void injectEstimateDetailFragment(EstimateDetailFragment estimateDetailFragment) {
      injectSessionManagerIntoEstimateDetailFragment(estimateDetailFragment);
    }

    @Override
    public void injectCreateEstimateFragment(CreateEstimateFragment createEstimateFragment) {
      injectSessionManagerIntoCreateEstimateFragment(createEstimateFragment);
    }

    @Override
    public void injectCreateInvoiceFragment(CreateInvoiceFragment createInvoiceFragment) {
      injectSessionManagerIntoCreateInvoiceFragment(createInvoiceFragment);
    }

    @Override
    public void injectPaymentDetailFragment(PaymentDetailFragment paymentDetailFragment) {
      injectSessionManagerIntoPaymentDetailFragment(paymentDetailFragment);
    }

    @Override
    public void injectWorkOrderDetailFragment(WorkOrderDetailFragment workOrderDetailFragment) {
      injectSessionManagerIntoWorkOrderDetailFragment(workOrderDetailFragment);
    }

    @Override
    public void injectWorkbellVerifyOtpSigninFragment(WorkbellVerifyOtpSigninFragment workbellVerifyOtpSigninFragment) {
      injectSessionManagerIntoWorkbellVerifyOtpSigninFragment(workbellVerifyOtpSigninFragment);
    }

    @Override
    public void injectWorkbellOtpSigninFragment(WorkbellOtpSigninFragment workbellOtpSigninFragment) {
      injectSessionManagerIntoWorkbellOtpSigninFragment(workbellOtpSigninFragment);
    }

    @Override
    public void injectCompaniesFragment(CompaniesFragment companiesFragment) {
      injectSessionManagerIntoCompaniesFragment(companiesFragment);
    }

    @Override
    public void injectWorkorderListFragment(WorkorderListFragment workorderListFragment) {
      injectSessionManagerIntoWorkorderListFragment(workorderListFragment);
    }

    @Override
    public void injectReviewsFragment(ReviewsFragment reviewsFragment) {
      injectSessionManagerIntoReviewsFragment(reviewsFragment);
    }

    @Override
    public void injectVendorDetailFragment(VendorDetailFragment vendorDetailFragment) {
      injectSessionManagerIntoVendorDetailFragment(vendorDetailFragment);
    }

    @Override
    public void injectUploadProjectImageFragment(UploadProjectImageFragment uploadProjectImageFragment) {
      injectSessionManagerIntoUploadProjectImageFragment(uploadProjectImageFragment);
    }

    @Override
    public void injectEditUserFragment(EditUserFragment editUserFragment) {
      injectSessionManagerIntoEditUserFragment(editUserFragment);
    }

    @Override
    public void injectServiceLineItemFragment(ServiceLineItemFragment serviceLineItemFragment) {
      injectSessionManagerIntoServiceLineItemFragment(serviceLineItemFragment);
    }

    @Override
    public void injectMyPackageFragment(MyPackageFragment myPackageFragment) {
      injectSessionManagerIntoMyPackageFragment(myPackageFragment);
    }

    @Override
    public void injectMyTransactionsFragment(MyTransactionsFragment myTransactionsFragment) {
      injectSessionManagerIntoMyTransactionsFragment(myTransactionsFragment);
    }

    /**
     * This dialog is injected through SearchAddressDialog_MembersInjector instead of the fragment
     * injector; see its helper.
     */
    @Override
    public void injectSearchAddressDialog(SearchAddressDialog searchAddressDialog) {
      injectSessionManagerIntoSearchAddressDialog(searchAddressDialog);
    }

    @Override
    public void injectServiceLineItemListFragment(ServiceLineItemListFragment serviceLineItemListFragment) {
      injectSessionManagerIntoServiceLineItemListFragment(serviceLineItemListFragment);
    }

    @Override
    public void injectAddLineItemFragment(AddLineItemFragment addLineItemFragment) {
      injectSessionManagerIntoAddLineItemFragment(addLineItemFragment);
    }

    @Override
    public void injectAddServiceLineItemFragment(AddServiceLineItemFragment addServiceLineItemFragment) {
      injectSessionManagerIntoAddServiceLineItemFragment(addServiceLineItemFragment);
    }

    /**
     * Nothing is injected into this dialog. DiscountDialog, RechargeDialog and
     * EmailVerificationDialog below also have empty bodies, so none of the four receives a
     * SessionManager from this component.
     */
    @Override
    public void injectPaymentDialog(PaymentDialog paymentDialog) {
    }

    @Override
    public void injectDiscountDialog(DiscountDialog discountDialog) {
    }

    @Override
    public void injectRechargeDialog(RechargeDialog rechargeDialog) {
    }

    @Override
    public void injectEmailVerificationDialog(EmailVerificationDialog emailVerificationDialog) {
    }

    /**
     * From here on, injection returns to the usual SessionManager pattern.
     */
    @Override
    public void injectSelectTeamListFragment(SelectTeamListFragment selectTeamListFragment) {
      injectSessionManagerIntoSelectTeamListFragment(selectTeamListFragment);
    }

    @Override
    public void injectCreateWorkOrderFragment(CreateWorkOrderFragment createWorkOrderFragment) {
      injectSessionManagerIntoCreateWorkOrderFragment(createWorkOrderFragment);
    }

    @Override
    public void injectWorkOrderOpportunityDetailFragment(WorkOrderOpportunityDetailFragment workOrderOpportunityDetailFragment) {
      injectSessionManagerIntoWorkOrderOpportunityDetailFragment(workOrderOpportunityDetailFragment);
    }

    @Override
    public void injectWorkOrderOpportunitiesFragment(WorkOrderOpportunitiesFragment workOrderOpportunitiesFragment) {
      injectSessionManagerIntoWorkOrderOpportunitiesFragment(workOrderOpportunitiesFragment);
    }

    @Override
    public void injectProjectDetailFragment(ProjectDetailFragment projectDetailFragment) {
      injectSessionManagerIntoProjectDetailFragment(projectDetailFragment);
    }

    @Override
    public void injectQuotationFragment(QuotationFragment quotationFragment) {
      injectSessionManagerIntoQuotationFragment(quotationFragment);
    }

    @Override
    public void injectLandingFragment(LandingFragment landingFragment) {
      injectSessionManagerIntoLandingFragment(landingFragment);
    }

    @Override
    public void injectOtpSigninFragment(OtpSigninFragment otpSigninFragment) {
      injectSessionManagerIntoOtpSigninFragment(otpSigninFragment);
    }

    @Override
    public void injectVerifyOtpSigninFragment(VerifyOtpSigninFragment verifyOtpSigninFragment) {
      injectSessionManagerIntoVerifyOtpSigninFragment(verifyOtpSigninFragment);
    }

    @Override
    public void injectSignupFragment(SignupFragment signupFragment) {
      injectSessionManagerIntoSignupFragment(signupFragment);
    }

    @Override
    public void injectOtpSignupFragment(OtpSignupFragment otpSignupFragment) {
      injectSessionManagerIntoOtpSignupFragment(otpSignupFragment);
    }

    @Override
    public void injectVerifyOtpSignupFragment(VerifyOtpSignupFragment verifyOtpSignupFragment) {
      injectSessionManagerIntoVerifyOtpSignupFragment(verifyOtpSignupFragment);
    }

    @Override
    public void injectVerificationFragment(VerificationFragment verificationFragment) {
      injectSessionManagerIntoVerificationFragment(verificationFragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the hosting activity's component. A fragment's view models therefore come
      // from the same key set and Application as the activity's, with a new
      // ViewModelComponentBuilder on each call.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Every helper below has this shape: it gets the cached SessionManager, sets it with the
     * member injector and returns the same instance it received.
     */
    private AddLineItemFragment injectSessionManagerIntoAddLineItemFragment(
        AddLineItemFragment instance) {
      // get() on the DoubleCheck provider returns the cached SessionManager. It builds the manager
      // only on the very first call anywhere in the app.
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private AddServiceLineItemFragment injectSessionManagerIntoAddServiceLineItemFragment(
        AddServiceLineItemFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private BankAccountDetailsFragment injectSessionManagerIntoBankAccountDetailsFragment(
        BankAccountDetailsFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private CompaniesFragment injectSessionManagerIntoCompaniesFragment(CompaniesFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private CompanyDetailFragment injectSessionManagerIntoCompanyDetailFragment(
        CompanyDetailFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private CreateEstimateFragment injectSessionManagerIntoCreateEstimateFragment(
        CreateEstimateFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private CreateInvoiceFragment injectSessionManagerIntoCreateInvoiceFragment(
        CreateInvoiceFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private CreateWorkOrderFragment injectSessionManagerIntoCreateWorkOrderFragment(
        CreateWorkOrderFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private DashboardFragment injectSessionManagerIntoDashboardFragment(DashboardFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private EditUserFragment injectSessionManagerIntoEditUserFragment(EditUserFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private EstimateDetailFragment injectSessionManagerIntoEstimateDetailFragment(
        EstimateDetailFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private LandingFragment injectSessionManagerIntoLandingFragment(LandingFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private LeadsFragment injectSessionManagerIntoLeadsFragment(LeadsFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private MyPackageFragment injectSessionManagerIntoMyPackageFragment(MyPackageFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private MyTransactionsFragment injectSessionManagerIntoMyTransactionsFragment(
        MyTransactionsFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private OpportunitiesFragment injectSessionManagerIntoOpportunitiesFragment(
        OpportunitiesFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private OpportunityDetailFragment injectSessionManagerIntoOpportunityDetailFragment(
        OpportunityDetailFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private OtpSigninFragment injectSessionManagerIntoOtpSigninFragment(OtpSigninFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private OtpSignupFragment injectSessionManagerIntoOtpSignupFragment(OtpSignupFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private PackageCategoryFragment injectSessionManagerIntoPackageCategoryFragment(
        PackageCategoryFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private PackageListFragment injectSessionManagerIntoPackageListFragment(
        PackageListFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private PaymentDetailFragment injectSessionManagerIntoPaymentDetailFragment(
        PaymentDetailFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private PaymentFragment injectSessionManagerIntoPaymentFragment(PaymentFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private ProfileFragment injectSessionManagerIntoProfileFragment(ProfileFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private ProjectDetailFragment injectSessionManagerIntoProjectDetailFragment(
        ProjectDetailFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private ProjectListFragment injectSessionManagerIntoProjectListFragment(
        ProjectListFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private QuotationFragment injectSessionManagerIntoQuotationFragment(QuotationFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private RequestedPaymentFragment injectSessionManagerIntoRequestedPaymentFragment(
        RequestedPaymentFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private ReviewsFragment injectSessionManagerIntoReviewsFragment(ReviewsFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private ScheduleCalenderListFragment injectSessionManagerIntoScheduleCalenderListFragment(
        ScheduleCalenderListFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private ScheduleDetailFragment injectSessionManagerIntoScheduleDetailFragment(
        ScheduleDetailFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private ScheduleJobFragment injectSessionManagerIntoScheduleJobFragment(
        ScheduleJobFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private ScheduleListFragment injectSessionManagerIntoScheduleListFragment(
        ScheduleListFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private SchedulesFragment injectSessionManagerIntoSchedulesFragment(SchedulesFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private SearchAddressDialog injectSessionManagerIntoSearchAddressDialog(
        SearchAddressDialog instance) {
      // Uses SearchAddressDialog_MembersInjector, unlike every other helper in this class, which
      // use BaseFragment_MembersInjector.
      SearchAddressDialog_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private SelectTeamListFragment injectSessionManagerIntoSelectTeamListFragment(
        SelectTeamListFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private ServiceCostFragment injectSessionManagerIntoServiceCostFragment(
        ServiceCostFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private ServiceFragment injectSessionManagerIntoServiceFragment(ServiceFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private ServiceLineItemFragment injectSessionManagerIntoServiceLineItemFragment(
        ServiceLineItemFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private ServiceLineItemListFragment injectSessionManagerIntoServiceLineItemListFragment(
        ServiceLineItemListFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private SignupFragment injectSessionManagerIntoSignupFragment(SignupFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private UploadProjectImageFragment injectSessionManagerIntoUploadProjectImageFragment(
        UploadProjectImageFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private VendorDetailFragment injectSessionManagerIntoVendorDetailFragment(
        VendorDetailFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private VerificationFragment injectSessionManagerIntoVerificationFragment(
        VerificationFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private VerifyOtpSigninFragment injectSessionManagerIntoVerifyOtpSigninFragment(
        VerifyOtpSigninFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private VerifyOtpSignupFragment injectSessionManagerIntoVerifyOtpSignupFragment(
        VerifyOtpSignupFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    /**
     * The wallet screen gets the same SessionManager instance as every other fragment and activity
     * built from this singleton component.
     */
    private WalletFragment injectSessionManagerIntoWalletFragment(WalletFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private WorkOrderDetailFragment injectSessionManagerIntoWorkOrderDetailFragment(
        WorkOrderDetailFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private WorkOrderOpportunitiesFragment injectSessionManagerIntoWorkOrderOpportunitiesFragment(
        WorkOrderOpportunitiesFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private WorkOrderOpportunityDetailFragment injectSessionManagerIntoWorkOrderOpportunityDetailFragment(
        WorkOrderOpportunityDetailFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private WorkOrderScheduleListFragment injectSessionManagerIntoWorkOrderScheduleListFragment(
        WorkOrderScheduleListFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private WorkOrderSchedulesFragment injectSessionManagerIntoWorkOrderSchedulesFragment(
        WorkOrderSchedulesFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private WorkbellOtpSigninFragment injectSessionManagerIntoWorkbellOtpSigninFragment(
        WorkbellOtpSigninFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private WorkbellVerifyOtpSigninFragment injectSessionManagerIntoWorkbellVerifyOtpSigninFragment(
        WorkbellVerifyOtpSigninFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private WorkorderFragment injectSessionManagerIntoWorkorderFragment(WorkorderFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private WorkorderListFragment injectSessionManagerIntoWorkorderListFragment(
        WorkorderListFragment instance) {
      BaseFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManagerProvider.get());
      return instance;
    }
  }

  /**
   * Application-wide component. It holds one DoubleCheck-wrapped provider per scoped binding, 56
   * in all with ids 0 to 55, plus uncached helper methods for the three DAOs and the
   * authentication interceptor.
   */
  private static final class SingletonComponentImpl extends SingletonC {
    /**
     * Source of the application Context, read lazily by switch cases 1 and 2 and by the view model
     * and activity components.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self reference handed to every SwitchingProvider. Its field initializer sets it before the
     * constructor body calls initialize().
     */
    private final SingletonComponentImpl singletonCImpl = this;

    /**
     * Cached once built. The DAO helper methods below call get() on it each time they run.
     */
    private Provider<AppDatabase> appDatabaseProvider;

    private Provider<AutoAuthPrefsManager> autoAuthPrefsManagerProvider;

    /**
     * Shared by every activity and fragment inject helper. Its first get() also builds the
     * database and the preferences manager if they do not exist yet.
     */
    private Provider<SessionManager> sessionManagerProvider;

    /**
     * Built once. Its AuthenticationInterceptor gets its DAOs from the same cached database.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Moshi> provideMoshiProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * The single HtrServices instance used by all thirteen remote-source bindings.
     */
    private Provider<HtrServices> provideHtrServicesProvider;

    private Provider<AuthTokenRemoteSource> provideAuthRemoteSourceProvider;

    private Provider<StringDTOMapper> provideStringDTOMapperProvider;

    private Provider<AuthTokenDTOMapper> provideAuthTokenMapperProvider;

    private Provider<AuthTokenDTOMapperAfterVerification> provideAuthTokenMapperAfterVerificationProvider;

    private Provider<AuthTokenEntityMapper> provideAuthTokenEntityMapperProvider;

    private Provider<UserDTOMapper> provideUserMapperProvider;

    private Provider<AuthTokenRepository> provideAuthRepositoryProvider;

    private Provider<CompanyRemoteSource> provideProfileRemoteSourceProvider;

    private Provider<CompanyDTOMapper> provideCompanyMapperProvider;

    private Provider<CompaniesDTOMapper> provideCompaniesDTOMapperProvider;

    private Provider<ReviewsDTOMapper> provideReviewsDTOMapperProvider;

    private Provider<ServiceDTOMapper> provideServiceDTOMapperProvider;

    private Provider<ProConfigDTOMapper> provideProConfigDTOMapperProvider;

    private Provider<CompanyRepository> provideProfileRepositoryProvider;

    private Provider<EstimatesRemoteSource> provideEstimatesRemoteSourceProvider;

    private Provider<EstimatesRepository> provideEstimatesRepositoryProvider;

    private Provider<ExternalAuthTokenRemoteSource> provideExternalAuthTokenRemoteSourceProvider;

    private Provider<ExternalAuthTokenDTOMapper> provideExternalAuthTokenMapperProvider;

    private Provider<ExternalAuthUserDTOMapper> provideExternalAuthUserMapperProvider;

    private Provider<ExternalAuthRepository> provideExternalAuthRepositoryProvider;

    private Provider<ProjectRemoteSource> provideProjectRemoteSourceProvider;

    private Provider<ProjectListDTOMapper> provideProjectListDTOMapperProvider;

    private Provider<ProjectRepository> provideProjectRepositoryProvider;

    private Provider<RequestRemoteSource> provideRequestRemoteSourceProvider;

    private Provider<UserRequestDTOMapper> provideUserRequestMapperProvider;

    private Provider<ProjectDTOMapper> provideProjectMapperProvider;

    private Provider<RequestRepository> provideRequestRepositoryProvider;

    private Provider<WalletRemoteSource> provideWalletRemoteSourceProvider;

    private Provider<WalletBalanceDTOMapper> provideWalletBalanceMapperProvider;

    private Provider<WalletTransactionDTOMapper> provideWalletTransactionMapperProvider;

    private Provider<ProfileDetailsDTOMapper> provideProfileDetailsMapperProvider;

    private Provider<WalletRepository> provideWalletRepositoryProvider;

    private Provider<ServiceLineItemRemoteSource> provideServiceLineItemRemoteSourceProvider;

    private Provider<ServiceLineItemRepository> provideServiceLineItemRepositoryProvider;

    private Provider<PaymentRemoteSource> providePaymentRemoteSourceProvider;

    private Provider<PaymentDTOMapper> providePaymentMapperProvider;

    private Provider<PaymentDetailDTOMapper> providePaymentDetailMapperProvider;

    private Provider<PaymentRepository> providePaymentRepositoryProvider;

    private Provider<ServiceRemoteSource> provideServiceRemoteSourceProvider;

    private Provider<ProPacketDTOMapper> provideProPacketDTOMapperProvider;

    private Provider<CostDTOMapper> provideCostDTOMapperProvider;

    /**
     * The type argument is part of the binding key, so only a request for
     * ProPackageDTOGenMapper<List<ProPackage>> matches this provider.
     */
    private Provider<ProPackageDTOGenMapper<List<ProPackage>>> provideProPackageDTOGenMapperProvider;

    private Provider<ServiceRepository> provideServiceRepositoryProvider;

    private Provider<ScheduleRemoteSource> provideScheduleRemoteSourceProvider;

    private Provider<ScheduleRepository> provideScheduleRepositoryProvider;

    private Provider<WorkOrderRemoteSource> provideWorkOrderRemoteSourceProvider;

    private Provider<WorkOrderRepository> provideWorkOrderRepositoryProvider;

    private Provider<InvoiceRemoteSource> provideInvoiceRemoteSourceProvider;

    private Provider<InvoiceRepository> provideInvoiceRepositoryProvider;

    /**
     * Only stores the module and assigns providers. Nothing is built until some get() call.
     */
    private SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);


    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Assignment order here does not have to follow dependencies: each SwitchingProvider reads
      // its sibling fields only inside get(), and no get() runs during initialize(). The id
      // argument, not the position, picks the switch case. For example, sessionManagerProvider is
      // assigned third but uses id 0.
      this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 1));
      this.autoAuthPrefsManagerProvider = DoubleCheck.provider(new SwitchingProvider<AutoAuthPrefsManager>(singletonCImpl, 2));
      this.sessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<SessionManager>(singletonCImpl, 0));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 7));
      this.provideMoshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(singletonCImpl, 8));
      // The first get() runs case 6 and caches the Retrofit object; later calls return the cached
      // object without running the case again.
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 6));
      this.provideHtrServicesProvider = DoubleCheck.provider(new SwitchingProvider<HtrServices>(singletonCImpl, 5));
      this.provideAuthRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<AuthTokenRemoteSource>(singletonCImpl, 4));
      this.provideStringDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<StringDTOMapper>(singletonCImpl, 9));
      this.provideAuthTokenMapperProvider = DoubleCheck.provider(new SwitchingProvider<AuthTokenDTOMapper>(singletonCImpl, 10));
      this.provideAuthTokenMapperAfterVerificationProvider = DoubleCheck.provider(new SwitchingProvider<AuthTokenDTOMapperAfterVerification>(singletonCImpl, 11));
      this.provideAuthTokenEntityMapperProvider = DoubleCheck.provider(new SwitchingProvider<AuthTokenEntityMapper>(singletonCImpl, 12));
      this.provideUserMapperProvider = DoubleCheck.provider(new SwitchingProvider<UserDTOMapper>(singletonCImpl, 13));
      // AuthTokenRepository uses id 3. Its case takes nine inputs: seven from providers and two
      // from the DAO helper methods.
      this.provideAuthRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthTokenRepository>(singletonCImpl, 3));
      this.provideProfileRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<CompanyRemoteSource>(singletonCImpl, 15));
      this.provideCompanyMapperProvider = DoubleCheck.provider(new SwitchingProvider<CompanyDTOMapper>(singletonCImpl, 16));
      this.provideCompaniesDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<CompaniesDTOMapper>(singletonCImpl, 17));
      this.provideReviewsDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<ReviewsDTOMapper>(singletonCImpl, 18));
      this.provideServiceDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<ServiceDTOMapper>(singletonCImpl, 19));
      this.provideProConfigDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<ProConfigDTOMapper>(singletonCImpl, 20));
      this.provideProfileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CompanyRepository>(singletonCImpl, 14));
      this.provideEstimatesRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<EstimatesRemoteSource>(singletonCImpl, 22));
      this.provideEstimatesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EstimatesRepository>(singletonCImpl, 21));
      this.provideExternalAuthTokenRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<ExternalAuthTokenRemoteSource>(singletonCImpl, 24));
      this.provideExternalAuthTokenMapperProvider = DoubleCheck.provider(new SwitchingProvider<ExternalAuthTokenDTOMapper>(singletonCImpl, 25));
      this.provideExternalAuthUserMapperProvider = DoubleCheck.provider(new SwitchingProvider<ExternalAuthUserDTOMapper>(singletonCImpl, 26));
      this.provideExternalAuthRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ExternalAuthRepository>(singletonCImpl, 23));
      this.provideProjectRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<ProjectRemoteSource>(singletonCImpl, 28));
      this.provideProjectListDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<ProjectListDTOMapper>(singletonCImpl, 29));
      this.provideProjectRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProjectRepository>(singletonCImpl, 27));
      this.provideRequestRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<RequestRemoteSource>(singletonCImpl, 31));
      this.provideUserRequestMapperProvider = DoubleCheck.provider(new SwitchingProvider<UserRequestDTOMapper>(singletonCImpl, 32));
      this.provideProjectMapperProvider = DoubleCheck.provider(new SwitchingProvider<ProjectDTOMapper>(singletonCImpl, 33));
      this.provideRequestRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RequestRepository>(singletonCImpl, 30));
      this.provideWalletRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<WalletRemoteSource>(singletonCImpl, 35));
      this.provideWalletBalanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<WalletBalanceDTOMapper>(singletonCImpl, 36));
      this.provideWalletTransactionMapperProvider = DoubleCheck.provider(new SwitchingProvider<WalletTransactionDTOMapper>(singletonCImpl, 37));
      this.provideProfileDetailsMapperProvider = DoubleCheck.provider(new SwitchingProvider<ProfileDetailsDTOMapper>(singletonCImpl, 38));
      this.provideWalletRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WalletRepository>(singletonCImpl, 34));
      this.provideServiceLineItemRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<ServiceLineItemRemoteSource>(singletonCImpl, 40));
      this.provideServiceLineItemRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ServiceLineItemRepository>(singletonCImpl, 39));
      this.providePaymentRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<PaymentRemoteSource>(singletonCImpl, 42));
      this.providePaymentMapperProvider = DoubleCheck.provider(new SwitchingProvider<PaymentDTOMapper>(singletonCImpl, 43));
      this.providePaymentDetailMapperProvider = DoubleCheck.provider(new SwitchingProvider<PaymentDetailDTOMapper>(singletonCImpl, 44));
      this.providePaymentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PaymentRepository>(singletonCImpl, 41));
      this.provideServiceRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<ServiceRemoteSource>(singletonCImpl, 46));
      this.provideProPacketDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<ProPacketDTOMapper>(singletonCImpl, 47));
      this.provideCostDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<CostDTOMapper>(singletonCImpl, 48));
      this.provideProPackageDTOGenMapperProvider = DoubleCheck.provider(new SwitchingProvider<ProPackageDTOGenMapper<List<ProPackage>>>(singletonCImpl, 49));
      this.provideServiceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ServiceRepository>(singletonCImpl, 45));
      this.provideScheduleRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<ScheduleRemoteSource>(singletonCImpl, 51));
      this.provideScheduleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ScheduleRepository>(singletonCImpl, 50));
      this.provideWorkOrderRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<WorkOrderRemoteSource>(singletonCImpl, 53));
      this.provideWorkOrderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WorkOrderRepository>(singletonCImpl, 52));
      this.provideInvoiceRemoteSourceProvider = DoubleCheck.provider(new SwitchingProvider<InvoiceRemoteSource>(singletonCImpl, 55));
      this.provideInvoiceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InvoiceRepository>(singletonCImpl, 54));
    }

    /**
     * Empty body: BaseApplication receives no members from this component.
     */
    @Override
    public void injectBaseApplication(BaseApplication baseApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, so no value is contributed for this Hilt option.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder, and each build() from it makes a new retained component
      // with its own lifecycle object.
      return new ActivityRetainedComponentBuilder(singletonCImpl);
    }

    /**
     * Not cached here. Every call goes back to CompanyDaoModule.provide with the one cached
     * AppDatabase. The callers are cases 0, 3, 14 and 34 and the authentication interceptor.
     */
    private CompanyDao companyDao() {
      return CompanyDaoModule.provide(appDatabaseProvider.get());
    }

    /**
     * Called only by case 27 (ProjectRepository); like the other DAO helpers it asks the module
     * again on each call.
     */
    private ProjectDao projectDao() {
      return ProjectDaoModule.provide(appDatabaseProvider.get());
    }

    /**
     * The most widely used helper. Cases 0, 3, 21, 39, 50, 52 and 54 and the authentication
     * interceptor all call it, each time with the same cached database.
     */
    private AuthTokenDao authTokenDao() {
      return AuthTokenDaoModule.provide(appDatabaseProvider.get());
    }

    /**
     * Builds a new interceptor on each call. Its only caller is case 7, whose result is cached, so
     * one interceptor ends up in the one OkHttpClient. It reads the same DAO sources and
     * preferences manager as SessionManager.
     */
    private AuthenticationInterceptor authenticationInterceptor() {
      return new AuthenticationInterceptor(authTokenDao(), companyDao(), autoAuthPrefsManagerProvider.get());
    }

    /**
     * A single get() dispatches on ids 0 to 55. Each case calls a module's static provide method
     * or a constructor, and reaches other bindings only through this component's cached providers
     * or its DAO helpers, so no case creates a second copy of a cached binding.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      /**
       * Ranges from 0 to 55; an id outside that range reaches the default case.
       */
      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Trace of a first WalletRepository request: case 34 asks for its remote source (35),
        // which needs HtrServices (5), then Retrofit (6), then OkHttpClient (7) and Moshi (8).
        // Building the client creates the interceptor, which may open the database (1) and
        // preferences (2). Mappers 36, 37 and 38 and a company DAO follow. Every result is cached,
        // so a later ProjectRepository request builds only cases 27, 28, 29 and 9 and takes a
        // project DAO.
        switch (id) {
          case 0: // session.SessionManager
          // Built with a constructor instead of a module, from the auth token DAO, the company DAO
          // and the cached preferences manager. The same three sources feed
          // authenticationInterceptor.
          return (T) new SessionManager(singletonCImpl.authTokenDao(), singletonCImpl.companyDao(), singletonCImpl.autoAuthPrefsManagerProvider.get());

          case 1: // com.fenrelia.app.leadm.data.local.AppDatabase
          // The database is created from the application Context on first use and then reused by
          // every DAO helper.
          return (T) DatabaseModule.provide(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.fenrelia.app.leadm.data.local.AutoAuthPrefsManager
          // Also created from the application Context. SessionManager, the interceptor and
          // AuthTokenRepository share this one instance.
          return (T) AutoAuthPrefsModule.provide(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // repositories.AuthTokenRepository
          // The largest binding in the switch. Its remote source comes through case 4, so on a
          // cold graph it pulls in the whole HTTP stack.
          return (T) AuthRepositoryModule.provide(singletonCImpl.provideAuthRemoteSourceProvider.get(), singletonCImpl.authTokenDao(), singletonCImpl.companyDao(), singletonCImpl.provideStringDTOMapperProvider.get(), singletonCImpl.provideAuthTokenMapperProvider.get(), singletonCImpl.provideAuthTokenMapperAfterVerificationProvider.get(), singletonCImpl.provideAuthTokenEntityMapperProvider.get(), singletonCImpl.autoAuthPrefsManagerProvider.get(), singletonCImpl.provideUserMapperProvider.get());

          case 4: // com.fenrelia.app.leadm.data.remote.sources.AuthTokenRemoteSource
          // Every remote-source case, here and in cases 15 through 55, takes only the cached
          // HtrServices, so they all send requests through one Retrofit and one OkHttpClient.
          return (T) AuthTokenRemoteSourceModule.provide(singletonCImpl.provideHtrServicesProvider.get());

          case 5: // com.fenrelia.app.leadm.data.remote.services.HtrServices
          // One HtrServices instance is built from the Retrofit provider (case 6). Every remote
          // source below calls provideHtrServicesProvider, so all of them share this
          // service and its HTTP client.
          return (T) HtrServicesModule.provide(singletonCImpl.provideRetrofitProvider.get());

          // This case has no type comment. It produces the Retrofit value held in
          // provideRetrofitProvider, built from the OkHttp client (case 7) and Moshi (case
          // 8).
          case 6:
          return (T) RetrofitModule.provide(singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideMoshiProvider.get());

          case 7: // okhttp3.OkHttpClient
          // The authentication interceptor is the only argument OkHttpModule receives. Because
          // this result is cached, the interceptor's DAO and preference reads happen at request
          // time, not at build time.
          return (T) OkHttpModule.provide(singletonCImpl.authenticationInterceptor());

          case 8: // com.squareup.moshi.Moshi
          // No inputs; Retrofit is the only binding that reads this provider.
          return (T) MoshiModule.provide();

          case 9: // com.fenrelia.app.leadm.data.remote.model.dtoMapper.StringDTOMapper
          // Takes no inputs. Cases 3, 14 and 27 share this one cached mapper.
          return (T) StringMapperModule.provide();

          case 10: // com.fenrelia.app.leadm.data.remote.model.dtoMapper.AuthTokenDTOMapper
          // This mapper and those in cases 11, 12 and 13 are read only by case 3.
          return (T) AuthTokenDTOMapperModule.provide();

          case 11: // com.fenrelia.app.leadm.data.remote.model.dtoMapper.AuthTokenDTOMapperAfterVerification
          return (T) AuthTokenAfterVerificationMapperModule.provide();

          case 12: // com.fenrelia.app.leadm.data.local.model.AuthTokenEntityMapper
          return (T) AuthTokenEntityMapperModule.provide();

          case 13: // com.fenrelia.app.leadm.data.remote.model.dtoMapper.UserDTOMapper
          return (T) UserMapperModule.provide();

          case 14: // repositories.CompanyRepository
          // Takes eight inputs: one remote source, six mappers and the company DAO. The
          // ServiceDTOMapper here is the same cached instance that ServiceRepository receives in
          // case 45.
          return (T) ProfileRepositoryModule.provide(singletonCImpl.provideProfileRemoteSourceProvider.get(), singletonCImpl.provideCompanyMapperProvider.get(), singletonCImpl.provideCompaniesDTOMapperProvider.get(), singletonCImpl.provideReviewsDTOMapperProvider.get(), singletonCImpl.provideServiceDTOMapperProvider.get(), singletonCImpl.provideStringDTOMapperProvider.get(), singletonCImpl.provideProConfigDTOMapperProvider.get(), singletonCImpl.companyDao());

          case 15: // com.fenrelia.app.leadm.data.remote.sources.CompanyRemoteSource
          return (T) CompanyRemoteSourceModule.provide(singletonCImpl.provideHtrServicesProvider.get());

          case 16: // com.fenrelia.app.leadm.data.remote.model.dtoMapper.CompanyDTOMapper
          return (T) CompanyMapperModule.provide();

          case 17: // com.fenrelia.app.leadm.data.remote.model.dtoMapper.CompaniesDTOMapper
          return (T) CompaniesMapperModule.provide();

          case 18: // com.fenrelia.app.leadm.data.remote.model.dtoMapper.ReviewsDTOMapper
          return (T) ReviewsMapperModule.provide();

          case 19: // com.fenrelia.app.leadm.data.remote.model.dtoMapper.ServiceDTOMapper
          return (T) ServiceDTOMapperModule.provide();

          case 20: // com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProConfigDTOMapper
          return (T) ProConfigMapperModule.provide();

          case 21: // repositories.EstimatesRepository
          // Pairs a remote source with the auth token DAO. Cases 39, 50, 52 and 54 have the same
          // two-input shape.
          return (T) EstimatesRepositoryModule.provide(singletonCImpl.provideEstimatesRemoteSourceProvider.get(), singletonCImpl.authTokenDao());

          case 22: // com.fenrelia.app.leadm.data.remote.sources.EstimatesRemoteSource
          return (T) EstimatesRemoteSourceModule.provide(singletonCImpl.provideHtrServicesProvider.get());

          case 23: // repositories.ExternalAuthRepository
          // No DAO: this repository works from its remote source and two mappers only.
          return (T) ExternalAuthRepositoryModule.provide(singletonCImpl.provideExternalAuthTokenRemoteSourceProvider.get(), singletonCImpl.provideExternalAuthTokenMapperProvider.get(), singletonCImpl.provideExternalAuthUserMapperProvider.get());

          case 24: // com.fenrelia.app.leadm.data.remote.sources.ExternalAuthTokenRemoteSource
          return (T) ExternalAuthTokenRemoteSourceModule.provide(singletonCImpl.provideHtrServicesProvider.get());

          case 25: // com.fenrelia.app.leadm.data.remote.model.dtoMapper.ExternalAuthTokenDTOMapper
          return (T) ExternalAuthTokenMapperModule.provide();

          case 26: // com.fenrelia.app.leadm.data.remote.model.dtoMapper.ExternalAuthUserDTOMapper
          return (T) ExternalAuthUserMapperModule.provide();

          case 27: // repositories.ProjectRepository
          // The only binding that takes a project DAO. It also shares the StringDTOMapper with
          // cases 3 and 14.
          return (T) ProjectRepositoryModule.provide(singletonCImpl.provideProjectRemoteSourceProvider.get(), singletonCImpl.projectDao(), singletonCImpl.provideProjectListDTOMapperProvider.get(), singletonCImpl.provideStringDTOMapperProvider.get());

          case 28: // com.fenrelia.app.leadm.data.remote.sources.ProjectRemoteSource
          return (T) ProjectRemoteSourceModule.provide(singletonCImpl.provideHtrServicesProvider.get());

          case 29: // com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProjectListDTOMapper
          return (T) ProjectListDTOMapperModule.provide();

          case 30: // repositories.RequestRepository
          // No DAO. The ProjectDTOMapper from case 33 is read only here.
          return (T) RequestRepositoryModule.provide(singletonCImpl.provideRequestRemoteSourceProvider.get(), singletonCImpl.provideUserRequestMapperProvider.get(), singletonCImpl.provideProjectMapperProvider.get());

          case 31: // com.fenrelia.app.leadm.data.remote.sources.RequestRemoteSource
          return (T) RequestRemoteSourceModule.provide(singletonCImpl.provideHtrServicesProvider.get());

          case 32: // com.fenrelia.app.leadm.data.remote.model.dtoMapper.UserRequestDTOMapper
          return (T) UserRequestMapperModule.provide();

          case 33: // com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProjectDTOMapper
          return (T) ProjectDTOMapperModule.provide();

          case 34: // repositories.WalletRepository
          // Takes three mappers that no other case reads, plus the company DAO, which it shares
          // with cases 0, 3 and 14.
          return (T) WalletRepositoryModule.provide(singletonCImpl.provideWalletRemoteSourceProvider.get(), singletonCImpl.provideWalletBalanceMapperProvider.get(), singletonCImpl.provideWalletTransactionMapperProvider.get(), singletonCImpl.provideProfileDetailsMapperProvider.get(), singletonCImpl.companyDao());

          case 35: // com.fenrelia.app.leadm.data.remote.sources.WalletRemoteSource
          return (T) WalletRemoteSourceModule.provide(singletonCImpl.provideHtrServicesProvider.get());

          case 36: // com.fenrelia.app.leadm.data.remote.model.dtoMapper.WalletBalanceDTOMapper
          return (T) WalletBalanceMapperModule.provide();

          case 37: // com.fenrelia.app.leadm.data.remote.model.dtoMapper.WalletTransactionDTOMapper
          return (T) WalletTransactionMapperModule.provide();

          case 38: // com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProfileDetailsDTOMapper
          return (T) ProfileDetailsMapperModule.provide();

          case 39: // repositories.ServiceLineItemRepository
          // Same shape as case 21: a remote source plus an auth token DAO fetched fresh through
          // the helper.
          return (T) ServiceLineItemRepositoryModule.provide(singletonCImpl.provideServiceLineItemRemoteSourceProvider.get(), singletonCImpl.authTokenDao());

          case 40: // com.fenrelia.app.leadm.data.remote.sources.ServiceLineItemRemoteSource
          return (T) ServiceLineItemRemoteSourceModule.provide(singletonCImpl.provideHtrServicesProvider.get());

          case 41: // repositories.PaymentRepository
          // No DAO: only a remote source and two payment mappers, neither of which is read
          // elsewhere.
          return (T) PaymentRepositoryModule.provide(singletonCImpl.providePaymentRemoteSourceProvider.get(), singletonCImpl.providePaymentMapperProvider.get(), singletonCImpl.providePaymentDetailMapperProvider.get());

          case 42: // com.fenrelia.app.leadm.data.remote.sources.PaymentRemoteSource
          return (T) PaymentRemoteSourceModule.provide(singletonCImpl.provideHtrServicesProvider.get());

          case 43: // com.fenrelia.app.leadm.data.remote.model.dtoMapper.PaymentDTOMapper
          return (T) PaymentMapperModule.provide();

          case 44: // com.fenrelia.app.leadm.data.remote.model.dtoMapper.PaymentDetailDTOMapper
          return (T) PaymentDetailMapperModule.provide();

          case 45: // repositories.ServiceRepository
          // Needs five inputs; only the ServiceDTOMapper is shared with another binding (case 14).
          return (T) ServiceRepositoryModule.provide(singletonCImpl.provideServiceRemoteSourceProvider.get(), singletonCImpl.provideServiceDTOMapperProvider.get(), singletonCImpl.provideProPacketDTOMapperProvider.get(), singletonCImpl.provideCostDTOMapperProvider.get(), singletonCImpl.provideProPackageDTOGenMapperProvider.get());

          case 46: // com.fenrelia.app.leadm.data.remote.sources.ServiceRemoteSource
          return (T) ServiceRemoteSourceModule.provide(singletonCImpl.provideHtrServicesProvider.get());

          case 47: // com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProPacketDTOMapper
          return (T) ProPacketMapperModule.provide();

          case 48: // com.fenrelia.app.leadm.data.remote.model.dtoMapper.CostDTOMapper
          return (T) CostMapperModule.provide();

          case 49: // com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProPackageDTOGenMapper<java.util.List<com.fenrelia.app.leadm.data.remote.model.ProPackage>>
          // Returns the generic mapper whose key includes List<ProPackage>; case 45 is its only
          // reader.
          return (T) ProPackageMapperModule.provide();

          case 50: // repositories.ScheduleRepository
          // Remote source plus auth token DAO, the same shape as the work order and invoice
          // repositories below.
          return (T) ScheduleRepositoryModule.provide(singletonCImpl.provideScheduleRemoteSourceProvider.get(), singletonCImpl.authTokenDao());

          case 51: // com.fenrelia.app.leadm.data.remote.sources.ScheduleRemoteSource
          return (T) ScheduleRemoteSourceModule.provide(singletonCImpl.provideHtrServicesProvider.get());

          case 52: // repositories.WorkOrderRepository
          // The resulting repository is given to both ScheduleViewModel and WorkOrderViewModel.
          return (T) WorkOrderRepositoryModule.provide(singletonCImpl.provideWorkOrderRemoteSourceProvider.get(), singletonCImpl.authTokenDao());

          case 53: // com.fenrelia.app.leadm.data.remote.sources.WorkOrderRemoteSource
          return (T) WorkOrderRemoteSourceModule.provide(singletonCImpl.provideHtrServicesProvider.get());

          case 54: // repositories.InvoiceRepository
          // Its remote source in case 55 is the last binding built on the shared HtrServices.
          return (T) InvoiceRepositoryModule.provide(singletonCImpl.provideInvoiceRemoteSourceProvider.get(), singletonCImpl.authTokenDao());

          case 55: // com.fenrelia.app.leadm.data.remote.sources.InvoiceRemoteSource
          return (T) InvoiceRemoteSourceModule.provide(singletonCImpl.provideHtrServicesProvider.get());

          // Reached only if a provider was created with an id outside 0 to 55; the id becomes the
          // error's message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Lives across activity recreation. Its single provider holds the object returned by getActivityRetainedLifecycle().
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedC {
    /**
     * Parent passed on to activity and view model builders so they can reach singleton bindings.
     */
    private final SingletonComponentImpl singletonCImpl;

    /**
     * Self reference given to the activity component builder and to the lifecycle provider.
     */
    private final ActivityRetainedComponentImpl activityRetainedCImpl = this;

    /**
     * Raw Provider type; its value is cast to ActivityRetainedLifecycle when read.
     */
    private Provider componentManagerProvider;

    private ActivityRetainedComponentImpl(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck gives one lifecycle object per retained component, created on the first
      // getActivityRetainedLifecycle() call.
      this.componentManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the object from componentManagerProvider, cast to ActivityRetainedLifecycle.
      return (ActivityRetainedLifecycle) componentManagerProvider.get();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // Passes this component as the retained parent, so every activity component built from it
      // shares one retained lifecycle.
      return new ActivityComponentBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Holds a single binding, id 0. The pattern matches the other switching providers, with no
     * parameters beyond the components.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedComponentImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedComponentImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // retained lifecycle of the activity component
          // Creates the lifecycle object with no arguments. Because of the DoubleCheck wrapper,
          // this runs once per retained component.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          // Any id other than 0 fails here, with the id as the message.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
