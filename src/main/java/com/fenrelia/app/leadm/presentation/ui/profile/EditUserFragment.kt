/*
 * Lets the user edit their name, mobile number and email and saves them through profileViewModel.
 * Pressing the save menu item runs editUser, which checks connectivity. On success, updateUser
 * validates the fields and sends a UserForm. observeUserDetails reacts to editUserResult,
 * finishing the activity on success or showing the error response. The fields are prefilled from
 * the session profile in onViewCreated.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import app.dialog.DialogHelper
import app.resource.ContactUtils
import app.resource.Status
import app.ui.binding.ContactFormBinding
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.requests.UserForm
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import network.NetworkCallback

@AndroidEntryPoint(BaseFragment::class)
class EditUserFragment : Hilt_EditUserFragment(R.layout.fragment_edit_user) {

    private lateinit var binding: ContactFormBinding
    private lateinit var menuHost: MenuHost

    /**
     * Checks name, mobile number and email in that order and stops at the first empty one, setting
     * its error. Nothing beyond emptiness is checked here.
     */
    private fun isValidDetails(): Boolean {

        if (binding.name.editText?.text.isNullOrEmpty()) {
            binding.name.editText?.error = "Please enter valid name"
            return false
        }

        if (binding.mobileNumber.editText?.text.isNullOrEmpty()) {
            binding.mobileNumber.editText?.error = "Please enter valid mobile number"
            return false
        }

        if (binding.email.editText?.text.isNullOrEmpty()) {
            binding.email.editText?.error = "Please enter valid email"
            return false
        }
        return true
    }

    private fun setMenu(){
        // The provider is bound to the view's lifecycle at RESUMED, so the save item is shown only
        // while the view is at least resumed and is removed for good when the view is destroyed.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.save_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.saveMenu) {
                    editUser()
                    return true
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun editUser(){
        // onRetry calls editUser again, so each retry repeats the connectivity check before any
        // save.
        ContactUtils.checkInternet(requireActivity(), object : NetworkCallback {
            override fun onFailure() {
                // A Snackbar needs a view, so once the view is gone the message falls back to a
                // Toast on the context.
                if (view != null){
                    view?.let {
                        Snackbar.make(it, "No internet Connection", Snackbar.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onRetry() {
                editUser()
            }

            override fun onSuccess() {
                updateUser()
            }
        })
    }

    private fun updateUser(){
        // Fields are checked before the mobile number is parsed
        if (!isValidDetails()) return
        val user = UserForm()
        user.name = binding.name.editText?.text.toString()
        // Non-digit text or values beyond the Long range give a field error instead of a number.
        val mobileNumber = binding.mobileNumber.editText?.text.toString().toLongOrNull()
        if (mobileNumber == null) {
            binding.mobileNumber.editText?.error = "Please enter valid mobile number"
            return
        }
        user.mobileNumber = mobileNumber
        user.email = binding.email.editText?.text.toString()

        // Without a loaded profile nothing is sent and no message is shown.
        if (sessionManager.userProfile.value != null){
            profileViewModel.editUser(user)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ContactFormBinding.bind(view)

        // The hosting activity serves as the MenuHost that setMenu needs, so it must be assigned
        // before setMenu runs.
        menuHost = activity!!
        setMenu()
        sessionManager.refreshProfile()
        // Fields are filled from the profile value held at this moment, and a null profile or
        // field leaves the input empty.
        binding.name.editText?.setText(sessionManager.userProfile.value?.name)
        binding.mobileNumber.editText?.setText(sessionManager.userProfile.value?.mobileNumber?.toString())
        binding.email.editText?.setText(sessionManager.userProfile.value?.email)
        observeUserDetails()
    }

    private fun observeUserDetails(){

        // Only content returned by getContentIfNotHandled is acted on.
        profileViewModel.editUserResult.observe(viewLifecycleOwner){ event ->
            event.getContentIfNotHandled()?.let {
                when(it.status){
                    Status.SUCCESS -> {
                        Toast.makeText(context, "Details has been updated", Toast.LENGTH_SHORT).show()
                        // Success closes the whole hosting activity, not just this fragment.
                        activity?.finish()
                        Logger.log("success")
                    }
                    Status.ERROR -> {
                        Logger.error("error...")
                        Logger.error(it.message)
                        // An error dialog is shown only when the response carries a stateResponse
                        // and the fragment still has a context.
                        it.data?.stateResponse?.let { error ->
                            context?.let { it1 ->
                                DialogHelper.handleErrorResponse(error, it1)
                            }
                        }
                    }
                    Status.LOADING -> {
                        Logger.log("loading...")
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Left empty because this screen takes no action on these BaseFragment callbacks.
     */
    override fun onConnectionEstablished(value: Int) {

    }

    override fun onUserCanceled(value: Int) {

    }
}
