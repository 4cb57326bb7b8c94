// Stand-in for the app's servers: one local HTTP server for the chat API, image generation, chatbot
// catalog CDN, paywall CDN, app-check config, subscription and purchase APIs, push-token API,
// web-to-app events and remote config. Every answer is computed from the request and its own state.
package ai.echo.standin

import ai.echo.init.TelemetryInitializer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.StandInBillingStore
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.*
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.*
import java.util.UUID
import java.util.concurrent.*
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.*
import kotlinx.serialization.json.*

/**
 * Listens on 127.0.0.1 ([port] 0 picks a free port). The app reaches it when the system property
 * `echo.server` is set to [url]. The catalog answer is built from [catalogFile] (the app's own
 * fallback catalog, found from the working directory unless given; null makes the catalog answer 404).
 */
class StandInServer(private val port: Int = 0, @Volatile var catalogFile: File? = findCatalogFile()) {
    data class PushToken(val userId: String, val token: String, val applicationId: String?)
    data class Web2AppEvent(val path: String, val apiKey: String?, val body: JsonObject)
    data class Invoice(
        val invoiceToken: String, val purchaseToken: String, val userId: String?, val productId: String,
        val transactionId: String?, val startDate: Long, val inApp: Boolean,
    )

    private class Usage(var day: LocalDate, var today: Int = 0, var total: Int = 0)
    private class Message(val role: String, val texts: List<String>, val imageUrls: List<String>)

    /** Messages (chat answers, ancestry analyses, generated images) one user id may use per UTC day. */
    @Volatile var dailyMessageAllowance = 10
    /** Messages one user id may use in all. */
    @Volatile var totalMessageAllowance = 100
    /** Longest chat, in characters of text, a completion accepts. */
    @Volatile var maxChatLength = 4000
    /** Milliseconds an answer (a chat reply after its first words, an ancestry analysis, a generated image) waits before it comes, so that a test can stop it. */
    @Volatile var answerDelayMillis = 0L
    /** How many answers have been held back (answerDelayMillis) since the server started. */
    val answersHeld = AtomicInteger()
    /** App version codes below this one must update. */
    @Volatile var minimumAppVersion = 0
    /** Country of a request whose Accept-Language names none. */
    @Volatile var defaultCountry = "US"
    /** App version codes in store review: their users are reviewers. */
    val reviewVersions: MutableSet<Int> = ConcurrentHashMap.newKeySet()
    /** Products every paywall offers; the paywall id decides their order. */
    @Volatile var paywallProductIds: List<String> = TelemetryInitializer.productIds
    /** What GET /remote-config answers; starts empty. */
    val remoteConfig: MutableMap<String, String> = ConcurrentHashMap()

    private val usage = HashMap<String, Usage>()
    private val signedKeys = HashSet<String>()
    private val uploads = ConcurrentHashMap<String, ByteArray>()
    private val images = ConcurrentHashMap<String, ByteArray>()
    private val devices = LinkedHashMap<String, PushToken>()
    private val events = ArrayList<Web2AppEvent>()
    private val issuedInvoices = LinkedHashMap<String, Invoice>()
    private val web2AppFailures = AtomicInteger()

    val pushTokens: List<PushToken> get() = synchronized(this) { devices.values.toList() }
    val web2AppEvents: List<Web2AppEvent> get() = synchronized(this) { events.toList() }
    val invoices: List<Invoice> get() = synchronized(this) { issuedInvoices.values.toList() }

    /** The next [count] web-to-app requests answer 503. */
    fun failNextWeb2AppRequests(count: Int) = web2AppFailures.set(count)

    private var server: HttpServer? = null

    val url: String
        get() = "http://127.0.0.1:" + (server ?: error("Stand-in server is not started")).address.port

