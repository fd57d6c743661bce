/*
 * Drives a four-slot live video page for one device, covering channels 13 to 16, with a grid mode
 * and a single-slot mode, stream and sound toggles, snapshots, camera movement commands and a
 * voice intercom. A button or slot tap goes through onViewClicked, which asks the presenter for a
 * stream address. The address comes back through monitorList and is fed to the matching
 * UVideoView, whose state listener swaps the spinner, play button and capture button. The per-slot
 * flags isPlay, bitstream and isOpenAudio are the shared state every path reads, and the selected
 * channel lives on MonitorFragment's companion so the parent and this fragment agree on it.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of MonitorControlPresenter: the presenter is created with this instance,
 * and the callbacks that touch views (monitorList, monitorIntercomUrl, showMessage) each post
 * their work to the activity's UI thread first. Per-slot state is kept in parallel field groups
 * suffixed 1 to 4, which stand for channels 13 to 16 in that order, so a change to one slot's
 * handling usually has to be repeated for the other three.
 */
public class MonitorFourFragment extends BaseFragment implements MonitorControlContact.View {

    /**
     * Widgets of the first slot (channel 13). The top and bottom overlays hold the channel label
     * and the close and stream controls; a tap shows them, and runnable1 or onClose hides them.
     * layoutMonitor1 is the slot container: its visibility decides grid versus single view, and
     * its enabled flag marks the selected slot.
     */
    LinearLayout layoutMonitorTop1;
    TextView tvMonitorChannel1;
    TextView tvMonitorInternetSpeed1;
    ImageView ivMonitorClose1;
    RelativeLayout layoutMonitorBottom1;
    TextView tvMonitorMainSubstream1;
    TextView tvMonitorMainStream1;
    ImageView tvMonitorStreamZoom1;
    LinearLayout layoutMonitor1;
    /**
     * Same widget set for the second slot (channel 14); the third and fourth slots below follow
     * the same pattern for channels 15 and 16.
     */
    LinearLayout layoutMonitorTop2;
    TextView tvMonitorChannel2;
    TextView tvMonitorInternetSpeed2;
    ImageView ivMonitorClose2;
    RelativeLayout layoutMonitorBottom2;
    TextView tvMonitorMainSubstream2;
    TextView tvMonitorMainStream2;
    LinearLayout layoutMonitor2;
    LinearLayout layoutMonitorTop3;
    TextView tvMonitorChannel3;
    TextView tvMonitorInternetSpeed3;
    ImageView ivMonitorClose3;
    RelativeLayout layoutMonitorBottom3;
    TextView tvMonitorMainSubstream3;
    TextView tvMonitorMainStream3;
    LinearLayout layoutMonitor3;
    /**
     * Row containers: the visibility patterns in switchChannel put slots 1 and 2 in
     * layoutMonitorTop and slots 3 and 4 in layoutMonitorBottom, so single view of 13 or 14 hides
     * the bottom row and single view of 15 or 16 hides the top row.
     */
    LinearLayout layoutMonitorTop;
    LinearLayout layoutMonitorTop4;
    TextView tvMonitorChannel4;
    TextView tvMonitorInternetSpeed4;
    ImageView ivMonitorClose4;
    RelativeLayout layoutMonitorBottom4;
    TextView tvMonitorMainSubstream4;
    TextView tvMonitorMainStream4;
    LinearLayout layoutMonitor4;
    LinearLayout layoutMonitorBottom;
    /**
     * Toolbar buttons: ivTool1 toggles play-all, ivTool2's icon mirrors the tapped slot's
     * recording flag, ivTool5 shows the intercom state and ivTool6 the sound state of the channel
     * toggled last.
     */
    ImageView ivTool1;
    ImageView ivTool2;
    ImageView ivTool3;
    ImageView ivTool4;
    ImageView ivTool5;
    ImageView ivTool6;

    /**
     * Hint labels shown in place of the play buttons when the device has no usable license number;
     * initView shows one group or the other.
     */
    TextView tvTip1;
    TextView tvTip2;
    TextView tvTip3;
    TextView tvTip4;

    /**
     * Shared camera movement panel, opened by any of the four PTZ buttons and hidden when a slot
     * is tapped, when the zoom buttons return to the grid, or when switchChannel runs.
     */
    LinearLayout layoutCloudControl;

    ImageView tvMonitorStreamZoom2;

    ImageView tvMonitorStreamZoom3;

    ImageView tvMonitorStreamZoom4;

    /**
     * Snapshot buttons, made visible by the player listener on START and hidden again on STOP or
     * by onClose, so they appear once a picture is playing.
     */
    FrameLayout ivCapture1;
    FrameLayout ivCapture2;
    FrameLayout ivCapture3;
    FrameLayout ivCapture4;

    /**
     * Buttons that open layoutCloudControl. A button is shown only in single view and only when
     * the matching channel-list entry (index 12 to 15) has moveStatus 1; the zoom and setPtzIsShow
     * paths also require the parent not to be showing its title.
     */
    FrameLayout ivPtzControl1;

    FrameLayout ivPtzControl2;

    FrameLayout ivPtzControl3;

    FrameLayout ivPtzControl4;

    /**
     * Spinners shown from the moment a stream request is accepted until the player reports START
     * or STOP, or until the slot is closed.
     */
    SpinKitView loadingView1;

    SpinKitView loadingView2;

    SpinKitView loadingView3;

    SpinKitView loadingView4;

    /**
     * Players for the four slots. initPlayer gives them one shared profile and a listener each,
     * and onPlay feeds them the address that monitorList receives.
     */
    UVideoView surfaceVewMonitor1;

    UVideoView surfaceVewMonitor2;

    UVideoView surfaceVewMonitor3;

    UVideoView surfaceVewMonitor4;

    /**
     * Per-slot play buttons: hidden while a request is pending or a stream is playing, and shown
     * again by STOP, by onClose or after a refused re-request.
     */
    ImageView ivPlay1;
    ImageView ivPlay2;
    ImageView ivPlay3;
    ImageView ivPlay4;

    /**
     * Built during field initialisation with this fragment as its view, so it already exists when
     * initView triggers the automatic first play.
     */
    private MonitorControlPresenter presenter = new MonitorControlPresenter(this);

    private Activity activity;

    /**
     * Parent pager fragment, cast from getParentFragment(). It is used for page changes at either
     * end of a swipe, for the title and voice indicators, and to report mode changes.
     */
    private MonitorFragment monitorFragment;

    /**
     * Device whose channels are shown, taken in initView from a static field of one of two
     * activities. Its channel list is indexed by channel number minus one, so channel 13 reads
     * entry 12.
     */
    private VehicleListBean.MotorcadesBean.VehiclesBean deviceItem;

    private int showChannel = -1;//-1为全部  13,14,15,16选中的通道

    /**
     * Channel numbers of the four slots. Because they are compile-time constants, they can serve
     * as case labels in the switch statements below.
     */
    public final int channel1 = 13, channel2 = 14, channel3 = 15, channel4 = 16;

    /**
     * Stream choice per slot, passed with every stream request. The toggle code labels 0 as main
     * stream and 1 as substream, and every slot starts at 1.
     */
    private byte bitstream1 = 1, bitstream2 = 1, bitstream3 = 1, bitstream4 = 1;

    /**
     * Alternating action flags for the two toggle-style control codes. Starting from false, the
     * first press sends action 1, the next sends 0, and so on.
     */
    private boolean isOpen9304, isOpen9305;

    /**
     * Set to true as soon as the presenter accepts a stream request, before any address arrives,
     * and cleared by onClose. monitorList starts a player only while its flag is still set, and
     * isOpenSelect and capture treat the flag as "video open".
     */
    private boolean isPlay1 = false, isPlay2 = false, isPlay3 = false, isPlay4 = false;

    /**
     * Read when a slot is tapped to pick the ivTool2 icon.
     */
    private boolean isRecording1 = false, isRecording2 = false, isRecording3 = false, isRecording4 = false;

