package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import app.ui.binding.NavbarBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/** The profile area: companies, services and packages, bank details, reviews and transactions. */
@AndroidEntryPoint(BaseActivity::class)
class ProfileActivity : Hilt_ProfileActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        setSupportActionBar(NavbarBinding.bind(findViewById(R.id.navbar)).toolbar)
    }

    override fun displayProgressBar(isDisplayed: Boolean) {}
}
