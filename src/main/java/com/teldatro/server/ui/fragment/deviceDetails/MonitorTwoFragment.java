/*
 * Shows four live video windows for device channels 5 to 8 of one vehicle, with PTZ commands,
 * snapshots, per-window sound, stream choice and a two-way intercom. The vehicle comes from a
 * static field of the hosting activity, and the views change with grid or single-window layout,
 * swipes and double taps. When a window is opened, the presenter is asked for a stream URL, and
 * the answer comes back in monitorList, which plays it only if that window's isPlay flag is still
 * set. The selected channel is kept on the parent MonitorFragment and shared with it, and paging
 * across the parent's pages goes through that parent. onCreateView must set monitorFragment before
 * initView runs, and initView must set deviceItem before any other method touches it.
 */
package com.teldatro.server.ui.fragment.deviceDetails;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.selvalio.uvod.UMediaProfile;
import com.selvalio.uvod.UPlayerStateListener;
import com.selvalio.uvod.widget.UVideoView;
import com.teldatro.server.R;
import com.teldatro.server.db.table.ArchiveInfo;
import com.teldatro.server.event.WebSocketClosedEvent;
import com.teldatro.server.mvp.contract.MonitorControlContact;
import com.teldatro.server.mvp.model.request.CameraControlReq;
import com.teldatro.server.mvp.model.request.CameraRevolveReq;
import com.teldatro.server.mvp.model.response.MonitorBean;
import com.teldatro.server.mvp.model.response.VehicleListBean;
import com.teldatro.server.mvp.presenter.MonitorControlPresenter;
import com.teldatro.server.record.AudioRecordManager;
import com.teldatro.server.tcp.ConnectStatus;
import com.teldatro.server.tcp.WebSocketHandler;
import com.teldatro.server.tcp.WebSocketIntercomHandler;
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity;
import com.teldatro.server.ui.activity.video.MonitorActivity;
import com.teldatro.server.ui.fragment.base.BaseFragment;
import com.teldatro.server.utils.BitmapUtils;
import com.teldatro.server.utils.FileUtils;
import com.teldatro.server.utils.L;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 监控视频
 */

public class MonitorTwoFragment extends BaseFragment implements MonitorControlContact.View {

    /**
     * Set from the vehicle's license number in initView. Because the field is static, every
     * instance and any other class that reads it see the value from the most recently initialised
     * fragment.
     */
    public static String licenseNum = "";

    /**
     * Each of the four windows has the same set of bound views with the suffix 1 to 4: spinner,
     * tip text, PTZ button, channel label, play, close, capture, player, stream label, zoom
     * button, speed text and a top and bottom overlay bar. The suffix is the window position, and
     * window n shows device channel n + 4.
     */
    @BindView(R.id.loading_view_1)
    SpinKitView loadingView1;
    @BindView(R.id.tv_tip_1)
    TextView tvTip1;
    @BindView(R.id.iv_ptz_control1)
    FrameLayout ivPtzControl1;
    @BindView(R.id.tv_monitor_channel1)
    TextView tvMonitorChannel1;
    @BindView(R.id.iv_play_1)
    ImageView ivPlay1;
    @BindView(R.id.iv_monitor_close1)
    ImageView ivMonitorClose1;
    @BindView(R.id.iv_capture_1)
    FrameLayout ivCapture1;
    @BindView(R.id.surface_vew_monitor1)
    UVideoView surfaceVewMonitor1;
    @BindView(R.id.tv_monitor_main_stream1)
    TextView tvMonitorMainStream1;
    @BindView(R.id.tv_monitor_main_substream1)
    TextView tvMonitorMainSubstream1;
    @BindView(R.id.tv_monitor_stream_zoom1)
    ImageView tvMonitorStreamZoom1;
    @BindView(R.id.tv_monitor_internet_speed1)
    TextView tvMonitorInternetSpeed1;
    @BindView(R.id.layout_monitor_top_1)
    LinearLayout layoutMonitorTop1;
    @BindView(R.id.layout_monitor_bottom_1)
    RelativeLayout layoutMonitorBottom1;
    @BindView(R.id.loading_view_2)
    SpinKitView loadingView2;
    @BindView(R.id.tv_tip_2)
    TextView tvTip2;
    @BindView(R.id.iv_ptz_control2)
    FrameLayout ivPtzControl2;
    @BindView(R.id.tv_monitor_channel2)
    TextView tvMonitorChannel2;
    @BindView(R.id.iv_monitor_close2)
    ImageView ivMonitorClose2;
    @BindView(R.id.iv_play_2)
    ImageView ivPlay2;
    @BindView(R.id.iv_capture_2)
    FrameLayout ivCapture2;
    @BindView(R.id.surface_vew_monitor2)
    UVideoView surfaceVewMonitor2;
    @BindView(R.id.tv_monitor_main_stream2)
    TextView tvMonitorMainStream2;
    @BindView(R.id.tv_monitor_main_substream2)
    TextView tvMonitorMainSubstream2;
    @BindView(R.id.tv_monitor_stream_zoom2)
    ImageView tvMonitorStreamZoom2;
    @BindView(R.id.tv_monitor_internet_speed2)
    TextView tvMonitorInternetSpeed2;
    @BindView(R.id.layout_monitor_top_2)
    LinearLayout layoutMonitorTop2;
    @BindView(R.id.layout_monitor_bottom_2)
    RelativeLayout layoutMonitorBottom2;
    /**
     * Panel of PTZ buttons. A PTZ button tap shows it, and it is hidden again by a tap on a
     * player, by a channel switch or by the zoom toggle returning to the grid.
     */
    @BindView(R.id.layout_cloud_control)
    LinearLayout layoutCloudControl;
    /**
     * This container goes with windows 3 and 4, and layoutMonitorTop goes with windows 1 and 2, so
     * the single-window views hide the container of the other pair as well as the sibling window.
     */
    @BindView(R.id.layout_monitor_bottom)
    LinearLayout layoutMonitorBottom;
    /**
     * Toolbar icons. The code changes the images of ivTool1 (play all), ivTool2 (record state of
     * the tapped window), ivTool5 (talk) and ivTool6 (sound).
     */
    @BindView(R.id.iv_tool_1)
    ImageView ivTool1;
    @BindView(R.id.iv_tool_2)
    ImageView ivTool2;
    @BindView(R.id.iv_tool_3)
    ImageView ivTool3;
    @BindView(R.id.iv_tool_4)
    ImageView ivTool4;
    @BindView(R.id.iv_tool_5)
    ImageView ivTool5;
    @BindView(R.id.iv_tool_6)
    ImageView ivTool6;
    /**
     * Window containers. Their enabled flag marks the selected window: cancelEnabled clears all
     * four, and a tap on a player enables only its own container.
     */
    @BindView(R.id.layout_monitor1)
    LinearLayout layoutMonitor1;
    @BindView(R.id.layout_monitor2)
    LinearLayout layoutMonitor2;
    @BindView(R.id.layout_monitor_top)
    LinearLayout layoutMonitorTop;
    @BindView(R.id.loading_view_3)
    SpinKitView loadingView3;
    @BindView(R.id.tv_tip_3)
    TextView tvTip3;
    @BindView(R.id.iv_ptz_control3)
    FrameLayout ivPtzControl3;
    @BindView(R.id.tv_monitor_channel3)
    TextView tvMonitorChannel3;
    @BindView(R.id.iv_monitor_close3)
    ImageView ivMonitorClose3;
    @BindView(R.id.iv_play_3)
    ImageView ivPlay3;
    @BindView(R.id.iv_capture_3)
    FrameLayout ivCapture3;
    @BindView(R.id.tv_monitor_main_stream3)
    TextView tvMonitorMainStream3;
    @BindView(R.id.tv_monitor_main_substream3)
    TextView tvMonitorMainSubstream3;
    @BindView(R.id.tv_monitor_stream_zoom3)
    ImageView tvMonitorStreamZoom3;
    @BindView(R.id.tv_monitor_internet_speed3)
    TextView tvMonitorInternetSpeed3;
    @BindView(R.id.layout_monitor_top_3)
    LinearLayout layoutMonitorTop3;
    @BindView(R.id.layout_monitor_bottom_3)
    RelativeLayout layoutMonitorBottom3;
    @BindView(R.id.loading_view_4)
    SpinKitView loadingView4;
    @BindView(R.id.tv_tip_4)
    TextView tvTip4;
    @BindView(R.id.iv_ptz_control4)
    FrameLayout ivPtzControl4;
    @BindView(R.id.tv_monitor_channel4)
    TextView tvMonitorChannel4;
    @BindView(R.id.iv_monitor_close4)
    ImageView ivMonitorClose4;
    @BindView(R.id.iv_play_4)
    ImageView ivPlay4;
    @BindView(R.id.iv_capture_4)
    FrameLayout ivCapture4;
    @BindView(R.id.surface_vew_monitor3)
    UVideoView surfaceVewMonitor3;
    @BindView(R.id.tv_monitor_main_stream4)
    TextView tvMonitorMainStream4;
    @BindView(R.id.tv_monitor_main_substream4)
    TextView tvMonitorMainSubstream4;
    @BindView(R.id.tv_monitor_stream_zoom4)
    ImageView tvMonitorStreamZoom4;
    @BindView(R.id.tv_monitor_internet_speed4)
    TextView tvMonitorInternetSpeed4;
    @BindView(R.id.layout_monitor_top_4)
    LinearLayout layoutMonitorTop4;
    @BindView(R.id.layout_monitor_bottom_4)
    RelativeLayout layoutMonitorBottom4;
    @BindView(R.id.surface_vew_monitor4)
    UVideoView surfaceVewMonitor4;
    @BindView(R.id.layout_monitor3)
    LinearLayout layoutMonitor3;
    @BindView(R.id.layout_monitor4)
    LinearLayout layoutMonitor4;

    /**
     * Parent fragment that owns paging, the title bar and the voice icon. It is set in
     * onCreateView before initView reads it, and set again in onViewCreated.
     */
    private MonitorFragment monitorFragment;
    /**
     * Built with this fragment as its view, so results come back through the
     * MonitorControlContact.View callbacks at the end of the class, such as monitorList and
     * monitorIntercomUrl.
     */
    private MonitorControlPresenter presenter = new MonitorControlPresenter(this);
    private Activity activity;
    private WebSocketHandler webSocketHandler;//监听的mPcm流
    /**
     * Assigned only on the worker thread in monitorIntercomUrl, inside a block synchronized on the
     * fragment. onDestroy cancels it under the same lock.
     */
    private WebSocketIntercomHandler webSocketIntercomHandler;//对讲的mPcm流
    /**
     * Vehicle whose channels are shown. initView copies it from a static field of whichever
     * activity hosts the parent, and almost every method reads it, so nothing here works before
     * initView has run.
     */
    private VehicleListBean.MotorcadesBean.VehiclesBean deviceItem;

