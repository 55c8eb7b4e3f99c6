// Part of the stand-in backend (stubs/server): the member area's endpoints and state (owned by the member
// helper; seed data in stubs/server/data/stubserver/member.json).
package stubserver;

public final class MemberHandler implements StandInServer.Area {
    @Override
    public void register(StandInServer server) {
    }
}
