package com.fenrelia.app.leadm.presentation.ui.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.AddressSearchDialogBinding
import com.fenrelia.app.leadm.data.remote.model.HereLocation
import dagger.hilt.android.AndroidEntryPoint
import session.SessionManager
import javax.inject.Inject

/**
 * Address search for the sign-up form: a search field over a list of HERE suggestions. Only a
 * shell: nothing opens it and no suggestions are fetched (the live form uses Places autocomplete),
 * so the list stays empty.
 */
@AndroidEntryPoint(DialogFragment::class)
class SearchAddressDialog : Hilt_SearchAddressDialog() {
    @Inject
    lateinit var sessionManager: SessionManager

    private lateinit var binding: AddressSearchDialogBinding

    /**
     * The view is not attached here; the DialogFragment adds it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddressSearchDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvHereAddress.layoutManager = LinearLayoutManager(context)
        // With an empty list no row shows; a tap on a row would only close the dialog.
        binding.rvHereAddress.adapter = HereAddressAdapter(emptyList<HereLocation>(), HereAddressAdapter.OnClickListener { dismiss() })
    }
}
