/*
 * Presents the whole numbers from minValue to maxValue inclusive as wheel items, computed on
 * demand, not stored.
 */
package com.bradarel.pangao.pickerview.adapter;

public class NumericWheelAdapter implements WheelAdapter<Integer> {
    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // The range is inclusive: 1 to 12 gives 12 items.
        return maxValue - minValue + 1;
    }

    @Override
    public Integer getItem(int index) {
        return minValue + index;
    }

    @Override
    public int indexOf(Integer o) {
        // The inverse of getItem: with min 1900, 1990 is index 90; a value outside the range gives
        // an index outside it.
        return o - minValue;
    }
}
