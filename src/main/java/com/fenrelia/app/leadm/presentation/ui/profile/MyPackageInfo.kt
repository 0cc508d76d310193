/*
 * Reads the package's navigation arguments, shows its name and renders the summary and description
 * as Markdown. It lists one price box per cost in a horizontal row through
 * GenericAdapterViewBinding. Both see-more views share one listener that forwards the same
 * arguments bundle to the details screen.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.MyPackageInfoBinding
import app.ui.binding.PriceBoxBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Cost
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import io.noties.markwon.Markwon

/**
 * A package the company already offers: its name, summary, description and the company's price
 * for each variant. "See more" opens the package details, from where the prices can be changed.
 */
class MyPackageInfo : BaseFragment(R.layout.fragment_my_package_info) {
    private lateinit var binding: MyPackageInfoBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MyPackageInfoBinding.bind(view)
        val args = MyPackageInfoArgs.fromBundle(requireArguments())
        // One Markwon instance serves both Markdown fields.
        val markwon = Markwon.create(requireContext())
        binding.txtTitle.text = args.name
        markwon.setMarkdown(binding.txtSummary, args.shortDescription)
        markwon.setMarkdown(binding.txtDesc, args.description)
        binding.recOuter.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // A cost without a variant name shows its raw pricingVariant. The price follows the rupee
        // string resource and a space, so a cost of 499 shows that symbol, a space and 499.
        // Tapping a price box does nothing.
        binding.recOuter.adapter = GenericAdapterViewBinding<Cost, PriceBoxBinding>(
            items = args.costs.toList(),
            inflate = PriceBoxBinding::inflate,
            bind = { row, cost ->
                row.txtVarient.text = cost.pricingVariantName ?: cost.pricingVariant
                row.txtPrice.text = "${getString(R.string.rupee)} ${cost.cost}"
            },
            onItemClick = { }
        )
        val seeMore = View.OnClickListener {
            findNavController().navigate(R.id.myPackageDetailsFragment, args.toBundle())
        }
        binding.seeMoreTextLeft.setOnClickListener(seeMore)
        binding.seeMoreIcon.setOnClickListener(seeMore)
    }
}
