/*
 * Shows live video for device channels 9 to 12 of one vehicle in four tiles and lets the user
 * play, close, zoom, snapshot, switch stream quality, toggle sound, open two-way talk and steer a
 * pan-tilt camera. The vehicle record comes from a static deviceItem on one of two activities,
 * chosen from what the parent MonitorFragment reports. Playback takes two steps. A tile asks the
 * presenter for a stream address, marks itself playing and shows a spinner, and the presenter's
 * monitorList callback later loads the returned address into that tile's UVideoView if the tile is
 * still marked playing. Per-tile state sits in parallel numbered fields (bitstreamN, isPlayN,
 * isOpenAudioN, downTimeN), while the selected channel lives in MonitorFragment.Companion, where
 * the camera, sound and selection checks read it. Swipes and zoom taps move between the four-tile
 * grid (showChannel -1) and a single tile, and swiping past the first or last tile asks the parent
 * to change page.
 */
package com.teldatro.server.ui.fragment.deviceDetails;

import android.annotation.SuppressLint;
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
 * Fragment:设备监控通道9-12视频布局
 *
 */
public class MonitorThreeFragment extends BaseFragment implements MonitorControlContact.View {

    //操作设备的licenseNum
    public static String licenseNum = "";
    //车辆信息
    private VehicleListBean.MotorcadesBean.VehiclesBean deviceItem;
    //连接ws和建立监听
    private WebSocketHandler webSocketHandler;
    //连接ws对讲
    private WebSocketIntercomHandler webSocketIntercomHandler;
    //连接ws对讲录音
    private AudioRecordManager audioRecordManager;
    //上下文
    private Activity activity;
    //设备监控presenter
    private MonitorControlPresenter presenter = new MonitorControlPresenter(this);
    //视频控制的父页面
    private MonitorFragment monitorFragment;
    //选择通道改变，滑动列表循环播放方式
    private int showChannel = -1;
    //通道1的id
    public final int channel1 = 9;
    //通道2的id
    public final int channel2 = 10;
    //通道3的id
    public final int channel3 = 11;
    //通道4的id
    public final int channel4 = 12;
    //主子码流 0：主码流，1：子码流
    private byte bitstream1 = 1;
    /**
     * Stream choice per tile, sent with every stream request: 0 is main stream, 1 is substream.
     * All four tiles start on substream and can be changed one by one from the stream labels or
     * all together by setMainStream and setSubStream.
     */
    private byte bitstream2 = 1;
    private byte bitstream3 = 1;
    private byte bitstream4 = 1;
    //视频播放状态
    private boolean isPlay1 = false;
    /**
     * Set to true as soon as the presenter accepts a stream request, before any video arrives, and
     * cleared by onClose. monitorList uses these flags to decide whether a returned address is
     * still wanted, and isOpenSelect and capture use them to refuse actions on idle tiles.
     */
    private boolean isPlay2 = false;
    private boolean isPlay3 = false;
    private boolean isPlay4 = false;
    //录像状态
    private boolean isRecording1 = false;
    /**
     * Read only when a tile is selected, to choose between the two record button images for that
     * tile.
     */
    private boolean isRecording2 = false;
    private boolean isRecording3 = false;
    private boolean isRecording4 = false;
    //是否开启声音
    private boolean isOpenAudio1 = false;
    /**
     * Sound state per tile, false at start. The START branch of each player listener mutes the
     * player while its flag is false. openAudio flips the flag before it requests a new stream.
     */
    private boolean isOpenAudio2 = false;
    private boolean isOpenAudio3 = false;
    private boolean isOpenAudio4 = false;
    //是否全部播放
    private boolean isAllPlay = false;
    //媒体类型
    private int mediaType = 1;

    //图片和视频的IDs
    FrameLayout ivCapture1, ivCapture2, ivCapture3, ivCapture4, ivPtzControl1, ivPtzControl2, ivPtzControl3, ivPtzControl4;
    //顶部布局和底部布局
    LinearLayout layoutMonitorTop, layoutMonitorBottom, layoutMonitor1, layoutMonitor2, layoutMonitor3, layoutMonitor4, layoutCloudControl;
    /**
     * Top bars of the four tiles. A tap shows a tile's bar, and the matching runnableN hides it
     * again 5 seconds after the last tap.
     */
    LinearLayout layoutMonitorTop1, layoutMonitorTop2, layoutMonitorTop3, layoutMonitorTop4;
    /**
     * Bottom bars of the four tiles. They follow the same show-on-tap and hide-after-5-seconds
     * rule as the top bars, and onClose hides both.
     */
    RelativeLayout layoutMonitorBottom1, layoutMonitorBottom2, layoutMonitorBottom3, layoutMonitorBottom4;
    //通道播放生明
    TextView tvMonitorChannel1, tvMonitorChannel2, tvMonitorChannel3, tvMonitorChannel4;
    //网速
    TextView tvMonitorInternetSpeed1, tvMonitorInternetSpeed2, tvMonitorInternetSpeed3, tvMonitorInternetSpeed4;
    //主码流字码流码流
    TextView tvMonitorMainStream1, tvMonitorMainStream2, tvMonitorMainStream3, tvMonitorMainStream4;
    TextView tvMonitorMainSubstream1, tvMonitorMainSubstream2, tvMonitorMainSubstream3, tvMonitorMainSubstream4;
    //视频播放大小、关闭、播放、加载
    ImageView ivPlay1, ivPlay2, ivPlay3, ivPlay4, ivMonitorClose1, ivMonitorClose2, ivMonitorClose3, ivMonitorClose4,
            tvMonitorStreamZoom1, tvMonitorStreamZoom2, tvMonitorStreamZoom3, tvMonitorStreamZoom4;
    //工具栏
    ImageView ivTool1, ivTool2, ivTool3, ivTool4, ivTool5, ivTool6;
    /**
     * Players for tiles 1 to 4, which stand for channels 9 to 12. initPlayer gives each one the
     * shared profile and a state listener, and initView gives each one a swipe listener.
     */
    UVideoView surfaceVewMonitor1, surfaceVewMonitor2, surfaceVewMonitor3, surfaceVewMonitor4;
    /**
     * Tip texts shown in place of the play buttons when the vehicle has no installed device.
     */
    TextView tvTip1, tvTip2, tvTip3, tvTip4;
    /**
     * Spinners shown from an accepted stream request until the player reports START or STOP, or
     * until onClose runs.
     */
    SpinKitView loadingView1, loadingView2, loadingView3, loadingView4;

