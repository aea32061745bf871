/*
 * Holds one goods category with its name, rank, id, creation time and deleted and onlined flags.
 * It has no Gson annotations and does not implement Serializable, unlike most beans here, so it
 * cannot go through Java serialization or writeSerializable.
 */
package com.teldatra.api.bean;

public class GoodsType {

    private String category_name;
    private boolean deleted;
    private long create_time;
    private int id;
    /**
     * The rank is a plain int, and no ordering is applied here, so any sort by it happens in
     * callers.
     */
    private int category_rank;
    private boolean onlined;

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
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

    public int getCategory_rank() {
        return category_rank;
    }

    public void setCategory_rank(int category_rank) {
        this.category_rank = category_rank;
    }

    public boolean isOnlined() {
        return onlined;
    }

    public void setOnlined(boolean onlined) {
        this.onlined = onlined;
    }
}
