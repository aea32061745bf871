/*
 * Holds one delivery record: id, tracking number, postage, creation time and the MyDollEntity
 * items it covers. Unlike most beans here it carries no SerializedName annotations, so any
 * name-based JSON mapping must use the snake_case field names exactly as written.
 */
package com.teldatra.api.bean;

import java.io.Serializable;
import java.util.List;

public class DeliveryRecordEntity implements Serializable{

    private static final long serialVersionUID = 2054446416053900471L;
    /**
     * id
     */
    private int    id;

    /**
     * The field and accessor names keep the snake_case form, which gives getters such as
     * getTracking_no and getCreate_time.
     */
    private String tracking_no;
    private int postage;
    private long   create_time;

    private List<MyDollEntity> dolls;

    public String getTracking_no() {
        return tracking_no;
    }

    public void setTracking_no(String tracking_no) {
        this.tracking_no = tracking_no;
    }

    public int getPostage() {
        return postage;
    }

    public void setPostage(int postage) {
        this.postage = postage;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<MyDollEntity> getDolls() {
        return dolls;
    }

    public void setDolls(List<MyDollEntity> dolls) {
        this.dolls = dolls;
    }
}
