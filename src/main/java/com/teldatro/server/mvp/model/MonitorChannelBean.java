/*
 * State of one monitoring channel: terminal number, channel id, a network speed string, whether
 * the channel is switched on, whether it is selected, and a bit stream choice kept as a byte.
 */
package com.teldatro.server.mvp.model;

public class MonitorChannelBean {

    /**
     * terminalNo : 摄像机1
     * channel : 000000000001
     * internetSpeed :
     */

    private boolean openChannel;// 启动监控
    /**
     * select starts false and openChannel defaults to false, so a new channel is neither chosen
     * nor running.
     */
    private boolean select = false;
    /**
     * bitStream starts at 1 and is a byte, so an int value has to be cast to byte, within -128 to
     * 127, before it is passed to setBitStream.
     */
    private byte bitStream = 1;
    /**
     * terminalNo, channel and internetSpeed stay null until their setters run.
     */
    private String terminalNo;
    private String channel;
    private String internetSpeed;

    public String getTerminalNo() {
        return terminalNo;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    public String getInternetSpeed() {
        return internetSpeed;
    }

    public void setInternetSpeed(String internetSpeed) {
        this.internetSpeed = internetSpeed;
    }

    public byte getBitStream() {
        return bitStream;
    }

    public void setBitStream(byte bitStream) {
        this.bitStream = bitStream;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public boolean isOpenChannel() {
        return openChannel;
    }

    public void setOpenChannel(boolean openChannel) {
        this.openChannel = openChannel;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
