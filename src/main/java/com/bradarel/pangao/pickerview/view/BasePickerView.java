package com.bradarel.pangao.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bradarel.pangao.R;
import com.bradarel.pangao.pickerview.adapter.WheelAdapter;
import com.bradarel.pangao.pickerview.listener.OnItemSelectedListener;
import com.bradarel.pangao.pickerview.model.IPickerViewData;
import com.bradarel.pangao.pickerview.utils.PickerViewAnimateUtil;

/**
 * A bottom sheet laid over the activity's content (android.R.id.content): a cancel and a confirm
 * button above a row of NumberPicker wheels. The sheet slides in and out from the bottom.
 */
public abstract class BasePickerView implements View.OnClickListener {
    private final Context context;
    private final ViewGroup decorView;
    private final ViewGroup rootView;
    private final View contentContainer;
    private final LinearLayout wheels;
    private boolean cancelable;
    private boolean dismissing;

    public BasePickerView(Context context) {
        this.context = context;
        decorView = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pickerview_sheet, decorView, false);
        contentContainer = rootView.findViewById(R.id.pickerview_content);
        wheels = (LinearLayout) rootView.findViewById(R.id.pickerview_wheels);
        rootView.setOnClickListener(this);
        rootView.findViewById(R.id.pickerview_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.pickerview_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pickerview_submit) {
            onSubmit();
        } else if (v.getId() == R.id.pickerview_cancel || cancelable) {
            dismiss();
        }
    }

    /**
     * Called by the confirm button; reports the wheels' choice and dismisses.
     */
    protected abstract void onSubmit();

    /**
     * A tap outside the sheet dismisses it only when cancelable.
     */
    public void setCancelable(boolean isCancelable) {
        cancelable = isCancelable;
    }

    public boolean isShowing() {
        return rootView.getParent() != null && !dismissing;
    }

    public void show() {
        dismissing = false;
        if (rootView.getParent() == null) {
            decorView.addView(rootView);
        }
        contentContainer.startAnimation(loadAnimation(true));
    }

    /**
     * The sheet leaves the screen when the slide-out animation is over.
     */
    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        dismissing = true;
        Animation outAnim = loadAnimation(false);
        contentContainer.startAnimation(outAnim);
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dismissing) {
                    decorView.removeView(rootView);
                    dismissing = false;
                }
            }
        }, outAnim.getDuration());
    }

    private Animation loadAnimation(boolean isInAnimation) {
        return AnimationUtils.loadAnimation(context, PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, isInAnimation));
    }

    /**
     * Adds a wheel at the right of the row; it reports each new position to the listener, if any.
     */
    protected NumberPicker addWheel(final OnItemSelectedListener listener) {
        NumberPicker wheel = new NumberPicker(context);
        // The wheels are turned only; their numbers are not typed in.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (listener != null) {
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    listener.onItemSelected(newVal);
                }
            });
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * Shows the adapter's items on the wheel (position = value). The current position is kept,
     * or moved to the last item when the new list is shorter.
     */
    protected static void setAdapter(NumberPicker wheel, WheelAdapter adapter, boolean cyclic) {
        String[] texts = new String[adapter.getItemsCount()];
        for (int i = 0; i < texts.length; i++) {
            Object item = adapter.getItem(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        // The old texts must go first: NumberPicker checks them against the new range.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setWrapSelectorWheel(cyclic);
    }
}
