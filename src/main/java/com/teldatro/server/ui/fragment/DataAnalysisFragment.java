/*
 * Data analysis screen: between a start date (seven days back by default) and an end date (today),
 * it requests alarm counts per type from the presenter. It shows them as a clickable type list and
 * a pie chart of percentages. Requests go out on first display, on swipe-to-refresh and whenever a
 * picked date passes its check, always as a start day at 00:00:00 and an end day at 23:59:59.
 * Results come back through showHistoryAlarmData, which builds a type-to-count map and, on the UI
 * thread, updates the list and then the chart. onProgress and onComplete toggle the refresh
 * spinner.
 */
package com.teldatro.server.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.PieChart;
import com.teldatro.server.R;
import com.teldatro.server.chart.PieChartManage;
import com.teldatro.server.mvp.contract.DataAnalysisContact;
import com.teldatro.server.mvp.model.response.AlarmInfo;
import com.teldatro.server.mvp.presenter.DataAnalysisPresenter;
import com.teldatro.server.ui.activity.comprehensive.AlarmListActivity;
import com.teldatro.server.ui.adapter.AlarmTypeListAdapter;
import com.teldatro.server.ui.adapter.SpacesItemDecoration;
import com.teldatro.server.ui.fragment.base.BaseFragment;
import com.teldatro.server.utils.DateUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据分析页面
 */
public class DataAnalysisFragment extends BaseFragment implements DataAnalysisContact.View {
    /**
     * The ViewBinder assigns these, and they are null after onDestroyView, so code that can run
     * late checks them.
     */
    RecyclerView rv;
    PieChart pieChart;
    TextView tvStartTime;
    TextView tvEndTime;
    SwipeRefreshLayout layoutRefresh;
    TextView tvNoDataPie;

    /**
     * Cached so that posting to the UI thread and looking up colors work from callbacks.
     */
    private Activity activity;
    private AlarmTypeListAdapter adapter;
    private Date date;
    private SimpleDateFormat endTimeFormat;
    private TimePickerView pvTime, pvTime2;
    private PieChartManage pieChartManage;
    private DataAnalysisPresenter presenter = new DataAnalysisPresenter(this);

    // 饼图数据
    public ArrayList<String> par = new ArrayList<>();
    /**
     * ran and par are parallel lists: the fraction and the label of each pie slice at the same
     * index. Both are cleared and refilled on every chart update.
     */
    public ArrayList<Float> ran = new ArrayList<>();
    public int allNum = 0;
    public int num01 = 0;
    public int num02 = 0;
    public int num03 = 0;
    public int num04 = 0;
    public int num05 = 0;
    public int num06 = 0;
    public int num07 = 0;
    public int num08 = 0;
    public int num09 = 0;
    public int num10 = 0;
    public int num11 = 0;
    public int num12 = 0;
    /**
     * Item clicks index this list, so it must be the same list the adapter was given.
     */
    private List<AlarmInfo> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // The activity has to be stored before initView, which uses it for the refresh colour.
        activity = getActivity();
        initView();

