/*
 * Pairs a type string with a DanmakuEntity and an EnterRoomPersonBean, so entries of two kinds can
 * share one list. The constants comeType and danmuType are the tag values that type is meant to
 * hold.
 */
package com.teldatra.api.bean;

public class GameListType {
    /**
     * These fields are package-private, so code in the same package can read or write them without
     * the accessors.
     */
    String type;
    DanmakuEntity danmakuEntity;
    EnterRoomPersonBean enterRoomPersonBean;
    /**
     * The constructor checks neither that type equals one of these tags nor which payload is
     * non-null, so readers must branch on getType themselves.
     */
    public static final String comeType = "Come";
    public static final String danmuType = "DanMu";

    public GameListType(String type, DanmakuEntity danmakuEntity, EnterRoomPersonBean enterRoomPersonBean) {
        this.type = type;
        this.danmakuEntity = danmakuEntity;
        this.enterRoomPersonBean = enterRoomPersonBean;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DanmakuEntity getDanmakuEntity() {
        return danmakuEntity;
    }

    public void setDanmakuEntity(DanmakuEntity danmakuEntity) {
        this.danmakuEntity = danmakuEntity;
    }

    public EnterRoomPersonBean getEnterRoomPersonBean() {
        return enterRoomPersonBean;
    }

    public void setEnterRoomPersonBean(EnterRoomPersonBean enterRoomPersonBean) {
        this.enterRoomPersonBean = enterRoomPersonBean;
    }
}
