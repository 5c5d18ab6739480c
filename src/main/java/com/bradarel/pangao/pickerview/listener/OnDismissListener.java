package com.bradarel.pangao.pickerview.listener;

/**
 * Listener when popup window disappears
 **/

public interface OnDismissListener {
    /**
     * The argument is untyped, so listeners cast it themselves.
     */
    void onDismiss(Object object);
}
