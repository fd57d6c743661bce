/*
 * Holds the int codes that tag events sent through the app's event bus, one per feature that
 * should react, such as vehicle lists, alarm logs, replay, online status or an expired token.
 */
package com.teldatro.server.event;

/**
 * Values are not contiguous, since 0x05 and 0x13 to 0x15 are not assigned here. A new code must
 * not reuse an existing value. HttpRequestUtils uses EVENT_TOKEN_INVALID to wrap its token-expiry
 * event.
 */
public class EventCode {

    /**
     * EventBus里面的方法一定要声明为public，否则接收不到事件
     */

    //重置车辆列表
    public static final int EVENT_RESET_DEVICE_LIST = 0x01;

    //更新车辆列表
    public static final int EVENT_UPDATA_DEVICE_LIST = 0x02;

    //开仓门（控制业务）
    public static final int EVENT_OPEN_DRAWER = 0x03;

    //关仓门（控制业务）
    public static final int EVENT_CLOSE_DRAWER = 0x04;

    //更新饼图
    public static final int EVENT_UPDATA_PIE = 0x06;

    //更新报警日志
    public static final int EVENT_UPDATA_ALARM_LOG = 0x07;

    //更新数据分析
    public static final int EVENT_UPDATA_DATA_ANALYSIS = 0x08;

    //更新数据回放
    public static final int EVENT_UPDATA_DATA_REPLAY = 0x09;

    //更新无数据回放
    public static final int EVENT_UPDATA_NO_DATA_REPLAY = 0x0a;

    //更新设备在线状况
    public static final int EVENT_UPDATA_ONLINE_STATUS = 0x0b;

    //更新用户管理
    public static final int EVENT_UPDATA_USER_MANAGE = 0x0c;

    //更新公用服务接口（校时）
    public static final int EVENT_UNIVERSAL_RESPONSE_SERVICE = 0x0d;

    //更新平台配置
    public static final int EVENT_UPDATA_PLATFORM_CONFIG = 0x0e;

    //更新G-sensor配置
    public static final int EVENT_UPDATA_G_SENSOR = 0x0f;

    //编码参数设置
    public static final int EVENT_UPDATA_ENCODING_SETTING = 0x10;

    /* 更新监控，控制业务都用这个通道 */
    public static final int EVENT_MONOTOR = 0x11;
    //设备列表
    public static final int EVENT_DEVICE = 0x12;
    //token 失效
    public static final int EVENT_TOKEN_INVALID = 0x16;

}
