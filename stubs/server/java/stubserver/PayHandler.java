// Part of the stand-in backend (stubs/server): the pay area's endpoints and state (owned by the pay
// helper; seed data in stubs/server/data/stubserver/pay.json).
package stubserver;

public final class PayHandler implements StandInServer.Area {
    @Override
    public void register(StandInServer server) {
    }
}
