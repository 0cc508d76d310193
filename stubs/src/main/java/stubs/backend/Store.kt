// Stand-in for the partner backend: the in-memory data (with the seed it starts from) and the
// rules the routes share: sign-in codes, access to companies, wallet, totals and list views.
package stubs.backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.security.SecureRandom
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date

/** The seed vendor's phone number: sign in with it (the code arrives in the SMS list). */
const val SEED_PHONE = "9876543210"

fun Obj.str(key: String): String? = this[key]?.toString()

fun Obj.long(key: String): Long? = when (val v = this[key]) {
    is Number -> v.toLong()
    is String -> v.toLongOrNull()
    else -> null
}

fun Obj.num(key: String): Double? = when (val v = this[key]) {
    is Number -> v.toDouble()
    is String -> v.toDoubleOrNull()
    else -> null
}

@Suppress("UNCHECKED_CAST")
fun Obj.child(key: String): Obj? = this[key] as Obj?

@Suppress("UNCHECKED_CAST")
fun Obj.children(key: String): MutableList<Obj>? = (this[key] as List<*>?)?.map { it as Obj }?.toMutableList()

fun Obj.longs(key: String): List<Long> = (this[key] as List<*>?).orEmpty().map { (it as Number).toLong() }

fun List<Obj>.byId(id: Long?, what: String): Obj = firstOrNull { it["id"] == id } ?: fail(404, "$what $id not found")

/** Money is kept to the cent, cut like the app's own totals (2.5 × 3.333 = 8.33), after float noise is rounded off. */
fun cents(value: Double): Double =
    BigDecimal(value.toString()).setScale(6, RoundingMode.HALF_UP).setScale(2, RoundingMode.DOWN).toDouble()

fun dayOf(date: Any?): LocalDate? = (date as? Date)?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate()

/** Today / Present, Overdue, Upcoming (by calendar day on this machine); empty or "All" takes every date. */
fun inTimeline(date: Any?, timeline: String?): Boolean {
    if (timeline.isNullOrEmpty() || timeline.equals("All", true)) return true
    val day = dayOf(date) ?: return false
    val today = LocalDate.now()
    return when (timeline.lowercase()) {
        "today", "present" -> day == today
        "overdue" -> day < today
        "upcoming" -> day > today
        else -> fail(400, "Unknown timeline $timeline")
    }
}

/** A page as the app's PageMetaData reads it; pages count from 0. */
fun page(items: List<Any?>, page: Int = 0, size: Int = maxOf(items.size, 1)): Obj {
    if (page < 0 || size < 1) fail(400, "page must be 0 or more and size 1 or more")
    val from = minOf(page.toLong() * size, items.size.toLong()).toInt()
    val content = items.subList(from, minOf(from + size, items.size))
    val pages = (items.size + size - 1) / size
    return obj(
        "content" to content, "totalElements" to items.size, "totalPages" to pages, "number" to page,
        "size" to size, "numberOfElements" to content.size, "first" to (page == 0), "last" to (page >= pages - 1)
    )
}

/** The lead tabs (Open, Followup, Appointment, Closed) group the lead statuses; any other value matches itself. */
fun leadStatusMatches(status: Any?, filter: String): Boolean = when (filter) {
    "", "All", "ALL" -> true
    "Appointment" -> status == "Scheduled"
    "Closed" -> status in listOf("Completed", "Converted", "Cancelled")
    else -> status == filter
}

private val MINI_KEYS = listOf(
    "id", "companyId", "request", "leadCost", "createdOn", "status", "reported", "serviceName", "location",
    "mobileNumber", "customerName", "message", "serviceId", "reportMessage", "reportResolveMessage",
    "scheduleDate", "quoteUnit", "quoteAmount", "externalProjectId", "lat", "lng", "cityName"
)

class Store(private val sendSms: (to: Any?, text: String) -> Unit) {
    private var lastId = 1000L
    private val random = SecureRandom()
    private val sessions = mutableMapOf<String, Long>()
    private val pendingCodes = mutableMapOf<String, Obj>()