    fun start(): StandInServer {
        val pool = Executors.newCachedThreadPool { Thread(it, "stand-in-server").apply { isDaemon = true } }
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { handle(it) }
            executor = pool
            start()
        }
        return this
    }

    fun stop() {
        server?.apply { stop(0); (executor as ExecutorService).shutdownNow() }
        server = null
    }

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            val post = ex.requestMethod == "POST"
            val get = ex.requestMethod == "GET"
            when {
                post && path == CHAT + "submit" -> submit(ex, body(ex))
                post && path == CHAT + "rate-limit" -> body(ex).str("user_id")!!.let { json(ex, 200, data(synchronized(this) { rateLimits(it) })) }
                post && path == CHAT + "signed-url" -> signedUrl(ex, body(ex))
                post && path == CHAT + "structured-response" -> ancestry(ex, body(ex))
                post && path == CHAT + "system" -> suggestions(ex, body(ex))
                post && path == IMAGE_GENERATION + "generations" -> generateImage(ex, body(ex))
                ex.requestMethod == "PUT" && path.startsWith("/uploads/") -> upload(ex, path.removePrefix("/uploads/"))
                get && path.startsWith("/assets/") ->
                    uploads[path.removePrefix("/assets/")]?.let { send(ex, 200, it, contentType(path)) } ?: send(ex, 404)
                get && path.startsWith("/images/") ->
                    images[path.removePrefix("/images/").removeSuffix(".png")]?.let { send(ex, 200, it, "image/png") } ?: send(ex, 404)
                get && path.startsWith(CATALOG_IMAGES) -> send(ex, 200, png(64, 64, digest(path)), "image/png")
                get && CATALOG.matches(path) -> catalog(ex, CATALOG.find(path)!!.groupValues[1].ifEmpty { null })
                get && path == "/product/public/app_configs.json" -> appConfig(ex)
                get && PAYWALL.matches(path) -> paywall(ex, URLDecoder.decode(PAYWALL.find(path)!!.groupValues[1], "UTF-8"))
                post && path == "/analytics/user-devices" -> pushToken(ex, body(ex))
                post && (path == "/web2app/event" || path == "/web2app/af-sub") -> web2App(ex, path.removePrefix("/web2app/"), body(ex))
                get && path == "/remote-config" -> json(ex, 200, JsonObject(remoteConfig.mapValues { JsonPrimitive(it.value) }))
                get && path == "/health" -> json(ex, 200, JsonObject(emptyMap()))
                post && path == "/v1/subscription/verify" ->
                    body(ex).let { invoice(ex, verify(it.str("purchase_token"), it.str("subscription_id"), it.str("user_id"), inApp = false)) }
                get && path == "/v1/subscription/status" -> invoice(ex, invoiceFor(query(ex)["invoice_token"], inApp = false))
                post && path == "/v1/in-app-product/verify" ->
                    body(ex).let { invoice(ex, verify(it.str("client_device_token"), it.str("product_id"), it.str("user_id"), inApp = true)) }
                post && path == "/v1/in-app-product/status" -> invoice(ex, invoiceFor(body(ex).str("invoice_token"), inApp = true))
                else -> send(ex, 404)
            }
        } catch (e: Exception) {
            // Malformed requests (bad JSON, missing keys) answer 400; headers may already be out.
            val status = if (e is IllegalArgumentException || e is NullPointerException || e is IllegalStateException) 400 else 500
            runCatching { send(ex, status, (e.toString()).toByteArray(), "text/plain") }
        } finally {
            ex.close()
        }
    }

    // ---- Chat API -------------------------------------------------------------------------------

    private fun signedUrl(ex: HttpExchange, request: JsonObject) {
        val key = UUID.randomUUID().toString() + request.str("file_key")!!
        synchronized(this) { signedKeys += key }
        json(ex, 200, data(buildJsonObject { put("signed_url", "$url/uploads/$key"); put("asset_url", "$url/assets/$key") }))
    }

    /** Server-sent events: the echo reply in chunks, then a "stop" event with the rate limits. */
    private fun submit(ex: HttpExchange, request: JsonObject) {
        val userId = request.str("user_id")!!
        val chat = chat(request)
        val chatLength = chat.sumOf { message -> message.texts.sumOf { it.length } }
        var error: JsonObject? = null
        val limits = synchronized(this) {
            when {
                exhausted(userId) -> error = chatError(429, "rate_limit_exceeded")
                chatLength > maxChatLength -> error = chatError(400, "context_length_exceeded")
                else -> use(userId)
            }
            rateLimits(userId)
        }
        ex.responseHeaders.set("Content-Type", "text/event-stream")
        ex.sendResponseHeaders(200, 0)
        val out = ex.responseBody
        if (error != null) {
            event(out, rateLimits = limits, error = error)
            return
        }
        // A request for an image: without a subscription (no invoice token) the unauthorized action,
        // with one a generated image and its revised prompt.
        val prompt = chat.lastOrNull { it.role == "user" }?.texts?.joinToString(" ").orEmpty()
        if (IMAGE_REQUEST.containsMatchIn(prompt)) {
            if (request.str("invoice_token") == null) {
                event(out, finishReason = "stop", rateLimits = limits, action = "unauthorized_image_generation")
            } else {
                val hash = digest(prompt)
                val id = hex(hash).take(16)
                images[id] = png(256, 256, hash)
                val image = buildJsonObject { put("url", "$url/images/$id.png"); put("revised_prompt", prompt) }
                event(out, content = "Here is your image.", imageContent = JsonArray(listOf(image)))
                event(out, finishReason = "stop", rateLimits = limits)
            }
            return
        }
        Regex("\\S+\\s*").findAll(echoReply(chat)).map { it.value }.chunked(3).forEachIndexed { i, words ->
            event(out, content = words.joinToString(""))
            if (i == 0) holdAnswer()
        }
        event(out, finishReason = "stop", rateLimits = limits)
    }

    private fun event(
        out: OutputStream, content: String? = null, finishReason: String? = null, rateLimits: JsonObject? = null, error: JsonObject? = null,
        action: String? = null, imageContent: JsonArray? = null,
    ) {
        val data = buildJsonObject {
            put("content", content); put("image_content", imageContent ?: JsonNull); put("action", action)
            put("finish_reason", finishReason); put("rate_limits", rateLimits ?: JsonNull); put("error", error ?: JsonNull)
        }
        out.write("data: $data\n\n".toByteArray())
        out.flush()
    }

    private fun holdAnswer() {
        if (answerDelayMillis > 0) {
            answersHeld.incrementAndGet()
            Thread.sleep(answerDelayMillis)
        }
    }

    private fun chatError(code: Int, identifier: String) = buildJsonObject { put("code", code); put("identifier", identifier) }

    /** Repeats the last user message with its word and image counts. */
    private fun echoReply(chat: List<Message>): String {
        val last = chat.lastOrNull { it.role == "user" } ?: return "There is no message to answer."
        val text = last.texts.joinToString("\n").trim()
        val words = text.split(Regex("\\s+")).count { it.isNotEmpty() }
        val images = if (last.imageUrls.isEmpty()) "" else " and ${last.imageUrls.size} image(s)"
        return "You said: \"$text\" ($words word(s)$images)."
    }

    /** Up to three follow-up questions about the longest words of the last message, as a JSON string. */
    private fun suggestions(ex: HttpExchange, request: JsonObject) {
        require(request.str("system_message_identifier") == "suggestion") { "unknown system_message_identifier" }
        val words = chat(request).lastOrNull()?.texts.orEmpty().flatMap { Regex("[\\p{L}\\p{N}]{4,}").findAll(it).map { m -> m.value } }
            .distinctBy { it.lowercase() }.sortedByDescending { it.length }.take(3)
        val forms = listOf("Tell me more about %s", "Give me an example of %s", "Why does %s matter?")
        val answer = buildJsonObject { put("suggestions", JsonArray(words.mapIndexed { i, word -> JsonPrimitive(forms[i].format(word)) })) }
        json(ex, 200, data(buildJsonObject { put("llm_response", answer.toString()) }))
    }

    /** Country estimations derived from a hash of the uploaded image the request points at. */
    private fun ancestry(ex: HttpExchange, request: JsonObject) {
        require(request.str("response_schema") == "ancestry") { "unknown response_schema" }
        holdAnswer()
        val userId = request.str("user_id")!!
        val imageUrl = chat(request).flatMap { it.imageUrls }.lastOrNull()
        val bytes = imageUrl?.let { runCatching { java.net.URI(it).path }.getOrNull() }
            ?.takeIf { it.startsWith("/assets/") }?.let { uploads[it.removePrefix("/assets/")] }
        val llmResponse = when {
            imageUrl == null -> llmError("invalid_image", "The request has no image.")
            bytes == null || !isImage(bytes) -> llmError("IMAGE_UNRECOGNIZABLE", "The image can't be read.")
            else -> buildJsonObject { put("country_estimations", estimations(digest(bytes))); put("error", JsonNull) }
        }
        val limits = synchronized(this) {
            if (exhausted(userId)) null else rateLimits(userId.also { if (llmResponse["error"] is JsonNull) use(it) })
        } ?: return json(ex, 429, buildJsonObject { put("error", chatError(429, "rate_limit_exceeded")) })
        json(ex, 200, data(buildJsonObject { put("llm_response", llmResponse); put("rate_limits", limits) }))
    }

    private fun llmError(code: String, message: String) = buildJsonObject {
        put("country_estimations", JsonNull)
        put("error", buildJsonObject { put("code", code); put("message", message) })
    }

    private fun estimations(hash: ByteArray): JsonArray {
        val picked = (0 until 3).map { COUNTRIES[(hash[it].toInt() and 0xff) % COUNTRIES.size] }.distinct()
        val weights = picked.indices.map { (hash[it + 3].toInt() and 0xff) + 1 }
        val percentages = weights.map { it * 100 / weights.sum() }.toMutableList()
        percentages[0] += 100 - percentages.sum()
        return JsonArray(picked.zip(percentages).sortedByDescending { it.second }.map { (country, percentage) ->
            buildJsonObject { put("country", country); put("percentage", percentage) }
        })
    }

    private fun isImage(bytes: ByteArray): Boolean {
        val head = bytes.take(12).map { it.toInt() and 0xff }
        fun starts(vararg b: Int) = head.size >= b.size && b.indices.all { head[it] == b[it] }
        return starts(0x89, 0x50, 0x4E, 0x47) || starts(0xFF, 0xD8, 0xFF) || starts(0x47, 0x49, 0x46) ||
            (starts(0x52, 0x49, 0x46, 0x46) && String(bytes, 8, 4, Charsets.US_ASCII) == "WEBP")
    }

    private fun upload(ex: HttpExchange, key: String) {
        if (!synchronized(this) { key in signedKeys }) return send(ex, 403)
        uploads[key] = ex.requestBody.readBytes()
        send(ex, 200)
    }

    /** A solid-colour PNG whose colour and id come from the prompt, style and size. */
    private fun generateImage(ex: HttpExchange, request: JsonObject) {
        val userId = request.str("user_id")!!
        val generation = request["image_generation"]!!.jsonObject
        val prompt = generation.str("prompt")!!
        val style = generation.str("style")
        val size = generation.str("size")?.split('x')?.mapNotNull { it.toIntOrNull()?.coerceIn(1, 1024) }
        val limits = synchronized(this) { if (exhausted(userId)) null else rateLimits(userId.also { use(it) }) }
            ?: return json(ex, 429, buildJsonObject { put("error", chatError(429, "rate_limit_exceeded")) })
        holdAnswer()
        val hash = digest("$prompt|$style|$size")
        val id = hex(hash).take(16)
        images[id] = png(size?.getOrNull(0) ?: 256, size?.getOrNull(1) ?: 256, hash)
        json(ex, 200, data(buildJsonObject {
            put("revised_prompt", if (style == null) prompt else "$prompt, in a $style style")
            put("url", "$url/images/$id.png")
            put("rate_limits", limits)
        }))
    }

    private fun chat(request: JsonObject): List<Message> =
        request["chat_completion"]!!.jsonObject["chat"]!!.jsonArray.map { element ->
            val message = element.jsonObject
            val content = message["content"]!!.jsonArray.map { it.jsonObject }
            Message(
                message.str("role")!!,
                content.filter { it.str("type") == "text" }.map { it.str("text")!! },
                content.filter { it.str("type") == "image_url" }.map { it["image_url"]!!.jsonObject.str("url")!! },
            )
        }

    // ---- Rate limits (callers hold the lock) ----------------------------------------------------

    private fun usage(userId: String): Usage {
        val today = LocalDate.now(ZoneOffset.UTC)
        return usage.getOrPut(userId) { Usage(today) }.also { if (it.day != today) { it.day = today; it.today = 0 } }
    }

    private fun exhausted(userId: String) = usage(userId).let { it.today >= dailyMessageAllowance || it.total >= totalMessageAllowance }
    private fun use(userId: String) = usage(userId).let { it.today++; it.total++ }

    /** daily_reset_time is the next UTC midnight in epoch milliseconds, as the app's mapper reads it. */
    private fun rateLimits(userId: String): JsonObject = usage(userId).let { used ->
        buildJsonObject {
            put("daily_messages_remaining", (dailyMessageAllowance - used.today).coerceAtLeast(0))
            put("total_messages_remaining", (totalMessageAllowance - used.total).coerceAtLeast(0))
            put("daily_reset_time", used.day.plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        }
    }

    // ---- Catalog, app config, paywall -----------------------------------------------------------

    /** The app's catalog file with url_prefix pointed at this server's images, per language. */
    private fun catalog(ex: HttpExchange, language: String?) {
        val file = catalogFile?.takeIf { it.isFile } ?: return send(ex, 404)
        val catalog = Json.parseToJsonElement(file.readText()).jsonObject
        val prefix = "$url$CATALOG_IMAGES" + (language?.let { "$it/" } ?: "")
        json(ex, 200, JsonObject(catalog + ("url_prefix" to JsonPrimitive(prefix))))
    }

    private fun appConfig(ex: HttpExchange) {
        ex.requestHeaders.getFirst("x-app-id") ?: return send(ex, 400)
        val version = ex.requestHeaders.getFirst("x-app-version")?.toIntOrNull()
        val country = ex.requestHeaders.getFirst("Accept-Language")
            ?.let { Regex("^[A-Za-z]{2,3}[-_]([A-Za-z]{2})\\b").find(it)?.groupValues?.get(1)?.uppercase() }
            ?: defaultCountry
        val place = PLACES[country]
        json(ex, 200, buildJsonObject {
            put("country", country); put("region", place?.first)
            put("country_latitude", place?.second); put("country_longitude", place?.third)
            put("is_user_reviewer", version != null && version in reviewVersions)
            put("is_force_update_required", version != null && version < minimumAppVersion)
        })
    }

    /** The held products, rotated by a hash of the paywall id and ranked in that order. */
    private fun paywall(ex: HttpExchange, paywallId: String) {
        val hash = digest(paywallId)
        val products = paywallProductIds
        val shift = if (products.isEmpty()) 0 else (hash[0].toInt() and 0xff) % products.size
        val id = "paywall-" + hex(hash).take(16)
        images[id] = png(128, 128, hash)
        json(ex, 200, buildJsonObject {
            put("paywall_id", paywallId)
            put("image_url", "$url/images/$id.png")
            put("products", JsonArray((products.drop(shift) + products.take(shift)).mapIndexed { i, product ->
                buildJsonObject { put("id", product); put("priority", i + 1) }
            }))
        })
    }

    // ---- Push token, web-to-app -----------------------------------------------------------------

    private fun pushToken(ex: HttpExchange, request: JsonObject) {
        ex.requestHeaders.getFirst("x-api-key") ?: return send(ex, 401)
        val token = PushToken(request.str("userId")!!, request.str("token")!!, request.str("applicationId"))
        synchronized(this) { devices[token.userId] = token }
        json(ex, 200, buildJsonObject { put("user_id", token.userId); put("token", token.token) })
    }

    private fun web2App(ex: HttpExchange, path: String, request: JsonObject) {
        if (web2AppFailures.getAndUpdate { (it - 1).coerceAtLeast(0) } > 0) return send(ex, 503)
        synchronized(this) { events += Web2AppEvent(path, ex.requestHeaders.getFirst("x-api-key"), request) }
        json(ex, 200, buildJsonObject { put("received", path) })
    }

    // ---- Subscriptions and in-app products ------------------------------------------------------

    /** An invoice as the subscription or in-app API shows it; none (unknown token) answers 404. */
    private fun invoice(ex: HttpExchange, invoice: Invoice?) = when {
        invoice == null -> json(ex, 404, buildJsonObject { put("error", "unknown purchase or invoice") })
        invoice.inApp -> json(ex, 200, data(inApp(invoice)))
        else -> json(ex, 200, data(subscription(invoice)))
    }

    /** A purchase the billing stand-in recorded verifies into one invoice; any other token verifies none. */
    private fun verify(purchaseToken: String?, productId: String?, userId: String?, inApp: Boolean): Invoice? {
        val type = if (inApp) BillingClient.ProductType.INAPP else BillingClient.ProductType.SUBS
        val purchase = StandInBillingStore.purchases(type).firstOrNull { it.purchaseToken == purchaseToken } ?: return null
        if (productId != null && productId !in purchase.products) return null
        return synchronized(this) {
            issuedInvoices.values.firstOrNull { it.purchaseToken == purchase.purchaseToken } ?: Invoice(
                "inv-" + UUID.randomUUID(), purchase.purchaseToken, userId, productId ?: purchase.products.first(),
                purchase.orderId, purchase.purchaseTime, inApp,
            ).also { issuedInvoices[it.invoiceToken] = it }
        }
    }

    /** Looks an invoice up by its invoice token or by the purchase token it was verified from. */
    private fun invoiceFor(token: String?, inApp: Boolean): Invoice? = synchronized(this) {
        (issuedInvoices[token] ?: issuedInvoices.values.firstOrNull { it.purchaseToken == token })?.takeIf { it.inApp == inApp }
    }

    /**
     * Active (ACTIVE_AUTO_REN_ON, main status 1) while the billing stand-in still holds the purchase,
     * in TRIAL while the product's free trial lasts, else STANDARD; main status 0 once it is gone.
     */
    private fun subscription(invoice: Invoice): JsonObject {
        val owned = StandInBillingStore.purchases(BillingClient.ProductType.SUBS).any { it.purchaseToken == invoice.purchaseToken }
        val phases = StandInBillingStore.productDetails(invoice.productId, BillingClient.ProductType.SUBS)
            ?.subscriptionOfferDetails?.map { it.pricingPhases.pricingPhaseList }.orEmpty()
        val trialPeriod = phases.firstOrNull { it.size > 1 && it[0].priceAmountMicros == 0L }?.get(0)?.billingPeriod
        val basePeriod = phases.firstOrNull()?.lastOrNull()?.billingPeriod ?: "P1M"
        val trialEnd = trialPeriod?.let { plus(invoice.startDate, it) }
        val trial = trialEnd != null && System.currentTimeMillis() < trialEnd
        return buildJsonObject {
            put("user_id", invoice.userId); put("invoice_token", invoice.invoiceToken)
            put("transaction_id", invoice.transactionId); put("product_id", invoice.productId)
            put("main_status_code", if (owned) 1 else 0)
            put("status", if (owned) status(1, "ACTIVE_AUTO_REN_ON") else status(0, "EXPIRED"))
            put("sub_status", if (!owned) JsonNull else if (trial) status(2, "TRIAL") else status(1, "STANDARD"))
            put("start_date", invoice.startDate); put("end_date", if (trial) trialEnd else plus(trialEnd ?: invoice.startDate, basePeriod))
            put("renew_count", 0); put("created_at", invoice.startDate); put("updated_at", System.currentTimeMillis())
        }
    }

    private fun status(code: Int, name: String) = buildJsonObject { put("code", code.toString()); put("name", name) }

    private fun plus(millis: Long, period: String): Long =
        java.time.Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).plus(Period.parse(period)).toInstant().toEpochMilli()

    /** Credits: the number the product id ends with (e.g. "credits50"), else 1; none used yet. */
    private fun inApp(invoice: Invoice): JsonObject {
        val owned = StandInBillingStore.purchases(BillingClient.ProductType.INAPP).any { it.purchaseToken == invoice.purchaseToken }
        val total = if (owned) Regex("(\\d+)$").find(invoice.productId)?.value?.toInt() ?: 1 else 0
        return buildJsonObject {
            put("user_id", invoice.userId); put("invoice_token", invoice.invoiceToken)
            put("transaction_id", invoice.transactionId); put("product_id", invoice.productId)
            put("credit", buildJsonObject { put("in_use", 0); put("remaining", total); put("total", total) })
        }
    }

    // ---- HTTP and encoding helpers --------------------------------------------------------------

    private fun body(ex: HttpExchange): JsonObject = Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString()).jsonObject

    private fun query(ex: HttpExchange): Map<String, String> = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun JsonObject.str(key: String): String? = this[key]?.takeUnless { it is JsonNull }?.jsonPrimitive?.content
    private fun data(value: JsonElement) = buildJsonObject { put("data", value) }

    private fun json(ex: HttpExchange, status: Int, value: JsonElement) =
        send(ex, status, value.toString().toByteArray(), "application/json; charset=utf-8")

    private fun send(ex: HttpExchange, status: Int, body: ByteArray = ByteArray(0), type: String? = null) {
        type?.let { ex.responseHeaders.set("Content-Type", it) }
        ex.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) ex.responseBody.write(body)
    }

    private fun contentType(path: String) =
        mapOf("png" to "image/png", "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "webp" to "image/webp", "gif" to "image/gif")
            .getOrDefault(path.substringAfterLast('.').lowercase(), "application/octet-stream")

    companion object {
        private const val CHAT = "/chat-process/chat-completion/"
        /** A chat message that asks for an image. */
        private val IMAGE_REQUEST = Regex("\\b(draw|image of|picture of)\\b", RegexOption.IGNORE_CASE)
        private const val IMAGE_GENERATION = "/chat-process/image-generation/"
        private const val CATALOG_IMAGES = "/echo/public/images/"
        private val CATALOG = Regex("^/echo/public/data/homeDiscover(?:_([a-z]{2}))?\\.json$")
        private val PAYWALL = Regex("^/app-paywalls/([^/]+)\\.json$")

        private val COUNTRIES = listOf(
            "Italy", "Ireland", "Germany", "Nigeria", "Japan", "Mexico", "India", "Poland",
            "Brazil", "Egypt", "Norway", "Korea", "Spain", "Turkey", "Peru", "Greece",
        )

        /** Country code -> region, latitude, longitude (approximate centres). */
        private val PLACES = mapOf(
            "US" to Triple("Americas", 39.8, -98.6), "BR" to Triple("Americas", -10.8, -52.9),
            "GB" to Triple("Europe", 54.0, -2.5), "DE" to Triple("Europe", 51.2, 10.4),
            "ES" to Triple("Europe", 40.2, -3.6), "PT" to Triple("Europe", 39.6, -8.0),
            "TR" to Triple("Europe", 39.0, 35.2), "SA" to Triple("Middle East", 24.0, 45.0),
            "JP" to Triple("Asia", 36.2, 138.3), "IN" to Triple("Asia", 22.4, 79.0),
        )

        /** src/main/res/raw/home_discover.json in the working directory or one of its parents. */
        fun findCatalogFile(): File? = generateSequence(File("").absoluteFile) { it.parentFile }
            .map { File(it, "src/main/res/raw/home_discover.json") }.firstOrNull { it.isFile }

        private fun digest(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(bytes)
        private fun digest(text: String) = digest(text.toByteArray())
        private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

        /** A width x height PNG (8-bit RGB, no alpha) filled with the colour of the first three bytes of [hash]. */
        fun png(width: Int, height: Int, hash: ByteArray): ByteArray {
            val row = ByteArray(1 + width * 3).also { r -> for (x in 0 until width) hash.copyInto(r, 1 + x * 3, 0, 3) }
            val pixels = ByteArrayOutputStream().also { raw -> DeflaterOutputStream(raw).use { z -> repeat(height) { z.write(row) } } }
            val out = ByteArrayOutputStream()
            val data = DataOutputStream(out)
            fun chunk(type: String, body: ByteArray) {
                data.writeInt(body.size)
                val typed = type.toByteArray(Charsets.US_ASCII) + body
                data.write(typed)
                data.writeInt(CRC32().apply { update(typed) }.value.toInt())
            }
            data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
            chunk("IHDR", ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(width); writeInt(height); write(byteArrayOf(8, 2, 0, 0, 0)) } }.toByteArray())
            chunk("IDAT", pixels.toByteArray())
            chunk("IEND", ByteArray(0))
            return out.toByteArray()
        }
    }
}