    /**
     * Created each time an intercom session opens, and destroyed when the talk button closes an
     * open session.
     */
    private AudioRecordManager audioRecordManager;
    /**
     * -1 means the four-window grid. Otherwise it holds one of channel1 to channel4 (5 to 8) for
     * the single window on screen. Swipes act only when the value is not -1.
     */
    private int showChannel = -1;//全屏显示哪个窗口
    /**
     * Window n shows device channel n + 4, and list entry n + 3 describes it, so window 1 reads
     * entry 4 of the channel list. The constants are final and set from literals, which lets them
     * serve as case labels in the switch statements.
     */
    public final int channel1 = 5;
    public final int channel2 = 6;
    public final int channel3 = 7;
    public final int channel4 = 8;
    /**
     * Stream choice sent with each window's play request: 0 is labelled main stream and 1
     * substream. All four start at 1.
     */
    private byte bitstream1 = 1, bitstream2 = 1, bitstream3 = 1, bitstream4 = 1;
    /**
     * Set once a stream request for the window is accepted, and cleared by onClose. monitorList
     * plays a returned URL only while the matching flag is set, so a window closed before the
     * answer arrives stays closed.
     */
    private boolean isPlay1 = false, isPlay2 = false, isPlay3 = false, isPlay4 = false;
    /**
     * Read when a player is tapped, to choose the record icon shown in the toolbar.
     */
    private boolean isRecording1 = false, isRecording2 = false, isRecording3 = false, isRecording4 = false;
    /**
     * Sound state of each window. While it is false, the START callback mutes the player.
     * openAudio flips it and requests the stream again with a different media type.
     */
    private boolean isOpenAudio1 = false, isOpenAudio2 = false, isOpenAudio3 = false, isOpenAudio4 = false;
    /**
     * Toggle states for the two on/off PTZ codes. Each click sends 1 when the flag is false and 0
     * when it is true, then flips the flag.
     */
    private boolean isOpen9305, isOpen9304;
    /**
     * State of the play-all toolbar button. It is kept apart from the per-window isPlay flags, so
     * it can disagree with them after single windows are opened or closed.
     */
    private boolean isAllPlay = false;

    /**
     * Shared by all four touch listeners: ACTION_DOWN stores downX and ACTION_UP compares upX with
     * it.
     */
    private float downX, upX;
    /**
     * Media type sent with play requests from the play buttons, play-all and the stream toggles.
     * openAudio sends its own values, 0 or 1, instead.
     */
    private int mediaType = 1;

