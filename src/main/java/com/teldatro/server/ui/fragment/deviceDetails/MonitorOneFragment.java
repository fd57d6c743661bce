/*
 * Shows up to four live video panes for one vehicle device and lets the user play, close, zoom,
 * capture, toggle sound, steer a camera and open an intercom. Every pane has its own fields,
 * suffixed 1 to 4. A play tap asks MonitorControlPresenter for a stream address, and the presenter
 * answers through monitorList, which starts the player only if that pane's isPlay flag is still
 * set. showChannel tracks single-pane versus grid view. The pane selected for camera, sound and
 * capture commands lives in MonitorFragment.Companion, shared with the parent fragment.
 */
package com.teldatro.server.ui.fragment.deviceDetails;

import android.Manifest;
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
import com.teldatro.server.utils.T;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as the presenter's view. MonitorControlPresenter calls back monitorList, monitorIntercomUrl
 * and showMessage, and each wraps its view work in activity.runOnUiThread, so the calling thread
 * does not matter. Those three rely on activity, which is set only in onViewCreated.
 */
public class MonitorOneFragment extends BaseFragment implements MonitorControlContact.View {
    @BindView(R.id.surface_vew_monitor1)
    UVideoView surfaceVewMonitor1;
    @BindView(R.id.tv_monitor_channel1)
    TextView tvMonitorChannel1;
    @BindView(R.id.tv_monitor_main_stream1)
    TextView tvMonitorMainStream1;

    @BindView(R.id.tv_monitor_stream_zoom1)
    ImageView tvMonitorStreamZoom1;
    @BindView(R.id.tv_monitor_internet_speed1)
    TextView tvMonitorInternetSpeed1;
    @BindView(R.id.iv_monitor_close1)
    ImageView ivMonitorClose1;
    @BindView(R.id.iv_ptz_control1)
    FrameLayout ivPtzControl1;
    @BindView(R.id.layout_monitor_top_1)
    LinearLayout layoutMonitorTop1;
    @BindView(R.id.layout_monitor_bottom_1)
    RelativeLayout layoutMonitorBottom1;
    @BindView(R.id.iv_play_1)
    ImageView ivPlay1;
    @BindView(R.id.iv_capture_1)
    FrameLayout ivCapture1;
    @BindView(R.id.surface_vew_monitor2)
    UVideoView surfaceVewMonitor2;
    @BindView(R.id.tv_monitor_channel2)
    TextView tvMonitorChannel2;
    @BindView(R.id.tv_monitor_main_stream2)
    TextView tvMonitorMainStream2;
    @BindView(R.id.tv_monitor_stream_zoom2)
    ImageView tvMonitorStreamZoom2;
    @BindView(R.id.tv_monitor_internet_speed2)
    TextView tvMonitorInternetSpeed2;
    @BindView(R.id.iv_monitor_close2)
    ImageView ivMonitorClose2;
    @BindView(R.id.iv_capture_2)
    FrameLayout ivCapture2;
    @BindView(R.id.iv_ptz_control2)
    FrameLayout ivPtzControl2;
    @BindView(R.id.layout_monitor_top_2)
    LinearLayout layoutMonitorTop2;
    @BindView(R.id.layout_monitor_bottom_2)
    RelativeLayout layoutMonitorBottom2;
    @BindView(R.id.iv_play_2)
    ImageView ivPlay2;
    @BindView(R.id.surface_vew_monitor3)
    UVideoView surfaceVewMonitor3;
    @BindView(R.id.tv_monitor_channel3)
    TextView tvMonitorChannel3;
    @BindView(R.id.tv_monitor_main_stream3)
    TextView tvMonitorMainStream3;
    @BindView(R.id.tv_monitor_stream_zoom3)
    ImageView tvMonitorStreamZoom3;
    @BindView(R.id.tv_monitor_internet_speed3)
    TextView tvMonitorInternetSpeed3;
    @BindView(R.id.iv_monitor_close3)
    ImageView ivMonitorClose3;
    @BindView(R.id.iv_capture_3)
    FrameLayout ivCapture3;
    @BindView(R.id.iv_ptz_control3)
    FrameLayout ivPtzControl3;
    @BindView(R.id.layout_monitor_top_3)
    LinearLayout layoutMonitorTop3;
    @BindView(R.id.layout_monitor_bottom_3)
    RelativeLayout layoutMonitorBottom3;
    @BindView(R.id.iv_play_3)
    ImageView ivPlay3;
    /**
     * The four pane containers. Their visibility alone decides grid versus single-pane view, and
     * setPtzIsShow reads it back to tell which mode is on. Their enabled flag marks the tapped
     * pane and is set through cancelEnabled and onViewClicked.
     */
    @BindView(R.id.layout_monitor1)
    LinearLayout layoutMonitor1;
    @BindView(R.id.surface_vew_monitor4)
    UVideoView surfaceVewMonitor4;
    @BindView(R.id.tv_monitor_channel4)
    TextView tvMonitorChannel4;
    @BindView(R.id.tv_monitor_main_stream4)
    TextView tvMonitorMainStream4;
    @BindView(R.id.tv_monitor_stream_zoom4)
    ImageView tvMonitorStreamZoom4;
    @BindView(R.id.tv_monitor_internet_speed4)
    TextView tvMonitorInternetSpeed4;
    @BindView(R.id.iv_monitor_close4)
    ImageView ivMonitorClose4;
    @BindView(R.id.iv_capture_4)
    FrameLayout ivCapture4;
    @BindView(R.id.iv_ptz_control4)
    FrameLayout ivPtzControl4;
    @BindView(R.id.layout_monitor_top_4)
    LinearLayout layoutMonitorTop4;
    @BindView(R.id.layout_monitor_bottom_4)
    RelativeLayout layoutMonitorBottom4;
    @BindView(R.id.iv_play_4)
    ImageView ivPlay4;
    @BindView(R.id.layout_monitor2)
    LinearLayout layoutMonitor2;
    @BindView(R.id.layout_monitor3)
    LinearLayout layoutMonitor3;
    @BindView(R.id.layout_monitor4)
    LinearLayout layoutMonitor4;
    /**
     * Toolbar icons whose images mirror state. Tool 1 swaps with isAllPlay, tool 2 shows the
     * tapped pane's recording flag, tool 5 shows the intercom state and tool 6 shows the sound
     * state.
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
     * Outer rows. The code treats panes 1 and 2 as belonging to the top row and panes 3 and 4 to
     * the bottom one. That is why showing pane 1 or 2 alone hides layoutMonitorBottom, and showing
     * 3 or 4 alone hides layoutMonitorTop.
     */
    @BindView(R.id.layout_monitor_bottom)
    LinearLayout layoutMonitorBottom;
    @BindView(R.id.layout_monitor_top)
    LinearLayout layoutMonitorTop;
    /**
     * A pane's spinner shows after a successful stream request and stays until the player reports
     * START or STOP, or until the pane is closed.
     */
    @BindView(R.id.loading_view_1)
    SpinKitView loadingView1;
    @BindView(R.id.loading_view_2)
    SpinKitView loadingView2;
    @BindView(R.id.loading_view_3)
    SpinKitView loadingView3;
    @BindView(R.id.loading_view_4)
    SpinKitView loadingView4;
    /**
     * Camera control panel, opened by any of the four ivPtzControl buttons. Pane taps,
     * switchChannel and the zoom toggles hide it again.
     */
    @BindView(R.id.layout_cloud_control)
    LinearLayout layoutCloudControl;
    /**
     * Hint labels shown in place of the play buttons when the device has no usable licence number.
     * initView always sets the play buttons and the hint labels to opposite visibility.
     */
    @BindView(R.id.tv_tip_1)
    TextView tvTip1;
    @BindView(R.id.tv_tip_2)
    TextView tvTip2;
    @BindView(R.id.tv_tip_3)
    TextView tvTip3;
    @BindView(R.id.tv_tip_4)
    TextView tvTip4;
    TextView tvMonitorMainSubstream1;
    TextView tvMonitorMainSubstream2;
    TextView tvMonitorMainSubstream3;
    TextView tvMonitorMainSubstream4;

