package com.fenrelia.app.leadm.presentation.ui.home

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import repository.AuthTokenRepository
import repository.CompanyRepository
import repository.ProjectRepository
import repository.RequestRepository
import repository.WalletRepository

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    @ApplicationContext private val context: Context,
    private val authTokenRepository: AuthTokenRepository,
    private val projectRepository: ProjectRepository,
    private val requestRepository: RequestRepository,
    private val companyRepository: CompanyRepository,
    private val walletRepository: WalletRepository,
) : ViewModel()
