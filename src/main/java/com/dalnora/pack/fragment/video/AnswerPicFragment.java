/*
 * Runs a two-choice video quiz screen: it asks the server to start a game, fetches one question at
 * a time, plays its clip, sends the chosen answer, and then walks the player through reward,
 * unlock and progress dialogs before fetching the next question. Playback moves from the question
 * clip to a wait clip when that clip ends unanswered, and to a right or fail clip once an answer
 * is tapped; the end of that result clip drives nextStep. The submit response fills data,
 * cash_extract_up_info, isChangePeople and the reward infos, and the later dialog chain reads
 * them, so a submit has to come before nextStep. Post-answer dialogs run one after another through
 * FlowCallback, each step continuing when it is skipped or dismissed. Three timers drive the
 * double/relive panel, a periodic fund reward and optional auto-answering, and onDestroyView
 * cancels all three.
 */
package com.dalnora.pack.fragment.video;

import android.animation.Animator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.appbox.baseutils.AesUtils;
import com.appbox.baseutils.ClickUtils;
import com.appbox.baseutils.ImageLoader;
import com.appbox.baseutils.SpUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.request.PostRequest;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.R;
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.databinding.FragmentAnswerPicBinding;
import com.dalnora.pack.dialog.RedCashDialog;
import com.dalnora.pack.dialog.WxCashDialog;
import com.dalnora.pack.fragment.redgroup.ChatListActivity;
import com.dalnora.pack.fragment.video.entity.GetQuestionEntity;
import com.dalnora.pack.fragment.video.entity.PeopleInfoEntity;
import com.dalnora.pack.fragment.video.entity.SubmitAnswerEntity;
import com.dalnora.pack.config.AppConfig;
import com.dalnora.pack.message.BarrageMessageEvent;
import com.dalnora.pack.message.ControlVideoMessageEvent;
import com.dalnora.pack.stats.StatsReporter;
import com.dalnora.pack.ad.AdManager;
import com.dalnora.pack.wallet.WalletManager;
import com.dalnora.pack.sound.SoundPlayer;
import com.dalnora.pack.utils.ButtonUtils;
import com.dalnora.pack.utils.CacheManager;
import com.dalnora.pack.utils.DensityUtils;
import com.dalnora.pack.utils.GuideDialog;
import com.dalnora.pack.utils.GuideHelper;
import com.dalnora.pack.utils.JZIjkMediaPlayer;
import com.dalnora.pack.utils.MoneyFormatter;
import com.dalnora.pack.utils.PopupHelper;
import com.dalnora.pack.view.VideoPlayer;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import sdk.risk.device.DeviceInfo;

/**
 * Handles clicks on its header and panel views itself and registers with the wallet singleton as a
 * listener. Its host activity must be a HomeActivity, because the unlock animation and the flying
 * red-packet effect cast getActivity() to it.
 */
public class AnswerPicFragment extends BaseFragment implements View.OnClickListener, WalletManager.WalletListener {

    /**
     * Source of the clip currently handed to the player. It is replaced for the question, wait,
     * right and fail clips, each with looping off, so the end of every clip reaches the completion
     * listener.
     */
    private JZDataSource mJzDataSource;
    /**
     * Five-second timer that hides the double/relive panel; kept so that a new start, an ad show
     * or onDestroyView can cancel it.
     */
    private CountDownTimer answerTimer;
    /**
     * Data of the latest submit response. It is set to null when an answer is sent, so nextStep
     * can tell whether the server has replied by the time the result clip ends.
     */
    private SubmitAnswerEntity.DataBean data;
    /**
     * Whole latest submit response; nextStep reads the ranking and finish infos from it for the
     * lucky dialog.
     */
    private SubmitAnswerEntity submitAnswerEntity;
    /**
     * HTML level description, shown in the header for fund-based progress and passed to the detail
     * dialog behind ivFxt.
     */
    private String process_dec;
    /**
     * Last parsed question response, kept after setQuestionData has used it.
     */
    private GetQuestionEntity getQuestionEntity;
    /**
     * Floating-gain animation, loaded once in initView; its end listener hides the label again.
     */
    private Animation moneyAnimation;
    /**
     * Level info from the latest submit. The settings button uses it when present and otherwise
     * falls back to the wallet's own level values.
     */
    private SubmitAnswerEntity.DataBean.UserLevelInfoBean user_level_info = null;
    /**
     * Level reported by start_game. Level 1 turns on the hand guide, and level 3 or higher turns
     * on auto-answer, the chat icon and the double/relive panel.
     */
    private int game_level = 1;
    /**
     * Last known progress percentage for game_main levels. The next submit measures and animates
     * its gain from this baseline.
     */
    private double gameProcess = 0;

    /**
     * Main-thread handler for the delayed guide, balance and dialog-chain steps.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean isLoadCasheImg = false;

    /**
     * Id of the question on screen, set when the question is filled in.
     */
    private String mQuestionId;
    /**
     * Wallet singleton, cached here. It supplies the game mode, several display flags and the
     * balance updates used throughout.
     */
    private WalletManager instance;
    private boolean isShowGuide = false;
    /**
     * 1 while the current answer is picked automatically. It is sent as is_auto in the answer
     * stats event and reset to 0 there and on each new question.
     */
    private int autoSubmit = 0;

    @Override
    protected String getPageId() {
        return "p_answer";
    }

    /**
     * Runs when the pager shows or hides this page. Playback and the periodic reward timer follow
     * visibility, and visible time is summed across spans: each show stamps playTime and each hide
     * adds the finished span to pausePlayTime. Until the first question clip is set up, the sum is
     * forced back to 0.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        playPauseVideo(isVisibleToUser);
        if (isVisibleToUser) {
            playTime = System.currentTimeMillis();
        } else {
            pausePlayTime += (System.currentTimeMillis() - playTime);
        }
        if (isFirstStart) {
            pausePlayTime = 0;
        }
    }

    /**
     * Dark status-bar text is applied only while this page is the visible one.
     */
    @Override
    public void initImmersionBar() {
        if (getUserVisibleHint()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        }
    }

    /**
     * The wallet and base-page callbacks here are left empty, so these notifications change
     * nothing on this screen.
     */
    @Override
    public void updateAccountInfo() {

    }

    @Override
    public void updateTitlePopMsg() {

    }

    @Override
    public void addWxListener(String source, boolean isAnim) {
    }

    @Override
    public void addRedListener(String source, boolean isAnim) {
    }

    private FragmentAnswerPicBinding binding;
    /**
     * Amounts for the lucky reward dialog, taken from the latest submit.
     */
    private SubmitAnswerEntity.DataBean.LuckyRewardInfoBean lucky_reward_info;
    /**
     * Fund shown in the level-finished dialog, taken from the latest submit.
     */
    private SubmitAnswerEntity.DataBean.FinishRewardInfoBean finish_reward_info;
    /**
     * Remaining milliseconds of the periodic reward countdown. Each tick updates it, so a paused
     * countdown resumes from where it stopped instead of from the full length.
     */
    private long fhTime;
    /**
     * Periodic reward countdown. It is cancelled when the page is hidden and restarted when the
     * page is shown.
     */
    private CountDownTimer fhDownTimer;
    /**
     * True until the first question clip is set up. That first time builds the player with setUp
     * and startVideo; later questions only swap the URL.
     */
    private boolean isFirstStart = true;
    /**
     * Start of the current visible span, in wall-clock milliseconds.
     */
    private long playTime = 0;
    /**
     * Visible time summed from earlier spans. The reported answer time is now minus playTime plus
     * this value.
     */
    private long pausePlayTime = 0;

