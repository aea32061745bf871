/*
 * Holds one text item that Gson maps from the keys id, text and create_time. The primitive id and
 * create_time read as zero when the JSON omits them, so a zero cannot be told apart from a missing
 * value.
 */
package com.teldatra.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArticleEntity implements Serializable {
    private static final long serialVersionUID = -3947015821446535260L;

    @SerializedName("id")
    private int mId;
    @SerializedName("text")
    private String mText;
    @SerializedName("create_time")
    private long mCreateTime;

    public ArticleEntity() {
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(long createTime) {
        this.mCreateTime = createTime;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
    }
}
