/*
 * Carries project results as a full list, a mini list or a single project, plus a text reply or
 * error details; every field defaults to null.
 */
package app.remote.response

import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.data.remote.model.ProjectMini

data class ProjectsResponse(
    val projectList: List<Project>? = null,
    val projectMiniList: List<ProjectMini>? = null,
    val stringResponse: String? = null,
    val projectResponse: Project? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
