/*
 * Screens extend this to share one set of view models with their activity: each one declared by
 * activityViewModels() is created on first access in the activity's store, so sibling fragments
 * get the same instance.
 */
package com.fenrelia.app.leadm.presentation.ui

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.fenrelia.app.leadm.presentation.ui.authentication.AuthViewModel
import com.fenrelia.app.leadm.presentation.ui.home.HomeViewModel
import com.fenrelia.app.leadm.presentation.ui.opportunity.OpportunityViewModel
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentViewModel
import com.fenrelia.app.leadm.presentation.ui.profile.ProfileViewModel
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectViewModel
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderViewModel
import session.SessionManager
import javax.inject.Inject

/**
 * Base of the app's screens: the injected session, the view models the screens share with their
 * activity, and the connection callbacks a screen may override.
 */
abstract class BaseFragment : Fragment {
    constructor() : super()
    /**
     * With a layout id, Fragment's default onCreateView inflates that layout.
     */
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Reading any of these before the fragment is attached to its activity throws
     * IllegalStateException.
     */
    val authViewModel: AuthViewModel by activityViewModels()
    val homeViewModel: HomeViewModel by activityViewModels()
    val opportunityViewModel: OpportunityViewModel by activityViewModels()
    val paymentViewModel: PaymentViewModel by activityViewModels()
    val profileViewModel: ProfileViewModel by activityViewModels()
    val projectViewModel: ProjectViewModel by activityViewModels()
    val workOrderViewModel: WorkOrderViewModel by activityViewModels()
    /**
     * Neither this class nor injection fills it; a subclass must assign it before reading it, else
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedViewModel: SharedViewModel

    open fun onConnectionEstablished(connectionStatus: Int) {}

    open fun onUserCanceled(connectionStatus: Int) {}
}
