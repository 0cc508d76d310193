/*
 * Parses a sample lead-list answer with the app's own Moshi and checks that each field lands in
 * ProjectMini. It first checks that ProjectMini is read by a generated adapter wrapped with
 * nullSafe, not by reflection. The sample includes an unknown key that must be ignored, a nested
 * request object, and packageDetails as a string of JSON that must be kept verbatim. It also has
 * createdOn as a timestamp string and scheduleDate as a millisecond number, and both must end up
 * as Date.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.fenrelia.app.leadm.data.remote.model.dto.ProjectListDTO
import dependencies.MoshiModule
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class LeadListJsonTest {

    @Test
    fun leadListAnswerLandsInProjectMini() {
        val json = """
            {"data":[{"id":41,"companyId":7,"status":"Open","customerName":"Asha Rao",
              "serviceName":"Plumbing","mobileNumber":9876543210,"reported":false,
              "createdOn":"2026-12-13T09:30:00+0000","scheduleDate":1797739200000,
              "request":{"id":5,"service":"Plumbing","customerName":"Asha Rao"},
              "packageDetails":"{\"packageCost\":1200.0}","unknownKey":[1,2]}],
             "status":"OK","message":"jobs found","code":"200"}
        """
        val moshi = MoshiModule.provide()
        // Only the adapter's toString shows which adapter kind Moshi picked.
        assertEquals("GeneratedJsonAdapter(ProjectMini).nullSafe()",
            moshi.adapter(ProjectMini::class.java).toString())

        val answer = moshi.adapter(ProjectListDTO::class.java).fromJson(json)!!

        // The answer's "message" field is read into error.
        assertEquals(listOf("OK", "jobs found", "200"),
            listOf(answer.status, answer.error, answer.code))
        val lead = answer.data!!.single()
        assertEquals(41L, lead.id)
        assertEquals(7L, lead.companyId)
        assertEquals("Open", lead.status)
        assertEquals("Asha Rao", lead.customerName)
        assertEquals(9876543210L, lead.mobileNumber)
        assertEquals(false, lead.reported)
        // The string timestamp and the millisecond number both decode to Date. For scheduleDate,
        // the expected millis equal the JSON number.
        assertEquals(Date(1797154200000L), lead.createdOn)
        assertEquals(Date(1797739200000L), lead.scheduleDate)
        assertEquals("Plumbing", lead.request?.service)
        assertEquals(5L, lead.request?.id)
        assertEquals("{\"packageCost\":1200.0}", lead.packageDetails)
        // location is absent from the JSON, so it stays null.
        assertEquals(null, lead.location)
    }
}
