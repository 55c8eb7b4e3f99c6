// Part of the stand-in backend (stubs/server): the members' points ledger (earned and redeemed points).
package stubserver;

import java.util.ArrayList;
import java.util.List;

public final class Ledger {
    private final List<Entry> entries = new ArrayList<>();

    public static final class Entry {
        public final String memberId, description, moduleId, orderId;
        public final long points;
        public final boolean earned;
        public final long time = System.currentTimeMillis();

        Entry(String memberId, long points, boolean earned, String description, String moduleId, String orderId) {
            this.memberId = memberId;
            this.points = points;
            this.earned = earned;
            this.description = description;
            this.moduleId = moduleId;
            this.orderId = orderId;
        }
    }

    public synchronized long balance(String memberId) {
        long sum = 0;
        for (Entry e : entries) if (e.memberId.equals(memberId)) sum += e.earned ? e.points : -e.points;
        return sum;
    }

    public synchronized void earn(String memberId, long points, String description, String moduleId) {
        entries.add(new Entry(memberId, points, true, description, moduleId, null));
    }

    /** Takes the points if the balance covers them; false (nothing taken) otherwise. */
    public synchronized boolean redeem(String memberId, long points, String description, String moduleId, String orderId) {
        if (points < 0 || balance(memberId) < points) return false;
        entries.add(new Entry(memberId, points, false, description, moduleId, orderId));
        return true;
    }

    /** The member's entries, newest first. */
    public synchronized List<Entry> entries(String memberId) {
        List<Entry> mine = new ArrayList<>();
        for (int i = entries.size() - 1; i >= 0; i--) if (entries.get(i).memberId.equals(memberId)) mine.add(entries.get(i));
        return mine;
    }
}