    /**
     * Layout resource handed to BaseFragment for this screen. The view ids tested in onViewClicked
     * are ids inside this layout.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.layout_monitor;
    }

    /**
     * Tears down in a fixed order. EventBus delivery stops first, so WebSocketClosedEvent posts
     * made after this point no longer reach this fragment. Playing tiles are then closed, the
     * intercom handler and recorder are released if they were ever created, and super.onDestroy
     * runs last.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (isPlay1 || isPlay2 || isPlay3 || isPlay4) {
            //关闭所有录像
            closeAllRecordingVideo();
        }
        // onAllClose acts only on tiles whose isPlay flag is set, so tiles that never played are
        // left as they are.
        onAllClose();
        if (webSocketHandler != null)
            webSocketHandler.cancel();
        // webSocketIntercomHandler and audioRecordManager are assigned only in monitorIntercomUrl,
        // so they stay null until talk has been opened at least once. That is why each one is
        // checked before it is released.
        if (webSocketIntercomHandler != null)
            webSocketIntercomHandler.cancel();
        if (audioRecordManager != null)
            audioRecordManager.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * EventBus calls this on the main thread, so the toast needs no runOnUiThread. Type 2 shows
     * the listening-disconnected text, type 1 shows the intercom-disconnected text, and any other
     * type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebSocketClosedEvent event) {
        if (event.type == 2)
            T.s(getString(R.string.str_listening_disconnected));
        else if (event.type == 1)
            T.s(getString(R.string.str_Intercom_disconnected));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so events reach the fragment
        // from view creation until destruction.
        EventBus.getDefault().register(this);
        // The parent has to be a MonitorFragment for this cast to succeed. It is set before
        // initView because initView calls getActivity_2() on it to pick the vehicle record.
        monitorFragment = (MonitorFragment) getParentFragment();
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // activity is assigned only here. The presenter callbacks post UI work through
        // activity.runOnUiThread, so they rely on onViewCreated having already run.
        activity = getActivity();
        // The parent is read again after the view exists. deviceItem was set by initView during
        // onCreateView, so the channel names below can already use it.
        monitorFragment = (MonitorFragment) getParentFragment();
        // List entries 8–11 label tiles 1–4 (ids 9–12). Missing entries and a null list leave those
        // labels unchanged.
        if (deviceItem.getDeviceChannelList() != null) {
            if (deviceItem.getDeviceChannelList().size() > 8)
                tvMonitorChannel1.setText(deviceItem.getDeviceChannelList().get(8).getChannelName());
            if (deviceItem.getDeviceChannelList().size() > 9)
                tvMonitorChannel2.setText(deviceItem.getDeviceChannelList().get(9).getChannelName());
            if (deviceItem.getDeviceChannelList().size() > 10)
                tvMonitorChannel3.setText(deviceItem.getDeviceChannelList().get(10).getChannelName());
            if (deviceItem.getDeviceChannelList().size() > 11)
                tvMonitorChannel4.setText(deviceItem.getDeviceChannelList().get(11).getChannelName());
        }
    }

    //初始化UI
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // Precondition: the chosen activity's static deviceItem has to be set before this
        // fragment's view is created, because the next line dereferences it and every later step
        // reads deviceItem.
        if (monitorFragment.getActivity_2() != null)//从设备详情页进入
            deviceItem = DeviceDetailsActivity.deviceItem;
        else
            deviceItem = MonitorActivity.deviceItem;
        // licenseNum is static, so the fragment that most recently ran initView decides the value
        // every other reader sees.
        licenseNum = deviceItem.getLicenseNum();
        // A null value, an empty string and the literal text "null" all count as no installed
        // device. In that case the play buttons are hidden and the tip texts are shown; in every
        // other case it is the reverse.
        if (deviceItem.getLicenseNum() == null || deviceItem.getLicenseNum().equals("") || deviceItem.getLicenseNum().equals("null")) {//未安装设备状态
            ivPlay1.setVisibility(View.GONE);
            ivPlay2.setVisibility(View.GONE);
            ivPlay3.setVisibility(View.GONE);
            ivPlay4.setVisibility(View.GONE);
            tvTip1.setVisibility(View.VISIBLE);
            tvTip2.setVisibility(View.VISIBLE);
            tvTip3.setVisibility(View.VISIBLE);
            tvTip4.setVisibility(View.VISIBLE);
        } else {//已安装设备状态
            ivPlay1.setVisibility(View.VISIBLE);
            ivPlay2.setVisibility(View.VISIBLE);
            ivPlay3.setVisibility(View.VISIBLE);
            ivPlay4.setVisibility(View.VISIBLE);
            tvTip1.setVisibility(View.GONE);
            tvTip2.setVisibility(View.GONE);
            tvTip3.setVisibility(View.GONE);
            tvTip4.setVisibility(View.GONE);
        }
        // Clears the enabled state of all four tile layouts. onViewClicked later enables only the
        // tapped tile's layout.
        cancelEnabled();
        //初始化视频播放器
        initPlayer();
        //左右滑动切换布局选中通道
        surfaceVewMonitor1.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    upX = event.getX();
                    if (upX > downX) {
                        if (showChannel != -1)
                            switchChannelLeft();
                    } else if (upX < downX) {
                        if (showChannel != -1)
                            switchChannelRight();
                    }
                    break;
            }
            // Returning false leaves the touch unconsumed, so the view still runs its normal click
            // handling after a swipe.
            return false;
        });
        //左右滑动切换布局选中通道
        surfaceVewMonitor2.setOnTouchListener((v, event) -> {
            // Tiles 2 to 4 repeat the tile 1 swipe handling and write to the same downX and upX
            // fields.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    upX = event.getX();
                    if (upX > downX) {
                        if (showChannel != -1)
                            switchChannelLeft();
                    } else if (upX < downX) {
                        if (showChannel != -1)
                            switchChannelRight();
                    }
                    break;
            }
            return false;
        });
        //左右滑动切换布局选中通道
        surfaceVewMonitor3.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    upX = event.getX();
                    if (upX > downX) {
                        if (showChannel != -1)
                            switchChannelLeft();
                    } else if (upX < downX) {
                        if (showChannel != -1)
                            switchChannelRight();
                    }
                    break;
            }
            return false;
        });
        //左右滑动切换布局选中通道
        surfaceVewMonitor4.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    upX = event.getX();
                    if (upX > downX) {
                        if (showChannel != -1)
                            switchChannelLeft();
                    } else if (upX < downX) {
                        if (showChannel != -1)
                            switchChannelRight();
                    }
                    break;
            }
            return false;
        });
        // Selects tile 1 at start only when a device is installed. For a vehicle without a device,
        // onViewClicked would show the choose-vehicle prompt instead.
        if (deviceItem.getLicenseNum() != null && !deviceItem.getLicenseNum().equals("") && !deviceItem.getLicenseNum().equals("null"))
            onViewClicked(surfaceVewMonitor1);//选中surfaceVewMonitor1


    }

    /**
     * Shows one tile alone when given a channel id from 9 to 12, or returns to the four-tile grid
     * for any other value. The code treats layoutMonitorTop as the row holding tiles 1 and 2 and
     * layoutMonitorBottom as the row holding tiles 3 and 4. Showing a single tile therefore hides
     * the other row and the three sibling tiles. The PTZ panel is hidden first in every case.
     */
    public void switchChannel(int showChannel) {
        layoutCloudControl.setVisibility(View.GONE);
        switch (showChannel) {
            case channel1:
                layoutMonitorBottom.setVisibility(View.GONE);
                layoutMonitor1.setVisibility(View.VISIBLE);
                layoutMonitor2.setVisibility(View.GONE);
                layoutMonitor3.setVisibility(View.GONE);
                layoutMonitor4.setVisibility(View.GONE);
                layoutMonitorTop.setVisibility(View.VISIBLE);
                this.showChannel = channel1;
                // The selection is stored in the shared companion. isOpenSelect, ptzRevolve,
                // ptzControl and the sound button read it from there later.
                MonitorFragment.Companion.setSelectChannel(channel1);
                // The PTZ button appears only when the channel list has an entry at this tile's
                // index (8 for tile 1 up to 11 for tile 4) and that entry's moveStatus is 1.
                if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 8 && deviceItem.getDeviceChannelList().get(8).getMoveStatus() == 1)
                    ivPtzControl1.setVisibility(View.VISIBLE);
                else
                    ivPtzControl1.setVisibility(View.GONE);
                break;
            case channel2:
                layoutMonitorBottom.setVisibility(View.GONE);
                layoutMonitor1.setVisibility(View.GONE);
                layoutMonitor2.setVisibility(View.VISIBLE);
                layoutMonitor3.setVisibility(View.GONE);
                layoutMonitor4.setVisibility(View.GONE);
                layoutMonitorTop.setVisibility(View.VISIBLE);
                this.showChannel = channel2;
                MonitorFragment.Companion.setSelectChannel(channel2);
                if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 9 && deviceItem.getDeviceChannelList().get(9).getMoveStatus() == 1)
                    ivPtzControl2.setVisibility(View.VISIBLE);
                else
                    ivPtzControl2.setVisibility(View.GONE);
                break;
            case channel3:
                layoutMonitorBottom.setVisibility(View.VISIBLE);
                layoutMonitor1.setVisibility(View.GONE);
                layoutMonitor2.setVisibility(View.GONE);
                layoutMonitor3.setVisibility(View.VISIBLE);
                layoutMonitor4.setVisibility(View.GONE);
                layoutMonitorTop.setVisibility(View.GONE);
                this.showChannel = channel3;
                MonitorFragment.Companion.setSelectChannel(channel3);
                if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 10 && deviceItem.getDeviceChannelList().get(10).getMoveStatus() == 1)
                    ivPtzControl3.setVisibility(View.VISIBLE);
                else
                    ivPtzControl3.setVisibility(View.GONE);
                break;
            case channel4:
                layoutMonitorBottom.setVisibility(View.VISIBLE);
                layoutMonitor1.setVisibility(View.GONE);
                layoutMonitor2.setVisibility(View.GONE);
                layoutMonitor3.setVisibility(View.GONE);
                layoutMonitor4.setVisibility(View.VISIBLE);
                layoutMonitorTop.setVisibility(View.GONE);
                this.showChannel = channel4;
                MonitorFragment.Companion.setSelectChannel(channel4);
                if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 11 && deviceItem.getDeviceChannelList().get(11).getMoveStatus() == 1)
                    ivPtzControl4.setVisibility(View.VISIBLE);
                else
                    ivPtzControl4.setVisibility(View.GONE);
                break;
            // Any other id, including -1, restores the grid and hides all four PTZ buttons.
            // showAllChannel also resets showChannel to -1.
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

    //左右滑动选择播放界面
    private float downX;
    /**
     * Finger-down and finger-up x positions, written by all four tile touch listeners. Only the
     * difference between them within one gesture is used.
     */
    private float upX;

    /**
     * Moves to the previous tile in single-tile view, and tiles 2 to 4 each step back by one. From
     * tile 1 the parent changes page when it holds more than one fragment, wrapping from page 0 to
     * the last page; with 3 pages, page 0 becomes page 2. With a single page the view wraps round
     * to tile 4 instead.
     */
    private void switchChannelLeft() {
        switch (showChannel) {
            case channel1:
                if (monitorFragment.getMFragments().size() > 1) {
                    if (monitorFragment.getSelectPage() > 0)
                        monitorFragment.setSelectPage(monitorFragment.getSelectPage() - 1);
                    else
                        monitorFragment.setSelectPage(monitorFragment.getMFragments().size() - 1);
                    // false is passed on every backward page change in this method, while
                    // switchChannelRight passes true on every forward one.
                    monitorFragment.setPage(false);
                } else {
                    layoutMonitorBottom.setVisibility(View.VISIBLE);
                    layoutMonitor1.setVisibility(View.GONE);
                    layoutMonitor2.setVisibility(View.GONE);
                    layoutMonitor3.setVisibility(View.GONE);
                    layoutMonitor4.setVisibility(View.VISIBLE);
                    layoutMonitorTop.setVisibility(View.GONE);
                    this.showChannel = channel4;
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
                this.showChannel = channel1;
                MonitorFragment.Companion.setSelectChannel(channel1);
                break;
            case channel3:
                layoutMonitorBottom.setVisibility(View.GONE);
                layoutMonitor1.setVisibility(View.GONE);
                layoutMonitor2.setVisibility(View.VISIBLE);
                layoutMonitor3.setVisibility(View.GONE);
                layoutMonitor4.setVisibility(View.GONE);
                layoutMonitorTop.setVisibility(View.VISIBLE);
                this.showChannel = channel2;
                MonitorFragment.Companion.setSelectChannel(channel2);
                break;
            case channel4:
                layoutMonitorBottom.setVisibility(View.VISIBLE);
                layoutMonitor1.setVisibility(View.GONE);
                layoutMonitor2.setVisibility(View.GONE);
                layoutMonitor3.setVisibility(View.VISIBLE);
                layoutMonitor4.setVisibility(View.GONE);
                layoutMonitorTop.setVisibility(View.GONE);
                this.showChannel = channel3;
                MonitorFragment.Companion.setSelectChannel(channel3);
                break;
        }
    }

    /**
     * Moves to the next tile. For tiles 1, 2 and 3 the step happens when deviceChannelList is
     * non-null and has more than 1, 2 or 3 entries respectively. A shorter list sends the parent
     * back to page 0 instead, and a null list does nothing. From tile 4 the parent moves forward
     * one page, wrapping from the last page to page 0 (with 3 pages, page 2 becomes page 0); with
     * only one page the view wraps to tile 1.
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
                        this.showChannel = channel2;
                        MonitorFragment.Companion.setSelectChannel(channel2);
                    } else {
                        // Falls back to the parent's first page and passes true, as forward moves
                        // do.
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
                        this.showChannel = channel3;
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
                        this.showChannel = channel4;
                        MonitorFragment.Companion.setSelectChannel(channel4);
                    } else {
                        monitorFragment.setSelectPage(0);
                        monitorFragment.setPage(true);
                    }
                }
                break;
            case channel4:
                if (monitorFragment.getMFragments().size() > 1) {
                    // Example: with 2 pages and selectPage 0, the next page is 1; from page 1 the
                    // index wraps back to 0.
                    if (monitorFragment.getSelectPage() < monitorFragment.getMFragments().size() - 1)
                        monitorFragment.setSelectPage(monitorFragment.getSelectPage() + 1);
                    else
                        monitorFragment.setSelectPage(0);
                    monitorFragment.setPage(true);
                } else {
                    layoutMonitorBottom.setVisibility(View.GONE);
                    layoutMonitor1.setVisibility(View.VISIBLE);
                    layoutMonitor2.setVisibility(View.GONE);
                    layoutMonitor3.setVisibility(View.GONE);
                    layoutMonitor4.setVisibility(View.GONE);
                    layoutMonitorTop.setVisibility(View.VISIBLE);
                    this.showChannel = channel1;
                    MonitorFragment.Companion.setSelectChannel(channel1);
                }
                break;

        }
    }

    //初始化视频播放器
    private void initPlayer() {
        // Builds one option profile and applies it to all four players. The options are: start as
        // soon as the stream is prepared, treat the input as a live stream, use mediacodec
        // decoding, no background playback, a read-frame timeout of 15000, and no reconnect
        // attempts.
        UMediaProfile mProfile = new UMediaProfile();
        mProfile.setInteger("start-on-prepared", 1);
        mProfile.setInteger("live-streaming", 1);
        mProfile.setInteger("mediacodec", 1);
        mProfile.setInteger("enable-background-play", 0);//是否可以在后台播放内容
        //丢帧模式
        mProfile.setInteger("drop-frame-mode", 0);
        mProfile.setInteger("drop-frame-mode", 1);
        //设置超时时长
        mProfile.setInteger("read-frame-timeout", 15000);
        //设置重连次数
        mProfile.setInteger("max-reconnect-count", 0);
        surfaceVewMonitor1.setMediaPorfile(mProfile);
        surfaceVewMonitor1.applyAspectRatio(3);
        // The listener matches on the state's name string. START hides the spinner, shows the
        // snapshot button and mutes the player if this tile's sound is off. STOP hides the spinner
        // and the snapshot button and shows the play button again. Error and info events are
        // received but not handled.
        surfaceVewMonitor1.setOnPlayerStateListener(new UPlayerStateListener() {
            @Override
            public void onPlayerStateChanged(State state, int i, Object o) {
                if (state.name().equals("START")) {
                    if (loadingView1 != null)
                        loadingView1.setVisibility(View.GONE);
                    if (ivCapture1 != null)
                        ivCapture1.setVisibility(View.VISIBLE);
                    // Muting at START is what keeps a tile silent by default. isOpenAudio1 starts
                    // false, and openAudio sets it before requesting a new stream, so the next
                    // START follows the new value.
                    if (!isOpenAudio1)
                        surfaceVewMonitor1.getInternalMediaPlayer().setVolume(0, 0);//静音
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
            public void onPlayerError(Error error, int i, Object o) {

            }

            @Override
            public void onPlayerInfo(Info info, int i, Object o) {

            }
        });
        // Tiles 2 to 4 get the same profile and the same listener logic, each wired to its own
        // spinner, snapshot button, play button and sound flag.
        surfaceVewMonitor2.setMediaPorfile(mProfile);
        surfaceVewMonitor2.applyAspectRatio(3);
        surfaceVewMonitor2.setOnPlayerStateListener(new UPlayerStateListener() {
            @Override
            public void onPlayerStateChanged(State state, int i, Object o) {
                if (state.name().equals("START")) {
                    if (loadingView2 != null)
                        loadingView2.setVisibility(View.GONE);
                    if (ivCapture2 != null)
                        ivCapture2.setVisibility(View.VISIBLE);
                    if (!isOpenAudio2)
                        surfaceVewMonitor2.getInternalMediaPlayer().setVolume(0, 0);//静音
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
            public void onPlayerError(Error error, int i, Object o) {

            }

            @Override
            public void onPlayerInfo(Info info, int i, Object o) {

            }
        });
        surfaceVewMonitor3.setMediaPorfile(mProfile);
        surfaceVewMonitor3.applyAspectRatio(3);
        surfaceVewMonitor3.setOnPlayerStateListener(new UPlayerStateListener() {
            @Override
            public void onPlayerStateChanged(State state, int i, Object o) {
                if (state.name().equals("START")) {
                    if (loadingView3 != null)
                        loadingView3.setVisibility(View.GONE);
                    if (ivCapture3 != null)
                        ivCapture3.setVisibility(View.VISIBLE);
                    if (!isOpenAudio3)
                        surfaceVewMonitor3.getInternalMediaPlayer().setVolume(0, 0);//静音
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
            public void onPlayerError(Error error, int i, Object o) {

            }

            @Override
            public void onPlayerInfo(Info info, int i, Object o) {

            }
        });
        surfaceVewMonitor4.setMediaPorfile(mProfile);
        surfaceVewMonitor4.applyAspectRatio(3);
        surfaceVewMonitor4.setOnPlayerStateListener(new UPlayerStateListener() {
            @Override
            public void onPlayerStateChanged(State state, int i, Object o) {
                if (state.name().equals("START")) {
                    if (loadingView4 != null)
                        loadingView4.setVisibility(View.GONE);
                    if (ivCapture4 != null)
                        ivCapture4.setVisibility(View.VISIBLE);
                    if (!isOpenAudio4)
                        surfaceVewMonitor4.getInternalMediaPlayer().setVolume(0, 0);//静音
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
            public void onPlayerError(Error error, int i, Object o) {

            }

            @Override
            public void onPlayerInfo(Info info, int i, Object o) {

            }
        });
    }

    //开始播放
    private void onPlay(int channel, UVideoView surfaceVewMonitor, String path) {
        // Loads the address into the tile chosen by channel and starts it. The resulting START or
        // STOP arrives in that tile's listener from initPlayer. Ids outside 9 to 12 do nothing.
        switch (channel) {
            case channel1:
                if (surfaceVewMonitor1 != null) {
                    surfaceVewMonitor1.setVideoPath(path);
                    surfaceVewMonitor1.start();
                }
                break;
            case channel2:
                if (surfaceVewMonitor2 != null) {
                    surfaceVewMonitor2.setVideoPath(path);
                    surfaceVewMonitor2.start();
                }
                break;
            case channel3:
                if (surfaceVewMonitor3 != null) {
                    surfaceVewMonitor3.setVideoPath(path);
                    surfaceVewMonitor3.start();
                }
                break;
            case channel4:
                if (surfaceVewMonitor4 != null) {
                    surfaceVewMonitor4.setVideoPath(path);
                    surfaceVewMonitor4.start();
                }
                break;
        }

    }

    //全部播放
    public void onAllPlay() {
        // Requests a stream for each tile that is not already playing. The presenter call returns
        // whether the request was accepted, and only then is the tile marked playing, its spinner
        // shown and its play button hidden. The address itself arrives later in monitorList.
        // Playing tiles are skipped, so calling this twice sends no duplicate requests.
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

    //关闭视频停止视频播放
    public void onClose(int channel, UVideoView surfaceVewMonitor) {
        // Stops and releases the player, then returns the tile to its idle look. The spinner and
        // both bars are hidden, the play button is shown, the snapshot button is hidden and the
        // isPlay flag is cleared. A null surface skips only the player step, and each view is
        // null-checked before use.
        if (surfaceVewMonitor != null) {
            surfaceVewMonitor.setBackgroundColor(Color.parseColor("#333333"));
            surfaceVewMonitor.stopPlayback();
            surfaceVewMonitor.release(true);
        }
        switch (channel) {
            case channel1:
                if (loadingView1 != null)
                    loadingView1.setVisibility(View.GONE);
                if (layoutMonitorTop1 != null)
                    layoutMonitorTop1.setVisibility(View.GONE);
                if (layoutMonitorBottom1 != null)
                    layoutMonitorBottom1.setVisibility(View.GONE);
                if (ivPlay1 != null)
                    ivPlay1.setVisibility(View.VISIBLE);
                if (ivCapture1 != null)
                    ivCapture1.setVisibility(View.GONE);
                // With isPlay1 cleared, monitorList ignores any address still on its way for this
                // tile, and onAllPlay requests the tile again on its next run.
                isPlay1 = false;
                break;
            case channel2:
                if (loadingView2 != null)
                    loadingView2.setVisibility(View.GONE);
                if (layoutMonitorTop2 != null)
                    layoutMonitorTop2.setVisibility(View.GONE);
                if (layoutMonitorBottom2 != null)
                    layoutMonitorBottom2.setVisibility(View.GONE);
                if (ivPlay2 != null)
                    ivPlay2.setVisibility(View.VISIBLE);
                if (ivCapture2 != null)
                    ivCapture2.setVisibility(View.GONE);
                isPlay2 = false;
                break;
            case channel3:
                if (loadingView3 != null)
                    loadingView3.setVisibility(View.GONE);
                if (layoutMonitorTop3 != null)
                    layoutMonitorTop3.setVisibility(View.GONE);
                if (layoutMonitorBottom3 != null)
                    layoutMonitorBottom3.setVisibility(View.GONE);
                if (ivPlay3 != null)
                    ivPlay3.setVisibility(View.VISIBLE);
                if (ivCapture3 != null)
                    ivCapture3.setVisibility(View.GONE);
                isPlay3 = false;
                break;
            case channel4:
                if (loadingView4 != null)
                    loadingView4.setVisibility(View.GONE);
                if (layoutMonitorTop4 != null)
                    layoutMonitorTop4.setVisibility(View.GONE);
                if (layoutMonitorBottom4 != null)
                    layoutMonitorBottom4.setVisibility(View.GONE);
                if (ivPlay4 != null)
                    ivPlay4.setVisibility(View.VISIBLE);
                if (ivCapture4 != null)
                    ivCapture4.setVisibility(View.GONE);
                isPlay4 = false;
                break;
        }
    }

    //全部不播放
    public void onAllClose() {
        // Closes only tiles marked playing. onDestroy, the play-all toggle and both all-tile
        // stream switches call it.
        if (isPlay1)
            onClose(channel1, surfaceVewMonitor1);
        if (isPlay2)
            onClose(channel2, surfaceVewMonitor2);
        if (isPlay3)
            onClose(channel3, surfaceVewMonitor3);
        if (isPlay4)
            onClose(channel4, surfaceVewMonitor4);
    }

    //清晰度选择全部小窗口显示
    private void showAllChannel() {
        // -1 is the grid marker checked by the swipe listeners and the zoom buttons. Both rows and
        // all four tiles become visible.
        showChannel = -1;
        layoutMonitorBottom.setVisibility(View.VISIBLE);
        layoutMonitor1.setVisibility(View.VISIBLE);
        layoutMonitor2.setVisibility(View.VISIBLE);
        layoutMonitor3.setVisibility(View.VISIBLE);
        layoutMonitor4.setVisibility(View.VISIBLE);
        layoutMonitorTop.setVisibility(View.VISIBLE);
    }

    //改变视频码流为主码流
    public void setMainStream() {
        // Sets all four tiles to main stream (0), closes every playing tile, and calls onAllPlay
        // 500 ms later. onAllClose has just cleared every isPlay flag, so that delayed call
        // requests all four tiles, including any that were idle before.
        bitstream1 = 0;
        bitstream2 = 0;
        bitstream3 = 0;
        bitstream4 = 0;
        tvMonitorMainStream1.setText(getString(R.string.str_main_stream));
        tvMonitorMainStream2.setText(getString(R.string.str_main_stream));
        tvMonitorMainStream3.setText(getString(R.string.str_main_stream));
        tvMonitorMainStream4.setText(getString(R.string.str_main_stream));
        onAllClose();
        // The 500 ms delay puts the new requests after the release of the old players, in a later
        // pass of the handler.
        handler.postDelayed(this::onAllPlay, 500);//延迟播放
    }

    //改变视频码流为子码流
    public void setSubStream() {
        // Same sequence as setMainStream, using substream (1) and the substream label.
        bitstream1 = 1;
        bitstream2 = 1;
        bitstream3 = 1;
        bitstream4 = 1;
        tvMonitorMainStream1.setText(getString(R.string.str_substream));
        tvMonitorMainStream2.setText(getString(R.string.str_substream));
        tvMonitorMainStream3.setText(getString(R.string.str_substream));
        tvMonitorMainStream4.setText(getString(R.string.str_substream));
        onAllClose();
        handler.postDelayed(this::onAllPlay, 500);//延迟播放
    }

    /**
     * Handler bound to the looper of the thread that constructs the fragment. It runs the bar
     * auto-hide, the delayed replays after a stream change, the delayed all-play and the second
     * request of a camera turn.
     */
    private Handler handler = new Handler();
    /**
     * Each runnableN hides tile N's top and bottom bars. onViewClicked posts it 5000 ms after each
     * tap on that tile.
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
     * Time of the last tap on each tile, used to detect a second tap within 500 ms. Because each
     * value starts at 0, the first tap on a tile is never treated as a double tap.
     */
    private long downTime1 = 0, downTime2 = 0, downTime3 = 0, downTime4 = 0;

    //设置是否显示云台
    public void setPtzIsShow() {
        // Only tile 3 (list index 10) is considered. Its PTZ button shows when moveStatus is 1, the
        // parent title is hidden, and at least one of the four tiles is not visible, which is
        // single-tile view.
        if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 10 && deviceItem.getDeviceChannelList().get(10).getMoveStatus() == 1 && !monitorFragment.isShowTitle() && (layoutMonitor1.getVisibility() != View.VISIBLE || layoutMonitor2.getVisibility() != View.VISIBLE || layoutMonitor3.getVisibility() != View.VISIBLE || layoutMonitor4.getVisibility() != View.VISIBLE))
            ivPtzControl3.setVisibility(View.VISIBLE);
        else
            ivPtzControl3.setVisibility(View.GONE);
    }

    //点击事件
    public void onViewClicked(View view) {
        // Every action, tile selection included, is refused with a choose-vehicle prompt when the
        // vehicle has no installed device (null, empty or the text "null").
        if (deviceItem.getLicenseNum() == null || deviceItem.getLicenseNum().equals("")
                || deviceItem.getLicenseNum().equals("null")) {
            T.s(getString(R.string.str_please_select_car2));
            return;
        }
        /*界面的显示和隐藏*/
        switch (view.getId()) {
            // Tapping a tile selects it. The shared channel becomes 9 and only this tile's layout
            // is enabled. The record button image follows this tile's recording flag, the bars
            // appear, and the parent's sound indicator follows this tile's sound flag.
            case R.id.surface_vew_monitor1://选中通道1
                layoutCloudControl.setVisibility(View.GONE);
                MonitorFragment.Companion.setSelectChannel(channel1);
                cancelEnabled();
                layoutMonitor1.setEnabled(true);
                if (isRecording1)
                    ivTool2.setImageResource(R.drawable.btn_equip_monitor_tool021);
                else
                    ivTool2.setImageResource(R.drawable.btn_equip_monitor_tool02);
                layoutMonitorTop1.setVisibility(View.VISIBLE);
                layoutMonitorBottom1.setVisibility(View.VISIBLE);
                // Removing the pending hide before posting a new one restarts the 5-second count
                // on every tap. Without it, a runnable from an earlier tap could hide the bars
                // before 5 seconds have passed since the latest tap.
                handler.removeCallbacks(runnable1);
                handler.postDelayed(runnable1, 5 * 1000);
                if (monitorFragment != null)
                    monitorFragment.setVoiceStatus(isOpenAudio1);
                // Two taps within 500 ms also act as the zoom button. For example, taps at 10000
                // and 10400 ms are 400 ms apart, so the second tap also toggles zoom; taps 600 ms
                // apart do not.
                if ((System.currentTimeMillis() - downTime1) <= 500) {
                    onViewClicked(tvMonitorStreamZoom1);
                }
                // The time is stored after the check, so each comparison uses the previous tap
                // rather than the current one.
                downTime1 = System.currentTimeMillis();
                break;
            // Tiles 2 to 4 repeat the tile 1 steps with their own channel id, flags, runnable and
            // tap time.
            case R.id.surface_vew_monitor2://选中通道2
                layoutCloudControl.setVisibility(View.GONE);
                MonitorFragment.Companion.setSelectChannel(channel2);
                cancelEnabled();
                layoutMonitor2.setEnabled(true);
                if (isRecording2)
                    ivTool2.setImageResource(R.drawable.btn_equip_monitor_tool021);
                else
                    ivTool2.setImageResource(R.drawable.btn_equip_monitor_tool02);
                layoutMonitorTop2.setVisibility(View.VISIBLE);
                layoutMonitorBottom2.setVisibility(View.VISIBLE);
                handler.removeCallbacks(runnable2);
                handler.postDelayed(runnable2, 5 * 1000);
                if (monitorFragment != null)
                    monitorFragment.setVoiceStatus(isOpenAudio2);
                if ((System.currentTimeMillis() - downTime2) <= 500) {
                    onViewClicked(tvMonitorStreamZoom2);
                }
                downTime2 = System.currentTimeMillis();
                break;
            case R.id.surface_vew_monitor3://选中通道3
                layoutCloudControl.setVisibility(View.GONE);
                MonitorFragment.Companion.setSelectChannel(channel3);
                cancelEnabled();
                layoutMonitor3.setEnabled(true);
                if (isRecording3)
                    ivTool2.setImageResource(R.drawable.btn_equip_monitor_tool021);
                else
                    ivTool2.setImageResource(R.drawable.btn_equip_monitor_tool02);
                layoutMonitorTop3.setVisibility(View.VISIBLE);
                layoutMonitorBottom3.setVisibility(View.VISIBLE);
                handler.removeCallbacks(runnable3);
                handler.postDelayed(runnable3, 5 * 1000);
                if (monitorFragment != null)
                    monitorFragment.setVoiceStatus(isOpenAudio3);
                if ((System.currentTimeMillis() - downTime3) <= 500) {
                    onViewClicked(tvMonitorStreamZoom3);
                }
                downTime3 = System.currentTimeMillis();
                break;
            case R.id.surface_vew_monitor4://选中通道4
                layoutCloudControl.setVisibility(View.GONE);
                MonitorFragment.Companion.setSelectChannel(channel4);
                cancelEnabled();
                layoutMonitor4.setEnabled(true);
                if (isRecording4)
                    ivTool2.setImageResource(R.drawable.btn_equip_monitor_tool021);
                else
                    ivTool2.setImageResource(R.drawable.btn_equip_monitor_tool02);
                layoutMonitorTop4.setVisibility(View.VISIBLE);
                layoutMonitorBottom4.setVisibility(View.VISIBLE);
                handler.removeCallbacks(runnable4);
                handler.postDelayed(runnable4, 5 * 1000);
                if (monitorFragment != null)
                    monitorFragment.setVoiceStatus(isOpenAudio4);
                if ((System.currentTimeMillis() - downTime4) <= 500) {
                    onViewClicked(tvMonitorStreamZoom4);
                }
                downTime4 = System.currentTimeMillis();
                break;
            // Snapshot of one tile. capture itself refuses when no tile is playing.
            case R.id.iv_capture_1://通道1截取图片
                capture(channel1);
                break;
            case R.id.iv_capture_2://通道2截取图片
                capture(channel2);
                break;
            case R.id.iv_capture_3://通道3截取图片
                capture(channel3);
                break;
            case R.id.iv_capture_4://通道4截取图片
                capture(channel4);
                break;
            // Zoom switches between the grid and a single tile. From the grid (showChannel -1) it
            // shows tile 1 alone and tells the parent through showChannel(). It also shows the PTZ
            // button when list entry 8 has moveStatus 1 and the parent title is hidden. From
            // single view it hides the PTZ button and panel and returns both this fragment and the
            // parent to the grid.
            case R.id.tv_monitor_stream_zoom1://选中一个通道屏幕预览
                if (showChannel == -1) {
                    MonitorFragment.Companion.setSelectChannel(channel1);
                    if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 8 && deviceItem.getDeviceChannelList().get(8).getMoveStatus() == 1 && !monitorFragment.isShowTitle())
                        ivPtzControl1.setVisibility(View.VISIBLE);
                    else
                        ivPtzControl1.setVisibility(View.GONE);
                    layoutMonitorBottom.setVisibility(View.GONE);
                    layoutMonitor1.setVisibility(View.VISIBLE);
                    layoutMonitor2.setVisibility(View.GONE);
                    layoutMonitor3.setVisibility(View.GONE);
                    layoutMonitor4.setVisibility(View.GONE);
                    layoutMonitorTop.setVisibility(View.VISIBLE);
                    showChannel = channel1;
                    monitorFragment.showChannel();
                } else {
                    ivPtzControl1.setVisibility(View.GONE);
                    layoutCloudControl.setVisibility(View.GONE);
                    showAllChannel();
                    monitorFragment.showAllChannel();
                }
                break;
            // Same toggle for tile 2, using list entry 9 and the top row.
            case R.id.tv_monitor_stream_zoom2://选中屏幕预览2
                if (showChannel == -1) {
                    MonitorFragment.Companion.setSelectChannel(channel2);
                    if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 9 && deviceItem.getDeviceChannelList().get(9).getMoveStatus() == 1 && !monitorFragment.isShowTitle())
                        ivPtzControl2.setVisibility(View.VISIBLE);
                    else
                        ivPtzControl2.setVisibility(View.GONE);
                    layoutMonitorBottom.setVisibility(View.GONE);
                    layoutMonitor1.setVisibility(View.GONE);
                    layoutMonitor2.setVisibility(View.VISIBLE);
                    layoutMonitor3.setVisibility(View.GONE);
                    layoutMonitor4.setVisibility(View.GONE);
                    layoutMonitorTop.setVisibility(View.VISIBLE);
                    showChannel = channel2;
                    monitorFragment.showChannel();
                } else {
                    layoutCloudControl.setVisibility(View.GONE);
                    ivPtzControl2.setVisibility(View.GONE);
                    showAllChannel();
                    monitorFragment.showAllChannel();
                }
                break;
            // Same toggle for tile 3, using list entry 10 and the bottom row.
            case R.id.tv_monitor_stream_zoom3://选中屏幕预览3
                if (showChannel == -1) {
                    MonitorFragment.Companion.setSelectChannel(channel3);
                    if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 10 && deviceItem.getDeviceChannelList().get(10).getMoveStatus() == 1 && !monitorFragment.isShowTitle())
                        ivPtzControl3.setVisibility(View.VISIBLE);
                    else
                        ivPtzControl3.setVisibility(View.GONE);
                    layoutMonitorBottom.setVisibility(View.VISIBLE);
                    layoutMonitor1.setVisibility(View.GONE);
                    layoutMonitor2.setVisibility(View.GONE);
                    layoutMonitor3.setVisibility(View.VISIBLE);
                    layoutMonitor4.setVisibility(View.GONE);
                    layoutMonitorTop.setVisibility(View.GONE);
                    showChannel = channel3;
                    monitorFragment.showChannel();
                } else {
                    layoutCloudControl.setVisibility(View.GONE);
                    ivPtzControl3.setVisibility(View.GONE);
                    showAllChannel();
                    monitorFragment.showAllChannel();
                }
                break;
            // Same toggle for tile 4, using list entry 11 and the bottom row.
            case R.id.tv_monitor_stream_zoom4://选中屏幕预览4
                if (showChannel == -1) {
                    MonitorFragment.Companion.setSelectChannel(channel4);
                    if (deviceItem.getDeviceChannelList() != null && deviceItem.getDeviceChannelList().size() > 11 && deviceItem.getDeviceChannelList().get(11).getMoveStatus() == 1 && !monitorFragment.isShowTitle())
                        ivPtzControl4.setVisibility(View.VISIBLE);
                    else
                        ivPtzControl4.setVisibility(View.GONE);
                    layoutMonitorBottom.setVisibility(View.VISIBLE);
                    layoutMonitor1.setVisibility(View.GONE);
                    layoutMonitor2.setVisibility(View.GONE);
                    layoutMonitor3.setVisibility(View.GONE);
                    layoutMonitor4.setVisibility(View.VISIBLE);
                    layoutMonitorTop.setVisibility(View.GONE);
                    showChannel = channel4;
                    monitorFragment.showChannel();
                } else {
                    layoutCloudControl.setVisibility(View.GONE);
                    ivPtzControl4.setVisibility(View.GONE);
                    showAllChannel();
                    monitorFragment.showAllChannel();
                }
                break;
            /*操作的点击*/
            case R.id.iv_tool_1:
                // Play-all toggle. Turning it on requests streams for all idle tiles, and turning
                // it off closes the playing ones. The icon follows isAllPlay, which is not changed
                // when tiles are opened or closed one by one.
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
            // Switches tile 1 between main (0) and sub (1) stream. On an idle tile this only
            // records the choice for its next play. A playing tile is closed, keeps its bars
            // visible with the play button hidden, and its stream is requested again 500 ms later.
            // If the presenter refuses that request, the play button comes back.
            case R.id.tv_monitor_main_stream1:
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
                    handler.postDelayed(() -> {
                        // bitstream1 is read when the delayed call runs, so a second toggle within
                        // the 500 ms window changes which stream gets requested.
                        if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, channel1, bitstream1)) {
                            isPlay1 = true;
                            loadingView1.setVisibility(View.VISIBLE);
                        } else
                            ivPlay1.setVisibility(View.VISIBLE);
                    }, 500);
                }
                break;
            // Tiles 2 to 4 follow the same switch-and-replay steps with their own stream, flag and
            // views.
            case R.id.tv_monitor_main_stream2:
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
                            loadingView2.setVisibility(View.VISIBLE);
                        } else
                            ivPlay2.setVisibility(View.VISIBLE);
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
                    onClose(channel3, surfaceVewMonitor3);
                    ivPlay3.setVisibility(View.GONE);
                    layoutMonitorBottom3.setVisibility(View.VISIBLE);
                    layoutMonitorTop3.setVisibility(View.VISIBLE);
                    handler.postDelayed(() -> {
                        if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, channel3, bitstream3)) {
                            isPlay3 = true;
                            loadingView3.setVisibility(View.VISIBLE);
                        } else
                            ivPlay3.setVisibility(View.VISIBLE);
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
                    onClose(channel4, surfaceVewMonitor4);
                    ivPlay4.setVisibility(View.GONE);
                    layoutMonitorBottom4.setVisibility(View.VISIBLE);
                    layoutMonitorTop4.setVisibility(View.VISIBLE);
                    handler.postDelayed(() -> {
                        if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, channel4, bitstream4)) {
                            isPlay4 = true;
                            loadingView4.setVisibility(View.VISIBLE);
                        } else
                            ivPlay4.setVisibility(View.VISIBLE);
                    }, 500);
                }
                break;
            // Each close button goes through onClose, which already clears the tile's isPlay flag.
            case R.id.iv_monitor_close1://通道1关闭视频
                onClose(channel1, surfaceVewMonitor1);
                break;
            case R.id.iv_monitor_close2://通道2关闭视频
                onClose(channel2, surfaceVewMonitor2);
                isPlay2 = false;
                break;
            case R.id.iv_monitor_close3://通道3关闭视频
                onClose(channel3, surfaceVewMonitor3);
                isPlay3 = false;
                break;
            case R.id.iv_monitor_close4://通道4关闭视频
                onClose(channel4, surfaceVewMonitor4);
                isPlay4 = false;
                break;
            // Manual play uses the same accept-then-mark steps as onAllPlay, but does not check
            // whether the tile is already playing.
            case R.id.iv_play_1://播放通道1
                if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, channel1, bitstream1)) {
                    isPlay1 = true;
                    loadingView1.setVisibility(View.VISIBLE);
                    ivPlay1.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_play_2://播放通道2
                if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, channel2, bitstream2)) {
                    isPlay2 = true;
                    loadingView2.setVisibility(View.VISIBLE);
                    ivPlay2.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_play_3://播放通道3
                if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, channel3, bitstream3)) {
                    isPlay3 = true;
                    loadingView3.setVisibility(View.VISIBLE);
                    ivPlay3.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_play_4://播放通道4
                if (presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), mediaType, channel4, bitstream4)) {
                    isPlay4 = true;
                    loadingView4.setVisibility(View.VISIBLE);
                    ivPlay4.setVisibility(View.GONE);
                }
                break;
            // Talk first asks for the record-audio permission; getPermission carries out the open
            // or close.
            case R.id.iv_tool_5://打开对讲
                openTalkChannel();
                break;
            case R.id.iv_tool_6://打开声音
                // Sound acts on the channel stored in the companion, and openAudio ignores ids
                // other than 9 to 12.
                openAudio(MonitorFragment.Companion.getSelectChannel());
                break;
            // All four PTZ buttons open the same control panel. Which camera it drives depends on
            // the channel selected when a panel button is pressed.
            case R.id.iv_ptz_control1://通道1显示云台控制页面
                layoutCloudControl.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_ptz_control2://通道2显示云台控制页面
                layoutCloudControl.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_ptz_control3://通道3显示云台控制页面
                layoutCloudControl.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_ptz_control4://通道4显示云台控制页面
                layoutCloudControl.setVisibility(View.VISIBLE);
                break;
            //云台控制
            case R.id.iv_monitor_tool_01:
                // Tools 01 to 03 send control 0 and tools 05 to 07 send control 1 with the same
                // three operation codes. ptzControl checks the selection and the channel data
                // before sending anything.
                ptzControl(0, "9302");
                break;
            case R.id.iv_monitor_tool_02:
                ptzControl(0, "9306");
                break;
            case R.id.iv_monitor_tool_03:
                ptzControl(0, "9303");
                break;
            case R.id.iv_monitor_tool_04:
                // Tools 04 and 08 alternate. With the flag false, the first press sends 1 and sets
                // the flag true, and the next press sends 0 and sets it false. The flag flips even
                // when ptzControl returns early.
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
            //云台转动
            case R.id.iv_monitor_top:
                // Direction values are 1 for up, 2 for down, 3 for left and 4 for right.
                // ptzRevolve adds the follow-up request.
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

        }
    }

    //控制云台转动
    private void ptzRevolve(int direction) {
        // The guards require a selected tile that is playing, a selected channel id no larger than
        // the list size, and a physicalChannel that is not null, empty or "null". The channel id
        // is used as a 1-based list position, so channel 9 reads entry 8. With a list of 10
        // entries, channel 11 returns at the size check, while channel 10 reads entry 9.
        if (!isOpenSelect())
            return;
        if (MonitorFragment.Companion.getSelectChannel() > deviceItem.getDeviceChannelList().size())
            return;
        if (deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel() == null ||
                deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel().equals("null") ||
                deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel().equals(""))
            return;
        // A turn is two requests for the same physical channel. The first carries the direction (1
        // top, 2 bottom, 3 left, 4 right, as mapped in onViewClicked) with the value 20. The
        // second carries direction 0 and is posted on the handler 1000 ms later.
        int physicalChannel = Integer.parseInt(deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel());
        presenter.cameraRevolve(new CameraRevolveReq(physicalChannel, deviceItem.getDeviceNum(), direction, 20));
        // physicalChannel is held in a local variable, so the delayed request goes to the same
        // camera even if the selection changes during that second.
        handler.postDelayed(() -> presenter.cameraRevolve(new CameraRevolveReq(physicalChannel, deviceItem.getDeviceNum(), 0, 20)), 1000);
    }

    //控制云台
    private void ptzControl(int control, String operationCode) {
        // Uses the same guards and list lookup as ptzRevolve, then sends one control request with
        // the parsed physical channel, the device number, the control value and the operation
        // code.
        if (!isOpenSelect())
            return;
        if (MonitorFragment.Companion.getSelectChannel() > deviceItem.getDeviceChannelList().size())
            return;
        if (deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel() == null ||
                deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel().equals("null") ||
                deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel().equals(""))
            return;
        // Integer.parseInt throws NumberFormatException for a physicalChannel that is not numeric.
        // The checks above exclude only null, empty and "null".
        presenter.cameraControl(new CameraControlReq(Integer.parseInt(deviceItem.getDeviceChannelList().get(MonitorFragment.Companion.getSelectChannel() - 1).getPhysicalChannel()), deviceItem.getDeviceNum(), control, operationCode));
    }

    //打开对讲页面
    private void openTalkChannel() {
        getPermission();
    }

    //获取录音权限
    private void getPermission() {
        // The talk logic runs only after the runtime permission is granted; a denial just shows a
        // toast. If an intercom handler exists and its status is Open, talk is closed: the socket
        // is cancelled, the recorder released, the icon reset and a close request with value 4
        // sent. Otherwise, including when no handler exists yet, a progress dialog opens and an
        // intercom address is requested with media type 2, which monitorIntercomUrl receives.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.RECORD_AUDIO")
                .onGranted(data -> {
                    if (webSocketIntercomHandler != null) {
                        if (webSocketIntercomHandler.getStatus() == ConnectStatus.Open) {
                            webSocketIntercomHandler.cancel();
                            if (audioRecordManager != null)
                                audioRecordManager.onDestroy();
                            ivTool5.setImageResource(R.drawable.icon_dj_gb);
                            presenter.closeControl(deviceItem.getDeviceNum(), bitstream1, 4);
                            toast(getString(R.string.str_close_talk));
                        } else {
                            showProgressDialog(getString(R.string.str_loading));
                            // The request always names channel1 (9) and bitstream1, whichever tile
                            // is selected.
                            presenter.getTheIntercomUrl(deviceItem, deviceItem.getDeviceNum(), 2, channel1, bitstream1);
                        }
                    } else {
                        //开启对讲，建立ws
                        showProgressDialog(getString(R.string.str_loading));
                        presenter.getTheIntercomUrl(deviceItem, deviceItem.getDeviceNum(), 2, channel1, bitstream1);
                    }


                })
                .onDenied(data -> T.s(R.string.str_no_recording_permission))
                .start();
    }

    /**
     * 切换选中通道的声音
     *
     * @param channel 通道id
     */
    public void openAudio(int channel) {
        // Toggles sound for the given tile by requesting its stream again, with media type 0 for
        // sound on or 1 for sound off. It then flips the tile's flag and updates the parent. The
        // new address comes back through monitorList and plays if the tile is still marked
        // playing, and the START listener mutes it when the flag is off. When the tile's view is
        // null, nothing toggles, but the parent is still updated.
        switch (channel) {
            case channel1:
                if (isOpenAudio1) {
                    if (surfaceVewMonitor1 != null) {
                        T.s(getString(R.string.str_sound_off));
                        ivTool6.setImageResource(R.drawable.icon_sy_gb);
                        // Type 1 is also the default mediaType field value that every play request
                        // uses.
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 1, channel1, bitstream1);
                        isOpenAudio1 = false;
                    }
                } else {
                    if (surfaceVewMonitor1 != null) {
                        T.s(getString(R.string.str_sound_on));
                        ivTool6.setImageResource(R.drawable.icon_sy_dk);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 0, channel1, bitstream1);
                        isOpenAudio1 = true;
                    }
                }
                if (monitorFragment != null)
                    monitorFragment.setVoiceStatus(isOpenAudio1);
                break;
            case channel2:
                if (isOpenAudio2) {
                    if (surfaceVewMonitor2 != null) {
                        T.s(getString(R.string.str_sound_off));
                        ivTool6.setImageResource(R.drawable.icon_sy_gb);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 1, channel2, bitstream2);
                        isOpenAudio2 = false;
                    }
                } else {
                    if (surfaceVewMonitor2 != null) {
                        T.s(getString(R.string.str_sound_on));
                        ivTool6.setImageResource(R.drawable.icon_sy_dk);
                        // Tiles 2 to 4 toggle the same way with their own flag and stream choice.
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 0, channel2, bitstream2);
                        isOpenAudio2 = true;
                    }
                }
                if (monitorFragment != null)
                    monitorFragment.setVoiceStatus(isOpenAudio2);
                break;
            case channel3:
                if (isOpenAudio3) {
                    if (surfaceVewMonitor3 != null) {
                        T.s(getString(R.string.str_sound_off));
                        ivTool6.setImageResource(R.drawable.icon_sy_gb);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 1, channel3, bitstream3);
                        isOpenAudio3 = false;
                    }
                } else {
                    if (surfaceVewMonitor3 != null) {
                        T.s(getString(R.string.str_sound_on));
                        ivTool6.setImageResource(R.drawable.icon_sy_dk);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 0, channel3, bitstream3);
                        isOpenAudio3 = true;
                    }
                }
                if (monitorFragment != null)
                    monitorFragment.setVoiceStatus(isOpenAudio3);
                break;
            case channel4:
                if (isOpenAudio4) {
                    if (surfaceVewMonitor4 != null) {
                        T.s(getString(R.string.str_sound_off));
                        ivTool6.setImageResource(R.drawable.icon_sy_gb);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 1, channel4, bitstream4);
                        isOpenAudio4 = false;
                    }
                } else {
                    if (surfaceVewMonitor4 != null) {
                        T.s(getString(R.string.str_sound_on));
                        ivTool6.setImageResource(R.drawable.icon_sy_dk);
                        presenter.getMonitorListInfo(deviceItem, deviceItem.getDeviceNum(), 0, channel4, bitstream4);
                        isOpenAudio4 = true;
                    }
                }
                if (monitorFragment != null)
                    monitorFragment.setVoiceStatus(isOpenAudio4);
                break;
        }

    }

    //截取选中的图片保存相册
    private void capture(int channel) {
        // Refuses only when no tile at all is playing. A selected tile that is idle passes this
        // check and ends in the failed message if its player returns no bitmap.
        if (!isPlay1 && !isPlay2 && !isPlay3 && !isPlay4) {
            toast(getString(R.string.please_open_the_video_and_operate));
            return;
        }
        String path;
        // The file is named from System.currentTimeMillis() plus ".jpg" inside the app's picture
        // folder, so two captures in the same millisecond share a name.
        path = FileUtils.getTakePicFilePath(activity) + File.separator + System.currentTimeMillis() + ".jpg";
        File newfile = new File(path);
        // Creates the missing folder chain on first use and logs the file path.
        if (!newfile.getParentFile().exists()) {
            newfile.getParentFile().mkdirs();
            L.i(newfile.getAbsolutePath());
        }
        // The archive record is filled before the bitmap is taken but saved only after the image
        // is written, so a failed grab leaves no record.
        ArchiveInfo info = new ArchiveInfo();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        info.setPath(path);                                      //设置文件路径
        info.setLicenseNum(deviceItem.getLicenseNum());                        //设置车牌号
        info.setType(0);                                        //类型 0：图片
        info.setYear(calendar.get(Calendar.YEAR));             //年
        // Calendar.MONTH counts from 0, so January is stored as 1 and December as 12.
        info.setMonth(calendar.get(Calendar.MONTH) + 1);            //月
        info.setDay(calendar.get(Calendar.DAY_OF_MONTH));                //日
        // Only the requested tile's player is grabbed. An id outside 9 to 12, or a null view, ends
        // with no toast and no record.
        switch (channel){
            case channel1:
                if (surfaceVewMonitor1 != null) {
                    Bitmap bitmap = surfaceVewMonitor1.getCurrentVideoBitmap();
                    if (bitmap != null) {
                        BitmapUtils.saveImage(path, bitmap);
                        info.save();
                        T.s(getString(R.string.str_screenshot_successful));
                    } else {
                        T.s(getString(R.string.str_screenshot_failed));
                    }
                }
                break;
            case  channel2:
                if (surfaceVewMonitor2 != null) {
                    Bitmap bitmap = surfaceVewMonitor2.getCurrentVideoBitmap();
                    if (bitmap != null) {
                        BitmapUtils.saveImage(path, bitmap);
                        info.save();
                        T.s(getString(R.string.str_screenshot_successful));
                    } else {
                        T.s(getString(R.string.str_screenshot_failed));
                    }
                }
                break;
            case  channel3:
                if (surfaceVewMonitor3 != null) {
                    Bitmap bitmap = surfaceVewMonitor3.getCurrentVideoBitmap();
                    if (bitmap != null) {
                        BitmapUtils.saveImage(path, bitmap);
                        info.save();
                        T.s(getString(R.string.str_screenshot_successful));
                    } else {
                        T.s(getString(R.string.str_screenshot_failed));
                    }
                }
                break;
            case  channel4:
                if (surfaceVewMonitor4 != null) {
                    Bitmap bitmap = surfaceVewMonitor4.getCurrentVideoBitmap();
                    if (bitmap != null) {
                        BitmapUtils.saveImage(path, bitmap);
                        info.save();
                        T.s(getString(R.string.str_screenshot_successful));
                    } else {
                        T.s(getString(R.string.str_screenshot_failed));
                    }
                }
                break;
        }

    }

    private void recordingVideo() {
    }

    private void closeAllRecordingVideo() {
    }

    /**
     * 判断是否选中播放界面
     *
     * @return 是否选中
     */
    private boolean isOpenSelect() {
        // 0 means no tile is selected. For ids 9 to 12 the matching isPlay flag must be set, and
        // any other non-zero id passes without a check. Each refusal shows a toast and returns
        // false.
        if (MonitorFragment.Companion.getSelectChannel() == 0) {
            toast(getString(R.string.str_please_select_the_video_and_operate));
            return false;
        } else {
            if (MonitorFragment.Companion.getSelectChannel() == 9 && !isPlay1) {
                toast(getString(R.string.please_open_the_video_and_operate));
                return false;
            } else if (MonitorFragment.Companion.getSelectChannel() == 10 && !isPlay2) {
                toast(getString(R.string.please_open_the_video_and_operate));
                return false;
            } else if (MonitorFragment.Companion.getSelectChannel() == 11 && !isPlay3) {
                toast(getString(R.string.please_open_the_video_and_operate));
                return false;
            } else if (MonitorFragment.Companion.getSelectChannel() == 12 && !isPlay4) {
                toast(getString(R.string.please_open_the_video_and_operate));
                return false;
            }
        }
        return true;
    }

    //设置不会选中播放界面
    private void cancelEnabled() {
        // All four tile layouts are disabled here, so after onViewClicked only the tapped tile's
        // layout is enabled.
        layoutMonitor1.setEnabled(false);
        layoutMonitor2.setEnabled(false);
        layoutMonitor3.setEnabled(false);
        layoutMonitor4.setEnabled(false);
    }


    //控制云台的状态
    private boolean isOpen9304 = false;
    /**
     * Alternating state for the codes sent by tools 04 and 08. Both start false, so the first
     * press of each sends 1.
     */
    private boolean isOpen9305 = false;

    //--------------------------------------------时时监控回调--------------------------------------
    @Override
    public void monitorList(MonitorBean monitorBean) {
        // UI work is posted to the main thread through activity. The response's physicalChannel
        // picks the tile. An address that is null, empty or "null" closes the tile. A real address
        // is played only if the tile is still marked playing, so a tile closed before the reply
        // stays closed. Responses for other channel numbers are ignored.
        activity.runOnUiThread(() -> {
            switch (monitorBean.getPhysicalChannel()) {
                case channel1:
                    if (monitorBean.getData() == null || monitorBean.getData().equals("") || monitorBean.getData().equals("null"))
                        onClose(channel1, surfaceVewMonitor1);
                    else {
                        if (isPlay1) {
                            onPlay(channel1, surfaceVewMonitor1, monitorBean.getData());
                        }
                    }
                    break;
                case channel2:
                    if (monitorBean.getData() == null || monitorBean.getData().equals("") || monitorBean.getData().equals("null"))
                        onClose(channel2, surfaceVewMonitor2);
                    else {
                        if (isPlay2) {
                            onPlay(channel2, surfaceVewMonitor2, monitorBean.getData());
                        }
                    }
                    break;
                case channel3:
                    if (monitorBean.getData() == null || monitorBean.getData().equals("") || monitorBean.getData().equals("null"))
                        onClose(channel3, surfaceVewMonitor3);
                    else {
                        if (isPlay3) {
                            onPlay(channel3, surfaceVewMonitor3, monitorBean.getData());
                        }
                    }
                    break;
                case channel4:
                    if (monitorBean.getData() == null || monitorBean.getData().equals("") || monitorBean.getData().equals("null"))
                        onClose(channel4, surfaceVewMonitor4);
                    else {
                        if (isPlay4) {
                            onPlay(channel4, surfaceVewMonitor4, monitorBean.getData());
                        }
                    }
                    break;
            }
        });

    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onProgress() {
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are shown as toasts on the main thread.
        activity.runOnUiThread(() -> T.s(message));
    }

    @Override
    public void cameraControlResult() {
        //云台控制结果
    }

    @Override
    public void cameraRevolveResult() {
        //云台转动结果
    }

    @Override
    public void monitorListeningUrl(MonitorBean monitorBean) {

    }

    @Override
    public void monitorIntercomUrl(MonitorBean monitorBean) {
        // A null, empty or "null" address sets the talk icon to off and shows a toast. Otherwise a
        // background thread turns the address into a socket URL and waits 5 seconds. It then
        // releases any earlier recorder, connects the intercom handler and starts sending recorded
        // audio for the response's device. Finally it closes the dialog and sets the talk icon to
        // on, back on the main thread.
        activity.runOnUiThread(() -> {
            if (monitorBean.getData() == null || monitorBean.getData().equals("") || monitorBean.getData().equals("null")) {
                ivTool5.setImageResource(R.drawable.icon_dj_gb);
                T.s(getString(R.string.str_intercom_address_is_empty));
            } else {
                new Thread(() -> {
                    String url = monitorBean.getData();
                    if (url.contains("https")) {
                        url = monitorBean.getData().replace("https", "wss");
                    } else if (url.contains("http")) {
                        url = monitorBean.getData().replace("http", "ws");
                    }
                    try {
                        // The progress dialog stays up during this 5-second wait. An interrupt
                        // only prints the stack trace, and the connection still goes ahead.
                        Thread.sleep(5 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // An earlier recorder is released before a new one replaces it, so two
                    // recorders never feed the socket at once.
                    if (audioRecordManager != null)
                        audioRecordManager.onDestroy();
                    // The handler from getInstance is stored in the field that getPermission
                    // checks, where an Open status turns the next talk press into a close.
                    webSocketIntercomHandler = WebSocketIntercomHandler.getInstance();
                    webSocketIntercomHandler.setUrl(url);
                    webSocketIntercomHandler.connect();
                    audioRecordManager = new AudioRecordManager();
                    audioRecordManager.startRecord(webSocketIntercomHandler, monitorBean.getDeviceNum());
                    // activity is checked again because this code runs on the worker thread after
                    // the 5-second wait.
                    if (activity != null)
                        activity.runOnUiThread(() -> {
                            dismissProgressDialog();
                            ivTool5.setImageResource(R.drawable.icon_dj_dk);
                            toast(getString(R.string.str_open_talk));
                        });
                }).start();
            }
        });
    }
}
