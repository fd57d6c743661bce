/*
 * Holds typed references to the views of the replay fragment layout, so fragment code can read
 * fields instead of searching the view tree itself. A caller either inflates the layout through
 * one of the two inflate overloads, which both end in bind, or calls bind directly on a tree it
 * already has. bind looks up each id in a fixed order, builds the nested no-data binding from its
 * included view, and passes all results to the private constructor. The first id it cannot find
 * stops the whole binding with an exception naming that id. Once built, the object keeps only
 * these references and exposes them through public final fields and getRoot.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.TextureMapView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.selvalio.uvod.widget.UVideoView;
import com.teldatro.server.R;

/**
 * Instances are immutable after construction: every field is final and set once by the
 * constructor. The only way to get one is through bind, directly or via inflate, so each reference
 * here was non-null when the binding was made.
 */
public final class FragmentReplayBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot. It is the same object bind received, cast to
   * RelativeLayout, so the layout's root element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the other fields, this is a nested binding rather than a view. bind builds it by
   * passing the view found under the include id to NoDataBinding.bind, so its own child lookups
   * and their failures happen inside that call.
   */
  @NonNull
  public final NoDataBinding includeNoData;

  @NonNull
  public final ImageView ivArchivePlayerSound;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final ImageView ivPlayerFastForward;

  @NonNull
  public final ImageView ivPlayerPlay;

  @NonNull
  public final ImageView ivSearchTime;

  @NonNull
  public final ImageView ivTrack;

  @NonNull
  public final ImageView ivTrackPlay;

  @NonNull
  public final ImageView ivZoom;

  /**
   * The sixteen layoutChN fields, together with the tvChN and viewChN groups further down, give
   * three references per channel number from 1 to 16. Fields, constructor parameters and lookups
   * all list them in string order (1, 10 to 16, then 2 to 9), not numeric order, so code that
   * indexes them must map numbers to fields explicitly.
   */
  @NonNull
  public final LinearLayout layoutCh1;

  @NonNull
  public final LinearLayout layoutCh10;

  @NonNull
  public final LinearLayout layoutCh11;

  @NonNull
  public final LinearLayout layoutCh12;

  @NonNull
  public final LinearLayout layoutCh13;

  @NonNull
  public final LinearLayout layoutCh14;

  @NonNull
  public final LinearLayout layoutCh15;

  @NonNull
  public final LinearLayout layoutCh16;

  @NonNull
  public final LinearLayout layoutCh2;

  @NonNull
  public final LinearLayout layoutCh3;

  @NonNull
  public final LinearLayout layoutCh4;

  @NonNull
  public final LinearLayout layoutCh5;

  @NonNull
  public final LinearLayout layoutCh6;

  @NonNull
  public final LinearLayout layoutCh7;

  @NonNull
  public final LinearLayout layoutCh8;

  @NonNull
  public final LinearLayout layoutCh9;

  @NonNull
  public final LinearLayout layoutFileList;

  /**
   * Declared as a FrameLayout, so the view with this id must be a FrameLayout or a subclass.
   * Otherwise the typed lookup in bind fails with a cast error instead of the missing-id message.
   */
  @NonNull
  public final FrameLayout layoutGoogleMap;

  @NonNull
  public final HorizontalScrollView layoutHorizontal;

  @NonNull
  public final LinearLayout layoutMediaControl;

  @NonNull
  public final RelativeLayout layoutPro;

  @NonNull
  public final LinearLayout layoutReplayMenu;

  @NonNull
  public final LinearLayout layoutTrackInfo;

  @NonNull
  public final SpinKitView loadingView;

  /**
   * Typed as the map library's TextureMapView. Like every other field, it is only a reference to
   * the inflated view, and this class never calls any method on it.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final ProgressBar progressBarPlayer;

  /**
   * Only the RecyclerView is stored here; any adapter or layout manager must be attached by
   * whatever code uses the binding.
   */
  @NonNull
  public final RecyclerView rvReplayList;

  @NonNull
  public final SeekBar seekBar;

  /**
   * The TextView member of each per-channel triple described at layoutCh1; same string ordering
   * from 1 to 16.
   */
  @NonNull
  public final TextView tvCh1;

  @NonNull
  public final TextView tvCh10;

  @NonNull
  public final TextView tvCh11;

  @NonNull
  public final TextView tvCh12;

  @NonNull
  public final TextView tvCh13;

  @NonNull
  public final TextView tvCh14;

  @NonNull
  public final TextView tvCh15;

  @NonNull
  public final TextView tvCh16;

  @NonNull
  public final TextView tvCh2;

  @NonNull
  public final TextView tvCh3;

  @NonNull
  public final TextView tvCh4;

  @NonNull
  public final TextView tvCh5;

  @NonNull
  public final TextView tvCh6;

  @NonNull
  public final TextView tvCh7;

  @NonNull
  public final TextView tvCh8;

  @NonNull
  public final TextView tvCh9;

  @NonNull
  public final TextView tvDoubleSpeed;

  @NonNull
  public final TextView tvPlayerCurrentTime;

  @NonNull
  public final TextView tvPlayerTotalTime;

  @NonNull
  public final TextView tvReplayCancel;

  @NonNull
  public final TextView tvReplayConfirm;

  @NonNull
  public final TextView tvReplayEndTime;

  @NonNull
  public final TextView tvReplayStartDate;

  @NonNull
  public final TextView tvReplayStartTime;

  @NonNull
  public final TextView tvReplayVideoChannel;

  @NonNull
  public final TextView tvResourceType;

  @NonNull
  public final TextView tvStorageLocation;

  @NonNull
  public final TextView tvStreamType;

  @NonNull
  public final TextView tvTrackLocation;

  @NonNull
  public final TextView tvTrackMile;

  @NonNull
  public final TextView tvTrackSpeed;

  @NonNull
  public final TextView tvTrackTime;

  @NonNull
  public final TextView tvVideoType;

  /**
   * The video widget from the layout. Its playback state is not touched here; the binding only
   * holds the reference.
   */
  @NonNull
  public final UVideoView videoReplay;

  /**
   * Plain View references for the third member of each channel triple. Since they are typed as
   * View, a lookup for them cannot fail with a cast error, only with a missing id.
   */
  @NonNull
  public final View viewCh1;

  @NonNull
  public final View viewCh10;

  @NonNull
  public final View viewCh11;

  @NonNull
  public final View viewCh12;

  @NonNull
  public final View viewCh13;

  @NonNull
  public final View viewCh14;

  @NonNull
  public final View viewCh15;

  @NonNull
  public final View viewCh16;

  @NonNull
  public final View viewCh2;

  @NonNull
  public final View viewCh3;

  @NonNull
  public final View viewCh4;

  @NonNull
  public final View viewCh5;

  @NonNull
  public final View viewCh6;

  @NonNull
  public final View viewCh7;

  @NonNull
  public final View viewCh8;

  @NonNull
  public final View viewCh9;

  /**
   * Last field and last argument of the constructor. It is the final lookup in bind, so it is
   * checked only after every earlier id has been found.
   */
  @NonNull
  public final View viewMapReplayMask;

  /**
   * Private so that instances come only from bind, which checks every argument for null first. All
   * arguments are positional, and many neighbours share a type (sixteen TextViews in a row, for
   * example), so passing two of them in swapped order would still compile but bind the wrong
   * views. Any change here must be mirrored exactly in the argument list that bind passes.
   */
  private FragmentReplayBinding(@NonNull RelativeLayout rootView,
      @NonNull NoDataBinding includeNoData, @NonNull ImageView ivArchivePlayerSound,
      @NonNull ImageView ivCapture, @NonNull ImageView ivPlayerFastForward,
      @NonNull ImageView ivPlayerPlay, @NonNull ImageView ivSearchTime, @NonNull ImageView ivTrack,
      @NonNull ImageView ivTrackPlay, @NonNull ImageView ivZoom, @NonNull LinearLayout layoutCh1,
      @NonNull LinearLayout layoutCh10, @NonNull LinearLayout layoutCh11,
      @NonNull LinearLayout layoutCh12, @NonNull LinearLayout layoutCh13,
      @NonNull LinearLayout layoutCh14, @NonNull LinearLayout layoutCh15,
      @NonNull LinearLayout layoutCh16, @NonNull LinearLayout layoutCh2,
      @NonNull LinearLayout layoutCh3, @NonNull LinearLayout layoutCh4,
      @NonNull LinearLayout layoutCh5, @NonNull LinearLayout layoutCh6,
      @NonNull LinearLayout layoutCh7, @NonNull LinearLayout layoutCh8,
      @NonNull LinearLayout layoutCh9, @NonNull LinearLayout layoutFileList,
      @NonNull FrameLayout layoutGoogleMap, @NonNull HorizontalScrollView layoutHorizontal,
      @NonNull LinearLayout layoutMediaControl, @NonNull RelativeLayout layoutPro,
      @NonNull LinearLayout layoutReplayMenu, @NonNull LinearLayout layoutTrackInfo,
      @NonNull SpinKitView loadingView, @NonNull TextureMapView mapView,
      @NonNull ProgressBar progressBarPlayer, @NonNull RecyclerView rvReplayList,
      @NonNull SeekBar seekBar, @NonNull TextView tvCh1, @NonNull TextView tvCh10,
      @NonNull TextView tvCh11, @NonNull TextView tvCh12, @NonNull TextView tvCh13,
      @NonNull TextView tvCh14, @NonNull TextView tvCh15, @NonNull TextView tvCh16,
      @NonNull TextView tvCh2, @NonNull TextView tvCh3, @NonNull TextView tvCh4,
      @NonNull TextView tvCh5, @NonNull TextView tvCh6, @NonNull TextView tvCh7,
      @NonNull TextView tvCh8, @NonNull TextView tvCh9, @NonNull TextView tvDoubleSpeed,
      @NonNull TextView tvPlayerCurrentTime, @NonNull TextView tvPlayerTotalTime,
      @NonNull TextView tvReplayCancel, @NonNull TextView tvReplayConfirm,
      @NonNull TextView tvReplayEndTime, @NonNull TextView tvReplayStartDate,
      @NonNull TextView tvReplayStartTime, @NonNull TextView tvReplayVideoChannel,
      @NonNull TextView tvResourceType, @NonNull TextView tvStorageLocation,
      @NonNull TextView tvStreamType, @NonNull TextView tvTrackLocation,
      @NonNull TextView tvTrackMile, @NonNull TextView tvTrackSpeed, @NonNull TextView tvTrackTime,
      @NonNull TextView tvVideoType, @NonNull UVideoView videoReplay, @NonNull View viewCh1,
      @NonNull View viewCh10, @NonNull View viewCh11, @NonNull View viewCh12,
      @NonNull View viewCh13, @NonNull View viewCh14, @NonNull View viewCh15,
      @NonNull View viewCh16, @NonNull View viewCh2, @NonNull View viewCh3, @NonNull View viewCh4,
      @NonNull View viewCh5, @NonNull View viewCh6, @NonNull View viewCh7, @NonNull View viewCh8,
      @NonNull View viewCh9, @NonNull View viewMapReplayMask) {
    // Straight field assignments with no copying or checks. Non-null values are guaranteed by
    // bind, not by this constructor.
    this.rootView = rootView;
    this.includeNoData = includeNoData;
    this.ivArchivePlayerSound = ivArchivePlayerSound;
    this.ivCapture = ivCapture;
    this.ivPlayerFastForward = ivPlayerFastForward;
    this.ivPlayerPlay = ivPlayerPlay;
    this.ivSearchTime = ivSearchTime;
    this.ivTrack = ivTrack;
    this.ivTrackPlay = ivTrackPlay;
    this.ivZoom = ivZoom;
    this.layoutCh1 = layoutCh1;
    this.layoutCh10 = layoutCh10;
    this.layoutCh11 = layoutCh11;
    this.layoutCh12 = layoutCh12;
    this.layoutCh13 = layoutCh13;
    this.layoutCh14 = layoutCh14;
    this.layoutCh15 = layoutCh15;
    this.layoutCh16 = layoutCh16;
    this.layoutCh2 = layoutCh2;
    this.layoutCh3 = layoutCh3;
    this.layoutCh4 = layoutCh4;
    this.layoutCh5 = layoutCh5;
    this.layoutCh6 = layoutCh6;
    this.layoutCh7 = layoutCh7;
    this.layoutCh8 = layoutCh8;
    this.layoutCh9 = layoutCh9;
    this.layoutFileList = layoutFileList;
    this.layoutGoogleMap = layoutGoogleMap;
    this.layoutHorizontal = layoutHorizontal;
    this.layoutMediaControl = layoutMediaControl;
    this.layoutPro = layoutPro;
    this.layoutReplayMenu = layoutReplayMenu;
    this.layoutTrackInfo = layoutTrackInfo;
    this.loadingView = loadingView;
    this.mapView = mapView;
    this.progressBarPlayer = progressBarPlayer;
    this.rvReplayList = rvReplayList;
    this.seekBar = seekBar;
    this.tvCh1 = tvCh1;
    this.tvCh10 = tvCh10;
    this.tvCh11 = tvCh11;
    this.tvCh12 = tvCh12;
    this.tvCh13 = tvCh13;
    this.tvCh14 = tvCh14;
    this.tvCh15 = tvCh15;
    this.tvCh16 = tvCh16;
    this.tvCh2 = tvCh2;
    this.tvCh3 = tvCh3;
    this.tvCh4 = tvCh4;
    this.tvCh5 = tvCh5;
    this.tvCh6 = tvCh6;
    this.tvCh7 = tvCh7;
    this.tvCh8 = tvCh8;
    this.tvCh9 = tvCh9;
    this.tvDoubleSpeed = tvDoubleSpeed;
    this.tvPlayerCurrentTime = tvPlayerCurrentTime;
    this.tvPlayerTotalTime = tvPlayerTotalTime;
    this.tvReplayCancel = tvReplayCancel;
    this.tvReplayConfirm = tvReplayConfirm;
    this.tvReplayEndTime = tvReplayEndTime;
    this.tvReplayStartDate = tvReplayStartDate;
    this.tvReplayStartTime = tvReplayStartTime;
    this.tvReplayVideoChannel = tvReplayVideoChannel;
    this.tvResourceType = tvResourceType;
    this.tvStorageLocation = tvStorageLocation;
    this.tvStreamType = tvStreamType;
    this.tvTrackLocation = tvTrackLocation;
    this.tvTrackMile = tvTrackMile;
    this.tvTrackSpeed = tvTrackSpeed;
    this.tvTrackTime = tvTrackTime;
    this.tvVideoType = tvVideoType;
    this.videoReplay = videoReplay;
    this.viewCh1 = viewCh1;
    this.viewCh10 = viewCh10;
    this.viewCh11 = viewCh11;
    this.viewCh12 = viewCh12;
    this.viewCh13 = viewCh13;
    this.viewCh14 = viewCh14;
    this.viewCh15 = viewCh15;
    this.viewCh16 = viewCh16;
    this.viewCh2 = viewCh2;
    this.viewCh3 = viewCh3;
    this.viewCh4 = viewCh4;
    this.viewCh5 = viewCh5;
    this.viewCh6 = viewCh6;
    this.viewCh7 = viewCh7;
    this.viewCh8 = viewCh8;
    this.viewCh9 = viewCh9;
    this.viewMapReplayMask = viewMapReplayMask;
  }

  /**
   * Returns the view that was handed to bind. When the binding came from inflate, this is the
   * freshly inflated layout root, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater has no
   * container to create layout parameters for, so the root's layout_ attributes from the XML are
   * not applied until some container adds the view.
   */
  @NonNull
  public static FragmentReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same as the one-argument form, but it lets the caller supply a parent for creating layout
   * parameters and choose whether to attach. A true attachToParent requires a non-null parent,
   * because the parent is dereferenced directly in that case.
   */
  @NonNull
  public static FragmentReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when the caller asked to attach.
    // LayoutInflater.inflate returns the parent rather than the new root when it attaches itself,
    // and bind must receive the layout root so that its cast to RelativeLayout and its child
    // lookups work.
    View root = inflater.inflate(R.layout.fragment_replay, parent, false);
    // Attaching is done here by hand after inflation, so that root still refers to the inflated
    // layout, not to the parent. With attachToParent true and parent null, this line throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing id is reported even though the view may
    // already have been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids and whose own type is RelativeLayout.
   * It does not inflate anything, so it can wrap a tree that was created elsewhere. It returns a
   * complete binding or throws; it never returns null or a partial result.
   */
  @NonNull
  public static FragmentReplayBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup just failed, and the code after the block can name it in the error.
    int id;
    // Each failed lookup breaks out of this block to the error code below it. Success means
    // running every lookup and returning from inside the block, so reaching the end of the block
    // is the failure path.
    missingId: {
      // The first id checked. If several ids are missing, the exception names only the first one
      // in this order. For example, with both iv_capture and seek_bar absent, the message names
      // iv_capture.
      id = R.id.include_no_data;
      View includeNoData = rootView.findViewById(id);
      if (includeNoData == null) {
        break missingId;
      }
      // Only reached once the included view exists. NoDataBinding.bind then does its own checks on
      // the views inside the include and may throw with its own message before any later lookup
      // here runs.
      NoDataBinding binding_includeNoData = NoDataBinding.bind(includeNoData);

      id = R.id.iv_archive_player_sound;
      // findViewById is generic, so the result is cast to ImageView at this assignment. A view
      // with this id but of an unrelated type throws ClassCastException here, not the missing-id
      // exception. The same applies to every typed lookup below.
      ImageView ivArchivePlayerSound = rootView.findViewById(id);
      if (ivArchivePlayerSound == null) {
        break missingId;
      }

      id = R.id.iv_capture;
      ImageView ivCapture = rootView.findViewById(id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.iv_player_fast_forward;
      ImageView ivPlayerFastForward = rootView.findViewById(id);
      if (ivPlayerFastForward == null) {
        break missingId;
      }

      id = R.id.iv_player_play;
      ImageView ivPlayerPlay = rootView.findViewById(id);
      if (ivPlayerPlay == null) {
        break missingId;
      }

      id = R.id.iv_search_time;
      ImageView ivSearchTime = rootView.findViewById(id);
      if (ivSearchTime == null) {
        break missingId;
      }

      id = R.id.iv_track;
      ImageView ivTrack = rootView.findViewById(id);
      if (ivTrack == null) {
        break missingId;
      }

      id = R.id.iv_track_play;
      ImageView ivTrackPlay = rootView.findViewById(id);
      if (ivTrackPlay == null) {
        break missingId;
      }

      id = R.id.iv_zoom;
      ImageView ivZoom = rootView.findViewById(id);
      if (ivZoom == null) {
        break missingId;
      }

      // Channel layouts are looked up in the same string order as the fields (1, 10 to 16, 2 to
      // 9). That ordering only decides which missing id gets reported first.
      id = R.id.layout_ch1;
      LinearLayout layoutCh1 = rootView.findViewById(id);
      if (layoutCh1 == null) {
        break missingId;
      }

      id = R.id.layout_ch10;
      LinearLayout layoutCh10 = rootView.findViewById(id);
      if (layoutCh10 == null) {
        break missingId;
      }

      id = R.id.layout_ch11;
      LinearLayout layoutCh11 = rootView.findViewById(id);
      if (layoutCh11 == null) {
        break missingId;
      }

      id = R.id.layout_ch12;
      LinearLayout layoutCh12 = rootView.findViewById(id);
      if (layoutCh12 == null) {
        break missingId;
      }

      id = R.id.layout_ch13;
      LinearLayout layoutCh13 = rootView.findViewById(id);
      if (layoutCh13 == null) {
        break missingId;
      }

      id = R.id.layout_ch14;
      LinearLayout layoutCh14 = rootView.findViewById(id);
      if (layoutCh14 == null) {
        break missingId;
      }

      id = R.id.layout_ch15;
      LinearLayout layoutCh15 = rootView.findViewById(id);
      if (layoutCh15 == null) {
        break missingId;
      }

      id = R.id.layout_ch16;
      LinearLayout layoutCh16 = rootView.findViewById(id);
      if (layoutCh16 == null) {
        break missingId;
      }

      id = R.id.layout_ch2;
      LinearLayout layoutCh2 = rootView.findViewById(id);
      if (layoutCh2 == null) {
        break missingId;
      }

      id = R.id.layout_ch3;
      LinearLayout layoutCh3 = rootView.findViewById(id);
      if (layoutCh3 == null) {
        break missingId;
      }

      id = R.id.layout_ch4;
      LinearLayout layoutCh4 = rootView.findViewById(id);
      if (layoutCh4 == null) {
        break missingId;
      }

      id = R.id.layout_ch5;
      LinearLayout layoutCh5 = rootView.findViewById(id);
      if (layoutCh5 == null) {
        break missingId;
      }

      id = R.id.layout_ch6;
      LinearLayout layoutCh6 = rootView.findViewById(id);
      if (layoutCh6 == null) {
        break missingId;
      }

      id = R.id.layout_ch7;
      LinearLayout layoutCh7 = rootView.findViewById(id);
      if (layoutCh7 == null) {
        break missingId;
      }

      id = R.id.layout_ch8;
      LinearLayout layoutCh8 = rootView.findViewById(id);
      if (layoutCh8 == null) {
        break missingId;
      }

      id = R.id.layout_ch9;
      LinearLayout layoutCh9 = rootView.findViewById(id);
      if (layoutCh9 == null) {
        break missingId;
      }

      // From here on, the lookups cover the non-channel containers, in the same alphabetical order
      // as their ids.
      id = R.id.layout_file_list;
      LinearLayout layoutFileList = rootView.findViewById(id);
      if (layoutFileList == null) {
        break missingId;
      }

      id = R.id.layout_google_map;
      FrameLayout layoutGoogleMap = rootView.findViewById(id);
      if (layoutGoogleMap == null) {
        break missingId;
      }

      id = R.id.layout_horizontal;
      HorizontalScrollView layoutHorizontal = rootView.findViewById(id);
      if (layoutHorizontal == null) {
        break missingId;
      }

      id = R.id.layout_media_control;
      LinearLayout layoutMediaControl = rootView.findViewById(id);
      if (layoutMediaControl == null) {
        break missingId;
      }

      id = R.id.layout_pro;
      RelativeLayout layoutPro = rootView.findViewById(id);
      if (layoutPro == null) {
        break missingId;
      }

      id = R.id.layout_replay_menu;
      LinearLayout layoutReplayMenu = rootView.findViewById(id);
      if (layoutReplayMenu == null) {
        break missingId;
      }

      id = R.id.layout_track_info;
      LinearLayout layoutTrackInfo = rootView.findViewById(id);
      if (layoutTrackInfo == null) {
        break missingId;
      }

      id = R.id.loading_view;
      SpinKitView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // The map view is found by id like any other view. Nothing here calls its lifecycle methods,
      // so doing that stays with the code that owns the binding.
      id = R.id.map_view;
      TextureMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progress_bar_player;
      ProgressBar progressBarPlayer = rootView.findViewById(id);
      if (progressBarPlayer == null) {
        break missingId;
      }

      id = R.id.rv_replay_list;
      RecyclerView rvReplayList = rootView.findViewById(id);
      if (rvReplayList == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      // Channel text views, again 1 followed by 10 to 16 and then 2 to 9. The ids use an
      // underscore before the number (tv_ch_1) while the layout and view ids do not (layout_ch1,
      // view_ch1).
      id = R.id.tv_ch_1;
      TextView tvCh1 = rootView.findViewById(id);
      if (tvCh1 == null) {
        break missingId;
      }

      id = R.id.tv_ch_10;
      TextView tvCh10 = rootView.findViewById(id);
      if (tvCh10 == null) {
        break missingId;
      }

      id = R.id.tv_ch_11;
      TextView tvCh11 = rootView.findViewById(id);
      if (tvCh11 == null) {
        break missingId;
      }

      id = R.id.tv_ch_12;
      TextView tvCh12 = rootView.findViewById(id);
      if (tvCh12 == null) {
        break missingId;
      }

      id = R.id.tv_ch_13;
      TextView tvCh13 = rootView.findViewById(id);
      if (tvCh13 == null) {
        break missingId;
      }

      id = R.id.tv_ch_14;
      TextView tvCh14 = rootView.findViewById(id);
      if (tvCh14 == null) {
        break missingId;
      }

      id = R.id.tv_ch_15;
      TextView tvCh15 = rootView.findViewById(id);
      if (tvCh15 == null) {
        break missingId;
      }

      id = R.id.tv_ch_16;
      TextView tvCh16 = rootView.findViewById(id);
      if (tvCh16 == null) {
        break missingId;
      }

      id = R.id.tv_ch_2;
      TextView tvCh2 = rootView.findViewById(id);
      if (tvCh2 == null) {
        break missingId;
      }

      id = R.id.tv_ch_3;
      TextView tvCh3 = rootView.findViewById(id);
      if (tvCh3 == null) {
        break missingId;
      }

      id = R.id.tv_ch_4;
      TextView tvCh4 = rootView.findViewById(id);
      if (tvCh4 == null) {
        break missingId;
      }

      id = R.id.tv_ch_5;
      TextView tvCh5 = rootView.findViewById(id);
      if (tvCh5 == null) {
        break missingId;
      }

      id = R.id.tv_ch_6;
      TextView tvCh6 = rootView.findViewById(id);
      if (tvCh6 == null) {
        break missingId;
      }

      id = R.id.tv_ch_7;
      TextView tvCh7 = rootView.findViewById(id);
      if (tvCh7 == null) {
        break missingId;
      }

      id = R.id.tv_ch_8;
      TextView tvCh8 = rootView.findViewById(id);
      if (tvCh8 == null) {
        break missingId;
      }

      id = R.id.tv_ch_9;
      TextView tvCh9 = rootView.findViewById(id);
      if (tvCh9 == null) {
        break missingId;
      }

      id = R.id.tv_double_speed;
      TextView tvDoubleSpeed = rootView.findViewById(id);
      if (tvDoubleSpeed == null) {
        break missingId;
      }

      id = R.id.tv_player_current_time;
      TextView tvPlayerCurrentTime = rootView.findViewById(id);
      if (tvPlayerCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_player_total_time;
      TextView tvPlayerTotalTime = rootView.findViewById(id);
      if (tvPlayerTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_replay_cancel;
      TextView tvReplayCancel = rootView.findViewById(id);
      if (tvReplayCancel == null) {
        break missingId;
      }

      id = R.id.tv_replay_confirm;
      TextView tvReplayConfirm = rootView.findViewById(id);
      if (tvReplayConfirm == null) {
        break missingId;
      }

      id = R.id.tv_replay_end_time;
      TextView tvReplayEndTime = rootView.findViewById(id);
      if (tvReplayEndTime == null) {
        break missingId;
      }

      id = R.id.tv_replay_start_date;
      TextView tvReplayStartDate = rootView.findViewById(id);
      if (tvReplayStartDate == null) {
        break missingId;
      }

      id = R.id.tv_replay_start_time;
      TextView tvReplayStartTime = rootView.findViewById(id);
      if (tvReplayStartTime == null) {
        break missingId;
      }

      id = R.id.tv_replay_video_channel;
      TextView tvReplayVideoChannel = rootView.findViewById(id);
      if (tvReplayVideoChannel == null) {
        break missingId;
      }

      id = R.id.tv_resource_type;
      TextView tvResourceType = rootView.findViewById(id);
      if (tvResourceType == null) {
        break missingId;
      }

      id = R.id.tv_storage_location;
      TextView tvStorageLocation = rootView.findViewById(id);
      if (tvStorageLocation == null) {
        break missingId;
      }

      id = R.id.tv_stream_type;
      TextView tvStreamType = rootView.findViewById(id);
      if (tvStreamType == null) {
        break missingId;
      }

      id = R.id.tv_track_location;
      TextView tvTrackLocation = rootView.findViewById(id);
      if (tvTrackLocation == null) {
        break missingId;
      }

      id = R.id.tv_track_mile;
      TextView tvTrackMile = rootView.findViewById(id);
      if (tvTrackMile == null) {
        break missingId;
      }

      id = R.id.tv_track_speed;
      TextView tvTrackSpeed = rootView.findViewById(id);
      if (tvTrackSpeed == null) {
        break missingId;
      }

      id = R.id.tv_track_time;
      TextView tvTrackTime = rootView.findViewById(id);
      if (tvTrackTime == null) {
        break missingId;
      }

      id = R.id.tv_video_type;
      TextView tvVideoType = rootView.findViewById(id);
      if (tvVideoType == null) {
        break missingId;
      }

      // Typed as UVideoView, so the view with this id in the layout must be that widget or a
      // subclass.
      id = R.id.video_replay;
      UVideoView videoReplay = rootView.findViewById(id);
      if (videoReplay == null) {
        break missingId;
      }

      // Channel views are typed as plain View, so these lookups can fail only on a missing id,
      // never on type.
      id = R.id.view_ch1;
      View viewCh1 = rootView.findViewById(id);
      if (viewCh1 == null) {
        break missingId;
      }

      id = R.id.view_ch10;
      View viewCh10 = rootView.findViewById(id);
      if (viewCh10 == null) {
        break missingId;
      }

      id = R.id.view_ch11;
      View viewCh11 = rootView.findViewById(id);
      if (viewCh11 == null) {
        break missingId;
      }

      id = R.id.view_ch12;
      View viewCh12 = rootView.findViewById(id);
      if (viewCh12 == null) {
        break missingId;
      }

      id = R.id.view_ch13;
      View viewCh13 = rootView.findViewById(id);
      if (viewCh13 == null) {
        break missingId;
      }

      id = R.id.view_ch14;
      View viewCh14 = rootView.findViewById(id);
      if (viewCh14 == null) {
        break missingId;
      }

      id = R.id.view_ch15;
      View viewCh15 = rootView.findViewById(id);
      if (viewCh15 == null) {
        break missingId;
      }

      id = R.id.view_ch16;
      View viewCh16 = rootView.findViewById(id);
      if (viewCh16 == null) {
        break missingId;
      }

      id = R.id.view_ch2;
      View viewCh2 = rootView.findViewById(id);
      if (viewCh2 == null) {
        break missingId;
      }

      id = R.id.view_ch3;
      View viewCh3 = rootView.findViewById(id);
      if (viewCh3 == null) {
        break missingId;
      }

      id = R.id.view_ch4;
      View viewCh4 = rootView.findViewById(id);
      if (viewCh4 == null) {
        break missingId;
      }

      id = R.id.view_ch5;
      View viewCh5 = rootView.findViewById(id);
      if (viewCh5 == null) {
        break missingId;
      }

      id = R.id.view_ch6;
      View viewCh6 = rootView.findViewById(id);
      if (viewCh6 == null) {
        break missingId;
      }

      id = R.id.view_ch7;
      View viewCh7 = rootView.findViewById(id);
      if (viewCh7 == null) {
        break missingId;
      }

      id = R.id.view_ch8;
      View viewCh8 = rootView.findViewById(id);
      if (viewCh8 == null) {
        break missingId;
      }

      id = R.id.view_ch9;
      View viewCh9 = rootView.findViewById(id);
      if (viewCh9 == null) {
        break missingId;
      }

      // Last lookup. Getting past this check means every required view exists, and the constructor
      // below receives only non-null references.
      id = R.id.view_map_replay_mask;
      View viewMapReplayMask = rootView.findViewById(id);
      if (viewMapReplayMask == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind was called on a view that is not a
      // RelativeLayout, even when every child lookup succeeded. The argument order must match the
      // constructor's parameter order one for one.
      return new FragmentReplayBinding((RelativeLayout) rootView, binding_includeNoData,
          ivArchivePlayerSound, ivCapture, ivPlayerFastForward, ivPlayerPlay, ivSearchTime, ivTrack,
          ivTrackPlay, ivZoom, layoutCh1, layoutCh10, layoutCh11, layoutCh12, layoutCh13,
          layoutCh14, layoutCh15, layoutCh16, layoutCh2, layoutCh3, layoutCh4, layoutCh5,
          layoutCh6, layoutCh7, layoutCh8, layoutCh9, layoutFileList, layoutGoogleMap,
          layoutHorizontal, layoutMediaControl, layoutPro, layoutReplayMenu, layoutTrackInfo,
          loadingView, mapView, progressBarPlayer, rvReplayList, seekBar, tvCh1, tvCh10, tvCh11,
          tvCh12, tvCh13, tvCh14, tvCh15, tvCh16, tvCh2, tvCh3, tvCh4, tvCh5, tvCh6, tvCh7, tvCh8,
          tvCh9, tvDoubleSpeed, tvPlayerCurrentTime, tvPlayerTotalTime, tvReplayCancel,
          tvReplayConfirm, tvReplayEndTime, tvReplayStartDate, tvReplayStartTime,
          tvReplayVideoChannel, tvResourceType, tvStorageLocation, tvStreamType, tvTrackLocation,
          tvTrackMile, tvTrackSpeed, tvTrackTime, tvVideoType, videoReplay, viewCh1, viewCh10,
          viewCh11, viewCh12, viewCh13, viewCh14, viewCh15, viewCh16, viewCh2, viewCh3, viewCh4,
          viewCh5, viewCh6, viewCh7, viewCh8, viewCh9, viewMapReplayMask);
    }
    // Reached only through a break, with id holding the failing lookup's id. getResourceName turns
    // it into the full package:type/entry form, for example a name ending in id/iv_capture, so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resolved resource name. Callers that want to
    // handle a missing view have to catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
