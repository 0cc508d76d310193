// Stand-in for the partner backend: every HtrServices route, grouped by area. Each handler returns
// the envelope's `data`, computed from the Store; refusals go through fail().
package stubs.backend

import java.util.Date

class Routes {
    val list = mutableListOf<Route>()
    fun get(path: String, handler: Call.() -> Any?) { list += Route("GET", path, handler) }
    fun post(path: String, handler: Call.() -> Any) { list += Route("POST", path, handler) }
    fun put(path: String, handler: Call.() -> Any) { list += Route("PUT", path, handler) }
    fun delete(path: String, handler: Call.() -> Any) { list += Route("DELETE", path, handler) }
}

fun routes(store: Store): List<Route> = Routes().apply {
    signIn(store); companies(store); leads(store); opportunities(store); workOrders(store); schedules(store)
    estimates(store); payments(store); packages(store)
}.list

private fun Call.company(s: Store, id: Long?): Obj = s.company(id, me())

private fun Call.companyQuery(s: Store): Obj = company(s, query("companyId")?.toLongOrNull() ?: fail(400, "companyId is required"))

private fun Call.lead(s: Store, id: Long = path("jobId")): Obj =
    s.projects.byId(id, "Lead").also { company(s, it.long("companyId")) }

/** A work order of one of the user's companies; open opportunities (no company yet) can only be read. */
private fun Call.workOrder(s: Store, id: Long = path("id"), own: Boolean = true): Obj {
    val workOrder = s.workOrders.byId(id, "Work order")
    if (workOrder["companyId"] != null || own) company(s, workOrder.long("companyId"))
    return workOrder
}

private fun Call.files(): List<Pair<String, String?>> = parts().filter { !it.second.isNullOrEmpty() }

private fun Call.files(what: String) = files().ifEmpty { fail(400, "No $what was attached") }

private fun byNewest(items: List<Obj>, key: String = "createdOn") = items.sortedByDescending { (it[key] as Date?)?.time ?: 0 }

private fun matches(item: Obj, term: String, vararg keys: String) =
    keys.any { item[it]?.toString()?.contains(term, ignoreCase = true) == true } ||
        item.child("service")?.str("name")?.contains(term, ignoreCase = true) == true

private fun Routes.signIn(s: Store) {
    post("api/partner/xauth/login/otp") { s.sendCode(body().str("phoneNumber"), "login") }
    post("api/partner/xauth/signup/otp") { s.sendCode(body().str("phoneNumber"), "signup") }
    post("api/partner/xauth/login/ologin") { s.signIn(s.checkCode(body(), "login")) }
    post("api/partner/xauth/signup/ologin") { s.signIn(s.checkCode(body(), "signup")) }
    post("api/partner/xauth/login/vendor-signup") {
        val form = body()
        form["mobileNumber"] = s.phone(form.str("mobileNumber"))
        if (form.str("fullName").isNullOrBlank()) fail(400, "fullName is required")
        s.vendorEnquiries += form
        "Thanks ${form["fullName"]}, our team will call you on ${form["mobileNumber"]}"
    }
    get("api/v1/open/app/version") {
        me()
        s.appVersions[query("appType")] ?: fail(404, "No version for app type ${query("appType")}")
    }
    put("api/v1/partner/apptoken") { me()["appToken"] = body(); "Device token saved" }
    post("api/partner/xauth/signup") {
        val form = body()
        val user = me()
        val name = form.str("company_name")?.takeIf { it.isNotBlank() } ?: fail(400, "company_name is required")
        form["name"]?.let { user["name"] = it }
        form["email"]?.let { user["email"] = it }
        val company = obj(
            "id" to s.newId(), "name" to name, "email" to form["email"], "mobileNumber" to user["mobileNumber"],
            "address" to form["address"], "city" to s.cityFor(form.long("cityId"), form.str("cityName")),
            "zipCode" to form["zipCode"], "paused" to false, "walletBalance" to 0.0, "proSignUpStatus" to "SIGNED_UP",
            "verified" to false, "status" to "ONBOARDING", "isPaidLeadsEnable" to false, "emailValidated" to false,
            "serviceIds" to emptyList<Long>(), "profession" to obj("id" to form["professionId"], "name" to form["professionName"])
        )
        s.companies += company
        s.addMember(company["id"], user["id"], 1)
        company
    }
    post("api/partner/xauth/signup/{companyId}/services/add") {
        val company = company(s, path("companyId"))
        val form = body()
        val ids = form.longs("services").ifEmpty { fail(400, "Pick at least one service") }
        ids.forEach { s.services.byId(it, "Service") }
        company.putAll(obj("serviceIds" to ids, "latLng" to form["latLng"], "range" to form["range"], "minRange" to form["minRange"]))
        company["proSignUpStatus"] = "SERVICES_ADDED"
        company
    }
    post("api/partner/xauth/signup/{companyId}/documents") {
        val company = company(s, path("companyId"))
        company["documents"] = files("document").map { obj("type" to it.first, "fileName" to it.second) }
        company["proSignUpStatus"] = "DOCUMENTS_UPLOADED"
        company
    }
    put("api/v1/partner/profile") {
        val user = me()
        val form = body()
        form.str("name")?.let { user["name"] = it.ifBlank { fail(400, "name is required") } }
        form["mobileNumber"]?.let { number ->
            val phone = s.phone(number.toString())
            if (s.users.any { it !== user && it["mobileNumber"] == phone }) fail(409, "$phone belongs to another account")
            user["mobileNumber"] = phone
        }
        form.str("email")?.let { user["email"] = it.takeIf { '@' in it } ?: fail(400, "Invalid e-mail $it") }
        user
    }
}

