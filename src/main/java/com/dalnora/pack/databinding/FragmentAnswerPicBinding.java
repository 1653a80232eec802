/*
 * Gives typed access to the forty child views of the fragment_answer_pic layout, ranging from
 * plain images and text to BarrageView, VideoPlayer, LottieAnimationView and StrokeTextView
 * instances. Data flows one way: an inflate method creates the view tree, bind walks it to look up
 * each id, and the private constructor stores the results in public final fields. bind checks each
 * lookup, so a binding either holds all forty views or is never created. getRoot returns the
 * RelativeLayout that bind received and cast, which is the tree every field was found in. Nothing
 * is looked up again after construction, so the fields keep pointing at the views found when the
 * binding was built.
 */
package com.dalnora.pack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnora.pack.R;
import com.dalnora.pack.view.BarrageView;
import com.dalnora.pack.view.StrokeTextView;
import com.dalnora.pack.view.VideoPlayer;

public final class FragmentAnswerPicBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. It is the view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Custom view type, so the view with id barrage_view must be a BarrageView or a subclass, or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final BarrageView barrageView;

  /**
   * Typed as plain View, so any kind of view carrying the center id satisfies the lookup.
   */
  @NonNull
  public final View center;

  @NonNull
  public final ImageView ivAnswerOneDown;

  /**
   * Declared as a TextView, so the view with id iv_answer_two_down must be a TextView or a
   * subclass. Changing it to an image in the layout would require changing this type, the
   * constructor parameter and the local in bind together.
   */
  @NonNull
  public final TextView ivAnswerTwoDown;

  @NonNull
  public final ImageView ivAutoType;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivFxt;

  @NonNull
  public final ImageView ivGuideOne;

  @NonNull
  public final ImageView ivGuideTwo;

  @NonNull
  public final ImageView ivLockBg;

  @NonNull
  public final ImageView ivLockGirlHead;

  @NonNull
  public final ImageView ivOneSongHeight;

  @NonNull
  public final ImageView ivProBg;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivZl;

  /**
   * Typed ImageButton, so the level_progress view must be an ImageButton or a subclass.
   */
  @NonNull
  public final ImageButton levelProgress;

  @NonNull
  public final LinearLayout linOneSong;

  @NonNull
  public final LottieAnimationView lottieLockGirl;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final RelativeLayout rlAnswer;

  @NonNull
  public final RelativeLayout rlAuto;

  @NonNull
  public final RelativeLayout rlLevelPro;

  @NonNull
  public final RelativeLayout rlReceiveDouble;

  @NonNull
  public final RelativeLayout rlReceiveTv;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlZl;

  @NonNull
  public final TextView tvAnswerOne;

  @NonNull
  public final StrokeTextView tvAnswerTitle;

  @NonNull
  public final TextView tvAnswerTwo;

  @NonNull
  public final TextView tvBd;

  @NonNull
  public final StrokeTextView tvDoubleCash;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final StrokeTextView tvLevelTxt;

  @NonNull
  public final TextView tvOneSongReward;

  @NonNull
  public final StrokeTextView tvProAnimation;

  @NonNull
  public final StrokeTextView tvUnit;

  @NonNull
  public final TextView tvXms;

  @NonNull
  public final ImageView vhBg;

  /**
   * VideoPlayer is a custom view, and the video_layout id must resolve to one for bind to succeed.
   */
  @NonNull
  public final VideoPlayer videoLayout;

  /**
   * Only bind calls this, passing views in the same order as the parameter list. Many parameters
   * share a type (more than a dozen ImageView and seven RelativeLayout), so a reordered argument
   * compiles and silently binds the wrong view to a field.
   */
  private FragmentAnswerPicBinding(@NonNull RelativeLayout rootView,
      @NonNull BarrageView barrageView, @NonNull View center, @NonNull ImageView ivAnswerOneDown,
      @NonNull TextView ivAnswerTwoDown, @NonNull ImageView ivAutoType, @NonNull ImageView ivBg,
      @NonNull ImageView ivChat, @NonNull ImageView ivFxt, @NonNull ImageView ivGuideOne,
      @NonNull ImageView ivGuideTwo, @NonNull ImageView ivLockBg,
      @NonNull ImageView ivLockGirlHead, @NonNull ImageView ivOneSongHeight,
      @NonNull ImageView ivProBg, @NonNull ImageView ivSetting, @NonNull ImageView ivZl,
      @NonNull ImageButton levelProgress, @NonNull LinearLayout linOneSong,
      @NonNull LottieAnimationView lottieLockGirl, @NonNull ImageView poster,
      @NonNull RelativeLayout rlAnswer, @NonNull RelativeLayout rlAuto,
      @NonNull RelativeLayout rlLevelPro, @NonNull RelativeLayout rlReceiveDouble,
      @NonNull RelativeLayout rlReceiveTv, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlZl, @NonNull TextView tvAnswerOne,
      @NonNull StrokeTextView tvAnswerTitle, @NonNull TextView tvAnswerTwo, @NonNull TextView tvBd,
      @NonNull StrokeTextView tvDoubleCash, @NonNull TextView tvLevel,
      @NonNull StrokeTextView tvLevelTxt, @NonNull TextView tvOneSongReward,
      @NonNull StrokeTextView tvProAnimation, @NonNull StrokeTextView tvUnit,
      @NonNull TextView tvXms, @NonNull ImageView vhBg, @NonNull VideoPlayer videoLayout) {
    // Plain assignments with no checks, because bind has already verified that every argument is
    // non-null and of the right class.
    this.rootView = rootView;
    this.barrageView = barrageView;
    this.center = center;
    this.ivAnswerOneDown = ivAnswerOneDown;
    this.ivAnswerTwoDown = ivAnswerTwoDown;
    this.ivAutoType = ivAutoType;
    this.ivBg = ivBg;
    this.ivChat = ivChat;
    this.ivFxt = ivFxt;
    this.ivGuideOne = ivGuideOne;
    this.ivGuideTwo = ivGuideTwo;
    this.ivLockBg = ivLockBg;
    this.ivLockGirlHead = ivLockGirlHead;
    this.ivOneSongHeight = ivOneSongHeight;
    this.ivProBg = ivProBg;
    this.ivSetting = ivSetting;
    this.ivZl = ivZl;
    this.levelProgress = levelProgress;
    this.linOneSong = linOneSong;
    this.lottieLockGirl = lottieLockGirl;
    this.poster = poster;
    this.rlAnswer = rlAnswer;
    this.rlAuto = rlAuto;
    this.rlLevelPro = rlLevelPro;
    this.rlReceiveDouble = rlReceiveDouble;
    this.rlReceiveTv = rlReceiveTv;
    this.rlTop = rlTop;
    this.rlZl = rlZl;
    this.tvAnswerOne = tvAnswerOne;
    this.tvAnswerTitle = tvAnswerTitle;
    this.tvAnswerTwo = tvAnswerTwo;
    this.tvBd = tvBd;
    this.tvDoubleCash = tvDoubleCash;
    this.tvLevel = tvLevel;
    this.tvLevelTxt = tvLevelTxt;
    this.tvOneSongReward = tvOneSongReward;
    this.tvProAnimation = tvProAnimation;
    this.tvUnit = tvUnit;
    this.tvXms = tvXms;
    this.vhBg = vhBg;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerPicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so layout params for the root come from it, but never attaches during
    // inflation. The root is therefore always the returned view and is not yet a child of parent.
    View root = inflater.inflate(R.layout.fragment_answer_pic, parent, false);
    // Attaching happens only after inflation. parent must be non-null in this case, or addView
    // throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views still go through the same lookups as an externally created tree, so a layout
    // missing any id throws here too.
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerPicBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first required view that is missing
    String missingView;
    // Labeled block used as an early exit. Each step stores the id and field name first and then
    // looks the view up, and a null result breaks to the throw with missingView naming that field.
    // For example, if every view through ivZl is found but level_progress is absent, the exception
    // message ends in levelProgress and no later lookup runs.
    missingId: {
      id = R.id.barrage_view;
      missingView = "barrageView";
      // findViewById searches rootView and all its descendants. If two views share an id,
      // whichever the search reaches first is bound.
      BarrageView barrageView = rootView.findViewById(id);
      if (barrageView == null) {
        break missingId;
      }

      id = R.id.center;
      missingView = "center";
      // Any View type matches here, so this lookup can fail only when the id is absent.
      View center = rootView.findViewById(id);
      if (center == null) {
        break missingId;
      }

      id = R.id.iv_answer_one_down;
      missingView = "ivAnswerOneDown";
      ImageView ivAnswerOneDown = rootView.findViewById(id);
      if (ivAnswerOneDown == null) {
        break missingId;
      }

      id = R.id.iv_answer_two_down;
      missingView = "ivAnswerTwoDown";
      // The lookup's result is cast to TextView on assignment, so an ImageView with this id would
      // throw a ClassCastException rather than the missing-view error.
      TextView ivAnswerTwoDown = rootView.findViewById(id);
      if (ivAnswerTwoDown == null) {
        break missingId;
      }

      id = R.id.iv_auto_type;
      missingView = "ivAutoType";
      ImageView ivAutoType = rootView.findViewById(id);
      if (ivAutoType == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      missingView = "ivBg";
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      missingView = "ivChat";
      ImageView ivChat = rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_fxt;
      missingView = "ivFxt";
      ImageView ivFxt = rootView.findViewById(id);
      if (ivFxt == null) {
        break missingId;
      }

      id = R.id.iv_guide_one;
      missingView = "ivGuideOne";
      ImageView ivGuideOne = rootView.findViewById(id);
      if (ivGuideOne == null) {
        break missingId;
      }

      id = R.id.iv_guide_two;
      missingView = "ivGuideTwo";
      ImageView ivGuideTwo = rootView.findViewById(id);
      if (ivGuideTwo == null) {
        break missingId;
      }

      id = R.id.iv_lock_bg;
      missingView = "ivLockBg";
      ImageView ivLockBg = rootView.findViewById(id);
      if (ivLockBg == null) {
        break missingId;
      }

      id = R.id.iv_lock_girl_head;
      missingView = "ivLockGirlHead";
      ImageView ivLockGirlHead = rootView.findViewById(id);
      if (ivLockGirlHead == null) {
        break missingId;
      }

      id = R.id.iv_one_song_height;
      missingView = "ivOneSongHeight";
      ImageView ivOneSongHeight = rootView.findViewById(id);
      if (ivOneSongHeight == null) {
        break missingId;
      }

      id = R.id.iv_pro_bg;
      missingView = "ivProBg";
      ImageView ivProBg = rootView.findViewById(id);
      if (ivProBg == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      missingView = "ivSetting";
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_zl;
      missingView = "ivZl";
      ImageView ivZl = rootView.findViewById(id);
      if (ivZl == null) {
        break missingId;
      }

      id = R.id.level_progress;
      missingView = "levelProgress";
      // An ordinary Button with this id would fail the cast to ImageButton, because ImageButton
      // extends ImageView and not Button.
      ImageButton levelProgress = rootView.findViewById(id);
      if (levelProgress == null) {
        break missingId;
      }

      id = R.id.lin_one_song;
      missingView = "linOneSong";
      LinearLayout linOneSong = rootView.findViewById(id);
      if (linOneSong == null) {
        break missingId;
      }

      id = R.id.lottie_lock_girl;
      missingView = "lottieLockGirl";
      LottieAnimationView lottieLockGirl = rootView.findViewById(id);
      if (lottieLockGirl == null) {
        break missingId;
      }

      id = R.id.poster;
      missingView = "poster";
      ImageView poster = rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.rl_answer;
      missingView = "rlAnswer";
      RelativeLayout rlAnswer = rootView.findViewById(id);
      if (rlAnswer == null) {
        break missingId;
      }

      id = R.id.rl_auto;
      missingView = "rlAuto";
      RelativeLayout rlAuto = rootView.findViewById(id);
      if (rlAuto == null) {
        break missingId;
      }

      id = R.id.rl_level_pro;
      missingView = "rlLevelPro";
      RelativeLayout rlLevelPro = rootView.findViewById(id);
      if (rlLevelPro == null) {
        break missingId;
      }

      id = R.id.rl_receive_double;
      missingView = "rlReceiveDouble";
      RelativeLayout rlReceiveDouble = rootView.findViewById(id);
      if (rlReceiveDouble == null) {
        break missingId;
      }

      id = R.id.rl_receive_tv;
      missingView = "rlReceiveTv";
      RelativeLayout rlReceiveTv = rootView.findViewById(id);
      if (rlReceiveTv == null) {
        break missingId;
      }

      id = R.id.rl_top;
      missingView = "rlTop";
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_zl;
      missingView = "rlZl";
      RelativeLayout rlZl = rootView.findViewById(id);
      if (rlZl == null) {
        break missingId;
      }

      id = R.id.tv_answer_one;
      missingView = "tvAnswerOne";
      TextView tvAnswerOne = rootView.findViewById(id);
      if (tvAnswerOne == null) {
        break missingId;
      }

      id = R.id.tv_answer_title;
      missingView = "tvAnswerTitle";
      StrokeTextView tvAnswerTitle = rootView.findViewById(id);
      if (tvAnswerTitle == null) {
        break missingId;
      }

      id = R.id.tv_answer_two;
      missingView = "tvAnswerTwo";
      TextView tvAnswerTwo = rootView.findViewById(id);
      if (tvAnswerTwo == null) {
        break missingId;
      }

      id = R.id.tv_bd;
      missingView = "tvBd";
      TextView tvBd = rootView.findViewById(id);
      if (tvBd == null) {
        break missingId;
      }

      id = R.id.tv_double_cash;
      missingView = "tvDoubleCash";
      StrokeTextView tvDoubleCash = rootView.findViewById(id);
      if (tvDoubleCash == null) {
        break missingId;
      }

      id = R.id.tv_level;
      missingView = "tvLevel";
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_txt;
      missingView = "tvLevelTxt";
      StrokeTextView tvLevelTxt = rootView.findViewById(id);
      if (tvLevelTxt == null) {
        break missingId;
      }

      id = R.id.tv_one_song_reward;
      missingView = "tvOneSongReward";
      TextView tvOneSongReward = rootView.findViewById(id);
      if (tvOneSongReward == null) {
        break missingId;
      }

      id = R.id.tv_pro_animation;
      missingView = "tvProAnimation";
      StrokeTextView tvProAnimation = rootView.findViewById(id);
      if (tvProAnimation == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      missingView = "tvUnit";
      StrokeTextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_xms;
      missingView = "tvXms";
      TextView tvXms = rootView.findViewById(id);
      if (tvXms == null) {
        break missingId;
      }

      id = R.id.vh_bg;
      missingView = "vhBg";
      ImageView vhBg = rootView.findViewById(id);
      if (vhBg == null) {
        break missingId;
      }

      id = R.id.video_layout;
      missingView = "videoLayout";
      // Last lookup. When it succeeds, all forty views are known to exist in the tree.
      VideoPlayer videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout for this cast. It is the view passed in, not one
      // found by id, so its own id does not matter.
      return new FragmentAnswerPicBinding((RelativeLayout) rootView, barrageView, center,
          ivAnswerOneDown, ivAnswerTwoDown, ivAutoType, ivBg, ivChat, ivFxt, ivGuideOne,
          ivGuideTwo, ivLockBg, ivLockGirlHead, ivOneSongHeight, ivProBg, ivSetting, ivZl,
          levelProgress, linOneSong, lottieLockGirl, poster, rlAnswer, rlAuto, rlLevelPro,
          rlReceiveDouble, rlReceiveTv, rlTop, rlZl, tvAnswerOne, tvAnswerTitle, tvAnswerTwo, tvBd,
          tvDoubleCash, tvLevel, tvLevelTxt, tvOneSongReward, tvProAnimation, tvUnit, tvXms, vhBg,
          videoLayout);
    }
    // Reached only via a break above. The message uses the field name rather than the resource
    // name, for example videoLayout rather than video_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