    val users = mutableListOf<Obj>()
    val companies = mutableListOf<Obj>()
    val members = mutableListOf<Obj>()
    val cities = mutableListOf<Obj>()
    val services = mutableListOf<Obj>()
    val categories = mutableListOf<Obj>()
    val packages = mutableListOf<Obj>()
    val costs = mutableListOf<Obj>()
    val proPackages = mutableListOf<Obj>()
    val lineItems = mutableListOf<Obj>()
    val requests = mutableListOf<Obj>()
    val projects = mutableListOf<Obj>()
    val workOrders = mutableListOf<Obj>()
    val schedules = mutableListOf<Obj>()
    val estimates = mutableListOf<Obj>()
    val invoices = mutableListOf<Obj>()
    val reviews = mutableListOf<Obj>()
    val walletTransactions = mutableListOf<Obj>()
    val recharges = mutableListOf<Obj>()
    val customerPayments = mutableListOf<Obj>()
    val gateways = mutableListOf<Obj>()
    val vendorEnquiries = mutableListOf<Obj>()
    val mails = mutableListOf<String>()
    val proConfigs = mutableMapOf<Any?, Obj>()
    val appVersions = mutableMapOf("PARTNER_ANDROID" to "1.0.0")
    val paymentConfig = obj("displayUpiPaymentProvider" to "true", "displayCardPaymentProvider" to "true", "displayInstamojoPaymentProvider" to "false")
    /** Project id to the code its customer was sent, checked by the service verification call. */
    val serviceCodes = mutableMapOf<Long, String>()

    init {
        seed()
    }

    fun newId(): Long = ++lastId

    fun randomToken(): String = (1..32).map { "0123456789abcdef"[random.nextInt(16)] }.joinToString("")

    fun sms(to: Any?, text: String) = sendSms(to, text)

    fun mail(to: String, text: String) = "Mail to $to: $text".also { println(it); mails += it }

    // ---- sign-in ----------------------------------------------------------------------------------

    fun userForToken(token: String?): Obj? = sessions[token]?.let { id -> users.find { it["id"] == id } }

    fun phone(value: String?): Long {
        val digits = value.orEmpty().filter { it.isDigit() }
        if (digits.length < 10) fail(400, "A 10-digit phone number is required")
        return digits.takeLast(10).toLong()
    }

    /** Texts a random 6-digit code and answers the registration token the verify call brings back. */
    fun sendCode(phoneNumber: String?, purpose: String): String {
        val phone = phone(phoneNumber)
        val registered = users.any { it["mobileNumber"] == phone }
        if (purpose == "login" && !registered) fail(404, "No account for $phone: sign up first")
        if (purpose == "signup" && registered) fail(409, "$phone is already registered: sign in instead")
        val code = "%06d".format(random.nextInt(1_000_000))
        val token = randomToken()
        pendingCodes[token] = obj("phone" to phone, "code" to code, "purpose" to purpose)
        sms(phone, "your code is $code")
        return token
    }

    /** Checks the registration token (`t`) and the code (`v`); a code is good for one sign-in. */
    fun checkCode(form: Obj, purpose: String): Long {
        val token = form.str("t")
        val pending = pendingCodes[token]?.takeIf { it["purpose"] == purpose }
            ?: fail(401, "Unknown or used registration token")
        if (pending["code"] != form.str("v")?.trim()) fail(400, "Wrong code")
        pendingCodes.remove(token)
        return pending["phone"] as Long
    }

    /** Issues an auth token for the phone's user (made on first signup): AuthUserDTO's data. */
    fun signIn(phone: Long): Obj {
        val user = users.find { it["mobileNumber"] == phone }
            ?: obj("id" to newId(), "name" to null, "mobileNumber" to phone, "email" to null).also { users += it }
        val token = randomToken()
        sessions[token] = user["id"] as Long
        return obj("authToken" to token, "user" to user, "companies" to companiesOf(user))
    }

    // ---- companies --------------------------------------------------------------------------------

    fun companiesOf(user: Obj): List<Obj> =
        members.filter { it["userId"] == user["id"] }.mapNotNull { m -> companies.find { it["id"] == m["companyId"] } }

    /** A company the signed-in user belongs to; any other id is not found. */
    fun company(id: Long?, user: Obj): Obj =
        companiesOf(user).find { it["id"] == id } ?: fail(404, "Company $id not found")