private fun Routes.companies(s: Store) {
    get("api/v1/partner/companies") { s.companiesOf(me()) }
    get("api/v1/partner/companies/paymentConfig") { me(); s.paymentConfig }
    get("api/v1/partner/companies/{companyId}") { company(s, path("companyId")) }
    put("api/v1/partner/companies/{companyId}") {
        val company = company(s, path("companyId"))
        val form = body()
        form.str("name")?.let { company["name"] = it.ifBlank { fail(400, "name is required") } }
        form.str("email")?.takeIf { it != company["email"] }?.let {
            if ('@' !in it) fail(400, "Invalid e-mail $it")
            company["email"] = it
            company["emailValidated"] = false
        }
        form.str("mobileNumber")?.takeIf { it.isNotBlank() }?.let { company["mobileNumber"] = s.phone(it) }
        form.str("phoneNumber")?.takeIf { it.isNotBlank() }?.let {
            company["phoneNumber"] = it.filter(Char::isDigit).toLongOrNull() ?: fail(400, "Invalid phone number $it")
        }
        form.str("address")?.let { company["address"] = it }
        form.str("city")?.takeIf { it.isNotBlank() }?.let { company["city"] = s.cityFor(null, it) }
        form.str("zipcode")?.let { company["zipCode"] = it }
        company
    }
    get("api/v1/partner/companies/{companyId}/services") {
        val offered = company(s, path("companyId")).longs("serviceIds")
        s.services.filter { it.long("id") in offered }
    }
    get("api/v1/partner/companies/{companyId}/reviews") {
        val id = company(s, path("companyId"))["id"]
        page(byNewest(s.reviews.filter { it["companyId"] == id }))
    }
    get("api/v1/partner/companies/{companyId}/users") { s.team(company(s, path("companyId"))["id"]) }
    get("api/v1/partner/companies/{companyId}/essential") {
        val company = company(s, path("companyId"))
        val owner = s.team(company["id"]).firstOrNull { it["employee_role"] == 1L }?.child("user")
        obj(
            "id" to company["id"], "firstName" to owner?.str("name")?.substringBefore(' '), "code" to "200",
            "userImageUriTemplate" to company["logoUrl"], "profession" to company["profession"]
        )
    }
    get("api/v1/partner/companies/{companyId}/email/statusLink") {
        val company = company(s, path("companyId"))
        val email = query("email")?.takeIf { it.isNotBlank() } ?: company.str("email") ?: fail(400, "email is required")
        if ('@' !in email) fail(400, "Invalid e-mail $email")
        company["email"] = email
        company["emailValidated"] = false
        s.mail(email, "confirm this address for ${company["name"]}: /verify-email/${s.randomToken()}")
        "Verification link sent to $email"
    }
    post("api/v1/partner/companies/{companyId}/logo") {
        val company = company(s, path("companyId"))
        company["logoUrl"] = "/uploads/logos/${company["id"]}/${files("image").first().second}"
        company
    }
    get("api/v1/partner/companies/{companyId}/proconfig") {
        val id = company(s, path("companyId"))["id"]
        obj("companyId" to id, "crmValue" to s.proConfigs[id])
    }
    post("/api/v1/partner/companies/external/otp") {
        me()
        val phoneNumber = body().str("phoneNumber")
        obj("t" to s.sendCode(phoneNumber, "external"), "phoneNumber" to s.phone(phoneNumber).toString())
    }
    post("/api/v1/partner/companies/external/ologin") {
        val form = body()
        val company = company(s, form.long("companyId"))
        val phone = s.checkCode(form, "external")
        val token = s.randomToken()
        s.proConfigs[company["id"]] = obj("crmId" to phone.toString(), "crmAuthKey" to token)
        obj("authToken" to token, "companyId" to company["id"])
    }
    post("api/v1/partner/companies/{companyId}/externalproject") {
        val company = company(s, path("companyId"))
        s.proConfigs[company["id"]] ?: fail(409, "Link the external account first")
        val form = body()
        if (form.str("title").isNullOrBlank()) fail(400, "title is required")
        val job = form.long("fenreLiaJobId")?.let { lead(s, it) }
        "EXT-${s.newId()}".also { id -> job?.set("externalProjectId", id) }
    }
    get("/api/v1/partner/statistics") {
        val company = companyQuery(s)
        val leads = s.projects.filter { it["companyId"] == company["id"] }
        val visits = leads.filter { it["status"] == "Scheduled" && it["connectionType"] == "SCHEDULED_VISIT" }
        obj(
            "totalAllLeads" to leads.size, "totalWorkOrderTodayVisits" to visits.count { inTimeline(it["scheduleDate"], "Today") },
            "totalWorkOrderVisits" to visits.size, "totalWorkOrders" to s.workOrders.count { it["companyId"] == company["id"] },
            "totalLeadOpportunities" to s.openRequests(company).count { it["bookingFlow"] != "BOOKING_FLOW" }, "totalWorkOrderOpportunities" to s.openWorkOrders(company).size
        )
    }
    get("api/v1/partner/companies/{companyId}/wallet") {
        val company = company(s, path("companyId"))
        obj("id" to company["id"], "walletAmt" to company["walletBalance"])
    }
    get("api/v1/partner/companies/{companyId}/walletTransaction") {
        val id = company(s, path("companyId"))["id"]
        page(byNewest(s.walletTransactions.filter { it["companyId"] == id }))
    }
}

