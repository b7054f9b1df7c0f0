// Stand-in for Contentful's content delivery and sync API: serves the entries and assets of stubs/content.json to the CDA client and Vault.
package stubs.servers

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import java.security.MessageDigest
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager
import javax.imageio.ImageIO

/**
 * Answers, for any space and environment, the requests the CDA client makes:
 * `spaces/{s}`, `spaces/{s}/environments/{e}/locales`, `.../content_types`, `.../entries`
 * (filtered by `sys.id`, `content_type`, `fields.*`; `locale`, `include`, `skip`, `limit`),
 * `.../assets` and `.../sync` (initial, or with the token of an earlier reply), plus the asset
 * files under `assets/`, which it also serves over HTTPS (Vault gives every asset URL the `https:` scheme).
 *
 * The data file lists locales, assets and entries. An entry is `{"id", "type", "fields"}`; a
 * field's value is a plain value (the same in every locale), an object keyed by locale codes
 * (missing locales fall back to the first one), `{"entry": id}` or `{"asset": id}` for a link,
 * or a list of those. Content types are worked out from the fields their entries use. An asset
 * with a `file` is that file of stubs/assets/; any other is a plain image.
 */
class ContentServer {
    private val data: JsonObject = (ContentServer::class.java.getResourceAsStream("/stubs/content.json")
        ?: error("stubs/content.json is not on the class path")).reader().use { JsonParser.parseReader(it).asJsonObject }
    private val locales = data.getAsJsonArray("locales").map { it.asString }
    private val assets = data.list("assets")
    private val entries = data.list("entries")
    private val timestamp = data.str("updatedAt") ?: "2026-01-01T00:00:00.000Z"

