/*
 * Carries one boolean flag, given to the constructor and readable directly or through getLoginOut.
 */
package com.bradarel.pangao.modules.me.activity.been;

public class EventBeen {

    public boolean loginOut;

    public EventBeen(boolean loginOut) {
        this.loginOut = loginOut;
    }

    public boolean getLoginOut() {
        return loginOut;
    }

}
