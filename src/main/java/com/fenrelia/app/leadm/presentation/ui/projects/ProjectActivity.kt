package com.fenrelia.app.leadm.presentation.ui.projects

import android.os.Bundle
import app.ui.binding.NavbarBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/** One lead (job): its detail and the quote and payment-request screens. */
@AndroidEntryPoint(BaseActivity::class)
class ProjectActivity : Hilt_ProjectActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project)
        setSupportActionBar(NavbarBinding.bind(findViewById(R.id.navbar)).toolbar)
    }

    override fun displayProgressBar(isDisplayed: Boolean) {}
}
