/*
 * Read-only result tree for a submitted answer: code, ecp and message at the top, with data
 * holding flags, numbers and nested beans. The nested beans line up with dialog parameters.
 * CashExtractUpInfoBean goes to RedCashDialog.showCashUp, UserLevelInfoBean fits showLevel,
 * LuckyRewardInfoBean fits showReward's fund and cash, and PopAddProgressInfo fits
 * WxCashDialog.showAddProgress. A missing JSON object leaves its field null, and a missing
 * primitive reads as 0 or false, so callers must check before use.
 */
package com.dalnora.pack.fragment.video.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of submit_game: the scored answer, progress, rewards and what to show next.
 */
public class SubmitAnswerEntity implements Serializable {

    private int code;
    private DataBean data;
    /**
     * ecp and message sit beside code at the top level, outside data.
     */
    private int ecp;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public int getEcp() {
        return ecp;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean implements Serializable {

        private int show_video_count;
        private boolean pop_player_unlock;
        /**
         * A missing object stays null, while missing flags such as pop_player_unlock read as
         * false.
         */
        private PlayUnlockInfoBean play_unlock_info;
        private CashExtractUpInfoBean cash_extract_up_info;
        private GameInfoBean game_info;
        /**
         * The same key also appears inside PopAddProgressInfo. showAddProgress displays only
         * element 0 of such a list.
         */
        private List<String> add_process_range;
        /**
         * Doubles default to 0.0 when absent, so a missing reward is indistinguishable from zero.
         */
        private double question_reward;
        private String process_type;
        private double finish_process;
        private double game_process;
        private String process_dec;
        private LuckyRewardInfoBean lucky_reward_info;
        private FinishRewardInfoBean finish_reward_info;
        private UserLevelInfoBean user_level_info;
        private boolean pop_lucky;
        private boolean finish_game;
        /**
         * Matches showReward's forceVideo, which removes the direct-claim button when true.
         */
        private boolean force_video;
        private boolean clock_force_video;
        /**
         * RankInfoBean has no fields, so only the length of this list carries information.
         */
        private List<RankInfoBean> pvp_rank_info;
        private PvpFinishInfo pvp_finish_info;
        private PopAddProgressInfo pop_add_process_info;

        public int getShow_video_count() {
            return show_video_count;
        }

        public boolean isPop_player_unlock() {
            return pop_player_unlock;
        }

        public PlayUnlockInfoBean getPlay_unlock_info() {
            return play_unlock_info;
        }

        public CashExtractUpInfoBean getCash_extract_up_info() {
            return cash_extract_up_info;
        }

        public GameInfoBean getGame_info() {
            return game_info;
        }

        public List<String> getAdd_process_range() {
            return add_process_range;
        }

        public double getQuestion_reward() {
            return question_reward;
        }

        public String getProcess_type() {
            return process_type;
        }

        public double getFinish_process() {
            return finish_process;
        }

        public double getGame_process() {
            return game_process;
        }

        public String getProcess_dec() {
            return process_dec;
        }

        public LuckyRewardInfoBean getLucky_reward_info() {
            return lucky_reward_info;
        }

        public FinishRewardInfoBean getFinish_reward_info() {
            return finish_reward_info;
        }

        public UserLevelInfoBean getUser_level_info() {
            return user_level_info;
        }

        /**
         * Boolean getters use a get prefix here but an is prefix for pop_player_unlock and
         * clock_force_video, so keep that mix in mind when searching for callers.
         */
        public boolean getPop_lucky() {
            return pop_lucky;
        }

        public boolean getFinish_game() {
            return finish_game;
        }

        public boolean getForce_video() {
            return force_video;
        }

        public boolean isClock_force_video() {
            return clock_force_video;
        }

        public List<RankInfoBean> getPvp_rank_info() {
            return pvp_rank_info;
        }

        public PvpFinishInfo getPvp_finish_info() {
            return pvp_finish_info;
        }

        public PopAddProgressInfo getPop_add_process_info() {
            return pop_add_process_info;
        }

        public static class PlayUnlockInfoBean implements Serializable {

            private String ring_head_url;
            private String player_cover_url;

            public String getRing_head_url() {
                return ring_head_url;
            }

            public String getPlayer_cover_url() {
                return player_cover_url;
            }
        }

        public static class CashExtractUpInfoBean implements Serializable {

            /**
             * Read by showCashUp, which shows both rates and their difference.
             */
            private double old_rate;
            private double new_rate;
            private String old_title;
            private String new_title;

            public double getOld_rate() {
                return old_rate;
            }

            public double getNew_rate() {
                return new_rate;
            }

            public String getOld_title() {
                return old_title;
            }

            public String getNew_title() {
                return new_title;
            }
        }

        public static class GameInfoBean implements Serializable {

            private boolean is_right;

            /**
             * The accessor has the same name as the field, with no get or is prefix.
             */
            public boolean is_right() {
                return is_right;
            }
        }

        public static class LuckyRewardInfoBean implements Serializable {

            /**
             * Both amounts appear in the showReward message.
             */
            private double fund;
            private double cash;

            public double getFund() {
                return fund;
            }

            public double getCash() {
                return cash;
            }
        }

        public static class FinishRewardInfoBean implements Serializable {

            private double fund;

            public double getFund() {
                return fund;
            }
        }

        public static class UserLevelInfoBean implements Serializable {

            /**
             * showLevel shows schedule as a percent and value over limit, e.g. 4/10.
             */
            private int level;
            private double schedule;
            private int limit;
            private int value;

            public int getLevel() {
                return level;
            }

            public double getSchedule() {
                return schedule;
            }

            public int getLimit() {
                return limit;
            }

            public int getValue() {
                return value;
            }
        }

        /**
         * Has no fields, so each deserialized element is an empty object.
         */
        public static class RankInfoBean implements Serializable {
        }

        /**
         * Has no fields, so a deserialized instance carries no data beyond being non-null.
         */
        public static class PvpFinishInfo implements Serializable {
        }

        public static class PopAddProgressInfo implements Serializable {

            /**
             * The range list and the number of answers needed map to showAddProgress's range and
             * needGame.
             */
            private List<String> add_process_range;
            private int add_process_need_game;

            public List<String> getAdd_process_range() {
                return add_process_range;
            }

            public int getAdd_process_need_game() {
                return add_process_need_game;
            }
        }
    }
}
