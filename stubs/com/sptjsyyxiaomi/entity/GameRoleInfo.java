/* Stand-in for the channel SDK's role entity: keeps what is set and prints it. */
package com.sptjsyyxiaomi.entity;

import java.util.LinkedHashMap;

public class GameRoleInfo {
    private final LinkedHashMap<String, String> m = new LinkedHashMap<>();

    public void setServerID(String v) { m.put("serverID", v); }
    public String getServerID() { return m.get("serverID"); }
    public void setGameRoleID(String v) { m.put("gameRoleID", v); }
    public String getGameRoleID() { return m.get("gameRoleID"); }
    public void setServerName(String v) { m.put("serverName", v); }
    public void setGameRoleName(String v) { m.put("gameRoleName", v); }
    public void setGameUserLevel(String v) { m.put("gameUserLevel", v); }
    public void setVipLevel(String v) { m.put("vipLevel", v); }
    public void setGameBalance(String v) { m.put("gameBalance", v); }
    public void setPartyName(String v) { m.put("partyName", v); }
    public void setRoleCreateTime(String v) { m.put("roleCreateTime", v); }
    public void setPartyId(String v) { m.put("partyId", v); }
    public void setGameRoleGender(String v) { m.put("gameRoleGender", v); }
    public void setGameRolePower(String v) { m.put("gameRolePower", v); }
    public void setPartyRoleId(String v) { m.put("partyRoleId", v); }
    public void setPartyRoleName(String v) { m.put("partyRoleName", v); }
    public void setProfessionId(String v) { m.put("professionId", v); }
    public void setProfession(String v) { m.put("profession", v); }
    public void setFriendlist(String v) { m.put("friendlist", v); }
    @Override
    public String toString() { return "GameRoleInfo" + m; }
}
