package com.fenrelia.app.leadm.presentation.ui.authentication

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import repository.AuthTokenRepository
import repository.CompanyRepository

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    @ApplicationContext private val context: Context,
    private val authTokenRepository: AuthTokenRepository,
    private val companyRepository: CompanyRepository,
) : ViewModel()
