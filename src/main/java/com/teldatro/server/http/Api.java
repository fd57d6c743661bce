/*
 * Holds the server host and every HTTP endpoint address the app calls, as public static strings
 * that callers read when they build a request. Each endpoint string is built once at class load
 * from the default URL, and setApi later rebuilds URL and each endpoint from a new host plus PORT.
 * Because the fields are mutable statics, readers see whichever host was set last. A string a
 * caller copied before setApi keeps the old host.
 */
package com.teldatro.server.http;

public class Api {
    /**
     * Host alone, without scheme or port. At class load the endpoints come from URL, not from this
     * field, so only setApi ties them to it.
     */
    public static String IP = "192.168.0.222";
    /**
     * Kept as a string because setApi concatenates it straight into URL. Changing it alters the
     * endpoints only at the next setApi call.
     */
    public static String PORT = "20011";
    /**
     * Base of every endpoint string below, so it has to stay declared above them. Static
     * initializers run in textual order, and Java rejects a forward reference to it by simple
     * name.
     */
    public static String URL = "http://203.0.113.10:20011";
    /**
     * 告警消息完整地址前缀
     */
    public static String URL_ALARM_PREFIX = "http://203.0.113.10:20003/";

    /**
     * These int ports and URL_ALARM_PREFIX are not rebuilt by setApi. They keep their load-time
     * values whatever host is set.
     */
    public static int NOTIFY_SERVICE_PORT = 20015;
    public static int PORT_DEVICE = 9003;
    public static int MEDIA_PORT_DEVICE = 9008;

    /**
     * Points the app at a new host: it stores ip, rebuilds URL from it and PORT, then reassigns
     * each endpoint with the same path its declaration uses. A new endpoint field needs a line
     * here too, or it stays on the load-time host after a switch. The ip is not checked, so a null
     * ip yields a URL containing the text null.
     */
    public static void setApi(String ip) {
        IP = ip;
        // Must run before the endpoint lines, which all read the new URL. For example, host h with
        // the default PORT gives the http scheme, then h, a colon and 20011.
        URL = "http://" + IP + ":" + PORT;
        // Login and logout sit under the operation service path, like most endpoints here.
        URL_LOGIN = URL + "/vehicle-operation/api/login";
        URL_LOGOUT = URL + "/vehicle-operation/api/logout";
        // One of the few endpoints under the admin service path instead of the operation one; the
        // upload and location lines below are the others.
        URL_GET_MEDIA_SERVER = URL + "/vehicle-admin/config/get/fileServer";
        URL_USER_INFO = URL + "/vehicle-operation/api/user/info";
        URL_GET_VEHICLE_ALL_TREE_LIST = URL + "/vehicle-operation/api/vehicleAllTreeList";
        URL_GET_VEHICLE_STATUS = URL + "/vehicle-operation/api/vehicleStatistics";
        URL_GET_TODAY_ALARM_NUM = URL + "/vehicle-operation/api/alarm/today/alarm-num";
        URL_ACTIVE_SAFETY_RANKING = URL + "/vehicle-operation/api/alarm/realtime/vehicle/rank";
        URL_GET_VEHICLE_GPS_INFO = URL + "/vehicle-operation/api/realtime/vehicleGps";
        URL_GET_MONITOR_INFO = URL + "/vehicle-operation/api/vedio/monitor/realtimeUrl";
        URL_CAMERA_REVOLVE = URL + "/vehicle-operation/api/panTilt/revolve";
        URL_CAMERA_CONTROL = URL + "/vehicle-operation/api/panTilt/control";
        URL_GPS_TRACK = URL + "/vehicle-operation/api/locus/vehicleGps/list";
        URL_REPLAY_LIST = URL + "/vehicle-operation/api/playback/video/list";
        URL_REPLAY_URL = URL + "/vehicle-operation/api/playback/video/play";
        URL_ALARM = URL + "/vehicle-operation/api/alarm/preview/analyze";
        URL_ALARM_PROPORTION = URL + "/vehicle-operation/api/alarm/realtime/alarm/num";
        URL_ACTIVE_SECURITY_ALARM_LIST = URL + "/vehicle-operation/api/alarm/realtime/list";
        URL_CLOSE_CONTROL = URL + "/vehicle-operation/api/vedio/monitor/control";
        URL_ALARM_POLY = URL + "/vehicle-operation/api/alarm/realtime/alarm-num/agg";
        URL_HISTORY_ALARM_POLY = URL + "/vehicle-operation/api/alarm/history/alarm-num/agg";
        URL_ALARM_TYPE_LIST = URL + "/vehicle-operation/api/alarm/setting/type/list2";
        // Ends with a slash, so callers append the vehicle identifier directly to this string.
        URL_VEHICLE_INFO = URL + "/vehicle-operation/api/vehicle/";
        URL_ALARM_DETAILS = URL + "/vehicle-operation/api/alarm/realtime/list/detail";
        URL_ALARM_HANDLE = URL + "/vehicle-operation/api/alarm/realtime/solveAlarm";
        URL_MEDIA_FILES = URL + "/vehicle-operation/api/media/file";
        URL_CHANGE_PASSWORD = URL + "/vehicle-operation/api/user/update/password";
        URL_UPLOAD_IMG = URL + "/vehicle-admin/file/upload/file";
        URL_FEEDBACK = URL + "/vehicle-operation/api/feedback/question";
        URL_VERSION = URL + "/vehicle-operation/api/version/latest";
        URL_CAR_STATUS = URL + "/vehicle-operation/api/realtime/vehicleStatus/ov";
        URL_SEND_TEXT = URL + "/vehicle-operation/api/device/terminal/text";
        URL_REPLAY_CONTROL = URL + "/vehicle-operation/api/playback/video/control";
        // Last line of the rebuild; a field assigned after this point would be missed by nothing
        // here.
        URL_INVERSE_GEOCODING = URL + "/vehicle-admin/locus/update/location";
    }

