/*
 * Login request carrying the username, the password and the login type.
 */
package com.teldatro.server.mvp.model.request;

/**
 * 登录
 */
public class LoginReq {
    private String username;
    private String password;
    /** 1: platform account */
    private int loginType;

    /**
     * loginType stays 0 unless setLoginType is called, so a platform-account login must set 1
     * explicitly.
     */
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }
}
