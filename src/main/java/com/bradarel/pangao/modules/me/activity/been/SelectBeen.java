/*
 * Wraps a single int index, set once through the constructor.
 */
package com.bradarel.pangao.modules.me.activity.been;

public class SelectBeen {

    public int index;

    public SelectBeen(int index) {
        this.index = index;
    }
}
