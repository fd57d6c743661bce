/*
 * Alarm log screen: a start and an end date label, each opening a year-month-day picker, a loading
 * overlay and a list of alarm entries. onCreateView binds the views, builds both pickers and then
 * sets up the list and the initial date labels. A picker confirmation that passes its date check
 * writes the date into the label, resets paging and shows the overlay. Results arrive through
 * showHistoryAlarmInfo, which replaces the list, hides the overlay and refreshes the adapter. The
 * Handler posts keep every UI change on the handler's looper.
 */
package com.teldatro.server.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.teldatro.server.R;
import com.teldatro.server.mvp.contract.AlarmLogContact;
import com.teldatro.server.mvp.model.response.AlarmLogInfo;
import com.teldatro.server.mvp.presenter.AlarmLogPresenter;
import com.teldatro.server.ui.activity.alarm.AlarmLogDetailsActivity;
import com.teldatro.server.ui.adapter.AlarmListAdapter;
import com.teldatro.server.ui.adapter.SpacesItemDecoration;
import com.teldatro.server.ui.fragment.base.BaseFragment;
import com.teldatro.server.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 告警日志页面
 */
public class AlarmLogFragment extends BaseFragment implements AlarmLogContact.View {
    /**
     * The ViewBinder assigns these package-private views, and they are null again after
     * onDestroyView.
     */
    TextView tvStartTime;
    TextView tvEndTime;
    ConstraintLayout clDataLoading;
    RecyclerView rvAlarmLog;
    private Date date;
    // 日期选择器
    private TimePickerView pvTime, pvTime2;
    private SimpleDateFormat endTimeFormat;
    /**
     * The presenter is created at field initialisation and holds a reference to this view.
     */
    private AlarmLogPresenter presenter = new AlarmLogPresenter(this);
    private List<AlarmLogInfo> alarmListBeans = new ArrayList<>();
    private AlarmListAdapter alarmListAdapter;
    // 数据分页获取变量参数
    private int page = 1;
    /**
     * The page counter starts at 1 and is reset to 1 whenever a new start or end date is accepted.
     */
    private int size = 20;