    fun addMember(companyId: Any?, userId: Any?, role: Long) {
        members += obj("companyId" to companyId, "userId" to userId, "employee_role" to role)
    }

    /** The company's people as CompanyUserLink. */
    fun team(companyId: Any?): List<Obj> = members.filter { it["companyId"] == companyId }.map { m ->
        val user = users.byId(m["userId"] as Long, "User")
        obj("companyId" to companyId, "userId" to user["id"], "name" to user["name"], "user" to user, "employee_role" to m["employee_role"])
    }

    fun cityFor(id: Long?, name: String?): Obj =
        cities.find { (id != null && it["id"] == id) || (id == null && it.str("name").equals(name, true)) }
            ?: if (id != null && !name.isNullOrBlank()) obj("id" to id, "name" to name).also { cities += it }
            else fail(400, "Unknown city ${name ?: id}")

    // ---- wallet -----------------------------------------------------------------------------------

    fun debit(company: Obj, amount: Double, title: String, requestId: Any?, jobId: Any?) {
        val balance = company.num("walletBalance") ?: 0.0
        if (balance < amount) fail(402, "Wallet balance ₹$balance is below ₹$amount: recharge the wallet first")
        company["walletBalance"] = cents(balance - amount)
        walletTransactions += obj(
            "id" to newId(), "companyId" to company["id"], "requestId" to requestId, "jobId" to jobId, "title" to title,
            "description" to "Paid from wallet", "transactionType" to "DEBIT", "paymentType" to "WALLET",
            "amount" to amount, "actualLeadPrice" to amount, "createdOn" to Date()
        )
    }

    fun completeRecharge(orderId: String) {
        val recharge = recharges.find { it["orderId"] == orderId } ?: fail(404, "Order $orderId not found")
        if (recharge["status"] == "PAID") return
        recharge["status"] = "PAID"
        val company = companies.byId(recharge.long("companyId"), "Company")
        val amount = recharge.num("amount")!!
        company["walletBalance"] = cents((company.num("walletBalance") ?: 0.0) + amount)
        walletTransactions += obj(
            "id" to newId(), "companyId" to company["id"], "title" to "Wallet recharge", "description" to "Order $orderId",
            "transactionType" to "CREDIT", "paymentType" to recharge["paymentMode"], "amount" to amount, "createdOn" to Date()
        )
    }

    // ---- totals and views -------------------------------------------------------------------------

    /** Line totals, subtotal, discount (PERCENTAGE of the subtotal, or UNIT = an amount) and total. */
    fun totals(items: List<Obj>?, discount: Double?, discountType: String?): Obj {
        var subTotal = 0.0
        for (item in items.orEmpty()) {
            val price = item.num("unitPrice")
            val units = item.num("units")
            item["totalPrice"] = if (price != null && units != null && price > 0 && units > 0) cents(price * units) else 0.0
            subTotal += item["totalPrice"] as Double
        }
        val off = when {
            discount == null || discount <= 0 -> 0.0
            discountType == "PERCENTAGE" -> cents(subTotal * discount * 0.01)
            discountType == "UNIT" -> cents(discount)
            else -> 0.0
        }
        return obj("subTotal" to cents(subTotal), "discount" to off, "total" to cents(subTotal - off))
    }

    /** ProjectMini: the list form of a lead, its first package as a JSON string. */
    fun mini(project: Obj): Obj = obj(*MINI_KEYS.map { it to project[it] }.toTypedArray()).apply {
        project.children("proJobPackageDTOS")?.firstOrNull()?.let { this["packageDetails"] = gson.toJson(it) }
    }

    fun scheduleView(schedule: Obj): Obj = LinkedHashMap(schedule).apply {
        val assigned = schedule.longs("assignedIds")
        this["assignedId"] = assigned.joinToString(",")
        this["assignedUsers"] = team(schedule["companyId"]).filter { it["userId"] in assigned }
    }

