package com.fenrelia.app.leadm.presentation.ui.externalAuthentication

import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import repository.ExternalAuthRepository

@HiltViewModel
class ExternalAuthViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val externalAuthRepository: ExternalAuthRepository,
) : ViewModel()
