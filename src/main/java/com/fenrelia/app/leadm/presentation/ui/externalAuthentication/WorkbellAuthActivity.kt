/*
 * Only sets its content view. The OTP fragments call finish on their activity themselves, and the
 * verify fragment sets the result.
 */
package com.fenrelia.app.leadm.presentation.ui.externalAuthentication

import android.os.Bundle
import app.ui.binding.WorkbellAuthBinding
import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/** Links the partner's Workbell account by phone and OTP. */
@AndroidEntryPoint(BaseActivity::class)
class WorkbellAuthActivity : Hilt_WorkbellAuthActivity() {
    private lateinit var binding: WorkbellAuthBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WorkbellAuthBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
    }

    /**
     * Left empty, so no progress bar is shown at the activity level.
     */
    override fun displayProgressBar(isDisplayed: Boolean) {}
}
