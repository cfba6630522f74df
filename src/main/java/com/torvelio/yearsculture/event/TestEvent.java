/*
 * Shows the EventBus calls in one place: a private method posts a TestEvent, then registers and
 * unregisters this object, and onTestEvent receives such events on the main thread with an empty
 * body.
 */
package com.torvelio.yearsculture.event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestEvent {
    private void test(){
        EventBus.getDefault().post(new TestEvent());

        EventBus.getDefault().register(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTestEvent(TestEvent event){

    }
}
