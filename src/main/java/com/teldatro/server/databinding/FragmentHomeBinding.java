/*
 * Holds typed references to the views of the fragment_home layout so callers read them as fields
 * instead of repeating id lookups. Both inflate methods inflate that layout and hand the resulting
 * tree to bind, and bind also accepts a tree inflated elsewhere. bind looks up each view by id in
 * a fixed order and passes them all to the private constructor. If any lookup returns null, no
 * binding is built and bind throws a NullPointerException naming that view, so every field of a
 * returned binding is non-null.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.teldatro.server.R;
import com.teldatro.server.view.MaxHeightRecyclerView;

/**
 * Immutable holder: every field is final and is set once by the private constructor, and there are
 * no setters, so a binding always points at the views of the tree it was built from.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top of the bound tree; it is the same object bind searched and the one getRoot hands out.
   */
  private final FrameLayout rootView;

  /**
   * Like every public field below, it is read directly by callers but cannot be reassigned; the
   * chart types come from the com.github.mikephil.charting library.
   */
  public final PieChart chartProportion;

  public final BarChart chartTrend;

  public final ImageView imageView;

  public final ImageView imageView2;

  public final ImageView ivHomeProportionMonths;

  public final ImageView ivHomeTrend;

  public final ImageView ivHomeTrendMonths;

  public final ImageView ivTitle;

  public final LinearLayout layoutAlarmNum;

  public final LinearLayout layoutHomeProportionMonths;

  public final LinearLayout layoutHomeRankingMonth;

  public final LinearLayout layoutHomeTrendMonths;

  public final LinearLayout layoutOfflineNum;

  public final LinearLayout layoutOnlineNum;

  public final ScrollView layoutScrollView;

  public final FrameLayout layoutTitle;

  public final ConstraintLayout layoutTodayActiveSafety;

  public final ConstraintLayout layoutTodayAlarmNum;

  public final LinearLayout layoutTotalNum;

  /**
   * Uses a view class from the app's own view package; bind finds and checks it like any other
   * view.
   */
  public final MaxHeightRecyclerView rvAlarmRanking;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView tvAlarmNumber;

  public final TextView tvDeviceNumber;

  public final TextView tvHomeProportionMonths;

  public final TextView tvHomeRankingMonth;

  public final TextView tvHomeTrend;

  public final TextView tvHomeTrendMonths;

  public final TextView tvNoDataBar;

  public final TextView tvNoDataPie;

  public final TextView tvNoDataRanking;

  public final TextView tvOfflineNumber;

  public final TextView tvOnlineNumber;

  public final TextView tvTitle;

  public final TextView tvTodayActiveSafetyNum;

  public final TextView tvTodayAlarmNum;

  /**
   * Typed as plain View, so whatever view class sits under this id passes the lookup without a
   * narrower cast.
   */
  public final View view;

  public final View viewTitle;

  /**
   * Only bind calls this, after checking every view, so no binding exists with a null field. Many
   * parameters share a type, so swapping two TextView arguments in the call would still compile
   * but silently assign the wrong views.
   */
  private FragmentHomeBinding(FrameLayout rootView, PieChart chartProportion, BarChart chartTrend,
      ImageView imageView, ImageView imageView2, ImageView ivHomeProportionMonths,
      ImageView ivHomeTrend, ImageView ivHomeTrendMonths, ImageView ivTitle,
      LinearLayout layoutAlarmNum, LinearLayout layoutHomeProportionMonths,
      LinearLayout layoutHomeRankingMonth, LinearLayout layoutHomeTrendMonths,
      LinearLayout layoutOfflineNum, LinearLayout layoutOnlineNum, ScrollView layoutScrollView,
      FrameLayout layoutTitle, ConstraintLayout layoutTodayActiveSafety,
      ConstraintLayout layoutTodayAlarmNum, LinearLayout layoutTotalNum,
      MaxHeightRecyclerView rvAlarmRanking, TextView textView2, TextView textView3,
      TextView tvAlarmNumber, TextView tvDeviceNumber, TextView tvHomeProportionMonths,
      TextView tvHomeRankingMonth, TextView tvHomeTrend, TextView tvHomeTrendMonths,
      TextView tvNoDataBar, TextView tvNoDataPie, TextView tvNoDataRanking,
      TextView tvOfflineNumber, TextView tvOnlineNumber, TextView tvTitle,
      TextView tvTodayActiveSafetyNum, TextView tvTodayAlarmNum, View view, View viewTitle) {
    this.rootView = rootView;
    this.chartProportion = chartProportion;
    this.chartTrend = chartTrend;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.ivHomeProportionMonths = ivHomeProportionMonths;
    this.ivHomeTrend = ivHomeTrend;
    this.ivHomeTrendMonths = ivHomeTrendMonths;
    this.ivTitle = ivTitle;
    this.layoutAlarmNum = layoutAlarmNum;
    this.layoutHomeProportionMonths = layoutHomeProportionMonths;
    this.layoutHomeRankingMonth = layoutHomeRankingMonth;
    this.layoutHomeTrendMonths = layoutHomeTrendMonths;
    this.layoutOfflineNum = layoutOfflineNum;
    this.layoutOnlineNum = layoutOnlineNum;
    this.layoutScrollView = layoutScrollView;
    this.layoutTitle = layoutTitle;
    this.layoutTodayActiveSafety = layoutTodayActiveSafety;
    this.layoutTodayAlarmNum = layoutTodayAlarmNum;
    this.layoutTotalNum = layoutTotalNum;
    this.rvAlarmRanking = rvAlarmRanking;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvAlarmNumber = tvAlarmNumber;
    this.tvDeviceNumber = tvDeviceNumber;
    this.tvHomeProportionMonths = tvHomeProportionMonths;
    this.tvHomeRankingMonth = tvHomeRankingMonth;
    this.tvHomeTrend = tvHomeTrend;
    this.tvHomeTrendMonths = tvHomeTrendMonths;
    this.tvNoDataBar = tvNoDataBar;
    this.tvNoDataPie = tvNoDataPie;
    this.tvNoDataRanking = tvNoDataRanking;
    this.tvOfflineNumber = tvOfflineNumber;
    this.tvOnlineNumber = tvOnlineNumber;
    this.tvTitle = tvTitle;
    this.tvTodayActiveSafetyNum = tvTodayActiveSafetyNum;
    this.tvTodayAlarmNum = tvTodayAlarmNum;
    this.view = view;
    this.viewTitle = viewTitle;
  }

  /**
   * Narrows the interface's View return type to FrameLayout, and the result can still be passed
   * wherever a View is expected.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container from which to build the root's layout
   * parameters, and nothing is attached; the caller must add the returned root to a hierarchy
   * itself.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException after the layout has been inflated.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent. Passing the parent still lets the root get layout parameters suited to that
    // container.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root as the value bound below, whether or not it
      // was added.
      parent.addView(root);
    }
    // Both inflate paths end in the same checks, so inflating yields the same guarantees as
    // binding an existing tree.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout that contains every required id somewhere in its subtree, since
   * findViewById searches rootView and all its descendants. It can come from either inflate method
   * or from anywhere else the layout was inflated.
   */
  public static FragmentHomeBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every successful path returns inside this labeled block, so control only falls out of it
    // through a break, with id left at the first failed lookup. For example, if tv_title is
    // missing, the 33 earlier lookups succeed, the 34th breaks, and the remaining four ids are
    // never searched. Only the first missing view is reported, so a tree missing two views needs
    // two runs to reveal both.
    missingId: {
      id = R.id.chart_proportion;
      // findViewById is generic, so assigning its result to a PieChart inserts a cast. A view of
      // another class under this id throws ClassCastException here instead of being reported as
      // missing.
      PieChart chartProportion = rootView.findViewById(id);
      if (chartProportion == null) {
        break missingId;
      }

      id = R.id.chart_trend;
      BarChart chartTrend = rootView.findViewById(id);
      if (chartTrend == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_home_proportion_months;
      ImageView ivHomeProportionMonths = rootView.findViewById(id);
      if (ivHomeProportionMonths == null) {
        break missingId;
      }

      id = R.id.iv_home_trend;
      ImageView ivHomeTrend = rootView.findViewById(id);
      if (ivHomeTrend == null) {
        break missingId;
      }

      id = R.id.iv_home_trend_months;
      ImageView ivHomeTrendMonths = rootView.findViewById(id);
      if (ivHomeTrendMonths == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.layout_alarm_num;
      LinearLayout layoutAlarmNum = rootView.findViewById(id);
      if (layoutAlarmNum == null) {
        break missingId;
      }

      id = R.id.layout_home_proportion_months;
      LinearLayout layoutHomeProportionMonths = rootView.findViewById(id);
      if (layoutHomeProportionMonths == null) {
        break missingId;
      }

      id = R.id.layout_home_ranking_month;
      LinearLayout layoutHomeRankingMonth = rootView.findViewById(id);
      if (layoutHomeRankingMonth == null) {
        break missingId;
      }

      id = R.id.layout_home_trend_months;
      LinearLayout layoutHomeTrendMonths = rootView.findViewById(id);
      if (layoutHomeTrendMonths == null) {
        break missingId;
      }

      id = R.id.layout_offline_num;
      LinearLayout layoutOfflineNum = rootView.findViewById(id);
      if (layoutOfflineNum == null) {
        break missingId;
      }

      id = R.id.layout_online_num;
      LinearLayout layoutOnlineNum = rootView.findViewById(id);
      if (layoutOnlineNum == null) {
        break missingId;
      }

      id = R.id.layout_scroll_view;
      // The same cast rule applies: the view under this id must be a ScrollView or a subclass of
      // it.
      ScrollView layoutScrollView = rootView.findViewById(id);
      if (layoutScrollView == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_today_active_safety;
      ConstraintLayout layoutTodayActiveSafety = rootView.findViewById(id);
      if (layoutTodayActiveSafety == null) {
        break missingId;
      }

      id = R.id.layout_today_alarm_num;
      ConstraintLayout layoutTodayAlarmNum = rootView.findViewById(id);
      if (layoutTodayAlarmNum == null) {
        break missingId;
      }

      id = R.id.layout_total_num;
      LinearLayout layoutTotalNum = rootView.findViewById(id);
      if (layoutTotalNum == null) {
        break missingId;
      }

      id = R.id.rv_alarm_ranking;
      // The cast requires this exact class or a subclass, so a plain RecyclerView under this id
      // would fail the assignment.
      MaxHeightRecyclerView rvAlarmRanking = rootView.findViewById(id);
      if (rvAlarmRanking == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_alarm_number;
      TextView tvAlarmNumber = rootView.findViewById(id);
      if (tvAlarmNumber == null) {
        break missingId;
      }

      id = R.id.tv_device_number;
      TextView tvDeviceNumber = rootView.findViewById(id);
      if (tvDeviceNumber == null) {
        break missingId;
      }

      id = R.id.tv_home_proportion_months;
      TextView tvHomeProportionMonths = rootView.findViewById(id);
      if (tvHomeProportionMonths == null) {
        break missingId;
      }

      id = R.id.tv_home_ranking_month;
      TextView tvHomeRankingMonth = rootView.findViewById(id);
      if (tvHomeRankingMonth == null) {
        break missingId;
      }

      id = R.id.tv_home_trend;
      TextView tvHomeTrend = rootView.findViewById(id);
      if (tvHomeTrend == null) {
        break missingId;
      }

      id = R.id.tv_home_trend_months;
      TextView tvHomeTrendMonths = rootView.findViewById(id);
      if (tvHomeTrendMonths == null) {
        break missingId;
      }

      id = R.id.tv_no_data_bar;
      TextView tvNoDataBar = rootView.findViewById(id);
      if (tvNoDataBar == null) {
        break missingId;
      }

      id = R.id.tv_no_data_pie;
      TextView tvNoDataPie = rootView.findViewById(id);
      if (tvNoDataPie == null) {
        break missingId;
      }

      id = R.id.tv_no_data_ranking;
      TextView tvNoDataRanking = rootView.findViewById(id);
      if (tvNoDataRanking == null) {
        break missingId;
      }

      id = R.id.tv_offline_number;
      TextView tvOfflineNumber = rootView.findViewById(id);
      if (tvOfflineNumber == null) {
        break missingId;
      }

      id = R.id.tv_online_number;
      TextView tvOnlineNumber = rootView.findViewById(id);
      if (tvOnlineNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_active_safety_num;
      TextView tvTodayActiveSafetyNum = rootView.findViewById(id);
      if (tvTodayActiveSafetyNum == null) {
        break missingId;
      }

      id = R.id.tv_today_alarm_num;
      TextView tvTodayAlarmNum = rootView.findViewById(id);
      if (tvTodayAlarmNum == null) {
        break missingId;
      }

      id = R.id.view;
      // No narrowing cast applies here, so only a missing id can fail this lookup.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only after all 38 lookups succeed. The cast of rootView throws ClassCastException
      // if the layout's top view is not a FrameLayout, and the arguments must follow the
      // constructor's parameter order exactly.
      return new FragmentHomeBinding((FrameLayout) rootView, chartProportion, chartTrend, imageView,
          imageView2, ivHomeProportionMonths, ivHomeTrend, ivHomeTrendMonths, ivTitle,
          layoutAlarmNum, layoutHomeProportionMonths, layoutHomeRankingMonth, layoutHomeTrendMonths,
          layoutOfflineNum, layoutOnlineNum, layoutScrollView, layoutTitle,
          layoutTodayActiveSafety, layoutTodayAlarmNum, layoutTotalNum, rvAlarmRanking, textView2,
          textView3, tvAlarmNumber, tvDeviceNumber, tvHomeProportionMonths, tvHomeRankingMonth,
          tvHomeTrend, tvHomeTrendMonths, tvNoDataBar, tvNoDataPie, tvNoDataRanking,
          tvOfflineNumber, tvOnlineNumber, tvTitle, tvTodayActiveSafetyNum, tvTodayAlarmNum, view,
          viewTitle);
    }
    // The id is turned into its full resource name so the message names the view, for example
    // "com.teldatro.server:id/tv_title". getResourceName throws Resources.NotFoundException for an
    // id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding, and the message pairs
    // the fixed prefix with the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
