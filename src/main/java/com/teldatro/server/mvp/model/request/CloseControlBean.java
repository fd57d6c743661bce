/*
 * Plain holder for a stream close request: a channel number, a client ID, a stream type and a
 * command code. It has no constructor, so the ints start at 0 and clientId at null until the
 * setters fill them.
 */
package com.teldatro.server.mvp.model.request;

public class CloseControlBean {
    private int channelNo;
    private String clientId;
    private int streamType;
    private int command;

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public int getCommand() {
        return command;
    }

    public void setCommand(int command) {
        this.command = command;
    }
}
