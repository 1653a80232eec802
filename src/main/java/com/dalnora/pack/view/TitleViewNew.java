/*
 * Header bar that shows two balances read from the WalletManager singleton, each side with a
 * button and an animated bubble, and opens a cash dialog when any part of a side is tapped. The
 * constructor inflates the layout, fills both balances and bubbles, then registers the view as a
 * wallet listener. The callbacks either redraw at once (updateAccountInfo, updateTitlePopMsg) or
 * wait 1.5 s and count a balance up from the value last shown, which lastWxCash and lastRedCash
 * carry between calls. onDetachedFromWindow unregisters and nulls binding, and every method and
 * posted task checks binding first, so late callbacks do nothing.
 */
package com.dalnora.pack.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.appbox.baseutils.ClickUtils;
import com.appbox.baseutils.LogUtils;
import com.dalnora.pack.R;
import com.dalnora.pack.databinding.TitleViewNewBinding;
import com.dalnora.pack.dialog.RedCashDialog;
import com.dalnora.pack.dialog.WxCashDialog;
import com.dalnora.pack.fragment.video.entity.TitlePopEntity;
import com.dalnora.pack.wallet.WalletManager;
import com.dalnora.pack.utils.ButtonUtils;
import com.dalnora.pack.utils.DensityUtils;
import com.dalnora.pack.utils.MoneyFormatter;

import java.util.List;

