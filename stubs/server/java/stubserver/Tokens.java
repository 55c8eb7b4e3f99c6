// Part of the stand-in backend (stubs/server): guest tokens (GenerateToken), member tokens (issued at
// sign-in by the member handler), their renewal (RefreshToken) and the Bearer check.
package stubserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class Tokens {
    private static final long LIFETIME_SECONDS = 3600;
    /** access token -> member id ("" for a guest) */
    private final Map<String, String> access = new HashMap<>();
    /** refresh token -> member id */
    private final Map<String, String> refresh = new HashMap<>();

    synchronized Map<String, Object> issueGuest() {
        String token = "g-" + UUID.randomUUID();
        access.put(token, "");
        return response(token, null);
    }

    /** A new member access and refresh token, in the shape of the app's TokenResponse
     *  {accessToken, refreshToken, expiry}. */
    public synchronized Map<String, Object> issueMember(String memberId) {
        String token = "m-" + UUID.randomUUID();
        String renew = "r-" + UUID.randomUUID();
        access.put(token, memberId);
        refresh.put(renew, memberId);
        return response(token, renew);
    }

    synchronized Map<String, Object> refresh(String refreshToken) {
        String member = refreshToken == null ? null : refresh.remove(refreshToken);
        return member == null ? null : issueMember(member);
    }

    public synchronized boolean isValid(String token) {
        return token != null && access.containsKey(token);
    }

    /** The member of a valid member token; null for guest, unknown or expired tokens. */
    public synchronized String memberOf(String token) {
        String member = token == null ? null : access.get(token);
        return member == null || member.isEmpty() ? null : member;
    }

    /** Ends an access token (as when it expires): its next use answers 401; the refresh token stays. */
    public synchronized void expire(String token) {
        access.remove(token);
    }

    /** Ends every access token of a member (logout, account deletion, or expiry in tests). */
    public synchronized void expireMember(String memberId) {
        access.values().removeIf(memberId::equals);
    }

    private static Map<String, Object> response(String token, String renew) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("accessToken", token);
        r.put("refreshToken", renew);
        r.put("expiry", System.currentTimeMillis() / 1000 + LIFETIME_SECONDS);
        return r;
    }
}
