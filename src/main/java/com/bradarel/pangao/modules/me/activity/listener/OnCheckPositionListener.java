/*
 * Single-method callback that hands an implementer one group position.
 */
package com.bradarel.pangao.modules.me.activity.listener;

public interface OnCheckPositionListener {
    void checkPosition(int groupPosition);

}
