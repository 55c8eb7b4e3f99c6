// Part of the stand-in backend (stubs/server): the app's body encryption (AES-GCM, 128-bit tag,
// Base64 of a 32-byte nonce followed by the ciphertext) and its sign_auth HMAC-SHA256 scheme, with the
// key and secrets of the client settings.
package stubserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Crypto {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final String clientId, clientKey;
    private final byte[] secret, key;

    Crypto(String clientId, String clientSecret, String clientKey, String encryptionKey) {
        this.clientId = clientId;
        this.clientKey = clientKey;
        this.secret = clientSecret.getBytes(StandardCharsets.UTF_8);
        this.key = encryptionKey.getBytes(StandardCharsets.UTF_8);
    }

    String encrypt(String plain) {
        try {
            byte[] nonce = new byte[32];
            RANDOM.nextBytes(nonce);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(nonce, nonce.length + sealed.length);
            System.arraycopy(sealed, 0, out, nonce.length, sealed.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text, or null when the body is not ours (bad Base64, wrong key, tampered). */
    String decrypt(String base64) {
        try {
            byte[] all = Base64.getMimeDecoder().decode(base64.trim());
            if (all.length < 32 + 16) return null;
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, Arrays.copyOf(all, 32)));
            return new String(cipher.doFinal(all, 32, all.length - 32), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /** sign_auth = clientKey:HMAC:nonce:timestamp over clientId|METHOD|url|nonce|timestamp|[bodyHash]. */
    boolean verifyRequest(Call call) {
        String sign = call.header("sign_auth");
        if (sign == null) return false;
        String[] parts = sign.split(":");
        if (parts.length != 4 || !parts[0].equals(clientKey)) return false;
        String hash = call.method().equals("POST") || call.method().equals("PUT") ? sha256(call.body()) : "";
        for (String url : new String[]{call.signedUrl, call.rawSignedUrl}) {
            String message = clientId + "|" + call.method() + "|" + encode(url) + "|" + parts[2] + "|" + parts[3] + "|" + hash;
            if (MessageDigest.isEqual(hmac(message).getBytes(StandardCharsets.UTF_8), parts[1].getBytes(StandardCharsets.UTF_8))) {
                call.replyUrl = url;
                return true;
            }
        }
        return false;
    }

    /** The response's sign_auth: the same scheme with the status code in place of the method. */
    String signResponse(int status, String url, String nonce, String timestamp, String body) {
        String message = clientId + "|" + status + "|" + encode(url) + "|" + nonce + "|" + timestamp + "|" + sha256(body);
        return clientKey + ":" + hmac(message) + ":" + nonce + ":" + timestamp;
    }

    private String hmac(String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(message.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha256(String text) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.US_ASCII)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String url) {
        return URLEncoder.encode(url, StandardCharsets.UTF_8).toLowerCase();
    }
}