    /**
     * A no-argument Handler uses the looper of the thread that constructs the fragment, so its
     * posts run there.
     */
    private Handler handler = new Handler();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come before the picker and list setup, because both read the bound views.
        ButterKnife.bind(this, view);
        initTimePicker();
        initTimePicker2();
        initView();
        return view;
    }

    private void initView() {
        // Clearing here means the item-click handler never indexes into entries left from an
        // earlier view.
        alarmListBeans.clear();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvAlarmLog.setLayoutManager(layoutManager);
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(45);
        rvAlarmLog.addItemDecoration(itemDecoration);
        alarmListAdapter = new AlarmListAdapter(getActivity());
        rvAlarmLog.setAdapter(alarmListAdapter);
        // 上拉加载
        alarmListAdapter.setOnLoadMoreListener(() -> handler.postDelayed(() -> {
            // The load-more callback only advances the page, posted with zero delay so it runs on
            // a later looper pass instead of inside the adapter's callback.
            page ++;
        }, 0), rvAlarmLog);
        // The position indexes alarmListBeans, which showHistoryAlarmInfo sets to the same list
        // object the adapter shows, so positions line up.
        alarmListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("alarmListBean", alarmListBeans.get(position));
            bundle.putInt("alarmSign", 0);
            openActivity(AlarmLogDetailsActivity.class, bundle);
        });
        // Only fills in the two date labels.
        getAlarmData();
    }

    /**
     * 初始化开始和结束日期的显示
     */
    private void getAlarmData() {
        date = new Date(System.currentTimeMillis());
        // endTimeFormat must be assigned before the next line, because getStartTime formats with
        // it.
        endTimeFormat = new SimpleDateFormat("yyyy-MM-dd");
        // "yyyy-MM-dd" yields exactly 10 characters, so substring(0, 10) keeps the whole date.
        tvStartTime.setText(getStartTime().substring(0, 10));
        tvEndTime.setText(endTimeFormat.format(date));
    }


    /**
     * Builds the start-date picker with only the year, month and day columns shown, attached to
     * the activity's content view. It therefore needs a non-null activity, which holds during
     * onCreateView.
     */
    private void initTimePicker() {
        // Compares the picked day at 00:00:00 with the current end label at 23:59:59 and rejects
        // the pick when timeCompare returns 1. Otherwise v is the label the picker was shown for
        // (tvStartTime), and the list, page and overlay are reset for a new query.
        pvTime = new TimePickerBuilder(getActivity(), (date, v) -> {//控件事件点击回调
            if (DateUtils.timeCompare(DateUtils.dateToStr(date) + " 00:00:00", tvEndTime.getText().toString().trim() + " 23:59:59") == 1) {
                toast(getString(R.string.str_start_time_must_be_smaller_than_end_time));
            } else {
                ((TextView) v).setText(DateUtils.dateToStr(date));
                alarmListBeans.clear();
                page = 1;
                clDataLoading.setVisibility(View.VISIBLE);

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
        // Checks the current start label at 00:00:00 against the picked end day at 23:59:59 and
        // rejects any timeCompare result below 3. An accepted pick updates tvEndTime and resets
        // page, list and overlay the same way as the start picker.
        pvTime2 = new TimePickerBuilder(getActivity(), (date, v) -> {//控件事件点击回调
            if (DateUtils.timeCompare(tvStartTime.getText().toString().trim() + " 00:00:00", DateUtils.dateToStr(date) + " 23:59:59") < 3) {
                toast(getString(R.string.str_end_time_must_be_greater_than_start_time));
            } else {
                ((TextView) v).setText(DateUtils.dateToStr(date));
                page = 1;
                alarmListBeans.clear();
                clDataLoading.setVisibility(View.VISIBLE);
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

    /**
     * Adding 0 days leaves the calendar at now, so this returns today's date formatted as
     * yyyy-MM-dd. It requires endTimeFormat to be set first.
     */
    public String getStartTime() {
        Calendar calendar = Calendar.getInstance();//获取当前日期
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_MONTH, 0);
        Date dateBefore = calendar.getTime();
        return endTimeFormat.format(dateBefore);
    }


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_alarm_log;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base teardown nulls the bound views, so callbacks that arrive later
        // find null fields.
        ButterKnife.unbind(this);
    }

    @Override
    public void onProgress() {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Only the exact message "err" has an effect: a retry toast and a failed load-more state. Any
     * other message is ignored.
     */
    @Override
    public void showMessage(final String msg) {
        if (msg.equals("err")) {
            handler.postDelayed(() -> {
                toast(getString(R.string.str_please_try_again));
                alarmListAdapter.loadMoreFail();
            }, 0);
        }
    }

    @Override
    public void showHistoryAlarmInfo(final List<AlarmLogInfo> alarmListBeans) {
        // Work is posted through the handler so the field swap and adapter calls run on its
        // looper. The received list becomes the field, keeping item-click positions in step with
        // what the adapter shows. Load-more is then marked as ended and completed.
        handler.postDelayed(() -> {
            this.alarmListBeans = alarmListBeans;
            clDataLoading.setVisibility(View.GONE);
            alarmListAdapter.setNewData(this.alarmListBeans);
            alarmListAdapter.loadMoreEnd(true);
            alarmListAdapter.loadMoreComplete();
        }, 0);
    }

    // 点击开始或结束日期时弹出日期选择器
    public void onViewClicked(View view) {
        // Each picker is shown with its own label, which becomes the v argument its confirm
        // callback writes to.
        switch (view.getId()) {
            case R.id.tv_start_time:
                pvTime.show(tvStartTime);
                break;
            case R.id.tv_end_time:
                pvTime2.show(tvEndTime);
                break;
        }
    }
}
