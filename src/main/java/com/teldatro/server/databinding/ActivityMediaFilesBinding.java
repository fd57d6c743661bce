/*
 * Binds the activity_media_files layout to typed view references: two nested bindings for included
 * layouts, a RecyclerView, a time text, and five parallel title groups. The groups are all, audio,
 * other, picture and video, each made of a LinearLayout, a TextView and a plain View. inflate
 * builds the tree and passes its root to bind, which checks the views in a fixed order. bind then
 * either returns a complete instance or throws a NullPointerException naming the first missing id.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class ActivityMediaFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the include_no_data subtree; the views inside it are reached through that
   * binding's fields, not through this class.
   */
  @NonNull
  public final NoDataBinding includeNoData;

  /**
   * Title2Binding is the same type ActivityMessageBinding uses for its include_title, so both
   * screens bind their title include through one class.
   */
  @NonNull
  public final Title2Binding includeTitle;

  /**
   * The five title groups follow one naming pattern across the layoutTitle, tvTitle and viewTitle
   * fields. Adding a sixth category means adding a field to each set, a constructor parameter for
   * each, and three lookups in bind.
   */
  @NonNull
  public final LinearLayout layoutTitleAll;

  @NonNull
  public final LinearLayout layoutTitleAudio;

  @NonNull
  public final LinearLayout layoutTitleOther;

  @NonNull
  public final LinearLayout layoutTitlePicture;

  @NonNull
  public final LinearLayout layoutTitleVideo;

  /**
   * Bound as a RecyclerView, so the typed lookup in bind fails with a ClassCastException if the
   * view with id rv is of another class.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleAll;

  @NonNull
  public final TextView tvTitleAudio;

  @NonNull
  public final TextView tvTitleOther;

  @NonNull
  public final TextView tvTitlePicture;

  @NonNull
  public final TextView tvTitleVideo;

  @NonNull
  public final View viewTitleAll;

  @NonNull
  public final View viewTitleAudio;

  @NonNull
  public final View viewTitleOther;

  @NonNull
  public final View viewTitlePicture;

  @NonNull
  public final View viewTitleVideo;

  /**
   * Parameter order must match the argument order at the end of bind. Many parameters share a
   * type, so a swap there would still compile and would bind the wrong view to a field.
   */
  private ActivityMediaFilesBinding(@NonNull LinearLayout rootView,
      @NonNull NoDataBinding includeNoData, @NonNull Title2Binding includeTitle,
      @NonNull LinearLayout layoutTitleAll, @NonNull LinearLayout layoutTitleAudio,
      @NonNull LinearLayout layoutTitleOther, @NonNull LinearLayout layoutTitlePicture,
      @NonNull LinearLayout layoutTitleVideo, @NonNull RecyclerView rv, @NonNull TextView tvTime,
      @NonNull TextView tvTitleAll, @NonNull TextView tvTitleAudio, @NonNull TextView tvTitleOther,
      @NonNull TextView tvTitlePicture, @NonNull TextView tvTitleVideo, @NonNull View viewTitleAll,
      @NonNull View viewTitleAudio, @NonNull View viewTitleOther, @NonNull View viewTitlePicture,
      @NonNull View viewTitleVideo) {
    this.rootView = rootView;
    this.includeNoData = includeNoData;
    this.includeTitle = includeTitle;
    this.layoutTitleAll = layoutTitleAll;
    this.layoutTitleAudio = layoutTitleAudio;
    this.layoutTitleOther = layoutTitleOther;
    this.layoutTitlePicture = layoutTitlePicture;
    this.layoutTitleVideo = layoutTitleVideo;
    this.rv = rv;
    this.tvTime = tvTime;
    this.tvTitleAll = tvTitleAll;
    this.tvTitleAudio = tvTitleAudio;
    this.tvTitleOther = tvTitleOther;
    this.tvTitlePicture = tvTitlePicture;
    this.tvTitleVideo = tvTitleVideo;
    this.viewTitleAll = viewTitleAll;
    this.viewTitleAudio = viewTitleAudio;
    this.viewTitleOther = viewTitleOther;
    this.viewTitlePicture = viewTitlePicture;
    this.viewTitleVideo = viewTitleVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself; parent, when present, only shapes the root's
    // LayoutParams. Passing attachToParent with a null parent makes the addView call below throw.
    View root = inflater.inflate(R.layout.activity_media_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaFilesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.include_no_data;
      // Lookups run in this order, so the includes are checked first: if include_no_data is
      // missing, none of the title views are looked up and only its name appears in the error.
      View includeNoData = rootView.findViewById(id);
      if (includeNoData == null) {
        break missingId;
      }
      // The nested bind runs on the include's subtree right away, before the remaining views of
      // this layout are checked.
      NoDataBinding binding_includeNoData = NoDataBinding.bind(includeNoData);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      Title2Binding binding_includeTitle = Title2Binding.bind(includeTitle);

      id = R.id.layout_title_all;
      LinearLayout layoutTitleAll = rootView.findViewById(id);
      if (layoutTitleAll == null) {
        break missingId;
      }

      id = R.id.layout_title_audio;
      LinearLayout layoutTitleAudio = rootView.findViewById(id);
      if (layoutTitleAudio == null) {
        break missingId;
      }

      id = R.id.layout_title_other;
      LinearLayout layoutTitleOther = rootView.findViewById(id);
      if (layoutTitleOther == null) {
        break missingId;
      }

      id = R.id.layout_title_picture;
      LinearLayout layoutTitlePicture = rootView.findViewById(id);
      if (layoutTitlePicture == null) {
        break missingId;
      }

      id = R.id.layout_title_video;
      LinearLayout layoutTitleVideo = rootView.findViewById(id);
      if (layoutTitleVideo == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_all;
      TextView tvTitleAll = rootView.findViewById(id);
      if (tvTitleAll == null) {
        break missingId;
      }

      id = R.id.tv_title_audio;
      TextView tvTitleAudio = rootView.findViewById(id);
      if (tvTitleAudio == null) {
        break missingId;
      }

      id = R.id.tv_title_other;
      TextView tvTitleOther = rootView.findViewById(id);
      if (tvTitleOther == null) {
        break missingId;
      }

      id = R.id.tv_title_picture;
      TextView tvTitlePicture = rootView.findViewById(id);
      if (tvTitlePicture == null) {
        break missingId;
      }

      id = R.id.tv_title_video;
      TextView tvTitleVideo = rootView.findViewById(id);
      if (tvTitleVideo == null) {
        break missingId;
      }

      id = R.id.view_title_all;
      View viewTitleAll = rootView.findViewById(id);
      if (viewTitleAll == null) {
        break missingId;
      }

      id = R.id.view_title_audio;
      View viewTitleAudio = rootView.findViewById(id);
      if (viewTitleAudio == null) {
        break missingId;
      }

      id = R.id.view_title_other;
      View viewTitleOther = rootView.findViewById(id);
      if (viewTitleOther == null) {
        break missingId;
      }

      id = R.id.view_title_picture;
      View viewTitlePicture = rootView.findViewById(id);
      if (viewTitlePicture == null) {
        break missingId;
      }

      id = R.id.view_title_video;
      View viewTitleVideo = rootView.findViewById(id);
      if (viewTitleVideo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other root type fails with a
      // ClassCastException even after every lookup has passed.
      return new ActivityMediaFilesBinding((LinearLayout) rootView, binding_includeNoData,
          binding_includeTitle, layoutTitleAll, layoutTitleAudio, layoutTitleOther,
          layoutTitlePicture, layoutTitleVideo, rv, tvTime, tvTitleAll, tvTitleAudio,
          tvTitleOther, tvTitlePicture, tvTitleVideo, viewTitleAll, viewTitleAudio, viewTitleOther,
          viewTitlePicture, viewTitleVideo);
    }
    // The id is turned into its resource name, for example
    // "com.teldatro.server:id/include_no_data".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with both includes and all title layouts present but tv_time absent, id holds
    // R.id.tv_time when the block exits, and the thrown message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