    /** Changes whenever the data changes, so a client holding an older token gets everything again. */
    private val syncToken = MessageDigest.getInstance("SHA-256").digest(data.toString().toByteArray())
        .joinToString("") { "%02x".format(it) }.take(20)
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val secure: HttpsServer = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        .apply { httpsConfigurator = HttpsConfigurator(TLS) }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        for (it in listOf(server, secure)) it.createContext("/") { exchange ->
            val call = Call(exchange, exchange.requestURI.path.trim('/'))
            try {
                route(call)
            } catch (e: Exception) {
                call.reply(500, error("ServerError", e.toString()))
            }
        }
    }

    fun start() {
        server.start()
        secure.start()
    }

    fun stop() {
        server.stop(0)
        secure.stop(0)
    }

    private fun route(call: Call) {
        val segments = call.path.split('/')
        if (call.method != "GET" && call.method != "HEAD") return call.reply(405, error("MethodNotAllowed", call.method))
        if (segments.size == 2 && segments[0] == "assets") return assetFile(call, segments[1].substringBefore('.'))
        if (segments.firstOrNull() != "spaces" || segments.size < 2) return call.reply(404, error("NotFound", call.path))
        val space = segments[1]
        if (segments.size == 2) return call.reply(200, obj("sys" to obj("type" to "Space", "id" to space), "name" to space,
            "locales" to locales.mapIndexed { i, code -> obj("code" to code, "name" to code, "default" to (i == 0)) }))
        val (environment, resource) = if (segments.getOrNull(2) == "environments" && segments.size == 5)
            segments[3] to segments[4] else "master" to segments.drop(2).joinToString("/")
        val context = Context(space, environment)
        when (resource) {
            "locales" -> call.reply(200, array(call, locales.mapIndexed { i, code ->
                obj("code" to code, "name" to code, "default" to (i == 0), "fallbackCode" to if (i == 0) null else locales[0],
                    "sys" to obj("id" to "locale-$code", "type" to "Locale", "version" to 1))
            }))
            "content_types" -> call.reply(200, array(call, contentTypes(context).filter { matches(it, call.query) }))
            "entries" -> call.reply(200, resources(call, context, entries, "Entry"))
            "assets" -> call.reply(200, resources(call, context, assets, "Asset"))
            "sync" -> sync(call, context)
            else -> call.reply(404, error("NotFound", resource))
        }
    }

    private class Context(val space: String, val environment: String)

    private fun error(id: String, message: String) = obj("sys" to obj("type" to "Error", "id" to id), "message" to message)

    private fun link(type: String, id: String) = obj("sys" to obj("type" to "Link", "linkType" to type, "id" to id))

    private fun array(call: Call, items: List<JsonObject>, includes: JsonObject? = null): JsonObject {
        val skip = call.query["skip"]?.toIntOrNull() ?: 0
        val limit = call.query["limit"]?.toIntOrNull() ?: 100
        return obj("sys" to obj("type" to "Array"), "total" to items.size, "skip" to skip, "limit" to limit,
            "items" to items.drop(skip).take(limit)).apply { includes?.let { add("includes", it) } }
    }

    // ---- content types ----

    private fun contentTypes(context: Context): List<JsonObject> =
        entries.groupBy { it.str("type")!! }.map { (type, typed) ->
            val fieldIds = typed.flatMap { it.getAsJsonObject("fields").keySet() }.distinct()
            obj("sys" to sys(context, type, "ContentType"), "name" to type, "displayField" to fieldIds.firstOrNull(),
                "description" to "", "fields" to fieldIds.map { id ->
                    val sample = typed.mapNotNull { it.getAsJsonObject("fields").get(id) }.map(::anyLocale).first()
                    fieldType(sample).apply {
                        addProperty("id", id)
                        addProperty("name", id)
                        addProperty("localized", true)
                        addProperty("required", false)
                        addProperty("disabled", false)
                        addProperty("omitted", false)
                    }
                })
        }

    private fun isLocalized(value: JsonElement) =
        value.isJsonObject && value.asJsonObject.keySet().let { it.isNotEmpty() && locales.containsAll(it) }

    private fun anyLocale(value: JsonElement) = if (isLocalized(value)) value.asJsonObject.entrySet().first().value else value

    private fun fieldType(value: JsonElement): JsonObject = when {
        value.isJsonObject && value.asJsonObject.has("entry") -> obj("type" to "Link", "linkType" to "Entry")
        value.isJsonObject && value.asJsonObject.has("asset") -> obj("type" to "Link", "linkType" to "Asset")
        value.isJsonObject -> obj("type" to "Object")
        value.isJsonArray -> obj("type" to "Array", "items" to
            (value.asJsonArray.firstOrNull()?.let(::fieldType) ?: obj("type" to "Symbol")).apply { remove("items") })
        value.isJsonPrimitive && value.asJsonPrimitive.isBoolean -> obj("type" to "Boolean")
        value.isJsonPrimitive && value.asJsonPrimitive.isNumber ->
            obj("type" to if (value.asString.contains('.')) "Number" else "Integer")
        value.isJsonNull -> obj("type" to "Symbol")
        else -> obj("type" to if (value.asString.length > 255) "Text" else "Symbol")
    }

    // ---- entries and assets ----

    private fun sys(context: Context, id: String, type: String, contentType: String? = null, locale: String? = null) = obj(
        "space" to link("Space", context.space), "environment" to link("Environment", context.environment),
        "id" to id, "type" to type, "createdAt" to timestamp, "updatedAt" to timestamp, "revision" to 1
    ).apply {
        contentType?.let { add("contentType", link("ContentType", it)) }
        locale?.let { addProperty("locale", it) }
    }

    /** A field value in the CDA's wire form: links become link objects. */
    private fun wire(value: JsonElement): JsonElement = when {
        value.isJsonArray -> JsonArray().apply { value.asJsonArray.forEach { add(wire(it)) } }
        value.isJsonObject && value.asJsonObject.has("entry") -> link("Entry", value.asJsonObject.str("entry")!!)
        value.isJsonObject && value.asJsonObject.has("asset") -> link("Asset", value.asJsonObject.str("asset")!!)
        else -> value
    }

    private fun inLocale(value: JsonElement, locale: String): JsonElement =
        if (isLocalized(value)) value.asJsonObject.get(locale) ?: value.asJsonObject.get(locales[0]) ?: value else value

    /** Fields of one locale, or of every locale as `{field: {locale: value}}` when [locale] is null. */
    private fun fields(fields: Map<String, JsonElement>, locale: String?): JsonObject = JsonObject().apply {
        fields.forEach { (id, value) ->
            add(id, if (locale != null) wire(inLocale(value, locale))
            else JsonObject().apply { locales.forEach { add(it, wire(inLocale(value, it))) } })
        }
    }

    private fun assetFields(asset: JsonObject): Map<String, JsonElement> {
        val id = asset.str("id")!!
        val type = asset.str("contentType") ?: "image/png"
        val fileName = asset.str("file") ?: "$id.png"
        return mapOf(
            "title" to toJson(asset.str("title") ?: id),
            "description" to toJson(asset.str("description") ?: ""),
            // Vault prefixes "https:" to the URL, the CDA client takes it as given.
            "file" to obj("url" to "//127.0.0.1:${secure.address.port}/assets/$id.${fileName.substringAfterLast('.')}",
                "fileName" to fileName, "contentType" to type,
                "details" to obj("size" to 0, "image" to obj("width" to 64, "height" to 64))))
    }

    private fun render(context: Context, resource: JsonObject, type: String, locale: String?): JsonObject =
        if (type == "Asset") obj("sys" to sys(context, resource.str("id")!!, "Asset", locale = locale),
            "fields" to fields(assetFields(resource), locale))
        else obj("sys" to sys(context, resource.str("id")!!, "Entry", resource.str("type"), locale),
            "fields" to fields(resource.getAsJsonObject("fields").entrySet().associate { it.key to it.value }, locale))

    /** Filters by `sys.id`, `sys.id[in]`, `content_type` and `fields.x` equality. */
    private fun matches(resource: JsonObject, query: Map<String, String>): Boolean = query.all { (key, value) ->
        when {
            key == "sys.id" -> resource.str("id") ?: resource.getAsJsonObject("sys")?.str("id") == value
            key == "sys.id[in]" -> (resource.str("id") ?: resource.getAsJsonObject("sys")?.str("id")) in value.split(',')
            key == "content_type" -> resource.str("type") == value
            key.startsWith("fields.") && !key.contains('[') ->
                resource.getAsJsonObject("fields")?.get(key.removePrefix("fields."))?.let { anyLocale(it) }
                    ?.takeIf { it.isJsonPrimitive }?.asString == value
            else -> true
        }
    }

    private fun resources(call: Call, context: Context, pool: List<JsonObject>, type: String): JsonObject {
        val locale = call.query["locale"].let { if (it == "*") null else it?.takeIf { l -> l in locales } ?: locales[0] }
        val found = pool.filter { matches(it, call.query) }
        val depth = (call.query["include"]?.toIntOrNull() ?: 1).coerceIn(0, 10)
        // Linked entries and assets, followed [depth] links deep.
        val linked = linkedMapOf<String, Pair<String, JsonObject>>()
        var frontier = found.map { type to it }
        repeat(depth) {
            frontier = frontier.flatMap { (_, resource) -> links(resource) }
                .filter { (linkType, id) -> "$linkType:$id" !in linked }
                .mapNotNull { (linkType, id) ->
                    (if (linkType == "Entry") entries else assets).firstOrNull { it.str("id") == id }?.let { linkType to it }
                }
                .onEach { (linkType, resource) -> linked["$linkType:${resource.str("id")}"] = linkType to resource }
        }
        val includes = obj(
            "Entry" to linked.values.filter { it.first == "Entry" }.map { render(context, it.second, "Entry", locale) },
            "Asset" to linked.values.filter { it.first == "Asset" }.map { render(context, it.second, "Asset", locale) })
        return array(call, found.map { render(context, it, type, locale) }, includes)
    }

    private fun links(resource: JsonObject): List<Pair<String, String>> {
        val out = mutableListOf<Pair<String, String>>()
        fun walk(value: JsonElement) {
            when {
                value.isJsonArray -> value.asJsonArray.forEach(::walk)
                value.isJsonObject && value.asJsonObject.has("entry") -> out += "Entry" to value.asJsonObject.str("entry")!!
                value.isJsonObject && value.asJsonObject.has("asset") -> out += "Asset" to value.asJsonObject.str("asset")!!
                value.isJsonObject && isLocalized(value) -> value.asJsonObject.entrySet().forEach { walk(it.value) }
            }
        }
        resource.getAsJsonObject("fields")?.entrySet()?.forEach { walk(it.value) }
        return out
    }

    /**
     * An initial sync, or one whose token is not the current one, returns every asset and entry
     * in all locales; a sync with the current token returns nothing, as nothing has changed.
     */
    private fun sync(call: Call, context: Context) {
        val upToDate = call.query["initial"] != "true" && call.query["sync_token"] == syncToken
        val type = call.query["type"]
        val items = if (upToDate) emptyList() else
            (if (type == null || type == "all" || type == "Asset") assets.map { render(context, it, "Asset", null) } else emptyList()) +
                (if (type == null || type == "all" || type == "Entry")
                    entries.filter { call.query["content_type"] == null || it.str("type") == call.query["content_type"] }
                        .map { render(context, it, "Entry", null) } else emptyList())
        call.reply(200, obj("sys" to obj("type" to "Array"), "items" to items,
            "nextSyncUrl" to "${baseUrl}spaces/${context.space}/environments/${context.environment}/sync?sync_token=$syncToken"))
    }

    /** The asset's file, or a plain 64×64 image in its colour (`"color": "#RRGGBB"` in the data file). */
    private fun assetFile(call: Call, id: String) {
        val asset = assets.firstOrNull { it.str("id") == id } ?: return call.reply(404, error("NotFound", id))
        asset.str("file")?.let { file ->
            val bytes = ContentServer::class.java.getResourceAsStream("/stubs/assets/$file")!!.use { it.readBytes() }
            return call.reply(200, bytes, asset.str("contentType") ?: "application/octet-stream")
        }
        val rgb = asset.str("color")?.removePrefix("#")?.toIntOrNull(16) ?: 0x9E9E9E
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, rgb)
        call.reply(200, ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray(), "image/png")
    }

    companion object {
        private val password = "stand-in".toCharArray()
        private val store = KeyStore.getInstance("PKCS12").apply {
            ContentServer::class.java.getResourceAsStream("/stubs/localhost.p12")!!.use { load(it, password) }
        }
        private val own = store.getCertificate("localhost") as X509Certificate

        /**
         * The stand-in's own certificate for 127.0.0.1 (stubs/localhost.p12), trusted alone; [StubServers] has the JVM's
         * HttpsURLConnection use it. The first provider's TLS: under Robolectric that is Conscrypt, whose presence leaves
         * the JDK's own TLS unable to start.
         */
        @JvmField
        val TLS: SSLContext = SSLContext.getInstance("TLS").apply {
            val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, password) }
            val trust = object : X509TrustManager {
                override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) =
                    throw CertificateException("no client certificates")
                override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
                    if (chain.firstOrNull() != own) throw CertificateException("not the stand-in's certificate")
                }
                override fun getAcceptedIssuers() = arrayOf(own)
            }
            init(keys.keyManagers, arrayOf(trust), null)
        }

        /** The stand-in's certificate alone as a PKCS12 trust store file. */
        private val trustStore = File.createTempFile("stand-in-trust", ".p12").apply {
            deleteOnExit()
            val trusted = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("stand-in", own) }
            outputStream().use { trusted.store(it, password) }
        }

        /** Has what trusts the JVM's trust store (OkHttp, so Coil's images in Compose screens) trust the stand-in's certificate alone. */
        @JvmStatic
        fun trustOwnCertificate() {
            System.setProperty("javax.net.ssl.trustStore", trustStore.path)
            System.setProperty("javax.net.ssl.trustStorePassword", String(password))
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        }
    }
}