private fun Routes.leads(s: Store) {
    get("/api/v2/partner/jobs") {
        val company = companyQuery(s)
        val status = query("status").orEmpty()
        val timeline = query("timeline")
        byNewest(s.projects.filter {
            it["companyId"] == company["id"] && leadStatusMatches(it["status"], status) && inTimeline(it["createdOn"], timeline)
        }).map(s::mini)
    }
    get("api/v2/partner/jobs/company") {
        val company = companyQuery(s)
        val status = query("status").orEmpty()
        byNewest(s.projects.filter { it["companyId"] == company["id"] && (status in listOf("", "ALL") || it["status"] == status) }).map(s::mini)
    }
    get("api/v1/partner/jobs/appointments") {
        val company = companyQuery(s)
        val timeline = query("status") ?: fail(400, "status is required")
        s.projects.filter { it["companyId"] == company["id"] && it["status"] == "Scheduled" && inTimeline(it["scheduleDate"], timeline) }
            .sortedBy { (it["scheduleDate"] as Date?)?.time ?: 0 }.map(s::mini)
    }
    get("api/v2/partner/jobs/schedules") {
        val company = companyQuery(s)
        val status = query("status")
        val connection = query("connectionType")
        val timeline = query("timeline")
        s.projects.filter {
            it["companyId"] == company["id"] && (status.isNullOrEmpty() || it["status"] == status) &&
                (connection.isNullOrEmpty() || it["connectionType"] == connection) && inTimeline(it["scheduleDate"], timeline)
        }.sortedBy { (it["scheduleDate"] as Date?)?.time ?: 0 }.map(s::mini)
    }
    get("api/v1/partner/jobs/{jobId}") { lead(s) }
    put("api/v1/partner/jobs/{jobId}/updatestatus") {
        val status = query("status")?.takeIf { it.isNotBlank() } ?: fail(400, "status is required")
        lead(s)["status"] = status
        status
    }
    put("api/v1/partner/jobs/{jobId}/action") {
        val project = lead(s)
        val action = query("action")?.takeIf { it.isNotBlank() } ?: fail(400, "action is required")
        project["actions"] = (project["actions"] as List<*>?).orEmpty() + obj("action" to action, "on" to Date())
        "$action noted"
    }
    post("api/v1/partner/jobs/{jobId}/report") {
        val project = lead(s)
        val form = body()
        val type = form.str("reportType")?.takeIf { it.isNotBlank() } ?: fail(400, "reportType is required")
        project.putAll(obj("reported" to true, "reportType" to type, "reportMessage" to form["message"], "reportResolveMessage" to null))
        "Lead ${project["id"]} reported"
    }
    post("api/v1/partner/jobs/{jobId}/updatequote") {
        val project = lead(s)
        val unit = query("quoteUnit")?.takeIf { it.isNotBlank() } ?: fail(400, "quoteUnit is required")
        val amount = queryNumber("quoteAmount")?.takeIf { it > 0 } ?: fail(400, "quoteAmount must be above 0")
        project["quoteUnit"] = unit
        project["quoteAmount"] = amount
        s.sms(project["mobileNumber"], "quote for your ${project["serviceName"]} request: ₹$amount per $unit")
        "Quote sent"
    }
    put("api/v1/partner/jobs/{jobId}/requestreview") {
        val project = lead(s)
        val company = s.companies.byId(project.long("companyId"), "Company")
        project["reviewRequested"] = true
        s.sms(project["mobileNumber"], "please rate ${company["name"]} for your ${project["serviceName"]} job")
        "Review request sent to ${project["customerName"]}"
    }
    post("api/v1/partner/jobs/{jobId}/appointments") {
        val project = lead(s)
        val date = parseDate(query("scheduleDate")) ?: fail(400, "scheduleDate is required")
        project.putAll(obj("status" to "Scheduled", "scheduleDate" to date, "connectionType" to query("connectionTypeStatus")))
        queryNumber("jobAmount")?.let { project["jobAmount"] = it }
        "Scheduled"
    }
    put("api/v1/partner/jobs/{jobId}/verify") {
        val project = lead(s)
        if (body().str("otp")?.trim() != s.serviceCodes[project["id"]]) fail(400, "Wrong service code")
        project["status"] = "Completed"
        "Completed"
    }
    post("api/v1/partner/jobs/{companyId}/defaultProject/{serviceId}/upload") {
        val company = company(s, path("companyId"))
        val service = s.services.byId(path("serviceId"), "Service")
        val photos = files("photo").map { obj("serviceId" to service["id"], "fileName" to it.second, "on" to Date()) }
        company["gallery"] = (company["gallery"] as List<*>?).orEmpty() + photos
        "${photos.size} photos uploaded"
    }
}

