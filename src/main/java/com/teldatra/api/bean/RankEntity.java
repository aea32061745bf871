/*
 * The board's rows and the user's own entry are separate shapes, and only UserBean carries a rank.
 * param is text in both, kept exactly as the server sends it.
 */
package com.teldatra.api.bean;

import java.util.List;

/**
 * A leaderboard and the user's own place on it.
 */
public class RankEntity {
    private List<ListBean> list;
    private UserBean user;

    public List<ListBean> getList() {
        return list;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * One row of the board: name, icon and value, with no rank field of its own.
     */
    public static class ListBean {
        private String nickname;
        private String icon;
        private String param;

        public String getNickname() {
            return nickname;
        }

        public String getIcon() {
            return icon;
        }

        public String getParam() {
            return param;
        }
    }

    /**
     * The same fields as ListBean, plus the user's own rank.
     */
    public static class UserBean {
        private int rank;
        private String icon;
        private String nickname;
        private String param;

        public int getRank() {
            return rank;
        }

        public String getIcon() {
            return icon;
        }

        public String getNickname() {
            return nickname;
        }

        public String getParam() {
            return param;
        }
    }
}