public class TitleViewNew extends RelativeLayout implements View.OnClickListener,
        WalletManager.WalletListener {

    /**
     * Holds the inflated child views. It is set once in initViews and nulled on detach, after
     * which every method returns at its null check.
     */
    public TitleViewNewBinding binding;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Animation wxPopAnimation, redPopAnimation;
    private ValueAnimator wxValueAnimator, redValueAnimator;
    /**
     * Last balance written to each text view. refreshBalances sets it directly; the delayed
     * updaters animate from it and then move it to the new balance.
     */
    private double lastWxCash = 0, lastRedCash = 0;
    private Context context;

    public TitleViewNew(Context context) {
        this(context, null);
    }

    public TitleViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        refreshBalances();
        refreshPops();
        WalletManager.getInstance().addListener(this);
    }

    private void initViews() {
        binding = TitleViewNewBinding.inflate(LayoutInflater.from(context), this, true);

        ButtonUtils.applyPressEffect(binding.ivWxBtn);
        binding.ivWxBtn.setOnClickListener(this);
        ButtonUtils.applyPressEffect(binding.ivRedBtn);
        binding.ivRedBtn.setOnClickListener(this);

        binding.rlWxCash.setOnClickListener(this);
        binding.rlRedCash.setOnClickListener(this);
        binding.rlWxPop.setOnClickListener(this);
        binding.rlRedPop.setOnClickListener(this);

        // Each bubble gets its own Animation instance loaded from the same resource, so the two
        // keep separate timing. Fill-after leaves each bubble at the animation's final frame.
        wxPopAnimation = AnimationUtils.loadAnimation(context, R.anim.poo_animation);
        wxPopAnimation.setFillAfter(true);
        redPopAnimation = AnimationUtils.loadAnimation(context, R.anim.poo_animation);
        redPopAnimation.setFillAfter(true);
    }

    /**
     * Sets both balances without animation, choosing a smaller font as the amount grows so long
     * numbers fit. The wx side has three tiers: above 9999 gives 14/12 sp with 1 dp bottom padding
     * on the unit, above 999 gives 16/13, and otherwise 22/15 with 3 dp. The red side adds a
     * fourth tier above 99 at 19/14. For example, a balance of 150 shows at 19 sp on the red side
     * but 22 sp on the wx side.
     */
    public void refreshBalances() {
        if (binding == null) return;
        WalletManager walletManager = WalletManager.getInstance();

        // Recorded here so that the next animated update starts counting from this value.
        lastWxCash = walletManager.getWxBalance();
        if (walletManager.getWxBalance() > 9999) {
            binding.tvWxCash.setTextSize(14);
            binding.tvWxUnit.setTextSize(12);
            binding.tvWxUnit.setPadding(0, 0, 0, DensityUtils.dpToPx(context, 1));
        } else if (walletManager.getWxBalance() > 999) {
            binding.tvWxCash.setTextSize(16);
            binding.tvWxUnit.setTextSize(13);
            binding.tvWxUnit.setPadding(0, 0, 0, DensityUtils.dpToPx(context, 1));
        } else {
            binding.tvWxCash.setTextSize(22);
            binding.tvWxUnit.setTextSize(15);
            binding.tvWxUnit.setPadding(0, 0, 0, DensityUtils.dpToPx(context, 3));
        }
        binding.tvWxCash.setText(MoneyFormatter.format(walletManager.getWxBalance()));

        lastRedCash = walletManager.getRedBalance();
        if (walletManager.getRedBalance() > 9999) {
            binding.tvRedCash.setTextSize(14);
            binding.tvRedUnit.setTextSize(12);
            binding.tvRedUnit.setPadding(0, 0, 0, DensityUtils.dpToPx(context, 1));
        } else if (walletManager.getRedBalance() > 999) {
            binding.tvRedCash.setTextSize(16);
            binding.tvRedUnit.setTextSize(13);
            binding.tvRedUnit.setPadding(0, 0, 0, DensityUtils.dpToPx(context, 1));
        } else if (walletManager.getRedBalance() > 99) {
            binding.tvRedCash.setTextSize(19);
            binding.tvRedUnit.setTextSize(14);
            binding.tvRedUnit.setPadding(0, 0, 0, DensityUtils.dpToPx(context, 1));
        } else {
            binding.tvRedCash.setTextSize(22);
            binding.tvRedUnit.setTextSize(15);
            binding.tvRedUnit.setPadding(0, 0, 0, DensityUtils.dpToPx(context, 3));
        }
        binding.tvRedCash.setText(MoneyFormatter.format(walletManager.getRedBalance()));
    }

    /**
     * A null or empty pop list hides both bubbles and stops their animations. Otherwise each side
     * searches the same list for its own entry type.
     */
    public void refreshPops() {
        if (binding == null) return;

        List<TitlePopEntity> titlePopEntities = WalletManager.getInstance().getTitlePops();
        if (titlePopEntities != null && titlePopEntities.size() > 0) {
            updateWxPop(titlePopEntities);
            updateRedPop(titlePopEntities);
        } else {
            binding.rlWxPop.clearAnimation();
            binding.rlRedPop.clearAnimation();

            binding.rlWxPop.setVisibility(GONE);
            binding.rlRedPop.setVisibility(GONE);
        }
    }

    /**
     * Scans the list in order and hides the bubble for each non-matching entry. On the first entry
     * whose type is "fund" it makes the bubble visible, restarts the animation, renders the
     * description as HTML and stops. With no match, the last pass leaves the bubble hidden. For
     * example, types [cash, fund] hide on cash, then show fund's text.
     */
    private void updateWxPop(List<TitlePopEntity> data) {
        if (binding == null) return;

        if (data.isEmpty()) {
            binding.rlWxPop.clearAnimation();
            binding.rlWxPop.setVisibility(GONE);
        } else {
            for (int i = 0; i < data.size(); i++) {
                TitlePopEntity entity = data.get(i);
                if (entity.getDec_type().equals("fund")) {
                    binding.rlWxPop.setVisibility(VISIBLE);
                    binding.rlWxPop.startAnimation(wxPopAnimation);
                    binding.tvWxPop.setText(Html.fromHtml(entity.getDec()));
                    break;
                } else {
                    binding.rlWxPop.clearAnimation();
                    binding.rlWxPop.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Same scan as updateWxPop, but it matches type "cash" and drives the red bubble. Both scans
     * read the same list independently.
     */
    private void updateRedPop(List<TitlePopEntity> data) {
        if (binding == null) return;

        if (data.isEmpty()) {
            binding.rlRedPop.clearAnimation();
            binding.rlRedPop.setVisibility(GONE);
        } else {
            for (int i = 0; i < data.size(); i++) {
                TitlePopEntity entity = data.get(i);
                if (entity.getDec_type().equals("cash")) {
                    binding.rlRedPop.setVisibility(VISIBLE);
                    binding.rlRedPop.startAnimation(redPopAnimation);
                    binding.tvRedPop.setText(Html.fromHtml(entity.getDec()));
                    break;
                } else {
                    binding.rlRedPop.clearAnimation();
                    binding.rlRedPop.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * The bubble, balance area and button of a side all open the same dialog. The wx ids open
     * WxCashDialog with a callback whose confirm does nothing, and the red ids open RedCashDialog
     * with a null argument. ClickUtils.isFastClick, keyed by the clicked view id, can drop a
     * repeated tap before the dialog opens.
     */
    @Override
    public void onClick(View v) {
        if (binding == null) return;

        switch (v.getId()) {
            case R.id.rl_wx_pop:
            case R.id.rl_wx_cash:
            case R.id.iv_wx_btn:
                if (ClickUtils.isFastClick(v.getId())) return;
                WxCashDialog.show(context, false, new WxCashDialog.WxCashDialogCallback() {
                    @Override
                    public void onConfirm() {

                    }
                });
                break;
            case R.id.rl_red_cash:
            case R.id.rl_red_pop:
            case R.id.iv_red_btn:
                if (ClickUtils.isFastClick(v.getId())) return;
                RedCashDialog.show(context, null);
                break;
        }
    }

    /**
     * Redraws balances and bubbles at once with no count-up. Because refreshBalances also resets
     * lastWxCash and lastRedCash, a later animated update starts from these values.
     */
    @Override
    public void updateAccountInfo() {
        refreshBalances();
        refreshPops();
    }

    /**
     * Posts through rlWxCash, so the work runs on the UI thread 1500 ms later. It then resizes the
     * wx text for the new balance and animates the number from lastWxCash to the current balance.
     * The task checks binding again because the view may detach during the wait.
     */
    @Override
    public void addWxListener(String source, boolean isAnim) {
        if (binding == null) return;
        binding.rlWxCash.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding == null) return;
                WalletManager walletManager = WalletManager.getInstance();
                if (walletManager.getWxBalance() > 9999) {
                    binding.tvWxCash.setTextSize(14);
                    binding.tvWxUnit.setTextSize(12);
                    binding.tvWxUnit.setPadding(0, 0, 0, DensityUtils.dpToPx(context, 1));
                } else if (walletManager.getWxBalance() > 999) {
                    binding.tvWxCash.setTextSize(16);
                    binding.tvWxUnit.setTextSize(13);
                    binding.tvWxUnit.setPadding(0, 0, 0, DensityUtils.dpToPx(context, 1));
                } else {
                    binding.tvWxCash.setTextSize(22);
                    binding.tvWxUnit.setTextSize(15);
                    binding.tvWxUnit.setPadding(0, 0, 0, DensityUtils.dpToPx(context, 3));
                }

                // A new update cancels the running count-up. ValueAnimator.cancel also fires
                // onAnimationEnd, which writes the current balance, so the text jumps to the
                // latest value before the new animation begins.
                if (wxValueAnimator != null) {
                    wxValueAnimator.cancel();
                    wxValueAnimator = null;
                }
                // Animates from the last shown value to the new balance. With isAnim it
                // counts up over 500 ms, for example 12.5 to 20.0; otherwise duration 0 jumps
                // straight there.
                wxValueAnimator = ValueAnimator.ofFloat((float) lastWxCash, (float) walletManager.getWxBalance());
                wxValueAnimator.setDuration(isAnim ? 500 : 0);
                wxValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    private String lastText = null;

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        String text = MoneyFormatter.format((float) animation.getAnimatedValue());
                        // lastText is cached per animator, so setText runs only when the formatted
                        // value changes, not on every frame.
                        if (!text.equals(lastText)) {
                            if (binding == null) return;
                            binding.tvWxCash.setText(text);
                            lastText = text;
                        }
                    }
                });
                wxValueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The animated value is a float. Writing the double balance here keeps
                        // float rounding out of the final text.
                        if (binding == null) return;
                        binding.tvWxCash.setText(MoneyFormatter.format(walletManager.getWxBalance()));
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
                // Updated before start, so an update that arrives during this animation counts
                // from the new target rather than from the value on screen.
                lastWxCash = walletManager.getWxBalance();
                wxValueAnimator.start();
            }
        }, 1500);
    }

    /**
     * Red counterpart of addWxListener, with the same 1500 ms delay, the same cancel-and-restart
     * of the animator and the same bookkeeping of the last value. Its size tiers include the extra
     * tier above 99 used by refreshBalances.
     */
    @Override
    public void addRedListener(String source, boolean isAnim) {
        if (binding == null) return;
        binding.rlRedCash.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding == null) return;
                WalletManager walletManager = WalletManager.getInstance();
                if (walletManager.getRedBalance() > 9999) {
                    binding.tvRedCash.setTextSize(14);
                    binding.tvRedUnit.setTextSize(12);
                    binding.tvRedUnit.setPadding(0, 0, 0, DensityUtils.dpToPx(context, 1));
                } else if (walletManager.getRedBalance() > 999) {
                    binding.tvRedCash.setTextSize(16);
                    binding.tvRedUnit.setTextSize(13);
                    binding.tvRedUnit.setPadding(0, 0, 0, DensityUtils.dpToPx(context, 1));
                } else if (walletManager.getRedBalance() > 99) {
                    binding.tvRedCash.setTextSize(19);
                    binding.tvRedUnit.setTextSize(14);
                    binding.tvRedUnit.setPadding(0, 0, 0, DensityUtils.dpToPx(context, 1));
                } else {
                    binding.tvRedCash.setTextSize(22);
                    binding.tvRedUnit.setTextSize(15);
                    binding.tvRedUnit.setPadding(0, 0, 0, DensityUtils.dpToPx(context, 3));
                }

                if (redValueAnimator != null) {
                    redValueAnimator.cancel();
                    redValueAnimator = null;
                }
                redValueAnimator = ValueAnimator.ofFloat((float) lastRedCash, (float) walletManager.getRedBalance());
                redValueAnimator.setDuration(isAnim ? 500 : 0);
                redValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    private String lastText = null;

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        String text = MoneyFormatter.format((float) animation.getAnimatedValue());
                        if (!text.equals(lastText)) {
                            if (binding == null) return;
                            binding.tvRedCash.setText(text);
                            lastText = text;
                        }
                    }
                });
                redValueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (binding == null) return;
                        binding.tvRedCash.setText(MoneyFormatter.format(walletManager.getRedBalance()));
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
                lastRedCash = walletManager.getRedBalance();
                redValueAnimator.start();
            }
        }, 1500);
    }

    /**
     * Called when only the pop messages change; the balances stay as shown.
     */
    @Override
    public void updateTitlePopMsg() {
        refreshPops();
    }

    /**
     * Stops wallet callbacks and nulls binding. Delayed tasks and animators already queued may
     * still run, but they stop at their binding checks. Nothing here re-creates binding, so a view
     * attached again stays inert.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.d("TitleView", "onDetachedFromWindow");
        WalletManager.getInstance().removeListener(this);
        binding = null;
    }
}
