/*
 * Sets click listeners on the project detail screen that navigate to a more-actions screen, a
 * follow-up scheduling screen and a location screen, passing the held project as an argument.
 * Every listener reads the project from a companion-object field at click time, not when the
 * listener is set. Each setup method reads binding right away, so binding must be assigned first.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import androidx.navigation.fragment.findNavController
import com.fenrelia.app.leadm.data.remote.model.Project
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ProjectDetailBinding

/**
 * Not built: the members of this piece navigate to screens of another app variant (more actions,
 * follow-up schedule, location) and read Project fields (proLeadId, proJobFollowUpDTOS) this app's
 * Project lacks. Everything else of it now stands in ProjectDetailFragment.kt.
 */
@AndroidEntryPoint
class ProjectDetailFragment : Hilt_ProjectDetailFragment() {

    companion object {
        /**
         * Lives in the companion object, so every instance of this fragment shares one value; null
         * means no project is held yet.
         */
        private var project: Project? = null
    }

    lateinit var binding: ProjectDetailBinding


    private fun onClickBtnMoreAction() {
        binding.apply {
            this.btnMoreAction.setOnClickListener {
                // A click while no project is held does nothing.
                if (project != null) {
                    val action = ProjectDetailFragmentDirections.
                    actionProjectDetailFragmentToProjectMoreActionFragment(project!!)
                    findNavController().navigate(action)
                }
            }
        }
    }

    private fun onClickFollowupSchedule() {
        binding.addScheduleButton.setOnClickListener{
            // The let yields null when the project or its follow-up list is null, so no navigation
            // happens; otherwise the list is passed as an array.
            val action = project?.proJobFollowUpDTOS?.let { it1 ->
                ProjectDetailFragmentDirections.
                actionProjectDetailFragmentToFollowupScheduleFragment(project?.proLeadId!!, project?.id!!,
                    "Follow up", it1.toTypedArray() )
            }
            if (action != null) {
                findNavController().navigate(action)
            }
        }
    }

    private fun onClickScheduleVisitButton() {
        binding.scheduleVisitButton.setOnClickListener {
            // Goes to the same scheduling destination as the follow-up button; only the mode
            // string differs.
            val action = project?.proJobFollowUpDTOS?.let { it1 ->
                ProjectDetailFragmentDirections.
                actionProjectDetailFragmentToFollowupScheduleFragment(project?.proLeadId!!, project?.id!!,
                    "Visit Schedule", it1.toTypedArray() )
            }
            if (action != null) {
                findNavController().navigate(action)
            }
        }
    }


    private fun onClickLocation() {
        binding.location.setOnClickListener {
            // Passes the location view's current text together with the project.
            val action = ProjectDetailFragmentDirections.
            actionProjectDetailFragmentToLocationFragment(
                binding.location.text.toString(), project!!)
            findNavController().navigate(action)
        }

    }

}
