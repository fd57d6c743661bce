/*
 * Binds R.layout.activity_feedback, whose ScrollView root holds two EditText fields, an included
 * title section, a RecyclerView and six TextView views. inflate creates the tree and passes it to
 * bind. bind checks the ids in declaration order. For the include, it finds the included root by
 * id and hands it to Title2Binding.bind, so the nested binding exists before the later lookups
 * run. The object is built only after all ten lookups succeed; a missing id ends the method with
 * an exception instead.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etContext;

  @NonNull
  public final EditText etPhone;

  /**
   * Binding of the included title layout, created from the view found under include_title rather
   * than kept as a plain view reference.
   */
  @NonNull
  public final Title2Binding includeTitle;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvContextLen;

  @NonNull
  public final TextView tvFeatureSuggestion;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPerformanceIssues;

  @NonNull
  public final TextView tvProblemsWithUse;

  @NonNull
  public final TextView tvSubmit;

  private ActivityFeedbackBinding(@NonNull ScrollView rootView, @NonNull EditText etContext,
      @NonNull EditText etPhone, @NonNull Title2Binding includeTitle, @NonNull RecyclerView rvImage,
      @NonNull TextView tvContextLen, @NonNull TextView tvFeatureSuggestion,
      @NonNull TextView tvOther, @NonNull TextView tvPerformanceIssues,
      @NonNull TextView tvProblemsWithUse, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etContext = etContext;
    this.etPhone = etPhone;
    this.includeTitle = includeTitle;
    this.rvImage = rvImage;
    this.tvContextLen = tvContextLen;
    this.tvFeatureSuggestion = tvFeatureSuggestion;
    this.tvOther = tvOther;
    this.tvPerformanceIssues = tvPerformanceIssues;
    this.tvProblemsWithUse = tvProblemsWithUse;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the ScrollView root, which bind casts; parent,
    // when given, only supplies layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_context;
      // If et_context and tv_submit were both missing, only et_context is reported, since it is
      // looked up first.
      EditText etContext = (EditText) rootView.findViewById(id);
      if (etContext == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // An exception thrown inside Title2Binding.bind propagates straight out of this method and
      // skips the missingId path below, so its message comes from that call, not from this method.
      Title2Binding binding_includeTitle = Title2Binding.bind(includeTitle);

      id = R.id.rv_image;
      RecyclerView rvImage = (RecyclerView) rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_context_len;
      TextView tvContextLen = (TextView) rootView.findViewById(id);
      if (tvContextLen == null) {
        break missingId;
      }

      id = R.id.tv_feature_suggestion;
      TextView tvFeatureSuggestion = (TextView) rootView.findViewById(id);
      if (tvFeatureSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = (TextView) rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_performance_issues;
      TextView tvPerformanceIssues = (TextView) rootView.findViewById(id);
      if (tvPerformanceIssues == null) {
        break missingId;
      }

      id = R.id.tv_problems_with_use;
      TextView tvProblemsWithUse = (TextView) rootView.findViewById(id);
      if (tvProblemsWithUse == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is the layout's ScrollView root; any other type
      // fails with ClassCastException even after every id has resolved.
      return new ActivityFeedbackBinding((ScrollView) rootView, etContext, etPhone,
          binding_includeTitle, rvImage, tvContextLen, tvFeatureSuggestion, tvOther,
          tvPerformanceIssues, tvProblemsWithUse, tvSubmit);
    }
    // Only reached after a break. The exception names one id, e.g.
    // "com.teldatro.server:id/tv_submit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