private fun Routes.opportunities(s: Store) {
    get("/api/v1/partner/opportunities") {
        val id = query("companyId")?.toLongOrNull() ?: -1
        page(s.openRequests(if (id == -1L) me().let { null } else company(s, id)))
    }
    get("/api/v1/partner/opportunities/companies/{companyId}") {
        val company = company(s, path("companyId"))
        val booking = when (val type = query("serviceType").orEmpty().uppercase()) {
            "" -> null
            "BOOKING" -> true
            "CONSULTING" -> false
            else -> fail(400, "Unknown serviceType $type")
        }
        page(byNewest(s.openRequests(company).filter { booking == null || (it["bookingFlow"] == "BOOKING_FLOW") == booking }))
    }
    get("/api/v1/partner/opportunity/{opportunityId}") { me(); s.requests.byId(path("opportunityId"), "Opportunity") }
    get("api/v1/partner/opportunities/{userRequestId}/details") { me(); s.requests.byId(path("userRequestId"), "Opportunity") }
    post("api/v1/partner/{requestId}/company/{companyId}/confirm/enquiry") {
        s.buyLead(path("requestId"), company(s, path("companyId")))
    }
    get("/api/v2/partner/workorders/companies/{companyId}") {
        byNewest(s.openWorkOrders(company(s, path("companyId")))).map(s::workOrderMini)
    }
    put("/api/v2/partner/workorders/{workOrderId}/company/{companyId}/confirm/enquiry") {
        val company = company(s, path("companyId"))
        val workOrder = s.workOrders.byId(path("workOrderId"), "Work order")
        if (workOrder["companyId"] != null || workOrder["status"] != "PENDING") fail(409, "This work order is already taken")
        if (company["paused"] == true) fail(403, "${company["name"]} is paused")
        val price = cents(0.1 * (workOrder.child("calculation")?.num("total") ?: 0.0))
        s.debit(company, price, "Work order: ${workOrder.child("service")?.get("name")}", workOrder["userRequestId"], workOrder["proJobId"])
        workOrder["companyId"] = company["id"]
        workOrder["status"] = "ASSIGNED"
        s.workOrderView(workOrder)
    }
}

private val WORK_ORDER_STATUSES = listOf("PENDING", "ASSIGNED", "IN_PROGRESS", "COMPLETED", "CANCELLED")

