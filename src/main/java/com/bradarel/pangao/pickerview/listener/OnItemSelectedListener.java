/*
 * Callback that receives the index of a selected item.
 */
package com.bradarel.pangao.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
