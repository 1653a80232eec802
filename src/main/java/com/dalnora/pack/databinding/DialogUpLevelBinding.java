/*
 * Wraps the inflated dialog_up_level layout so callers reach its sixteen child views through typed
 * fields instead of repeated id lookups. Either inflate method builds the view tree and hands its
 * root to bind. bind finds every child by id, throws a NullPointerException naming the first one
 * that is absent, and only then calls the private constructor. Because bind is the only path to an
 * instance, every public field is non-null once a binding exists, and getRoot returns the same
 * RelativeLayout the fields were found under.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnora.pack.R;
import com.dalnora.pack.view.StrokeTextView;

public final class DialogUpLevelBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot so the ViewBinding
   * interface can return it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivOld;

  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final LottieAnimationView lottieLight;

  @NonNull
  public final LottieAnimationView lottieTitle;

  @NonNull
  public final RelativeLayout rlRate;

  @NonNull
  public final LinearLayout rlTip;

  @NonNull
  public final StrokeTextView tvBtn;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvNewRate;

  @NonNull
  public final TextView tvNewTitle;

  @NonNull
  public final TextView tvOldRate;

  @NonNull
  public final TextView tvOldTitle;

  @NonNull
  public final TextView tvUpRate;

  /**
   * Private so that only bind creates instances, after it has checked each view. Arguments are
   * matched by position, so swapping two of the same type (say tvNewRate and tvOldRate) would
   * still compile and bind each field to the other's view.
   */
  private DialogUpLevelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCenter,
      @NonNull ImageView ivGuide, @NonNull ImageView ivNew, @NonNull ImageView ivOld,
      @NonNull RelativeLayout lay, @NonNull LottieAnimationView lottieLight,
      @NonNull LottieAnimationView lottieTitle, @NonNull RelativeLayout rlRate,
      @NonNull LinearLayout rlTip, @NonNull StrokeTextView tvBtn, @NonNull TextView tvEnd,
      @NonNull TextView tvNewRate, @NonNull TextView tvNewTitle, @NonNull TextView tvOldRate,
      @NonNull TextView tvOldTitle, @NonNull TextView tvUpRate) {
    this.rootView = rootView;
    this.ivCenter = ivCenter;
    this.ivGuide = ivGuide;
    this.ivNew = ivNew;
    this.ivOld = ivOld;
    this.lay = lay;
    this.lottieLight = lottieLight;
    this.lottieTitle = lottieTitle;
    this.rlRate = rlRate;
    this.rlTip = rlTip;
    this.tvBtn = tvBtn;
    this.tvEnd = tvEnd;
    this.tvNewRate = tvNewRate;
    this.tvNewTitle = tvNewTitle;
    this.tvOldRate = tvOldRate;
    this.tvOldTitle = tvOldTitle;
    this.tvUpRate = tvUpRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is always false here, so the returned view is the layout's own root rather than the parent,
    // and the addView below is the only attachment.
    View root = inflater.inflate(R.layout.dialog_up_level, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpLevelBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first required view that is missing
    String missingView;
    // Each step records the id and field name before the lookup, so breaking out of this labeled
    // block leaves missingView naming the view that was not found. For example, if iv_center is
    // found but iv_guide is not, control jumps past the return and the message ends in ivGuide.
    // Lookups run in the order written, so when several views are absent only the first one
    // checked is reported.
    missingId: {
      id = R.id.iv_center;
      missingView = "ivCenter";
      // findViewById searches rootView and its descendants and casts the result to the declared
      // type. An id that belongs to a view of another class therefore fails here with a
      // ClassCastException rather than the missing-view message.
      ImageView ivCenter = rootView.findViewById(id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      missingView = "ivGuide";
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_new;
      missingView = "ivNew";
      ImageView ivNew = rootView.findViewById(id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_old;
      missingView = "ivOld";
      ImageView ivOld = rootView.findViewById(id);
      if (ivOld == null) {
        break missingId;
      }

      id = R.id.lay;
      missingView = "lay";
      RelativeLayout lay = rootView.findViewById(id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.lottie_light;
      missingView = "lottieLight";
      LottieAnimationView lottieLight = rootView.findViewById(id);
      if (lottieLight == null) {
        break missingId;
      }

      id = R.id.lottie_title;
      missingView = "lottieTitle";
      LottieAnimationView lottieTitle = rootView.findViewById(id);
      if (lottieTitle == null) {
        break missingId;
      }

      id = R.id.rl_rate;
      missingView = "rlRate";
      RelativeLayout rlRate = rootView.findViewById(id);
      if (rlRate == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      missingView = "rlTip";
      LinearLayout rlTip = rootView.findViewById(id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      missingView = "tvBtn";
      StrokeTextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_end;
      missingView = "tvEnd";
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_new_rate;
      missingView = "tvNewRate";
      TextView tvNewRate = rootView.findViewById(id);
      if (tvNewRate == null) {
        break missingId;
      }

      id = R.id.tv_new_title;
      missingView = "tvNewTitle";
      TextView tvNewTitle = rootView.findViewById(id);
      if (tvNewTitle == null) {
        break missingId;
      }

      id = R.id.tv_old_rate;
      missingView = "tvOldRate";
      TextView tvOldRate = rootView.findViewById(id);
      if (tvOldRate == null) {
        break missingId;
      }

      id = R.id.tv_old_title;
      missingView = "tvOldTitle";
      TextView tvOldTitle = rootView.findViewById(id);
      if (tvOldTitle == null) {
        break missingId;
      }

      id = R.id.tv_up_rate;
      missingView = "tvUpRate";
      TextView tvUpRate = rootView.findViewById(id);
      if (tvUpRate == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast requires the layout's root
      // element to be a RelativeLayout, otherwise a ClassCastException is thrown here.
      return new DialogUpLevelBinding((RelativeLayout) rootView, ivCenter, ivGuide, ivNew, ivOld,
          lay, lottieLight, lottieTitle, rlRate, rlTip, tvBtn, tvEnd, tvNewRate, tvNewTitle,
          tvOldRate, tvOldTitle, tvUpRate);
    }
    // Reachable only through one of the breaks above, with missingView holding the name of the
    // view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
