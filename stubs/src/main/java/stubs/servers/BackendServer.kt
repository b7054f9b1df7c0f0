// Stand-in for the app's backend, commerce token, location, Stackla and Yotpo servers: serves their endpoints from in-memory state seeded by stubs/accounts.json.
package stubs.servers

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO
import kotlin.math.asin
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * One HTTP server on a free 127.0.0.1 port with one path prefix per outside service:
 * [API] (the backend, base URL of ApiService), [COMMERCE] (EmailTokenService), [LOCATION]
 * (LocationService), [STACKLA], [YOTPO], and [FILES] (photo, scan and post picture files the others hand out).
 * Backend calls for a signed-in user need `Authorization: Bearer <token from Accounts>`; a missing
 * or unknown token gets 401. The smile-maker (MTP), lead, consent, flag and version calls are made
 * before sign-in and need none.
 */
class BackendServer {
    companion object {
        const val API = "b2c-backendservices/"
        const val COMMERCE = "commerce/"
        const val LOCATION = "location-search/"
        const val STACKLA = "stackla/"
        const val YOTPO = "yotpo/v1/"
        const val FILES = "files/"
        private val ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
        private val SHIPMENT_PROGRESS = listOf("Accepted", "Left Facility", "In Transit", "Delivered")

        private fun sha(text: String): String =
            MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }.take(24)
    }

    private class Photo(val hash: String, val date: String, val tags: List<String>, val status: String, val bytes: ByteArray?)
    private class CheckIn(val step: Int, val date: LocalDate, val registered: String)
    private class Scan(val accountId: String, val scanId: String) {
        val files = mutableMapOf<String, ByteArray>()
        var listed: List<String>? = null
    }

    /** Per-account state: the seed from the data file plus what requests have added. */
    private class Account(val seed: JsonObject) {
        val email: String = seed.str("email")!!
        val photos = seed.list("photos").map {
            Photo(sha(email + it.str("date")), it.str("date")!!, it.getAsJsonArray("tags")?.map { t -> t.asString } ?: emptyList(),
                it.str("status") ?: "Accepted", null)
        }.toMutableList()
        val checkIns = mutableListOf<CheckIn>()
        val checkInPhotos = mutableListOf<JsonObject>()
    }

    private val data = Accounts.data
    private val accounts = data.list("accounts").associate { it.str("email")!!.lowercase() to Account(it) }
    private val mtpDevices = mutableMapOf<String, String>()
    private val scans = mutableMapOf<String, Scan>()
    private val leads = mutableListOf<JsonObject>()
    private val consents = mutableListOf<JsonObject>()
    private val emailTokens = mutableMapOf<String, String>()
    private val ids = AtomicInteger(1000)
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path.trim('/') + "/"
            try {
                synchronized(this) { route(path) { rest -> Call(exchange, rest.trim('/')) } }
            } catch (e: Exception) {
                Call(exchange, path).reply(500, obj("isError" to true, "errors" to listOf(error("server", e.toString())), "statusCode" to 500))
            }
        }
    }

    fun start() = server.start()

    fun stop() = server.stop(0)

    private fun route(path: String, call: (String) -> Call) {
        when {
            path.startsWith(API) -> api(call(path.removePrefix(API).removePrefix(API)))
            path.startsWith(COMMERCE) -> commerce(call(path.removePrefix(COMMERCE)))
            path.startsWith(LOCATION) -> location(call(path.removePrefix(LOCATION)))
            path.startsWith(STACKLA) -> stackla(call(path.removePrefix(STACKLA)))
            path.startsWith(YOTPO) -> yotpo(call(path.removePrefix(YOTPO)))
            path.startsWith(FILES) -> files(call(path.removePrefix(FILES)))
            else -> notFound(call(path))
        }
    }

    // ---- backend ----

    private fun api(call: Call) {
        val route = "${call.method} ${call.path}"
        when (route) {
            "GET mtp/account" -> mtpAccount(call)
            "POST mtp/account-create" -> mtpAccountCreate(call)
            "PUT mtp/fetch-asset-urls" -> fetchAssetUrls(call)
            "POST mtp/scan-complete" -> scanComplete(call)
            "POST mtp/view-url" -> viewUrl(call)
            "POST leads/capture" -> leadsCapture(call)
            "POST recordconsentaction" -> recordConsent(call)
            "GET feature-flags" -> call.reply(200, obj("featureFlagsSettings" to data.get("featureFlags")))
            "GET update-version" -> call.reply(200, status(call, obj()))
            "POST email-verification" -> call.reply(200, toJson(Accounts.find(call.form()["email"]) != null))
            else -> {
                val account = accounts[Accounts.emailForToken(call.header("Authorization")?.removePrefix("Bearer "))?.lowercase()]
                    ?: return call.reply(401, failure(call, 401, "Authorization", "Missing or unknown access token"))
                signedIn(route, call, account)
            }
        }
    }

    private fun signedIn(route: String, call: Call, account: Account) {
        when (route) {
            "GET profile", "GET initial-config" -> call.reply(200, status(call, profile(account)))
            "GET case" -> call.reply(200, status(call, treatmentCase(account)))
            "POST check-in" -> checkIn(call, account)
            "GET profile/payments" -> payment(call, account)
            "GET profile/payments/history" -> call.reply(200, status(call, obj(
                "chargeList" to account.seed.list("charges").sortedByDescending { it.str("dateCharge") },
                "uuid" to account.seed.objOrNull("profile")?.str("uuid"))))
            "GET photos/progress" -> photoPage(call, account)
            "POST photos/progress" -> uploadPhoto(call, account)
            "DELETE photos/progress" -> deletePhoto(call, account)
            "GET photos/progress/photo" -> {
                val photo = account.photos.firstOrNull { it.hash == call.query["photoHash"] }
                    ?: return call.reply(404, failure(call, 404, "photoHash", "No such photo"))
                call.reply(200, status(call, obj("photoResponse" to photoJson(photo), "maxAge" to obj("seconds" to 3600),
                    "uuid" to UUID.randomUUID().toString())))
            }
            "POST photos/check-in" -> {
                val request = call.json()
                account.checkInPhotos += request
                call.reply(200, status(call, obj("uuid" to UUID.randomUUID().toString())))
            }
            "GET smile-check-in/questionnaire" -> {
                val case = treatmentCase(account)
                call.reply(200, status(call, obj("questions" to data.get("questionnaire"),
                    "wearingAlignerId" to case.getAsJsonObject("prescription").int("currentAlignerNumber"),
                    "alignerType" to case.getAsJsonObject("prescription").str("alignerType"),
                    "errors" to null)))
            }
            "GET buy-now-status" -> call.reply(200, obj("IsUserByNowCustomer" to (account.seed.get("buyNowCustomer")?.asBoolean ?: false)))
            "GET sfhcurls" -> call.reply(200, obj("isSuccess" to true, "links" to account.seed.get("links")))
            "GET steps-cards" -> account.seed.objOrNull("stepsCards")?.let { call.reply(200, it) }
                ?: call.reply(404, failure(call, 404, "stepsCards", "No post-purchase steps for this account"))
            else -> notFound(call)
        }
    }

    /**
     * 0 = mandatory update, 1 = optional, 2 = up to date: the app-version header against the
     * minimum and latest versions in the data file.
     */
    private fun updateVersion(call: Call): Int {
        val versions = data.getAsJsonObject("appVersions")
        val app = version(call.header("app-version") ?: return 2)
        return when {
            compareVersions(app, version(versions.str("minimum")!!)) < 0 -> 0
            compareVersions(app, version(versions.str("latest")!!)) < 0 -> 1
            else -> 2
        }
    }

    private fun version(text: String) = text.split('.').map { it.toIntOrNull() ?: 0 }

    private fun compareVersions(a: List<Int>, b: List<Int>): Int =
        (0 until maxOf(a.size, b.size)).map { (a.getOrNull(it) ?: 0).compareTo(b.getOrNull(it) ?: 0) }.firstOrNull { it != 0 } ?: 0

    /** Adds the envelope fields every backend reply carries. */
    private fun status(call: Call, body: JsonObject, code: Int = 200): JsonObject = body.apply {
        addProperty("isError", code >= 400)
        if (!has("errors")) add("errors", toJson(emptyList<Any>()))
        addProperty("statusCode", code)
        addProperty("updateVersion", updateVersion(call))
    }

    private fun failure(call: Call, code: Int, property: String, message: String) =
        status(call, obj("errors" to listOf(error(property, message))), code)

    private fun error(property: String, message: String) = obj("property" to property, "message" to message)

    private fun notFound(call: Call) = call.reply(404, obj("isError" to true, "errors" to listOf(error("path", "No endpoint ${call.method} ${call.path}")), "statusCode" to 404))

    private fun profile(account: Account): JsonObject = account.seed.getAsJsonObject("profile").deepCopy().apply {
        addProperty("emailAddress", account.email)
    }

    // ---- treatment case ----

    private fun parseDate(text: String?): LocalDate? = text?.takeIf { it.length >= 10 }?.let { LocalDate.parse(it.substring(0, 10)) }

    private fun iso(date: LocalDate) = date.atStartOfDay().atOffset(ZoneOffset.UTC).format(ISO)

    /**
     * The aligner schedule: each aligner starts [wearPeriod] days after the one before, counted from
     * the latest check-in at or below its number (a check-in of aligner n on day d restarts the
     * count there), else from the earliest anchor, which is the case's start date or the first
     * check-in. No anchor means treatment has not started: no aligners are listed.
     */
    private fun alignerStarts(account: Account): List<LocalDate> {
        val case = account.seed.getAsJsonObject("case")
        val count = case.int("alignerCount")!!
        val wear = case.int("wearPeriod")!!.toLong()
        val anchors = (listOfNotNull(parseDate(case.str("startDate"))?.let { 1 to it }) +
            account.checkIns.map { it.step to it.date }).sortedBy { it.first }
        if (anchors.isEmpty()) return emptyList()
        return (1..count).map { n ->
            val (step, date) = anchors.lastOrNull { it.first <= n } ?: anchors.first()
            date.plusDays((n - step) * wear)
        }
    }

    private fun treatmentCase(account: Account): JsonObject {
        val case = account.seed.getAsJsonObject("case")
        val count = case.int("alignerCount")!!
        val wear = case.int("wearPeriod")!!
        val starts = alignerStarts(account)
        val today = LocalDate.now(ZoneOffset.UTC)
        val current = if (starts.isEmpty()) 0 else (starts.indexOfLast { !it.isAfter(today) } + 1).coerceAtLeast(1)
        val end = starts.lastOrNull()?.plusDays(wear.toLong())
        // Before the first check-in the aligners are listed on a plan that starts today, so the
        // check-in screens can offer them; the case stays unstarted (no current aligner).
        val planned = starts.ifEmpty { (1..count).map { today.plusDays((it - 1) * wear.toLong()) } }
        val aligners = planned.mapIndexed { i, start ->
            obj("order" to i + 1, "descriptor" to "Aligner ${i + 1}", "wearPeriod" to wear,
                "startDate" to iso(start), "endDate" to iso(start.plusDays(wear.toLong())))
        }
        val totalDays = count * wear
        val elapsed = starts.firstOrNull()?.let { ChronoUnit.DAYS.between(it, today) } ?: 0
        val shipment = case.getAsJsonObject("shipment").deepCopy().apply {
            val shipmentStatus = str("shipmentStatus")
            add("trackingBarItems", obj("shipmentStatus" to shipmentStatus,
                "currentProgress" to SHIPMENT_PROGRESS.indexOfFirst { shipmentStatus?.endsWith(it) == true } + 1))
            remove("shipmentStatus")
        }
        // The first check-in moves a case that waits for it into treatment.
        val caseStatus = if (account.checkIns.isNotEmpty() && case.getAsJsonObject("caseStatus").str("appStatus") == "CHECKIN")
            obj("status" to "INTREAT", "reason" to "N/A", "appStatus" to "TREATMENT")
        else case.getAsJsonObject("caseStatus")
        val prescription = obj(
            "aligners" to aligners,
            "totalDays" to totalDays,
            "caseId" to case.int("id"),
            "alignerType" to case.str("alignerType"),
            "mcc" to case.get("mcc"),
            "remainingTreatmentPeriod" to (end?.let { ChronoUnit.DAYS.between(today, it).coerceAtLeast(0) } ?: totalDays),
            "currentAlignerNumber" to current,
            "progress" to if (starts.isEmpty()) 0.0 else (100.0 * elapsed / totalDays).coerceIn(0.0, 100.0),
            "startDate" to (starts.firstOrNull()?.let(::iso) ?: ""),
            "endDate" to (end?.let(::iso) ?: ""),
            "remainingAlignersCount" to count - current,
            "totalTraysCount" to count,
            "daysToChangeTray" to if (current == 0) 0 else ChronoUnit.DAYS.between(today, starts[current - 1].plusDays(wear.toLong())).coerceAtLeast(0),
            "supervisor" to case.str("supervisor"),
            "stepPattern" to case.str("stepPattern"),
            "shipment" to shipment,
            "uuid" to account.seed.getAsJsonObject("profile").str("uuid"))
        return obj("id" to case.int("id"), "contactKey" to case.str("contactKey"),
            "uuid" to account.seed.getAsJsonObject("profile").str("uuid"), "caseStatus" to caseStatus,
            "patient" to case.get("patient"), "prescription" to prescription, "treatment3DPlanUrl" to case.str("treatment3DPlanUrl"))
    }

    private fun checkIn(call: Call, account: Account) {
        val request = call.json()
        val count = account.seed.getAsJsonObject("case").int("alignerCount")!!
        val step = request.int("start_step")
        val date = try {
            LocalDate.of(request.int("start_date_yyyy")!!, request.int("start_date_mm")!!, request.int("start_date_dd")!!)
        } catch (e: Exception) {
            null
        }
        if (step == null || step !in 1..count) return call.reply(400, failure(call, 400, "start_step", "Aligner number must be 1 to $count"))
        if (date == null) return call.reply(400, failure(call, 400, "start_date", "Invalid start date"))
        // No aligner can have been started before the treatment plan itself started.
        parseDate(account.seed.getAsJsonObject("case").str("startDate"))?.let { start ->
            if (date.isBefore(start)) return call.reply(400, failure(call, 400, "start_date", "Start date is before the treatment start"))
        }
        val registered = java.time.OffsetDateTime.now(ZoneOffset.UTC).withNano(0).format(ISO)
        account.checkIns.removeAll { it.step == step }
        account.checkIns += CheckIn(step, date, registered)
        call.reply(200, status(call, obj("step" to step.toString(), "startDate" to iso(date), "register" to registered)))
    }

    // ---- payments ----

    private fun payment(call: Call, account: Account) {
        val seed = account.seed.objOrNull("payment")
            ?: return call.reply(404, failure(call, 404, "payment", "No payment plan for this account"))
        val charges = account.seed.list("charges").sortedBy { it.str("dateCharge") }
        val initial = seed.str("initialAmt")!!.toBigDecimal()
        val recurring = seed.str("recurringAmount")!!.toBigDecimal()
        val installments = seed.int("totalInstallments")!!
        val total = initial + recurring * installments.toBigDecimal()
        val paid = charges.fold(java.math.BigDecimal.ZERO) { sum, it -> sum + it.str("amount")!!.toBigDecimal() }
        val remaining = (total - paid).max(java.math.BigDecimal.ZERO)
        // The down payment is the first charge; each later one is a monthly installment.
        val currentInstallment = (charges.size - 1).coerceAtLeast(0)
        val lastCharge = parseDate(charges.lastOrNull()?.str("dateCharge"))
        val nextCharge = lastCharge?.plusMonths(1)?.takeIf { remaining.signum() > 0 }
        val pastDue = if (nextCharge != null && nextCharge.isBefore(LocalDate.now(ZoneOffset.UTC))) recurring else java.math.BigDecimal.ZERO
        val money = { v: java.math.BigDecimal -> v.setScale(2).toPlainString() }
        call.reply(200, status(call, seed.deepCopy().apply {
            addProperty("amountPaid", money(paid))
            addProperty("paidAmount", money(paid))
            addProperty("totalAmount", money(total))
            addProperty("remainingAmount", money(remaining))
            addProperty("currentInstallment", currentInstallment)
            addProperty("dateNextCharge", nextCharge?.let(::iso) ?: "")
            addProperty("amountPastDue", money(pastDue))
            addProperty("hasAmountPastDue", pastDue.signum() > 0)
            addProperty("progressPercentage", if (total.signum() == 0) 100f else (paid.toFloat() * 100f / total.toFloat()))
        }))
    }

    // ---- progress photos ----

    private fun photoUrl(hash: String) = "${baseUrl}${FILES}photos/$hash.jpg"

    private fun photoJson(photo: Photo) = obj(
        "url" to photoUrl(photo.hash),
        "thumbnails" to listOf("small" to 200, "medium" to 600).map { (size, px) ->
            obj("size" to size, "assetUrl" to photoUrl(photo.hash) + "?size=$size", "dimensions" to "${px}x$px")
        },
        "date" to photo.date, "status" to photo.status, "tags" to photo.tags, "photoReceiptHash" to photo.hash)

    /** Newest first, pages numbered from 1; the defaults are those of ProgressPhotoParameters. */
    private fun photoPage(call: Call, account: Account) {
        val size = call.query["pageSize"]?.toIntOrNull()?.takeIf { it > 0 } ?: 15
        val page = call.query["pageNumber"]?.toIntOrNull()?.takeIf { it > 0 } ?: 1
        val sorted = account.photos.sortedByDescending { it.date }
        call.reply(200, status(call, obj(
            "index" to page,
            "totalPages" to ceil(sorted.size / size.toDouble()).toInt(),
            "totalRecords" to sorted.size,
            "photoList" to sorted.drop((page - 1) * size).take(size).map(::photoJson),
            "uuid" to UUID.randomUUID().toString())))
    }

    private fun uploadPhoto(call: Call, account: Account) {
        val parts = call.parts()
        val bytes = parts["photo"]?.second?.takeIf { it.isNotEmpty() }
            ?: return call.reply(400, failure(call, 400, "photo", "No photo in the upload"))
        val date = parts["createdDate"]?.second?.let { String(it, Charsets.UTF_8) }?.takeIf { it.isNotBlank() }
            ?: java.time.OffsetDateTime.now(ZoneOffset.UTC).withNano(0).format(ISO)
        val photo = Photo(sha(bytes.toString(Charsets.ISO_8859_1) + date), date, emptyList(), "Received", bytes)
        account.photos.removeAll { it.hash == photo.hash }
        account.photos += photo
        call.reply(200, status(call, photoJson(photo).apply { remove("status"); remove("tags") }))
    }

    /** The photo is named by a photoHash query parameter or a PhotoHash body field. */
    private fun deletePhoto(call: Call, account: Account) {
        val hash = call.query["photoHash"] ?: call.json().str("PhotoHash")
        val photo = account.photos.firstOrNull { it.hash == hash }
            ?: return call.reply(404, failure(call, 404, "photoHash", "No such photo"))
        account.photos.remove(photo)
        call.reply(200, status(call, photoJson(photo).apply { remove("status"); remove("tags"); remove("date")
            addProperty("uuid", UUID.randomUUID().toString()) }))
    }

    // ---- smile maker (MTP) ----

    private fun mtpAccount(call: Call) {
        val accountId = mtpDevices[call.query["deviceId"]]
            ?: return call.reply(404, failure(call, 404, "deviceId", "No account for this device"))
        call.reply(200, status(call, obj("accountId" to accountId)))
    }

    private fun mtpAccountCreate(call: Call) {
        val deviceId = call.json().str("deviceId")?.takeIf { it.isNotBlank() }
            ?: return call.reply(400, failure(call, 400, "deviceId", "deviceId is required"))
        val accountId = mtpDevices.getOrPut(deviceId) { "MTP-${ids.incrementAndGet()}" }
        call.reply(200, status(call, obj("accountId" to accountId)))
    }

    private fun fetchAssetUrls(call: Call) {
        val request = call.json()
        val accountId = request.str("accountId")
        val scanId = request.str("scanId")
        if (accountId == null || accountId !in mtpDevices.values || scanId.isNullOrBlank())
            return call.reply(404, failure(call, 404, "accountId", "Unknown account or scan"))
        scans.getOrPut("$accountId/$scanId") { Scan(accountId, scanId) }
        val names = request.getAsJsonArray("fileNames")?.map { it.asString } ?: emptyList()
        call.reply(200, obj("s3Url" to names.map { obj("key" to it, "value" to "${baseUrl}${FILES}scans/$accountId/$scanId/$it") }))
    }

    private fun scanComplete(call: Call) {
        val request = call.json()
        val scan = scans["${request.str("accountId")}/${request.str("scanId")}"]
            ?: return call.reply(404, failure(call, 404, "scanId", "Unknown account or scan"))
        scan.listed = request.getAsJsonArray("filenames")?.map { it.asString } ?: emptyList()
        call.reply(200, status(call, obj()))
    }

    /**
     * Not ready (isError) until a scan of the account is reported complete; 410 when the completed
     * scan lacks a file it lists, since no plan can be made from it.
     */
    private fun viewUrl(call: Call) {
        val accountId = call.json().str("accountId")
        if (accountId == null || accountId !in mtpDevices.values) return call.reply(404, failure(call, 404, "accountId", "Unknown account"))
        val scan = scans.values.lastOrNull { it.accountId == accountId && it.listed != null }
            ?: return call.reply(200, failure(call, 200, "scan", "The smile plan is not ready yet").apply {
                addProperty("isError", true)
                addProperty("viewUrl", "")
                add("productTreatmentDurations", data.get("treatmentDurations"))
            })
        if (!scan.files.keys.containsAll(scan.listed!!)) return call.reply(410, failure(call, 410, "scan", "The scan is incomplete"))
        call.reply(200, status(call, obj("viewUrl" to "${scan.accountId}-${scan.scanId}",
            "productTreatmentDurations" to data.get("treatmentDurations"))))
    }

    private fun leadsCapture(call: Call) {
        val lead = call.json()
        if (lead.str("email").isNullOrBlank() && lead.str("phone").isNullOrBlank())
            return call.reply(400, failure(call, 400, "email", "An email or a phone number is required"))
        // A lead is a prospect: an email that already holds a customer account is refused.
        if (lead.str("email")?.trim()?.lowercase() in accounts)
            return call.reply(409, failure(call, 409, "email", "This email already belongs to an account"))
        lead.addProperty("leadId", "LEAD-${ids.incrementAndGet()}")
        leads += lead
        call.reply(200, status(call, obj("leadId" to lead.str("leadId"))))
    }

    private fun recordConsent(call: Call) {
        val request = call.json()
        if (request.str("userId").isNullOrBlank() || request.str("documentId").isNullOrBlank())
            return call.reply(400, failure(call, 400, "documentId", "userId and documentId are required"))
        val consent = request.deepCopy().apply {
            addProperty("id", "CONSENT-${ids.incrementAndGet()}")
            listOf("caseNumber", "dictionaryFields").forEach { if (str(it) == null) addProperty(it, "") }
        }
        consents += consent
        call.reply(200, consent)
    }

    // ---- the other services ----

    private fun commerce(call: Call) {
        if ("${call.method} ${call.path}" != "POST token") return notFound(call)
        val email = call.json().str("email")?.trim()?.takeIf { it.contains('@') }
            ?: return call.reply(400, obj("error" to "A valid email is required"))
        val token = emailTokens.entries.firstOrNull { it.value == email }?.key ?: sha(email + UUID.randomUUID())
        emailTokens[token] = email
        call.reply(200, obj("token" to token))
    }

    private fun location(call: Call) {
        when ("${call.method} ${call.path}") {
            "GET v2/search" -> {
                val query = call.query["userQuery"].orEmpty().trim()
                val postalCode = call.query["postalCode"].orEmpty().trim()
                val matches = data.list("places").filter {
                    (postalCode.isNotEmpty() && it.str("postalCode")!!.startsWith(postalCode)) ||
                        (query.isNotEmpty() && it.str("locality")!!.contains(query, ignoreCase = true))
                }
                call.reply(200, obj("statusCode" to if (matches.isEmpty()) "ZERO_RESULTS" else "OK",
                    "suggestedUserLocations" to matches.map { place ->
                        val lat = place.get("latitude").asDouble
                        val lng = place.get("longitude").asDouble
                        place.deepCopy().apply {
                            addProperty("latitude", lat.toString())
                            addProperty("longitude", lng.toString())
                            add("northeastViewport", obj("latitude" to (lat + 0.1).toString(), "longitude" to (lng + 0.1).toString()))
                            add("southwestViewport", obj("latitude" to (lat - 0.1).toString(), "longitude" to (lng - 0.1).toString()))
                        }
                    }))
            }
            "POST v2/stores/search-radius" -> {
                val request = call.json()
                val lat = request.str("latitude")?.toDoubleOrNull()
                val lng = request.str("longitude")?.toDoubleOrNull()
                if (lat == null || lng == null) return call.reply(400, obj("error" to "latitude and longitude are required"))
                val radius = request.int("radius") ?: 50
                val stores = data.list("stores")
                    .filter { it.str("countryCode").equals(request.str("country"), ignoreCase = true) }
                    .map { it to miles(lat, lng, it.get("latitude").asDouble, it.get("longitude").asDouble) }
                    .filter { it.second <= radius }
                    .sortedBy { it.second }
                    .map { (store, distance) ->
                        store.deepCopy().apply {
                            addProperty("storeGuid", UUID.nameUUIDFromBytes(store.str("storeNumber")!!.toByteArray()).toString())
                            addProperty("storeBookingUri", "${baseUrl}booking/${store.str("storeNumber")}")
                            addProperty("dateUpdated", store.str("dateOpen"))
                            addProperty("dateRemoved", "")
                            addProperty("dateClose", "")
                            addProperty("isDisplayed", true)
                            addProperty("radiusMiles", radius.toDouble())
                            addProperty("distanceMiles", distance)
                            addProperty("distanceKilometers", distance * 1.609344)
                        }
                    }
                call.reply(200, toJson(stores))
            }
            else -> notFound(call)
        }
    }

    private fun miles(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val rad = Math.PI / 180
        val a = sin((lat2 - lat1) * rad / 2).pow(2) + cos(lat1 * rad) * cos(lat2 * rad) * sin((lng2 - lng1) * rad / 2).pow(2)
        return 2 * 3958.8 * asin(sqrt(a))
    }

    /** content_api/{key}?filterId&page&limit: the posts of one filter, pages numbered from 0, each picture served from [FILES]. */
    private fun stackla(call: Call) {
        if (call.method != "GET" || !call.path.startsWith("content_api/") || call.path.length <= "content_api/".length)
            return notFound(call)
        val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val limit = call.query["limit"]?.toIntOrNull()?.coerceAtLeast(1) ?: 50
        val posts = data.list("stacklaPosts").filter { it.str("filterId") == call.query["filterId"] }
        call.reply(200, toJson(posts.drop(page * limit).take(limit).map { post ->
            post.deepCopy().apply { addProperty("image", "${baseUrl}${FILES}posts/${post.str("_id")}.png") }
        }))
    }

    /**
     * Reviews of the product named in the path (…/products/{id}/…), sorted by the `sort` field
     * (date, score or votes) in `direction`, paged by `page` and `per_page` (or `count`).
     */
    private fun yotpo(call: Call) {
        val segments = call.path.split('/')
        val productId = segments.getOrNull(segments.indexOf("products") + 1)
        if (call.method != "GET" || "products" !in segments || productId == null) return notFound(call)
        val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val perPage = (call.query["per_page"] ?: call.query["count"])?.toIntOrNull()?.coerceAtLeast(1) ?: 5
        val all = data.list("reviews").filter { it.str("productId") == productId }
        val key: (JsonObject) -> Comparable<*>? = when (call.query["sort"]) {
            "score", "rating" -> { it -> it.int("score") }
            "votes", "votes_up" -> { it -> it.int("votes_up") }
            else -> { it -> it.str("created_at") }
        }
        @Suppress("UNCHECKED_CAST")
        val ascending = all.sortedWith(compareBy(key as (JsonObject) -> Comparable<Any>?))
        val sorted = if (call.query["direction"] == "asc") ascending else ascending.reversed()
        val average = if (all.isEmpty()) 0.0 else all.sumOf { it.int("score") ?: 0 }.toDouble() / all.size
        call.reply(200, obj(
            "reviews" to sorted.drop((page - 1) * perPage).take(perPage),
            "bottomline" to obj("total_reviews" to all.size, "average_score" to average),
            "pagination" to obj("page" to page, "per_page" to perPage, "total" to all.size)))
    }

    /** Photo files (seeded ones get a plain placeholder) and scan uploads to the presigned URLs. */
    private fun files(call: Call) {
        val segments = call.path.split('/')
        when {
            call.method == "GET" && segments.size == 2 && segments[0] == "photos" -> {
                val hash = segments[1].removeSuffix(".jpg")
                val photo = accounts.values.flatMap { it.photos }.firstOrNull { it.hash == hash } ?: return notFound(call)
                photo.bytes?.let { call.reply(200, it, "image/jpeg") } ?: call.reply(200, placeholder(hash), "image/png")
            }
            call.method == "GET" && segments.size == 2 && segments[0] == "posts" ->
                call.reply(200, placeholder(Integer.toHexString(segments[1].hashCode())), "image/png")
            call.method == "PUT" && segments.size == 4 && segments[0] == "scans" -> {
                val scan = scans["${segments[1]}/${segments[2]}"] ?: return notFound(call)
                scan.files[segments[3]] = call.body
                call.reply(200, ByteArray(0), "text/plain")
            }
            else -> notFound(call)
        }
    }

    /** A 64×64 image of one colour taken from the hash. */
    private fun placeholder(hash: String): ByteArray {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val rgb = hash.take(6).toIntOrNull(16) ?: 0x8899AA
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

}
