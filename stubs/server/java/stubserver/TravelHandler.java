// Part of the stand-in backend (stubs/server): the travel area's endpoints and state (owned by the travel
// helper; seed data in stubs/server/data/stubserver/travel.json).
package stubserver;

public final class TravelHandler implements StandInServer.Area {
    @Override
    public void register(StandInServer server) {
    }
}
