package com.bradarel.pangao.pickerview.adapter;

public interface WheelAdapter<T> {

    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets a wheel item by index.
     *
     * @param index the item index
     * @return the wheel item text or null
     */
    T getItem(int index);

    /**
     * Maps an item back to its position, the inverse of getItem.
     */
    int indexOf(T o);
}
