package com.fenrelia.app.leadm.presentation.ui.estimate

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.EstimatesRepository

@HiltViewModel
class EstimateViewModel @Inject constructor(
    private val estimatesRepository: EstimatesRepository,
) : ViewModel()