    /**
     * Created without a looper argument, so it posts to the looper of the thread that constructs
     * the fragment. It runs the 5-second overlay hides, the 500 ms replays and the delayed PTZ
     * stop request.
     */
    private Handler handler = new Handler();
    /**
     * Hides window 1's overlay bars 5 seconds after the last tap on that window. The null checks
     * cover a run at a time when the bound fields are null.
     */
    private Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            if (layoutMonitorTop1 != null) layoutMonitorTop1.setVisibility(View.GONE);
            if (layoutMonitorBottom1 != null) layoutMonitorBottom1.setVisibility(View.GONE);
        }
    };
    /**
     * Same as runnable1, for window 2's bars.
     */
    private Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            if (layoutMonitorTop2 != null) layoutMonitorTop2.setVisibility(View.GONE);
            if (layoutMonitorBottom2 != null) layoutMonitorBottom2.setVisibility(View.GONE);
        }
    };
    /**
     * Same as runnable1, for window 3's bars.
     */
    private Runnable runnable3 = new Runnable() {
        @Override
        public void run() {
            if (layoutMonitorTop3 != null) layoutMonitorTop3.setVisibility(View.GONE);
            if (layoutMonitorBottom3 != null) layoutMonitorBottom3.setVisibility(View.GONE);
        }
    };
    /**
     * Same as runnable1, for window 4's bars.
     */
    private Runnable runnable4 = new Runnable() {
        @Override
        public void run() {
            if (layoutMonitorTop4 != null) layoutMonitorTop4.setVisibility(View.GONE);
            if (layoutMonitorBottom4 != null) layoutMonitorBottom4.setVisibility(View.GONE);
        }
    };

    /**
     * Time of the last tap on each player, in milliseconds. They start at 0, so the first tap can
     * never count as a double tap.
     */
    private long downTime1 = 0;
    private long downTime2 = 0;
    private long downTime3 = 0;
    private long downTime4 = 0;

    /**
     * Guarded by the fragment's monitor. onDestroy sets it so that the intercom worker thread does
     * not connect after teardown.
     */
    private boolean isReleased = false;

    @Override
    public int getLayoutResource() {
        // Layout inflated for this fragment. Every @BindView and @OnClick id above must exist in
        // it.
        return R.layout.layout_monitor;
    }

    @Override
    public void onDestroy() {
        // Unregistered first, so no WebSocketClosedEvent reaches a fragment that is tearing down.
        EventBus.getDefault().unregister(this);
        // The recording cleanup runs only when some window is playing. It has to come before
        // onAllClose, because onAllClose clears the flags tested here.
        if (isPlay1 || isPlay2 || isPlay3 || isPlay4) {
            closeAllRecordingVideo();
        }
        // Stops and releases each playing player and resets its window.
        onAllClose();
        if (webSocketHandler != null)
            webSocketHandler.cancel();
        // Same lock as the intercom worker thread. If the worker connects first, this block
        // cancels the handler it stored. If this block runs first, isReleased is already true when
        // the worker takes the lock, and the worker returns without connecting.
        synchronized (this) {
            isReleased = true;
            if (webSocketIntercomHandler != null)
                webSocketIntercomHandler.cancel();
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebSocketClosedEvent event) {
        if (event.type == 2) {
            com.teldatro.server.utils.T.s(getString(R.string.str_listening_disconnected));
        } else if (event.type == 1) {
            com.teldatro.server.utils.T.s(getString(R.string.str_Intercom_disconnected));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView touches bound views and monitorFragment, so it runs after super.onCreateView
        // and after the parent lookup on the next lines.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Pairs with the unregister call at the start of onDestroy.
        EventBus.getDefault().register(this);
        // The parent is cast to MonitorFragment, so this fragment must be hosted as a child of
        // MonitorFragment, or the cast throws ClassCastException.
        monitorFragment = (MonitorFragment) getParentFragment();
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored for runOnUiThread in the presenter callbacks and for the snapshot folder lookup.
        activity = getActivity();
        monitorFragment = (MonitorFragment) getParentFragment();
        // List entries 4–7 name windows 5–8. With fewer entries, the remaining labels keep their
        // layout text.
        if (deviceItem.getDeviceChannelList() != null) {
            if (deviceItem.getDeviceChannelList().size() > 4)
                tvMonitorChannel1.setText(deviceItem.getDeviceChannelList().get(4).getChannelName());
            if (deviceItem.getDeviceChannelList().size() > 5)
                tvMonitorChannel2.setText(deviceItem.getDeviceChannelList().get(5).getChannelName());
            if (deviceItem.getDeviceChannelList().size() > 6)
                tvMonitorChannel3.setText(deviceItem.getDeviceChannelList().get(6).getChannelName());
            if (deviceItem.getDeviceChannelList().size() > 7)
                tvMonitorChannel4.setText(deviceItem.getDeviceChannelList().get(7).getChannelName());
        }
    }

    /**
     * Chooses the vehicle, shows play buttons or tips depending on whether a license number is
     * present, prepares the players and swipe listeners, and finally selects window 1.
     */
    private void initView() {
        // A non-null getActivity_2 means the vehicle comes from DeviceDetailsActivity, otherwise
        // from MonitorActivity. Either static field must already hold a vehicle, because the lines
        // that follow call methods on it.
        if (monitorFragment.getActivity_2() != null) {
            deviceItem = DeviceDetailsActivity.deviceItem;
        } else {
            deviceItem = MonitorActivity.deviceItem;
        }
        licenseNum = deviceItem.getLicenseNum();
        // A license number that is null, empty or the literal text "null" counts as no vehicle:
        // play buttons hide and tips show. onViewClicked repeats the same test and rejects every
        // click in that case.
        if (deviceItem.getLicenseNum() == null || deviceItem.getLicenseNum().equals("") || deviceItem.getLicenseNum().equals("null")) {
            ivPlay1.setVisibility(View.GONE);
            ivPlay2.setVisibility(View.GONE);
            ivPlay3.setVisibility(View.GONE);
            ivPlay4.setVisibility(View.GONE);
            tvTip1.setVisibility(View.VISIBLE);
            tvTip2.setVisibility(View.VISIBLE);
            tvTip3.setVisibility(View.VISIBLE);
            tvTip4.setVisibility(View.VISIBLE);
        } else {
            ivPlay1.setVisibility(View.VISIBLE);
            ivPlay2.setVisibility(View.VISIBLE);
            ivPlay3.setVisibility(View.VISIBLE);
            ivPlay4.setVisibility(View.VISIBLE);
            tvTip1.setVisibility(View.GONE);
            tvTip2.setVisibility(View.GONE);
            tvTip3.setVisibility(View.GONE);
            tvTip4.setVisibility(View.GONE);
        }
        // Starts with no window marked as selected.
        cancelEnabled();
        initPlayer();
        // Swipes change windows only in single-window view. The listener returns false, so the
        // view still handles the touch and the tap reaches onViewClicked for selection and
        // double-tap zoom. Example: down at x=100 and up at x=300 is a rightward swipe and goes to
        // the previous window. Equal x values do nothing.
        surfaceVewMonitor1.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    upX = event.getX();
                    if (upX > downX && showChannel != -1) {
                        //向右滑动
                        switchChannelLeft();
                    } else if (upX < downX && showChannel != -1) {
                        //向左滑动
                        switchChannelRight();
                    }
                    break;
            }
            return false;
        });
        // Same swipe handling as window 1; all four listeners share downX and upX.
        surfaceVewMonitor2.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    upX = event.getX();
                    if (upX > downX && showChannel != -1) {
                        //向右滑动
                        switchChannelLeft();
                    } else if (upX < downX && showChannel != -1) {
                        //向左滑动
                        switchChannelRight();
                    }
                    break;
            }
            return false;
        });
        // Same swipe handling as window 1.
        surfaceVewMonitor3.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    upX = event.getX();
                    if (upX > downX && showChannel != -1) {
                        //向右滑动
                        switchChannelLeft();
                    } else if (upX < downX && showChannel != -1) {
                        //向左滑动
                        switchChannelRight();
                    }
                    break;
            }
            return false;
        });
        // Same swipe handling as window 1.
        surfaceVewMonitor4.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    upX = event.getX();
                    if (upX > downX && showChannel != -1) {
                        //向右滑动
                        switchChannelLeft();
                    } else if (upX < downX && showChannel != -1) {
                        //向左滑动
                        switchChannelRight();
                    }
                    break;
            }
            return false;
        });
        // Simulates a tap on window 1, so it starts selected with its overlay shown and the
        // 5-second hide timer running. This also sets downTime1, so a real tap within 500 ms
        // afterwards counts as a double tap.
        if (deviceItem.getLicenseNum() != null && !deviceItem.getLicenseNum().equals("") && !deviceItem.getLicenseNum().equals("null")){
            onViewClicked(surfaceVewMonitor1);
        }
    }

    /**
     * 切换通道
     *
     * @param channel
     */
    public void switchChannel(int channel) {
        // Public entry that shows one window for channel 5 to 8, or the grid for any other value.
        // It records the choice in the parent's shared selected channel and shows that window's
        // PTZ button only when its list entry has moveStatus 1. Example: channel 6 with a list of
        // 5 entries hides ivPtzControl2, because 5 is not greater than 5.
        layoutCloudControl.setVisibility(View.GONE);
        switch (channel) {
            case channel1:
                // Windows 1 and 2 keep the top container and hide the bottom one. Windows 3 and 4
                // do the reverse.
                layoutMonitorBottom.setVisibility(View.GONE);
                layoutMonitor1.setVisibility(View.VISIBLE);
                layoutMonitor2.setVisibility(View.GONE);
                layoutMonitor3.setVisibility(View.GONE);
                layoutMonitor4.setVisibility(View.GONE);
                layoutMonitorTop.setVisibility(View.VISIBLE);
                showChannel = channel1;
                MonitorFragment.Companion.setSelectChannel(channel1);
                if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 4 && deviceItem.getDeviceChannelList().get(4).getMoveStatus() == 1) {
                    ivPtzControl1.setVisibility(View.VISIBLE);
                } else {
                    ivPtzControl1.setVisibility(View.GONE);
                }
                break;
            case channel2:
                layoutMonitorBottom.setVisibility(View.GONE);
                layoutMonitor1.setVisibility(View.GONE);
                layoutMonitor2.setVisibility(View.VISIBLE);
                layoutMonitor3.setVisibility(View.GONE);
                layoutMonitor4.setVisibility(View.GONE);
                layoutMonitorTop.setVisibility(View.VISIBLE);
                showChannel = channel2;
                MonitorFragment.Companion.setSelectChannel(channel2);
                if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 5 && deviceItem.getDeviceChannelList().get(5).getMoveStatus() == 1) {
                    ivPtzControl2.setVisibility(View.VISIBLE);
                } else {
                    ivPtzControl2.setVisibility(View.GONE);
                }
                break;
            case channel3:
                layoutMonitorBottom.setVisibility(View.VISIBLE);
                layoutMonitor1.setVisibility(View.GONE);
                layoutMonitor2.setVisibility(View.GONE);
                layoutMonitor3.setVisibility(View.VISIBLE);
                layoutMonitor4.setVisibility(View.GONE);
                layoutMonitorTop.setVisibility(View.GONE);
                showChannel = channel3;
                MonitorFragment.Companion.setSelectChannel(channel3);
                if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 6 && deviceItem.getDeviceChannelList().get(6).getMoveStatus() == 1) {
                    ivPtzControl3.setVisibility(View.VISIBLE);
                } else {
                    ivPtzControl3.setVisibility(View.GONE);
                }
                break;
            case channel4:
                layoutMonitorBottom.setVisibility(View.VISIBLE);
                layoutMonitor1.setVisibility(View.GONE);
                layoutMonitor2.setVisibility(View.GONE);
                layoutMonitor3.setVisibility(View.GONE);
                layoutMonitor4.setVisibility(View.VISIBLE);
                layoutMonitorTop.setVisibility(View.GONE);
                showChannel = channel4;
                MonitorFragment.Companion.setSelectChannel(channel4);
                if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 7 && deviceItem.getDeviceChannelList().get(7).getMoveStatus() == 1) {
                    ivPtzControl4.setVisibility(View.VISIBLE);
                } else {
                    ivPtzControl4.setVisibility(View.GONE);
                }
                break;
            // Any value other than 5 to 8, such as -1, hides every PTZ button and the panel, then
            // returns to the grid. showAllChannel sets showChannel back to -1.
            default:
                layoutCloudControl.setVisibility(View.GONE);
                ivPtzControl1.setVisibility(View.GONE);
                ivPtzControl2.setVisibility(View.GONE);
                ivPtzControl3.setVisibility(View.GONE);
                ivPtzControl4.setVisibility(View.GONE);
                showAllChannel();//展示所有窗口
                break;
        }
    }

    /**
     * 切换上一个通道
     */
    private void switchChannelLeft() {
        // Moves back one window. From window 1 it goes to the previous page of the parent when
        // there is more than one page. Example with three pages: page 0 wraps to page 2 and then
        // setPage(false) runs. With a single page, window 1 wraps to window 4 in this fragment.
        int oldChannel = showChannel;
        switch (showChannel) {
            case channel1:
                if (monitorFragment.getMFragments().size() > 1) {
                    if (monitorFragment.getSelectPage() > 0) {
                        monitorFragment.setSelectPage(monitorFragment.getSelectPage() - 1);
                    } else {
                        monitorFragment.setSelectPage(monitorFragment.getMFragments().size() - 1);
                    }
                    monitorFragment.setPage(false);
                } else {
                    layoutMonitorBottom.setVisibility(View.VISIBLE);
                    layoutMonitor1.setVisibility(View.GONE);
                    layoutMonitor2.setVisibility(View.GONE);
                    layoutMonitor3.setVisibility(View.GONE);
                    layoutMonitor4.setVisibility(View.VISIBLE);
                    layoutMonitorTop.setVisibility(View.GONE);
                    showChannel = channel4;
                }
                break;
            case channel2:
                // Windows 2 to 4 step back one position inside this fragment without consulting
                // the parent.
                layoutMonitorBottom.setVisibility(View.GONE);
                layoutMonitor1.setVisibility(View.VISIBLE);
                layoutMonitor2.setVisibility(View.GONE);
                layoutMonitor3.setVisibility(View.GONE);
                layoutMonitor4.setVisibility(View.GONE);
                layoutMonitorTop.setVisibility(View.VISIBLE);
                showChannel = channel1;
                break;
            case channel3:
                layoutMonitorBottom.setVisibility(View.GONE);
                layoutMonitor1.setVisibility(View.GONE);
                layoutMonitor2.setVisibility(View.VISIBLE);
                layoutMonitor3.setVisibility(View.GONE);
                layoutMonitor4.setVisibility(View.GONE);
                layoutMonitorTop.setVisibility(View.VISIBLE);
                showChannel = channel2;
                break;
            case channel4:
                layoutMonitorBottom.setVisibility(View.VISIBLE);
                layoutMonitor1.setVisibility(View.GONE);
                layoutMonitor2.setVisibility(View.GONE);
                layoutMonitor3.setVisibility(View.VISIBLE);
                layoutMonitor4.setVisibility(View.GONE);
                layoutMonitorTop.setVisibility(View.GONE);
                showChannel = channel3;
                break;
        }
        // Only a change inside this fragment updates the shared selection. A page change leaves
        // showChannel as it was, so nothing is written here in that case.
        if (showChannel != oldChannel) {
            MonitorFragment.Companion.setSelectChannel(showChannel);
        }
    }

    /**
     * 切换下一个通道
     */
    private void switchChannelRight() {
        // Moves forward one window. The size tests compare the list length with 1, 2 and 3, and
        // when a test fails, the parent jumps to page 0 through setPage(true). Example: with a
        // list of 2 entries, window 1 moves to window 2, and from window 2 the parent goes to page
        // 0.
        int oldChannel = showChannel;
        switch (showChannel) {
            case channel1:
                // Forward movement reads the channel list from the deviceItem chosen in initView.
                // When that list is null, nothing changes.
                if (deviceItem.getDeviceChannelList() != null) {
                    if (deviceItem.getDeviceChannelList().size() > 1) {
                        layoutMonitorBottom.setVisibility(View.GONE);
                        layoutMonitor1.setVisibility(View.GONE);
                        layoutMonitor2.setVisibility(View.VISIBLE);
                        layoutMonitor3.setVisibility(View.GONE);
                        layoutMonitor4.setVisibility(View.GONE);
                        layoutMonitorTop.setVisibility(View.VISIBLE);
                        showChannel = channel2;
                    } else {
                        monitorFragment.setSelectPage(0);
                        monitorFragment.setPage(true);
                    }
                }
                break;
            case channel2:
                if (deviceItem.getDeviceChannelList() != null) {
                    if (deviceItem.getDeviceChannelList().size() > 2) {
                        layoutMonitorBottom.setVisibility(View.VISIBLE);
                        layoutMonitor1.setVisibility(View.GONE);
                        layoutMonitor2.setVisibility(View.GONE);
                        layoutMonitor3.setVisibility(View.VISIBLE);
                        layoutMonitor4.setVisibility(View.GONE);
                        layoutMonitorTop.setVisibility(View.GONE);
                        showChannel = channel3;
                    } else {
                        monitorFragment.setSelectPage(0);
                        monitorFragment.setPage(true);
                    }
                }
                break;
            case channel3:
                if (deviceItem.getDeviceChannelList() != null) {
                    if (deviceItem.getDeviceChannelList().size() > 3) {
                        layoutMonitorBottom.setVisibility(View.VISIBLE);
                        layoutMonitor1.setVisibility(View.GONE);
                        layoutMonitor2.setVisibility(View.GONE);
                        layoutMonitor3.setVisibility(View.GONE);
                        layoutMonitor4.setVisibility(View.VISIBLE);
                        layoutMonitorTop.setVisibility(View.GONE);
                        showChannel = channel4;
                    } else {
                        monitorFragment.setSelectPage(0);
                        monitorFragment.setPage(true);
                    }
                }
                break;
            case channel4:
                // From window 4 the next page is chosen with wrap-around. Example: with three
                // pages, page 2 goes back to page 0. With one page, window 4 wraps to window 1.
                if (monitorFragment.getMFragments().size() > 1) {
                    if (monitorFragment.getSelectPage() < monitorFragment.getMFragments().size() - 1) {
                        monitorFragment.setSelectPage(monitorFragment.getSelectPage() + 1);
                    } else {
                        monitorFragment.setSelectPage(0);
                    }
                    monitorFragment.setPage(true);
                } else {
                    layoutMonitorBottom.setVisibility(View.GONE);
                    layoutMonitor1.setVisibility(View.VISIBLE);
                    layoutMonitor2.setVisibility(View.GONE);
                    layoutMonitor3.setVisibility(View.GONE);
                    layoutMonitor4.setVisibility(View.GONE);
                    layoutMonitorTop.setVisibility(View.VISIBLE);
                    showChannel = channel1;
                }
                break;
        }
        if (showChannel != oldChannel) {
            MonitorFragment.Companion.setSelectChannel(showChannel);
        }
    }

    /**
     * Builds one profile and gives the same instance to all four players, then installs a state
     * listener for each player. The listeners act only on the state names START and STOP; the
     * error and info callbacks are empty.
     */
    private void initPlayer() {
        UMediaProfile profile = new UMediaProfile();
        profile.setInteger("start-on-prepared", 1);
        profile.setInteger("live-streaming", 1);
        profile.setInteger("mediacodec", 1);//硬解
        profile.setInteger("enable-background-play", 0);
        profile.setInteger("drop-frame-mode", 0);
        profile.setInteger("drop-frame-mode", 1);

        //设置流读取超时时间
        profile.setInteger("read-frame-timeout", 15 * 1000);

        // If retry-count==0，will disable reconnect;
        profile.setInteger("max-reconnect-count", 0);

        surfaceVewMonitor1.setMediaPorfile(profile);
        surfaceVewMonitor1.applyAspectRatio(3);
        // On START the spinner hides, the capture button shows and the player is muted unless
        // sound is on for this window. On STOP the play button comes back so the window can be
        // started again. The null checks cover callbacks that arrive while bound fields are null.
        surfaceVewMonitor1.setOnPlayerStateListener(new UPlayerStateListener() {
            @Override
            public void onPlayerStateChanged(UPlayerStateListener.State state, int extra, Object data) {
                if (state.name().equals("START")) {
                    if (loadingView1 != null) loadingView1.setVisibility(View.GONE);
                    if (ivCapture1 != null) ivCapture1.setVisibility(View.VISIBLE);
                    // This mute on START keeps a newly started stream silent. Nothing else in this
                    // class sets the player's volume.
                    if (!isOpenAudio1) {
                        surfaceVewMonitor1.getInternalMediaPlayer().setVolume(0, 0);
                    }

                } else if (state.name().equals("STOP")) {
                    if (loadingView1 != null) loadingView1.setVisibility(View.GONE);
                    if (ivCapture1 != null) ivCapture1.setVisibility(View.GONE);
                    if (ivPlay1 != null) ivPlay1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPlayerError(UPlayerStateListener.Error error, int extra, Object data) {
            }

            @Override
            public void onPlayerInfo(UPlayerStateListener.Info info, int extra, Object data) {
            }
        });
        // Window 2 gets the same profile instance and the same kind of listener, acting on its own
        // views and isOpenAudio2.
        surfaceVewMonitor2.setMediaPorfile(profile);
        surfaceVewMonitor2.applyAspectRatio(3);
        surfaceVewMonitor2.setOnPlayerStateListener(new UPlayerStateListener() {
            @Override
            public void onPlayerStateChanged(UPlayerStateListener.State state, int extra, Object data) {
                if (state.name().equals("START")) {
                    if (loadingView2 != null) loadingView2.setVisibility(View.GONE);
                    if (ivCapture2 != null) ivCapture2.setVisibility(View.VISIBLE);
                    if (!isOpenAudio2) {
                        surfaceVewMonitor2.getInternalMediaPlayer().setVolume(0, 0);
                    }
                } else if (state.name().equals("STOP")) {
                    if (loadingView2 != null) loadingView2.setVisibility(View.GONE);
                    if (ivCapture2 != null) ivCapture2.setVisibility(View.GONE);
                    if (ivPlay2 != null) ivPlay2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPlayerError(UPlayerStateListener.Error error, int extra, Object data) {
            }

            @Override
            public void onPlayerInfo(UPlayerStateListener.Info info, int extra, Object data) {
            }
        });
        // Window 3, set up like window 1.
        surfaceVewMonitor3.setMediaPorfile(profile);
        surfaceVewMonitor3.applyAspectRatio(3);
        surfaceVewMonitor3.setOnPlayerStateListener(new UPlayerStateListener() {
            @Override
            public void onPlayerStateChanged(UPlayerStateListener.State state, int extra, Object data) {
                if (state.name().equals("START")) {
                    if (loadingView3 != null) loadingView3.setVisibility(View.GONE);
                    if (ivCapture3 != null) ivCapture3.setVisibility(View.VISIBLE);
                    if (!isOpenAudio3) {
                        surfaceVewMonitor3.getInternalMediaPlayer().setVolume(0, 0);
                    }
                } else if (state.name().equals("STOP")) {
                    if (loadingView3 != null) loadingView3.setVisibility(View.GONE);
                    if (ivCapture3 != null) ivCapture3.setVisibility(View.GONE);
                    if (ivPlay3 != null) ivPlay3.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPlayerError(UPlayerStateListener.Error error, int extra, Object data) {
            }

            @Override
            public void onPlayerInfo(UPlayerStateListener.Info info, int extra, Object data) {
            }
        });
        // Window 4, set up like window 1.
        surfaceVewMonitor4.setMediaPorfile(profile);
        surfaceVewMonitor4.applyAspectRatio(3);
        surfaceVewMonitor4.setOnPlayerStateListener(new UPlayerStateListener() {
            @Override
            public void onPlayerStateChanged(UPlayerStateListener.State state, int extra, Object data) {
                if (state.name().equals("START")) {
                    if (loadingView4 != null) loadingView4.setVisibility(View.GONE);
                    if (ivCapture4 != null) ivCapture4.setVisibility(View.VISIBLE);
                    if (!isOpenAudio4) {
                        surfaceVewMonitor4.getInternalMediaPlayer().setVolume(0, 0);
                    }
                } else if (state.name().equals("STOP")) {
                    if (loadingView4 != null) loadingView4.setVisibility(View.GONE);
                    if (ivCapture4 != null) ivCapture4.setVisibility(View.GONE);
                    if (ivPlay4 != null) ivPlay4.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPlayerError(UPlayerStateListener.Error error, int extra, Object data) {
            }

            @Override
            public void onPlayerInfo(UPlayerStateListener.Info info, int extra, Object data) {
            }
        });
    }

    /**
     * @param channel         播放通道
     * @param surfaceVewMonitor 播放器
     * @param url             视频链接
     */
    private void onPlay(int channel, UVideoView surfaceVewMonitor, String url) {
        // Chooses the player by channel number, sets its URL and starts it; a null player field is
        // skipped. The only caller is monitorList, after it has checked that the window's isPlay
        // flag is still set.
        switch (channel) {
            case channel1:
                if (surfaceVewMonitor1 != null) {
                    surfaceVewMonitor1.setVideoPath(url);
                    surfaceVewMonitor1.start();
                }
                break;
            case channel2:
                if (surfaceVewMonitor2 != null) {
                    surfaceVewMonitor2.setVideoPath(url);
                    surfaceVewMonitor2.start();
                }
                break;
            case channel3:
                if (surfaceVewMonitor3 != null) {
                    surfaceVewMonitor3.setVideoPath(url);
                    surfaceVewMonitor3.start();
                }
                break;
            case channel4:
                if (surfaceVewMonitor4 != null) {
                    surfaceVewMonitor4.setVideoPath(url);
                    surfaceVewMonitor4.start();
                }
                break;
        }
    }

    /**
     * 全部播放
     */
    public void onAllPlay() {
        // Requests a stream for each window whose flag is clear, and leaves a window that is
        // already playing alone. The flag, spinner and play button change only when the presenter
        // call returns true, so a rejected request leaves the window as it was.
        if (!isPlay1) {
            if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, channel1, bitstream1)) {
                isPlay1 = true;
                loadingView1.setVisibility(View.VISIBLE);
                ivPlay1.setVisibility(View.GONE);
            }
        }
        if (!isPlay2) {
            if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, channel2, bitstream2)) {
                isPlay2 = true;
                loadingView2.setVisibility(View.VISIBLE);
                ivPlay2.setVisibility(View.GONE);
            }
        }
        if (!isPlay3) {
            if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, channel3, bitstream3)) {
                isPlay3 = true;
                loadingView3.setVisibility(View.VISIBLE);
                ivPlay3.setVisibility(View.GONE);
            }
        }
        if (!isPlay4) {
            if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, channel4, bitstream4)) {
                isPlay4 = true;
                loadingView4.setVisibility(View.VISIBLE);
                ivPlay4.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 关闭视频
     *
     * @param channel         通道
     * @param surfaceVewMonitor 视频容器
     */
    public void onClose(int channel, UVideoView surfaceVewMonitor) {
        // The background is set to #333333 before the player stops and is released. monitorList
        // also calls this method when a returned URL is empty, which resets a window whose request
        // produced no stream.
        if (surfaceVewMonitor != null) {
            surfaceVewMonitor.setBackgroundColor(Color.parseColor("#333333"));
            surfaceVewMonitor.stopPlayback();
            surfaceVewMonitor.release(true);
        }
        // Resets the window: spinner and overlay bars hidden, play button back, capture hidden,
        // flag cleared. With an unknown channel the given player is still stopped, but no window
        // state is reset.
        switch (channel) {
            case channel1:
                if (loadingView1 != null) loadingView1.setVisibility(View.GONE);
                if (layoutMonitorTop1 != null) layoutMonitorTop1.setVisibility(View.GONE);
                if (layoutMonitorBottom1 != null) layoutMonitorBottom1.setVisibility(View.GONE);
                if (ivPlay1 != null) ivPlay1.setVisibility(View.VISIBLE);
                if (ivCapture1 != null) ivCapture1.setVisibility(View.GONE);
                isPlay1 = false;
                break;
            case channel2:
                if (loadingView2 != null) loadingView2.setVisibility(View.GONE);
                if (layoutMonitorTop2 != null) layoutMonitorTop2.setVisibility(View.GONE);
                if (layoutMonitorBottom2 != null) layoutMonitorBottom2.setVisibility(View.GONE);
                if (ivPlay2 != null) ivPlay2.setVisibility(View.VISIBLE);
                if (ivCapture2 != null) ivCapture2.setVisibility(View.GONE);
                isPlay2 = false;
                break;
            case channel3:
                if (loadingView3 != null) loadingView3.setVisibility(View.GONE);
                if (layoutMonitorTop3 != null) layoutMonitorTop3.setVisibility(View.GONE);
                if (layoutMonitorBottom3 != null) layoutMonitorBottom3.setVisibility(View.GONE);
                if (ivPlay3 != null) ivPlay3.setVisibility(View.VISIBLE);
                if (ivCapture3 != null) ivCapture3.setVisibility(View.GONE);
                isPlay3 = false;
                break;
            case channel4:
                if (loadingView4 != null) loadingView4.setVisibility(View.GONE);
                if (layoutMonitorTop4 != null) layoutMonitorTop4.setVisibility(View.GONE);
                if (layoutMonitorBottom4 != null) layoutMonitorBottom4.setVisibility(View.GONE);
                if (ivPlay4 != null) ivPlay4.setVisibility(View.VISIBLE);
                if (ivCapture4 != null) ivCapture4.setVisibility(View.GONE);
                isPlay4 = false;
                break;
        }
    }

    /**
     * 全部关闭
     */
    public void onAllClose() {
        // Closes only the windows whose flag is set, so a second call after everything is closed
        // does nothing.
        if (isPlay1) {
            onClose(channel1, surfaceVewMonitor1);
        }
        if (isPlay2) {
            onClose(channel2, surfaceVewMonitor2);
        }
        if (isPlay3) {
            onClose(channel3, surfaceVewMonitor3);
        }
        if (isPlay4) {
            onClose(channel4, surfaceVewMonitor4);
        }
    }

    /**
     * 展示所有窗口
     */
    private void showAllChannel() {
        // -1 marks grid view; the swipe listeners and the zoom toggles read this value.
        showChannel = -1;
        layoutMonitorBottom.setVisibility(View.VISIBLE);
        layoutMonitor1.setVisibility(View.VISIBLE);
        layoutMonitor2.setVisibility(View.VISIBLE);
        layoutMonitor3.setVisibility(View.VISIBLE);
        layoutMonitor4.setVisibility(View.VISIBLE);
        layoutMonitorTop.setVisibility(View.VISIBLE);
    }

    /**
     * Switches all four windows to stream 0 and closes everything. The replay 500 ms later goes
     * through onAllPlay, which requests every window whose flag is clear, so after the close all
     * four windows are requested, including ones that were not playing before.
     */
    public void setMainStream() {
        bitstream1 = 0;
        bitstream2 = 0;
        bitstream3 = 0;
        bitstream4 = 0;
        tvMonitorMainStream1.setText(getString(R.string.str_main_stream));
        tvMonitorMainStream2.setText(getString(R.string.str_main_stream));
        tvMonitorMainStream3.setText(getString(R.string.str_main_stream));
        tvMonitorMainStream4.setText(getString(R.string.str_main_stream));

        onAllClose();
        handler.postDelayed(() -> onAllPlay(), 500);
    }

    /**
     * Same as setMainStream, with stream 1 and the substream label.
     */
    public void setSubStream() {
        bitstream1 = 1;
        bitstream2 = 1;
        bitstream3 = 1;
        bitstream4 = 1;
        tvMonitorMainStream1.setText(getString(R.string.str_substream));
        tvMonitorMainStream2.setText(getString(R.string.str_substream));
        tvMonitorMainStream3.setText(getString(R.string.str_substream));
        tvMonitorMainStream4.setText(getString(R.string.str_substream));
        onAllClose();
        handler.postDelayed(() -> onAllPlay(), 500);
    }

    /**
     * 分屏云台控制控件显示或隐藏
     */
    public void setPtzIsShow() {
        // Each PTZ button follows the moveStatus of its own channel entry.
        // The buttons show when the title bar is hidden and at least one window is hidden,
        // which means single-window view.
        boolean single = !monitorFragment.isShowTitle() && (layoutMonitor1.getVisibility() != View.VISIBLE || layoutMonitor2.getVisibility() != View.VISIBLE || layoutMonitor3.getVisibility() != View.VISIBLE || layoutMonitor4.getVisibility() != View.VISIBLE);
        ivPtzControl1.setVisibility(single && canMove(4) ? View.VISIBLE : View.GONE);
        ivPtzControl2.setVisibility(single && canMove(5) ? View.VISIBLE : View.GONE);
        ivPtzControl3.setVisibility(single && canMove(6) ? View.VISIBLE : View.GONE);
        ivPtzControl4.setVisibility(single && canMove(7) ? View.VISIBLE : View.GONE);
    }

    /**
     * True when list entry index exists and its moveStatus is 1; indexes 4 to 7 belong to windows
     * 1 to 4. Example: index 6 with a list of 6 entries gives false.
     */
    private boolean canMove(int index) {
        return deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > index && deviceItem.getDeviceChannelList().get(index).getMoveStatus() == 1;
    }

    /**
     * One handler for every clickable view, the players included. Each click first passes the
     * license-number test from initView. With no vehicle, a message is shown and nothing else
     * runs.
     */
    @OnClick({R.id.iv_ptz_control1, R.id.iv_ptz_control2, R.id.iv_ptz_control3, R.id.iv_ptz_control4, R.id.tv_monitor_stream_zoom1, R.id.tv_monitor_stream_zoom2, R.id.tv_monitor_stream_zoom3, R.id.tv_monitor_stream_zoom4, R.id.iv_monitor_top, R.id.iv_monitor_left, R.id.iv_monitor_right, R.id.iv_monitor_bottom, R.id.iv_play_1, R.id.iv_monitor_close1, R.id.iv_capture_1, R.id.iv_play_2, R.id.iv_monitor_close2, R.id.iv_capture_2, R.id.iv_play_3, R.id.iv_monitor_close3, R.id.iv_capture_3, R.id.iv_play_4, R.id.iv_monitor_close4, R.id.iv_capture_4, R.id.tv_monitor_main_stream1, R.id.tv_monitor_main_stream2, R.id.tv_monitor_main_stream3, R.id.tv_monitor_main_stream4, R.id.iv_tool_6, R.id.iv_tool_5, R.id.iv_tool_1, R.id.iv_tool_2, R.id.iv_monitor_tool_01, R.id.iv_monitor_tool_02, R.id.iv_monitor_tool_03, R.id.iv_monitor_tool_04, R.id.iv_monitor_tool_05, R.id.iv_monitor_tool_06, R.id.iv_monitor_tool_07, R.id.iv_monitor_tool_08, R.id.surface_vew_monitor1, R.id.surface_vew_monitor2, R.id.surface_vew_monitor3, R.id.surface_vew_monitor4})
    public void onViewClicked(View view) {
        if (deviceItem.getLicenseNum() == null || deviceItem.getLicenseNum().equals("") || deviceItem.getLicenseNum().equals("null")) {
            com.teldatro.server.utils.T.s(getString(R.string.str_please_select_car2));
            return;
        }
        switch (view.getId()) {
            //云台控制
            case R.id.iv_ptz_control1:
                // Every window's PTZ button opens the same panel. The panel's commands go to the
                // shared selected channel, not to the window whose button was tapped.
                layoutCloudControl.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_ptz_control2:
                layoutCloudControl.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_ptz_control3:
                layoutCloudControl.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_ptz_control4:
                layoutCloudControl.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_monitor_stream_zoom1:
                // Toggles window 1 between grid and single view. From the grid it selects channel
                // 5, shows the PTZ button only if entry 4 can move and the parent's title bar is
                // hidden, and tells the parent. From single view it returns to the grid and tells
                // the parent.
                if (showChannel == -1) {
                    MonitorFragment.Companion.setSelectChannel(channel1);
                    if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 4 && deviceItem.getDeviceChannelList().get(4).getMoveStatus() == 1 && !monitorFragment.isShowTitle()) {
                        ivPtzControl1.setVisibility(View.VISIBLE);
                    } else {
                        ivPtzControl1.setVisibility(View.GONE);
                    }
                    layoutMonitorBottom.setVisibility(View.GONE);
                    layoutMonitor1.setVisibility(View.VISIBLE);
                    layoutMonitor2.setVisibility(View.GONE);
                    layoutMonitor3.setVisibility(View.GONE);
                    layoutMonitor4.setVisibility(View.GONE);
                    layoutMonitorTop.setVisibility(View.VISIBLE);
                    showChannel = channel1;
                    monitorFragment.showChannel();//分屏按钮显示或隐藏
                } else {
                    ivPtzControl1.setVisibility(View.GONE);
                    layoutCloudControl.setVisibility(View.GONE);
                    showAllChannel();
                    monitorFragment.showAllChannel();//分屏按钮显示或隐藏
                }
                break;
            // Same toggle for window 2, using list entry 5.
            case R.id.tv_monitor_stream_zoom2:
                if (showChannel == -1) {
                    MonitorFragment.Companion.setSelectChannel(channel2);
                    if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 5 && deviceItem.getDeviceChannelList().get(5).getMoveStatus() == 1 && !monitorFragment.isShowTitle()) {
                        ivPtzControl2.setVisibility(View.VISIBLE);
                    } else {
                        ivPtzControl2.setVisibility(View.GONE);
                    }
                    layoutMonitorBottom.setVisibility(View.GONE);
                    layoutMonitor1.setVisibility(View.GONE);
                    layoutMonitor2.setVisibility(View.VISIBLE);
                    layoutMonitor3.setVisibility(View.GONE);
                    layoutMonitor4.setVisibility(View.GONE);
                    layoutMonitorTop.setVisibility(View.VISIBLE);
                    showChannel = channel2;
                    monitorFragment.showChannel();//分屏按钮显示或隐藏
                } else {
                    layoutCloudControl.setVisibility(View.GONE);
                    ivPtzControl2.setVisibility(View.GONE);
                    showAllChannel();
                    monitorFragment.showAllChannel();//分屏按钮显示或隐藏
                }
                break;
            // Same toggle for window 3, using list entry 6. Windows 3 and 4 keep the bottom
            // container and hide the top one.
            case R.id.tv_monitor_stream_zoom3:
                if (showChannel == -1) {
                    MonitorFragment.Companion.setSelectChannel(channel3);
                    if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 6 && deviceItem.getDeviceChannelList().get(6).getMoveStatus() == 1 && !monitorFragment.isShowTitle()) {
                        ivPtzControl3.setVisibility(View.VISIBLE);
                    } else {
                        ivPtzControl3.setVisibility(View.GONE);
                    }
                    layoutMonitorBottom.setVisibility(View.VISIBLE);
                    layoutMonitor1.setVisibility(View.GONE);
                    layoutMonitor2.setVisibility(View.GONE);
                    layoutMonitor3.setVisibility(View.VISIBLE);
                    layoutMonitor4.setVisibility(View.GONE);
                    layoutMonitorTop.setVisibility(View.GONE);
                    showChannel = channel3;
                    monitorFragment.showChannel();//分屏按钮显示或隐藏
                } else {
                    layoutCloudControl.setVisibility(View.GONE);
                    ivPtzControl3.setVisibility(View.GONE);
                    showAllChannel();
                    monitorFragment.showAllChannel();//分屏按钮显示或隐藏
                }
                break;
            // Same toggle for window 4, using list entry 7.
            case R.id.tv_monitor_stream_zoom4:
                if (showChannel == -1) {
                    MonitorFragment.Companion.setSelectChannel(channel4);
                    if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 7 && deviceItem.getDeviceChannelList().get(7).getMoveStatus() == 1 && !monitorFragment.isShowTitle()) {
                        ivPtzControl4.setVisibility(View.VISIBLE);
                    } else {
                        ivPtzControl4.setVisibility(View.GONE);
                    }
                    layoutMonitorBottom.setVisibility(View.VISIBLE);
                    layoutMonitor1.setVisibility(View.GONE);
                    layoutMonitor2.setVisibility(View.GONE);
                    layoutMonitor3.setVisibility(View.GONE);
                    layoutMonitor4.setVisibility(View.VISIBLE);
                    layoutMonitorTop.setVisibility(View.GONE);
                    showChannel = channel4;
                    monitorFragment.showChannel();//分屏按钮显示或隐藏
                } else {
                    layoutCloudControl.setVisibility(View.GONE);
                    ivPtzControl4.setVisibility(View.GONE);
                    showAllChannel();
                    monitorFragment.showAllChannel();//分屏按钮显示或隐藏
                }
                break;

            case R.id.iv_monitor_close1:
                // onClose stops and releases the player and shows the play button again.
                onClose(channel1, surfaceVewMonitor1);
                break;
            case R.id.iv_monitor_close2:
                onClose(channel2, surfaceVewMonitor2);
                isPlay2 = false;
                break;
            case R.id.iv_monitor_close3:
                onClose(channel3, surfaceVewMonitor3);
                isPlay3 = false;
                break;
            case R.id.iv_monitor_close4:
                onClose(channel4, surfaceVewMonitor4);
                isPlay4 = false;
                break;
            case R.id.iv_capture_1:
                // Takes a snapshot of the current frame of this window's player.
                capture(channel1);
                break;
            case R.id.iv_capture_2:
                capture(channel2);
                break;
            case R.id.iv_capture_3:
                capture(channel3);
                break;
            case R.id.iv_capture_4:
                capture(channel4);
                break;
            case R.id.tv_monitor_main_stream1:
                // Flips this window between stream 0 and 1 and updates its label. A playing window
                // is closed, with its overlay kept visible and the play button hidden, and the
                // stream is requested again after 500 ms. The spinner shows even if that request
                // is not accepted. A window that is not playing only stores the choice for its
                // next play.
                if (bitstream1 != 0) {
                    bitstream1 = 0;
                    tvMonitorMainStream1.setText(getString(R.string.str_main_stream));
                } else {
                    bitstream1 = 1;
                    tvMonitorMainStream1.setText(getString(R.string.str_substream));
                }
                if (isPlay1) {
                    onClose(channel1, surfaceVewMonitor1);
                    ivPlay1.setVisibility(View.GONE);
                    layoutMonitorBottom1.setVisibility(View.VISIBLE);
                    layoutMonitorTop1.setVisibility(View.VISIBLE);
                    // The delayed request reads bitstream1 when it runs, so a second tap within
                    // the 500 ms changes which stream gets requested.
                    handler.postDelayed(() -> {
                        if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, channel1, bitstream1)) {
                            isPlay1 = true;
                        }
                        loadingView1.setVisibility(View.VISIBLE);
                    }, 500);
                }
                break;
            case R.id.tv_monitor_main_stream2:
                // Same toggle for window 2.
                if (bitstream2 != 0) {
                    bitstream2 = 0;
                    tvMonitorMainStream2.setText(getString(R.string.str_main_stream));
                } else {
                    bitstream2 = 1;
                    tvMonitorMainStream2.setText(getString(R.string.str_substream));
                }
                if (isPlay2) {
                    onClose(channel2, surfaceVewMonitor2);
                    ivPlay2.setVisibility(View.GONE);
                    layoutMonitorBottom2.setVisibility(View.VISIBLE);
                    layoutMonitorTop2.setVisibility(View.VISIBLE);
                    handler.postDelayed(() -> {
                        if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, channel2, bitstream2)) {
                            isPlay2 = true;
                        }
                        loadingView2.setVisibility(View.VISIBLE);
                    }, 500);
                }
                break;
            case R.id.tv_monitor_main_stream3:
                // Same toggle for window 3.
                if (bitstream3 != 0) {
                    bitstream3 = 0;
                    tvMonitorMainStream3.setText(getString(R.string.str_main_stream));
                } else {
                    bitstream3 = 1;
                    tvMonitorMainStream3.setText(getString(R.string.str_substream));
                }
                if (isPlay3) {
                    onClose(channel3, surfaceVewMonitor3);
                    ivPlay3.setVisibility(View.GONE);
                    layoutMonitorBottom3.setVisibility(View.VISIBLE);
                    layoutMonitorTop3.setVisibility(View.VISIBLE);
                    handler.postDelayed(() -> {
                        if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, channel3, bitstream3)) {
                            isPlay3 = true;
                        }
                        loadingView3.setVisibility(View.VISIBLE);
                    }, 500);
                }
                break;
            case R.id.tv_monitor_main_stream4:
                // Same toggle for window 4.
                if (bitstream4 != 0) {
                    bitstream4 = 0;
                    tvMonitorMainStream4.setText(getString(R.string.str_main_stream));
                } else {
                    bitstream4 = 1;
                    tvMonitorMainStream4.setText(getString(R.string.str_substream));
                }
                if (isPlay4) {
                    onClose(channel4, surfaceVewMonitor4);
                    ivPlay4.setVisibility(View.GONE);
                    layoutMonitorBottom4.setVisibility(View.VISIBLE);
                    layoutMonitorTop4.setVisibility(View.VISIBLE);
                    handler.postDelayed(() -> {
                        if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, channel4, bitstream4)) {
                            isPlay4 = true;
                        }
                        loadingView4.setVisibility(View.VISIBLE);
                    }, 500);
                }
                break;

            //云台控制
            case R.id.iv_monitor_top:
                // Direction values by button: top 1, bottom 2, left 3, right 4.
                ptzRevolve(1);
                break;
            case R.id.iv_monitor_left:
                ptzRevolve(3);
                break;
            case R.id.iv_monitor_right:
                ptzRevolve(4);
                break;
            case R.id.iv_monitor_bottom:
                ptzRevolve(2);
                break;

            case R.id.iv_play_1:
                // Requests a stream for window 1 only. The URL arrives later in monitorList, which
                // plays it only if isPlay1 is still set.
                if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, channel1, bitstream1)) {
                    isPlay1 = true;
                    loadingView1.setVisibility(View.VISIBLE);
                    ivPlay1.setVisibility(View.GONE);
                }
                break;

            case R.id.iv_play_2:
                if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, channel2, bitstream2)) {
                    isPlay2 = true;
                    loadingView2.setVisibility(View.VISIBLE);
                    ivPlay2.setVisibility(View.GONE);
                }
                break;

            case R.id.iv_play_3:
                if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, channel3, bitstream3)) {
                    isPlay3 = true;
                    loadingView3.setVisibility(View.VISIBLE);
                    ivPlay3.setVisibility(View.GONE);
                }
                break;

            case R.id.iv_play_4:
                if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, channel4, bitstream4)) {
                    isPlay4 = true;
                    loadingView4.setVisibility(View.VISIBLE);
                    ivPlay4.setVisibility(View.GONE);
                }
                break;

            //底部工具栏
            case R.id.iv_tool_1:
                // Toggles play-all. The icon changes, and then either every playing window is
                // closed or every window without a stream is requested.
                if (isAllPlay) {
                    isAllPlay = false;
                    ivTool1.setImageResource(R.drawable.btn_equip_monitor_tool01);
                    onAllClose();
                    closeAllRecordingVideo();
                } else {
                    isAllPlay = true;
                    ivTool1.setImageResource(R.drawable.btn_equip_monitor_tool011);
                    onAllPlay();
                }
                break;
            case R.id.iv_tool_2:
                recordingVideo();
                break;
            case R.id.iv_tool_5://对讲
                openTalkChannel();
                break;
            case R.id.iv_tool_6://声音
                // Sound follows the shared selected channel. A value outside 5 to 8, such as a
                // channel selected on another page, matches no case in openAudio and changes
                // nothing.
                openAudio(MonitorFragment.Companion.getSelectChannel());
                break;
            case R.id.iv_monitor_tool_01:
                // Tool buttons 01 to 03 send the value 0 and buttons 05 to 07 send 1, with the
                // same three codes.
                ptzControl(0, "9302");
                break;
            case R.id.iv_monitor_tool_02:
                ptzControl(0, "9306");
                break;
            case R.id.iv_monitor_tool_03:
                ptzControl(0, "9303");
                break;
            case R.id.iv_monitor_tool_04:
                // Alternates on each click: the first click sends 1, because isOpen9305 starts
                // false, and the next sends 0.
                ptzControl(isOpen9305 ? 0 : 1, "9305");
                isOpen9305 = !isOpen9305;
                break;
            case R.id.iv_monitor_tool_05:
                ptzControl(1, "9302");
                break;
            case R.id.iv_monitor_tool_06:
                ptzControl(1, "9306");
                break;
            case R.id.iv_monitor_tool_07:
                ptzControl(1, "9303");
                break;
            case R.id.iv_monitor_tool_08:
                ptzControl(isOpen9304 ? 0 : 1, "9304");
                isOpen9304 = !isOpen9304;
                break;
            // 选中窗口，500ms内再次点击则切换全屏
            case R.id.surface_vew_monitor1:
                // Tapping a player selects it. The PTZ panel hides, the shared selected channel
                // becomes 5, only this window's container is enabled, the record icon follows
                // isRecording1 and the parent's voice icon follows isOpenAudio1.
                layoutCloudControl.setVisibility(View.GONE);
                MonitorFragment.Companion.setSelectChannel(channel1);
                cancelEnabled();
                layoutMonitor1.setEnabled(true);
                if (isRecording1) {
                    ivTool2.setImageResource(R.drawable.btn_equip_monitor_tool021);
                } else {
                    ivTool2.setImageResource(R.drawable.btn_equip_monitor_tool02);
                }
                layoutMonitorTop1.setVisibility(View.VISIBLE);
                layoutMonitorBottom1.setVisibility(View.VISIBLE);
                // Removing the pending hide before posting restarts the countdown, so the bars
                // hide 5 seconds after the last tap. Example: taps at 0 s and 3 s hide the bars at
                // 8 s.
                handler.removeCallbacks(runnable1);
                handler.postDelayed(runnable1, 5 * 1000);
                if (monitorFragment != null) {
                    monitorFragment.setVoiceStatus(isOpenAudio1);
                }

                // A second tap within 500 ms of the previous one toggles single view through the
                // zoom handler. Example: taps at 10000 and 10400 ms differ by 400 and toggle. A
                // third tap at 10700 ms is 300 ms after the second and toggles back.
                if ((System.currentTimeMillis() - downTime1) <= 500) {
                    onViewClicked(tvMonitorStreamZoom1);
                }
                downTime1 = System.currentTimeMillis();
                break;
            case R.id.surface_vew_monitor2:
                // Same selection steps for window 2, channel 6.
                layoutCloudControl.setVisibility(View.GONE);
                MonitorFragment.Companion.setSelectChannel(channel2);
                cancelEnabled();
                layoutMonitor2.setEnabled(true);
                if (isRecording2) {
                    ivTool2.setImageResource(R.drawable.btn_equip_monitor_tool021);
                } else {
                    ivTool2.setImageResource(R.drawable.btn_equip_monitor_tool02);
                }
                layoutMonitorTop2.setVisibility(View.VISIBLE);
                layoutMonitorBottom2.setVisibility(View.VISIBLE);
                handler.removeCallbacks(runnable2);
                handler.postDelayed(runnable2, 5 * 1000);
                if (monitorFragment != null) {
                    monitorFragment.setVoiceStatus(isOpenAudio2);
                }
                if ((System.currentTimeMillis() - downTime2) <= 500) {
                    onViewClicked(tvMonitorStreamZoom2);
                }
                downTime2 = System.currentTimeMillis();
                break;
            case R.id.surface_vew_monitor3:
                // Same selection steps for window 3, channel 7.
                layoutCloudControl.setVisibility(View.GONE);
                MonitorFragment.Companion.setSelectChannel(channel3);
                cancelEnabled();
                layoutMonitor3.setEnabled(true);
                if (isRecording3) {
                    ivTool2.setImageResource(R.drawable.btn_equip_monitor_tool021);
                } else {
                    ivTool2.setImageResource(R.drawable.btn_equip_monitor_tool02);
                }
                layoutMonitorTop3.setVisibility(View.VISIBLE);
                layoutMonitorBottom3.setVisibility(View.VISIBLE);
                handler.removeCallbacks(runnable3);
                handler.postDelayed(runnable3, 5 * 1000);
                if (monitorFragment != null) {
                    monitorFragment.setVoiceStatus(isOpenAudio3);
                }
                if ((System.currentTimeMillis() - downTime3) <= 500) {
                    onViewClicked(tvMonitorStreamZoom3);
                }
                downTime3 = System.currentTimeMillis();
                break;
            case R.id.surface_vew_monitor4:
                // Same selection steps for window 4, channel 8.
                layoutCloudControl.setVisibility(View.GONE);
                MonitorFragment.Companion.setSelectChannel(channel4);
                cancelEnabled();
                layoutMonitor4.setEnabled(true);
                if (isRecording4) {
                    ivTool2.setImageResource(R.drawable.btn_equip_monitor_tool021);
                } else {
                    ivTool2.setImageResource(R.drawable.btn_equip_monitor_tool02);
                }
                layoutMonitorTop4.setVisibility(View.VISIBLE);
                layoutMonitorBottom4.setVisibility(View.VISIBLE);
                handler.removeCallbacks(runnable4);
                handler.postDelayed(runnable4, 5 * 1000);
                if (monitorFragment != null) {
                    monitorFragment.setVoiceStatus(isOpenAudio4);
                }
                if ((System.currentTimeMillis() - downTime4) <= 500) {
                    onViewClicked(tvMonitorStreamZoom4);
                }
                downTime4 = System.currentTimeMillis();
                break;
        }
    }

    //云台连续旋转
    private void ptzRevolve(int str) {
        // Requires a selected window that is playing. Selected channel n reads list entry n-1, so
        // the size test rejects an n beyond the list. Example: with 6 entries, channel 7 returns
        // here, while channel 6 reads entry 5.
        if (!isOpenSelect()) {
            return;
        }
        if (MonitorFragment.Companion.getSelectChannel() > deviceItem.getDeviceChannelList().size()) {
            return;
        }

        // A physical channel that is missing, empty or the text "null" ends the call without
        // sending anything.
        if (deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel() == null || deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel().equals("null") || deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel().equals("")) {
            return;
        }

        // Parsed once, so the later stop request sends the same channel number as the start
        // request.
        int physicalChannel = Integer.parseInt(deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel());
        presenter.cameraRevolve(new CameraRevolveReq(physicalChannel, deviceItem.getDeviceNum(), str, 20));
        // The second request is posted one second later without holding the thread that
        // delivered the click. It repeats the same channel and device with direction 0.
        handler.postDelayed(() -> presenter.cameraRevolve(new CameraRevolveReq(physicalChannel, deviceItem.getDeviceNum(), 0, 20)), 1 * 1000);
    }

    //云台控制
    private void ptzControl(int str, String code) {
        // Same selection and channel checks as ptzRevolve, then a single request with the value
        // and code chosen by the button. There is no follow-up request.
        if (!isOpenSelect()) {
            return;
        }
        if (MonitorFragment.Companion.getSelectChannel() > deviceItem.getDeviceChannelList().size()) {
            return;
        }

        if (deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel() == null || deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel().equals("null") || deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel().equals("")) {
            return;
        }
        presenter.cameraControl(new CameraControlReq(Integer.parseInt(deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel()), deviceItem.getDeviceNum(), str, code));
    }

    private void recordingVideo() {
    }

    private void closeAllRecordingVideo() {
    }

    /**
     * 开启对讲功能
     */
    private void openTalkChannel() {
        // Talk works as a toggle, decided after the microphone permission check.
        getPermission();
    }

    private void getPermission() {
        // The callback passed to onGranted runs only after the RECORD_AUDIO runtime permission is
        // granted; a denial only shows a message.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.RECORD_AUDIO")
                .onGranted(permissions -> {
                    if (webSocketIntercomHandler != null) {
                        // An open connection is closed: the handler is cancelled, the recorder
                        // destroyed, the icon set to off and closeControl sent.
                        if (webSocketIntercomHandler.getStatus() == ConnectStatus.Open) {
                            webSocketIntercomHandler.cancel();
                            if (audioRecordManager != null)
                                audioRecordManager.onDestroy();
                            ivTool5.setImageResource(R.drawable.icon_dj_gb);
                            presenter.closeControl(deviceItem.getDeviceNum(), bitstream1, 4);
                            toast(getString(R.string.str_close_talk));
                        } else {
                            // In any other state, or when there is no handler yet, the progress
                            // dialog shows and a new intercom URL is requested. The answer comes
                            // back in monitorIntercomUrl, which dismisses the dialog.
                            showProgressDialog(getString(R.string.str_loading));
                            presenter.getTheIntercomUrl(deviceItem, deviceItem.getDeviceNum(), 2, 5, bitstream1);
                        }

                    } else {
                        showProgressDialog(getString(R.string.str_loading));
                        presenter.getTheIntercomUrl(deviceItem, deviceItem.getDeviceNum(), 2, 5, bitstream1);
                    }
                })
                .onDenied(permissions -> com.teldatro.server.utils.T.s(R.string.str_no_recording_permission))
                .start();
    }

    /**
     * 开/关声音
     */
    public void openAudio(int channel) {
        // Toggles sound for one window. Turning it off requests the stream again with media type
        // 1, and turning it on with media type 0. monitorList then plays the new URL only if the
        // window is playing. The flag flips only when the player field is non-null, and the
        // parent's voice icon is updated from the flag in both cases.
        switch (channel) {
            case channel1:
                if (isOpenAudio1) {
                    if (surfaceVewMonitor1 != null) {
                        com.teldatro.server.utils.T.s(getString(R.string.str_sound_off));
                        ivTool6.setImageResource(R.drawable.icon_sy_gb);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 1, channel1, bitstream1);
                        isOpenAudio1 = false;
                    }
                } else {
                    if (surfaceVewMonitor1 != null) {
                        com.teldatro.server.utils.T.s(getString(R.string.str_sound_on));
                        ivTool6.setImageResource(R.drawable.icon_sy_dk);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 0, channel1, bitstream1);
                        isOpenAudio1 = true;
                    }
                }
                if (monitorFragment != null) {
                    monitorFragment.setVoiceStatus(isOpenAudio1);
                }
                break;
            case channel2:
                if (isOpenAudio2) {
                    if (surfaceVewMonitor2 != null) {
                        com.teldatro.server.utils.T.s(getString(R.string.str_sound_off));
                        ivTool6.setImageResource(R.drawable.icon_sy_gb);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 1, channel2, bitstream2);
                        isOpenAudio2 = false;
                    }
                } else {
                    if (surfaceVewMonitor2 != null) {
                        com.teldatro.server.utils.T.s(getString(R.string.str_sound_on));
                        ivTool6.setImageResource(R.drawable.icon_sy_dk);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 0, channel2, bitstream2);
                        isOpenAudio2 = true;
                    }
                }
                if (monitorFragment != null) {
                    monitorFragment.setVoiceStatus(isOpenAudio2);
                }
                break;
            case channel3:
                if (isOpenAudio3) {
                    if (surfaceVewMonitor3 != null) {
                        com.teldatro.server.utils.T.s(getString(R.string.str_sound_off));
                        ivTool6.setImageResource(R.drawable.icon_sy_gb);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 1, channel3, bitstream3);
                        isOpenAudio3 = false;
                    }
                } else {
                    if (surfaceVewMonitor3 != null) {
                        com.teldatro.server.utils.T.s(getString(R.string.str_sound_on));
                        ivTool6.setImageResource(R.drawable.icon_sy_dk);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 0, channel3, bitstream3);
                        isOpenAudio3 = true;
                    }
                }
                if (monitorFragment != null) {
                    monitorFragment.setVoiceStatus(isOpenAudio3);
                }
                break;
            case channel4:
                if (isOpenAudio4) {
                    if (surfaceVewMonitor4 != null) {
                        com.teldatro.server.utils.T.s(getString(R.string.str_sound_off));
                        ivTool6.setImageResource(R.drawable.icon_sy_gb);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 1, channel4, bitstream4);
                        isOpenAudio4 = false;
                    }
                } else {
                    if (surfaceVewMonitor4 != null) {
                        com.teldatro.server.utils.T.s(getString(R.string.str_sound_on));
                        ivTool6.setImageResource(R.drawable.icon_sy_dk);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 0, channel4, bitstream4);
                        isOpenAudio4 = true;
                    }
                }
                if (monitorFragment != null) {
                    monitorFragment.setVoiceStatus(isOpenAudio4);
                }
                break;
        }
    }

    /**
     * 截屏
     */
    private void capture(int channel) {
        // Goes ahead when any window is playing, not only the one whose button was tapped. A
        // window whose current frame is null gets the failure message.
        if (!isPlay1 && !isPlay2 && !isPlay3 && !isPlay4) {
            toast(getString(R.string.please_open_the_video_and_operate));
            return;
        }
        String fileName = FileUtils.getTakePicFilePath(activity); //生成图片的路径
        // The file name is the current time in milliseconds, so two captures in the same
        // millisecond would share a name.
        String fileUrl = fileName + File.separator + System.currentTimeMillis() + ".jpg";
        File file1 = new File(fileUrl);
        //如果文件路径不存在或者文件已被删除，则创建保存文件的目录
        if (!file1.getParentFile().exists()) {
            // mkdirs creates every missing folder on the path.
            file1.getParentFile().mkdirs();
            L.i(file1.getAbsolutePath());
        }
        // The archive record holds the path, license number, type 0 and the capture date. It is
        // saved only after the image has been written.
        ArchiveInfo archiveInfo = new ArchiveInfo();
        Calendar str = Calendar.getInstance();
        str.setTime(new Date());
        archiveInfo.setPath(fileUrl);
        archiveInfo.setLicenseNum(deviceItem.getLicenseNum());
        archiveInfo.setType(0);
        archiveInfo.setYear(str.get(Calendar.YEAR));
        // Calendar months start at 0, so March is stored as 3.
        archiveInfo.setMonth(str.get(Calendar.MONTH) + 1);
        archiveInfo.setDay(str.get(Calendar.DAY_OF_MONTH));
        switch (channel) {
            case channel1:
                if (surfaceVewMonitor1 != null) {
                    // A null frame means nothing is written and no record is saved.
                    Bitmap bitmap = surfaceVewMonitor1.getCurrentVideoBitmap();

                    if (bitmap != null) {
                        BitmapUtils.saveImage(fileUrl, bitmap);
                        archiveInfo.save();
                        com.teldatro.server.utils.T.s(getString(R.string.str_screenshot_successful));
                    } else com.teldatro.server.utils.T.s(getString(R.string.str_screenshot_failed));
                }
                break;
            case channel2:
                if (surfaceVewMonitor2 != null) {
                    Bitmap bitmap = surfaceVewMonitor2.getCurrentVideoBitmap();
                    if (bitmap != null) {
                        BitmapUtils.saveImage(fileUrl, bitmap);
                        archiveInfo.save();
                        com.teldatro.server.utils.T.s(getString(R.string.str_screenshot_successful));
                    } else com.teldatro.server.utils.T.s(getString(R.string.str_screenshot_failed));
                }

                break;
            case channel3:
                if (surfaceVewMonitor3 != null) {
                    Bitmap bitmap = surfaceVewMonitor3.getCurrentVideoBitmap();
                    if (bitmap != null) {
                        BitmapUtils.saveImage(fileUrl, bitmap);
                        archiveInfo.save();
                        com.teldatro.server.utils.T.s(getString(R.string.str_screenshot_successful));
                    } else com.teldatro.server.utils.T.s(getString(R.string.str_screenshot_failed));
                }
                break;
            case channel4:
                if (surfaceVewMonitor4 != null) {
                    Bitmap bitmap = surfaceVewMonitor4.getCurrentVideoBitmap();
                    if (bitmap != null) {
                        BitmapUtils.saveImage(fileUrl, bitmap);
                        archiveInfo.save();
                        com.teldatro.server.utils.T.s(getString(R.string.str_screenshot_successful));
                    } else com.teldatro.server.utils.T.s(getString(R.string.str_screenshot_failed));
                }
                break;
        }
    }

    private boolean isOpenSelect() {
        // Returns false, with a message, when no channel is selected (0) or when the selected
        // window 5 to 8 is not playing. Any other value passes, such as a channel from another
        // page.
        if (MonitorFragment.Companion.getSelectChannel() == 0) {
            toast(getString(R.string.str_please_select_the_video_and_operate));
            return false;
        } else if (MonitorFragment.Companion.getSelectChannel() == channel1 && !isPlay1) {
            toast(getString(R.string.please_open_the_video_and_operate));
            return false;
        } else if (MonitorFragment.Companion.getSelectChannel() == channel2 && !isPlay2) {
            toast(getString(R.string.please_open_the_video_and_operate));
            return false;
        } else if (MonitorFragment.Companion.getSelectChannel() == channel3 && !isPlay3) {
            toast(getString(R.string.please_open_the_video_and_operate));
            return false;
        } else if (MonitorFragment.Companion.getSelectChannel() == channel4 && !isPlay4) {
            toast(getString(R.string.please_open_the_video_and_operate));
            return false;
        }
        return true;
    }

    private void cancelEnabled() {
        // Clears the selected mark on all four windows; a tap on a player enables one of them
        // again.
        layoutMonitor1.setEnabled(false);
        layoutMonitor2.setEnabled(false);
        layoutMonitor3.setEnabled(false);
        layoutMonitor4.setEnabled(false);
    }

    @Override
    public void cameraControlResult() {

    }

    @Override
    public void cameraRevolveResult() {

    }

    @Override
    public void monitorList(MonitorBean monitorBean) {
        // The callback changes views, so the work runs on the UI thread through the activity
        // stored in onViewCreated.
        activity.runOnUiThread(() -> {

            // The response is routed by its physical channel, 5 to 8; other values are ignored. An
            // empty, null or "null" URL closes the window. A URL is played only while the window's
            // flag is set.
            switch (monitorBean.getPhysicalChannel()) {
                case channel1:
                    if (monitorBean.getData() == null || monitorBean.getData().equals("") || monitorBean.getData().equals("null")) {
                        onClose(channel1, surfaceVewMonitor1);
                    } else {
                        if (isPlay1) {
                            onPlay(channel1, surfaceVewMonitor1, monitorBean.getData());
                        }
                    }
                    break;
                case channel2:
                    if (monitorBean.getData() == null || monitorBean.getData().equals("") || monitorBean.getData().equals("null")) {
                        onClose(channel2, surfaceVewMonitor2);
                    } else {
                        if (isPlay2) {
                            onPlay(channel2, surfaceVewMonitor2, monitorBean.getData());
                        }
                    }
                    break;
                case channel3:
                    if (monitorBean.getData() == null || monitorBean.getData().equals("") || monitorBean.getData().equals("null")) {
                        onClose(channel3, surfaceVewMonitor3);
                    } else {
                        if (isPlay3) {
                            onPlay(channel3, surfaceVewMonitor3, monitorBean.getData());
                        }
                    }
                    break;
                case channel4:
                    if (monitorBean.getData() == null || monitorBean.getData().equals("") || monitorBean.getData().equals("null")) {
                        onClose(channel4, surfaceVewMonitor4);
                    } else {
                        if (isPlay4) {
                            onPlay(channel4, surfaceVewMonitor4, monitorBean.getData());
                        }
                    }
                    break;
            }

        });
    }

    @Override
    public void monitorListeningUrl(MonitorBean monitorBean) {

    }

    @Override
    public void monitorIntercomUrl(MonitorBean monitorBean) {
        // The whole callback runs on the UI thread, because it updates the dialog and the talk
        // icon.
        activity.runOnUiThread(() -> {
            // With no address, the talk icon goes back to off. The progress dialog shown in
            // getPermission is dismissed on this path.
            if (monitorBean.getData() == null || monitorBean.getData().equals("") || monitorBean.getData().equals("null")) {
                dismissProgressDialog();
                ivTool5.setImageResource(R.drawable.icon_dj_gb);
                com.teldatro.server.utils.T.s(getString(R.string.str_intercom_address_is_empty));
            } else {

                // Connecting and starting the recorder run on a new thread, so the five-second
                // wait does not block the UI thread.
                new Thread(() -> {
                    String string = monitorBean.getData();
                    // The scheme is changed to a WebSocket one: a value starting with https
                    // becomes one starting with wss, and http becomes ws. String.replace changes
                    // every occurrence, not just the first.
                    if (string.contains("https")) {
                        string = monitorBean.getData().replace("https", "wss");
                    } else if (string.contains("http")) {
                        string = monitorBean.getData().replace("http", "ws");
                    }

                    try {
                        // Waits five seconds on this worker thread before connecting. An interrupt
                        // only prints the stack trace and the work carries on.
                        Thread.sleep(5 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    synchronized (MonitorTwoFragment.this) {
                        // Nothing is opened once onDestroy has run.
                        if (isReleased) {
                            return;
                        }
                        // The handler gets the URL before connect. The recorder is then given the
                        // handler and the device number from the response.
                        webSocketIntercomHandler = WebSocketIntercomHandler.getInstance();
                        webSocketIntercomHandler.setUrl(string);
                        webSocketIntercomHandler.connect();
                        audioRecordManager = new AudioRecordManager();
                        audioRecordManager.startRecord(webSocketIntercomHandler, monitorBean.getDeviceNum());
                    }

                    // The dialog dismiss, the icon change and the message go back to the UI thread
                    // once setup is done.
                    if (activity != null) {
                        activity.runOnUiThread(() -> {
                            dismissProgressDialog();
                            ivTool5.setImageResource(R.drawable.icon_dj_dk);
                            toast(getString(R.string.str_open_talk));
                        });
                    }

                }).start();
            }
        });
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are shown on the UI thread.
        activity.runOnUiThread(() -> com.teldatro.server.utils.T.s(message));
    }

    @Override
    public void onProgress() {

    }

    @Override
    public void onComplete() {

    }
}