    /**
     * 登录
     */
    public static String URL_LOGIN = URL + "/vehicle-operation/api/login";

    /**
     * 注销
     */
    public static String URL_LOGOUT = URL + "/vehicle-operation/api/logout";

    /**
     * 获取文件服务器
     */
    public static String URL_GET_MEDIA_SERVER = URL + "/vehicle-admin/config/get/fileServer";

    /**
     * 获取用户信息
     */
    public static String URL_USER_INFO = URL + "/vehicle-operation/api/user/info";

    /**
     * 获取车辆树列表
     */
    public static String URL_GET_VEHICLE_ALL_TREE_LIST = URL + "/vehicle-operation/api/vehicleAllTreeList";

    /**
     * 获取车辆状态信息
     */
    public static String URL_GET_VEHICLE_STATUS = URL + "/vehicle-operation/api/vehicleStatistics";

    /**
     * 获取当天报警数目
     */
    public static String URL_GET_TODAY_ALARM_NUM = URL + "/vehicle-operation/api/alarm/today/alarm-num";

    /**
     * 获取实时安全驾驶排名
     */
    public static String URL_ACTIVE_SAFETY_RANKING = URL + "/vehicle-operation/api/alarm/realtime/vehicle/rank";

    /**
     * 获取车辆GPS信息
     */
    public static String URL_GET_VEHICLE_GPS_INFO = URL + "/vehicle-operation/api/realtime/vehicleGps";

    /**
     * 获取实时监控流地址
     */
    public static String URL_GET_MONITOR_INFO = URL + "/vehicle-operation/api/vedio/monitor/realtimeUrl";

    /**
     * 镜头转动
     */
    public static String URL_CAMERA_REVOLVE = URL + "/vehicle-operation/api/panTilt/revolve";

    /**
     * 镜头控制
     */
    public static String URL_CAMERA_CONTROL = URL + "/vehicle-operation/api/panTilt/control";

    /**
     * 获取车辆行驶轨迹
     */
    public static String URL_GPS_TRACK = URL + "/vehicle-operation/api/locus/vehicleGps/list";

    /**
     * 获取回放视频列表
     */
    public static String URL_REPLAY_LIST = URL + "/vehicle-operation/api/playback/video/list";

    /**
     * 获取回放视频流地址
     */
    public static String URL_REPLAY_URL = URL + "/vehicle-operation/api/playback/video/play";

    /**
     * 查询报警
     */
    public static String URL_ALARM = URL + "/vehicle-operation/api/alarm/preview/analyze";

    /**
     * 获取当天报警数（实时预览）
     */
    public static String URL_ALARM_PROPORTION = URL + "/vehicle-operation/api/alarm/realtime/alarm/num";

    /**
     * 实时安全驾驶告警列表
     */
    public static String URL_ACTIVE_SECURITY_ALARM_LIST = URL + "/vehicle-operation/api/alarm/realtime/list";

    /**
     * 实时监控控制
     */
    public static String URL_CLOSE_CONTROL = URL + "/vehicle-operation/api/vedio/monitor/control";

    /**
     * 报警临时聚合
     */
    public static String URL_ALARM_POLY = URL + "/vehicle-operation/api/alarm/realtime/alarm-num/agg";

    /**
     * 报警临时聚合,历史载入用到接口
     */
    public static String URL_HISTORY_ALARM_POLY = URL + "/vehicle-operation/api/alarm/history/alarm-num/agg";

    /**
     * 获取预警类型列表
     */
    public static String URL_ALARM_TYPE_LIST = URL + "/vehicle-operation/api/alarm/setting/type/list2";

    /**
     * 获取车辆信息
     */
    public static String URL_VEHICLE_INFO = URL + "/vehicle-operation/api/vehicle/";

    /**
     * 预览报警详情
     */
    public static String URL_ALARM_DETAILS = URL + "/vehicle-operation/api/alarm/realtime/list/detail";

    /**
     * 预览处理报警
     */
    public static String URL_ALARM_HANDLE = URL + "/vehicle-operation/api/alarm/realtime/solveAlarm";

    /**
     * 查询多媒体文件
     */
    public static String URL_MEDIA_FILES = URL + "/vehicle-operation/api/media/file";

    /**
     * 修改密码
     */
    public static String URL_CHANGE_PASSWORD = URL + "/vehicle-operation/api/user/update/password";

    /**
     * 上传图片
     */
    public static String URL_UPLOAD_IMG = URL + "/vehicle-admin/file/upload/file";

    /**
     * 问题反馈
     */
    public static String URL_FEEDBACK = URL + "/vehicle-operation/api/feedback/question";

    /**
     * 获取应用最新版本信息
     */
    public static String URL_VERSION = URL + "/vehicle-operation/api/version/latest";

    /**
     * 获取车辆实时数据
     */
    public static String URL_CAR_STATUS = URL + "/vehicle-operation/api/realtime/vehicleStatus/ov";

    /**
     * 向终端发送文字消息
     */
    public static String URL_SEND_TEXT = URL + "/vehicle-operation/api/device/terminal/text";

    /**
     * 回放视频控制
     */
    public static String URL_REPLAY_CONTROL = URL + "/vehicle-operation/api/playback/video/control";

    /**
     * 逆地址解析
     */
    public static String URL_INVERSE_GEOCODING = URL + "/vehicle-admin/locus/update/location";

}
