package com.teldatro.server.event;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    /** Posts to the screens that registered through BaseActivity/BaseFragment.isRegisterEventBus. */
    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }
}
