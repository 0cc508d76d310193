package com.fenrelia.app.leadm.data.remote.model

import java.util.Date

/** A row of the work-order list: a month header ([TYPE_DATE]) or a work order ([TYPE_WORK_ORDER]). */
abstract class ListItem(val type: Int) {
    companion object {
        const val TYPE_DATE = 0
        const val TYPE_WORK_ORDER = 1
    }
}

class DateItem(val date: Date) : ListItem(TYPE_DATE)

/**
 * workOrder may be null, but the row type is still TYPE_WORK_ORDER.
 */
class WorkOrderItem(val workOrder: WorkOrder?) : ListItem(TYPE_WORK_ORDER)