    /**
     * Per-slot sound flags. While a flag is false, the player listener mutes that slot on START;
     * openAudio flips the flag and re-requests the stream with media type 0 to turn sound on or 1
     * to turn it off.
     */
    private boolean isOpenAudio1 = false, isOpenAudio2 = false, isOpenAudio3 = false, isOpenAudio4 = false;

    /**
     * Play-all state behind ivTool1: true after a tap started onAllPlay, false after a tap closed
     * the playing slots.
     */
    private boolean isAllPlay = false;

    /**
     * Media type sent with ordinary play requests; openAudio passes 0 or 1 explicitly instead.
     */
    private int mediaType = 1;

    private WebSocketHandler webSocketHandler;

    /**
     * Intercom socket, assigned on the background thread in monitorIntercomUrl and read on the
     * main thread in getPermission, where it decides between closing and opening a talk session.
     */
    private WebSocketIntercomHandler webSocketIntercomHandler;

    /**
     * Static copy of the current device's license number, overwritten by each initView, so it
     * holds the value from the most recently created instance.
     */
    public static String licenseNum = "";

    @Override
    public int getLayoutResource() {
        return R.layout.layout_monitor;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        if (isPlay1 || isPlay2 || isPlay3 || isPlay4) {
            closeAllRecordingVideo();
        }
        // onAllClose acts only on slots whose isPlay flag is set, so slots already closed are not
        // stopped and released a second time.
        onAllClose();
        if (webSocketHandler != null) {
            webSocketHandler.cancel();
        }
        if (webSocketIntercomHandler != null) {
            webSocketIntercomHandler.cancel();
        }
        if (audioRecordManager != null) {
            audioRecordManager.onDestroy();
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
            T.s(getString(R.string.str_listening_disconnected));
        } else if (event.type == 1) {
            T.s(getString(R.string.str_Intercom_disconnected));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        EventBus.getDefault().register(this);
        monitorFragment = (MonitorFragment) getParentFragment();
        // initView runs inside onCreateView, after super.onCreateView has returned the view, and
        // depends on monitorFragment being assigned just above. A parent that is not a
        // MonitorFragment fails that cast with a ClassCastException.
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        monitorFragment = (MonitorFragment) getParentFragment();
        if (deviceItem.getDeviceChannelList() != null) {
            if (deviceItem.getDeviceChannelList().size() > 12)
                tvMonitorChannel1.setText(deviceItem.getDeviceChannelList().get(12).getChannelName());
            if (deviceItem.getDeviceChannelList().size() > 13)
                tvMonitorChannel2.setText(deviceItem.getDeviceChannelList().get(13).getChannelName());
            if (deviceItem.getDeviceChannelList().size() > 14)
                tvMonitorChannel3.setText(deviceItem.getDeviceChannelList().get(14).getChannelName());
            if (deviceItem.getDeviceChannelList().size() > 15)
                tvMonitorChannel4.setText(deviceItem.getDeviceChannelList().get(15).getChannelName());
        }
    }

    private void initView() {
        // The parent's getActivity_2() decides the source: non-null takes the device from
        // DeviceDetailsActivity's static field, otherwise it comes from MonitorActivity's. The
        // chosen field must already hold a device, because its license number is read right after.
        if (monitorFragment.getActivity_2() != null) {
            deviceItem = DeviceDetailsActivity.deviceItem;
        } else {
            deviceItem = MonitorActivity.deviceItem;
        }
        licenseNum = deviceItem.getLicenseNum();
        // A license number counts as missing when it is null, empty or the literal text "null".
        // The same three-way test gates onViewClicked; here it decides whether the play buttons or
        // the hint labels show.
        if (deviceItem.getLicenseNum() != null && !deviceItem.getLicenseNum().equals("") && !deviceItem.getLicenseNum().equals("null")) {
            ivPlay1.setVisibility(View.VISIBLE);
            ivPlay2.setVisibility(View.VISIBLE);
            ivPlay3.setVisibility(View.VISIBLE);
            ivPlay4.setVisibility(View.VISIBLE);
            tvTip1.setVisibility(View.GONE);
            tvTip2.setVisibility(View.GONE);
            tvTip3.setVisibility(View.GONE);
            tvTip4.setVisibility(View.GONE);
        } else {
            ivPlay1.setVisibility(View.GONE);
            ivPlay2.setVisibility(View.GONE);
            ivPlay3.setVisibility(View.GONE);
            ivPlay4.setVisibility(View.GONE);
            tvTip1.setVisibility(View.VISIBLE);
            tvTip2.setVisibility(View.VISIBLE);
            tvTip3.setVisibility(View.VISIBLE);
            tvTip4.setVisibility(View.VISIBLE);
        }
        // All slot containers start disabled; tapping a slot re-enables just that one, so the
        // enabled flag marks the selected slot.
        cancelEnabled();
        initPlayer();
        // Horizontal swipe navigation, active only in single view (showChannel != -1). A finger
        // moving right (upX > downX) goes to the previous channel and moving left goes to the
        // next; equal positions, as in a plain tap, change nothing.
        surfaceVewMonitor1.setOnTouchListener((v, event) -> {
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
            // Returning false leaves the touch unconsumed, so the view's own touch and click
            // handling still runs after the swipe check.
            return false;
        });
        // Same swipe rule for slot two; the listeners for slots three and four repeat it.
        surfaceVewMonitor2.setOnTouchListener((v, event) -> {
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
        surfaceVewMonitor3.setOnTouchListener((v, event) -> {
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
        surfaceVewMonitor4.setOnTouchListener((v, event) -> {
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
        // With a usable license, the first slot is tapped from code. Channel 13 therefore starts
        // selected, with its overlays shown and its 5 s hide timer running.
        if (deviceItem.getLicenseNum() != null && !deviceItem.getLicenseNum().equals("") && !deviceItem.getLicenseNum().equals("null")) {
            onViewClicked(surfaceVewMonitor1);
        }
    }


    /**
     * Public entry for the parent to show one channel full size. Values 13 to 16 select that slot,
     * record it as MonitorFragment's selected channel and show its PTZ button when its list entry
     * has moveStatus 1. Any other value, such as -1, returns to the grid with all PTZ buttons
     * hidden. Unlike the zoom buttons, it does not call back into the parent.
     */
    public void switchChannel(int channel) {
        layoutCloudControl.setVisibility(View.GONE);
        switch (channel) {
            case 13:
                layoutMonitorBottom.setVisibility(View.GONE);
                layoutMonitor1.setVisibility(View.VISIBLE);
                layoutMonitor2.setVisibility(View.GONE);
                layoutMonitor3.setVisibility(View.GONE);
                layoutMonitor4.setVisibility(View.GONE);
                layoutMonitorTop.setVisibility(View.VISIBLE);
                showChannel = 13;
                MonitorFragment.Companion.setSelectChannel(13);
                // Channel 13 reads list entry 12, and the size check keeps a short list from
                // throwing: with exactly 12 entries, the button stays hidden.
                if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 12 && deviceItem.getDeviceChannelList().get(12).getMoveStatus() == 1) {
                    ivPtzControl1.setVisibility(View.VISIBLE);
                } else {
                    ivPtzControl1.setVisibility(View.GONE);
                }
                break;
            case 14:
                layoutMonitorBottom.setVisibility(View.GONE);
                layoutMonitor1.setVisibility(View.GONE);
                layoutMonitor2.setVisibility(View.VISIBLE);
                layoutMonitor3.setVisibility(View.GONE);
                layoutMonitor4.setVisibility(View.GONE);
                layoutMonitorTop.setVisibility(View.VISIBLE);
                showChannel = 14;
                MonitorFragment.Companion.setSelectChannel(14);
                if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 13 && deviceItem.getDeviceChannelList().get(13).getMoveStatus() == 1) {
                    ivPtzControl2.setVisibility(View.VISIBLE);
                } else {
                    ivPtzControl2.setVisibility(View.GONE);
                }
                break;
            case 15:
                layoutMonitorBottom.setVisibility(View.VISIBLE);
                layoutMonitor1.setVisibility(View.GONE);
                layoutMonitor2.setVisibility(View.GONE);
                layoutMonitor3.setVisibility(View.VISIBLE);
                layoutMonitor4.setVisibility(View.GONE);
                layoutMonitorTop.setVisibility(View.GONE);
                showChannel = 15;
                MonitorFragment.Companion.setSelectChannel(15);
                if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 14 && deviceItem.getDeviceChannelList().get(14).getMoveStatus() == 1) {
                    ivPtzControl3.setVisibility(View.VISIBLE);
                } else {
                    ivPtzControl3.setVisibility(View.GONE);
                }
                break;
            case 16:
                layoutMonitorBottom.setVisibility(View.VISIBLE);
                layoutMonitor1.setVisibility(View.GONE);
                layoutMonitor2.setVisibility(View.GONE);
                layoutMonitor3.setVisibility(View.GONE);
                layoutMonitor4.setVisibility(View.VISIBLE);
                layoutMonitorTop.setVisibility(View.GONE);
                showChannel = 16;
                MonitorFragment.Companion.setSelectChannel(16);
                if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 15 && deviceItem.getDeviceChannelList().get(15).getMoveStatus() == 1) {
                    ivPtzControl4.setVisibility(View.VISIBLE);
                } else {
                    ivPtzControl4.setVisibility(View.GONE);
                }
                break;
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
     * Moves one slot back in single view: 14 goes to 13, 15 to 14 and 16 to 15. From 13 it leaves
     * this fragment when the parent has more than one page, stepping the page back and wrapping
     * from 0 to the last page; with a single page it wraps to 16 here. In grid mode showChannel is
     * -1, so nothing happens.
     */
    private void switchChannelLeft() {
        switch (showChannel) {
            case channel1:
                // Example: with three pages and selectPage 0, selectPage becomes 2 and
                // setPage(false) is called.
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
                    MonitorFragment.Companion.setSelectChannel(channel4);
                }
                break;
            case channel2:
                layoutMonitorBottom.setVisibility(View.GONE);
                layoutMonitor1.setVisibility(View.VISIBLE);
                layoutMonitor2.setVisibility(View.GONE);
                layoutMonitor3.setVisibility(View.GONE);
                layoutMonitor4.setVisibility(View.GONE);
                layoutMonitorTop.setVisibility(View.VISIBLE);
                showChannel = channel1;
                MonitorFragment.Companion.setSelectChannel(channel1);
                break;
            case channel3:
                layoutMonitorBottom.setVisibility(View.GONE);
                layoutMonitor1.setVisibility(View.GONE);
                layoutMonitor2.setVisibility(View.VISIBLE);
                layoutMonitor3.setVisibility(View.GONE);
                layoutMonitor4.setVisibility(View.GONE);
                layoutMonitorTop.setVisibility(View.VISIBLE);
                showChannel = channel2;
                MonitorFragment.Companion.setSelectChannel(channel2);
                break;
            case channel4:
                layoutMonitorBottom.setVisibility(View.VISIBLE);
                layoutMonitor1.setVisibility(View.GONE);
                layoutMonitor2.setVisibility(View.GONE);
                layoutMonitor3.setVisibility(View.VISIBLE);
                layoutMonitor4.setVisibility(View.GONE);
                layoutMonitorTop.setVisibility(View.GONE);
                showChannel = channel3;
                MonitorFragment.Companion.setSelectChannel(channel3);
                break;
            default:
                break;
        }
    }

    /**
     * Moves one slot forward in single view. From 13, 14 and 15 the step happens only when the
     * device's channel list has more than 1, 2 and 3 entries respectively; otherwise the parent
     * jumps to page 0 with setPage(true), and a null list does nothing. Example: on 14 with a
     * 2-entry list, 2 > 2 fails, so the parent goes to page 0.
     */
    private void switchChannelRight() {
        switch (showChannel) {
            case channel1:
                if (deviceItem.getDeviceChannelList() != null) {
                    if (deviceItem.getDeviceChannelList().size() > 1) {
                        layoutMonitorBottom.setVisibility(View.GONE);
                        layoutMonitor1.setVisibility(View.GONE);
                        layoutMonitor2.setVisibility(View.VISIBLE);
                        layoutMonitor3.setVisibility(View.GONE);
                        layoutMonitor4.setVisibility(View.GONE);
                        layoutMonitorTop.setVisibility(View.VISIBLE);
                        showChannel = channel2;
                        MonitorFragment.Companion.setSelectChannel(channel2);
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
                        MonitorFragment.Companion.setSelectChannel(channel3);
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
                        MonitorFragment.Companion.setSelectChannel(channel4);
                    } else {
                        monitorFragment.setSelectPage(0);
                        monitorFragment.setPage(true);
                    }
                }
                break;
            case channel4:
                // From 16 the parent advances one page, wrapping from the last page back to 0
                // (three pages, selectPage 2 becomes 0); with a single page, the view wraps to 13
                // here.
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
                    MonitorFragment.Companion.setSelectChannel(channel1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets up all four players before any address is given. One profile object is shared by the
     * four views, and each view gets its own listener that turns START and STOP into spinner,
     * capture-button and play-button changes.
     */
    private void initPlayer() {
        // 使用自定义配置初始化视频信息
        UMediaProfile profile = new UMediaProfile();
        profile.setInteger("start-on-prepared", 1);
        profile.setInteger("live-streaming", 1);
        profile.setInteger("mediacodec", 1);
        profile.setInteger("enable-background-play", 0);
        profile.setInteger("drop-frame-mode", 0);
        profile.setInteger("drop-frame-mode", 1);
        profile.setInteger("read-frame-timeout", 15000);//设置读取超时for实时流,毫秒
        profile.setInteger("max-reconnect-count", 0);
        surfaceVewMonitor1.setMediaPorfile(profile);
        surfaceVewMonitor1.applyAspectRatio(3);
        surfaceVewMonitor1.setOnPlayerStateListener(new UPlayerStateListener() {
            @Override
            public void onPlayerStateChanged(State state, int position, Object extra) {
                // The state is matched by its enum constant name, so only START and STOP are acted
                // on; every other state leaves the UI as it is.
                if (state.name().equals("START")) {
                    if (loadingView1 != null)
                        loadingView1.setVisibility(View.GONE);
                    if (ivCapture1 != null)
                        ivCapture1.setVisibility(View.VISIBLE);
                    // The sound flag is consulted here, at START. A change of isOpenAudio
                    // therefore affects the audio level when the stream starts again, and
                    // openAudio pairs each flag change with a new stream request.
                    if (!isOpenAudio1) {
                        surfaceVewMonitor1.getInternalMediaPlayer().setVolume(0f, 0f);
                    }
                } else if (state.name().equals("STOP")) {
                    if (loadingView1 != null)
                        loadingView1.setVisibility(View.GONE);
                    if (ivCapture1 != null)
                        ivCapture1.setVisibility(View.GONE);
                    if (ivPlay1 != null)
                        ivPlay1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPlayerInfo(Info info, int position, Object extra) {

            }

            @Override
            public void onPlayerError(Error error, int position, Object extra) {

            }
        });
        surfaceVewMonitor2.setMediaPorfile(profile);
        surfaceVewMonitor2.applyAspectRatio(3);
        surfaceVewMonitor2.setOnPlayerStateListener(new UPlayerStateListener() {
            @Override
            public void onPlayerStateChanged(State state, int position, Object extra) {
                if (state.name().equals("START")) {
                    if (loadingView2 != null)
                        loadingView2.setVisibility(View.GONE);
                    if (ivCapture2 != null)
                        ivCapture2.setVisibility(View.VISIBLE);
                    if (!isOpenAudio2) {
                        surfaceVewMonitor2.getInternalMediaPlayer().setVolume(0f, 0f);
                    }
                } else if (state.name().equals("STOP")) {
                    if (loadingView2 != null)
                        loadingView2.setVisibility(View.GONE);
                    if (ivCapture2 != null)
                        ivCapture2.setVisibility(View.GONE);
                    if (ivPlay2 != null)
                        ivPlay2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPlayerInfo(Info info, int position, Object extra) {

            }

            @Override
            public void onPlayerError(Error error, int position, Object extra) {

            }
        });
        surfaceVewMonitor3.setMediaPorfile(profile);
        surfaceVewMonitor3.applyAspectRatio(3);
        surfaceVewMonitor3.setOnPlayerStateListener(new UPlayerStateListener() {
            @Override
            public void onPlayerStateChanged(State state, int position, Object extra) {
                if (state.name().equals("START")) {
                    if (loadingView3 != null)
                        loadingView3.setVisibility(View.GONE);
                    if (ivCapture3 != null)
                        ivCapture3.setVisibility(View.VISIBLE);
                    if (!isOpenAudio3) {
                        surfaceVewMonitor3.getInternalMediaPlayer().setVolume(0f, 0f);
                    }
                } else if (state.name().equals("STOP")) {
                    if (loadingView3 != null)
                        loadingView3.setVisibility(View.GONE);
                    if (ivCapture3 != null)
                        ivCapture3.setVisibility(View.GONE);
                    if (ivPlay3 != null)
                        ivPlay3.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPlayerInfo(Info info, int position, Object extra) {

            }

            @Override
            public void onPlayerError(Error error, int position, Object extra) {

            }
        });
        surfaceVewMonitor4.setMediaPorfile(profile);
        surfaceVewMonitor4.applyAspectRatio(3);
        surfaceVewMonitor4.setOnPlayerStateListener(new UPlayerStateListener() {
            @Override
            public void onPlayerStateChanged(State state, int position, Object extra) {
                if (state.name().equals("START")) {
                    if (loadingView4 != null)
                        loadingView4.setVisibility(View.GONE);
                    if (ivCapture4 != null)
                        ivCapture4.setVisibility(View.VISIBLE);

                    if (!isOpenAudio4) {
                        surfaceVewMonitor4.getInternalMediaPlayer().setVolume(0f, 0f);
                    }
                } else if (state.name().equals("STOP")) {
                    if (loadingView4 != null)
                        loadingView4.setVisibility(View.GONE);
                    if (ivCapture4 != null)
                        ivCapture4.setVisibility(View.GONE);
                    if (ivPlay4 != null)
                        ivPlay4.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPlayerInfo(Info info, int position, Object extra) {

            }

            @Override
            public void onPlayerError(Error error, int position, Object extra) {

            }
        });
    }

    /**
     * Starts playback in the slot chosen by channel number 13 to 16, by setting the address and
     * calling start; any other channel number does nothing.
     */
    private void onPlay(int channel, UVideoView surfaceVewMonitor, String data) {
        switch (channel) {
            case 13:
                if (surfaceVewMonitor1 != null) {
                    surfaceVewMonitor1.setVideoPath(data);
                    surfaceVewMonitor1.start();
                }
                break;
            case 14:
                if (surfaceVewMonitor2 != null) {
                    surfaceVewMonitor2.setVideoPath(data);
                    surfaceVewMonitor2.start();
                }
                break;
            case 15:
                if (surfaceVewMonitor3 != null) {
                    surfaceVewMonitor3.setVideoPath(data);
                    surfaceVewMonitor3.start();
                }
                break;
            case 16:
                if (surfaceVewMonitor4 != null) {
                    surfaceVewMonitor4.setVideoPath(data);
                    surfaceVewMonitor4.start();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requests a stream, with each slot's current bitstream, for every slot not already flagged as
     * playing. A slot is flagged and shows its spinner only when the presenter accepts the
     * request; refused slots stay idle with their play button.
     */
    public void onAllPlay() {
        if (!isPlay1) {
            if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, 13, bitstream1)) {
                isPlay1 = true;
                loadingView1.setVisibility(View.VISIBLE);
                ivPlay1.setVisibility(View.GONE);
            }
        }
        if (!isPlay2) {
            if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, 14, bitstream2)) {
                isPlay2 = true;
                loadingView2.setVisibility(View.VISIBLE);
                ivPlay2.setVisibility(View.GONE);
            }
        }
        if (!isPlay3) {
            if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, 15, bitstream3)) {
                isPlay3 = true;
                loadingView3.setVisibility(View.VISIBLE);
                ivPlay3.setVisibility(View.GONE);
            }
        }
        if (!isPlay4) {
            if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, 16, bitstream4)) {
                isPlay4 = true;
                loadingView4.setVisibility(View.VISIBLE);
                ivPlay4.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Resets one slot whether or not it was playing. A non-null view is painted dark grey
     * (#333333), stopped and released with release(true); a null view gets only the widget and
     * flag reset.
     */
    public void onClose(int channel, UVideoView surfaceVewMonitor) {
        if (surfaceVewMonitor != null) {
            surfaceVewMonitor.setBackgroundColor(Color.parseColor("#333333"));
            surfaceVewMonitor.stopPlayback();
            surfaceVewMonitor.release(true);
        }
        switch (channel) {
            case 13:
                if (loadingView1 != null)
                    loadingView1.setVisibility(View.GONE);
                if (layoutMonitorTop1 != null)
                    layoutMonitorTop1.setVisibility(View.GONE);
                if (layoutMonitorBottom1 != null)
                    layoutMonitorBottom1.setVisibility(View.GONE);
                if (ivPlay1 != null)
                    ivPlay1.setVisibility(View.VISIBLE);
                if (ivCapture1 != null) {
                    ivCapture1.setVisibility(View.GONE);
                }
                // Clearing the flag here makes monitorList ignore a late address for channel 13
                // instead of restarting the player.
                isPlay1 = false;
                break;
            case 14:
                if (loadingView2 != null)
                    loadingView2.setVisibility(View.GONE);
                if (layoutMonitorTop2 != null)
                    layoutMonitorTop2.setVisibility(View.GONE);
                if (layoutMonitorBottom2 != null)
                    layoutMonitorBottom2.setVisibility(View.GONE);
                if (ivPlay2 != null)
                    ivPlay2.setVisibility(View.VISIBLE);
                if (ivCapture2 != null) {
                    ivCapture2.setVisibility(View.GONE);
                }
                isPlay2 = false;
                break;
            case 15:
                if (loadingView3 != null)
                    loadingView3.setVisibility(View.GONE);
                if (layoutMonitorTop3 != null)
                    layoutMonitorTop3.setVisibility(View.GONE);
                if (layoutMonitorBottom3 != null)
                    layoutMonitorBottom3.setVisibility(View.GONE);
                if (ivPlay3 != null)
                    ivPlay3.setVisibility(View.VISIBLE);
                if (ivCapture3 != null) {
                    ivCapture3.setVisibility(View.GONE);
                }
                isPlay3 = false;

                break;
            case 16:
                if (loadingView4 != null)
                    loadingView4.setVisibility(View.GONE);
                if (layoutMonitorTop4 != null)
                    layoutMonitorTop4.setVisibility(View.GONE);
                if (layoutMonitorBottom4 != null)
                    layoutMonitorBottom4.setVisibility(View.GONE);
                if (ivPlay4 != null)
                    ivPlay4.setVisibility(View.VISIBLE);
                if (ivCapture4 != null) {
                    ivCapture4.setVisibility(View.GONE);
                }
                isPlay4 = false;
                break;
            default:
                break;
        }
    }

    public void onAllClose() {
        if (isPlay1) {
            onClose(13, surfaceVewMonitor1);
        }
        if (isPlay2) {
            onClose(14, surfaceVewMonitor2);
        }
        if (isPlay3) {
            onClose(15, surfaceVewMonitor3);
        }
        if (isPlay4) {
            onClose(16, surfaceVewMonitor4);
        }
    }

    /**
     * Grid mode: -1 in showChannel turns off the swipe handlers and makes the zoom buttons enter
     * single view on their next tap.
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
     * Switches all four slots to stream 0 and restarts them. Playing slots are closed first, and
     * 500 ms later onAllPlay requests every slot whose flag is clear, which after the close also
     * includes slots that were idle before.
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
        // The delayed restart is posted on the handler field, so onDestroy's
        // removeCallbacksAndMessages cancels it if the fragment goes away first.
        handler.postDelayed(() -> {
            onAllPlay();
        }, 500);
    }

    /**
     * Mirror of setMainStream with stream 1 and the substream label; the same close, wait 500 ms
     * and onAllPlay sequence applies.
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
        handler.postDelayed(() -> {
            onAllPlay();
        }, 500);
    }

    /**
     * Recomputes PTZ button visibility for the parent. All four are hidden when the channel list
     * is null, when the parent shows its title, or in grid mode, where all four containers are
     * visible. In single view, each button follows its own list entry's moveStatus.
     */
    public void setPtzIsShow() {
        if (deviceItem.getDeviceChannelList() != null) {
            if (!monitorFragment.isShowTitle()) {
                // Any container that is not visible means single view: showing only channel 15
                // hides containers 1, 2 and 4, so this branch runs.
                if (layoutMonitor1.getVisibility() != View.VISIBLE || layoutMonitor2.getVisibility() != View.VISIBLE || layoutMonitor3.getVisibility() != View.VISIBLE || layoutMonitor4.getVisibility() != View.VISIBLE) {
                    ivPtzControl1.setVisibility(deviceItem.getDeviceChannelList().size() > 12 && deviceItem.getDeviceChannelList().get(12).getMoveStatus() == 1 ? View.VISIBLE : View.GONE);
                    ivPtzControl2.setVisibility(deviceItem.getDeviceChannelList().size() > 13 && deviceItem.getDeviceChannelList().get(13).getMoveStatus() == 1 ? View.VISIBLE : View.GONE);
                    ivPtzControl3.setVisibility(deviceItem.getDeviceChannelList().size() > 14 && deviceItem.getDeviceChannelList().get(14).getMoveStatus() == 1 ? View.VISIBLE : View.GONE);
                    ivPtzControl4.setVisibility(deviceItem.getDeviceChannelList().size() > 15 && deviceItem.getDeviceChannelList().get(15).getMoveStatus() == 1 ? View.VISIBLE : View.GONE);
                } else {
                    ivPtzControl1.setVisibility(View.GONE);
                    ivPtzControl2.setVisibility(View.GONE);
                    ivPtzControl3.setVisibility(View.GONE);
                    ivPtzControl4.setVisibility(View.GONE);
                }
            } else {
                ivPtzControl1.setVisibility(View.GONE);
                ivPtzControl2.setVisibility(View.GONE);
                ivPtzControl3.setVisibility(View.GONE);
                ivPtzControl4.setVisibility(View.GONE);
            }
        } else {
            ivPtzControl1.setVisibility(View.GONE);
            ivPtzControl2.setVisibility(View.GONE);
            ivPtzControl3.setVisibility(View.GONE);
            ivPtzControl4.setVisibility(View.GONE);
        }
    }

    /**
     * The no-argument constructor binds it to the looper of the thread constructing the fragment;
     * overlay hiders and stream restarts are posted here.
     */
    private Handler handler = new Handler();

    /**
     * Hides slot one's overlays. Each tap on the slot removes the earlier post and posts this
     * again 5000 ms later, so the countdown restarts on every tap.
     */
    private Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            if (layoutMonitorTop1 != null)
                layoutMonitorTop1.setVisibility(View.GONE);
            if (layoutMonitorBottom1 != null)
                layoutMonitorBottom1.setVisibility(View.GONE);
        }
    };
    private Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            if (layoutMonitorTop2 != null)
                layoutMonitorTop2.setVisibility(View.GONE);
            if (layoutMonitorBottom2 != null)
                layoutMonitorBottom2.setVisibility(View.GONE);
        }
    };
    private Runnable runnable3 = new Runnable() {
        @Override
        public void run() {
            if (layoutMonitorTop3 != null)
                layoutMonitorTop3.setVisibility(View.GONE);
            if (layoutMonitorBottom3 != null)
                layoutMonitorBottom3.setVisibility(View.GONE);
        }
    };
    private Runnable runnable4 = new Runnable() {
        @Override
        public void run() {
            if (layoutMonitorTop4 != null)
                layoutMonitorTop4.setVisibility(View.GONE);
            if (layoutMonitorBottom4 != null)
                layoutMonitorBottom4.setVisibility(View.GONE);
        }
    };

    /**
     * Central click dispatcher for the buttons and slot views. Code also calls it directly, for
     * the automatic first tap and for double-tap zoom.
     */
    public void onViewClicked(View v) {
        // Without a usable license number, every click is refused here, including the PTZ,
        // snapshot and close buttons.
        if (deviceItem.getLicenseNum() == null || deviceItem.getLicenseNum().equals("") || deviceItem.getLicenseNum().equals("null")) {
            T.s(getString(R.string.str_please_select_car2));
            return;
        }
        switch (v.getId()) {
            // Any of the four PTZ buttons opens the same shared panel; the camera that moves is
            // decided later from MonitorFragment's selected channel, not from the button.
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
            case R.id.iv_capture_1:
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
            // Toggles play-all. Turning it off closes every playing slot; turning it on requests
            // all idle slots. The icon follows the flag.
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
            // Manual play for one slot. The request carries media type 1 and the slot's bitstream,
            // and the slot enters the loading state only when the presenter accepts it; the
            // address arrives later in monitorList.
            case R.id.iv_play_1:
                if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, 13, bitstream1)) {
                    isPlay1 = true;
                    loadingView1.setVisibility(View.VISIBLE);
                    ivPlay1.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_play_2:
                if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, 14, bitstream2)) {
                    isPlay2 = true;
                    loadingView2.setVisibility(View.VISIBLE);
                    ivPlay2.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_play_3:
                if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, 15, bitstream3)) {
                    isPlay3 = true;
                    loadingView3.setVisibility(View.VISIBLE);
                    ivPlay3.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_play_4:
                if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, 16, bitstream4)) {
                    isPlay4 = true;
                    loadingView4.setVisibility(View.VISIBLE);
                    ivPlay4.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_tool_2:
                recordingVideo();
                break;
            // Tapping a slot selects it. The PTZ panel is hidden, channel 13 is recorded as
            // selected and becomes the enabled container, and the slot's recording icon and
            // overlays are shown. The 5 s hide timer restarts, and the slot's sound state is
            // passed to the parent.
            case R.id.surface_vew_monitor1:
                layoutCloudControl.setVisibility(View.GONE);
                MonitorFragment.Companion.setSelectChannel(13);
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
                handler.postDelayed(runnable1, 5000);
                if (monitorFragment != null) {
                    monitorFragment.setVoiceStatus(isOpenAudio1);
                }
                // Double tap: a second tap within 500 ms of the previous one on this slot acts as
                // the zoom button. downTime1 starts at 0, so the first tap never qualifies; taps
                // at 10 000 ms and 10 400 ms differ by 400 and toggle zoom. The time is stored
                // after the check, so a third quick tap toggles back.
                if (System.currentTimeMillis() - downTime1 <= 500) {
                    onViewClicked(tvMonitorStreamZoom1);
                }
                downTime1 = System.currentTimeMillis();
                break;
            case R.id.surface_vew_monitor2:
                layoutCloudControl.setVisibility(View.GONE);
                MonitorFragment.Companion.setSelectChannel(14);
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
                handler.postDelayed(runnable2, 5000);
                if (monitorFragment != null) {
                    monitorFragment.setVoiceStatus(isOpenAudio2);
                }
                if (System.currentTimeMillis() - downTime2 <= 500) {
                    onViewClicked(tvMonitorStreamZoom2);
                }
                downTime2 = System.currentTimeMillis();
                break;
            case R.id.surface_vew_monitor3:
                layoutCloudControl.setVisibility(View.GONE);
                MonitorFragment.Companion.setSelectChannel(15);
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
                handler.postDelayed(runnable3, 5000);
                if (monitorFragment != null) {
                    monitorFragment.setVoiceStatus(isOpenAudio3);
                }
                if (System.currentTimeMillis() - downTime3 <= 500) {
                    onViewClicked(tvMonitorStreamZoom3);
                }
                downTime3 = System.currentTimeMillis();
                break;
            case R.id.surface_vew_monitor4:
                layoutCloudControl.setVisibility(View.GONE);
                MonitorFragment.Companion.setSelectChannel(16);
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
                handler.postDelayed(runnable4, 5000);
                if (monitorFragment != null) {
                    monitorFragment.setVoiceStatus(isOpenAudio4);
                }
                if (System.currentTimeMillis() - downTime4 <= 500) {
                    onViewClicked(tvMonitorStreamZoom4);
                }
                downTime4 = System.currentTimeMillis();
                break;
            // Close buttons stop and reset their slot through onClose.
            case R.id.iv_monitor_close1:
                onClose(13, surfaceVewMonitor1);
                if (isRecording1) {

                }
                break;
            case R.id.iv_monitor_close2:
                onClose(14, surfaceVewMonitor2);
                isPlay2 = false;
                if (isRecording2) {

                }
                break;
            case R.id.iv_monitor_close3:
                onClose(15, surfaceVewMonitor3);
                isPlay3 = false;
                if (isRecording3) {

                }
                break;
            case R.id.iv_monitor_close4:
                onClose(16, surfaceVewMonitor4);
                isPlay4 = false;
                if (isRecording4) {

                }
                break;
            // Flips the slot between stream 0 and 1 and updates its label. A playing slot is
            // restarted with the new value; otherwise the choice applies to the next play.
            case R.id.tv_monitor_main_stream1:
                if (bitstream1 != 0) {
                    bitstream1 = 0;
                    tvMonitorMainStream1.setText(getString(R.string.str_main_stream));
                } else {
                    bitstream1 = 1;
                    tvMonitorMainStream1.setText(getString(R.string.str_substream));
                }
                if (isPlay1) {
                    // onClose must come first: it shows the play button and hides the overlays,
                    // and the next three lines undo that so the slot keeps its controls while the
                    // new stream is fetched.
                    onClose(13, surfaceVewMonitor1);
                    ivPlay1.setVisibility(View.GONE);
                    layoutMonitorBottom1.setVisibility(View.VISIBLE);
                    layoutMonitorTop1.setVisibility(View.VISIBLE);
                    // After 500 ms the stream is requested again with the bitstream value current
                    // at that moment. If the presenter refuses, the play button returns so the
                    // user can retry.
                    handler.postDelayed(() -> {
                        if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, 13, bitstream1)) {
                            isPlay1 = true;
                            loadingView1.setVisibility(View.VISIBLE);
                        } else {
                            ivPlay1.setVisibility(View.VISIBLE);
                        }
                    }, 500);

                }
                break;
            case R.id.tv_monitor_main_stream2:
                if (bitstream2 != 0) {
                    bitstream2 = 0;
                    tvMonitorMainStream2.setText(getString(R.string.str_main_stream));
                } else {
                    bitstream2 = 1;
                    tvMonitorMainStream2.setText(getString(R.string.str_substream));
                }
                if (isPlay2) {
                    onClose(14, surfaceVewMonitor2);
                    ivPlay2.setVisibility(View.GONE);
                    layoutMonitorBottom2.setVisibility(View.VISIBLE);
                    layoutMonitorTop2.setVisibility(View.VISIBLE);
                    handler.postDelayed(() -> {
                        if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, 14, bitstream2)) {
                            isPlay2 = true;
                            loadingView2.setVisibility(View.VISIBLE);
                        } else {
                            ivPlay2.setVisibility(View.VISIBLE);
                        }
                    }, 500);
                }
                break;
            case R.id.tv_monitor_main_stream3:
                if (bitstream3 != 0) {
                    bitstream3 = 0;
                    tvMonitorMainStream3.setText(getString(R.string.str_main_stream));
                } else {
                    bitstream3 = 1;
                    tvMonitorMainStream3.setText(getString(R.string.str_substream));
                }
                if (isPlay3) {
                    onClose(15, surfaceVewMonitor3);
                    ivPlay3.setVisibility(View.GONE);
                    layoutMonitorBottom3.setVisibility(View.VISIBLE);
                    layoutMonitorTop3.setVisibility(View.VISIBLE);
                    handler.postDelayed(() -> {
                        if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, 15, bitstream3)) {
                            isPlay3 = true;
                            loadingView3.setVisibility(View.VISIBLE);
                        } else {
                            ivPlay3.setVisibility(View.VISIBLE);
                        }
                    }, 500);
                }
                break;
            case R.id.tv_monitor_main_stream4:
                if (bitstream4 != 0) {
                    bitstream4 = 0;
                    tvMonitorMainStream4.setText(getString(R.string.str_main_stream));
                } else {
                    bitstream4 = 1;
                    tvMonitorMainStream4.setText(getString(R.string.str_substream));
                }
                if (isPlay4) {
                    onClose(16, surfaceVewMonitor4);
                    ivPlay4.setVisibility(View.GONE);
                    layoutMonitorBottom4.setVisibility(View.VISIBLE);
                    layoutMonitorTop4.setVisibility(View.VISIBLE);
                    handler.postDelayed(() -> {
                        if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, 16, bitstream4)) {
                            isPlay4 = true;
                            loadingView4.setVisibility(View.VISIBLE);
                        } else {
                            ivPlay4.setVisibility(View.VISIBLE);
                        }
                    }, 500);
                }
                break;
            case R.id.iv_tool_5:
                openTalkChannel();
                break;
            // Sound toggles whichever channel MonitorFragment marks as selected, not a fixed slot;
            // a selected value outside 13 to 16 does nothing in openAudio.
            case R.id.iv_tool_6:
                openAudio(MonitorFragment.Companion.getSelectChannel());
                break;
            // In grid mode this enters single view for channel 13 and tells the parent through
            // showChannel(); in single view it returns both this fragment and the parent to the
            // grid. The PTZ button appears only when list entry 12 has moveStatus 1 and the parent
            // is not showing its title.
            case R.id.tv_monitor_stream_zoom1:
                if (showChannel == -1) {
                    MonitorFragment.Companion.setSelectChannel(13);//当前选中channel1的为焦点
                    if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 12 && deviceItem.getDeviceChannelList().get(12).getMoveStatus() == 1 && !monitorFragment.isShowTitle()) {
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
                    showChannel = 13;
                    monitorFragment.showChannel();
                } else {
                    ivPtzControl1.setVisibility(View.GONE);
                    layoutCloudControl.setVisibility(View.GONE);
                    showAllChannel();
                    monitorFragment.showAllChannel();
                }
                break;
            // Same zoom toggle for channel 14 (entry 13); channels 15 and 16 below keep the bottom
            // row instead of the top one.
            case R.id.tv_monitor_stream_zoom2:
                if (showChannel == -1) {
                    MonitorFragment.Companion.setSelectChannel(14);//当前选中channel2的为焦点
                    if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 13 && deviceItem.getDeviceChannelList().get(13).getMoveStatus() == 1 && !monitorFragment.isShowTitle()) {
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
                    showChannel = 14;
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
                    MonitorFragment.Companion.setSelectChannel(15);//当前选中channel3的为焦点
                    if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 14 && deviceItem.getDeviceChannelList().get(14).getMoveStatus() == 1 && !monitorFragment.isShowTitle()) {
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
                    showChannel = 15;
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
                    MonitorFragment.Companion.setSelectChannel(16);//当前选中channel4的为焦点
                    if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 15 && deviceItem.getDeviceChannelList().get(15).getMoveStatus() == 1 && !monitorFragment.isShowTitle()) {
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
                    showChannel = 16;
                    monitorFragment.showChannel();
                } else {
                    layoutCloudControl.setVisibility(View.GONE);
                    ivPtzControl4.setVisibility(View.GONE);
                    showAllChannel();
                    monitorFragment.showAllChannel();
                }
                break;
            // Arrow buttons map to direction values for ptzRevolve: top 1, bottom 2, left 3, right
            // 4.
            case R.id.iv_monitor_top:
                ptzRevolve(1);
                break;
            case R.id.iv_monitor_left:
                ptzRevolve(3);
                break;
            case R.id.iv_monitor_bottom:
                ptzRevolve(2);
                break;
            case R.id.iv_monitor_right:
                ptzRevolve(4);
                break;
            // Tool buttons 1 to 3 send their code with action 0, and tool buttons 5 to 7 send the
            // same three codes with action 1.
            case R.id.iv_monitor_tool_01:
                ptzControl(0, "9302");
                break;
            case R.id.iv_monitor_tool_02:
                ptzControl(0, "9306");
                break;
            case R.id.iv_monitor_tool_03:
                ptzControl(0, "9303");
                break;
            // Tools 4 and 8 alternate: the action sent is 1 while the flag is false, then the flag
            // flips, so presses send 1, 0, 1 and so on.
            case R.id.iv_monitor_tool_04:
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
            default:
                break;
        }
    }

    /**
     * Time of the previous tap per slot, from System.currentTimeMillis, for the double-tap test.
     */
    private long downTime1 = 0, downTime2 = 0, downTime3 = 0, downTime4 = 0;

    /**
     * Shared by all four swipe listeners: each ACTION_DOWN overwrites downX, and the next
     * ACTION_UP compares against it.
     */
    private float downX, upX;

    /**
     * Sends a rotation request for the selected channel, then 1000 ms later a second request with
     * direction 0. Both requests carry the selected entry's physical channel, the device number
     * and the value 20.
     */
    private void ptzRevolve(int direction) {
        // isOpenSelect requires a selected channel and, for 13 to 16, that the slot is playing; it
        // shows its own message when it refuses.
        if (!isOpenSelect()) return;
        // Bounds check for the lookup at the selected channel minus one: with 14 entries and
        // channel 15 selected, 15 > 14 returns early; with 15 entries, entry 14 is used.
        if (MonitorFragment.Companion.getSelectChannel() > deviceItem.getDeviceChannelList().size())
            return;
        // The physical channel text must be non-null, non-empty and not the literal "null". It is
        // then parsed with Integer.parseInt and sent in place of the slot number.
        if (deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel() != null && !deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel().equals("null") && !deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel().equals("")) {
            presenter.cameraRevolve(new CameraRevolveReq(Integer.parseInt(deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel()), deviceItem.getDeviceNum(), direction, 20));
            CameraRevolveReq stopReq = new CameraRevolveReq(Integer.parseInt(deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel()), deviceItem.getDeviceNum(), 0, 20);
            new Handler().postDelayed(() -> presenter.cameraRevolve(stopReq), 1000);
        }
    }

    /**
     * Sends one control request for the selected channel with the given action and code. It
     * applies the same selection, bounds and physical-channel checks as ptzRevolve, and nothing is
     * sent if any check fails.
     */
    private void ptzControl(int action, String code) {
        if (!isOpenSelect()) return;
        if (MonitorFragment.Companion.getSelectChannel() > deviceItem.getDeviceChannelList().size())
            return;
        if (deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel() != null && !deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel().equals("null") && !deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel().equals("")) {
            presenter.cameraControl(new CameraControlReq(Integer.parseInt(deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel()), deviceItem.getDeviceNum(), action, code));
        }
    }

    private void openTalkChannel() {
        getPermission();
    }

    /**
     * Asks for RECORD_AUDIO at runtime on every call. When granted, an open intercom socket is
     * torn down; otherwise a new intercom address is requested and a progress dialog is shown
     * until monitorIntercomUrl finishes. Denial just calls T.s with the no-permission string.
     */
    private void getPermission() {
        AndPermission.with(this).runtime().permission(Manifest.permission.RECORD_AUDIO)
                .onGranted(permission -> {
                    if (webSocketIntercomHandler != null) {
                        if (webSocketIntercomHandler.getStatus() == ConnectStatus.Open) {
                            webSocketIntercomHandler.cancel();
                            if (audioRecordManager != null) {
                                audioRecordManager.onDestroy();
                            }
                            ivTool5.setImageResource(R.drawable.icon_dj_gb);
                            // closeControl gets the device number, slot one's bitstream and the
                            // value 4. The intercom address request likewise uses channel 13 and
                            // slot one's bitstream, whichever slot is selected.
                            presenter.closeControl(deviceItem.getDeviceNum(), bitstream1, 4);
                            toast(getString(R.string.str_close_talk));
                        } else {
                            showProgressDialog(getString(R.string.str_loading));
                            presenter.getTheIntercomUrl(deviceItem, deviceItem.getDeviceNum(), 2, 13, bitstream1);
                        }
                    } else {
                        showProgressDialog(getString(R.string.str_loading));
                        presenter.getTheIntercomUrl(deviceItem, deviceItem.getDeviceNum(), 2, 13, bitstream1);
                    }
                })
                .onDenied(permission -> {
                    T.s(R.string.str_no_recording_permission);
                }).start();
    }

    /**
     * Microphone recorder created per intercom session in monitorIntercomUrl and destroyed when
     * talk is closed or in onDestroy.
     */
    private AudioRecordManager audioRecordManager;

    /**
     * 声音开关
     */
    public void openAudio(int selectPage) {
        // For the given channel (13 to 16), flips the sound flag and re-requests that slot's
        // stream, with media type 0 to turn sound on or 1 to turn it off. Nothing changes when the
        // slot's view is null, and the parent receives the resulting flag either way.
        switch (selectPage) {
            case channel1:
                if (isOpenAudio1) {
                    if (surfaceVewMonitor1 != null) {
                        T.s(getString(R.string.str_sound_off));
                        ivTool6.setImageResource(R.drawable.icon_sy_gb);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 1, 13, bitstream1);
                        isOpenAudio1 = false;
                    }
                } else {
                    if (surfaceVewMonitor1 != null) {
                        T.s(getString(R.string.str_sound_on));
                        ivTool6.setImageResource(R.drawable.icon_sy_dk);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 0, 13, bitstream1);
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
                        T.s(getString(R.string.str_sound_off));
                        ivTool6.setImageResource(R.drawable.icon_sy_gb);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 1, 14, bitstream2);
                        isOpenAudio2 = false;
                    }
                } else {
                    if (surfaceVewMonitor2 != null) {
                        T.s(getString(R.string.str_sound_on));
                        ivTool6.setImageResource(R.drawable.icon_sy_dk);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 0, 14, bitstream2);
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
                        T.s(getString(R.string.str_sound_off));
                        ivTool6.setImageResource(R.drawable.icon_sy_gb);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 1, 15, bitstream3);
                        isOpenAudio3 = false;
                    }
                } else {
                    if (surfaceVewMonitor3 != null) {
                        T.s(getString(R.string.str_sound_on));
                        ivTool6.setImageResource(R.drawable.icon_sy_dk);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 0, 15, bitstream3);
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
                        T.s(getString(R.string.str_sound_off));
                        ivTool6.setImageResource(R.drawable.icon_sy_gb);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 1, 16, bitstream4);
                        isOpenAudio4 = false;
                    }
                } else {
                    if (surfaceVewMonitor4 != null) {
                        T.s(getString(R.string.str_sound_on));
                        ivTool6.setImageResource(R.drawable.icon_sy_dk);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 0, 16, bitstream4);
                        isOpenAudio4 = true;
                    }
                }
                if (monitorFragment != null) {
                    monitorFragment.setVoiceStatus(isOpenAudio4);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 视频截图
     *
     * @param page int
     */
    private void capture(int page) {

        // A snapshot is allowed when any slot is playing, not necessarily the requested one. When
        // the requested slot yields a null bitmap, the failure message is shown and nothing is
        // saved.
        if (!isPlay1 && !isPlay2 && !isPlay3 && !isPlay4) {
            toast(getString(R.string.please_open_the_video_and_operate));
            return;
        }
        // The file name is the current time in milliseconds plus .jpg, inside the picture folder
        // from FileUtils; missing parent folders are created first.
        String path = FileUtils.getTakePicFilePath(activity) + File.separator + System.currentTimeMillis() + ".jpg";
        File file = new File(path);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
            L.i(file.getAbsolutePath());
        }
        // Archive record for the snapshot: type 0, the device's license number and the capture
        // date split into year, month and day. It is saved only after the image has been written.
        ArchiveInfo archiveInfo = new ArchiveInfo();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        archiveInfo.setPath(path);
        archiveInfo.setLicenseNum(deviceItem.getLicenseNum());
        archiveInfo.setType(0);
        archiveInfo.setYear(calendar.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so the +1 stores March as 3 rather than 2.
        archiveInfo.setMonth(calendar.get(Calendar.MONTH) + 1);
        archiveInfo.setDay(calendar.get(Calendar.DAY_OF_MONTH));

        switch (page) {
            case channel1:
                if (surfaceVewMonitor1 != null) {
                    Bitmap currentVideoBitmap = surfaceVewMonitor1.getCurrentVideoBitmap();
                    if (currentVideoBitmap != null) {
                        BitmapUtils.saveImage(path, currentVideoBitmap);
                        archiveInfo.save();
                        T.s(getString(R.string.str_screenshot_successful));
                    } else {
                        T.s(getString(R.string.str_screenshot_failed));
                    }
                }
                break;
            case channel2:
                if (surfaceVewMonitor2 != null) {
                    Bitmap currentVideoBitmap = surfaceVewMonitor2.getCurrentVideoBitmap();
                    if (currentVideoBitmap != null) {
                        BitmapUtils.saveImage(path, currentVideoBitmap);
                        archiveInfo.save();
                        T.s(getString(R.string.str_screenshot_successful));
                    } else {
                        T.s(getString(R.string.str_screenshot_failed));
                    }
                }
                break;
            case channel3:
                if (surfaceVewMonitor3 != null) {
                    Bitmap currentVideoBitmap = surfaceVewMonitor3.getCurrentVideoBitmap();
                    if (currentVideoBitmap != null) {
                        BitmapUtils.saveImage(path, currentVideoBitmap);
                        archiveInfo.save();
                        T.s(getString(R.string.str_screenshot_successful));
                    } else {
                        T.s(getString(R.string.str_screenshot_failed));
                    }
                }
                break;
            case channel4:
                if (surfaceVewMonitor4 != null) {
                    Bitmap currentVideoBitmap = surfaceVewMonitor4.getCurrentVideoBitmap();
                    if (currentVideoBitmap != null) {
                        BitmapUtils.saveImage(path, currentVideoBitmap);
                        archiveInfo.save();
                        T.s(getString(R.string.str_screenshot_successful));
                    } else {
                        T.s(getString(R.string.str_screenshot_failed));
                    }
                }
                break;
            default:
                break;
        }
    }

    private void closeAllRecordingVideo() {

    }

    private void recordingVideo() {

    }

    /**
     * Gate for camera commands. A selected channel of 0 means nothing is chosen; for 13 to 16, the
     * matching isPlay flag must be set; any other selected value passes.
     */
    private boolean isOpenSelect() {
        if (MonitorFragment.Companion.getSelectChannel() == 0) {
            toast(getString(R.string.str_please_select_the_video_and_operate));
            return false;
        }
        if (MonitorFragment.Companion.getSelectChannel() == 13 && !isPlay1) {
            toast(getString(R.string.please_open_the_video_and_operate));
            return false;
        }
        if (MonitorFragment.Companion.getSelectChannel() == 14 && !isPlay2) {
            toast(getString(R.string.please_open_the_video_and_operate));
            return false;
        }
        if (MonitorFragment.Companion.getSelectChannel() == 15 && !isPlay3) {
            toast(getString(R.string.please_open_the_video_and_operate));
            return false;
        }
        if (MonitorFragment.Companion.getSelectChannel() == 16 && !isPlay4) {
            toast(getString(R.string.please_open_the_video_and_operate));
            return false;
        }
        return true;
    }

    private void cancelEnabled() {
        layoutMonitor1.setEnabled(false);
        layoutMonitor2.setEnabled(false);
        layoutMonitor3.setEnabled(false);
        layoutMonitor4.setEnabled(false);
    }

    @Override
    public void monitorList(MonitorBean bean) {
        activity.runOnUiThread(() -> {
            switch (bean.getPhysicalChannel()) {
                case 13:
                    if (bean.getData() != null && !bean.getData().equals("") && !bean.getData().equals("null")) {
                        if (isPlay1) {
                            onPlay(13, surfaceVewMonitor1, bean.getData());
                        }
                    } else {
                        onClose(13, surfaceVewMonitor1);
                    }
                    break;
                case 14:
                    if (bean.getData() != null && !bean.getData().equals("") && !bean.getData().equals("null")) {
                        if (isPlay2) {
                            onPlay(14, surfaceVewMonitor2, bean.getData());
                        }
                    } else {
                        onClose(14, surfaceVewMonitor2);
                    }
                    break;
                case 15:
                    if (bean.getData() != null && !bean.getData().equals("") && !bean.getData().equals("null")) {
                        if (isPlay3) {
                            onPlay(15, surfaceVewMonitor3, bean.getData());
                        }
                    } else {
                        onClose(15, surfaceVewMonitor3);
                    }
                    break;
                case 16:
                    if (bean.getData() != null && !bean.getData().equals("") && !bean.getData().equals("null")) {
                        if (isPlay4) {
                            onPlay(16, surfaceVewMonitor4, bean.getData());
                        }
                    } else {
                        onClose(16, surfaceVewMonitor4);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void monitorListeningUrl(MonitorBean bean) {

    }

    @Override
    public void monitorIntercomUrl(MonitorBean bean) {
        activity.runOnUiThread(() -> {
            if (bean.getData() != null && !bean.getData().equals("") && !bean.getData().equals("null")) {
                new Thread(() -> {
                    String url = bean.getData();
                    if (bean.getData().contains("https")) {
                        url = bean.getData().replace("https", "wss");
                    } else if (bean.getData().contains("http")) {
                        url = bean.getData().replace("http", "ws");
                    }
                    try {
                        // The 5 s pause happens on this worker thread, so the UI thread is not
                        // blocked while the progress dialog shows; an interrupt just ends the wait
                        // early and the connection goes ahead.
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The handler is kept in the field, which is how getPermission later finds an
                    // open socket and onDestroy cancels it.
                    webSocketIntercomHandler = WebSocketIntercomHandler.getInstance();
                    webSocketIntercomHandler.setUrl(url);
                    webSocketIntercomHandler.connect();
                    audioRecordManager = new AudioRecordManager();
                    audioRecordManager.startRecord(webSocketIntercomHandler, bean.getDeviceNum());
                    // Views are touched only after switching back to the UI thread, and only if
                    // the activity reference is still set.
                    if (activity != null)
                        activity.runOnUiThread(() -> {
                            dismissProgressDialog();
                            ivTool5.setImageResource(R.drawable.icon_dj_dk);
                            toast(getString(R.string.str_open_talk));
                        });
                }).start();
            } else {
                // Unusable address: the talk icon goes back to off and the empty-address message
                // is shown.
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

    @Override
    public void showMessage(String message) {
        activity.runOnUiThread(() -> T.s(message));
    }
}
