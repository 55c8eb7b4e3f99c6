// Part of the stand-in backend (stubs/server): the flights area's endpoints and state (owned by the flights
// helper; seed data in stubs/server/data/stubserver/flights.json).
package stubserver;

public final class FlightsHandler implements StandInServer.Area {
    @Override
    public void register(StandInServer server) {
    }
}
