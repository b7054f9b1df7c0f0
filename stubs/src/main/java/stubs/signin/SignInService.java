// Stand-in for the hosted sign-in service (Okta) that AuthenticationManager talks to; in-process, accounts from stubs/accounts.json.
package stubs.signin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Checks an email and password against the accounts it holds and hands out a one-use session
 * token; the session token is exchanged for an access token and a refresh token. Access tokens
 * live for {@link #ACCESS_TOKEN_LIFETIME_MS}; a refresh token gives a new access token until it is
 * revoked (sign-out). The backend stand-in asks {@link #emailForAccessToken} whom a bearer belongs to.
 */
public final class SignInService {

    public static final String ACCOUNTS_RESOURCE = "/stubs/accounts.json";
    public static final long ACCESS_TOKEN_LIFETIME_MS = 60 * 60 * 1000L;

    /** A refused request, with the HTTP status and error code the real service would give. */
    public static final class SignInException extends Exception {
        public final int status;
        public final String code;

        SignInException(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** What an exchange or a refresh returns. */
    public static final class Tokens {
        public final String accessToken;
        public final String refreshToken;
        public final long expiresAt;

        Tokens(String accessToken, String refreshToken, long expiresAt) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.expiresAt = expiresAt;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static Map<String, JsonObject> accounts;
    private static final Map<String, String> sessionTokens = new HashMap<>();
    private static final Map<String, String> refreshTokens = new HashMap<>();
    private static final Map<String, String> accessTokens = new HashMap<>();
    private static final Map<String, Long> accessExpiry = new HashMap<>();
    private static final List<String> recoveryMails = new ArrayList<>();

    private SignInService() {
    }

    /** The accounts of stubs/accounts.json by lower-case email, in file order. */
    public static synchronized Map<String, JsonObject> accounts() {
        if (accounts == null) {
            Map<String, JsonObject> loaded = new LinkedHashMap<>();
            try (InputStream in = SignInService.class.getResourceAsStream(ACCOUNTS_RESOURCE)) {
                if (in == null) throw new IllegalStateException(ACCOUNTS_RESOURCE + " is missing");
                JsonArray array = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
                for (JsonElement element : array) {
                    JsonObject account = element.getAsJsonObject();
                    loaded.put(account.get("email").getAsString().toLowerCase(), account);
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            accounts = loaded;
        }
        return accounts;
    }

    /** Primary authentication: a one-use session token for a right email and password. */
    public static synchronized String authenticate(String email, String password) throws SignInException {
        JsonObject account = email == null ? null : accounts().get(email.trim().toLowerCase());
        if (account == null || password == null || !account.get("password").getAsString().equals(password)) {
            throw new SignInException(401, "E0000004", "Authentication failed");
        }
        String sessionToken = newToken();
        sessionTokens.put(sessionToken, account.get("email").getAsString());
        return sessionToken;
    }

    /** Trades a session token (once) for an access and a refresh token. */
    public static synchronized Tokens exchangeSessionToken(String sessionToken) throws SignInException {
        String email = sessionToken == null ? null : sessionTokens.remove(sessionToken);
        if (email == null) throw new SignInException(400, "invalid_grant", "The session token is invalid or used");
        String refreshToken = newToken();
        refreshTokens.put(refreshToken, email);
        return issueAccessToken(email, refreshToken);
    }

    /** A new access token for a live refresh token; the previous access tokens of the account end. */
    public static synchronized Tokens refresh(String refreshToken) throws SignInException {
        String email = refreshToken == null ? null : refreshTokens.get(refreshToken);
        if (email == null) throw new SignInException(400, "invalid_grant", "The refresh token is invalid or revoked");
        accessTokens.values().removeIf(email::equals);
        return issueAccessToken(email, refreshToken);
    }

    /** Sign-out: ends the refresh token and every access token of its account. */
    public static synchronized void revoke(String refreshToken) {
        String email = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        if (email != null) accessTokens.values().removeIf(email::equals);
    }

    /** Starts a password recovery by email for a known account. */
    public static synchronized void recoverPassword(String email) throws SignInException {
        if (email == null || !accounts().containsKey(email.trim().toLowerCase())) {
            throw new SignInException(404, "E0000007", "Not found: " + email);
        }
        recoveryMails.add(email.trim().toLowerCase());
    }

    /** The emails that recovery mails went to, oldest first. */
    public static synchronized List<String> recoveryMails() {
        return new ArrayList<>(recoveryMails);
    }

    /** Whose a bearer access token is, or null when it is unknown, revoked or expired. */
    public static synchronized String emailForAccessToken(String accessToken) {
        if (accessToken == null) return null;
        String email = accessTokens.get(accessToken);
        Long expiresAt = accessExpiry.get(accessToken);
        if (email == null || expiresAt == null || expiresAt <= System.currentTimeMillis()) return null;
        return email;
    }

    /** Lets the lifetime of every access token given so far run out now (refresh tokens stay). */
    public static synchronized void expireAccessTokens() {
        long now = System.currentTimeMillis();
        accessExpiry.replaceAll((token, expiresAt) -> Math.min(expiresAt, now));
    }

    private static Tokens issueAccessToken(String email, String refreshToken) {
        String accessToken = newToken();
        long expiresAt = System.currentTimeMillis() + ACCESS_TOKEN_LIFETIME_MS;
        accessTokens.put(accessToken, email);
        accessExpiry.put(accessToken, expiresAt);
        return new Tokens(accessToken, refreshToken, expiresAt);
    }

    private static String newToken() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