private fun Routes.workOrders(s: Store) {
    fun Call.mine(status: String? = null) = byNewest(s.workOrders.filter { w ->
        s.companiesOf(me()).any { it["id"] == w["companyId"] } && (status.isNullOrEmpty() || status == "ALL" || w["status"] == status)
    })
    fun Call.editable(): Obj = workOrder(s).also {
        if (it["status"] in listOf("COMPLETED", "CANCELLED")) fail(409, "Work order ${it["id"]} is ${it["status"]}")
    }
    get("/api/v1/partner/workorders/companies/{companyId}") {
        val id = company(s, path("companyId"))["id"]
        page(mine().filter { it["companyId"] == id }.map(s::workOrderView))
    }
    get("/api/v1/partner/workorders/companies/{companyId}/all") {
        val id = company(s, path("companyId"))["id"]
        val size = query("size")?.toIntOrNull() ?: 20
        page(mine(query("status")).filter { it["companyId"] == id }.map(s::workOrderView), query("page")?.toIntOrNull() ?: 0, size)
    }
    get("/api/v1/partner/workorders/search") {
        val term = query("searchTerm").orEmpty()
        val found = mine().filter { matches(it, term, "name", "title", "notes", "location", "mobileNumber", "id") }
        page(found.map(s::workOrderView), query("page")?.toIntOrNull() ?: 0, query("size")?.toIntOrNull() ?: 20)
    }
    post("/api/v1/partner/workorders") {
        val form = body()
        val company = company(s, form.long("companyId"))
        val workOrder = obj("id" to s.newId(), "createdOn" to Date(), "status" to "PENDING", "companyId" to company["id"])
        s.applyWorkOrderForm(workOrder, form, company)
        s.workOrders += workOrder
        s.workOrderView(workOrder)
    }
    put("/api/v1/partner/workorders/{id}") {
        val workOrder = editable()
        s.applyWorkOrderForm(workOrder, body(), company(s, workOrder.long("companyId")))
        s.workOrderView(workOrder)
    }
    get("/api/v1/partner/workorders/{id}") { s.workOrderView(workOrder(s, own = false)) }
    put("/api/v1/partner/workorders/{id}/status") {
        val status = query("jobStatus")?.takeIf { it in WORK_ORDER_STATUSES } ?: fail(400, "jobStatus must be one of $WORK_ORDER_STATUSES")
        s.workOrderView(editable().also { it["status"] = status })
    }
    put("/api/v1/partner/workorders/{id}/cancel") {
        val workOrder = editable()
        workOrder["status"] = "CANCELLED"
        workOrder["cancellationMessage"] = body()["vendorReportedMessage"]
        s.workOrderView(workOrder)
    }
    delete("/api/v1/partner/workorders/{id}") {
        val workOrder = workOrder(s)
        if (s.invoices.any { it["workOrderId"] == workOrder["id"] }) fail(409, "Work order ${workOrder["id"]} has an invoice")
        s.workOrders.remove(workOrder)
        s.schedules.removeAll { it["workOrderId"] == workOrder["id"] }
        "Work order ${workOrder["id"]} deleted"
    }
    put("/api/v1/partner/workorders/{id}/items") {
        val workOrder = editable()
        val items = body().children("lineItems") ?: fail(400, "lineItems is required")
        workOrder["lineItems"] = items
        workOrder["calculation"] = s.totals(items, null, null)
        "${items.size} line items saved"
    }
    post("/api/v1/partner/invoices") {
        val form = body()
        val company = company(s, form.long("companyId"))
        val workOrder = form.long("workOrderId")?.let { workOrder(s, it) }
        val medium = form.str("paymentMedium")?.takeIf { it in listOf("UPI", "CASH") } ?: fail(400, "paymentMedium must be UPI or CASH")
        val items = form.children("lineItems") ?: workOrder?.children("lineItems") ?: mutableListOf()
        val calculation = form.child("calculation") ?: s.totals(items, form.num("discount"), form.str("discountType"))
        val total = calculation.num("total") ?: 0.0
        val paid = form.num("amountPaid") ?: 0.0
        val invoice = obj(
            "id" to s.newId(), "proJobId" to (form["proJobId"] ?: workOrder?.get("proJobId")), "companyId" to company["id"],
            "workOrderId" to workOrder?.get("id"), "name" to workOrder?.get("name"), "location" to workOrder?.get("location"),
            "mobileNumber" to workOrder?.get("mobileNumber"), "service" to workOrder?.get("service"), "createdOn" to Date(),
            "lineItems" to items, "calculation" to calculation, "discount" to form["discount"], "discountType" to form["discountType"],
            "totalAmount" to total, "amountPaid" to paid, "paymentMedium" to medium,
            "status" to when { paid >= total -> "PAID"; paid > 0 -> "PARTIALLY_PAID"; else -> "UNPAID" }
        )
        s.invoices += invoice
        if (invoice["status"] == "PAID") workOrder?.set("status", "COMPLETED")
        invoice
    }
}

private fun Routes.schedules(s: Store) {
    fun Call.schedule(): Obj = s.schedules.byId(path("scheduleId"), "Schedule").also { company(s, it.long("companyId")) }
    post("/api/v1/partner/schedules/companies/{companyId}/create/{workOrderId}") {
        val company = company(s, path("companyId"))
        val workOrder = workOrder(s, path("workOrderId"))
        if (workOrder["companyId"] != company["id"]) fail(404, "Work order ${workOrder["id"]} not found")
        s.scheduleView(s.saveSchedule(null, body(), company["id"] as Long, workOrder["id"] as Long))
    }
    post("/api/v1/partner/schedules/companies/{companyId}/fetch") {
        val id = company(s, path("companyId"))["id"]
        val form = body()
        val from = parseDate(form["startDate"])
        val to = parseDate(form["endDate"])?.let { if (form.str("endDate")!!.length <= 10) Date(it.time + 86_400_000) else it }
        val status = form.str("status")
        val person = form.str("scheduleFor")?.toLongOrNull()
        s.schedules.filter {
            val start = it["startDateTime"] as Date
            it["companyId"] == id && it["deleted"] != true && (from == null || !(it["endDateTime"] as Date).before(from)) &&
                (to == null || start.before(to)) && (status.isNullOrEmpty() || it["status"] == status) &&
                (person == null || person in it.longs("assignedIds"))
        }.sortedBy { (it["startDateTime"] as Date).time }.map(s::scheduleView)
    }
    put("/api/v1/partner/schedules/{scheduleId}") {
        val schedule = schedule()
        s.scheduleView(s.saveSchedule(schedule, body(), schedule["companyId"] as Long, schedule["workOrderId"] as Long))
    }
    get("/api/v1/partner/schedules/{scheduleId}/detail") { s.scheduleView(schedule()) }
    get("/api/v1/partner/schedules/{workOrderId}") {
        val id = workOrder(s, path("workOrderId"))["id"]
        s.schedules.filter { it["workOrderId"] == id }.sortedBy { (it["startDateTime"] as Date).time }.map(s::scheduleView)
    }
    put("/api/v1/partner/schedules/{scheduleId}/status") {
        val status = query("scheduleStatus")?.takeIf { it.isNotBlank() } ?: fail(400, "scheduleStatus is required")
        s.scheduleView(schedule().also { it["status"] = status })
    }
}

