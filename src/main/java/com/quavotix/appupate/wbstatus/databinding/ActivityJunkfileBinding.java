/*
 * Wraps the views of the junk-file screen layout in typed fields so callers avoid repeated
 * lookups. Callers get an instance through inflate, which builds the layout and hands its root to
 * bind, or through bind on a root they already hold, because the constructor is private. bind
 * looks up twenty-four required children by ID in a fixed order and builds the object only when
 * every one is found; the first miss ends the search and throws with that view's name. A built
 * instance only stores these references and holds no other state.
 */
package com.quavotix.appupate.wbstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.quavotix.appupate.wbstatus.R;
import com.quavotix.appupate.wbstatus.junkCleaner.widget.AnimatedExpandableListView;
import com.quavotix.appupate.wbstatus.junkCleaner.widget.CleanJunkFileView;
import com.quavotix.appupate.wbstatus.junkCleaner.widget.RotateLoading;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot without knowing the
 * concrete screen.
 */
public final class ActivityJunkfileBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it receives, so the layout's top element has to be a
   * ConstraintLayout or bind fails with ClassCastException once all lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView avProgress;

  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final MaterialButton btnAllow;

  @NonNull
  public final MaterialButton btnCleanUp;

  @NonNull
  public final CleanJunkFileView cleanJunkFileView;

  @NonNull
  public final ImageView imgFileApk;

  @NonNull
  public final ImageView ivPermtDupFile;

  /**
   * Holds a nested binding rather than a view: bind finds the layout_padding child and wraps it
   * with LayoutToolbarBinding, so that layout's own views are reached through this field.
   */
  @NonNull
  public final LayoutToolbarBinding layoutPadding;

  @NonNull
  public final LinearLayout lnSystemCache;

  @NonNull
  public final LinearLayout mainBar;

  /**
   * Typed as AnimatedExpandableListView, which is what bind finds under the recyclerView ID, so
   * code using it must work through that widget's API.
   */
  @NonNull
  public final AnimatedExpandableListView recyclerView;

  /**
   * The four RotateLoading fields are distinct views, each found under its own ID in bind.
   */
  @NonNull
  public final RotateLoading rotateloadingApks;

  @NonNull
  public final RotateLoading rotateloadingCache;

  @NonNull
  public final RotateLoading rotateloadingDownload;

  @NonNull
  public final RotateLoading rotateloadingLargeFiles;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tv1Dup;

  @NonNull
  public final TextView tv2Dup;

  @NonNull
  public final TextView tvCalculating;

  @NonNull
  public final TextView tvNoJunk;

  @NonNull
  public final TextView tvPkgName;

  @NonNull
  public final TextView tvTotalCache;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final LinearLayout viewLoading;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned a
   * non-null view; the constructor checks nothing and just stores each argument.
   */
  private ActivityJunkfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView avProgress, @NonNull LinearLayout banner,
      @NonNull MaterialButton btnAllow, @NonNull MaterialButton btnCleanUp,
      @NonNull CleanJunkFileView cleanJunkFileView, @NonNull ImageView imgFileApk,
      @NonNull ImageView ivPermtDupFile, @NonNull LayoutToolbarBinding layoutPadding,
      @NonNull LinearLayout lnSystemCache, @NonNull LinearLayout mainBar,
      @NonNull AnimatedExpandableListView recyclerView, @NonNull RotateLoading rotateloadingApks,
      @NonNull RotateLoading rotateloadingCache, @NonNull RotateLoading rotateloadingDownload,
      @NonNull RotateLoading rotateloadingLargeFiles, @NonNull RelativeLayout topBar,
      @NonNull TextView tv1Dup, @NonNull TextView tv2Dup, @NonNull TextView tvCalculating,
      @NonNull TextView tvNoJunk, @NonNull TextView tvPkgName, @NonNull TextView tvTotalCache,
      @NonNull TextView tvType, @NonNull LinearLayout viewLoading) {
    this.rootView = rootView;
    this.avProgress = avProgress;
    this.banner = banner;
    this.btnAllow = btnAllow;
    this.btnCleanUp = btnCleanUp;
    this.cleanJunkFileView = cleanJunkFileView;
    this.imgFileApk = imgFileApk;
    this.ivPermtDupFile = ivPermtDupFile;
    this.layoutPadding = layoutPadding;
    this.lnSystemCache = lnSystemCache;
    this.mainBar = mainBar;
    this.recyclerView = recyclerView;
    this.rotateloadingApks = rotateloadingApks;
    this.rotateloadingCache = rotateloadingCache;
    this.rotateloadingDownload = rotateloadingDownload;
    this.rotateloadingLargeFiles = rotateloadingLargeFiles;
    this.topBar = topBar;
    this.tv1Dup = tv1Dup;
    this.tv2Dup = tv2Dup;
    this.tvCalculating = tvCalculating;
    this.tvNoJunk = tvNoJunk;
    this.tvPkgName = tvPkgName;
    this.tvTotalCache = tvTotalCache;
    this.tvType = tvType;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root without inflating again, so repeated calls give the same
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityJunkfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root is detached and the caller must add
    // it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJunkfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is refused: a non-null parent still lets LayoutInflater
    // build matching layout params, while true would make inflate return parent instead of the new
    // root that bind needs.
    View root = inflater.inflate(R.layout.activity_junkfile, parent, false);
    // parent must be non-null when attachToParent is true; the one-argument overload never takes
    // this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityJunkfileBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out of this block to the throw below; id is set before every
    // lookup, so after a break it holds the ID not found, and the block can only end normally
    // through its return.
    missingId: {
      id = R.id.av_progress;
      LottieAnimationView avProgress = ViewBindings.findChildViewById(rootView, id);
      if (avProgress == null) {
        break missingId;
      }

      id = R.id.banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_allow;
      MaterialButton btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btnCleanUp;
      MaterialButton btnCleanUp = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanUp == null) {
        break missingId;
      }

      id = R.id.cleanJunkFileView;
      CleanJunkFileView cleanJunkFileView = ViewBindings.findChildViewById(rootView, id);
      if (cleanJunkFileView == null) {
        break missingId;
      }

      id = R.id.imgFileApk;
      ImageView imgFileApk = ViewBindings.findChildViewById(rootView, id);
      if (imgFileApk == null) {
        break missingId;
      }

      id = R.id.iv_permt_dup_file;
      ImageView ivPermtDupFile = ViewBindings.findChildViewById(rootView, id);
      if (ivPermtDupFile == null) {
        break missingId;
      }

      id = R.id.layout_padding;
      // Fetched as a plain View and null-checked like the others, then wrapped in the nested
      // binding on the next step.
      View layoutPadding = ViewBindings.findChildViewById(rootView, id);
      if (layoutPadding == null) {
        break missingId;
      }
      // Nothing here catches a failure from the nested bind, so it propagates out of this method.
      LayoutToolbarBinding binding_layoutPadding = LayoutToolbarBinding.bind(layoutPadding);

      id = R.id.ln_system_cache;
      LinearLayout lnSystemCache = ViewBindings.findChildViewById(rootView, id);
      if (lnSystemCache == null) {
        break missingId;
      }

      id = R.id.main_bar;
      LinearLayout mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      AnimatedExpandableListView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rotateloadingApks;
      RotateLoading rotateloadingApks = ViewBindings.findChildViewById(rootView, id);
      if (rotateloadingApks == null) {
        break missingId;
      }

      id = R.id.rotateloadingCache;
      RotateLoading rotateloadingCache = ViewBindings.findChildViewById(rootView, id);
      if (rotateloadingCache == null) {
        break missingId;
      }

      id = R.id.rotateloadingDownload;
      RotateLoading rotateloadingDownload = ViewBindings.findChildViewById(rootView, id);
      if (rotateloadingDownload == null) {
        break missingId;
      }

      id = R.id.rotateloadingLargeFiles;
      RotateLoading rotateloadingLargeFiles = ViewBindings.findChildViewById(rootView, id);
      if (rotateloadingLargeFiles == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv1_dup;
      TextView tv1Dup = ViewBindings.findChildViewById(rootView, id);
      if (tv1Dup == null) {
        break missingId;
      }

      id = R.id.tv2_dup;
      TextView tv2Dup = ViewBindings.findChildViewById(rootView, id);
      if (tv2Dup == null) {
        break missingId;
      }

      id = R.id.tv_calculating;
      TextView tvCalculating = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculating == null) {
        break missingId;
      }

      id = R.id.tvNoJunk;
      TextView tvNoJunk = ViewBindings.findChildViewById(rootView, id);
      if (tvNoJunk == null) {
        break missingId;
      }

      id = R.id.tv_pkg_name;
      TextView tvPkgName = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgName == null) {
        break missingId;
      }

      id = R.id.tvTotalCache;
      TextView tvTotalCache = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCache == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      LinearLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed; the cast of rootView happens here,
      // last.
      return new ActivityJunkfileBinding((ConstraintLayout) rootView, avProgress, banner, btnAllow,
          btnCleanUp, cleanJunkFileView, imgFileApk, ivPermtDupFile, binding_layoutPadding,
          lnSystemCache, mainBar, recyclerView, rotateloadingApks, rotateloadingCache,
          rotateloadingDownload, rotateloadingLargeFiles, topBar, tv1Dup, tv2Dup, tvCalculating,
          tvNoJunk, tvPkgName, tvTotalCache, tvType, viewLoading);
    }
    // Turns the numeric ID into its full resource name for the message; for example, if
    // av_progress is absent, id was set to R.id.av_progress at the first step, the break skipped
    // every later lookup, and the message names av_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
