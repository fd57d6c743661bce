/*
 * Fieldless marker class whose only content is its type.
 */
package com.teldatro.server.event;

/**
 * 重新登陆成功
 */
public class LoginSuccessEvent {
    public LoginSuccessEvent() {
    }
}