    /**
     * Order matters here. The binding must exist before initView and setAnswerTouch wire
     * listeners, and before startGame's response writes into views. A wallet state of 1 or 3 first
     * shows the cash dialog and starts the game only when it is confirmed; any other state starts
     * at once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentAnswerPicBinding.inflate(getLayoutInflater());
        EventBus.getDefault().register(this);
        WalletManager.getInstance().addListener(this);
        StatsReporter.track("u_enter_home", null);
        instance = WalletManager.getInstance();
        // Scaled by 1000 because CountDownTimer counts milliseconds; for example, 60 becomes
        // 60000.
        fhTime = AppConfig.getFhSeconds() * 1000;
        initView();
        setAnswerTouch();
        if (instance.getState() == 1 || instance.getState() == 3) {
            WxCashDialog.show(getActivity(), true, new WxCashDialog.WxCashDialogCallback() {
                @Override
                public void onConfirm() {
                    startGame(true);
                }
            });
        } else {
            startGame(true);
        }
        // Deferred by 200 ms. With the guide enabled and the popup flag on, the popup helper shows
        // only if it reports ready; with the popup flag off, the guide dialog shows instead.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppConfig.guideEnabled) {
                    if (AppConfig.popupEnabled) {
                        if (PopupHelper.ready) PopupHelper.show();
                    } else {
                        GuideDialog guideDialog = new GuideDialog(getActivity());
                        guideDialog.show(getActivity());
                    }
                }
            }
        }, 200);
        // The cached poster covers the player until the first clip renders.
        showPoster();
        // Background mode shows the backdrop view. The same flag also hides the helper entry and
        // skips the unlock animation.
        if (instance.showBg) {
            binding.vhBg.setVisibility(View.VISIBLE);
        } else {
            binding.vhBg.setVisibility(View.GONE);
        }

        // Game mode 1 hides the header, the barrage and the reward strip from the start; later
        // updates keep the header hidden in that mode.
        if (instance.gameMode == 1) {
            binding.rlTop.setVisibility(View.INVISIBLE);
            binding.barrageView.setVisibility(View.INVISIBLE);
            binding.linOneSong.setVisibility(View.INVISIBLE);
        } else {
            binding.rlTop.setVisibility(View.VISIBLE);
            binding.barrageView.setVisibility(View.VISIBLE);
            binding.linOneSong.setVisibility(View.VISIBLE);
        }
        return binding.getRoot();
    }

    /**
     * Shows the stored poster image over the player. The key holds the latest question cover, or
     * the player cover stored from an unlock, and falls back to a built-in default when nothing is
     * stored yet.
     */
    private void showPoster() {
        binding.poster.setVisibility(View.VISIBLE);
        String url = SpUtils.getString("key_current_poster", "http://cdn.example/content/cover_player/1_wait-0.jpg");
        ImageLoader.loadImage(binding.poster, url);
    }

