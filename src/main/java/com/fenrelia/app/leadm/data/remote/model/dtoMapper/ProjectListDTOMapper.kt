package com.fenrelia.app.leadm.data.remote.model.dtoMapper

import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.data.remote.model.ProjectMini
import com.fenrelia.app.leadm.data.remote.model.dto.ProjectListDTO

/**
 * A list of leads as the list calls send them, and the same leads as Project for the screens that
 * read that type (the fields the two share; packageDetails stays text in ProjectMini).
 */
class ProjectListDTOMapper {
    fun mapToDomainModel(dto: ProjectListDTO): List<ProjectMini>? = dto.data

    /**
     * Null data gives null. Otherwise there is one Project per entry, in the same order.
     * packageDetails has no counterpart here and is dropped, and any Project field not named keeps
     * its default.
     */
    fun mapToProjects(dto: ProjectListDTO): List<Project>? = dto.data?.map {
        Project(
            id = it.id, companyId = it.companyId, request = it.request, leadCost = it.leadCost,
            createdOn = it.createdOn, status = it.status, reported = it.reported, serviceName = it.serviceName,
            location = it.location, mobileNumber = it.mobileNumber, customerName = it.customerName,
            message = it.message, serviceId = it.serviceId, reportMessage = it.reportMessage,
            reportResolveMessage = it.reportResolveMessage, scheduleDate = it.scheduleDate,
            quoteUnit = it.quoteUnit, quoteAmount = it.quoteAmount, externalProjectId = it.externalProjectId,
            lat = it.lat, lng = it.lng, cityName = it.cityName
        )
    }
}
