// Part of the stand-in backend (stubs/server): one-time passwords. Where the real server would send an
// SMS or mail, the stand-in keeps the OTP so that tests and the start example can read it (latest).
package stubserver;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class Otps {
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> pending = new HashMap<>();
    private final Map<String, String> sent = new HashMap<>();

    /** Makes a new 6-digit OTP for the key (a mobile number, email or reference) and "sends" it. */
    public synchronized String issue(String key) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        pending.put(key, otp);
        sent.put(key, otp);
        return otp;
    }

    /** True once when the OTP matches the one pending for the key (it is then used up). */
    public synchronized boolean check(String key, String otp) {
        if (otp == null || !otp.equals(pending.get(key))) return false;
        pending.remove(key);
        return true;
    }

    /** The last OTP sent for the key, as the user would read it from the SMS (null when none). */
    public synchronized String latest(String key) {
        return sent.get(key);
    }
}
