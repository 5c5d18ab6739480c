/*
 * Callback delivering an int position and a string to the implementer.
 */
package com.bradarel.pangao.modules.me.activity.listener;

public interface PickClickListener {
    void click(int position, String jsonStr);
}