        return view;
    }

    private void initView() {
        date = new Date(System.currentTimeMillis());
        // The format is created before getStartTime is called, because that method depends on it.
        endTimeFormat = new SimpleDateFormat("yyyy-MM-dd");
        tvStartTime.setText(getStartTime().substring(0, 10));
        tvEndTime.setText(endTimeFormat.format(date));
        // 设置刷新进度条颜色
        layoutRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        initTimePicker();
        initTimePicker2();
        // recycleview list
        adapter = new AlarmTypeListAdapter();
        rv.addItemDecoration(new SpacesItemDecoration(25));
        rv.setAdapter(adapter);
        // The first request covers whole days: the start label at 00:00:00 through the end label
        // at 23:59:59.
        presenter.getHistoryAlarmMonthCount(tvStartTime.getText().toString().trim() + " 00:00:00", tvEndTime.getText().toString().trim() + " 23:59:59");
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // key is passed as the alarm type and key_c as the title, along with the same full-day
            // range currently shown.
            bundle.putString("alarmType", list.get(position).getKey());
            bundle.putString("title", list.get(position).getKey_c());
            bundle.putString("startTime", tvStartTime.getText().toString().trim() + " 00:00:00");
            bundle.putString("endTime", tvEndTime.getText().toString().trim() + " 23:59:59");
            openActivity(AlarmListActivity.class, bundle);
        });
        // A refresh repeats the request with whatever dates the labels currently show.
        layoutRefresh.setOnRefreshListener(()
                -> presenter.getHistoryAlarmMonthCount(tvStartTime.getText().toString().trim() + " 00:00:00", tvEndTime.getText().toString().trim() + " 23:59:59"));
    }

    /**
     * Moves the current date back seven days. Calendar.add rolls over month and year boundaries,
     * so from the 3rd of a month the result falls in the previous month.
     */
    public String getStartTime() {
        Calendar calendar = Calendar.getInstance();//获取当前日期
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_MONTH, -7);//设置为七天前
        Date dateBefore = calendar.getTime();
        return endTimeFormat.format(dateBefore);
    }

    private void initTimePicker() {
        // Rejects the pick when timeCompare returns 1 for the picked day at 00:00:00 against the
        // end label at 23:59:59. Otherwise it writes the day to the start label and re-requests
        // the range with the new start.
        pvTime = new TimePickerBuilder(getActivity(), (date, v) -> {//控件事件点击回调
            if (DateUtils.timeCompare(DateUtils.dateToStr(date) + " 00:00:00", tvEndTime.getText().toString().trim() + " 23:59:59") == 1) {
                toast(getString(R.string.str_start_time_must_be_smaller_than_end_time));
            } else {
                ((TextView) v).setText(DateUtils.dateToStr(date));
                presenter.getHistoryAlarmMonthCount(DateUtils.dateToStr(date) + " 00:00:00", tvEndTime.getText().toString().trim() + " 23:59:59");
            }
        })
                .setTimeSelectChangeListener(date -> Log.i("pvTime", "onTimeSelectChanged"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .addOnCancelClickListener(view -> Log.i("pvTime", "onCancelClickListener"))
                .setSubmitText(getString(R.string.str_confirm))
                .setCancelText(getString(R.string.str_cancel))
                .setLabel(getString(R.string.str_year), getString(R.string.str_month), getString(R.string.str_day), getString(R.string.str_hour), getString(R.string.str_minute), getString(R.string.str_second))
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

    }

    private void initTimePicker2() {
        // The end picker rejects any timeCompare result below 3. An accepted end date updates
        // tvEndTime and re-requests the range with the current start label.
        pvTime2 = new TimePickerBuilder(getActivity(), (date, v) -> {//控件事件点击回调
            if (DateUtils.timeCompare(tvStartTime.getText().toString().trim() + " 00:00:00", DateUtils.dateToStr(date) + " 23:59:59") < 3) {
                toast(getString(R.string.str_end_time_must_be_greater_than_start_time));
            } else {
                ((TextView) v).setText(DateUtils.dateToStr(date));
                presenter.getHistoryAlarmMonthCount(tvStartTime.getText().toString().trim() + " 00:00:00", DateUtils.dateToStr(date) + " 23:59:59");
            }
        })
                .setTimeSelectChangeListener(date -> Log.i("pvTime", "onTimeSelectChanged"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .addOnCancelClickListener(view -> Log.i("pvTime", "onCancelClickListener"))
                .setSubmitText(getString(R.string.str_confirm))
                .setCancelText(getString(R.string.str_cancel))
                .setLabel(getString(R.string.str_year), getString(R.string.str_month), getString(R.string.str_day), getString(R.string.str_hour), getString(R.string.str_minute), getString(R.string.str_second))
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_data_analysis;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onProgress() {
        // The check covers a presenter callback that arrives after onDestroyView has unbound the
        // view.
        if (layoutRefresh != null) {
            layoutRefresh.setRefreshing(true);
        }
    }

    @Override
    public void onComplete() {
        if (layoutRefresh != null) {
            layoutRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    // 点击开始或结束日期时弹出日期选择器
    public void onViewClicked(View view) {
        // The label passed to show becomes the v argument that the picker's confirm callback
        // writes to.
        switch (view.getId()) {
            case R.id.tv_start_time:
                pvTime.show(tvStartTime);
                break;
            case R.id.tv_end_time:
                pvTime2.show(tvEndTime);
                break;
        }
    }

    /**
     * 按警报类型来加载图表
     */
    private void showPieChart(Map<String, String> map) {
        // The chart manager is created once, on the first chart update, and reused afterwards.
        if (pieChartManage == null) {
            pieChartManage = new PieChartManage(pieChart);
        }
        ran.clear();
        par.clear();
        // "All" is always put into the map by showHistoryAlarmData, so this lookup has a value.
        int all = Integer.parseInt(map.get("All"));
        DecimalFormat df = new DecimalFormat("0.00%");
        // With no alarms the chart shows one full slice labelled with the zero-alarm text and
        // "100.00%".
        if (all == 0) {
            // 没有警报时
            ran.add((float) 1);
            par.add(getString(R.string.alarm_type_zero) + "  " + df.format(1));
        }else {
            // Each non-"All" entry becomes a slice whose fraction is its count over the total. For
            // example, {A:3, B:1, All:4} gives 0.75 "A  75.00%" and 0.25 "B  25.00%". Slice order
            // follows HashMap iteration, which is not fixed.
            for (String type : map.keySet()) {
                String num = map.get(type);
                if (!type.equals("All")) {
                    ran.add(Float.parseFloat(num)/all);
                    par.add(type + "  " + df.format(Float.parseFloat(num)/all));
                }
            }
        }
        activity.runOnUiThread(() -> {
            // The post can run after the view is unbound, so the chart update is skipped if the
            // views are gone.
            if (pieChart == null || tvNoDataPie == null) {
                return;
            }
            pieChartManage.showPicChart(ran, par);
            tvNoDataPie.setVisibility(View.GONE);
            pieChart.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void showHistoryAlarmData(List<AlarmInfo> list) {
        // Only the first 9 entries go into the map, and All is their sum, so percentages are
        // relative to those 9; a 10th type is left out of both. If two entries share a key_c, the
        // later count replaces the earlier in the map, but both still add to All.
        Map<String, String> map = new HashMap<>();
        int count = 0;
        int all = 0;
        for (AlarmInfo it : list) {
            ++count;
            map.put(it.getKey_c(), String.valueOf(it.getNum()));
            all += it.getNum();
            // 饼图只统计前9种警报
            if (count >= 9) {
                break;
            }
        }
        map.put("All", String.valueOf(all));
        // The list field, the adapter and the chart are updated together on the UI thread, so
        // click positions match the rows shown.
        activity.runOnUiThread(() -> {
            this.list.clear();
            this.list = list;
            adapter.setNewData(list);
            showPieChart(map);
        });
    }
}
