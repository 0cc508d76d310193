/*
 * Shows one button that opens another installed app, or its store page when that app is missing.
 * onViewCreated binds the layout and then wires the click listener. The listener asks
 * PackageManager for the launch intent on every click, so whether the app is installed is checked
 * again each time.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import app.ui.binding.WorkbellBinding

class WorkbellFragment : BaseFragment(R.layout.fragment_workbell) {

    private lateinit var binding: WorkbellBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = WorkbellBinding.bind(view)

        onClickWorkbell()
    }

    private fun onClickWorkbell() {
        binding.btnWorkbell.setOnClickListener {

            val pm: PackageManager = requireContext().getPackageManager()
            // This is null when the package is absent, has no launcher activity, or is not visible
            // to this app.
            var launchIntent = pm.getLaunchIntentForPackage("in.workbell.app.workm")

            if (launchIntent != null) {
                // With NEW_TASK, the other app starts in its own task instead of on this app's
                // back stack.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(launchIntent)
            } else {
                // App not installed: open its store listing
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=in.workbell.app.workm")))
            }
        }
    }

}
