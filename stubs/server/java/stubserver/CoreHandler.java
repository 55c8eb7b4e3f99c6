// Part of the stand-in backend (stubs/server): the core area's endpoints and state (owned by the core
// helper; seed data in stubs/server/data/stubserver/core.json).
package stubserver;

public final class CoreHandler implements StandInServer.Area {
    @Override
    public void register(StandInServer server) {
    }
}
