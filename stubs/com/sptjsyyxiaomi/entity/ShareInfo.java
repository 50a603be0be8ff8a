/* Stand-in for the channel SDK's share entity: keeps what is set and prints it. */
package com.sptjsyyxiaomi.entity;

import java.util.LinkedHashMap;

public class ShareInfo {
    private final LinkedHashMap<String, String> m = new LinkedHashMap<>();

    public void setTitle(String v) { m.put("title", v); }
    public void setContent(String v) { m.put("content", v); }
    public void setImgPath(String v) { m.put("imgPath", v); }
    public void setImgUrl(String v) { m.put("imgUrl", v); }
    public void setUrl(String v) { m.put("url", v); }
    public void setType(String v) { m.put("type", v); }
    public void setShareTo(String v) { m.put("shareTo", v); }
    public void setExtenal(String v) { m.put("extenal", v); }
    @Override
    public String toString() { return "ShareInfo" + m; }
}
