/*
 * Binds the eight child views of the people_info_item layout to typed fields, one binding per
 * inflated tree. inflate creates the tree and passes its root to bind, which looks up each id in
 * turn. If any id is absent, bind throws a NullPointerException naming that view; otherwise it
 * builds the binding through the private constructor.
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

public final class PeopleInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final RelativeLayout rlLay;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  /**
   * Called only from bind once all eight views are found. Five of the arguments are ImageView or
   * TextView in a row, so keeping their order matched to the fields matters.
   */
  private PeopleInfoItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBg, @NonNull ImageView ivBtn, @NonNull ImageView ivFinish,
      @NonNull RelativeLayout rlLay, @NonNull TextView tvInfo, @NonNull TextView tvLevel,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivBtn = ivBtn;
    this.ivFinish = ivFinish;
    this.rlLay = rlLay;
    this.tvInfo = tvInfo;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. Passing parent only supplies layout params, and the optional
    // addView below does the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.people_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first required view that is missing
    String missingView;
    // Each step sets missingView before the lookup, so a break reports the first absent view. For
    // example, if iv_avatar and iv_bg exist but iv_btn does not, the message ends in ivBtn.
    missingId: {
      id = R.id.iv_avatar;
      missingView = "ivAvatar";
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      missingView = "ivBg";
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      missingView = "ivBtn";
      ImageView ivBtn = rootView.findViewById(id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      missingView = "ivFinish";
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.rl_lay;
      missingView = "rlLay";
      RelativeLayout rlLay = rootView.findViewById(id);
      if (rlLay == null) {
        break missingId;
      }

      id = R.id.tv_info;
      missingView = "tvInfo";
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_level;
      missingView = "tvLevel";
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingView = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws a ClassCastException.
      return new PeopleInfoItemBinding((RelativeLayout) rootView, ivAvatar, ivBg, ivBtn, ivFinish,
          rlLay, tvInfo, tvLevel, tvName);
    }
    // Only reached by a break, so missingView always holds the name of the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
