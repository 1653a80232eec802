/*
 * Read-only holder for the player collection: a code and a data object that wraps player_list.
 * Each entry has a head image URL, a name, two text fields and an int status. There are no setters
 * or constructors with arguments, so values are filled only by writing fields directly, as
 * reflection-based deserialization does.
 */
package com.dalnora.pack.fragment.video.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of player_collect: the players of the collection, status 0 locked, 1 unlocked.
 */
public class PeopleInfoEntity implements Serializable {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null when the answer has no list. RedCashDialog.showPeople passes this list to its
         * adapter and indexes it on tap.
         */
        private List<PlayerListBean> player_list;

        public List<PlayerListBean> getPlayer_list() {
            return player_list;
        }

        public static class PlayerListBean implements Serializable {

            private String ring_head_url;
            private String name;
            private String dec;
            private String toast_dec;
            /**
             * A primitive int, so a player with no status field reads as 0.
             */
            private int status;

            public String getRing_head_url() {
                return ring_head_url;
            }

            public String getName() {
                return name;
            }

            public String getDec() {
                return dec;
            }

            public String getToast_dec() {
                return toast_dec;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
