// Stand-in for the account store behind the sign-in service and the backend: reads stubs/accounts.json and issues access tokens.
package stubs.servers

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Base64

/**
 * The accounts of the stand-in servers, read from the resource `stubs/accounts.json`:
 * `{"accounts": [{"email": ..., "password": ..., "profile": {...}, "case": {...}, ...}], ...}`.
 * The other top-level keys hold the backend's shared data (questionnaire, feature flags, stores).
 *
 * Token format, shared by the sign-in stand-in and the backend stand-in:
 * `stub.<base64url(email)>.<issue time in ms>`. [issueToken] makes one for a known email;
 * [emailForToken] gives the email back for a well-formed token of a known account, else null
 * (the backend answers 401), and so for one older than [TOKEN_LIFETIME_MS]. Tokens carry everything, so an app process and a server process
 * agree without sharing state.
 */
object Accounts {
    private const val PREFIX = "stub."

    /** How long after its issue time an access token is accepted. */
    const val TOKEN_LIFETIME_MS = 60 * 60 * 1000L

    /** The clock that tokens are issued and checked by (a test may move it on). */
    @JvmStatic
    var clock: () -> Long = { System.currentTimeMillis() }

    /** The whole data file, parsed once. */
    @JvmStatic
    val data: JsonObject by lazy {
        val stream = Accounts::class.java.getResourceAsStream("/stubs/accounts.json")
            ?: error("stubs/accounts.json is not on the class path")
        stream.reader().use { JsonParser.parseReader(it).asJsonObject }
    }

    /** The account with this email (case-insensitive), or null. */
    @JvmStatic
    fun find(email: String?): JsonObject? =
        data.getAsJsonArray("accounts").map { it.asJsonObject }
            .firstOrNull { it.get("email").asString.equals(email?.trim(), ignoreCase = true) }

    /** True when the email names an account and the password is its password. */
    @JvmStatic
    fun checkPassword(email: String?, password: String?): Boolean =
        find(email)?.get("password")?.asString == password

    /** An access token for a known account; throws for an unknown email. */
    @JvmStatic
    fun issueToken(email: String): String {
        val account = requireNotNull(find(email)) { "No stub account for $email" }
        val encoded = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(account.get("email").asString.toByteArray())
        return "$PREFIX$encoded.${clock()}"
    }

    /** The account email a token was issued for, or null for a malformed or unknown token. */
    @JvmStatic
    fun emailForToken(token: String?): String? {
        val parts = token?.trim()?.split('.') ?: return null
        if (parts.size != 3 || "${parts[0]}." != PREFIX || parts[2].toLongOrNull() == null) return null
        if (clock() - parts[2].toLong() > TOKEN_LIFETIME_MS) return null
        val email = try {
            String(Base64.getUrlDecoder().decode(parts[1]))
        } catch (e: IllegalArgumentException) {
            return null
        }
        return find(email)?.get("email")?.asString
    }
}