    /**
     * Asks the server for the current level state and redraws the header from it. With
     * loadQuestion true, the first question is requested once any level-start dialog closes, or
     * right away if none shows. It is also requested when parsing throws or the request fails; a
     * code other than 1 returns before any of this. With false, only the header is refreshed, for
     * callers that request the question themselves.
     */
    private void startGame(boolean loadQuestion) {
        RetrofitHttpManager.post("http://api.example/game/start_game")
                .execute(new SimpleCallBack() {
                    @Override
                    public void onSuccess(Object t) {
                        handleResponse((String) t);
                    }

                    public void handleResponse(String jsonString) {
                        super.onSuccess(jsonString);
                        try {
                            JSONObject jsonObject = new JSONObject(jsonString);
                            int code = jsonObject.optInt("code");
                            if (code != 1) return;
                            JSONObject data = jsonObject.optJSONObject("data");
                            // The hint label uses the first value of add_process_range; an absent
                            // or empty range hides it.
                            JSONArray add_process_range = data.optJSONArray("add_process_range");
                            if (add_process_range != null && add_process_range.length() > 0) {
                                binding.tvBd.setVisibility(View.VISIBLE);
                                binding.tvBd.setText("每答一题\n保底增加" + add_process_range.get(0) + "%");
                            } else {
                                binding.tvBd.setVisibility(View.GONE);
                            }
                            // The level is also copied to AppConfig, where startFhDownTimer reads
                            // it.
                            game_level = data.optInt("game_level");
                            AppConfig.gameLevel = game_level;
                            if (game_level == 2) {
                                StatsReporter.track("u_guide_answer_7", null);
                            } else if (game_level == 3) {
                                StatsReporter.track("u_guide_answer_10", null);
                            }
                            // The progress type selects how the header bar is drawn: game_main as
                            // a percentage, fund_balance as balance over goal.
                            String process_type = data.optString("process_type");
                            // optDouble yields NaN when the key is missing.
                            double finish_process = data.optDouble("finish_process");
                            gameProcess = data.optDouble("game_process");
                            process_dec = data.optString("process_dec");           //关卡文本描述
                            // The bar's width is set directly through its layout params, sized
                            // against a full track of 295 dp.
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.levelProgress.getLayoutParams();
                            if (process_type.equals("game_main")) {
                                binding.rlTop.setVisibility(View.VISIBLE);
                                binding.tvLevel.setText("关卡" + game_level + "：完成进度");
                                // Percent levels scale the track by progress over 100. For
                                // example, 40 gives 295 × 0.40 = 118 dp, which is then converted
                                // to pixels.
                                params.width = (int) (DensityUtils.dpToPx(getActivity(), 295) * (gameProcess / 100));
                                // At or below 87, the formatter's output is used. Above 87, two
                                // decimals are forced, so 99.5 shows as 99.50.
                                if (gameProcess <= 87) {
                                    binding.tvLevelTxt.setText(" " + MoneyFormatter.format(gameProcess) + "% ");
                                } else {
                                    binding.tvLevelTxt.setText(" " + String.format(Locale.getDefault(), "%.2f", gameProcess) + "% ");
                                }
                            } else if (process_type.equals("fund_balance")) {
                                binding.rlTop.setVisibility(View.VISIBLE);
                                binding.ivFxt.setVisibility(View.VISIBLE);
                                binding.tvLevel.setText(Html.fromHtml(process_dec));
                                // Fund levels scale the track by balance over goal. For example, 3
                                // of 10 gives 295 × 0.3 = 88.5 dp, and the text shows both
                                // amounts.
                                params.width = (int) (DensityUtils.dpToPx(getActivity(), 295) * (gameProcess / finish_process));
                                binding.tvLevelTxt.setText(" " + MoneyFormatter.format(gameProcess) + "/" + MoneyFormatter.format(finish_process) + " ");
                            } else {
                                binding.ivFxt.setVisibility(View.VISIBLE);
                                binding.rlTop.setVisibility(View.INVISIBLE);
                            }

                            // Game mode 1 hides the header whichever branch ran above.
                            if (instance.gameMode == 1) {
                                binding.rlTop.setVisibility(View.INVISIBLE);
                            }

                            // Re-applying the params is what makes the new width take effect.
                            binding.levelProgress.setLayoutParams(params);

                            String right_fund_reward = data.optString("right_fund_reward");
                            AppConfig.rightFundReward = right_fund_reward;
                            binding.tvOneSongReward.setText(right_fund_reward + "元");

                            if (data.optBoolean("show_max_mark") && instance.gameMode != 1) {
                                binding.ivOneSongHeight.setVisibility(View.VISIBLE);
                            } else {
                                binding.ivOneSongHeight.setVisibility(View.GONE);
                            }

                            //======检查关卡奖励
                            JSONArray right_fund_up = data.optJSONArray("right_fund_up");
                            // Last level for which the double-rewards dialog was shown. It is
                            // stored so the dialog appears at most once per level.
                            int key_double_level = SpUtils.getInt("key_double_level", 0);
                            // A level-1 player with zero progress gets the new-user dialog first,
                            // and the question waits for its dismissal. Otherwise, a right_fund_up
                            // array on a level not yet recorded shows the double-rewards dialog.
                            // Game mode 1 skips both dialogs.
                            if (game_level == 1 && gameProcess == 0 && instance.gameMode != 1) {
                                SoundPlayer.getInstance().play(getActivity(), R.raw.new_user);
                                Dialog dialog = WxCashDialog.showNewUser(getActivity());
                                dialog.setOnDismissListener(dialog1 -> {
                                    StatsReporter.track("u_start_game", null);
                                    if (loadQuestion) getQuestion(0, null);
                                });
                            } else if (right_fund_up != null && !right_fund_up.equals("") && game_level != key_double_level && instance.gameMode != 1) {
                                SpUtils.putInt("key_double_level", game_level);
                                // Parsed with fastjson into doubles. One value or fewer skips the
                                // dialog, but the level is still recorded above.
                                List<Double> doubles = com.alibaba.fastjson.JSONObject.parseArray(right_fund_up.toString(), Double.class);
                                if (doubles != null && doubles.size() > 1) {
                                    Dialog dialog = WxCashDialog.showDoubleRewards(getActivity(), doubles);
                                    dialog.setOnDismissListener(dialog1 -> {
                                        if (loadQuestion) getQuestion(0, null);
                                    });
                                } else {
                                    if (loadQuestion) getQuestion(0, null);
                                }
                            } else {
                                if (loadQuestion) getQuestion(0, null);
                            }
                            //显示自动答题
                            if (game_level >= 3) {
                                // From level 3 on, the auto-answer toggle is shown. The helper
                                // entry stays hidden in background mode or game mode 1, and chat
                                // follows the wallet's hidden flag.
                                setAutoType();
                                if (instance.showBg || instance.gameMode == 1) {
                                    binding.rlZl.setVisibility(View.GONE);
                                } else {
                                    binding.rlZl.setVisibility(View.VISIBLE);
                                }
                                if (instance.chatHidden) {
                                    binding.ivChat.setVisibility(View.GONE);
                                } else {
                                    binding.ivChat.setVisibility(View.VISIBLE);
                                }
                            }
                            // Level-start stats event, sent on every successful start that parses
                            // through to here.
                            HashMap<String, String> map = new HashMap<>();
                            map.put("game_level", game_level + "");
                            StatsReporter.track("u_start_level", map);
                        } catch (Exception e) {
                            if (loadQuestion) getQuestion(0, null);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (loadQuestion) getQuestion(0, null);
                    }
                });
    }

    /**
     * Shows the auto-answer toggle with an icon matching the wallet's stored setting. It is called
     * again after each toggle so the icon catches up, and each call replaces the old click
     * listener.
     */
    private void setAutoType() {
        binding.rlAuto.setVisibility(View.VISIBLE);
        ButtonUtils.expandClickArea(binding.rlAuto);
        if (WalletManager.getInstance().isAutoSubmit()) {
            binding.ivAutoType.setBackgroundResource(R.drawable.auto_song_open);
        } else {
            binding.ivAutoType.setBackgroundResource(R.drawable.auto_song_close);
        }
        binding.rlAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated fast taps are dropped before any server request.
                if (ClickUtils.isFastClick(view.getId())) return;
                requestAutoSubmit();
            }
        });
    }

    /**
     * Wires the header buttons to this fragment's onClick after enlarging their touch areas,
     * prepares the floating gain animation, and routes the end of every clip to videoComplete.
     */
    private void initView() {
        ButtonUtils.expandClickArea(binding.ivSetting);
        binding.ivSetting.setOnClickListener(this);
        ButtonUtils.expandClickArea(binding.ivFxt);
        binding.ivFxt.setOnClickListener(this);
        ButtonUtils.expandClickArea(binding.ivChat);
        binding.ivChat.setOnClickListener(this);
        ButtonUtils.expandClickArea(binding.rlReceiveDouble);
        binding.rlReceiveDouble.setOnClickListener(this);
        ButtonUtils.expandClickArea(binding.rlZl);
        binding.rlZl.setOnClickListener(this);

        //动画
        moneyAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.cash_up_anim);
        moneyAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The binding check covers an animation that ends after the view is gone.
                if (binding != null) binding.tvProAnimation.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Fires at the end of every clip (question, wait, right or fail), since all sources are
        // set non-looping.
        binding.videoLayout.setOnVideoComplete(new VideoPlayer.VideoCompleteListener() {
            @Override
            public void onPlaybackEnded() {
                videoComplete();
            }

            @Override
            public void onPlaybackProgress() {
            }
        });
    }

    /**
     * Decides what a finished clip means. If no answer was tapped, the question clip or the wait
     * clip has ended. If an answer was tapped, the right or fail clip has ended, so the flag is
     * cleared and nextStep runs.
     */
    private void videoComplete() {
        if (!isClickAnswer) {
            if (WalletManager.getInstance().isAutoSubmit()) {
                autoSubmit = 1;
                // Auto-answer picks the button whose tag is 1, the correct one. callOnClick runs
                // its listener, which submits exactly as a tap would.
                if ((int) binding.tvAnswerOne.getTag() == 1) {
                    binding.tvAnswerOne.callOnClick();
                } else {
                    binding.tvAnswerTwo.callOnClick();
                }
            } else {
                // Without auto-answer the wait clip plays. When the wait clip itself ends
                // unanswered, this same branch runs again and restarts it. isWaitUrlIng lets a
                // later toggle of auto-answer start its 2 s timer.
                isWaitUrlIng = true;
                mJzDataSource = new JZDataSource(this_question.getWait_url(), "");
                mJzDataSource.looping = false;
                binding.videoLayout.changeUrl(mJzDataSource, 0);
            }
        } else {
            isClickAnswer = false;
            nextStep();
        }
    }

    /**
     * Fetches the next question, or asks again for currentId when isRelive is 1. Normal calls are
     * throttled: a call within 1500 ms of the previous one is dropped. For example, with calls at
     * t=1000 and t=2000 ms only the first goes out; relive calls always pass. Only a code of 1
     * changes the screen, so failures leave the current question in place.
     */
    private void getQuestion(int isRelive, String currentId) {
        //避免快速点击
        if (isRelive == 0 && getTime != 0 && (System.currentTimeMillis() - getTime) < 1500) return;
        // The stamp is taken on every call that passes, relive calls included, so a relive also
        // restarts the 1500 ms window.
        getTime = System.currentTimeMillis();
        autoSubmit = 0;
        isClickAnswer = false;
        Map<String, Object> map = new HashMap<>();
        if (currentId != null) map.put("question_id", currentId);
        if (isRelive == 1) map.put("is_relive", isRelive);
        // Encryption is switched by config; the same JSON map is sent either way, under
        // business_data.
        String jsonStr = AppConfig.encryptEnabled ? AesUtils.encrypt((new Gson()).toJson(map)) : new Gson().toJson(map);
        ((PostRequest) RetrofitHttpManager.post("http://api.example/game/get_question")
                .params("business_data", jsonStr)
        ).execute(new SimpleCallBack() {
            @Override
            public void onSuccess(Object t) {
                handleResponse((String) t);
            }

            public void handleResponse(String jsonString) {
                super.onSuccess(jsonString);
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        // Parsed again with Gson into the typed entity once the code check has
                        // passed.
                        getQuestionEntity = GsonUtils.getGson().fromJson(jsonString, GetQuestionEntity.class);
                        if (null != getQuestionEntity) {
                            setQuestionData(getQuestionEntity);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Question now on screen. Its clip URLs are read when answering, when the question clip ends
     * and when auto-answer fires.
     */
    private GetQuestionEntity.DataBean.GameInfoBean.ThisQuestionBean this_question;

    /**
     * Fills the question card and starts its clip. Timing is reset here so the reported answer
     * time counts from when the question arrives. Both buttons are re-enabled because every tap
     * disables both.
     */
    private void setQuestionData(GetQuestionEntity getQuestionEntity) {
        pausePlayTime = 0;
        playTime = System.currentTimeMillis();
        GetQuestionEntity.DataBean.GameInfoBean game_info = getQuestionEntity.getData().getGame_info();
        this_question = game_info.getThis_question();
        GetQuestionEntity.DataBean.GameInfoBean.NextQuestionBean next_question = game_info.getNext_question();
        if (null != this_question) {
            binding.tvAnswerOne.setEnabled(true);
            binding.tvAnswerTwo.setEnabled(true);
            //获取本关数据
            GetQuestionEntity.DataBean.GameInfoBean.ThisQuestionBean.GameDataBean game_data = this_question.getGame_data();
            List<GetQuestionEntity.DataBean.GameInfoBean.ThisQuestionBean.GameDataBean.AnswerBean> answerList = game_data.getAnswer();
            binding.tvAnswerTitle.setText(game_data.getQuestion());
            // Answer texts and tags are filled only when exactly two answers arrive. Each tag
            // holds is_right and is later cast to int, so 1 marks the correct button.
            if (answerList != null && answerList.size() == 2) {
                binding.tvAnswerOne.setText(answerList.get(0).getAnswer_name());
                binding.tvAnswerOne.setTag(answerList.get(0).getIs_right());
                binding.tvAnswerOne.setTextColor(Color.parseColor("#15171A"));
                binding.tvAnswerOne.setBackgroundResource(R.drawable.answer_wait_btn_bg);
                binding.tvAnswerTwo.setText(answerList.get(1).getAnswer_name());
                binding.tvAnswerTwo.setTag(answerList.get(1).getIs_right());
                binding.tvAnswerTwo.setTextColor(Color.parseColor("#15171A"));
                binding.tvAnswerTwo.setBackgroundResource(R.drawable.answer_wait_btn_bg);
                // Names longer than six characters drop to 16 sp (a seven-character answer, for
                // example); shorter ones use 18 sp.
                if (answerList.get(0).getAnswer_name().length() > 6) {
                    binding.tvAnswerOne.setTextSize(16);
                } else {
                    binding.tvAnswerOne.setTextSize(18);
                }
                if (answerList.get(1).getAnswer_name().length() > 6) {
                    binding.tvAnswerTwo.setTextSize(16);
                } else {
                    binding.tvAnswerTwo.setTextSize(18);
                }
            }
            mQuestionId = game_info.getQuestion_id();
            binding.rlAnswer.setVisibility(View.VISIBLE);
            binding.rlAnswer.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.item_animation_from_right));
            // After 1 s, level 1 shows the hand guide over the correct answer only; later levels
            // hide both guides.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (game_level == 1) {
                        GuideHelper.hide(binding.ivGuideOne);
                        GuideHelper.hide(binding.ivGuideTwo);

                        if ((int) binding.tvAnswerOne.getTag() == 1) {
                            GuideHelper.show(binding.ivGuideOne);
                        } else {
                            GuideHelper.show(binding.ivGuideTwo);
                        }
                    } else {
                        GuideHelper.hide(binding.ivGuideOne);
                        GuideHelper.hide(binding.ivGuideTwo);
                    }
                }
            }, 1000);
            // The wait and right clips are warmed in the cache through the app's proxy URL, so
            // they start promptly after the question clip or a correct tap.
            CacheManager.getInstance().preload(BaseApplication.getInstance().getProxyUrl(this_question.getWait_url()));
            CacheManager.getInstance().preload(BaseApplication.getInstance().getProxyUrl(this_question.getRight_url()));
            toAnswerVideo(game_info.getQuestion_id(), this_question.getSubject_id(), next_question);
        }
    }

    /**
     * Binds the two buttons to this question, preloads the next question's clip and starts this
     * one. The new listeners capture this question's id and subject and replace the previous ones.
     * Each tap disables both buttons at once, so only one submit goes out per question.
     */
    private void toAnswerVideo(final String questionId, String subject_id,
                               GetQuestionEntity.DataBean.GameInfoBean.NextQuestionBean nextQuestion) {
        binding.tvAnswerOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvAnswerOne.setEnabled(false);
                binding.tvAnswerTwo.setEnabled(false);
                submitAnswer(binding.tvAnswerOne, questionId, subject_id);
            }
        });

        binding.tvAnswerTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvAnswerOne.setEnabled(false);
                binding.tvAnswerTwo.setEnabled(false);
                submitAnswer(binding.tvAnswerTwo, questionId, subject_id);
            }
        });

        String coverUrl = this_question.getCover_url();
        //下个关卡的视频也预加载
        CacheManager.getInstance().preload(BaseApplication.getInstance().getProxyUrl(nextQuestion.getPlay_url()));
        try {
            String poster = SpUtils.getString("key_current_poster", "");
            // The poster is reloaded after a reported unlock, on the very first question, or when
            // the stored cover differs from this question's. The unlock flag is cleared here, so
            // checkLockPeople must read it before the next question loads, which the dialog chains
            // ensure.
            if (isChangePeople || isFirstStart || !poster.equals(coverUrl)) {
                SpUtils.putString("key_current_poster", coverUrl);
                isChangePeople = false;
                ImageView imageView = binding.videoLayout.findViewById(R.id.poster);
                ImageLoader.loadImage(imageView, coverUrl);
            }
            // A question clip is playing now, not the wait clip.
            isWaitUrlIng = false;
            // The first question builds the player with a one-entry quality map and the
            // JZIjkMediaPlayer engine, then starts the periodic reward timer. Later questions only
            // swap the source on the existing player.
            if (isFirstStart) {
                isFirstStart = false;
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("高清", this_question.getPlay_url());
                mJzDataSource = new JZDataSource(map, "");
                mJzDataSource.looping = false;
                binding.videoLayout.setUp(mJzDataSource, 0, JZIjkMediaPlayer.class);
                binding.videoLayout.startVideo();
                startFhDownTimer();
            } else {
                mJzDataSource = new JZDataSource(this_question.getPlay_url(), "");
                mJzDataSource.looping = false;
                binding.videoLayout.changeUrl(mJzDataSource, 0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Set when an answer is tapped. It tells videoComplete that the clip that just ended was the
     * right or fail clip.
     */
    private boolean isClickAnswer = false;
    /**
     * True while the wait clip plays after an unanswered question. Turning auto-answer on in this
     * state starts a 2 s timer.
     */
    private boolean isWaitUrlIng = false;
    /**
     * Set from the submit response when a new player is unlocked. It triggers the unlock animation
     * and a poster reload.
     */
    private boolean isChangePeople = false;
    /**
     * Head image URL for the unlock animation, from the same response.
     */
    private String changePeopleHead = "";
    /**
     * Time of the last accepted getQuestion call, used for the 1500 ms throttle.
     */
    private long getTime = 0;

    /**
     * Plays the result clip at once, then reports the answer. A tag of 1 chooses the right clip
     * and highlight; any other value chooses the fail clip. Clearing data first lets nextStep see
     * whether this response has landed when the result clip ends; if it has not, nextStep only
     * fetches the next question. A pending auto-answer timer is cancelled so it cannot submit a
     * second time.
     */
    private void submitAnswer(TextView textView, final String questionId, final String vid) {
        if (autoSubmitTimer != null) {
            autoSubmitTimer.cancel();
            autoSubmitTimer = null;
        }
        isWaitUrlIng = false;
        isClickAnswer = true;
        data = null;
        GuideHelper.hide(binding.ivGuideOne);
        GuideHelper.hide(binding.ivGuideTwo);

        //播放结算视频
        if ((int) textView.getTag() == 1) {
            textView.setTextColor(Color.parseColor("#FF5E26"));
            textView.setBackgroundResource(R.drawable.answer_right_btn_bg);
            mJzDataSource = new JZDataSource(this_question.getRight_url(), "");
        } else {
            textView.setTextColor(Color.parseColor("#680505"));
            textView.setBackgroundResource(R.drawable.answer_error_btn_bg);
            mJzDataSource = new JZDataSource(this_question.getFail_url(), "");
        }
        // Non-looping, so the end of the result clip reaches videoComplete and then nextStep.
        mJzDataSource.looping = false;
        binding.videoLayout.changeUrl(mJzDataSource, 0);

        // The tag is captured before the request so the response handler reports the result of
        // this tap.
        final Object tag = textView.getTag();
        Map<String, Object> map = new HashMap<>();
        map.put("question_id", questionId);
        map.put("vid", vid);
        // The answer is sent as the button's visible text, not as an index.
        map.put("user_answer", textView.getText().toString());
        String jsonStr = AppConfig.encryptEnabled ? AesUtils.encrypt((new Gson()).toJson(map)) : new Gson().toJson(map);
        ((PostRequest) RetrofitHttpManager.post("http://api.example/game/submit_game")
                .params("business_data", jsonStr)
        ).execute(new SimpleCallBack() {
            @Override
            public void onSuccess(Object t) {
                handleResponse((String) t);
            }

            public void handleResponse(String jsonString) {
                super.onSuccess(jsonString);
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        submitAnswerEntity = GsonUtils.getGson().fromJson(jsonString, SubmitAnswerEntity.class);
                        // Withdraw bubble data is read from the raw JSON and handed to the wallet
                        // whenever present.
                        JSONObject jsonData = jsonObject.optJSONObject("data");
                        JSONObject bubble_info = jsonData.optJSONObject("bubble_info");
                        if (null != bubble_info) {
                            JSONArray extract = bubble_info.optJSONArray("extract");
                            instance.setExtractList(extract);
                        }
                        if (null != submitAnswerEntity) {
                            // Everything below works on this data, the same value nextStep and the
                            // dialog chain read later.
                            data = submitAnswerEntity.getData();
                            //=======上报答题事件=======
                            subEvent(vid, (int) tag == 1, data.getShow_video_count());
                            //是否解锁主播了
                            isChangePeople = data.isPop_player_unlock();
                            // Unlock info also overwrites the stored poster, which showPoster
                            // reloads when the unlock animation ends.
                            SubmitAnswerEntity.DataBean.PlayUnlockInfoBean play_unlock_info = data.getPlay_unlock_info();
                            if (null != play_unlock_info) {
                                changePeopleHead = play_unlock_info.getRing_head_url();
                                //主播封面图url
                                SpUtils.putString("key_current_poster", play_unlock_info.getPlayer_cover_url());
                            }
                            // Kept for checkUpRate, which runs later in the nextStep chain.
                            cash_extract_up_info = data.getCash_extract_up_info();
                            if (data.getGame_info().is_right()) {
                                SoundPlayer.getInstance().play(getActivity(), R.raw.ding);
                            } else {
                                SoundPlayer.getInstance().play(getActivity(), R.raw.error);
                            }

                            // Same hint label as in startGame, refreshed from this response's
                            // range.
                            List<String> addProcessList = data.getAdd_process_range();
                            if (addProcessList != null && addProcessList.size() > 0) {
                                binding.tvBd.setVisibility(View.VISIBLE);
                                binding.tvBd.setText("每答一题\n保底增加" + addProcessList.get(0) + "%");
                            } else {
                                binding.tvBd.setVisibility(View.GONE);
                            }
                            if (game_level == 1) {
                                StatsReporter.track("u_guide_answer_1", null);
                            }
                            // A positive per-question reward goes straight to the wallet fund,
                            // animated.
                            double questionReward = data.getQuestion_reward();
                            if (questionReward > 0) {
                                instance.addFund(questionReward, true);
                            }
                            String process_type = data.getProcess_type();
                            double finish_process = data.getFinish_process();
                            double game_process = data.getGame_process();
                            process_dec = data.getProcess_dec();           //关卡文本描述
                            // The header is redrawn with the same rules as in startGame: 295 dp
                            // track, percent or balance-over-goal width.
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.levelProgress.getLayoutParams();
                            if (process_type.equals("game_main")) {
                                binding.rlTop.setVisibility(View.VISIBLE);
                                binding.tvLevel.setText("关卡" + game_level + "：完成进度");
                                params.width = (int) (DensityUtils.dpToPx(getActivity(), 295) * (game_process / 100));
                                if (game_process <= 87) {
                                    binding.tvLevelTxt.setText(" " + MoneyFormatter.format(game_process) + "% ");
                                } else {
                                    binding.tvLevelTxt.setText(" " + String.format(Locale.getDefault(), "%.2f", game_process) + "% ");
                                }
                                //增加的进度
                                if ((game_process - gameProcess) > 0) {
                                    // The gain is computed in BigDecimal from the decimal strings
                                    // so it prints cleanly. For example, 40.1 − 40.0 as doubles
                                    // gives 0.10000000000000142, while this gives 0.1.
                                    BigDecimal newProcess = new BigDecimal(String.valueOf(game_process));
                                    BigDecimal oldProcess = new BigDecimal(String.valueOf(gameProcess));
                                    double add_process = newProcess.subtract(oldProcess).doubleValue();
                                    showTvProAnim("+" + MoneyFormatter.format(add_process) + "%");
                                }
                                // Only game_main levels move the baseline, so the next gain is
                                // measured from this value.
                                gameProcess = game_process;
                            } else if (process_type.equals("fund_balance")) {
                                binding.rlTop.setVisibility(View.VISIBLE);
                                binding.tvLevel.setText(Html.fromHtml(process_dec));
                                params.width = (int) (DensityUtils.dpToPx(getActivity(), 295) * (game_process / finish_process));
                                binding.tvLevelTxt.setText(" " + MoneyFormatter.format(game_process) + "/" + MoneyFormatter.format(finish_process) + " ");
                                // Fund levels show the question reward itself as the floating
                                // gain.
                                if (questionReward > 0) {
                                    showTvProAnim("+" + MoneyFormatter.format(questionReward) + "元");
                                }
                            } else {
                                binding.rlTop.setVisibility(View.INVISIBLE);
                            }

                            if (instance.gameMode == 1) {
                                binding.rlTop.setVisibility(View.INVISIBLE);
                            }

                            binding.levelProgress.setLayoutParams(params);

                            //是否抽奖
                            lucky_reward_info = data.getLucky_reward_info();
                            // Reward infos are kept for nextStep, and the user level info for the
                            // settings dialog.
                            finish_reward_info = data.getFinish_reward_info();
                            user_level_info = data.getUser_level_info();
                            //========如果外面还有其他弹窗就不显示翻倍图标
                            if (data.getPop_lucky() || data.getFinish_game() || instance.gameMode == 1) {
                            } else if (game_level >= 3) {
                                // The double/relive panel shows only from level 3 on, when no
                                // lucky or finish dialog is pending and game mode is not 1. ivBg's
                                // tag records the outcome for onClick: 1 after a right answer,
                                // which offers double, and 0 after a wrong one, which offers
                                // relive.
                                binding.tvDoubleCash.setText("10000");
                                binding.tvUnit.setText("元");
                                if (data.getGame_info().is_right()) {
                                    binding.tvDoubleCash.textView.setTextColor(Color.parseColor("#4E3530"));
                                    binding.tvUnit.textView.setTextColor(Color.parseColor("#4E3530"));
                                    binding.ivBg.setBackgroundResource(R.drawable.right_toast_bg);
                                    binding.ivBg.setTag(1);
                                } else {
                                    binding.tvDoubleCash.textView.setTextColor(Color.parseColor("#193A7C"));
                                    binding.tvUnit.textView.setTextColor(Color.parseColor("#193A7C"));
                                    binding.ivBg.setBackgroundResource(R.drawable.error_toast_bg);
                                    binding.ivBg.setTag(0);
                                }
                                // The question id is stored on the panel's tag so a relive can ask
                                // for the same question again.
                                binding.rlReceiveDouble.setTag(questionId);
                                binding.rlReceiveDouble.setVisibility(View.VISIBLE);
                                // The panel disappears after 5 s unless an ad starts first.
                                startAnswerTime(5);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Runs when the result clip ends and takes one path: the lucky reward dialog, the
     * level-finished sequence, or the plain chain of rate-up, unlock and progress checks before
     * the next question. Game mode 1 never takes the first two. If the submit response has not
     * arrived yet, data is null and only a new question is fetched.
     */
    private void nextStep() {
        if (null == data) {
            getQuestion(0, null);
            return;
        }
        if (data.getPop_lucky() && instance.gameMode != 1) {
            showRewardDialog("lucky", lucky_reward_info.getFund(), lucky_reward_info.getCash(), data.getForce_video(), data.isClock_force_video(), submitAnswerEntity.getData().getPvp_rank_info(), submitAnswerEntity.getData().getPvp_finish_info());
        } else if (data.getFinish_game() && instance.gameMode != 1) {
            //通关了
            if (WalletManager.getInstance().getState() == 0) {
                // Finishing a level moves the guide step from 0 to 1 or from 2 to 3; other states
                // are left as they are.
                updateGuideStep(1);
            } else if (WalletManager.getInstance().getState() == 2) {
                updateGuideStep(3);
            }
            if (game_level == 1) {
                StatsReporter.track("u_guide_answer_2", null);
            } else if (game_level == 2) {
                StatsReporter.track("u_guide_answer_8", null);
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("game_level", game_level + "");
            StatsReporter.track("u_finish_level", map);
            // After the finish dialog and then the cash dialog, the same three checks run, and
            // startGame(true) reloads the level header together with its first question.
            Dialog dialog = RedCashDialog.showFinish(getActivity(), finish_reward_info.getFund());
            dialog.setOnDismissListener(dialog1 -> {
                if (game_level == 1) {
                    StatsReporter.track("u_guide_answer_3", null);
                }
                WxCashDialog.show(getActivity(), true, new WxCashDialog.WxCashDialogCallback() {
                    @Override
                    public void onConfirm() {
                        checkUpRate(cash_extract_up_info, new FlowCallback() {
                            @Override
                            public void onDone() {
                                checkLockPeople(new FlowCallback() {
                                    @Override
                                    public void onDone() {
                                        checkBdDialog(new FlowCallback() {
                                            @Override
                                            public void onDone() {
                                                startGame(true);
                                            }
                                        });
                                    }
                                });
                            }
                        });

                    }
                });
            });
        } else {
            //判断是否有提现上调
            checkUpRate(cash_extract_up_info, new FlowCallback() {
                @Override
                public void onDone() {
                    checkLockPeople(new FlowCallback() {
                        @Override
                        public void onDone() {
                            checkBdDialog(new FlowCallback() {
                                @Override
                                public void onDone() {
                                    getQuestion(0, null);
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    /**
     * Cash-extract rate rise from the latest submit, read by checkUpRate in every dialog chain.
     */
    private SubmitAnswerEntity.DataBean.CashExtractUpInfoBean cash_extract_up_info;

    /**
     * First step of every post-answer chain. It calls onDone at once when there is no info, the
     * new rate is not positive, or game mode is 1. Otherwise it shows the rate-up dialog and
     * continues only when that dialog is dismissed.
     */
    private void checkUpRate(SubmitAnswerEntity.DataBean.CashExtractUpInfoBean cashExtractUpInfo,
                             FlowCallback callback) {
        if (cashExtractUpInfo == null || cashExtractUpInfo.getNew_rate() <= 0 || instance.gameMode == 1) {
            if (callback != null) callback.onDone();
            return;
        }
        Dialog dialog = RedCashDialog.showCashUp(getActivity(), cashExtractUpInfo);
        dialog.setOnDismissListener(dialog1 -> {
            if (callback != null) callback.onDone();
        });
    }

    /**
     * Floats a gain label over the header after 1 s. The label is placed 30 dp below the header's
     * top in screen coordinates, and the animation's end listener hides it. It is skipped in game
     * mode 1, where the header is hidden.
     */
    private void showTvProAnim(String str) {
        if (instance.gameMode == 1) return;
        binding.tvProAnimation.postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] loc = new int[2];
                binding.rlTop.getLocationOnScreen(loc);
                binding.tvProAnimation.setY(loc[1] + DensityUtils.dpToPx(getActivity(), 30));
                binding.tvProAnimation.startAnimation(moneyAnimation);
                binding.tvProAnimation.setText(str);
                binding.tvProAnimation.setVisibility(View.VISIBLE);
            }
        }, 1000);
    }

    /**
     * Plays the unlock animation when the last submit reported one, unless background mode or game
     * mode 1 is active. While it runs, the host's title is switched off and the head image appears
     * after 300 ms. The chain continues only from the animation's end.
     */
    private void checkLockPeople(FlowCallback callback) {
        if (!isChangePeople || WalletManager.getInstance().showBg || instance.gameMode == 1) {
            if (callback != null) callback.onDone();
            return;
        }

        HomeActivity activity = (HomeActivity) getActivity();
        activity.setTitleType(false);

        //显示美女解锁动画
        binding.ivLockBg.setVisibility(View.VISIBLE);
        ImageLoader.loadHeadImage(binding.ivLockGirlHead, changePeopleHead);
        binding.ivLockGirlHead.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.ivLockGirlHead.setVisibility(View.VISIBLE);
            }
        }, 300);

        binding.lottieLockGirl.setVisibility(View.VISIBLE);
        binding.lottieLockGirl.setImageAssetsFolder("images_lock_girl");
        binding.lottieLockGirl.setAnimation("data_lock_girl.json");
        binding.lottieLockGirl.playAnimation();
        binding.lottieLockGirl.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The listener removes itself, so later unlocks, which add a fresh listener, do
                // not run this one as well.
                binding.lottieLockGirl.removeAnimatorListener(this);
                activity.setTitleType(true);
                // The poster is reloaded from the player cover that submitAnswer stored.
                showPoster();
                binding.ivLockBg.setVisibility(View.GONE);
                binding.lottieLockGirl.setVisibility(View.GONE);
                binding.ivLockGirlHead.setVisibility(View.GONE);
                if (callback != null) callback.onDone();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    /**
     * Last check in each chain. It shows the progress-boost dialog when the submit data asks for a
     * positive number of games, then continues on dismissal. It reads the data field, so it relies
     * on a stored submit response.
     */
    private void checkBdDialog(FlowCallback callback) {
        SubmitAnswerEntity.DataBean.PopAddProgressInfo add_progress_info = data.getPop_add_process_info();
        if (add_progress_info == null || add_progress_info.getAdd_process_need_game() <= 0 || instance.gameMode == 1) {
            if (callback != null) callback.onDone();
            return;
        }

        Dialog dialog = WxCashDialog.showAddProgress(getActivity(),
                add_progress_info.getAdd_process_range(), add_progress_info.getAdd_process_need_game());
        dialog.setOnDismissListener(dialog1 -> {
            if (callback != null) callback.onDone();
        });
    }

    /**
     * Shows the lucky reward dialog. Taking the reward claims it directly with the fly animation.
     * Choosing the video goes to the ad flow, first through the choice dialog when the wallet asks
     * for it, whose receive button also claims directly. The ad flow is started with a fund of 0.
     */
    private void showRewardDialog(final String rewardType, final double fund, final double cash, final boolean forceVideo, final boolean clockForce, List<SubmitAnswerEntity.DataBean.RankInfoBean> rankInfo, SubmitAnswerEntity.DataBean.PvpFinishInfo pvp_finish_info) {
        RedCashDialog.showReward(getActivity(), fund, cash, forceVideo, clockForce, new RedCashDialog.RewardCallback() {
            @Override
            public void onReceive() {
                receiveLucky(rewardType, true, true, pvp_finish_info);
            }

            @Override
            public void onVideo(boolean isFinish) {
                if (WalletManager.getInstance().showAdChoice) {
                    RedCashDialog.showChoice(getActivity(), new RedCashDialog.ChoiceCallback() {
                        @Override
                        public void onReceive() {
                            receiveLucky(rewardType, true, true, pvp_finish_info);
                        }

                        @Override
                        public void onWatchAd() {
                            adVideo(rewardType, null, isFinish, 0, pvp_finish_info);
                        }
                    });
                } else {
                    adVideo(rewardType, null, isFinish, 0, pvp_finish_info);
                }
            }
        });
    }

    /**
     * Claims a lucky or finish reward from the server, then updates the wallet and resumes play.
     * With isAnim, the fly animation starts at once, balances change after 1 s and the chain runs
     * after 2.5 s. Without it, balances change on the next loop pass and the chain waits 1.5 s.
     */
    private void receiveLucky(String rewardType, boolean isFinish, boolean isAnim, SubmitAnswerEntity.DataBean.PvpFinishInfo pvpFinishInfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("reward_type", rewardType);
        String jsonStr = AppConfig.encryptEnabled ? AesUtils.encrypt((new Gson()).toJson(map)) : new Gson().toJson(map);
        ((PostRequest) RetrofitHttpManager.post("http://api.example/game/get_reward")
                .params("business_data", jsonStr)
        ).execute(new SimpleCallBack() {
            @Override
            public void onSuccess(Object t) {
                handleResponse((String) t);
            }

            public void handleResponse(String jsonString) {
                super.onSuccess(jsonString);
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        JSONObject bubble_info = data.optJSONObject("bubble_info");
                        if (null != bubble_info) {
                            JSONArray extract = bubble_info.optJSONArray("extract");
                            instance.setExtractList(extract);
                            String fund_extract_v3 = bubble_info.optString("fund_extract_v3");
                            WalletManager.getInstance().saveFundExtract(fund_extract_v3, false);
                        }
                        // optDouble yields NaN for a missing fund or cash key.
                        double fund = data.optDouble("fund");
                        double cash = data.optDouble("cash");
                        //自带红包雨
                        if (isAnim) {
                            showFlyRedLottie(fund, cash);
                        }
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                instance.addFund(fund, isAnim);
                                instance.addCash(cash, isAnim);
                            }
                        }, isAnim ? 1000 : 0);

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkUpRate(cash_extract_up_info, new FlowCallback() {
                                    @Override
                                    public void onDone() {
                                        checkLockPeople(new FlowCallback() {
                                            @Override
                                            public void onDone() {
                                                checkBdDialog(new FlowCallback() {
                                                    @Override
                                                    public void onDone() {
                                                        // A finished level first refreshes the header
                                                        // without loading a question, since the next line
                                                        // loads it.
                                                        if (rewardType.equals("finish")) {
                                                            startGame(false);
                                                        }
                                                        getQuestion(0, null);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        }, isAnim ? 2500 : 1500);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Starts the countdown that hides the double/relive panel, cancelling any earlier one first so
     * only one runs. Ticks do nothing; only the finish matters.
     */
    private void startAnswerTime(int seconds) {
        cancelAnswerTime();
        // Seconds are turned into milliseconds, so 5 gives a 5000 ms countdown with 1000 ms ticks.
        answerTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                binding.rlReceiveDouble.setVisibility(View.GONE);
                cancelAnswerTime();
            }
        }.start();
    }

    /**
     * Cancels and forgets the panel timer; does nothing when none is running.
     */
    private void cancelAnswerTime() {
        if (null != answerTimer) {
            answerTimer.cancel();
            answerTimer = null;
        }
    }

    /**
     * Sends the answer stats event and then resets is_auto, so the next manual answer reports 0.
     */
    private void subEvent(String vid, boolean isRight, int questionCount) {
        HashMap<String, String> eventMap = new HashMap<>();
        eventMap.put("questionCount", questionCount + "");
        eventMap.put("isRight", isRight ? "1" : "0");
        eventMap.put("vid", vid);
        // Visible time since the question loaded. For example, shown for 10 s, hidden, shown again
        // and answered 5 s later gives 10000 + 5000 = 15000 ms.
        eventMap.put("answerTime", System.currentTimeMillis() - playTime + pausePlayTime + "");
        eventMap.put("is_auto", autoSubmit + "");
        autoSubmit = 0;
        StatsReporter.track("b_click_answer", eventMap);
    }

    /**
     * Video control from elsewhere in the app. Code 1 resumes only if this page is visible; code 2
     * always pauses. Both keep the visible-time sum in step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ControlVideoMessageEvent event) {
        if (event.messageCode == 1) {
            if (getUserVisibleHint()) {
                playPauseVideo(true);
                playTime = System.currentTimeMillis();
            }
        } else if (event.messageCode == 2) {
            playPauseVideo(false);
            pausePlayTime += (System.currentTimeMillis() - playTime);
        }
    }

    /**
     * Resumes playback and opens a new timing span only for the visible page.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            playTime = System.currentTimeMillis();
            playPauseVideo(true);
        }
    }

    /**
     * Closes the timing span for the visible page and always pauses. Before the first question
     * clip, the sum is reset to 0.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            pausePlayTime += (System.currentTimeMillis() - playTime);
        }
        if (isFirstStart) {
            pausePlayTime = 0;
        }
        playPauseVideo(false);
    }

    /**
     * Each branch first drops fast repeated taps on the same view.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_zl:
                if (ClickUtils.isFastClick(v.getId())) return;
                showPeopleInfo();
                break;
            case R.id.iv_setting:
                if (ClickUtils.isFastClick(v.getId())) return;
                // Settings shows the level dialog from the last submit's level info, or from the
                // wallet when no submit has happened yet. Both dialog callbacks do nothing.
                int level;
                double schedule;
                int limit;
                int value;
                if (user_level_info != null) {
                    level = user_level_info.getLevel();
                    schedule = user_level_info.getSchedule();
                    limit = user_level_info.getLimit();
                    value = user_level_info.getValue();
                } else {
                    level = instance.getLevel();
                    schedule = instance.getSchedule();
                    limit = instance.getLimit();
                    value = instance.getValue();
                }
                RedCashDialog.showLevel(getActivity(), level, schedule, value, limit, new RedCashDialog.LevelCallback() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                    }

                });
                break;
            case R.id.iv_fxt:
                if (ClickUtils.isFastClick(v.getId())) return;
                // The tip dialog's detail button opens the level description kept from the latest
                // response.
                WxCashDialog.showProcessTip(getActivity(), new WxCashDialog.DetailCallback() {
                    @Override
                    public void onDetail() {
                        WxCashDialog.showProcessDetail(getActivity(), process_dec, null);
                    }
                });
                break;
            case R.id.iv_chat:
                if (ClickUtils.isFastClick(v.getId())) return;
                startActivity(new Intent(getActivity(), ChatListActivity.class));
                break;
            case R.id.rl_receive_double:
                if (ClickUtils.isFastClick(v.getId())) return;
                // ivBg's tag, set along with the panel, chooses double after a right answer and
                // relive after a wrong one. Both pass the question id from the panel's tag. In the
                // choice dialog, only watching the ad does anything.
                if ((int) binding.ivBg.getTag() == 1) {
                    StatsReporter.track("b_click_double_video", null);
                    if (WalletManager.getInstance().showAdChoice) {
                        RedCashDialog.showChoice(getActivity(), new RedCashDialog.ChoiceCallback() {
                            @Override
                            public void onWatchAd() {
                                adVideo("double", (String) binding.rlReceiveDouble.getTag(), false, 0, null);
                            }

                            @Override
                            public void onReceive() {
                            }
                        });
                    } else {
                        adVideo("double", (String) binding.rlReceiveDouble.getTag(), false, 0, null);
                    }
                } else {
                    StatsReporter.track("b_click_relive_video", null);
                    if (WalletManager.getInstance().showAdChoice) {
                        RedCashDialog.showChoice(getActivity(), new RedCashDialog.ChoiceCallback() {
                            @Override
                            public void onWatchAd() {
                                adVideo("relive", (String) binding.rlReceiveDouble.getTag(), false, 0, null);
                            }

                            @Override
                            public void onReceive() {
                            }
                        });
                    } else {
                        adVideo("relive", (String) binding.rlReceiveDouble.getTag(), false, 0, null);
                    }
                }
                break;
        }
    }

    /**
     * Tells the server an ad of this type is about to show; the response is not read.
     */
    private void showAd(String type, boolean forceVideo) {
        Map<String, Object> map = new HashMap<>();
        map.put("ad_type", type);
        map.put("force_video", forceVideo);
        String jsonStr = AppConfig.encryptEnabled ? AesUtils.encrypt((new Gson()).toJson(map)) : new Gson().toJson(map);
        ((PostRequest) RetrofitHttpManager.post("http://api.example/game/show_ad")
                .params("business_data", jsonStr)
        ).execute(new SimpleCallBack() {
            @Override
            public void onSuccess(Object t) {
                handleResponse((String) t);
            }

            public void handleResponse(String jsonString) {
                super.onSuccess(jsonString);
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Plays a rewarded ad for a reward type. The tip text is picked by type, the server is
     * notified first, and forceVideo selects the ad unit. When the ad shows, the double panel and
     * its timer are dropped.
     */
    private void adVideo(String adType, String currentId, boolean forceVideo, double fund, SubmitAnswerEntity.DataBean.PvpFinishInfo pvpFinishInfo) {
        String tip = "";
        if (adType.equals("relive")) {
            tip = "看完视频<br><font color='#FF3737'>复活领奖</font>";
        } else if (adType.equals("lucky") || adType.equals("finish") || adType.equals("double")) {
            tip = "看完视频<br><font color='#FF3737'>领大量奖励</font>";
        } else if (adType.equals("speed_extract")) {
            tip = "看完视频<br><font color='#FF3737'>加速提现</font>";
        } else {
            tip = "看完视频<br><font color='#FF3737'>奖励翻倍</font>";
        }

        showAd(adType, forceVideo);
        // The ad unit and force flag passed at the end decide which placement plays.
        AdManager.getInstance().showAd(new AdManager.AdListener() {
            @Override
            public void onAdShowed(String json) {
                if (binding.rlReceiveDouble != null)
                    binding.rlReceiveDouble.setVisibility(View.GONE);
                cancelAnswerTime();
                HashMap<String, String> eventMap = new HashMap<>();
                eventMap.put("ad_type", adType);
                eventMap.put("force_video", forceVideo + "");
                StatsReporter.track("b_ad_show", eventMap);
            }

            @Override
            public void onAdFailed(String error) {
            }

            @Override
            public void onAdRewarded(String json, boolean isFinish, String cpm, String adUnit, String serverSource, boolean isClick, boolean isApp) {
                HashMap<String, String> eventMap = new HashMap<>();
                eventMap.put("ad_type", adType);
                eventMap.put("force_video", forceVideo + "");
                StatsReporter.track("b_ad_complete", eventMap);
                // A view that did not finish shows the config tip after 500 ms and delays the
                // claim by 2.5 s; a finished view claims at once.
                if (!isFinish) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            RedCashDialog.showTip(AppConfig.getDialogTip());
                        }
                    }, 500);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adReward(adType, currentId, cpm, adUnit, serverSource, isClick, isApp, fund, isFinish, pvpFinishInfo, forceVideo);
                    }
                }, isFinish ? 0 : 2500);
            }

            @Override
            public void onAdClosed(String json) {
                // On close, the passed fund is credited after 800 ms with a tip. A finish reward
                // reloads the level, a question is requested, and lucky or finish rewards claim
                // their base amount without animation. getQuestion's throttle drops a normal
                // request that comes within 1500 ms of another.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        instance.addFund(fund, false);
                        RedCashDialog.showTip(AppConfig.getDialogTip());
                    }
                }, 800);

                if (adType.equals("finish")) {
                    startGame(false);
                }
                getQuestion(0, null);
                if (adType.equals("lucky") || adType.equals("finish")) {
                    receiveLucky(adType, false, false, null);
                }
            }
        }, forceVideo ? AdManager.getVideoUnitId() : AdManager.getAltUnitId(), forceVideo, null, tip);
    }

    /**
     * Reports the ad result and claims its reward. The payload carries the ad metrics, the device
     * token, the activity counters and a device risk box.
     */
    private void adReward(String adType, String currentId, String cpm, String adUnit,
                          String serverSource, boolean isClick, boolean isApp, double fund,
                          boolean isFinish, SubmitAnswerEntity.DataBean.PvpFinishInfo pvpFinishInfo,
                          boolean isForce) {
        Map<String, Object> map = new HashMap<>();
        if (currentId != null) {
            map.put("question_id", currentId);
        }
        map.put("force_video", isForce);
        map.put("is_finish", isFinish);
        map.put("ad_type", adType);
        map.put("cpm", cpm);
        map.put("unitId", adUnit);
        map.put("source", serverSource);
        map.put("isClose", isClick);
        map.put("isApp", isApp);
        map.put("dev_token", BaseApplication.devToken);
        map.put("activity_date", BaseApplication.getActivityDate());
        map.put("activity_num", BaseApplication.getActivityNum(BaseApplication.getActivityDate()));
        // If reading the risk box throws, the request is sent without it.
        try {
            map.put("black_box", DeviceInfo.getBlackBox());
        } catch (Exception ignored) {
        }
        String jsonStr = AppConfig.encryptEnabled ? AesUtils.encrypt((new Gson()).toJson(map)) : new Gson().toJson(map);
        ((PostRequest) RetrofitHttpManager.post("http://api.example/game/ad_make")
                .params("business_data", jsonStr)
        ).execute(new SimpleCallBack() {
            @Override
            public void onSuccess(Object t) {
                handleResponse((String) t);
            }

            public void handleResponse(String jsonString) {
                super.onSuccess(jsonString);
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        JSONObject bubble_info = data.optJSONObject("bubble_info");
                        if (null != bubble_info) {
                            JSONArray extract = bubble_info.optJSONArray("extract");
                            instance.setExtractList(extract);
                            String fund_extract_v3 = bubble_info.optString("fund_extract_v3");
                            WalletManager.getInstance().saveFundExtract(fund_extract_v3, false);
                        }
                        JSONObject ad_reward = data.optJSONObject("ad_reward");
                        if (null != ad_reward) {
                            // Missing fund or cash count as 0 here rather than NaN.
                            double adFund = ad_reward.optDouble("fund", 0);
                            double cash = ad_reward.optDouble("cash", 0);

                            //自带红包雨
                            showFlyRedLottie(fund + adFund, cash);
                            // The passed fund, which every adVideo call in this class sets to 0,
                            // is added to the ad fund and credited 1 s after the fly animation
                            // starts.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    instance.addFund(adFund + fund, true);
                                    instance.addCash(cash, true);
                                }
                            }, 1000);

                        }
                        // Relive asks for the same question again, taking its id from the panel
                        // tag and bypassing the throttle; double simply moves on. Other types run
                        // the dialog chain after 2.5 s, reloading the level first for a finish
                        // reward.
                        if (adType.equals("relive") || adType.equals("double")) {
                            getQuestion(adType.equals("relive") ? 1 : 0, adType.equals("relive") ? (String) binding.rlReceiveDouble.getTag() : null);
                        } else {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    checkUpRate(cash_extract_up_info, new FlowCallback() {
                                        @Override
                                        public void onDone() {
                                            checkLockPeople(new FlowCallback() {
                                                @Override
                                                public void onDone() {
                                                    checkBdDialog(new FlowCallback() {
                                                        @Override
                                                        public void onDone() {
                                                            if (adType.equals("finish")) {
                                                                startGame(false);
                                                            }
                                                            getQuestion(0, null);
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    });
                                }
                            }, 2500);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Delegates the fly animation to the host activity, which must be a HomeActivity.
     */
    private void showFlyRedLottie(final double fund, final double cash) {
        ((HomeActivity) getActivity()).showFlyRedLottie(fund, cash);
    }

    /**
     * Barrage messages with code 1 are added to the scrolling view; others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BarrageMessageEvent event) {
        if (event.code == 1 && null != binding.barrageView) {
            binding.barrageView.addMessage(event);
        }
    }

    /**
     * Undoes the registrations made in onCreateView and cancels all three timers, so none of them
     * fires into a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        WalletManager.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
        cancelAnswerTime();
        if (fhDownTimer != null) fhDownTimer.cancel();
        if (autoSubmitTimer != null) autoSubmitTimer.cancel();
    }

    /**
     * Starts the periodic fund-reward countdown from the remaining time in fhTime. It does nothing
     * at level 2 or below, with the ad-choice flag, or in game mode 1. Any running countdown is
     * cancelled first, so repeated visibility changes never stack timers. On finish, the length
     * resets and the reward is fetched.
     */
    private void startFhDownTimer() {
        if (AppConfig.gameLevel <= 2 || WalletManager.getInstance().showAdChoice || WalletManager.getInstance().gameMode == 1) {
            return;
        }
        if (fhDownTimer != null) {
            fhDownTimer.cancel();
            fhDownTimer = null;
        }
        fhDownTimer = new CountDownTimer(fhTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Saving the remaining time lets a pause resume mid-way. For example, with 60 s
                // configured and a pause at 45 s left, the next start counts 45000 ms.
                fhTime = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                fhTime = AppConfig.getFhSeconds() * 1000;
                getFhReward();
            }
        }.start();
    }

    /**
     * Fetches the periodic reward and shows it in a dialog. This path adds the fund and restarts a
     * full countdown only when that dialog is dismissed.
     */
    private void getFhReward() {
        RetrofitHttpManager.post("http://api.example/game/extract_fund_reward")
                .execute(new SimpleCallBack() {
                    @Override
                    public void onSuccess(Object t) {
                        handleResponse((String) t);
                    }

                    public void handleResponse(String jsonString) {
                        super.onSuccess(jsonString);
                        try {
                            JSONObject jsonObject = new JSONObject(jsonString);
                            int code = jsonObject.optInt("code");
                            if (code != 1) return;
                            JSONObject data = jsonObject.optJSONObject("data");
                            if (data != null) {
                                String fund_extract_money = data.optString("fund_extract_money");
                                double fund_extract_reward = data.optDouble("fund_extract_reward");
                                String head_url = data.optString("head_url");
                                String name = data.optString("name");
                                Dialog dialog = WxCashDialog.showFundExtract(getActivity(), fund_extract_money, fund_extract_reward, head_url, name);
                                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        WalletManager.getInstance().addFund(fund_extract_reward, true);
                                        fhTime = AppConfig.getFhSeconds() * 1000;
                                        startFhDownTimer();
                                    }
                                });
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * Shows a pressed overlay under each answer button on touch down and hides it on touch up.
     */
    private void setAnswerTouch() {
        binding.tvAnswerOne.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        binding.ivAnswerOneDown.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        binding.ivAnswerOneDown.setVisibility(View.GONE);
                        break;
                }
                // Returning false leaves the event unconsumed, so the button's click still fires
                // and submits.
                return false;
            }
        });
        binding.tvAnswerTwo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        binding.ivAnswerTwoDown.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        binding.ivAnswerTwoDown.setVisibility(View.GONE);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Sets the guide step locally first, then reports it to the server; the response is not read.
     */
    private void updateGuideStep(int step) {
        WalletManager.getInstance().setState(step);
        Map<String, Object> map = new HashMap<>();
        map.put("guide_step", step + "");
        String jsonStr = AppConfig.encryptEnabled ? AesUtils.encrypt((new Gson()).toJson(map)) : new Gson().toJson(map);

        ((PostRequest) RetrofitHttpManager.post("http://api.example/game/guide_update")
                .params("business_data", jsonStr)
        ).execute(new SimpleCallBack() {
            @Override
            public void onSuccess(Object t) {
                handleResponse((String) t);
            }

            public void handleResponse(String jsonString) {
                super.onSuccess(jsonString);
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Toggles auto-answer on the server and applies the state the server returns, then refreshes
     * the icon.
     */
    private void requestAutoSubmit() {
        RetrofitHttpManager.post("http://api.example/game/change_auto_submit")
                .execute(new SimpleCallBack() {
                    @Override
                    public void onSuccess(Object t) {
                        handleResponse((String) t);
                    }

                    public void handleResponse(String jsonString) {
                        super.onSuccess(jsonString);
                        try {
                            JSONObject jsonObject = new JSONObject(jsonString);
                            int code = jsonObject.optInt("code");
                            if (code != 1) return;
                            // The stats event is chosen from the local state before the update, so
                            // turning auto-answer off reports close.
                            if (WalletManager.getInstance().isAutoSubmit()) {
                                StatsReporter.track("b_click_close_auto", null);
                            } else {
                                StatsReporter.track("b_click_open_auto", null);
                            }
                            JSONObject data = jsonObject.optJSONObject("data");
                            boolean auto_submit = data.optBoolean("auto_submit");
                            WalletManager.getInstance().setAutoSubmit(auto_submit);
                            setAutoType();
                            // If the wait clip is playing and auto-answer is now on, the correct
                            // answer is tapped after 2 s, replacing any earlier timer.
                            // submitAnswer cancels this timer when the player answers first.
                            if (isWaitUrlIng && auto_submit) {
                                if (autoSubmitTimer != null) {
                                    autoSubmitTimer.cancel();
                                    autoSubmitTimer = null;
                                }
                                autoSubmitTimer = new CountDownTimer(2000, 2000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                    }

                                    @Override
                                    public void onFinish() {
                                        autoSubmit = 1;
                                        if ((int) binding.tvAnswerOne.getTag() == 1) {
                                            binding.tvAnswerOne.callOnClick();
                                        } else {
                                            binding.tvAnswerTwo.callOnClick();
                                        }
                                    }
                                }.start();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * Pending 2 s auto-answer, cancelled by submitAnswer and onDestroyView.
     */
    private CountDownTimer autoSubmitTimer;

    /**
     * Pauses or resumes the shared player and keeps the periodic reward countdown in step:
     * resuming starts it from the saved remaining time, and pausing cancels it. It does nothing
     * once the activity is gone or finishing, and player errors are swallowed.
     */
    private void playPauseVideo(boolean visible) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (binding.videoLayout != null) {
            try {
                if (visible) {
                    Jzvd.goOnPlayOnResume();
                    startFhDownTimer();
                } else {
                    Jzvd.goOnPlayOnPause();
                    if (fhDownTimer != null) {
                        fhDownTimer.cancel();
                        fhDownTimer = null;
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Loads the player list and shows it in a dialog; non-1 codes and errors show nothing.
     */
    private void showPeopleInfo() {
        RetrofitHttpManager.post("http://api.example/game/player_collect")
                .execute(new SimpleCallBack() {
                    @Override
                    public void onSuccess(Object t) {
                        handleResponse((String) t);
                    }

                    public void handleResponse(String jsonString) {
                        super.onSuccess(jsonString);
                        try {
                            JSONObject jsonObject = new JSONObject(jsonString);
                            int code = jsonObject.optInt("code");
                            if (code != 1) return;
                            JSONObject data = jsonObject.optJSONObject("data");
                            if (data != null) {
                                PeopleInfoEntity peopleInfoEntity = GsonUtils.getGson().fromJson(jsonString, PeopleInfoEntity.class);
                                if (null != peopleInfoEntity) {
                                    List<PeopleInfoEntity.DataBean.PlayerListBean> player_list = peopleInfoEntity.getData().getPlayer_list();
                                    RedCashDialog.showPeople(getActivity(), player_list);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    /**
     * Continuation for the post-answer dialog chain. Each check calls onDone when it is skipped or
     * when its dialog or animation ends, which starts the next step.
     */
    public interface FlowCallback {
        void onDone();
    }
}
