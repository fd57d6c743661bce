/*
 * Wraps one message for JSON transport. The message type goes under key "A", the transaction
 * number under "B", the registration key under "C" and the payload text under "BS".
 */
package com.teldatro.server.mvp.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MessageBody {
    /**
     * Starts as "", and transNo starts as 0, so unset values serialize as "" and 0; messageType
     * and messageBody stay null.
     */
    @JsonProperty("C")
    private String regKey="";
    @JsonProperty("B")
    private int transNo=0;
    @JsonProperty("A")
    private String messageType;
    /**
     * The payload is a plain String, so structured content must be turned into text before
     * setMessageBody.
     */
    @JsonProperty("BS")
    private String messageBody;

    public String getRegKey() {
        return regKey;
    }

    public void setRegKey(String regKey) {
        this.regKey = regKey;
    }

    public int getTransNo() {
        return transNo;
    }

    public void setTransNo(int transNo) {
        this.transNo = transNo;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }
}
