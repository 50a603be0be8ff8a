/* Stand-in for the channel SDK's order entity: keeps what is set and prints it. */
package com.sptjsyyxiaomi.entity;

import java.util.LinkedHashMap;

public class OrderInfo {
    private final LinkedHashMap<String, Object> m = new LinkedHashMap<>();

    public void setCpOrderID(String v) { m.put("cpOrderID", v); }
    public void setCount(int v) { m.put("count", v); }
    public void setAmount(int v) { m.put("amount", v); }
    public void setGoodsID(String v) { m.put("goodsID", v); }
    public void setPrice(int v) { m.put("price", v); }
    public void setExtrasParams(String v) { m.put("extrasParams", v); }
    public void setGoodsName(String v) { m.put("goodsName", v); }
    public void setGoodsDesc(String v) { m.put("goodsDesc", v); }
    @Override
    public String toString() { return "OrderInfo" + m; }
}
