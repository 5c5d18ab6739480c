/*
 * Builds three wheels in a row, fills them from nested lists in setPicker, and on confirm reports
 * the three chosen positions to the listener. Each refresh runs top-down: updateOption2 fills
 * wheel 2 from the list at wheel 1's position, then calls updateOption3, which fills wheel 3 from
 * the list at both positions. With linkage, turning wheel 1 or 2 runs the same refresh. setPicker
 * must run before setSelectOptions.
 */
package com.bradarel.pangao.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bradarel.pangao.pickerview.adapter.ArrayWheelAdapter;
import com.bradarel.pangao.pickerview.listener.OnItemSelectedListener;

import java.util.ArrayList;

/**
 * Three wheels of options; with linkage the second wheel lists the children of the first wheel's
 * item and the third those of the second's. An item's text is its getPickerViewText() when it is
 * an IPickerViewData.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wvOption1;
    private final NumberPicker wvOption2;
    private final NumberPicker wvOption3;
    private ArrayList<T> mOptions1Items;
    private ArrayList<ArrayList<T>> mOptions2Items;
    /**
     * Indexed as [option1][option2]; every position of wheel 1 needs an entry here and in
     * mOptions2Items, even without linkage, because setPicker refreshes all three wheels.
     */
    private ArrayList<ArrayList<ArrayList<T>>> mOptions3Items;
    private boolean linkage;
    private boolean cyclic1;
    private boolean cyclic2;
    private boolean cyclic3;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        super(context);
        // Wheel 1's listener only refills wheels 2 and 3; it reports nothing outward.
        wvOption1 = addWheel(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (linkage) {
                    updateOption2();
                }
            }
        });
        wvOption2 = addWheel(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (linkage) {
                    updateOption3();
                }
            }
        });
        // The last wheel feeds no other wheel, so it needs no listener.
        wvOption3 = addWheel(null);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        this.linkage = linkage;
        // Wheel 1 is filled first because updateOption2 reads its position.
        setAdapter(wvOption1, new ArrayWheelAdapter<T>(mOptions1Items), cyclic1);
        updateOption2();
    }

    private void updateOption2() {
        // For example, provinces [A, B] with cities [[a1, a2], [b1]]: wheel 1 on B gives wheel 2
        // the one-item list [b1], and setAdapter moves wheel 2 to position 0.
        setAdapter(wvOption2, new ArrayWheelAdapter<T>(mOptions2Items.get(wvOption1.getValue())), cyclic2);
        updateOption3();
    }

    private void updateOption3() {
        setAdapter(wvOption3, new ArrayWheelAdapter<T>(mOptions3Items.get(wvOption1.getValue()).get(wvOption2.getValue())), cyclic3);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        this.cyclic1 = cyclic1;
        this.cyclic2 = cyclic2;
        this.cyclic3 = cyclic3;
        // Also applied now, because setAdapter uses the stored flags only when it refills a wheel.
        wvOption1.setWrapSelectorWheel(cyclic1);
        wvOption2.setWrapSelectorWheel(cyclic2);
        wvOption3.setWrapSelectorWheel(cyclic3);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        // NumberPicker.setValue does not fire the value-change listener, so each wheel is set and
        // then the wheels below it are refilled explicitly, top-down.
        wvOption1.setValue(option1);
        updateOption2();
        wvOption2.setValue(option2);
        updateOption3();
        wvOption3.setValue(option3);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    @Override
    protected void onSubmit() {
        // Reports positions, not items; the caller maps them back through its own lists. A
        // listener must be set first, or this throws.
        optionsSelectListener.onOptionsSelect(wvOption1.getValue(), wvOption2.getValue(), wvOption3.getValue());
        dismiss();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
