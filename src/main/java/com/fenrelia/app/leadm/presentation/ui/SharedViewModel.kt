package com.fenrelia.app.leadm.presentation.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenrelia.app.leadm.data.remote.model.CompanyUserLink
import com.fenrelia.app.leadm.data.remote.model.LineItemLink
import com.fenrelia.app.leadm.data.remote.model.WorkOrder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hands data between the screens of one activity: the employees picked for a work order, a line
 * item saved on its own screen, and a work order just saved.
 */
@HiltViewModel
class SharedViewModel @Inject constructor() : ViewModel() {
    /**
     * Public and mutable: the team picker writes it directly, and it keeps its last list until
     * replaced.
     */
    val selectedEmployeeDataToShare = MutableLiveData<List<CompanyUserLink>>()

    private val _savedLineItemLink = MutableLiveData<LineItemLink>()
    val savedLineItemLink: LiveData<LineItemLink> = _savedLineItemLink

    private val _savedWorkOrder = MutableLiveData<WorkOrder>()
    val savedWorkOrder: LiveData<WorkOrder> = _savedWorkOrder

    /**
     * LiveData keeps the last value, so a screen that starts observing later still receives it.
     */
    fun onSaveLineItemLink(lineItemLink: LineItemLink) {
        _savedLineItemLink.value = lineItemLink
    }

    fun onWorkOrderSaveSuccess(workOrder: WorkOrder) {
        _savedWorkOrder.value = workOrder
    }
}
