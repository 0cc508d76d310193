package com.fenrelia.app.leadm.presentation.ui.workorder

import android.os.Bundle
import android.view.View
import app.ui.binding.WorkOrderDetailBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.WorkOrder
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/** One work order: its customer, schedules, line items and billing. */
@AndroidEntryPoint(BaseFragment::class)
class WorkOrderDetailFragment : Hilt_WorkOrderDetailFragment(R.layout.fragment_workorder_detail) {
    lateinit var binding: WorkOrderDetailBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = WorkOrderDetailBinding.bind(view)
    }

    companion object {
        var workOrderId: Long? = null
        var workOrder: WorkOrder? = null
    }
}
