/*
 * Plain mutable holder for one danmaku's user, nickname, text, avatar URL and doll name, exposed
 * both as public fields and through matching getters and setters.
 */
package com.teldatra.alias1.widget.DanmuBase;

import com.teldatra.api.bean.UserEntity;

public class DanmakuInfo
{
    /**
     * Stored apart from nickname and avatarUrl; setting the user does not fill in or update those
     * fields.
     */
    public UserEntity user;
    public String nickname;
    public String content;
    public String avatarUrl;
    public String dollName;

    public UserEntity getUser()
    {
        return user;
    }

    public void setUser(UserEntity user)
    {
        this.user = user;
    }

    public String getNickname()
    {
        return nickname;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public String getAvatarUrl()
    {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl)
    {
        this.avatarUrl = avatarUrl;
    }

    public String getDollName()
    {
        return dollName;
    }

    public void setDollName(String dollName)
    {
        this.dollName = dollName;
    }
}
