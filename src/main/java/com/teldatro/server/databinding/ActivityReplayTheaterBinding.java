/*
 * Collects typed references to the views of the activity_replay_theater layout by ID, so callers
 * can reach each one as a field instead of calling findViewById. The inflate overloads build the
 * view hierarchy from that layout and pass its root to bind. bind looks up every required ID in a
 * fixed order and stops at the first one that is absent, throwing an exception that names it.
 * Every field is final and is set only by the private constructor, which only bind calls, so an
 * instance either holds every reference or is never created. getRoot returns the RelativeLayout
 * that bind received.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds references only: nothing in this class adds listeners, adapters or lifecycle calls to the
 * views it finds. That setup is left to whoever owns the instance.
 */
public final class ActivityReplayTheaterBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy, returned by getRoot. It is typed RelativeLayout because bind casts
   * the view it receives to that type before building the instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the result of Title2Binding.bind applied to the include_title view, not the view itself.
   * It is found the same way as the other fields but wrapped instead of cast.
   */
  @NonNull
  public final Title2Binding includeTitle;

  /**
   * Each of the ImageView fields is found by ID and cast in bind, so a view with a matching ID but
   * a different class fails with ClassCastException instead of the missing-view error.
   */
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
   * layoutCh1 to layoutCh16 are sixteen separate fields declared in name order (1, 10 to 16, then
   * 2 to 9), not numeric order. Code that needs the nth one must map the number to the field
   * itself; there is no array or index here.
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
   * A HorizontalScrollView, unlike the neighbouring LinearLayout fields. bind casts to this exact
   * type, so changing the widget in the layout means changing both this field and the cast in
   * bind.
   */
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

  /**
   * The lookup casts to SpinKitView, so the layout must use that class for loading_view.
   */
  @NonNull
  public final SpinKitView loadingView;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final ProgressBar progressBarPlayer;

  /**
   * No adapter or layout manager is attached here. The list stays empty until the caller sets
   * them.
   */
  @NonNull
  public final RecyclerView rvReplayList;

  /**
   * No change listener is registered here. Anything shown in the time text fields is updated by
   * the caller, not by this class.
   */
  @NonNull
  public final SeekBar seekBar;

  /**
   * tvCh1 to tvCh16 follow the same name-sorted order as the layoutCh fields, and each is found
   * and checked on its own in bind.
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

  /**
   * The remaining TextView fields are independent lookups. Each must be present in the layout or
   * bind fails on it.
   */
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
   * Cast to UVideoView in bind. Playback is never started or stopped here, so control stays with
   * the owning screen.
   */
  @NonNull
  public final UVideoView videoReplay;

  /**
   * viewCh1 to viewCh16 are stored as plain View without any cast, so any widget class may carry
   * these IDs without breaking bind.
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
   * Also a plain View. Only its presence is required, not its class.
   */
  @NonNull
  public final View viewMapReplayMask;

  /**
   * Private, so the only way to get an instance is through bind (directly or through inflate).
   * Many parameters share a type, so bind must pass its arguments in exactly this order. Swapping
   * two LinearLayout arguments would still compile but would bind the wrong views.
   */
  private ActivityReplayTheaterBinding(@NonNull RelativeLayout rootView, @NonNull Title2Binding includeTitle,
      @NonNull ImageView ivArchivePlayerSound, @NonNull ImageView ivCapture,
      @NonNull ImageView ivPlayerFastForward, @NonNull ImageView ivPlayerPlay,
      @NonNull ImageView ivSearchTime, @NonNull ImageView ivTrack, @NonNull ImageView ivTrackPlay,
      @NonNull ImageView ivZoom, @NonNull LinearLayout layoutCh1,
      @NonNull LinearLayout layoutCh10, @NonNull LinearLayout layoutCh11,
      @NonNull LinearLayout layoutCh12, @NonNull LinearLayout layoutCh13,
      @NonNull LinearLayout layoutCh14, @NonNull LinearLayout layoutCh15,
      @NonNull LinearLayout layoutCh16, @NonNull LinearLayout layoutCh2,
      @NonNull LinearLayout layoutCh3, @NonNull LinearLayout layoutCh4,
      @NonNull LinearLayout layoutCh5, @NonNull LinearLayout layoutCh6,
      @NonNull LinearLayout layoutCh7, @NonNull LinearLayout layoutCh8,
      @NonNull LinearLayout layoutCh9, @NonNull LinearLayout layoutFileList,
      @NonNull HorizontalScrollView layoutHorizontal, @NonNull LinearLayout layoutMediaControl,
      @NonNull RelativeLayout layoutPro, @NonNull LinearLayout layoutReplayMenu,
      @NonNull LinearLayout layoutTrackInfo, @NonNull SpinKitView loadingView,
      @NonNull TextureMapView mapView, @NonNull ProgressBar progressBarPlayer,
      @NonNull RecyclerView rvReplayList, @NonNull SeekBar seekBar, @NonNull TextView tvCh1,
      @NonNull TextView tvCh10, @NonNull TextView tvCh11, @NonNull TextView tvCh12,
      @NonNull TextView tvCh13, @NonNull TextView tvCh14, @NonNull TextView tvCh15,
      @NonNull TextView tvCh16, @NonNull TextView tvCh2, @NonNull TextView tvCh3,
      @NonNull TextView tvCh4, @NonNull TextView tvCh5, @NonNull TextView tvCh6,
      @NonNull TextView tvCh7, @NonNull TextView tvCh8, @NonNull TextView tvCh9,
      @NonNull TextView tvDoubleSpeed, @NonNull TextView tvPlayerCurrentTime,
      @NonNull TextView tvPlayerTotalTime, @NonNull TextView tvReplayCancel,
      @NonNull TextView tvReplayConfirm, @NonNull TextView tvReplayEndTime,
      @NonNull TextView tvReplayStartDate, @NonNull TextView tvReplayStartTime,
      @NonNull TextView tvReplayVideoChannel, @NonNull TextView tvResourceType,
      @NonNull TextView tvStorageLocation, @NonNull TextView tvStreamType,
      @NonNull TextView tvTrackLocation, @NonNull TextView tvTrackMile,
      @NonNull TextView tvTrackSpeed, @NonNull TextView tvTrackTime, @NonNull TextView tvVideoType,
      @NonNull UVideoView videoReplay, @NonNull View viewCh1, @NonNull View viewCh10,
      @NonNull View viewCh11, @NonNull View viewCh12, @NonNull View viewCh13,
      @NonNull View viewCh14, @NonNull View viewCh15, @NonNull View viewCh16, @NonNull View viewCh2,
      @NonNull View viewCh3, @NonNull View viewCh4, @NonNull View viewCh5, @NonNull View viewCh6,
      @NonNull View viewCh7, @NonNull View viewCh8, @NonNull View viewCh9,
      @NonNull View viewMapReplayMask) {
    // Stored as received. The RelativeLayout cast was already done by the caller, so no check
    // happens here.
    this.rootView = rootView;
    this.includeTitle = includeTitle;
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
    // After the last assignment every field refers to a non-null view, because bind never reaches
    // the constructor with a null lookup.
    this.viewMapReplayMask = viewMapReplayMask;
  }

  /**
   * The return type narrows ViewBinding's View to RelativeLayout, so callers get the concrete root
   * type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for creating a standalone hierarchy, typically passed afterwards to
   * setContentView by the caller.
   */
  @NonNull
  public static ActivityReplayTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout parameters are taken from a container for the root,
    // and false keeps it detached, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be given to supply layout parameters even when attachToParent is false. If
   * attachToParent is true, parent must be non-null, because it is used directly for addView.
   */
  @NonNull
  public static ActivityReplayTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off and adds the root by hand below. LayoutInflater.inflate
    // with attachment on returns the parent instead of the inflated root, so this keeps root
    // pointing at the layout's own top view in both cases.
    View root = inflater.inflate(R.layout.activity_replay_theater, parent, false);
    // Only when the caller asked to attach is the root added as the last child of parent. With
    // attachToParent false and a non-null parent, the root is left detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the root to bind, so a layout missing a required ID fails here with the missing-view
    // exception.
    return bind(root);
  }

  /**
   * Accepts any View, but it must be a RelativeLayout at the end or the constructor call fails
   * with ClassCastException. findViewById searches the whole subtree including rootView itself, so
   * IDs may sit at any depth.
   */
  @NonNull
  public static ActivityReplayTheaterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the error message below needs.
    int id;
    // A break from anywhere in this block jumps straight to the error path after it. The only
    // normal exit is the return inside, reached only when every lookup succeeded.
    missingId: {
      id = R.id.include_title;
      // Fetched as an untyped View because it is wrapped below rather than cast.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs only after the null check above, so Title2Binding.bind never receives null from this
      // method.
      Title2Binding binding_includeTitle = Title2Binding.bind(includeTitle);

      id = R.id.iv_archive_player_sound;
      // The ID is stored before the lookup on every step, so whichever lookup returns null, id
      // already names it.
      ImageView ivArchivePlayerSound = (ImageView) rootView.findViewById(id);
      if (ivArchivePlayerSound == null) {
        break missingId;
      }

      id = R.id.iv_capture;
      ImageView ivCapture = (ImageView) rootView.findViewById(id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.iv_player_fast_forward;
      ImageView ivPlayerFastForward = (ImageView) rootView.findViewById(id);
      if (ivPlayerFastForward == null) {
        break missingId;
      }

      id = R.id.iv_player_play;
      ImageView ivPlayerPlay = (ImageView) rootView.findViewById(id);
      if (ivPlayerPlay == null) {
        break missingId;
      }

      id = R.id.iv_search_time;
      ImageView ivSearchTime = (ImageView) rootView.findViewById(id);
      if (ivSearchTime == null) {
        break missingId;
      }

      id = R.id.iv_track;
      ImageView ivTrack = (ImageView) rootView.findViewById(id);
      if (ivTrack == null) {
        break missingId;
      }

      id = R.id.iv_track_play;
      ImageView ivTrackPlay = (ImageView) rootView.findViewById(id);
      if (ivTrackPlay == null) {
        break missingId;
      }

      id = R.id.iv_zoom;
      ImageView ivZoom = (ImageView) rootView.findViewById(id);
      if (ivZoom == null) {
        break missingId;
      }

      // Lookups run in the order written and the first absent ID ends the walk. For example, if
      // both iv_zoom and layout_ch1 were missing, iv_zoom is checked first, so the exception names
      // iv_zoom and layout_ch1 is never looked up.
      id = R.id.layout_ch1;
      LinearLayout layoutCh1 = (LinearLayout) rootView.findViewById(id);
      if (layoutCh1 == null) {
        break missingId;
      }

      id = R.id.layout_ch10;
      LinearLayout layoutCh10 = (LinearLayout) rootView.findViewById(id);
      if (layoutCh10 == null) {
        break missingId;
      }

      id = R.id.layout_ch11;
      LinearLayout layoutCh11 = (LinearLayout) rootView.findViewById(id);
      if (layoutCh11 == null) {
        break missingId;
      }

      id = R.id.layout_ch12;
      LinearLayout layoutCh12 = (LinearLayout) rootView.findViewById(id);
      if (layoutCh12 == null) {
        break missingId;
      }

      id = R.id.layout_ch13;
      LinearLayout layoutCh13 = (LinearLayout) rootView.findViewById(id);
      if (layoutCh13 == null) {
        break missingId;
      }

      id = R.id.layout_ch14;
      LinearLayout layoutCh14 = (LinearLayout) rootView.findViewById(id);
      if (layoutCh14 == null) {
        break missingId;
      }

      id = R.id.layout_ch15;
      LinearLayout layoutCh15 = (LinearLayout) rootView.findViewById(id);
      if (layoutCh15 == null) {
        break missingId;
      }

      id = R.id.layout_ch16;
      LinearLayout layoutCh16 = (LinearLayout) rootView.findViewById(id);
      if (layoutCh16 == null) {
        break missingId;
      }

      id = R.id.layout_ch2;
      LinearLayout layoutCh2 = (LinearLayout) rootView.findViewById(id);
      if (layoutCh2 == null) {
        break missingId;
      }

      id = R.id.layout_ch3;
      LinearLayout layoutCh3 = (LinearLayout) rootView.findViewById(id);
      if (layoutCh3 == null) {
        break missingId;
      }

      id = R.id.layout_ch4;
      LinearLayout layoutCh4 = (LinearLayout) rootView.findViewById(id);
      if (layoutCh4 == null) {
        break missingId;
      }

      id = R.id.layout_ch5;
      LinearLayout layoutCh5 = (LinearLayout) rootView.findViewById(id);
      if (layoutCh5 == null) {
        break missingId;
      }

      id = R.id.layout_ch6;
      LinearLayout layoutCh6 = (LinearLayout) rootView.findViewById(id);
      if (layoutCh6 == null) {
        break missingId;
      }

      id = R.id.layout_ch7;
      LinearLayout layoutCh7 = (LinearLayout) rootView.findViewById(id);
      if (layoutCh7 == null) {
        break missingId;
      }

      id = R.id.layout_ch8;
      LinearLayout layoutCh8 = (LinearLayout) rootView.findViewById(id);
      if (layoutCh8 == null) {
        break missingId;
      }

      id = R.id.layout_ch9;
      LinearLayout layoutCh9 = (LinearLayout) rootView.findViewById(id);
      if (layoutCh9 == null) {
        break missingId;
      }

      id = R.id.layout_file_list;
      LinearLayout layoutFileList = (LinearLayout) rootView.findViewById(id);
      if (layoutFileList == null) {
        break missingId;
      }

      // The cast target must match the widget class used in the layout, or this line throws
      // ClassCastException before the null check runs.
      id = R.id.layout_horizontal;
      HorizontalScrollView layoutHorizontal = (HorizontalScrollView) rootView.findViewById(id);
      if (layoutHorizontal == null) {
        break missingId;
      }

      id = R.id.layout_media_control;
      LinearLayout layoutMediaControl = (LinearLayout) rootView.findViewById(id);
      if (layoutMediaControl == null) {
        break missingId;
      }

      id = R.id.layout_pro;
      RelativeLayout layoutPro = (RelativeLayout) rootView.findViewById(id);
      if (layoutPro == null) {
        break missingId;
      }

      id = R.id.layout_replay_menu;
      LinearLayout layoutReplayMenu = (LinearLayout) rootView.findViewById(id);
      if (layoutReplayMenu == null) {
        break missingId;
      }

      id = R.id.layout_track_info;
      LinearLayout layoutTrackInfo = (LinearLayout) rootView.findViewById(id);
      if (layoutTrackInfo == null) {
        break missingId;
      }

      // Same rule as the other casts: a loading_view of another class fails here, not with the
      // missing-view message.
      id = R.id.loading_view;
      SpinKitView loadingView = (SpinKitView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // Cast to TextureMapView, so the layout's map_view must be that class or a subclass.
      id = R.id.map_view;
      TextureMapView mapView = (TextureMapView) rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progress_bar_player;
      ProgressBar progressBarPlayer = (ProgressBar) rootView.findViewById(id);
      if (progressBarPlayer == null) {
        break missingId;
      }

      id = R.id.rv_replay_list;
      RecyclerView rvReplayList = (RecyclerView) rootView.findViewById(id);
      if (rvReplayList == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = (SeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_ch_1;
      TextView tvCh1 = (TextView) rootView.findViewById(id);
      if (tvCh1 == null) {
        break missingId;
      }

      id = R.id.tv_ch_10;
      TextView tvCh10 = (TextView) rootView.findViewById(id);
      if (tvCh10 == null) {
        break missingId;
      }

      id = R.id.tv_ch_11;
      TextView tvCh11 = (TextView) rootView.findViewById(id);
      if (tvCh11 == null) {
        break missingId;
      }

      id = R.id.tv_ch_12;
      TextView tvCh12 = (TextView) rootView.findViewById(id);
      if (tvCh12 == null) {
        break missingId;
      }

      id = R.id.tv_ch_13;
      TextView tvCh13 = (TextView) rootView.findViewById(id);
      if (tvCh13 == null) {
        break missingId;
      }

      id = R.id.tv_ch_14;
      TextView tvCh14 = (TextView) rootView.findViewById(id);
      if (tvCh14 == null) {
        break missingId;
      }

      id = R.id.tv_ch_15;
      TextView tvCh15 = (TextView) rootView.findViewById(id);
      if (tvCh15 == null) {
        break missingId;
      }

      id = R.id.tv_ch_16;
      TextView tvCh16 = (TextView) rootView.findViewById(id);
      if (tvCh16 == null) {
        break missingId;
      }

      id = R.id.tv_ch_2;
      TextView tvCh2 = (TextView) rootView.findViewById(id);
      if (tvCh2 == null) {
        break missingId;
      }

      id = R.id.tv_ch_3;
      TextView tvCh3 = (TextView) rootView.findViewById(id);
      if (tvCh3 == null) {
        break missingId;
      }

      id = R.id.tv_ch_4;
      TextView tvCh4 = (TextView) rootView.findViewById(id);
      if (tvCh4 == null) {
        break missingId;
      }

      id = R.id.tv_ch_5;
      TextView tvCh5 = (TextView) rootView.findViewById(id);
      if (tvCh5 == null) {
        break missingId;
      }

      id = R.id.tv_ch_6;
      TextView tvCh6 = (TextView) rootView.findViewById(id);
      if (tvCh6 == null) {
        break missingId;
      }

      id = R.id.tv_ch_7;
      TextView tvCh7 = (TextView) rootView.findViewById(id);
      if (tvCh7 == null) {
        break missingId;
      }

      id = R.id.tv_ch_8;
      TextView tvCh8 = (TextView) rootView.findViewById(id);
      if (tvCh8 == null) {
        break missingId;
      }

      id = R.id.tv_ch_9;
      TextView tvCh9 = (TextView) rootView.findViewById(id);
      if (tvCh9 == null) {
        break missingId;
      }

      id = R.id.tv_double_speed;
      TextView tvDoubleSpeed = (TextView) rootView.findViewById(id);
      if (tvDoubleSpeed == null) {
        break missingId;
      }

      id = R.id.tv_player_current_time;
      TextView tvPlayerCurrentTime = (TextView) rootView.findViewById(id);
      if (tvPlayerCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_player_total_time;
      TextView tvPlayerTotalTime = (TextView) rootView.findViewById(id);
      if (tvPlayerTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_replay_cancel;
      TextView tvReplayCancel = (TextView) rootView.findViewById(id);
      if (tvReplayCancel == null) {
        break missingId;
      }

      id = R.id.tv_replay_confirm;
      TextView tvReplayConfirm = (TextView) rootView.findViewById(id);
      if (tvReplayConfirm == null) {
        break missingId;
      }

      id = R.id.tv_replay_end_time;
      TextView tvReplayEndTime = (TextView) rootView.findViewById(id);
      if (tvReplayEndTime == null) {
        break missingId;
      }

      id = R.id.tv_replay_start_date;
      TextView tvReplayStartDate = (TextView) rootView.findViewById(id);
      if (tvReplayStartDate == null) {
        break missingId;
      }

      id = R.id.tv_replay_start_time;
      TextView tvReplayStartTime = (TextView) rootView.findViewById(id);
      if (tvReplayStartTime == null) {
        break missingId;
      }

      id = R.id.tv_replay_video_channel;
      TextView tvReplayVideoChannel = (TextView) rootView.findViewById(id);
      if (tvReplayVideoChannel == null) {
        break missingId;
      }

      id = R.id.tv_resource_type;
      TextView tvResourceType = (TextView) rootView.findViewById(id);
      if (tvResourceType == null) {
        break missingId;
      }

      id = R.id.tv_storage_location;
      TextView tvStorageLocation = (TextView) rootView.findViewById(id);
      if (tvStorageLocation == null) {
        break missingId;
      }

      id = R.id.tv_stream_type;
      TextView tvStreamType = (TextView) rootView.findViewById(id);
      if (tvStreamType == null) {
        break missingId;
      }

      id = R.id.tv_track_location;
      TextView tvTrackLocation = (TextView) rootView.findViewById(id);
      if (tvTrackLocation == null) {
        break missingId;
      }

      id = R.id.tv_track_mile;
      TextView tvTrackMile = (TextView) rootView.findViewById(id);
      if (tvTrackMile == null) {
        break missingId;
      }

      id = R.id.tv_track_speed;
      TextView tvTrackSpeed = (TextView) rootView.findViewById(id);
      if (tvTrackSpeed == null) {
        break missingId;
      }

      id = R.id.tv_track_time;
      TextView tvTrackTime = (TextView) rootView.findViewById(id);
      if (tvTrackTime == null) {
        break missingId;
      }

      id = R.id.tv_video_type;
      TextView tvVideoType = (TextView) rootView.findViewById(id);
      if (tvVideoType == null) {
        break missingId;
      }

      // Cast to UVideoView. A plain VideoView with this ID would fail the cast.
      id = R.id.video_replay;
      UVideoView videoReplay = (UVideoView) rootView.findViewById(id);
      if (videoReplay == null) {
        break missingId;
      }

      // The view_ch lookups have no cast, so only a missing ID can make them fail.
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

      // Last required ID. Once it is found, every local passed to the constructor is known to be
      // non-null.
      id = R.id.view_map_replay_mask;
      View viewMapReplayMask = rootView.findViewById(id);
      if (viewMapReplayMask == null) {
        break missingId;
      }

      // The RelativeLayout cast of rootView happens only here, after every ID was found. A root of
      // another class therefore fails with ClassCastException only once the whole walk succeeds.
      // The argument order must match the constructor's parameter order exactly.
      return new ActivityReplayTheaterBinding((RelativeLayout) rootView, binding_includeTitle,
          ivArchivePlayerSound, ivCapture, ivPlayerFastForward, ivPlayerPlay, ivSearchTime, ivTrack,
          ivTrackPlay, ivZoom, layoutCh1, layoutCh10, layoutCh11, layoutCh12, layoutCh13,
          layoutCh14, layoutCh15, layoutCh16, layoutCh2, layoutCh3, layoutCh4, layoutCh5, layoutCh6,
          layoutCh7, layoutCh8, layoutCh9, layoutFileList, layoutHorizontal, layoutMediaControl,
          layoutPro, layoutReplayMenu, layoutTrackInfo, loadingView, mapView, progressBarPlayer,
          rvReplayList, seekBar, tvCh1, tvCh10, tvCh11, tvCh12, tvCh13, tvCh14, tvCh15, tvCh16,
          tvCh2, tvCh3, tvCh4, tvCh5, tvCh6, tvCh7, tvCh8, tvCh9, tvDoubleSpeed, tvPlayerCurrentTime,
          tvPlayerTotalTime, tvReplayCancel, tvReplayConfirm, tvReplayEndTime, tvReplayStartDate,
          tvReplayStartTime, tvReplayVideoChannel, tvResourceType, tvStorageLocation, tvStreamType,
          tvTrackLocation, tvTrackMile, tvTrackSpeed, tvTrackTime, tvVideoType, videoReplay,
          viewCh1, viewCh10, viewCh11, viewCh12, viewCh13, viewCh14, viewCh15, viewCh16, viewCh2,
          viewCh3, viewCh4, viewCh5, viewCh6, viewCh7, viewCh8, viewCh9, viewMapReplayMask);
    }
    // Reached only through a break. getResourceName gives the full resource name in
    // package:type/entry form, so a missing layout_ch5, for example, produces a message ending in
    // id/layout_ch5.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so every caller of bind or inflate gets either a fully
    // populated instance or this exception naming the first absent ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