private fun Routes.estimates(s: Store) {
    fun Call.estimate(): Obj = s.estimates.byId(path("id"), "Estimate").also { company(s, it.long("companyId")) }
    fun Call.draft(): Obj = estimate().also { if (it["status"] == "INVOICED") fail(409, "Estimate ${it["id"]} is already invoiced") }
    fun Call.fill(estimate: Obj, form: Obj): Obj {
        val workOrder = form.long("workOrderId")?.let { workOrder(s, it) }
        val job = (form.long("proJobId") ?: workOrder?.long("proJobId"))?.let { lead(s, it) }
        val items = form.children("lineItems") ?: mutableListOf()
        estimate.putAll(obj(
            "workOrderId" to workOrder?.get("id"), "proJobId" to job?.get("id"), "title" to form["title"],
            "requestId" to (form["requestId"] ?: job?.child("request")?.get("id")),
            "name" to (workOrder?.get("name") ?: job?.get("customerName")), "location" to (workOrder?.get("location") ?: job?.get("location")),
            "mobileNumber" to (workOrder?.get("mobileNumber") ?: job?.str("mobileNumber")),
            "service" to (workOrder?.get("service") ?: s.services.find { it["id"] == job?.get("serviceId") }),
            "lineItems" to items, "discount" to form["discount"], "discountType" to form["discountType"],
            "calculation" to s.totals(items, form.num("discount"), form.str("discountType"))
        ))
        return estimate
    }
    fun Call.mine(status: String?) = byNewest(s.estimates.filter { e ->
        s.companiesOf(me()).any { it["id"] == e["companyId"] } && (status.isNullOrEmpty() || status == "ALL" || e["status"] == status)
    })
    post("/api/v1/partner/estimates") {
        val form = body()
        val company = company(s, form.long("companyId"))
        fill(obj("id" to s.newId(), "createdOn" to Date(), "status" to "DRAFT", "companyId" to company["id"]), form).also { s.estimates += it }
    }
    get("/api/v1/partner/estimates/companies/{companyId}/all") {
        val id = company(s, path("companyId"))["id"]
        page(mine(query("status")).filter { it["companyId"] == id }, query("page")?.toIntOrNull() ?: 0, query("size")?.toIntOrNull() ?: 20)
    }
    get("/api/v1/partner/estimates/search") {
        val term = query("searchTerm").orEmpty()
        page(mine(null).filter { matches(it, term, "name", "title", "location", "mobileNumber", "id") },
            query("page")?.toIntOrNull() ?: 0, query("size")?.toIntOrNull() ?: 20)
    }
    get("/api/v1/partner/estimates/{id}") { estimate() }
    put("/api/v1/partner/estimates/{id}") { fill(draft(), body()) }
    delete("/api/v1/partner/estimates/{id}") { draft().also { s.estimates.remove(it) }.let { "Estimate ${it["id"]} deleted" } }
    put("/api/v1/partner/estimates/{id}/status") {
        val status = query("estimateStatus")?.takeIf { it.isNotBlank() } ?: fail(400, "estimateStatus is required")
        estimate().also { it["status"] = status }
    }
    get("/api/v1/partner/estimates/{id}/invoiced") { estimate().also { it["status"] = "INVOICED" }.let { "Estimate ${it["id"]} invoiced" } }
    put("/api/v1/partner/estimates/{id}/send") {
        val estimate = draft()
        val phone = estimate["mobileNumber"] ?: fail(409, "Estimate ${estimate["id"]} has no customer number")
        estimate["shortUrl"] = "/e/${estimate["id"]}"
        estimate["status"] = "SENT"
        s.sms(phone, "estimate for ${estimate["title"] ?: "your job"}: ₹${estimate.child("calculation")?.get("total")}, see ${estimate["shortUrl"]}")
        "Estimate sent to ${estimate["name"] ?: phone}"
    }
}

