package com.fenrelia.app.leadm.presentation.ui.workorder

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.InvoiceRepository
import repository.ProjectRepository
import repository.WorkOrderRepository

@HiltViewModel
class WorkOrderViewModel @Inject constructor(
    private val workOrderRepository: WorkOrderRepository,
    private val projectRepository: ProjectRepository,
    private val invoiceRepository: InvoiceRepository,
) : ViewModel()
