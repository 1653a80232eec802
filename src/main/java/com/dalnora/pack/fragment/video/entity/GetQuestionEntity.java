/*
 * Holds a question response: the same code, ecp and message envelope around a data payload of
 * three independent sections. The sections are a novice flag, a dialog setting stored as a boxed
 * Boolean, and game info. Game info describes the current question (media URLs, level, counts, and
 * the question text with its answer list) and the next question's two URLs. Every nested bean is
 * Serializable so the full tree can be serialized together, and all accessors read or write fields
 * directly.
 */
package com.dalnora.pack.fragment.video.entity;

import java.io.Serializable;
import java.util.List;

public class GetQuestionEntity implements Serializable {

    /**
     * Reads 0 until set, as does ecp below.
     */
    private int code;
    /**
     * Null until set; check it before reading any section.
     */
    private DataBean data;
    private int ecp;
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

    public static class DataBean implements Serializable {

        /**
         * Each of the three sections can be null on its own, so callers must check each one
         * separately.
         */
        private NoviceInfoBean novice_info;
        private DialogInfoBean dialog_info;
        private GameInfoBean game_info;

        public NoviceInfoBean getNovice_info() {
            return novice_info;
        }

        public void setNovice_info(NoviceInfoBean novice_info) {
            this.novice_info = novice_info;
        }

        public DialogInfoBean getDialog_info() {
            return dialog_info;
        }

        public void setDialog_info(DialogInfoBean dialog_info) {
            this.dialog_info = dialog_info;
        }

        public GameInfoBean getGame_info() {
            return game_info;
        }

        public void setGame_info(GameInfoBean game_info) {
            this.game_info = game_info;
        }

        public static class NoviceInfoBean implements Serializable {
            /**
             * Reads 0 when never set; nothing here limits it to 0 or 1.
             */
            private int is_novice;

            public int getIs_novice() {
                return is_novice;
            }

            public void setIs_novice(int is_novice) {
                this.is_novice = is_novice;
            }
        }

        public static class DialogInfoBean implements Serializable {

            /**
             * A boxed Boolean with three states: null, true or false. Writing if
             * (getShow_force_video()) unboxes it and throws NullPointerException when it is null,
             * while Boolean.TRUE.equals(...) treats null as false.
             */
            private Boolean show_force_video;

            public Boolean getShow_force_video() {
                return show_force_video;
            }

            public void setShow_force_video(Boolean show_force_video) {
                this.show_force_video = show_force_video;
            }
        }

        public static class GameInfoBean implements Serializable {

            private NextQuestionBean next_question;
            /**
             * The id is a String here while game_level and total_correct are ints; compare ids as
             * strings.
             */
            private String question_id;
            private ThisQuestionBean this_question;
            /**
             * Reads 0 when never set.
             */
            private int total_correct;

            public NextQuestionBean getNext_question() {
                return next_question;
            }

            public void setNext_question(NextQuestionBean next_question) {
                this.next_question = next_question;
            }

            public String getQuestion_id() {
                return question_id;
            }

            public void setQuestion_id(String question_id) {
                this.question_id = question_id;
            }

            public ThisQuestionBean getThis_question() {
                return this_question;
            }

            public void setThis_question(ThisQuestionBean this_question) {
                this.this_question = this_question;
            }

            public int getTotal_correct() {
                return total_correct;
            }

            public void setTotal_correct(int total_correct) {
                this.total_correct = total_correct;
            }

            /**
             * Carries only a cover URL and a play URL, with no game data; either can be null.
             */
            public static class NextQuestionBean implements Serializable {

                private String cover_url;
                private String play_url;

                public String getCover_url() {
                    return cover_url;
                }

                public void setCover_url(String cover_url) {
                    this.cover_url = cover_url;
                }

                public String getPlay_url() {
                    return play_url;
                }

                public void setPlay_url(String play_url) {
                    this.play_url = play_url;
                }
            }

