/*
 * Holds a configuration response: an envelope of code, ecp and message around a data payload. The
 * payload mixes integer settings, two lists of simple values, a list of background entries and one
 * bean of many text fields. The class and every nested bean implement Serializable, so the whole
 * graph can go through Java serialization together. Each accessor reads or writes its field
 * directly, with no validation, copying or defaulting, and the snake_case field names carry over
 * into the getter and setter names.
 */
package com.dalnora.pack.fragment.video.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested beans, so the JVM derives one from each
 * class's shape. Adding or removing a field changes it, and previously serialized instances then
 * fail to deserialize.
 */
public class GameConfigEntity implements Serializable {

    /**
     * As a primitive int, this reads 0 until set, so an unset code cannot be told apart from a
     * code of 0.
     */
    private int code;
    /**
     * Null until set; callers must check it before chaining into getData() results.
     */
    private DataBean data;
    private int ecp;
    /**
     * Null until set.
     */
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getEcp() {
        return ecp;
    }

    public void setEcp(int ecp) {
        this.ecp = ecp;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Must be Serializable because it is a non-transient field of a Serializable class; otherwise
     * writing the outer object throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Each primitive int in this bean reads 0 when never set.
         */
        private int auto_submit_time;
        /**
         * Null until set; this bean holds the text fields of VerseStaticInfoBean.
         */
        private VerseStaticInfoBean verse_static_info;
        private String main_pass_dec;
        private int fund_extract_reward_ttl_time;
        private int speed_extract_fund;
        /**
         * Null until set. Serialization succeeds only if the assigned List implementation and its
         * elements are serializable.
         */
        private List<BgImgCfgBean> bg_img_cfg;
        private int lucky_cd_ts;
        private int sill_day_process;
        /**
         * Elements are boxed Integers and can be null; unboxing a null element into an int throws
         * NullPointerException.
         */
        private List<Integer> chat_group_cd_list;
        /**
         * Elements are plain strings; this class imposes no limit on how many there are or what
         * they contain.
         */
        private List<String> right_fund_reward_list;

        /**
         * The accessors do not follow field order; the order has no effect on behaviour.
         */
        public String getMain_pass_dec() {
            return main_pass_dec;
        }

        public void setMain_pass_dec(String main_pass_dec) {
            this.main_pass_dec = main_pass_dec;
        }

        public int getFund_extract_reward_ttl_time() {
            return fund_extract_reward_ttl_time;
        }

        public void setFund_extract_reward_ttl_time(int fund_extract_reward_ttl_time) {
            this.fund_extract_reward_ttl_time = fund_extract_reward_ttl_time;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that changes it changes this
         * bean.
         */
        public List<String> getRight_fund_reward_list() {
            return right_fund_reward_list;
        }

        /**
         * Stores the given reference as is; later changes to that list show up here.
         */
        public void setRight_fund_reward_list(List<String> right_fund_reward_list) {
            this.right_fund_reward_list = right_fund_reward_list;
        }

        public int getAuto_submit_time() {
            return auto_submit_time;
        }

        public void setAuto_submit_time(int auto_submit_time) {
            this.auto_submit_time = auto_submit_time;
        }

        public int getSpeed_extract_fund() {
            return speed_extract_fund;
        }

        public void setSpeed_extract_fund(int speed_extract_fund) {
            this.speed_extract_fund = speed_extract_fund;
        }

        /**
         * Returns the live list; removing entries here removes them from this config.
         */
        public List<BgImgCfgBean> getBg_img_cfg() {
            return bg_img_cfg;
        }

        public void setBg_img_cfg(List<BgImgCfgBean> bg_img_cfg) {
            this.bg_img_cfg = bg_img_cfg;
        }

        /**
         * Returns the live list of boxed values; see the unboxing note on the field.
         */
        public List<Integer> getChat_group_cd_list() {
            return chat_group_cd_list;
        }

        public void setChat_group_cd_list(List<Integer> chat_group_cd_list) {
            this.chat_group_cd_list = chat_group_cd_list;
        }

        public int getLucky_cd_ts() {
            return lucky_cd_ts;
        }

        public void setLucky_cd_ts(int lucky_cd_ts) {
            this.lucky_cd_ts = lucky_cd_ts;
        }

        public int getSill_day_process() {
            return sill_day_process;
        }

        public void setSill_day_process(int sill_day_process) {
            this.sill_day_process = sill_day_process;
        }

        /**
         * May return null if no verse info was set.
         */
        public VerseStaticInfoBean getVerse_static_info() {
            return verse_static_info;
        }

        public void setVerse_static_info(VerseStaticInfoBean verse_static_info) {
            this.verse_static_info = verse_static_info;
        }

        /**
         * One int field followed by 26 String fields, each with a plain getter and setter. Nothing
         * here groups them, checks them or gives them defaults.
         */
        public static class VerseStaticInfoBean implements Serializable {

            /**
             * Reads 0 when never set, the same as an explicit id of 0.
             */
            private int current_verse_id;
            /**
             * Every String field from here down is null until set, and a null passed to a UI text
             * setter would show no text.
             */
            private String verse_come_on;
            private String verse_double;
            private String verse_double_next_reward;
            private String verse_enter_task;
            private String verse_extract_pre;
            private String verse_fail;
            private String verse_fail_1;
            private String verse_new_come_on;
            private String verse_new_redpackage;
            private String verse_new_right;
            private String verse_new_withdraw;
            private String verse_new_withdraw_succeed;
            private String verse_relive;
            private String verse_relive_next_reward;
            private String verse_right;
            /**
             * The numbered variants are independent fields; nothing here selects among them by
             * number.
             */
            private String verse_right_1;
            private String verse_right_2;
            private String verse_right_3;
            private String verse_right_4;
            private String verse_right_5;
            /**
             * Like the others, this is a separate field, not a flag on verse_right.
             */
            private String verse_right_force;
            private String verse_right_force_1;
            private String verse_right_next_reward;
            private String verse_task_unable;
            private String verse_turntable_unable;
            private String verse_wait;

            /**
             * Returns the primitive directly; no unset state is kept.
             */
            public int getCurrent_verse_id() {
                return current_verse_id;
            }

            public void setCurrent_verse_id(int current_verse_id) {
                this.current_verse_id = current_verse_id;
            }

            public String getVerse_come_on() {
                return verse_come_on;
            }

            public void setVerse_come_on(String verse_come_on) {
                this.verse_come_on = verse_come_on;
            }

            public String getVerse_double() {
                return verse_double;
            }

            public void setVerse_double(String verse_double) {
                this.verse_double = verse_double;
            }

            public String getVerse_double_next_reward() {
                return verse_double_next_reward;
            }

            public void setVerse_double_next_reward(String verse_double_next_reward) {
                this.verse_double_next_reward = verse_double_next_reward;
            }

            public String getVerse_enter_task() {
                return verse_enter_task;
            }

            public void setVerse_enter_task(String verse_enter_task) {
                this.verse_enter_task = verse_enter_task;
            }

            public String getVerse_extract_pre() {
                return verse_extract_pre;
            }

            public void setVerse_extract_pre(String verse_extract_pre) {
                this.verse_extract_pre = verse_extract_pre;
            }

            public String getVerse_fail() {
                return verse_fail;
            }

            public void setVerse_fail(String verse_fail) {
                this.verse_fail = verse_fail;
            }

            public String getVerse_fail_1() {
                return verse_fail_1;
            }

            public void setVerse_fail_1(String verse_fail_1) {
                this.verse_fail_1 = verse_fail_1;
            }

            public String getVerse_new_come_on() {
                return verse_new_come_on;
            }

            public void setVerse_new_come_on(String verse_new_come_on) {
                this.verse_new_come_on = verse_new_come_on;
            }

            public String getVerse_new_redpackage() {
                return verse_new_redpackage;
            }

            public void setVerse_new_redpackage(String verse_new_redpackage) {
                this.verse_new_redpackage = verse_new_redpackage;
            }

            public String getVerse_new_right() {
                return verse_new_right;
            }

            public void setVerse_new_right(String verse_new_right) {
                this.verse_new_right = verse_new_right;
            }

            public String getVerse_new_withdraw() {
                return verse_new_withdraw;
            }

            public void setVerse_new_withdraw(String verse_new_withdraw) {
                this.verse_new_withdraw = verse_new_withdraw;
            }

            public String getVerse_new_withdraw_succeed() {
                return verse_new_withdraw_succeed;
            }

            public void setVerse_new_withdraw_succeed(String verse_new_withdraw_succeed) {
                this.verse_new_withdraw_succeed = verse_new_withdraw_succeed;
            }

            public String getVerse_relive() {
                return verse_relive;
            }

            public void setVerse_relive(String verse_relive) {
                this.verse_relive = verse_relive;
            }

            public String getVerse_relive_next_reward() {
                return verse_relive_next_reward;
            }

            public void setVerse_relive_next_reward(String verse_relive_next_reward) {
                this.verse_relive_next_reward = verse_relive_next_reward;
            }

            /**
             * Returns exactly what was stored, which may be null or empty.
             */
            public String getVerse_right() {
                return verse_right;
            }

            public void setVerse_right(String verse_right) {
                this.verse_right = verse_right;
            }

            public String getVerse_right_1() {
                return verse_right_1;
            }

            public void setVerse_right_1(String verse_right_1) {
                this.verse_right_1 = verse_right_1;
            }

            public String getVerse_right_2() {
                return verse_right_2;
            }

            public void setVerse_right_2(String verse_right_2) {
                this.verse_right_2 = verse_right_2;
            }

            public String getVerse_right_3() {
                return verse_right_3;
            }

            public void setVerse_right_3(String verse_right_3) {
                this.verse_right_3 = verse_right_3;
            }

            public String getVerse_right_4() {
                return verse_right_4;
            }

            public void setVerse_right_4(String verse_right_4) {
                this.verse_right_4 = verse_right_4;
            }

            public String getVerse_right_5() {
                return verse_right_5;
            }

            public void setVerse_right_5(String verse_right_5) {
                this.verse_right_5 = verse_right_5;
            }

            /**
             * No fallback to verse_right when this is null.
             */
            public String getVerse_right_force() {
                return verse_right_force;
            }

            public void setVerse_right_force(String verse_right_force) {
                this.verse_right_force = verse_right_force;
            }

            public String getVerse_right_force_1() {
                return verse_right_force_1;
            }

            public void setVerse_right_force_1(String verse_right_force_1) {
                this.verse_right_force_1 = verse_right_force_1;
            }

            public String getVerse_right_next_reward() {
                return verse_right_next_reward;
            }

            public void setVerse_right_next_reward(String verse_right_next_reward) {
                this.verse_right_next_reward = verse_right_next_reward;
            }

            public String getVerse_task_unable() {
                return verse_task_unable;
            }

            public void setVerse_task_unable(String verse_task_unable) {
                this.verse_task_unable = verse_task_unable;
            }

            public String getVerse_turntable_unable() {
                return verse_turntable_unable;
            }

            public void setVerse_turntable_unable(String verse_turntable_unable) {
                this.verse_turntable_unable = verse_turntable_unable;
            }

            /**
             * Last accessor in this bean; the setters above accept null without complaint.
             */
            public String getVerse_wait() {
                return verse_wait;
            }

            public void setVerse_wait(String verse_wait) {
                this.verse_wait = verse_wait;
            }
        }

        /**
         * Every field in this entry is a String, including bg_id and need_game_level.
         */
        public static class BgImgCfgBean implements Serializable{

            private String bg;
            /**
             * Compare as a string; numeric handling is left to the caller.
             */
            private String bg_id;
            private String description;
            private String head;
            private String name;
            /**
             * A String, so any level comparison needs parsing first, and parsing null or
             * non-numeric text throws NumberFormatException.
             */
            private String need_game_level;

            /**
             * Returns the stored value unchanged, possibly null.
             */
            public String getBg() {
                return bg;
            }

            public void setBg(String bg) {
                this.bg = bg;
            }

            public String getBg_id() {
                return bg_id;
            }

            public void setBg_id(String bg_id) {
                this.bg_id = bg_id;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns the raw text; no conversion to a number happens here.
             */
            public String getNeed_game_level() {
                return need_game_level;
            }

            /**
             * Accepts any string, including values that are not numbers.
             */
            public void setNeed_game_level(String need_game_level) {
                this.need_game_level = need_game_level;
            }
        }

    }
}
