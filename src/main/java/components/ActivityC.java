package components;

import com.fenrelia.app.leadm.presentation.ui.authentication.AuthActivity_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.estimate.EstimateActivity_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.externalAuthentication.WorkbellAuthActivity_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.home.HomeActivity_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.leads.LeadsActivity_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.opportunity.OpportunityActivity_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentActivity_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.profile.ProfileActivity_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectActivity_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.schedule.ScheduleActivity_GeneratedInjector;
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderActivity_GeneratedInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity component: an inject method for each activity, the view model factory input and the
 * fragment component builder.
 */
public abstract class ActivityC
    implements ProjectActivity_GeneratedInjector,
        ScheduleActivity_GeneratedInjector,
        WorkOrderActivity_GeneratedInjector,
        WorkbellAuthActivity_GeneratedInjector,
        EstimateActivity_GeneratedInjector,
        PaymentActivity_GeneratedInjector,
        OpportunityActivity_GeneratedInjector,
        HomeActivity_GeneratedInjector,
        AuthActivity_GeneratedInjector,
        ProfileActivity_GeneratedInjector,
        LeadsActivity_GeneratedInjector,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {}
