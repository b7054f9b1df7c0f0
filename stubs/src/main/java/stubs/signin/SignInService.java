// Stand-in for the hosted sign-in service (Okta) that AuthenticationManager talks to; in-process, accounts and access tokens from stubs.servers.Accounts.
package stubs.signin;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.servers.Accounts;

/**
 * Checks an email and password against the accounts of stubs/accounts.json and hands out a one-use
 * session token; the session token is exchanged for an access token (the kind the backend
 * stand-in accepts, for {@link Accounts#TOKEN_LIFETIME_MS}) and a refresh token. A refresh token
 * gives new access tokens until it is revoked (sign-out).
 */
public final class SignInService {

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

        Tokens(String accessToken, String refreshToken) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> sessionTokens = new HashMap<>();
    private static final Map<String, String> refreshTokens = new HashMap<>();
    private static final List<String> recoveryMails = new ArrayList<>();

    private SignInService() {
    }

    /** Primary authentication: a one-use session token for a right email and password. */
    public static synchronized String authenticate(String email, String password) throws SignInException {
        if (email == null || password == null || !Accounts.checkPassword(email, password)) {
            throw new SignInException(401, "E0000004", "Authentication failed");
        }
        String sessionToken = newToken();
        sessionTokens.put(sessionToken, Accounts.find(email).get("email").getAsString());
        return sessionToken;
    }

    /** Trades a session token (once) for an access and a refresh token. */
    public static synchronized Tokens exchangeSessionToken(String sessionToken) throws SignInException {
        String email = sessionToken == null ? null : sessionTokens.remove(sessionToken);
        if (email == null) throw new SignInException(400, "invalid_grant", "The session token is invalid or used");
        String refreshToken = newToken();
        refreshTokens.put(refreshToken, email);
        return new Tokens(Accounts.issueToken(email), refreshToken);
    }

    /** A new access token for a live refresh token. */
    public static synchronized Tokens refresh(String refreshToken) throws SignInException {
        String email = refreshToken == null ? null : refreshTokens.get(refreshToken);
        if (email == null) throw new SignInException(400, "invalid_grant", "The refresh token is invalid or revoked");
        return new Tokens(Accounts.issueToken(email), refreshToken);
    }

    /** Sign-out: ends the refresh token. */
    public static synchronized void revoke(String refreshToken) {
        if (refreshToken != null) refreshTokens.remove(refreshToken);
    }

    /** Starts a password recovery by email for a known account. */
    public static synchronized void recoverPassword(String email) throws SignInException {
        if (Accounts.find(email) == null) throw new SignInException(404, "E0000007", "Not found: " + email);
        recoveryMails.add(email.trim().toLowerCase());
    }

    /** The emails that recovery mails went to, oldest first. */
    public static synchronized List<String> recoveryMails() {
        return new ArrayList<>(recoveryMails);
    }

    private static String newToken() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
