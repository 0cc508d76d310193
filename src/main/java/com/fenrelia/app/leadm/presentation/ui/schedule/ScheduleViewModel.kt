package com.fenrelia.app.leadm.presentation.ui.schedule

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.ScheduleRepository
import repository.WorkOrderRepository

@HiltViewModel
class ScheduleViewModel @Inject constructor(
    private val scheduleRepository: ScheduleRepository,
    private val workOrderRepository: WorkOrderRepository,
) : ViewModel()
