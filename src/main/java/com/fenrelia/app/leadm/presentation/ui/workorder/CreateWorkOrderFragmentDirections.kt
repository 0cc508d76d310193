package com.fenrelia.app.leadm.presentation.ui.workorder

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenrelia.app.leadm.R

/** Navigation actions leaving the work-order form; only the companion factory creates them. */
class CreateWorkOrderFragmentDirections private constructor() {
    /**
     * The action carries no arguments, so the directions are the action's id alone. No instance of
     * the class is ever needed.
     */
    companion object {
        /** To the team picker; it is given its company and selection through its companion. */
        fun actionCreateWorkOrderFragmentToSelectTeamListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createWorkOrderFragment_to_selectTeamListFragment)
    }
}
