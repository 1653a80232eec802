/*
 * Looks up the twelve child views of the title_view_new layout once and keeps them in final
 * fields, so callers need no findViewById. inflate builds the view tree and hands it to bind. bind
 * resolves each id in a fixed order and throws a NullPointerException that names the first view it
 * cannot find. The root has to be a RelativeLayout, because bind casts it to one.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnora.pack.R;

/**
 * Holds typed references to the views of layout title_view_new.
 */
public final class TitleViewNewBinding implements ViewBinding {
  /**
   * The layout's root; callers reach it only through getRoot, for example to add it to a
   * container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRedBtn;

  @NonNull
  public final ImageView ivWxBtn;

  @NonNull
  public final RelativeLayout rlRedCash;

  @NonNull
  public final RelativeLayout rlRedPop;

  @NonNull
  public final RelativeLayout rlWxCash;

  @NonNull
  public final RelativeLayout rlWxPop;

  @NonNull
  public final TextView tvRedCash;

  @NonNull
  public final TextView tvRedPop;

  @NonNull
  public final TextView tvRedUnit;

  @NonNull
  public final TextView tvWxCash;

  @NonNull
  public final TextView tvWxPop;

  @NonNull
  public final TextView tvWxUnit;

  /**
   * Private: only bind creates instances, and only after every lookup has succeeded, so none of
   * the public fields can be null.
   */
  private TitleViewNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRedBtn,
      @NonNull ImageView ivWxBtn, @NonNull RelativeLayout rlRedCash,
      @NonNull RelativeLayout rlRedPop, @NonNull RelativeLayout rlWxCash,
      @NonNull RelativeLayout rlWxPop, @NonNull TextView tvRedCash, @NonNull TextView tvRedPop,
      @NonNull TextView tvRedUnit, @NonNull TextView tvWxCash, @NonNull TextView tvWxPop,
      @NonNull TextView tvWxUnit) {
    this.rootView = rootView;
    this.ivRedBtn = ivRedBtn;
    this.ivWxBtn = ivWxBtn;
    this.rlRedCash = rlRedCash;
    this.rlRedPop = rlRedPop;
    this.rlWxCash = rlWxCash;
    this.rlWxPop = rlWxPop;
    this.tvRedCash = tvRedCash;
    this.tvRedPop = tvRedPop;
    this.tvRedUnit = tvRedUnit;
    this.tvWxCash = tvWxCash;
    this.tvWxPop = tvWxPop;
    this.tvWxUnit = tvWxUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static TitleViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added by hand below. A caller that passes
    // attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.title_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleViewNewBinding bind(@NonNull View rootView) {
    // id is set in step with missingView before each lookup, but only missingView goes into the
    // exception message.
    int id;
    String missingView;
    // Labeled block: a failed lookup breaks out with missingView still naming that view. Success
    // returns from inside the block, so the throw is reached only on a miss. Example: if
    // tv_red_unit is absent, the seven earlier lookups succeed, missingView is "tvRedUnit", and
    // the message ends with that name.
    missingId: {
      id = R.id.iv_red_btn;
      missingView = "ivRedBtn";
      ImageView ivRedBtn = rootView.findViewById(id);
      if (ivRedBtn == null) {
        break missingId;
      }

      id = R.id.iv_wx_btn;
      missingView = "ivWxBtn";
      ImageView ivWxBtn = rootView.findViewById(id);
      if (ivWxBtn == null) {
        break missingId;
      }

      id = R.id.rl_red_cash;
      missingView = "rlRedCash";
      RelativeLayout rlRedCash = rootView.findViewById(id);
      if (rlRedCash == null) {
        break missingId;
      }

      id = R.id.rl_red_pop;
      missingView = "rlRedPop";
      RelativeLayout rlRedPop = rootView.findViewById(id);
      if (rlRedPop == null) {
        break missingId;
      }

      id = R.id.rl_wx_cash;
      missingView = "rlWxCash";
      RelativeLayout rlWxCash = rootView.findViewById(id);
      if (rlWxCash == null) {
        break missingId;
      }

      id = R.id.rl_wx_pop;
      missingView = "rlWxPop";
      RelativeLayout rlWxPop = rootView.findViewById(id);
      if (rlWxPop == null) {
        break missingId;
      }

      id = R.id.tv_red_cash;
      missingView = "tvRedCash";
      TextView tvRedCash = rootView.findViewById(id);
      if (tvRedCash == null) {
        break missingId;
      }

      id = R.id.tv_red_pop;
      missingView = "tvRedPop";
      TextView tvRedPop = rootView.findViewById(id);
      if (tvRedPop == null) {
        break missingId;
      }

      id = R.id.tv_red_unit;
      missingView = "tvRedUnit";
      TextView tvRedUnit = rootView.findViewById(id);
      if (tvRedUnit == null) {
        break missingId;
      }

      id = R.id.tv_wx_cash;
      missingView = "tvWxCash";
      TextView tvWxCash = rootView.findViewById(id);
      if (tvWxCash == null) {
        break missingId;
      }

      id = R.id.tv_wx_pop;
      missingView = "tvWxPop";
      TextView tvWxPop = rootView.findViewById(id);
      if (tvWxPop == null) {
        break missingId;
      }

      id = R.id.tv_wx_unit;
      missingView = "tvWxUnit";
      TextView tvWxUnit = rootView.findViewById(id);
      if (tvWxUnit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new TitleViewNewBinding((RelativeLayout) rootView, ivRedBtn, ivWxBtn, rlRedCash,
          rlRedPop, rlWxCash, rlWxPop, tvRedCash, tvRedPop, tvRedUnit, tvWxCash, tvWxPop, tvWxUnit);
    }
    // Reached only through a break, so missingView always holds a view name here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