    fun workOrderView(workOrder: Obj): Obj = LinkedHashMap(workOrder).apply {
        this["schedules"] = schedules.filter { it["workOrderId"] == workOrder["id"] }.map(::scheduleView)
        this["estimateDTO"] = estimates.lastOrNull { it["workOrderId"] == workOrder["id"] }
        this["invoiceDTO"] = invoices.lastOrNull { it["workOrderId"] == workOrder["id"] }
        this["assignedUsers"] = team(workOrder["companyId"]).filter { it["userId"] in workOrder.longs("assignedIds") }
    }

    fun workOrderMini(workOrder: Obj): Obj = obj(
        "id" to workOrder["id"], "companyId" to workOrder["companyId"], "customerName" to workOrder["name"],
        "createdOn" to workOrder["createdOn"], "status" to workOrder["status"], "location" to workOrder["location"],
        "scheduledOn" to schedules.filter { it["workOrderId"] == workOrder["id"] }.mapNotNull { it["startDateTime"] as Date? }.minOrNull(),
        "serviceName" to workOrder.child("service")?.get("name"),
        "totalAmount" to workOrder.child("calculation")?.num("total")?.let { Math.round(it) }
    )

    /** The open lead opportunities a company may buy: those of its services (all, if it has none listed), each offered with its companyId. */
    fun openRequests(company: Obj?): List<Obj> = requests.filter { r ->
        val offered = company?.longs("serviceIds").orEmpty()
        r["status"] == "OPEN" && (offered.isEmpty() || r.long("serviceId") in offered)
    }.map { r -> LinkedHashMap(r).apply { this["companyId"] = company?.get("id") } }

    /** The open work-order opportunities: not yet taken by any company. */
    fun openWorkOrders(company: Obj): List<Obj> = workOrders.filter { w ->
        val offered = company.longs("serviceIds")
        w["status"] == "PENDING" && w["companyId"] == null && (offered.isEmpty() || w.child("service")?.long("id") in offered)
    }

    fun jobPackage(pkg: Obj, cost: Double?, date: Any?): Obj {
        val category = categories.byId(pkg.long("packageGroupId"), "Package category")
        val service = services.first { it["uname"] == category["serviceUname"] }
        return obj(
            "serviceUname" to service["uname"], "ServiceName" to service["name"], "packageId" to pkg["id"],
            "packageName" to pkg["name"], "PackageUname" to pkg["uname"], "packageCost" to cost,
            "unitType" to pkg.child("packageCostDto")?.get("unit_type"), "serviceQuestionAnswerDTOS" to emptyList<Obj>(),
            "packageGroupId" to category["id"], "packageGroupName" to category["name"],
            "packageGroupUname" to category["uname"], "scheduleDate" to date
        )
    }

    /** A lead for [company] from a customer request; the customer is texted the code that closes the job. */
    fun newProject(request: Obj, company: Obj, leadCost: Double, status: String = "Open", quiet: Boolean = false): Obj {
        val pkg = packages.find { it["id"] == request["packageId"] }
        val cart = request.child("userRequestCartDTO")
        val project = obj(
            "id" to newId(), "companyId" to company["id"], "request" to request, "leadCost" to leadCost,
            "createdOn" to Date(), "status" to status, "reported" to false, "serviceName" to request["service"],
            "location" to request["location"], "mobileNumber" to request["mobileNumber"],
            "customerName" to request["customerName"], "message" to request["description"],
            "serviceId" to request["serviceId"], "scheduleDate" to request["scheduleDate"], "lat" to request["lat"],
            "lng" to request["lng"], "cityName" to company.child("city")?.get("name"), "leadType" to "PAID_LEAD",
            "proJobPackageDTOS" to pkg?.let { listOf(jobPackage(it, cart?.child("calculation")?.num("total"), request["scheduleDate"])) },
            "userRequestCartDTO" to cart
        )
        projects += project
        val code = "%04d".format(random.nextInt(10_000))
        serviceCodes[project["id"] as Long] = code
        if (!quiet) sms(request["mobileNumber"], "${company["name"]} has your ${request["service"]} request; give them code $code when the work is done")
        return project
    }

