package com.fenrelia.app.leadm.presentation.ui.lineitem

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.ServiceLineItemRepository

@HiltViewModel
class LineItemViewModel @Inject constructor(
    private val serviceLineItemRepository: ServiceLineItemRepository,
) : ViewModel()
