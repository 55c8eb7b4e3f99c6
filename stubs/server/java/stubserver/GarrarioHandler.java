// Part of the stand-in backend (stubs/server): the garrario area's endpoints and state (owned by the garrario
// helper; seed data in stubs/server/data/stubserver/garrario.json).
package stubserver;

public final class GarrarioHandler implements StandInServer.Area {
    @Override
    public void register(StandInServer server) {
    }
}
