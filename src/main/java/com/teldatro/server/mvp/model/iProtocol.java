/*
 * Message type codes for a request/response protocol: Request holds the codes sent for login and
 * for queries about organisations, vehicles, GPS, past tracks, alarms and media, and Response
 * holds the matching reply codes under the same names. The 0x70 high byte marks login and lookup
 * requests and 0x71 marks position, track, alarm and media queries.
 */
package com.teldatro.server.mvp.model;

public interface iProtocol {



    interface  Request{

        /**登录*/
        int LOGIN = 0x7001;
        /**查询组织机构车辆列表*/
        int QUERYORG = 0x7002;
        int QUERYVEHICLE = 0x7003;

        /**查询GPS位置信息*/
        int QUERYGPS = 0x7101;

        /**查询历史轨迹*/
        int QUERYHISTRACK = 0x7102;


        /**查询历史轨迹起始、终止时间*/
        int QUERYHISTRACKCALENDAR = 0x7103;

        /**查询历史报警*/
        int QUERYHISALARM = 0x7104;
        /**查询历史多媒体*/
        int QUERYHISMEDIA = 0x7105;

        /**查询历史报警总数*/
        int QUERYHISALARMCOUNT = 0x7106;

        /**查询历史报警每月总数*/
        int QUERYHISALARMMONTHCOUNT = 0x7107;


        /**查询历史报警各个类型数据*/
        int QUERYHISALARMTYPE = 0x7108;

    }


    /**
     * Each reply code keeps the low byte of its request and takes the high byte 0x20 in place of
     * 0x70, or 0x21 in place of 0x71.
     */
    interface  Response{

        /**
         * Reply code = request code - 0x5000, e.g. LOGIN 0x7001 - 0x5000 = 0x2001, and the same
         * holds for every pair below.
         */
        int LOGIN = 0x2001;
        int QUERYORG = 0x2002;
        int QUERYVEHICLE = 0x2003;
        int QUERYGPS = 0x2101;
        int QUERYHISTRACK = 0x2102;
        int QUERYHISTRACKCALENDAR = 0x2103;
        int QUERYHISALARM = 0x2104;
        int QUERYHISMEDIA = 0x2105;
        int QUERYHISALARMCOUNT = 0x2106;
        int QUERYHISALARMMONTHCOUNT = 0x2107;
        int QUERYHISALARMTYPE = 0x2108;


    }


}
