/*
 * Shows a vehicle's stored pictures and recordings in a list grouped by month, newest month first,
 * and opens a tapped item in a viewer or a player. On view creation and on each pull-to-refresh,
 * the shared calendar is reset to now and the list is cleared. getData then walks back month by
 * month, reading the local ArchiveInfo table for the host activity's license number. Each month
 * with rows adds a header entity, then row entities of up to three files each. The finished list
 * is handed to the adapter, and child clicks map the tapped slot of a row back to its file path.
 */
package com.teldatro.server.ui.activity.deviceDetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.teldatro.server.R;
import com.teldatro.server.db.table.ArchiveInfo;
import com.teldatro.server.db.table.ArchiveInfo_Table;
import com.teldatro.server.mvp.model.ArchiveEntity;
import com.teldatro.server.ui.activity.ArchivePlayerActivity;
import com.teldatro.server.ui.activity.PicZoomActivity;
import com.teldatro.server.ui.adapter.ArchiveAdapter;
import com.teldatro.server.ui.adapter.SpacesItemDecoration;
import com.teldatro.server.utils.BitmapUtils;
import com.teldatro.server.utils.DensityUtils;
import com.teldatro.server.utils.L;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ArchiveFragment extends Fragment implements BaseQuickAdapter.OnItemChildClickListener {
    RecyclerView rvArchiveList;
    LinearLayout layoutNoData;
    SwipeRefreshLayout layoutRefresh;
    private ArchiveAdapter archiveAdapter;
    /**
     * Flat list of header entities (type 1) and three-slot row entities (type 2) in display order;
     * click positions index into it directly.
     */
    private List<ArchiveEntity> archiveDatas = new ArrayList<>();
    private ArchiveActivity activity;
    /**
     * Month cursor for getData, which moves it backwards, so it must be reset to the current date
     * before each load.
     */
    private Calendar calendar = Calendar.getInstance();


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        // The host must be an ArchiveActivity, since getData reads its license number; any other
        // host makes this cast throw.
        activity = (ArchiveActivity) getActivity();
        rvArchiveList = view.findViewById(R.id.rv_archive_list);
        layoutNoData = view.findViewById(R.id.layout_no_data);
        layoutRefresh = view.findViewById(R.id.layout_refresh);
        layoutRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        // Loading runs synchronously on this thread, so the indicator is turned off again before
        // the view is returned.
        layoutRefresh.setRefreshing(true);
        calendar.setTime(new Date());
        initView();
        archiveDatas.clear();
        getData();
        archiveAdapter.setNewData(archiveDatas);
        layoutRefresh.setRefreshing(false);
        return view;
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvArchiveList.addItemDecoration(new SpacesItemDecoration((int) DensityUtils.dp2px(activity, 5.0F)));
        rvArchiveList.setLayoutManager(layoutManager);
        archiveAdapter = new ArchiveAdapter(getActivity());
        rvArchiveList.setAdapter(archiveAdapter);
        archiveAdapter.setOnItemChildClickListener(this);
        layoutRefresh.setOnRefreshListener(() -> {
            // Clearing the list and resetting the calendar mirror onCreateView; without the reset,
            // the walk would start from December 2020, where the last one stopped, and show only
            // that month.
            archiveDatas.clear();
            calendar.setTime(new Date());
            getData();
            layoutRefresh.setRefreshing(false);
            archiveAdapter.setNewData(archiveDatas);
        });
    }

    // Loads archives month by month, walking back from the current month while the year is 2021 or later
    private void getData() {
        // Calendar.MONTH is zero-based, hence the +1 in the query and in the header label.
        L.i("time=" + calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH));
        List<ArchiveInfo> archives = SQLite.select()
                .from(ArchiveInfo.class)
                .where(ArchiveInfo_Table.licenseNum.eq(activity.getLicenseNum()),
                        ArchiveInfo_Table.year.eq(calendar.get(Calendar.YEAR)),
                        ArchiveInfo_Table.month.eq(calendar.get(Calendar.MONTH) + 1))
                .queryList();
        if (archives.size() > 0) {
            ArchiveEntity oneEntity = new ArchiveEntity(1);
            // Pads the month to two digits: for March 2021, MONTH is 2, so 2 + 1 = 3 is below 10
            // and the label is 2021-03, while November gives 2021-11.
            oneEntity.getOneEntity().setTime(calendar.get(Calendar.YEAR) + "-" + ((calendar.get(Calendar.MONTH) + 1) < 10 ? ("0" + (calendar.get(Calendar.MONTH) + 1)) : (calendar.get(Calendar.MONTH) + 1) + ""));
            archiveDatas.add(oneEntity);
            int dataSize = 0;
            ArchiveEntity twoEntity = new ArchiveEntity(2);
            // Group existing archive files into rows of three
            for (ArchiveInfo archive : archives) {
                // Rows whose file is gone from storage are removed from the database and do not
                // take a slot.
                if (!new File(archive.getPath()).exists()) {
                    archive.delete();
                    continue;
                }
                // dataSize counts the slots filled in the current row; at zero a fresh row entity
                // is started, so a finished row already added to the list is not written over.
                if (dataSize == 0) {
                    twoEntity = new ArchiveEntity(2);
                }
                dataSize++;
                switch (dataSize) {
                    case 1:
                        if (archive.getType() == 1) {
                            // Only type 1 archives get a decoded bitmap; other types leave the
                            // slot's bitmap unset.
                            twoEntity.getTwoEntity().setBitmap1(BitmapUtils.openImage(archive.getPath()));
                        }
                        // The label joins year, month and day as the getters return them, adding
                        // no padding of its own.
                        twoEntity.getTwoEntity().setTime1(archive.getYear() + "-" + archive.getMonth() + "-" + archive.getDay());
                        twoEntity.getTwoEntity().setFilePath1(archive.getPath());
                        twoEntity.getTwoEntity().setType1(archive.getType());
                        break;
                    case 2:
                        if (archive.getType() == 1) {
                            twoEntity.getTwoEntity().setBitmap2(BitmapUtils.openImage(archive.getPath()));
                        }
                        twoEntity.getTwoEntity().setTime2(archive.getYear() + "-" + archive.getMonth() + "-" + archive.getDay());
                        twoEntity.getTwoEntity().setFilePath2(archive.getPath());
                        twoEntity.getTwoEntity().setType2(archive.getType());
                        break;
                    case 3:
                        if (archive.getType() == 1) {
                            twoEntity.getTwoEntity().setBitmap3(BitmapUtils.openImage(archive.getPath()));
                        }
                        twoEntity.getTwoEntity().setTime3(archive.getYear() + "-" + archive.getMonth() + "-" + archive.getDay());
                        twoEntity.getTwoEntity().setFilePath3(archive.getPath());
                        twoEntity.getTwoEntity().setType3(archive.getType());
                        // The third slot completes the row, which is added to the list, and the
                        // counter is reset.
                        archiveDatas.add(twoEntity);
                        dataSize = 0;
                        break;
                }
            }
            // A last row with one or two slots is added here; for seven existing files the month
            // yields rows of 3, 3 and 1.
            if (dataSize != 0) {
                archiveDatas.add(twoEntity);
            }
        }
        // Recursion stops once the cursor's year is below 2021: from January 2021 it steps to
        // December 2020, queries that month and goes no further, so each load nests one call per
        // month back to December 2020.
        if (calendar.get(Calendar.YEAR) >= 2021) {
            calendar.add(Calendar.MONTH, -1);
            getData();
        }
        // Every nested call sets this, but the outermost call finishes last, so the final
        // visibility reflects the whole list.
        if (archiveDatas.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
        } else {
            layoutNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row entity at the tapped position; the three child view ids map to slots 1, 2
        // and 3.
        ArchiveEntity.TwoEntity twoEntity = archiveDatas.get(position).getTwoEntity();

        switch (view.getId()) {
            case R.id.item_layout_archive_tree_two1:
                // Type 0 opens the file in PicZoomActivity with only its path; any other type goes
                // to ArchivePlayerActivity with the path and the slot's time label.
                if (twoEntity.getType1() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("filePath", twoEntity.getFilePath1());
                    Intent intent = new Intent(getActivity(), PicZoomActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("filePath", twoEntity.getFilePath1());
                    bundle.putString("time", twoEntity.getTime1());
                    Intent intent = new Intent(getActivity(), ArchivePlayerActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.item_layout_archive_tree_two2:
                if (twoEntity.getType2() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("filePath", twoEntity.getFilePath2());
                    Intent intent = new Intent(getActivity(), PicZoomActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("filePath", twoEntity.getFilePath2());
                    bundle.putString("time", twoEntity.getTime2());
                    Intent intent = new Intent(getActivity(), ArchivePlayerActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.item_layout_archive_tree_two3:
                if (twoEntity.getType3() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("filePath", twoEntity.getFilePath3());
                    Intent intent = new Intent(getActivity(), PicZoomActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("filePath", twoEntity.getFilePath3());
                    bundle.putString("time", twoEntity.getTime3());
                    Intent intent = new Intent(getActivity(), ArchivePlayerActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Layout inflated by onCreateView; it must contain rv_archive_list, layout_no_data and
     * layout_refresh.
     */
    public int getLayoutResource() {
        return R.layout.fragment_archive;
    }
}