    /** Buys an open lead: the wallet pays its price (10% of the cart for a booking), the request is connected. */
    fun buyLead(requestId: Long, company: Obj): Obj {
        val request = requests.byId(requestId, "Opportunity")
        if (request["status"] != "OPEN") fail(409, "This opportunity is no longer open")
        if (company["paused"] == true) fail(403, "${company["name"]} is paused")
        val booking = request["bookingFlow"] == "BOOKING_FLOW"
        val cart = request.child("userRequestCartDTO")
        val price = if (booking) cents(0.1 * (cart?.child("calculation")?.num("total") ?: 0.0)) else request.num("leadCost") ?: 0.0
        debit(company, price, "Lead: ${request["service"]}", requestId, null)
        request["status"] = "CONNECTED"
        request["companyId"] = company["id"]
        request["companyName"] = company["name"]
        val project = newProject(request, company, price)
        if (booking) {
            val workOrder = obj("id" to newId(), "createdOn" to Date(), "status" to "PENDING", "companyId" to company["id"])
            workOrders += workOrder
            applyWorkOrderForm(workOrder, obj("jobId" to project["id"]), company)
        }
        return project
    }

    /** Fills a work order from a WorkOrderForm; a lead it comes from is marked Converted. */
    fun applyWorkOrderForm(workOrder: Obj, form: Obj, company: Obj) {
        val job = form.long("jobId")?.let { id -> projects.find { it["id"] == id && it["companyId"] == company["id"] } ?: fail(404, "Lead $id not found") }
        val request = form.long("userRequestId")?.let { requests.byId(it, "Request") } ?: job?.child("request")
        val uname = form.str("serviceUname") ?: request?.str("serviceUname") ?: workOrder.child("service")?.str("uname")
        val service = uname?.let { u -> services.find { it["uname"] == u } ?: fail(400, "Unknown service $u") }
        val items = form.children("lineItems") ?: workOrder.children("lineItems")
            ?: request?.child("userRequestCartDTO")?.children("lineItems") ?: mutableListOf()
        workOrder.putAll(obj(
            "proJobId" to (job?.get("id") ?: workOrder["proJobId"]), "userRequestId" to (request?.get("id") ?: workOrder["userRequestId"]),
            "clientId" to (form["clientId"] ?: request?.get("clientId")), "clientAddressId" to (form["clientAddressId"] ?: request?.get("clientAddressId")),
            "name" to (request?.get("customerName") ?: workOrder["name"] ?: form["title"]),
            "location" to (request?.get("location") ?: workOrder["location"]),
            "mobileNumber" to (request?.str("mobileNumber") ?: workOrder["mobileNumber"]), "service" to service,
            "notes" to form["notes"], "title" to form["title"], "estimateId" to form["estimateId"], "lineItems" to items,
            "calculation" to totals(items, null, null), "assignedIds" to form.longs("assignedIds"),
            "userRequestCartDTO" to request?.get("userRequestCartDTO")
        ))
        if (workOrder["status"] == "PENDING" && workOrder.longs("assignedIds").isNotEmpty()) workOrder["status"] = "ASSIGNED"
        for (scheduleForm in form.children("scheduleForms").orEmpty()) {
            val existing = scheduleForm.long("scheduleId")?.let { id -> schedules.find { it["id"] == id && it["workOrderId"] == workOrder["id"] } }
            saveSchedule(existing, scheduleForm, company["id"] as Long, workOrder["id"] as Long)
        }
        job?.let { it["status"] = "Converted"; it["workOrderId"] = workOrder["id"] }
    }

    /** Creates a schedule, or replaces an existing one's fields, from a ScheduleForm. */
    fun saveSchedule(existing: Obj?, form: Obj, companyId: Long, workOrderId: Long): Obj {
        val start = parseDate(form["startDateTime"]) ?: fail(400, "startDateTime is required")
        val end = parseDate(form["endDateTime"]) ?: start
        if (end.before(start)) fail(400, "The schedule ends before it starts")
        val schedule = existing ?: obj("id" to newId(), "companyId" to companyId, "workOrderId" to workOrderId).also { schedules += it }
        schedule.putAll(obj(
            "proJobId" to form["jobId"], "startDateTime" to start, "endDateTime" to end, "title" to form["title"],
            "description" to form["description"], "status" to (form.str("status") ?: schedule["status"] ?: "SCHEDULED"),
            "deleted" to (form["deleted"] == true), "assignedIds" to form.longs("assignedIds"),
            "scheduleType" to form["scheduleType"], "flowType" to form["flowType"], "addressId" to form["addressId"]
        ))
        return schedule
    }

