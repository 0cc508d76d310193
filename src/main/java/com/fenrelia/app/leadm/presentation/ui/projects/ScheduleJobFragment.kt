package com.fenrelia.app.leadm.presentation.ui.projects

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Schedules a visit, the job or a follow-up (argument scheduleType) for a work order (argument
 * workOrder). Only the navigation destination so far: no layout for it exists yet.
 */
@AndroidEntryPoint(BaseFragment::class)
class ScheduleJobFragment : Hilt_ScheduleJobFragment()
