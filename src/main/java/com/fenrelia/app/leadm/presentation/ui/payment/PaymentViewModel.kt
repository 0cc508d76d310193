package com.fenrelia.app.leadm.presentation.ui.payment

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import repository.CompanyRepository
import repository.PaymentRepository
import repository.WalletRepository

@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    @ApplicationContext private val context: Context,
    private val walletRepository: WalletRepository,
    private val paymentRepository: PaymentRepository,
    private val companyRepository: CompanyRepository,
) : ViewModel()