            /**
             * Holds the media URLs for the current question, its level and count fields, and the
             * question content in game_data.
             */
            public static class ThisQuestionBean implements Serializable {

                private String cover_url;
                private String fail_url;
                private GameDataBean game_data;
                /**
                 * game_level and total_game_count are primitives that read 0 when unset; nothing
                 * here checks that one does not exceed the other.
                 */
                private int game_level;
                private String play_url;
                private String subject_id;
                private String subject_name;
                private int total_game_count;
                private String right_url;
                private String wait_url;

                /**
                 * right_url and wait_url accessors come first, unlike the field order; this has no
                 * effect.
                 */
                public String getRight_url() {
                    return right_url;
                }

                public void setRight_url(String right_url) {
                    this.right_url = right_url;
                }

                public String getWait_url() {
                    return wait_url;
                }

                public void setWait_url(String wait_url) {
                    this.wait_url = wait_url;
                }

                public String getFail_url() {
                    return fail_url;
                }

                public void setFail_url(String fail_url) {
                    this.fail_url = fail_url;
                }

                public String getCover_url() {
                    return cover_url;
                }

                public void setCover_url(String cover_url) {
                    this.cover_url = cover_url;
                }

                /**
                 * Can return null, in which case there is no question text or answer list.
                 */
                public GameDataBean getGame_data() {
                    return game_data;
                }

                public void setGame_data(GameDataBean game_data) {
                    this.game_data = game_data;
                }

                public int getGame_level() {
                    return game_level;
                }

                public void setGame_level(int game_level) {
                    this.game_level = game_level;
                }

                public String getPlay_url() {
                    return play_url;
                }

                public void setPlay_url(String play_url) {
                    this.play_url = play_url;
                }

                public String getSubject_id() {
                    return subject_id;
                }

                public void setSubject_id(String subject_id) {
                    this.subject_id = subject_id;
                }

                public String getSubject_name() {
                    return subject_name;
                }

                public void setSubject_name(String subject_name) {
                    this.subject_name = subject_name;
                }

                public int getTotal_game_count() {
                    return total_game_count;
                }

                public void setTotal_game_count(int total_game_count) {
                    this.total_game_count = total_game_count;
                }

                /**
                 * Pairs one question string with its list of answers.
                 */
                public static class GameDataBean implements Serializable {

                    private String question;
                    /**
                     * Null until set. When present it can hold any number of answers, including
                     * none.
                     */
                    private List<AnswerBean> answer;

                    /**
                     * Returns the stored list itself, so sorting or shuffling it reorders this
                     * bean's answers.
                     */
                    public List<AnswerBean> getAnswer() {
                        return answer;
                    }

                    public void setAnswer(List<AnswerBean> answer) {
                        this.answer = answer;
                    }

                    public String getQuestion() {
                        return question;
                    }

                    public void setQuestion(String question) {
                        this.question = question;
                    }

                    /**
                     * One option, carrying its own id, display name and is_right value.
                     */
                    public static class AnswerBean implements Serializable {

                        /**
                         * An int id, unlike the String question_id above.
                         */
                        private int answer_id;
                        private String answer_name;
                        /**
                         * A plain int. Nothing in this class restricts it to 0 or 1 or limits how
                         * many answers in a list carry a given value.
                         */
                        private int is_right;

                        public int getAnswer_id() {
                            return answer_id;
                        }

                        public void setAnswer_id(int answer_id) {
                            this.answer_id = answer_id;
                        }

                        public String getAnswer_name() {
                            return answer_name;
                        }

                        public void setAnswer_name(String answer_name) {
                            this.answer_name = answer_name;
                        }

                        /**
                         * Returns the raw int, so callers decide which value counts as right.
                         */
                        public int getIs_right() {
                            return is_right;
                        }

                        public void setIs_right(int is_right) {
                            this.is_right = is_right;
                        }
                    }
                }
            }
        }
    }
}