private fun Routes.payments(s: Store) {
    fun Call.requestPayment(form: Obj): Obj {
        val company = company(s, form.long("companyId"))
        val amount = form.num("amount")?.takeIf { it > 0 } ?: fail(400, "amount must be above 0")
        if (s.gateways.none { it["proId"] == company["id"] }) fail(409, "Add bank account details before asking for payments")
        val job = form.long("proJobId")?.let { lead(s, it) }
        val payment = obj(
            "id" to s.newId(), "amount" to amount, "companyId" to company["id"], "proJobId" to job?.get("id"),
            "userRequestId" to (form["userRequestId"] ?: job?.child("request")?.get("id")), "createdOn" to Date(),
            "serviceName" to (form["serviceName"] ?: job?.get("serviceName")), "paymentTransferStatus" to "INITIATED",
            "clientId" to (form["clientId"] ?: job?.child("request")?.get("clientId")), "referenceId" to s.newId()
        )
        s.customerPayments += payment
        payment["link"] = "/pay/${payment["referenceId"]}"
        job?.let { s.sms(it["mobileNumber"], "${company["name"]} asks for ₹$amount for ${payment["serviceName"]}: pay at ${payment["link"]}") }
        return payment
    }
    post("api/v1/partner/company/order") { "Payment of ₹${requestPayment(body())["amount"]} requested" }
    post("api/v1/partner/company/paymentLink") {
        query("platformType") ?: fail(400, "platformType is required")
        requestPayment(body())["link"]!!
    }
    get("api/v1/partner/company/{proId}/transaction") {
        val id = company(s, path("proId"))["id"]
        byNewest(s.customerPayments.filter { it["companyId"] == id })
    }
    get("api/v1/partner/company/user/{userId}/transaction") {
        val user = me()
        if (path("userId") != user["id"]) fail(404, "User ${path("userId")} not found")
        val ids = s.companiesOf(user).map { it["id"] }
        byNewest(s.customerPayments.filter { it["companyId"] in ids })
    }
    get("api/v1/partner/company/transaction/{jobId}") {
        val id = lead(s)["id"]
        byNewest(s.customerPayments.filter { it["proJobId"] == id })
    }
    post("api/v1/partner/company/paymentgateway/create") {
        val form = body()
        val company = company(s, form.long("proId"))
        val ifsc = form.str("ifscCode")?.trim()?.uppercase()?.takeIf { Regex("[A-Z]{4}0[A-Z0-9]{6}").matches(it) }
            ?: fail(400, "Invalid IFSC code")
        val account = form.str("bankAccountNumber")?.trim()?.takeIf { Regex("\\d{9,18}").matches(it) }
            ?: fail(400, "The account number must have 9 to 18 digits")
        val holder = form.str("accountHolderName")?.takeIf { it.isNotBlank() } ?: fail(400, "accountHolderName is required")
        s.gateways.removeAll { it["proId"] == company["id"] }
        obj(
            "id" to s.newId(), "proId" to company["id"], "paymentGateway" to "RAZORPAY", "accountHolderName" to holder,
            "bankAccountNumber" to account, "ifscCode" to ifsc, "gatewayAccountId" to "acc_${s.randomToken().take(14)}",
            "status" to "INACTIVE"
        ).also { s.gateways += it }
    }
    get("api/v1/partner/company/paymentgateway/details/{id}") {
        val company = company(s, path("id"))
        // No bank account yet: no data, which the app reads as "add one".
        s.gateways.find { it["proId"] == company["id"] }
    }
    post("api/v1/partner/company/doc/upload/{companyId}") {
        val company = company(s, path("companyId"))
        val docs = files("document").map { obj("field" to it.first, "fileName" to it.second, "on" to Date()) }
        company["bankDocuments"] = (company["bankDocuments"] as List<*>?).orEmpty() + docs
        "Document received"
    }
    get("api/v1/partner/company/{companyId}/payment/init") {
        val company = company(s, path("companyId"))
        val amount = queryNumber("amount")?.takeIf { it > 0 } ?: fail(400, "amount must be above 0")
        val orderId = query("orderId")?.takeIf { it.isNotBlank() } ?: fail(400, "orderId is required")
        if (s.recharges.any { it["orderId"] == orderId }) fail(409, "Order $orderId already exists")
        val recharge = obj(
            "transactionId" to s.newId(), "orderId" to orderId, "amount" to amount, "companyId" to company["id"],
            "paymentMode" to query("paymentMode"), "platformType" to (query("platformType") ?: fail(400, "platformType is required")),
            "status" to "PENDING", "createdOn" to Date()
        )
        s.recharges += recharge
        obj(
            "transactionId" to recharge["transactionId"], "orderId" to orderId, "amount" to amount,
            "receiptId" to "rcpt_${recharge["transactionId"]}", "paymentModeKey" to "rzp_standin_${company["id"]}"
        )
    }
    get("api/v1/partner/company/payment/transaction") {
        val id = query("transactionId")?.toLongOrNull() ?: fail(400, "transactionId is required")
        val recharge = s.recharges.find { it["transactionId"] == id && it["orderId"] == query("orderId") }
            ?: fail(404, "Transaction $id not found")
        company(s, recharge.long("companyId"))
        obj("orderStatus" to recharge["status"], "transactionId" to id, "orderId" to recharge["orderId"], "amount" to recharge["amount"])
    }
}

