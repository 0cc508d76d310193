package com.fenrelia.app.leadm.presentation.ui.profile

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import repository.AuthTokenRepository
import repository.CompanyRepository
import repository.ServiceRepository
import repository.WalletRepository

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    @ApplicationContext private val context: Context,
    private val walletRepository: WalletRepository,
    private val companyRepository: CompanyRepository,
    private val authTokenRepository: AuthTokenRepository,
    private val serviceRepository: ServiceRepository,
) : ViewModel()