    // ---- SEED: the starting data ------------------------------------------------------------------
    // One vendor (phone SEED_PHONE) with one company in Pune, a team member, three services with
    // package categories, packages, prices and line items, open lead and work-order opportunities,
    // four leads in different states, a work order with a schedule, reviews and one wallet recharge.

    private fun daysFromNow(days: Long, hour: Int = 10): Date =
        Date.from(ZonedDateTime.now().plusDays(days).withHour(hour).withMinute(0).withSecond(0).withNano(0).toInstant())

    private fun seed() {
        cities += obj("id" to 521L, "name" to "Pune", "minLongitude" to 73.711207, "minLatitude" to 18.41515, "maxLongitude" to 73.988612, "maxLatitude" to 18.689206)
        services += obj("id" to 244L, "name" to "Plumbers", "uname" to "plumbers", "description" to "Leaks, taps, fittings and pipes")
        services += obj("id" to 246L, "name" to "Electricians", "uname" to "electricians", "description" to "Wiring, fans, lights and switchboards")
        services += obj("id" to 46L, "name" to "House Cleaning", "uname" to "house-cleaning", "description" to "Home deep cleaning", "bookingFlow" to "BOOKING_FLOW")
        // Every other city and service the app's own lookup lists offer (StaticData, once it is built).
        for ((list, getter) in listOf(cities to "getCities", services to "getServices")) {
            appList(getter).filter { item -> list.none { it["id"] == item["id"] } }.forEach { list += it }
        }

        val owner = obj("id" to newId(), "name" to "Ravi Deshmukh", "mobileNumber" to SEED_PHONE.toLong(), "email" to "ravi@deshmukh-homeservices.example")
        val helper = obj("id" to newId(), "name" to "Sunil Pawar", "mobileNumber" to 9822000111L, "email" to null)
        users += listOf(owner, helper)
        val company = obj(
            "id" to newId(), "name" to "Deshmukh Home Services", "email" to owner["email"], "mobileNumber" to owner["mobileNumber"],
            "phoneNumber" to 2024567890L, "address" to "12 Prabhat Road, Erandwane", "city" to cities[0], "zipCode" to "411004",
            "paused" to false, "logoUrl" to null, "walletBalance" to 1500.0, "proSignUpStatus" to "COMPLETED", "verified" to true,
            "status" to "ACTIVE", "isPaidLeadsEnable" to true, "emailValidated" to true, "serviceIds" to listOf(244L, 246L, 46L),
            "profession" to obj("id" to 3L, "name" to "Home Services")
        )
        companies += company
        addMember(company["id"], owner["id"], 1)
        addMember(company["id"], helper["id"], 2)

        fun category(name: String, uname: String, service: String) =
            obj("id" to newId(), "name" to name, "uname" to uname, "serviceUname" to service, "fullName" to name,
                "serviceName" to services.first { it["uname"] == service }["name"], "description" to "$name packages").also { categories += it }
        fun pack(category: Obj, name: String, uname: String, unit: String, price: Double) =
            obj("id" to newId(), "name" to name, "uname" to uname, "shortDescription" to name, "description" to "$name by trained staff",
                "packageType" to "FIXED", "packageGroupId" to category["id"], "maxUnits" to 5.0, "packageQna" to emptyList<Obj>(),
                "serviceQuestionDTOList" to listOf(obj("question" to obj("question" to "How many visits?", "shortQuestion" to "Visits"), "uname" to "visits",
                    "options" to listOf("1", "2").map { obj("question" to "How many visits?", "answer" to it, "shortQuestion" to "Visits", "shortOption" to it) }))
            ).also { pkg ->
                packages += pkg
                // The standard price, then one per option the line-item form offers (the visits).
                for ((variant, variantName, cost) in listOf(Triple("STANDARD", "Standard", price), Triple("1", "1 visit", price), Triple("2", "2 visits", price * 2)))
                    costs += obj("id" to newId(), "service_package_id" to pkg["id"], "city_id" to 521L, "cost" to cost, "revision" to 1,
                        "package_uname" to uname, "service_uname" to category["serviceUname"], "service_variant" to "STANDARD",
                        "pricing_variant" to variant, "pricing_variant_name" to variantName, "unit_type" to unit)
            }
        val deep = category("Deep Cleaning", "deep-cleaning", "house-cleaning")
        val bath = category("Bathroom Cleaning", "bathroom-cleaning", "house-cleaning")
        val taps = category("Taps and Mixers", "taps-and-mixers", "plumbers")
        val oneBhk = pack(deep, "1 BHK Deep Cleaning", "1-bhk-deep-cleaning", "HOME", 2499.0)
        val twoBhk = pack(deep, "2 BHK Deep Cleaning", "2-bhk-deep-cleaning", "HOME", 3499.0)
        pack(bath, "Bathroom Cleaning", "bathroom-deep-cleaning", "BATHROOM", 599.0)
        val tap = pack(taps, "Tap Repair", "tap-repair", "TAP", 199.0)
        for ((pkg, price) in listOf(oneBhk to 2299.0, tap to 249.0)) {
            val cost = costs.first { it["service_package_id"] == pkg["id"] }
            val category = categories.byId(pkg.long("packageGroupId"), "Package category")
            proPackages += obj(
                "id" to newId(), "createdOn" to daysFromNow(-30), "cityId" to 521L, "cost" to price, "packageUname" to pkg["uname"],
                "pricingVariant" to "STANDARD", "proId" to company["id"], "revision" to 1, "servicePackageId" to pkg["id"],
                "packageGroupId" to category["id"], "serviceUname" to category["serviceUname"], "serviceVariant" to "STANDARD",
                "unitType" to cost["unit_type"], "serviceName" to category["serviceName"], "packageName" to pkg["name"],
                "shortDescription" to pkg["shortDescription"], "longDescription" to pkg["description"], "marketPrice" to cost["cost"]
            )
        }
        for ((serviceId, name, price, unit) in listOf(
            listOf(244L, "Tap replacement", 250.0, "TAP"), listOf(244L, "Pipe leakage repair", 400.0, "JOB"),
            listOf(246L, "Ceiling fan installation", 300.0, "FAN"), listOf(46L, "Sofa shampooing", 150.0, "SEAT")
        )) {
            val service = services.byId(serviceId as Long, "Service")
            lineItems += obj("id" to newId(), "serviceId" to serviceId, "serviceUname" to service["uname"], "name" to name,
                "units" to 1.0, "unitPrice" to price, "unitType" to unit, "itemGroup" to "LABOUR", "description" to name)
        }

        fun request(customer: String, phone: Long, serviceId: Long, location: String, days: Long, text: String, leadCost: Double, pkg: Obj? = null): Obj {
            val service = services.byId(serviceId, "Service")
            val client = newId()
            val cart = pkg?.let {
                val items = mutableListOf(obj("name" to it["name"], "units" to 1.0, "unitPrice" to costs.first { c -> c["service_package_id"] == it["id"] }["cost"],
                    "packageId" to it["id"], "serviceUname" to service["uname"], "serviceId" to serviceId, "itemType" to "PACKAGE"))
                val calculation = totals(items, null, null)
                obj("lineItems" to items, "calculation" to calculation, "scheduleDate" to daysFromNow(days), "totalAmount" to calculation["total"])
            }
            return obj(
                "id" to newId(), "clientId" to client, "clientAddressId" to newId(), "userId" to client, "serviceId" to serviceId,
                "service" to service["name"], "serviceUname" to service["uname"], "customerName" to customer, "mobileNumber" to phone,
                "location" to "$location, Pune", "lat" to 18.52, "lng" to 73.85, "description" to text, "createdOn" to daysFromNow(-1),
                "status" to "OPEN", "packageId" to pkg?.get("id"), "packageGroupId" to pkg?.get("packageGroupId"),
                "userRequestCartDTO" to cart, "scheduleDate" to daysFromNow(days), "bookingFlow" to service["bookingFlow"], "leadCost" to leadCost
            ).also { requests += it }
        }
        request("Anita Kulkarni", 9890011223L, 244, "Kothrud", 1, "Kitchen sink is leaking under the cabinet", 100.0)
        request("Rahul Joshi", 9890022334L, 246, "Baner", 2, "Three ceiling fans to install", 150.0)
        request("Meera Iyer", 9890033445L, 46, "Aundh", 2, "Deep cleaning before moving in", 0.0, oneBhk)

        fun lead(customer: String, phone: Long, serviceId: Long, location: String, days: Long, status: String, pkg: Obj? = null): Obj {
            val r = request(customer, phone, serviceId, location, days, "Needs a visit", 100.0, pkg)
            r["status"] = "CONNECTED"
            r["companyId"] = company["id"]
            r["companyName"] = company["name"]
            return newProject(r, company, 100.0, status, quiet = true)
        }
        lead("Sanjay Patil", 9890044556L, 244, "Shivajinagar", 0, "Open")
        lead("Pooja Shah", 9890055667L, 246, "Viman Nagar", 3, "Followup").apply { this["quoteUnit"] = "JOB"; this["quoteAmount"] = 1200.0 }
        lead("Vikram Rao", 9890066778L, 244, "Hadapsar", 0, "Scheduled").apply { this["connectionType"] = "SCHEDULED_VISIT"; this["scheduleDate"] = daysFromNow(0, 16) }
        lead("Neha Gupta", 9890077889L, 46, "Wakad", -2, "Completed", oneBhk)

        val taken = obj("id" to newId(), "createdOn" to daysFromNow(-3), "status" to "PENDING", "companyId" to company["id"])
        workOrders += taken
        val takenRequest = request("Kiran Desai", 9890088990L, 244, "Kalyani Nagar", 1, "Bathroom fittings", 0.0)
        takenRequest["status"] = "CONNECTED"
        applyWorkOrderForm(taken, obj(
            "userRequestId" to takenRequest["id"], "title" to "Bathroom fittings", "assignedIds" to listOf(helper["id"]),
            "lineItems" to listOf(obj("name" to "Tap replacement", "units" to 2.0, "unitPrice" to 250.0, "unitType" to "TAP")),
            "scheduleForms" to listOf(obj("startDateTime" to daysFromNow(1), "endDateTime" to daysFromNow(1, 12), "title" to "Fit taps",
                "scheduleType" to "JOB", "assignedIds" to listOf(helper["id"])))
        ), company)
        val open = obj("id" to newId(), "createdOn" to daysFromNow(-1), "status" to "PENDING", "companyId" to null)
        workOrders += open
        applyWorkOrderForm(open, obj("userRequestId" to request("Arjun Nair", 9890099001L, 46, "Kharadi", 3, "2 BHK deep cleaning", 0.0, twoBhk)
            .also { it["status"] = "CONNECTED" }["id"]), company)
        open["bookingVisitingCharges"] = 199.0

        reviews += obj("id" to newId(), "companyId" to company["id"], "reviewedBy" to "Neha Gupta", "service" to "House Cleaning", "createdOn" to daysFromNow(-1), "value" to 5.0, "comment" to "Spotless work, on time")
        reviews += obj("id" to newId(), "companyId" to company["id"], "reviewedBy" to "Amit Bhide", "service" to "Plumbers", "createdOn" to daysFromNow(-9), "value" to 4.0, "comment" to "Fixed the leak quickly")
        walletTransactions += obj("id" to newId(), "companyId" to company["id"], "title" to "Wallet recharge", "description" to "Opening balance",
            "transactionType" to "CREDIT", "paymentType" to "UPI", "amount" to 1500.0, "createdOn" to daysFromNow(-10))
    }

    /** The app's StaticData list named by [getter], when that class is on the class path (read by reflection). */
    @Suppress("UNCHECKED_CAST")
    private fun appList(getter: String): List<Obj> = runCatching {
        val holder = Class.forName("com.fenrelia.app.leadm.presentation.ui.json.StaticData")
        parseList(holder.getMethod(getter).invoke(holder.getField("INSTANCE").get(null)) as String)!!.map { it as Obj }
    }.getOrDefault(emptyList())
}