private fun Routes.packages(s: Store) {
    fun Call.packageView(pkg: Obj): Obj = LinkedHashMap(pkg).apply {
        val city = s.companiesOf(me()).firstOrNull()?.child("city")?.get("id")
        val prices = s.costs.filter { it["service_package_id"] == pkg["id"] }
        this["packageCostDto"] = prices.firstOrNull { it["city_id"] == city } ?: prices.firstOrNull()
    }
    get("/api/v1/common/services") { me(); s.services }
    get("/api/v1/partner/packages/categories/services/{serviceUname}") {
        me()
        val uname = pathText("serviceUname")
        s.services.find { it["uname"] == uname } ?: fail(404, "Service $uname not found")
        s.categories.filter { it["serviceUname"] == uname }
    }
    get("/api/v1/partner/packages/categories/{packageCategoryId}") {
        val id = s.categories.byId(path("packageCategoryId"), "Package category")["id"]
        s.packages.filter { it["packageGroupId"] == id }.map { packageView(it) }
    }
    get("/api/v1/partner/packages/{packageId}/cities/{cityId}") {
        me()
        val id = s.packages.byId(path("packageId"), "Package")["id"]
        val city = path("cityId")
        s.costs.filter { it["service_package_id"] == id && (city == -1L || it["city_id"] == city) }
    }
    get("/api/v1/partner/packages/companies/{proId}/categories/{packageCategoryId}") {
        val id = company(s, path("proId"))["id"]
        val category = path("packageCategoryId")
        s.proPackages.filter { it["proId"] == id && (category == -1L || it["packageGroupId"] == category) }
    }
    get("/api/v1/partner/packages/company/{companyId}") {
        val id = company(s, path("companyId"))["id"]
        val offered = s.proPackages.filter { it["proId"] == id }.map { it["servicePackageId"] }
        s.packages.filter { it["id"] in offered }.map { packageView(it) }
    }
    get("/api/v1/partner/packages/serviceId") {
        me()
        queryList("serviceId").map { s.services.byId(it.toLongOrNull() ?: fail(400, "serviceId must be a number"), "Service") }.map { service ->
            val groups = s.categories.filter { it["serviceUname"] == service["uname"] }.map { it["id"] }
            LinkedHashMap(service).apply { this["servicePackages"] = s.packages.filter { it["packageGroupId"] in groups } }
        }
    }
    post("/api/v1/partner/packages/add") {
        bodyList().map { item ->
            @Suppress("UNCHECKED_CAST") val form = item as Obj
            val company = company(s, form.long("proId"))
            val pkg = s.packages.byId(form.long("servicePackageId"), "Package")
            val cost = form.num("cost")?.takeIf { it > 0 } ?: fail(400, "cost must be above 0")
            val cityId = form.long("cityId")?.takeIf { it != -1L } ?: company.child("city")?.long("id")
            val variant = form.str("pricingVariant") ?: "STANDARD"
            val proPackage = form.long("id")?.let { id -> s.proPackages.find { it["id"] == id && it["proId"] == company["id"] } ?: fail(404, "Package $id not found") }
                ?: s.proPackages.find { it["proId"] == company["id"] && it["servicePackageId"] == pkg["id"] && it["cityId"] == cityId && it["pricingVariant"] == variant }
                ?: obj("id" to s.newId(), "createdOn" to Date(), "revision" to 0L).also { s.proPackages += it }
            val category = s.categories.byId(pkg.long("packageGroupId"), "Package category")
            val market = s.costs.find { it["service_package_id"] == pkg["id"] && it["city_id"] == cityId }
            proPackage.putAll(obj(
                "updatedOn" to Date(), "cityId" to cityId, "cost" to cost, "packageUname" to pkg["uname"], "pricingVariant" to variant,
                "proId" to company["id"], "revision" to (proPackage.long("revision") ?: 0L) + 1, "servicePackageId" to pkg["id"],
                "packageGroupId" to category["id"], "serviceUname" to category["serviceUname"], "serviceVariant" to form["serviceVariant"],
                "unitType" to (form["unitType"] ?: market?.get("unit_type")), "serviceName" to category["serviceName"],
                "packageName" to pkg["name"], "shortDescription" to pkg["shortDescription"], "longDescription" to pkg["description"],
                "marketPrice" to market?.get("cost")
            ))
            proPackage["id"]!!
        }
    }
    get("/api/v1/partner/services/{serviceId}/items") {
        me()
        val id = s.services.byId(path("serviceId"), "Service")["id"]
        s.lineItems.filter { it["serviceId"] == id }
    }
    get("/api/v1/partner/services/uname/{uname}") {
        me()
        val uname = pathText("uname")
        s.services.find { it["uname"] == uname } ?: fail(404, "Service $uname not found")
        s.lineItems.filter { it["serviceUname"] == uname }
    }
}