    /**
     * Public and static, so it holds the licence number of the most recently initialised instance
     * and can be read without a reference to the fragment. initView copies it even when it is
     * null.
     */
    public static  String licenseNum="";
    /**
     * Created at field initialisation with this fragment as its view. Stream, intercom and camera
     * requests all go through it, and results come back through the MonitorControlContact.View
     * methods below.
     */
    private MonitorControlPresenter presenter = new MonitorControlPresenter(this);
    private Activity activity;
    /**
     * -1 means all four panes are shown, and 1 to 4 means only that pane is shown. The swipe
     * listeners do nothing while it is -1, and the zoom buttons use it to decide whether to
     * enlarge a pane or return to the grid.
     */
    private int showChannel = -1;
    public final int channel1 = 1;
    public final int channel2 = 2;
    public final int channel3 = 3;
    public final int channel4 = 4;
    /**
     * Taken in initView from the static deviceItem of DeviceDetailsActivity or MonitorActivity.
     * Its channel list is indexed by pane minus one, so pane 3 reads entry 2 for its name, PTZ
     * flag and physical channel.
     */
    private VehicleListBean.MotorcadesBean.VehiclesBean deviceItem;
    /**
     * Per-pane stream choice, passed as the last argument of each getMonitorListInfo call for that
     * pane. 0 goes with the main-stream label and 1 with the substream label. A change takes
     * effect only when the pane's stream is requested again.
     */
    private byte bitstream1 = 1, bitstream2 = 1, bitstream3 = 1, bitstream4 = 1;//默认次码流
    /**
     * Set true as soon as the presenter accepts a stream request, before any address arrives, and
     * cleared by onClose. monitorList plays an address only while the flag is still true, so a
     * pane closed during loading ignores its late reply.
     */
    private boolean isPlay1 = false, isPlay2 = false, isPlay3 = false, isPlay4 = false;
    /**
     * Read when a pane is tapped, to choose which ivTool2 image to show.
     */
    private boolean isRecording1 = false, isRecording2 = false, isRecording3 = false, isRecording4 = false;//视频录制
    /**
     * When false, the START callback for that pane sets the player volume to 0. openAudio flips
     * these flags and requests the stream again with a different media type.
     */
    private boolean isOpenAudio1 = false, isOpenAudio2 = false, isOpenAudio3 = false, isOpenAudio4 = false;
    /**
     * isOpen9304 and isOpen9305 remember the last value sent for those two command codes, so each
     * tap sends the opposite one, starting with 1. They are kept in this fragment and not read
     * back from the camera. isAllPlay holds the state of the ivTool1 play-all toggle.
     */
    private boolean isOpen9304, isOpen9305, isAllPlay = false;
    private WebSocketHandler webSocketHandler;
    /**
     * Assigned on the background thread in monitorIntercomUrl once an intercom address arrives.
     * getPermission checks its status to decide whether a tap closes or opens the intercom.
     */
    private WebSocketIntercomHandler webSocketIntercomHandler;
    /**
     * Parent fragment, looked up in onCreateView and again in onViewCreated. Paging, title
     * visibility, the voice icon and the grid or single-pane notifications all go through it.
     */
    private MonitorFragment monitorFragment;
    /**
     * Media type for ordinary play requests. openAudio passes 0 or 1 itself, and 1 is also the
     * value it sends when turning sound off.
     */
    private int mediaType = 1;

    /**
     * One recorder per intercom session. It is created after the WebSocket connect call and
     * destroyed when the intercom is closed or the fragment is destroyed.
     */
    private AudioRecordManager audioRecordManager;
    /**
     * volatile because the intercom thread reads it after its five-second sleep while onDestroy
     * writes it. When it is set, that thread stops before connecting.
     */
    private volatile boolean isDestroyed = false;

    @Override
    public int getLayoutResource() {
        return R.layout.layout_monitor;
    }

