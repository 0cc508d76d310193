/*
 * Renders the package's full description as Markdown from the same arguments the info screen
 * reads. Its Edit button opens the service cost screen with the package's costs and proId.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.MyPackageDetailsBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import io.noties.markwon.Markwon

/**
 * The full description of a package the company offers (the info screen's arguments), with the
 * button that opens the company's prices for editing.
 */
class MyPackageDetailsFragment : BaseFragment(R.layout.fragment_my_package_details) {
    private lateinit var binding: MyPackageDetailsBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MyPackageDetailsBinding.bind(view)
        val args = MyPackageInfoArgs.fromBundle(requireArguments())
        // Markwon turns the description's Markdown into styled text in the view.
        Markwon.create(requireContext()).setMarkdown(binding.completeDescription, args.description)
        // Overrides whatever text the layout gives the button.
        binding.setServicePriceButton.text = "Edit"
        binding.setServicePriceButton.setOnClickListener {
            findNavController().navigate(
                MyPackageDetailsFragmentDirections.actionMyPackageDetailsFragmentToServiceCostFragment(
                    args.costs, args.proId, false
                )
            )
        }
    }
}