    /**
     * The order matters. The EventBus subscription is removed first, so events posted while the
     * sockets are cancelled below no longer reach onMessageEvent. onAllClose stops and releases
     * players, isDestroyed stops a pending intercom thread, and the sockets and recorder are shut.
     * Clearing handler callbacks prevents a delayed restart or overlay hide from running against
     * released views.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (isPlay1 || isPlay2 || isPlay3 || isPlay4) {
            closeAllRecordingVideo();
        }
        onAllClose();
        isDestroyed = true;
        if (webSocketHandler != null) webSocketHandler.cancel();
        if (webSocketIntercomHandler != null) webSocketIntercomHandler.cancel();
        if (audioRecordManager != null) audioRecordManager.onDestroy();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Turns a closed-socket event into a toast on the main thread. Type 2 reports the listening
     * connection and type 1 the intercom; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebSocketClosedEvent event) {
        if (event.type == 2) {
            T.s(getString(R.string.str_listening_disconnected));
        } else if (event.type == 1) {
            T.s(getString(R.string.str_Intercom_disconnected));
        }
    }

    /**
     * The parent fragment is looked up before initView, because initView reads it to choose where
     * deviceItem comes from. initView also fills deviceItem, which onViewCreated reads later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This registers on the first onCreateView and unregisters in onDestroy. The handler
        // receives WebSocketClosedEvent on the main thread.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        monitorFragment = (MonitorFragment) getParentFragment();
        initView();
        return view;
    }

    /**
     * Writes each channel name into its pane label, one per existing list entry. With two
     * channels, panes 1 and 2 get names and panes 3 and 4 keep the layout's text. A null list
     * leaves all four labels untouched.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        monitorFragment = (MonitorFragment) getParentFragment();
        if (deviceItem.getDeviceChannelList() != null) {
            if (deviceItem.getDeviceChannelList().size() > 0) {
                tvMonitorChannel1.setText(deviceItem.getDeviceChannelList().get(0).getChannelName());
            }
            if (deviceItem.getDeviceChannelList().size() > 1) {
                tvMonitorChannel2.setText(deviceItem.getDeviceChannelList().get(1).getChannelName());
            }
            if (deviceItem.getDeviceChannelList().size() > 2) {
                tvMonitorChannel3.setText(deviceItem.getDeviceChannelList().get(2).getChannelName());
            }
            if (deviceItem.getDeviceChannelList().size() > 3) {
                tvMonitorChannel4.setText(deviceItem.getDeviceChannelList().get(3).getChannelName());
            }
        }
    }

    /**
     * Fills deviceItem, shows either the play buttons or the hint labels, clears pane selection,
     * configures the four players and attaches the swipe listeners. A licence number counts as
     * usable only when it is non-null, non-empty and not the text "null", the same test
     * onViewClicked applies.
     */
    private void initView() {
        if (monitorFragment.getActivity_2() != null) {
            // Uses DeviceDetailsActivity's copy when the parent reports a getActivity_2 value,
            // otherwise MonitorActivity's, so monitorFragment must already be set.
            deviceItem = DeviceDetailsActivity.deviceItem;
        } else {
            deviceItem = MonitorActivity.deviceItem;
        }
        licenseNum=deviceItem.getLicenseNum();
        if (deviceItem.getLicenseNum() != null && !deviceItem.getLicenseNum().equals("") && !deviceItem.getLicenseNum().equals("null")) {
            ivPlay1.setVisibility(View.VISIBLE);
            ivPlay2.setVisibility(View.VISIBLE);
            ivPlay3.setVisibility(View.VISIBLE);
            ivPlay4.setVisibility(View.VISIBLE);
            tvTip1.setVisibility(View.GONE);
            tvTip2.setVisibility(View.GONE);
            tvTip3.setVisibility(View.GONE);
            tvTip4.setVisibility(View.GONE);
        }else {
            ivPlay1.setVisibility(View.GONE);
            ivPlay2.setVisibility(View.GONE);
            ivPlay3.setVisibility(View.GONE);
            ivPlay4.setVisibility(View.GONE);
            tvTip1.setVisibility(View.VISIBLE);
            tvTip2.setVisibility(View.VISIBLE);
            tvTip3.setVisibility(View.VISIBLE);
            tvTip4.setVisibility(View.VISIBLE);
        }
        // Clears the enabled flag on all four containers so no pane starts as selected. A pane tap
        // later re-enables only its own container.
        cancelEnabled();
        initPlayer();
        // Detects horizontal swipes by storing x on ACTION_DOWN and comparing it on ACTION_UP. For
        // example, down at 300 and up at 120 gives upX < downX and moves to the next pane, while
        // up at 450 moves to the previous one. Equal values do nothing, and so does any swipe in
        // grid view. Returning false leaves the touch unconsumed, so the view's own click handling
        // still runs.
        surfaceVewMonitor1.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    upX = event.getX();
                    if (upX > downX && showChannel != -1) {
                        switchChannelLeft();
                    } else if (upX < downX && showChannel != -1) {
                        switchChannelRight();
                    }
                    break;
            }
            return false;
        });
        // Same swipe handling for pane 2. downX and upX are shared fields, not kept per pane.
        surfaceVewMonitor2.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    upX = event.getX();
                    if (upX > downX && showChannel != -1) {
                        switchChannelLeft();
                    } else if (upX < downX && showChannel != -1) {
                        switchChannelRight();
                    }
                    break;
            }
            return false;
        });
        // Same swipe handling for pane 3, using the shared position fields.
        surfaceVewMonitor3.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    upX = event.getX();
                    if (upX > downX && showChannel != -1) {
                        switchChannelLeft();
                    } else if (upX < downX && showChannel != -1) {
                        switchChannelRight();
                    }
                    break;
            }
            return false;
        });
        // Same swipe handling for pane 4, using the shared position fields.
        surfaceVewMonitor4.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    upX = event.getX();
                    if (upX > downX && showChannel != -1) {
                        switchChannelLeft();
                    } else if (upX < downX && showChannel != -1) {
                        switchChannelRight();
                    }
                    break;
            }
            return false;
        });
        // With a usable licence number, pane 1 is tapped programmatically. It becomes the selected
        // channel, its overlays show and downTime1 is stamped, so a real tap on pane 1 within 500
        // ms of start-up counts as a double tap and zooms.
        if (deviceItem.getLicenseNum() != null && !deviceItem.getLicenseNum().equals("") && !deviceItem.getLicenseNum().equals("null")) {
            onViewClicked(surfaceVewMonitor1);
        }
    }

    /**
     * Public way to show one pane alone or, for any value other than 1 to 4, the grid. It closes
     * the camera panel and records the choice in showChannel and MonitorFragment.Companion. It
     * shows the pane's PTZ toggle only when the matching channel entry exists with moveStatus 1;
     * for example, channel 3 on a two-channel device fails size() > 2, so the toggle stays hidden.
     * Unlike the zoom buttons, it ignores the parent's title state.
     */
    public void switchChannel(int channel) {
        layoutCloudControl.setVisibility(View.GONE);
        switch (channel) {
            case 1:
                // The bottom row, holding panes 3 and 4, is hidden and the top row shown, matching
                // the row split used throughout.
                layoutMonitorBottom.setVisibility(View.GONE);
                layoutMonitor1.setVisibility(View.VISIBLE);
                layoutMonitor2.setVisibility(View.GONE);
                layoutMonitor3.setVisibility(View.GONE);
                layoutMonitor4.setVisibility(View.GONE);
                layoutMonitorTop.setVisibility(View.VISIBLE);
                showChannel = 1;
                MonitorFragment.Companion.setSelectChannel(1);
                if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 0 && deviceItem.getDeviceChannelList().get(0).getMoveStatus() == 1) {
                    ivPtzControl1.setVisibility(View.VISIBLE);
                } else {
                    ivPtzControl1.setVisibility(View.GONE);
                }
                break;
            case 2:
                layoutMonitorBottom.setVisibility(View.GONE);
                layoutMonitor1.setVisibility(View.GONE);
                layoutMonitor2.setVisibility(View.VISIBLE);
                layoutMonitor3.setVisibility(View.GONE);
                layoutMonitor4.setVisibility(View.GONE);
                layoutMonitorTop.setVisibility(View.VISIBLE);
                showChannel = 2;
                MonitorFragment.Companion.setSelectChannel(2);
                if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 1 && deviceItem.getDeviceChannelList().get(1).getMoveStatus() == 1) {
                    ivPtzControl2.setVisibility(View.VISIBLE);
                } else {
                    ivPtzControl2.setVisibility(View.GONE);
                }
                break;
            case 3:
                layoutMonitorBottom.setVisibility(View.VISIBLE);
                layoutMonitor1.setVisibility(View.GONE);
                layoutMonitor2.setVisibility(View.GONE);
                layoutMonitor3.setVisibility(View.VISIBLE);
                layoutMonitor4.setVisibility(View.GONE);
                layoutMonitorTop.setVisibility(View.GONE);
                showChannel = 3;
                MonitorFragment.Companion.setSelectChannel(3);
                if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 2 && deviceItem.getDeviceChannelList().get(2).getMoveStatus() == 1) {
                    ivPtzControl3.setVisibility(View.VISIBLE);
                } else {
                    ivPtzControl3.setVisibility(View.GONE);
                }
                break;
            case 4:
                layoutMonitorBottom.setVisibility(View.VISIBLE);
                layoutMonitor1.setVisibility(View.GONE);
                layoutMonitor2.setVisibility(View.GONE);
                layoutMonitor3.setVisibility(View.GONE);
                layoutMonitor4.setVisibility(View.VISIBLE);
                layoutMonitorTop.setVisibility(View.GONE);
                showChannel = 4;
                MonitorFragment.Companion.setSelectChannel(4);
                if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 3 && deviceItem.getDeviceChannelList().get(3).getMoveStatus() == 1) {
                    ivPtzControl4.setVisibility(View.VISIBLE);
                } else {
                    ivPtzControl4.setVisibility(View.GONE);
                }
                break;
            // Hides every PTZ toggle before returning to the grid, where no pane offers PTZ
            // controls.
            default:
                layoutCloudControl.setVisibility(View.GONE);
                ivPtzControl1.setVisibility(View.GONE);
                ivPtzControl2.setVisibility(View.GONE);
                ivPtzControl3.setVisibility(View.GONE);
                ivPtzControl4.setVisibility(View.GONE);
                showAllChannel();
                break;
        }
    }


    /**
     * Touch positions shared by all four pane swipe listeners. Only their comparison on ACTION_UP
     * matters.
     */
    private float downX;
    private float upX;

    /**
     * Moves to the previous pane. From pane 1 it goes to the parent's previous page when the
     * parent holds more than one fragment, wrapping from page 0 to the last; for example, page 0
     * of 3 becomes page 2. With a single page it wraps to pane 4. It changes only layout and
     * showChannel, leaving MonitorFragment.Companion's selection and the PTZ toggles as they were.
     */
    private void switchChannelLeft() {
        switch (showChannel) {
            case 1:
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
                    showChannel = 4;
                }
                break;
            case 2:
                layoutMonitorBottom.setVisibility(View.GONE);
                layoutMonitor1.setVisibility(View.VISIBLE);
                layoutMonitor2.setVisibility(View.GONE);
                layoutMonitor3.setVisibility(View.GONE);
                layoutMonitor4.setVisibility(View.GONE);
                layoutMonitorTop.setVisibility(View.VISIBLE);
                showChannel = 1;
                break;
            case 3:
                layoutMonitorBottom.setVisibility(View.GONE);
                layoutMonitor1.setVisibility(View.GONE);
                layoutMonitor2.setVisibility(View.VISIBLE);
                layoutMonitor3.setVisibility(View.GONE);
                layoutMonitor4.setVisibility(View.GONE);
                layoutMonitorTop.setVisibility(View.VISIBLE);
                showChannel = 2;
                break;
            case 4:
                layoutMonitorBottom.setVisibility(View.VISIBLE);
                layoutMonitor1.setVisibility(View.GONE);
                layoutMonitor2.setVisibility(View.GONE);
                layoutMonitor3.setVisibility(View.VISIBLE);
                layoutMonitor4.setVisibility(View.GONE);
                layoutMonitorTop.setVisibility(View.GONE);
                showChannel = 3;
                break;
        }
    }

    /**
     * Moves to the next pane, but only to one the device has: from pane N it checks the channel
     * list size against N. For example, on pane 2 of a two-channel device size() > 2 fails, so the
     * parent is sent to page 0 instead. A null channel list makes the swipe do nothing for panes 1
     * to 3.
     */
    private void switchChannelRight() {
        switch (showChannel) {
            case 1:
                // Channels 1 to 3 read the list from this fragment's deviceItem field.
                if (deviceItem.getDeviceChannelList() != null) {
                    if (deviceItem.getDeviceChannelList().size() > 1) {
                        layoutMonitorBottom.setVisibility(View.GONE);
                        layoutMonitor1.setVisibility(View.GONE);
                        layoutMonitor2.setVisibility(View.VISIBLE);
                        layoutMonitor3.setVisibility(View.GONE);
                        layoutMonitor4.setVisibility(View.GONE);
                        layoutMonitorTop.setVisibility(View.VISIBLE);
                        showChannel = 2;
                    } else {
                        // The fallback jumps to the parent's first page, whichever page is
                        // currently selected.
                        monitorFragment.setSelectPage(0);
                        monitorFragment.setPage(true);
                    }
                }

                break;
            case 2:
                if (deviceItem.getDeviceChannelList() != null) {
                    if (deviceItem.getDeviceChannelList().size() > 2) {
                        layoutMonitorBottom.setVisibility(View.VISIBLE);
                        layoutMonitor1.setVisibility(View.GONE);
                        layoutMonitor2.setVisibility(View.GONE);
                        layoutMonitor3.setVisibility(View.VISIBLE);
                        layoutMonitor4.setVisibility(View.GONE);
                        layoutMonitorTop.setVisibility(View.GONE);
                        showChannel = 3;
                    } else {
                        monitorFragment.setSelectPage(0);
                        monitorFragment.setPage(true);
                    }
                }

                break;
            case 3:
                if (deviceItem.getDeviceChannelList() != null) {
                    if (deviceItem.getDeviceChannelList().size() > 3) {
                        layoutMonitorBottom.setVisibility(View.VISIBLE);
                        layoutMonitor1.setVisibility(View.GONE);
                        layoutMonitor2.setVisibility(View.GONE);
                        layoutMonitor3.setVisibility(View.GONE);
                        layoutMonitor4.setVisibility(View.VISIBLE);
                        layoutMonitorTop.setVisibility(View.GONE);
                        showChannel = 4;
                    } else {
                        monitorFragment.setSelectPage(0);
                        monitorFragment.setPage(true);
                    }
                }

                break;
            case 4:
                // Pane 4 reads only the parent's page count, not the channel list. On the last of
                // three pages (index 2) it wraps to 0; otherwise it adds one. With a single page
                // it returns to pane 1.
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
                    showChannel = 1;
                }

                break;
        }
    }

    /**
     * Builds one UMediaProfile and gives that same object to all four views, so an option set here
     * applies to every pane. Options are integer key-value pairs read by the player; among them
     * are a read-frame-timeout of 15000 and a max-reconnect-count of 0.
     */
    private void initPlayer() {
        UMediaProfile mediaProfile = new UMediaProfile();
        mediaProfile.setInteger("start-on-prepared", 1);
        mediaProfile.setInteger("live-streaming", 1);
        mediaProfile.setInteger("mediacodec", 1);
        mediaProfile.setInteger("enable-background-play", 0);
        mediaProfile.setInteger("drop-frame-mode", 0);
        mediaProfile.setInteger("drop-frame-mode", 1);
        mediaProfile.setInteger("read-frame-timeout", 15000);
        mediaProfile.setInteger("max-reconnect-count", 0);
        surfaceVewMonitor1.setMediaPorfile(mediaProfile);
        surfaceVewMonitor1.applyAspectRatio(3);
        // Reacts to state names compared as strings. "START" hides the spinner, shows the capture
        // button and mutes the player unless sound is on for this pane. "STOP" hides the spinner
        // and capture button and shows the play button again. Other states, errors and info events
        // change nothing. Each view is null-checked before use.
        surfaceVewMonitor1.setOnPlayerStateListener(new UPlayerStateListener() {
            @Override
            public void onPlayerStateChanged(State state, int type, Object extra) {
                if (state.name().equals("START")) {
                    if (loadingView1 != null) loadingView1.setVisibility(View.GONE);
                    if (ivCapture1 != null) ivCapture1.setVisibility(View.VISIBLE);
                    if (!isOpenAudio1) {
                        // The mute is applied at START, so it covers each new stream the pane
                        // starts, including the one requested when sound is toggled.
                        surfaceVewMonitor1.getInternalMediaPlayer().setVolume(0, 0);
                    }
                } else if (state.name().equals("STOP")) {
                    if (loadingView1 != null) loadingView1.setVisibility(View.GONE);
                    if (ivCapture1 != null) ivCapture1.setVisibility(View.GONE);
                    if (ivPlay1 != null) ivPlay1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPlayerError(Error error, int type, Object extra) {
            }

            @Override
            public void onPlayerInfo(Info info, int type, Object extra) {
            }
        });
        // Pane 2 gets the same shared profile, aspect setting and listener logic, reading
        // isOpenAudio2 and its own views.
        surfaceVewMonitor2.setMediaPorfile(mediaProfile);
        surfaceVewMonitor2.applyAspectRatio(3);
        surfaceVewMonitor2.setOnPlayerStateListener(new UPlayerStateListener() {
            @Override
            public void onPlayerStateChanged(State state, int type, Object extra) {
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
            public void onPlayerError(Error error, int type, Object extra) {
            }

            @Override
            public void onPlayerInfo(Info info, int type, Object extra) {
            }
        });
        // Pane 3 gets the same shared profile, aspect setting and listener logic, reading
        // isOpenAudio3 and its own views.
        surfaceVewMonitor3.setMediaPorfile(mediaProfile);
        surfaceVewMonitor3.applyAspectRatio(3);
        surfaceVewMonitor3.setOnPlayerStateListener(new UPlayerStateListener() {
            @Override
            public void onPlayerStateChanged(State state, int type, Object extra) {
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
            public void onPlayerError(Error error, int type, Object extra) {
            }

            @Override
            public void onPlayerInfo(Info info, int type, Object extra) {
            }
        });
        // Pane 4 gets the same shared profile, aspect setting and listener logic, reading
        // isOpenAudio4 and its own views.
        surfaceVewMonitor4.setMediaPorfile(mediaProfile);
        surfaceVewMonitor4.applyAspectRatio(3);
        surfaceVewMonitor4.setOnPlayerStateListener(new UPlayerStateListener() {
            @Override
            public void onPlayerStateChanged(State state, int type, Object extra) {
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
            public void onPlayerError(Error error, int type, Object extra) {
            }

            @Override
            public void onPlayerInfo(Info info, int type, Object extra) {
            }
        });
    }

    /**
     * Starts playback on the pane chosen by channel, setting the video path to the given address
     * and then calling start(). The view is picked from the fields by channel, and a channel
     * outside 1 to 4 does nothing.
     */
    private void onPlay(int channel, UVideoView surface, String addresss) {
        switch (channel) {
            case 1:
                if (surfaceVewMonitor1 != null) {
                    surfaceVewMonitor1.setVideoPath(addresss);
                    surfaceVewMonitor1.start();
                }
                break;
            case 2:
                if (surfaceVewMonitor2 != null) {
                    surfaceVewMonitor2.setVideoPath(addresss);
                    surfaceVewMonitor2.start();
                }
                break;
            case 3:
                if (surfaceVewMonitor3 != null) {
                    surfaceVewMonitor3.setVideoPath(addresss);
                    surfaceVewMonitor3.start();
                }
                break;
            case 4:
                if (surfaceVewMonitor4 != null) {
                    surfaceVewMonitor4.setVideoPath(addresss);
                    surfaceVewMonitor4.start();
                }
                break;
        }

    }

    /**
     * Requests a stream for every pane not yet playing. A pane is marked playing and switched to
     * its spinner only when getMonitorListInfo returns true. Panes already playing are left alone,
     * and the addresses arrive later through monitorList.
     */
    public void onAllPlay() {
        if (!isPlay1) {
            if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, 1, bitstream1)) {
                isPlay1 = true;
                loadingView1.setVisibility(View.VISIBLE);
                ivPlay1.setVisibility(View.GONE);
            }
        }
        if (!isPlay2) {
            if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, 2, bitstream2)) {
                isPlay2 = true;
                loadingView2.setVisibility(View.VISIBLE);
                ivPlay2.setVisibility(View.GONE);
            }
        }
        if (!isPlay3) {
            if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, 3, bitstream3)) {
                isPlay3 = true;
                loadingView3.setVisibility(View.VISIBLE);
                ivPlay3.setVisibility(View.GONE);
            }
        }
        if (!isPlay4) {
            if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, 4, bitstream4)) {
                isPlay4 = true;
                loadingView4.setVisibility(View.VISIBLE);
                ivPlay4.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets a fixed background colour on the given view, stops it and releases it. It then resets
     * that pane's overlays, spinner, capture and play buttons and clears its isPlay flag. A null
     * surface still resets the pane's UI. A channel outside 1 to 4 affects only the surface.
     */
    public void onClose(int channel, UVideoView surface) {
        if (surface != null) {
            surface.setBackgroundColor(Color.parseColor("#333333"));
            surface.stopPlayback();
            surface.release(true);
        }
        switch (channel) {
            case 1:
                if (loadingView1 != null) loadingView1.setVisibility(View.GONE);
                if (layoutMonitorTop1 != null) layoutMonitorTop1.setVisibility(View.GONE);
                if (layoutMonitorBottom1 != null) layoutMonitorBottom1.setVisibility(View.GONE);
                if (ivPlay1 != null) ivPlay1.setVisibility(View.VISIBLE);
                if (ivCapture1 != null) ivCapture1.setVisibility(View.GONE);
                isPlay1 = false;
                break;
            case 2:
                if (loadingView2 != null) loadingView2.setVisibility(View.GONE);
                if (layoutMonitorTop2 != null) layoutMonitorTop2.setVisibility(View.GONE);
                if (layoutMonitorBottom2 != null) layoutMonitorBottom2.setVisibility(View.GONE);
                if (ivPlay2 != null) ivPlay2.setVisibility(View.VISIBLE);
                if (ivCapture2 != null) ivCapture2.setVisibility(View.GONE);
                isPlay2 = false;
                break;
            case 3:
                if (loadingView3 != null) loadingView3.setVisibility(View.GONE);
                if (layoutMonitorTop3 != null) layoutMonitorTop3.setVisibility(View.GONE);
                if (layoutMonitorBottom3 != null) layoutMonitorBottom3.setVisibility(View.GONE);
                if (ivPlay3 != null) ivPlay3.setVisibility(View.VISIBLE);
                if (ivCapture3 != null) ivCapture3.setVisibility(View.GONE);
                isPlay3 = false;
                break;
            case 4:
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
     * Closes only panes whose isPlay flag is set, so afterwards every flag is false.
     */
    public void onAllClose() {
        if (isPlay1) {
            onClose(1, surfaceVewMonitor1);
        }
        if (isPlay2) {
            onClose(2, surfaceVewMonitor2);
        }
        if (isPlay3) {
            onClose(3, surfaceVewMonitor3);
        }
        if (isPlay4) {
            onClose(4, surfaceVewMonitor4);
        }
    }

    /**
     * Shows both rows and all four containers and resets showChannel to -1. This also disables
     * swipe navigation until a pane is enlarged again.
     */
    private void showAllChannel() {
        showChannel = -1;
        layoutMonitorBottom.setVisibility(View.VISIBLE);
        layoutMonitor1.setVisibility(View.VISIBLE);
        layoutMonitor2.setVisibility(View.VISIBLE);
        layoutMonitor3.setVisibility(View.VISIBLE);
        layoutMonitor4.setVisibility(View.VISIBLE);
        layoutMonitorTop.setVisibility(View.VISIBLE);
    }

    /**
     * Switches all panes to stream 0, relabels them and closes any playing pane, then calls
     * onAllPlay after 500 ms. onAllClose has cleared every isPlay flag, so that call requests all
     * four panes, not just those that were playing. For example, with only pane 1 open, all four
     * start loading.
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
        handler.postDelayed(this::onAllPlay, 500);
    }

    /**
     * Same as setMainStream with stream 1 and the substream label, including the delayed restart
     * of all four panes.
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
        handler.postDelayed(this::onAllPlay, 500);
    }

    /**
     * Shows or hides all four PTZ toggles together. They can show only when the device's third
     * channel entry has moveStatus 1 and the parent's title is hidden. Even then they are hidden
     * while all four containers are visible, so none appear in the grid.
     */
    public void setPtzIsShow() {
        if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 2 && deviceItem.getDeviceChannelList().get(2).getMoveStatus() == 1 && !monitorFragment.isShowTitle()) {
            if (layoutMonitor1.getVisibility() == View.VISIBLE && layoutMonitor2.getVisibility() == View.VISIBLE && layoutMonitor3.getVisibility() == View.VISIBLE && layoutMonitor4.getVisibility() == View.VISIBLE) {
                ivPtzControl1.setVisibility(View.GONE);
                ivPtzControl2.setVisibility(View.GONE);
                ivPtzControl3.setVisibility(View.GONE);
                ivPtzControl4.setVisibility(View.GONE);
            } else {
                ivPtzControl1.setVisibility(View.VISIBLE);
                ivPtzControl2.setVisibility(View.VISIBLE);
                ivPtzControl3.setVisibility(View.VISIBLE);
                ivPtzControl4.setVisibility(View.VISIBLE);
            }
        } else {
            ivPtzControl1.setVisibility(View.GONE);
            ivPtzControl2.setVisibility(View.GONE);
            ivPtzControl3.setVisibility(View.GONE);
            ivPtzControl4.setVisibility(View.GONE);
        }
    }

    /**
     * Single ButterKnife handler for every button and pane, also called directly by initView and
     * by the double-tap check. Without a usable licence number it shows a toast and drops the
     * click, whatever view was tapped.
     */
    @OnClick({R.id.iv_monitor_top, R.id.iv_monitor_bottom, R.id.iv_monitor_left, R.id.iv_monitor_right,
            R.id.iv_monitor_tool_01, R.id.iv_monitor_tool_02, R.id.iv_monitor_tool_03, R.id.iv_monitor_tool_04,
            R.id.iv_monitor_tool_05, R.id.iv_monitor_tool_06, R.id.iv_monitor_tool_07, R.id.iv_monitor_tool_08,
            R.id.tv_monitor_stream_zoom1, R.id.tv_monitor_main_stream1,
            R.id.iv_ptz_control1, R.id.iv_monitor_close1, R.id.iv_play_1, R.id.iv_capture_1,
            R.id.tv_monitor_stream_zoom2, R.id.tv_monitor_main_stream2,
            R.id.iv_ptz_control2, R.id.iv_monitor_close2, R.id.iv_play_2,R.id.iv_capture_2,
            R.id.tv_monitor_stream_zoom3, R.id.tv_monitor_main_stream3,
            R.id.iv_ptz_control3, R.id.iv_monitor_close3, R.id.iv_play_3, R.id.iv_capture_3,
            R.id.tv_monitor_stream_zoom4, R.id.tv_monitor_main_stream4,
            R.id.iv_ptz_control4, R.id.iv_monitor_close4, R.id.iv_play_4, R.id.iv_capture_4,
            R.id.iv_tool_1, R.id.iv_tool_2, R.id.iv_tool_3, R.id.iv_tool_4, R.id.iv_tool_5, R.id.iv_tool_6,
            R.id.surface_vew_monitor1, R.id.surface_vew_monitor2, R.id.surface_vew_monitor3, R.id.surface_vew_monitor4,
    })
    public void onViewClicked(View view) {
        if (deviceItem.getLicenseNum() == null || deviceItem.getLicenseNum().equals("") || deviceItem.getLicenseNum().equals("null")) {
            T.s(getString(R.string.str_please_select_car2));
            return;
        }
        switch (view.getId()) {
            // Zoom toggle for pane 1. From the grid it shows pane 1 alone, selects it, shows its
            // PTZ toggle when entry 0 has moveStatus 1 and the parent title is hidden, and
            // notifies the parent. From single view it hides the PTZ controls and returns both
            // this fragment and the parent to the grid. The other three zoom cases follow the same
            // pattern with their own row and index.
            case R.id.tv_monitor_stream_zoom1:
                if (showChannel == -1) {
                    MonitorFragment.Companion.setSelectChannel(1);
                    if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 0 && deviceItem.getDeviceChannelList().get(0).getMoveStatus() == 1 && !monitorFragment.isShowTitle()) {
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
                    showChannel = 1;
                    monitorFragment.showChannel();
                } else {
                    ivPtzControl1.setVisibility(View.GONE);
                    layoutCloudControl.setVisibility(View.GONE);
                    showAllChannel();
                    monitorFragment.showAllChannel();
                }
                break;
            case R.id.tv_monitor_stream_zoom2:
                if (showChannel == -1) {
                    MonitorFragment.Companion.setSelectChannel(2);
                    if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 1 && deviceItem.getDeviceChannelList().get(1).getMoveStatus() == 1 && !monitorFragment.isShowTitle()) {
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
                    showChannel = 2;
                    monitorFragment.showChannel();
                } else {
                    layoutCloudControl.setVisibility(View.GONE);
                    ivPtzControl2.setVisibility(View.GONE);
                    showAllChannel();
                    monitorFragment.showAllChannel();
                }
                break;
            case R.id.tv_monitor_stream_zoom3:
                if (showChannel == -1) {
                    MonitorFragment.Companion.setSelectChannel(3);
                    if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 2 && deviceItem.getDeviceChannelList().get(2).getMoveStatus() == 1 && !monitorFragment.isShowTitle()) {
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
                    showChannel = 3;
                    monitorFragment.showChannel();
                } else {
                    layoutCloudControl.setVisibility(View.GONE);
                    ivPtzControl3.setVisibility(View.GONE);
                    showAllChannel();
                    monitorFragment.showAllChannel();
                }
                break;
            case R.id.tv_monitor_stream_zoom4:
                if (showChannel == -1) {
                    MonitorFragment.Companion.setSelectChannel(4);
                    if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 3 && deviceItem.getDeviceChannelList().get(3).getMoveStatus() == 1 && !monitorFragment.isShowTitle()) {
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
                    showChannel = 4;
                    monitorFragment.showChannel();
                } else {
                    layoutCloudControl.setVisibility(View.GONE);
                    ivPtzControl4.setVisibility(View.GONE);

                    showAllChannel();
                    monitorFragment.showAllChannel();
                }
                break;
            // Play-all toggle. The first tap requests every idle pane, and the next closes all
            // playing panes. The icon swaps on each tap whether or not the requests succeed.
            case R.id.iv_tool_1:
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
            case R.id.iv_tool_2://录制
                recordingVideo();
                break;
            case R.id.iv_tool_5://对讲
                openTalkChannel();
                break;
            case R.id.iv_tool_6://声音
                openAudio(MonitorFragment.Companion.getSelectChannel());
                break;
            // Selecting pane 1 hides the camera panel, records channel 1 in
            // MonitorFragment.Companion, enables only this container, shows its recording state on
            // ivTool2, shows its overlays and updates the parent's voice icon. The hide timer is
            // removed before being posted again, so each tap restarts the five-second countdown
            // instead of adding a second one.
            case R.id.surface_vew_monitor1://1
                layoutCloudControl.setVisibility(View.GONE);
                MonitorFragment.Companion.setSelectChannel(1);
                cancelEnabled();
                layoutMonitor1.setEnabled(true);
                if (isRecording1) {
                    ivTool2.setImageResource(R.drawable.btn_equip_monitor_tool021);
                } else {
                    ivTool2.setImageResource(R.drawable.btn_equip_monitor_tool02);
                }
                layoutMonitorTop1.setVisibility(View.VISIBLE);
                layoutMonitorBottom1.setVisibility(View.VISIBLE);
                handler.removeCallbacks(runnable1);
                handler.postDelayed(runnable1, 5 * 1000);
                if (monitorFragment != null) {
                    monitorFragment.setVoiceStatus(isOpenAudio1);
                }
                // a second tap within 500 ms acts as a double tap and toggles zoom
                if (System.currentTimeMillis() - downTime1 <= 500) {
                    onViewClicked(tvMonitorStreamZoom1);
                }
                // The stamp is updated on every tap, so taps at 0, 300 and 700 ms behave like
                // this: the second tap comes 300 ms after the first and zooms in, and the third
                // comes 400 ms after the second and zooms back out.
                downTime1 = System.currentTimeMillis();

                break;
            // Panes 2 to 4 repeat the pane-1 selection steps with their own container, overlays,
            // timer, sound flag and tap stamp.
            case R.id.surface_vew_monitor2://2
                layoutCloudControl.setVisibility(View.GONE);
                MonitorFragment.Companion.setSelectChannel(2);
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
                if (System.currentTimeMillis() - downTime2 <= 500) {
                    onViewClicked(tvMonitorStreamZoom2);
                }
                downTime2 = System.currentTimeMillis();

                break;
            case R.id.surface_vew_monitor3://3
                layoutCloudControl.setVisibility(View.GONE);
                MonitorFragment.Companion.setSelectChannel(3);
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
                if (System.currentTimeMillis() - downTime3 <= 500) {
                    onViewClicked(tvMonitorStreamZoom3);
                }
                downTime3 = System.currentTimeMillis();

                break;
            case R.id.surface_vew_monitor4://4
                layoutCloudControl.setVisibility(View.GONE);
                MonitorFragment.Companion.setSelectChannel(4);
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

                if (System.currentTimeMillis() - downTime4 <= 500) {
                    onViewClicked(tvMonitorStreamZoom4);
                }
                downTime4 = System.currentTimeMillis();

                break;
            // Flips pane 1 between stream 0 and 1 and relabels it. A playing pane is closed and
            // requested again 500 ms later. onClose shows the play button and hides the overlays,
            // so the next lines undo that to keep the pane looking active during the gap. If the
            // new request is refused, the play button returns and the pane stays closed.
            case R.id.tv_monitor_main_stream1:
                if (bitstream1 != 0) {
                    bitstream1 = 0;
                    tvMonitorMainStream1.setText(getString(R.string.str_main_stream));
                } else {
                    bitstream1 = 1;
                    tvMonitorMainStream1.setText(getString(R.string.str_substream));
                }
                if (isPlay1) {
                    onClose(1, surfaceVewMonitor1);
                    ivPlay1.setVisibility(View.GONE);
                    layoutMonitorBottom1.setVisibility(View.VISIBLE);
                    layoutMonitorTop1.setVisibility(View.VISIBLE);
                    handler.postDelayed(() -> {
                        if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, 1, bitstream1)) {
                            isPlay1 = true;
                            loadingView1.setVisibility(View.VISIBLE);
                        } else {
                            ivPlay1.setVisibility(View.VISIBLE);
                        }
                    }, 500);
                }

                break;
            // Same stream toggle and delayed restart for pane 2, using bitstream2.
            case R.id.tv_monitor_main_stream2:
                if (bitstream2 != 0) {
                    bitstream2 = 0;
                    tvMonitorMainStream2.setText(getString(R.string.str_main_stream));
                } else {
                    bitstream2 = 1;
                    tvMonitorMainStream2.setText(getString(R.string.str_substream));
                }
                if (isPlay2) {
                    onClose(2, surfaceVewMonitor2);
                    ivPlay2.setVisibility(View.GONE);
                    layoutMonitorBottom2.setVisibility(View.VISIBLE);
                    layoutMonitorTop2.setVisibility(View.VISIBLE);
                    handler.postDelayed(() -> {
                        if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, 2, bitstream2)) {
                            isPlay2 = true;
                            loadingView2.setVisibility(View.VISIBLE);
                        } else {
                            ivPlay2.setVisibility(View.VISIBLE);
                        }
                    }, 500);
                }

                break;
            // Same stream toggle and delayed restart for pane 3, using bitstream3.
            case R.id.tv_monitor_main_stream3:
                if (bitstream3 != 0) {
                    bitstream3 = 0;
                    tvMonitorMainStream3.setText(getString(R.string.str_main_stream));
                } else {
                    bitstream3 = 1;
                    tvMonitorMainStream3.setText(getString(R.string.str_substream));
                }
                if (isPlay3) {
                    onClose(3, surfaceVewMonitor3);
                    ivPlay3.setVisibility(View.GONE);
                    layoutMonitorBottom3.setVisibility(View.VISIBLE);
                    layoutMonitorTop3.setVisibility(View.VISIBLE);
                    handler.postDelayed(() -> {
                        if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, 3, bitstream3)) {
                            isPlay3 = true;
                            loadingView3.setVisibility(View.VISIBLE);
                        } else {
                            ivPlay3.setVisibility(View.VISIBLE);
                        }
                    }, 500);
                }

                break;
            // Same stream toggle and delayed restart for pane 4, using bitstream4.
            case R.id.tv_monitor_main_stream4:
                if (bitstream4 != 0) {
                    bitstream4 = 0;
                    tvMonitorMainStream4.setText(getString(R.string.str_main_stream));
                } else {
                    bitstream4 = 1;
                    tvMonitorMainStream4.setText(getString(R.string.str_substream));
                }
                if (isPlay4) {
                    onClose(4, surfaceVewMonitor4);
                    ivPlay4.setVisibility(View.GONE);
                    layoutMonitorBottom4.setVisibility(View.VISIBLE);
                    layoutMonitorTop4.setVisibility(View.VISIBLE);
                    handler.postDelayed(() -> {
                        if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, 4, bitstream4)) {
                            isPlay4 = true;
                            loadingView4.setVisibility(View.VISIBLE);
                        } else {
                            ivPlay4.setVisibility(View.VISIBLE);
                        }
                    }, 500);
                }

                break;
            // The four arrow buttons map to move operations 1 to 4 of ptzRevolve.
            case R.id.iv_monitor_top:
                ptzRevolve(1);
                break;
            case R.id.iv_monitor_bottom:
                ptzRevolve(2);
                break;
            case R.id.iv_monitor_left:
                ptzRevolve(3);
                break;
            case R.id.iv_monitor_right:
                ptzRevolve(4);
                break;
            // Camera commands are sent as a code string with a 0 or 1 value. Tools 01 and 05, 02
            // and 06, and 03 and 07 each send the same code, with value 0 and 1 respectively.
            // Tools 04 and 08 toggle instead; see isOpen9305 and isOpen9304.
            case R.id.iv_monitor_tool_01:
                ptzControl(0, "9302");
                break;
            case R.id.iv_monitor_tool_02:
                ptzControl(0, "9306");
                break;
            case R.id.iv_monitor_tool_03:
                ptzControl(0, "9303");
                break;
            case R.id.iv_monitor_tool_04:
                // The value is computed from the current flag before the flag flips, so the first
                // tap sends 1 and the next sends 0.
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
            // Each PTZ toggle opens the same shared camera panel. The channel it controls comes
            // from MonitorFragment.Companion's selection, not from the button.
            case R.id.iv_ptz_control1:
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
            // Closing a pane leaves MonitorFragment.Companion's selection unchanged, so
            // isOpenSelect refuses camera commands for that pane until it plays again.
            case R.id.iv_monitor_close1:
                onClose(1, surfaceVewMonitor1);
                if (isRecording1) {

                }
                break;
            case R.id.iv_monitor_close2:
                onClose(2, surfaceVewMonitor2);
                isPlay2 = false;
                if (isRecording2) {
                }
                break;
            case R.id.iv_monitor_close3:
                onClose(3, surfaceVewMonitor3);
                isPlay3 = false;
                if (isRecording3) {
                }
                break;
            case R.id.iv_monitor_close4:
                onClose(4, surfaceVewMonitor4);
                isPlay4 = false;
                if (isRecording4) {
                }
                break;
            // Starts pane 1 on demand with its current stream choice. The pane switches to its
            // spinner only when the presenter accepts the request, so a refused request leaves the
            // play button visible.
            case R.id.iv_play_1:
                if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, 1, bitstream1)) {
                    isPlay1 = true;
                    loadingView1.setVisibility(View.VISIBLE);
                    ivPlay1.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_play_2:
                if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, 2, bitstream2)) {
                    isPlay2 = true;
                    loadingView2.setVisibility(View.VISIBLE);
                    ivPlay2.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_play_3:
                if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, 3, bitstream3)) {
                    isPlay3 = true;
                    loadingView3.setVisibility(View.VISIBLE);
                    ivPlay3.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_play_4:
                if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, 4, bitstream4)) {
                    isPlay4 = true;
                    loadingView4.setVisibility(View.VISIBLE);
                    ivPlay4.setVisibility(View.GONE);
                }
                break;
            // Capture buttons pass their pane number. Each button is made visible when its player
            // reports START.
            case R.id.iv_capture_1:
                capture(1);
                break;
            case R.id.iv_capture_2:
                capture(2);
                break;
            case R.id.iv_capture_3:
                capture(3);
                break;
            case R.id.iv_capture_4:
                capture(4);
                break;
        }
    }

    /**
     * Checks before sending a move: a pane must be selected and playing, the selected number must
     * not exceed the channel count, and the channel's physical channel text must be non-null,
     * non-empty and not "null". For example, pane 2 on a one-channel device fails 2 > 1, and
     * nothing is sent.
     */
    private void ptzRevolve(int operation) {
        // operation：停止：0  上：1  下：2  左：3  右：4
        // sends the move, waits one second, then sends stop
        if (!isOpenSelect()) {
            return;
        }
        if (MonitorFragment.Companion.getSelectChannel() > deviceItem.getDeviceChannelList().size()) {
            return;
        }
        if (deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel() != null
                && !deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel().equals("null")
                && !deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel().equals("")) {
            // The physical channel is parsed once and captured by the delayed stop, so both
            // requests name the same channel even if the selection changes within that second.
            int physicalChannel = Integer.parseInt(deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel());
            presenter.cameraRevolve(new CameraRevolveReq(physicalChannel, deviceItem.getDeviceNum(), operation, 20));
            // The stop is sent one second after the move, posted so the thread that handled the
            // click is not blocked. The camera therefore turns for about one second per tap.
            // This is the same channel and speed with operation 0, which the header comment lists
            // as stop.
            new Handler().postDelayed(() -> presenter.cameraRevolve(new CameraRevolveReq(physicalChannel, deviceItem.getDeviceNum(), 0, 20)), 1000);
        }

    }

    /**
     * Runs the same checks as ptzRevolve, then sends one request with the selected pane's physical
     * channel, the device number, the value and the code. Unlike ptzRevolve, it sends no follow-up
     * request.
     */
    private void ptzControl(int value, String code) {
        // code selects the camera command, value is its 0/1 argument
        if (!isOpenSelect()) {
            return;
        }
        // Selections are 1-based and the list is 0-based, so channel N reads entry N - 1 after
        // this bound check.
        if (MonitorFragment.Companion.getSelectChannel() > deviceItem.getDeviceChannelList().size()) {
            return;
        }
        if (deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel() != null
                && !deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel().equals("null")
                && !deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel().equals("")) {
            presenter.cameraControl(new CameraControlReq(Integer.parseInt(deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel()), deviceItem.getDeviceNum(), value, code));
        }

    }

    /**
     * The intercom starts with the microphone permission check, and all further work runs in its
     * granted callback.
     */
    private void openTalkChannel() {
        getPermission();
    }

    /**
     * Asks for RECORD_AUDIO at run time through AndPermission. When granted, a tap either closes
     * an open intercom or requests an intercom address. The address request names channel 1 and
     * pane 1's stream choice, whichever pane is selected. When denied, only a toast appears.
     */
    private void getPermission() {
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.RECORD_AUDIO)
                .onGranted((List<String> permissions) -> {
                    // an open intercom is closed, otherwise its address is requested
                    if (webSocketIntercomHandler != null) {
                        // Close path: the socket is cancelled, the recorder released, the icon
                        // reset and the presenter asked to close control for the device, all
                        // before the toast.
                        if (webSocketIntercomHandler.getStatus() == ConnectStatus.Open) {
                            webSocketIntercomHandler.cancel();
                            if (audioRecordManager != null) {
                                audioRecordManager.onDestroy();
                            }
                            ivTool5.setImageResource(R.drawable.icon_dj_gb);
                            presenter.closeControl(deviceItem.getDeviceNum(), bitstream1, 4);
                            toast(getString(R.string.str_close_talk));
                        } else {
                            // Open path: the progress dialog stays up until the background thread
                            // in monitorIntercomUrl connects and dismisses it on the UI thread.
                            showProgressDialog(getString(R.string.str_loading));
                            presenter.getTheIntercomUrl(deviceItem, deviceItem.getDeviceNum(), 2, 1, bitstream1);
                        }
                    } else {
                        showProgressDialog(getString(R.string.str_loading));
                        presenter.getTheIntercomUrl(deviceItem, deviceItem.getDeviceNum(), 2, 1, bitstream1);
                    }
                })
                .onDenied((List<String> permissions) -> {
                    T.s(R.string.str_no_recording_permission);
                })
                .start();
    }

    /**
     * Toggles sound for the pane given by type, which callers take from
     * MonitorFragment.Companion's selection. Sound is not changed on the player directly. The
     * pane's stream is requested again with media type 0 to turn sound on or 1 to turn it off, and
     * the START callback mutes or not from the flag set here. A null view leaves the flag
     * unchanged; a type outside 1 to 4 does nothing.
     */
    public void openAudio(int type) {
        switch (type) {
            case 1:
                if (isOpenAudio1) {
                    if (surfaceVewMonitor1 != null) {
                        T.s(getString(R.string.str_sound_off));
                        ivTool6.setImageResource(R.drawable.icon_sy_gb);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 1, 1, bitstream1);
                        isOpenAudio1 = false;
                    }
                } else {
                    if (surfaceVewMonitor1 != null) {
                        T.s(getString(R.string.str_sound_on));
                        ivTool6.setImageResource(R.drawable.icon_sy_dk);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 0, 1, bitstream1);
                        isOpenAudio1 = true;
                    }
                }
                // The parent's voice icon is refreshed from the flag, whether or not the flag
                // changed.
                if (monitorFragment != null) {
                    monitorFragment.setVoiceStatus(isOpenAudio1);
                }
                break;
            case 2:
                if (isOpenAudio2) {
                    if (surfaceVewMonitor2 != null) {
                        T.s(getString(R.string.str_sound_off));
                        ivTool6.setImageResource(R.drawable.icon_sy_gb);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 1, 2, bitstream2);
                        isOpenAudio2 = false;
                    }
                } else {
                    if (surfaceVewMonitor2 != null) {

                        T.s(getString(R.string.str_sound_on));
                        ivTool6.setImageResource(R.drawable.icon_sy_dk);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 0, 2, bitstream2);
                        isOpenAudio2 = true;
                    }
                }
                if (monitorFragment != null) {
                    monitorFragment.setVoiceStatus(isOpenAudio2);
                }
                break;
            case 3:
                if (isOpenAudio3) {
                    if (surfaceVewMonitor3 != null) {
                        T.s(getString(R.string.str_sound_off));
                        ivTool6.setImageResource(R.drawable.icon_sy_gb);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 1, 3, bitstream3);
                        isOpenAudio3 = false;
                    }
                } else {
                    if (surfaceVewMonitor3 != null) {
                        T.s(getString(R.string.str_sound_on));
                        ivTool6.setImageResource(R.drawable.icon_sy_dk);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 0, 3, bitstream3);
                        isOpenAudio3 = true;
                    }
                }
                if (monitorFragment != null) {
                    monitorFragment.setVoiceStatus(isOpenAudio3);
                }
                break;
            case 4:
                if (isOpenAudio4) {
                    if (surfaceVewMonitor4 != null) {
                        T.s(getString(R.string.str_sound_off));
                        ivTool6.setImageResource(R.drawable.icon_sy_gb);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 1, 4, bitstream4);
                        isOpenAudio4 = false;
                    }
                } else {
                    if (surfaceVewMonitor4 != null) {
                        T.s(getString(R.string.str_sound_on));
                        ivTool6.setImageResource(R.drawable.icon_sy_dk);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 0, 4, bitstream4);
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
     * Takes a still from the given pane and records it in the archive. The check passes when any
     * pane is playing, not necessarily the one passed in.
     */
    private void capture(int channel) {
        if (!isPlay1 && !isPlay2 && !isPlay3 && !isPlay4) {
            toast(getString(R.string.please_open_the_video_and_operate));
            return;
        }
        // The file name is the current time in milliseconds plus ".jpg", under the app's picture
        // directory. Missing parent directories are created first.
        String filePath = FileUtils.getTakePicFilePath(activity)
                + File.separator + System.currentTimeMillis() + ".jpg";
        File file = new File(filePath);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
            L.i(file.getAbsolutePath());
        }
        // Archive entry with type 0 and the capture date. Calendar.MONTH counts from 0, so the +1
        // stores March as 3.
        ArchiveInfo info = new ArchiveInfo();
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        info.setPath(filePath);
        info.setLicenseNum(deviceItem.getLicenseNum());
        info.setType(0);
        info.setYear(cal.get(Calendar.YEAR));
        info.setMonth(cal.get(Calendar.MONTH) + 1);
        info.setDay(cal.get(Calendar.DAY_OF_MONTH));
        switch (channel) {
            case 1:
                if (surfaceVewMonitor1 != null) {
                    Bitmap bitmap = surfaceVewMonitor1.getCurrentVideoBitmap();
                    // The entry is saved only after the bitmap is written. A null bitmap gives a
                    // failure toast and neither an image file nor a record.
                    if (bitmap != null) {
                        BitmapUtils.saveImage(filePath, bitmap);
                        info.save();
                        T.s(getString(R.string.str_screenshot_successful));
                    } else {
                        T.s(getString(R.string.str_screenshot_failed));
                    }
                }
                break;
            case 2:
                if (surfaceVewMonitor2 != null) {
                    Bitmap bitmap = surfaceVewMonitor2.getCurrentVideoBitmap();
                    if (bitmap != null) {
                        BitmapUtils.saveImage(filePath, bitmap);
                        info.save();
                        T.s(getString(R.string.str_screenshot_successful));
                    } else {
                        T.s(getString(R.string.str_screenshot_failed));
                    }
                }
                break;
            case 3:
                if (surfaceVewMonitor3 != null) {
                    Bitmap bitmap = surfaceVewMonitor3.getCurrentVideoBitmap();
                    if (bitmap != null) {
                        BitmapUtils.saveImage(filePath, bitmap);
                        info.save();
                        T.s(getString(R.string.str_screenshot_successful));
                    } else {
                        T.s(getString(R.string.str_screenshot_failed));
                    }
                }
                break;
            case 4:
                if (surfaceVewMonitor4 != null) {
                    Bitmap bitmap = surfaceVewMonitor4.getCurrentVideoBitmap();
                    if (bitmap != null) {
                        BitmapUtils.saveImage(filePath, bitmap);
                        info.save();
                        T.s(getString(R.string.str_screenshot_successful));
                    } else {
                        T.s(getString(R.string.str_screenshot_failed));
                    }
                }
                break;
        }

    }

    /**
     * Presenter callback carrying a stream address for one physical channel, which is used as the
     * pane number. On the UI thread, an empty or "null" address closes that pane, and a real
     * address plays only if the pane is still marked playing. Channels outside 1 to 4 are ignored.
     */
    @Override
    public void monitorList(MonitorBean bean) {
        activity.runOnUiThread(() -> {
            switch (bean.getPhysicalChannel()) {
                case 1:
                    if (bean.getData() == null || bean.getData().equals("") || bean.getData().equals("null")) {
                        onClose(1, surfaceVewMonitor1);
                    } else {
                        if (isPlay1) {
                            onPlay(1, surfaceVewMonitor1, bean.getData());
                        }

                    }
                    break;
                case 2:
                    if (bean.getData() == null || bean.getData().equals("") || bean.getData().equals("null")) {
                        onClose(2, surfaceVewMonitor2);
                    } else {
                        if (isPlay2) {
                            onPlay(2, surfaceVewMonitor2, bean.getData());
                        }
                    }
                    break;
                case 3:
                    if (bean.getData() == null || bean.getData().equals("") || bean.getData().equals("null")) {
                        onClose(3, surfaceVewMonitor3);
                    } else {
                        if (isPlay3) {
                            onPlay(3, surfaceVewMonitor3, bean.getData());
                        }
                    }
                    break;
                case 4:
                    if (bean.getData() == null || bean.getData().equals("") || bean.getData().equals("null")) {
                        onClose(4, surfaceVewMonitor4);
                    } else {
                        if (isPlay4) {
                            onPlay(4, surfaceVewMonitor4, bean.getData());
                        }
                    }
                    break;
            }
        });
    }

    @Override
    public void monitorListeningUrl(MonitorBean bean) {
    }

    /**
     * Presenter callback carrying the intercom address. A usable address is handled on a new
     * thread: the scheme is rewritten and the thread sleeps five seconds. Unless the fragment was
     * destroyed meanwhile, it then connects WebSocketIntercomHandler, starts an AudioRecordManager
     * bound to that socket and the device number, and updates the UI. An empty address resets the
     * intercom icon and shows a toast.
     */
    @Override
    public void monitorIntercomUrl(MonitorBean bean) {
        activity.runOnUiThread(() -> {
            if (bean.getData() != null && !bean.getData().equals("") && !bean.getData().equals("null")) {
                new Thread(() -> {
                    String url = bean.getData();
                    if (url.contains("https")) {
                        url = bean.getData().replace("https", "wss");
                    } else if (url.contains("http")) {
                        url = bean.getData().replace("http", "ws");
                    }
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (isDestroyed) return;
                    // The handler comes from getInstance and receives the rewritten URL before
                    // connect. The recorder is created and started right after connect returns.
                    webSocketIntercomHandler = WebSocketIntercomHandler.getInstance();
                    webSocketIntercomHandler.setUrl(url);
                    webSocketIntercomHandler.connect();
                    audioRecordManager = new AudioRecordManager();
                    audioRecordManager.startRecord(webSocketIntercomHandler, bean.getDeviceNum());
                    if (activity != null) {
                        activity.runOnUiThread(() -> {
                            dismissProgressDialog();
                            ivTool5.setImageResource(R.drawable.icon_dj_dk);
                            toast(getString(R.string.str_open_talk));
                        });

                    }
                }).start();
            } else {
                ivTool5.setImageResource(R.drawable.icon_dj_gb);
                T.s(getString(R.string.str_intercom_address_is_empty));
            }
        });
    }

    @Override
    public void cameraControlResult() {

    }

    @Override
    public void cameraRevolveResult() {

    }

    @Override
    public void onProgress() {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Shows presenter messages as toasts, switching to the UI thread first. It relies on activity,
     * set in onViewCreated.
     */
    @Override
    public void showMessage(String message) {
        activity.runOnUiThread(() -> T.s(message));
    }

    private void recordingVideo() {
    }

    private void closeAllRecordingVideo() {
    }

    /**
     * Returns true when the selected pane may receive camera commands. A selection of 0 means
     * nothing is selected, and panes 1 to 4 must be playing. Any other number passes here and is
     * left to the callers' channel-count checks.
     */
    private boolean isOpenSelect() {
        if (MonitorFragment.Companion.getSelectChannel() == 0) {
            toast(getString(R.string.str_please_select_the_video_and_operate));
            return false;
        }
        if (MonitorFragment.Companion.getSelectChannel() == 1 && !isPlay1) {
            toast(getString(R.string.please_open_the_video_and_operate));
            return false;
        }
        if (MonitorFragment.Companion.getSelectChannel() == 2 && !isPlay2) {
            toast(getString(R.string.please_open_the_video_and_operate));
            return false;
        }
        if (MonitorFragment.Companion.getSelectChannel() == 3 && !isPlay3) {
            toast(getString(R.string.please_open_the_video_and_operate));
            return false;
        }
        if (MonitorFragment.Companion.getSelectChannel() == 4 && !isPlay4) {
            toast(getString(R.string.please_open_the_video_and_operate));
            return false;
        }
        return true;
    }

    /**
     * Created at field initialisation with the constructing thread's looper. It carries the
     * overlay timers and the 500 ms delayed restarts, and onDestroy clears all of them.
     */
    private Handler handler = new Handler();

    // hide the channel overlays again after a few seconds
    private Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            // Runs five seconds after the most recent tap on pane 1, hiding its overlays again.
            // The null checks let it run even when the fields are unset.
            if (layoutMonitorTop1 != null) layoutMonitorTop1.setVisibility(View.GONE);
            if (layoutMonitorBottom1 != null) layoutMonitorBottom1.setVisibility(View.GONE);
        }
    };

    private Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            // Pane 2's overlay timer, posted from the pane-2 tap branch and restarted on each tap.
            if (layoutMonitorTop2 != null) layoutMonitorTop2.setVisibility(View.GONE);
            if (layoutMonitorBottom2 != null) layoutMonitorBottom2.setVisibility(View.GONE);

        }
    };

    private Runnable runnable3 = new Runnable() {
        @Override
        public void run() {
            // Pane 3's overlay timer, posted from the pane-3 tap branch and restarted on each tap.
            if (layoutMonitorTop3 != null) layoutMonitorTop3.setVisibility(View.GONE);
            if (layoutMonitorBottom3 != null) layoutMonitorBottom3.setVisibility(View.GONE);

        }
    };

    private Runnable runnable4 = new Runnable() {
        @Override
        public void run() {
            // Pane 4's overlay timer, posted from the pane-4 tap branch and restarted on each tap.
            if (layoutMonitorTop4 != null) layoutMonitorTop4.setVisibility(View.GONE);
            if (layoutMonitorBottom4 != null) layoutMonitorBottom4.setVisibility(View.GONE);

        }
    };


    /**
     * Clears the enabled flag on every pane container. A pane tap then enables only the one
     * selected container.
     */
    private void cancelEnabled() {
        layoutMonitor1.setEnabled(false);
        layoutMonitor2.setEnabled(false);
        layoutMonitor3.setEnabled(false);
        layoutMonitor4.setEnabled(false);
    }

    /**
     * Time of the last tap on each pane, in milliseconds. Starting at 0 puts a first tap far more
     * than 500 ms later, so a first tap never counts as a double tap.
     */
    private long downTime1 = 0, downTime2 = 0, downTime3 = 0, downTime4 = 0;


}
