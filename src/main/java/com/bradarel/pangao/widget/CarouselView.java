/*
 * Shows a list of data items as a carousel that can scroll without end, by recycling three views
 * inflated from one layout and binding each page through a CarouselPlan callback. Items come in
 * through add or addAll, views are made by setResourceId, and refreshAdapter or
 * notifyDataSetChanged updates the cached count and pager. Unless hasEnd is set, the adapter
 * reports Integer.MAX_VALUE pages and setCurrentItem moves small indexes far into that range, so
 * swiping works both ways. A TimerHandler keeps stepping pages by re-posting delayed messages. A
 * horizontal drag pauses that chain and releasing the drag restarts it.
 */
package com.bradarel.pangao.widget;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bradarel.pangao.util.DensityUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CarouselView extends ViewPager {

	/**
	 * Returns the same list the adapter draws its three pages from, so changing it changes what is
	 * shown.
	 */
	public List<View> getViewList() {
		return viewList;
	}

	public static final int SLIDE_BORDER_MODE_NONE = 0;
	public static final int SLIDE_BORDER_MODE_CYCLE = 1;
	public static final int SLIDE_BORDER_MODE_TO_PARENT = 2;
	/**
	 * Message codes for TimerHandler. handleMessage only has cases for MSG_LAST, MSG_NEXT and
	 * MSG_REFRESH.
	 */
	public static final int MSG_LAST = 7;
	public static final int MSG_NEXT = 6;
	public static final int MSG_PAUSE = 3;
	public static final int MSG_STOP = 5;
	public static final int MSG_REFRESH = 8;
	private boolean isBorderAnimation = true;
	private int slideBorderMode = SLIDE_BORDER_MODE_CYCLE;
	private float touchX = 0;
	private float downX = 0;
	/**
	 * False gives Integer.MAX_VALUE pages and offset indexes in setCurrentItem. True bounds paging
	 * to data.size().
	 */
	private boolean hasEnd = false;
	private List<Object> data;
	private int resourceId;
	private CarouselPlan carouselPlan;
	/**
	 * Delay in ms between automatic steps. It is replaced by each startPlay(int).
	 */
	private int milliSecond = 5000;
	private CarouselAdapter adapter;
	/**
	 * Cached data size used for every modulo. add, addAll and clear leave it stale until size,
	 * notifyDataSetChanged or refreshAdapter runs.
	 */
	private int dataCount;
	private List<View> viewList;
	private boolean isAuto = false;
	private boolean stopScrollWhenTouch = true;
	/**
	 * Marks that a horizontal drag paused auto play, so ACTION_UP knows to restart it.
	 */
	private boolean isStopByTouch = false;

	public CarouselView(Context context) {
		this(context, null);
	}

	public CarouselView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public int size() {
		dataCount = data != null ? data.size() : 0;
		return dataCount;
	}

	/**
	 * With no data, setCurrentItem(0) lands on page 172800 (172800 - 172800 % 1 + 0).
	 */
	private void init() {
		data = new ArrayList<>();
		adapter = new CarouselAdapter();
		setAdapter(adapter);
		timerHandler = new TimerHandler(this);
		viewList = new ArrayList<>();
		setCurrentItem(0);
		addOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Maps the virtual page to a data index. The count check avoids division by zero.
                if (carouselPlan!=null && dataCount>0)
                    carouselPlan.onStateChange(position%dataCount);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
	}

	/**
	 * Rebinds and resets the pager, steps back one page after 40 ms through MSG_REFRESH, then
	 * starts the repeating MSG_NEXT chain.
	 */
	public void startPlay(int millisecond) {
		isAuto = true;
		refreshAdapter(false);
		timerHandler.sendEmptyMessageDelayed(MSG_REFRESH, 40);
		autoStartPlay(millisecond);
	}

	/**
	 * Needs carouselPlan set and viewList holding three views whenever data is non-empty. It binds
	 * up to the first three items to views 0 to 2 in order. With 4 items and hasEnd false,
	 * setCurrentItem(3) goes to 172803, and 172803 % 4 = 3 is the last item.
	 */
	public void refreshAdapter(boolean hasEnd) {
		this.hasEnd = hasEnd;
		for (int i = 0; i < 3 && i < data.size(); i++) {
			carouselPlan.onBindViewHolder(viewList.get(i), data.get(i));
		}
		adapter = new CarouselAdapter();
		setAdapter(adapter);
		notifyDataSetChanged();
		setCurrentItem(data.size() - 1);
	}

	private void autoStartPlay(int millisecond) {
		this.milliSecond = millisecond;
		timerHandler.sendEmptyMessageDelayed(MSG_NEXT, milliSecond);
	}

	public void startPlay() {
		startPlay(milliSecond);
	}

	public void stopPlay() {
		isAuto = false;
		autoStopPlay();
	}

	/**
	 * Only clears pending steps. isAuto stays as it is, so a touch pause can resume later.
	 */
	private void autoStopPlay() {
		timerHandler.removeMessages(MSG_NEXT);
		timerHandler.removeMessages(MSG_LAST);
	}

	public void clear() {
		data.clear();
	}

	public void notifyDataSetChanged() {
		dataCount = data.size();
		adapter.notifyDataSetChanged();
		this.invalidate();
	}

	public class CarouselAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return hasEnd ? data.size() : Integer.MAX_VALUE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Shifts a negative position by dataCount so the modulo gives a usable data index.
			if (position < 0)
				position += dataCount;
			View view = null;
			if (viewList.size() > 0) {
				// position % 3 picks a recycled view. Neighbouring pages get different views, so
				// the current page and one page on each side don't share a view.
				view = viewList.get(position % 3);
				if (dataCount > 0 && data.size() > position % dataCount) {
					Object bean = data.get(position % dataCount);
					if (carouselPlan != null)
						carouselPlan.onBindViewHolder(view, bean);
					// A view can have only one parent, so it is detached from its old container
					// before addView.
					ViewGroup vg = (ViewGroup) view.getParent();
					if (vg != null)
						vg.removeView(view);
					container.addView(view);
				}
			}
			// The view itself is the page key, which isViewFromObject checks by identity. It is
			// null when setResourceId has not run.
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
		}

		@Override
		public void notifyDataSetChanged() {
			dataCount = data.size();
			super.notifyDataSetChanged();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	@Override
	public void setCurrentItem(int item) {
		if (!hasEnd){
			// Indexes below 172800 (200 * 864) are shifted up by the largest multiple of the item
			// count not above it (172795 for 7 items), so the shifted page maps to the same data
			// index.
			if (item < 200 * 864)
				super.setCurrentItem(200 * 864 - 200 * 864 % Math.max(dataCount, 1) + item);
			else
				super.setCurrentItem(item);
		}else{
			super.setCurrentItem(item);
		}
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		if (!hasEnd){
			// Same index mapping as setCurrentItem(int), with smooth scrolling passed on.
			if (item < 200 * 864)
				super.setCurrentItem(200 * 864 - 200 * 864 % Math.max(dataCount, 1) + item, smoothScroll);
			else
				super.setCurrentItem(item, smoothScroll);
		}else{
			super.setCurrentItem(item, smoothScroll);
		}
	}

	/**
	 * Inflates three copies with no parent, so layout params on the layout's root are not applied.
	 * Call this before showing data.
	 */
	public void setResourceId(int resourceId) {
		this.resourceId = resourceId;
		viewList.clear();
		for (int i = 0; i < 3; i++) {
			viewList.add(LayoutInflater.from(getContext()).inflate(resourceId,
					null));
		}
	}

	public void setCarouselPlan(CarouselPlan carouselPlan) {
		this.carouselPlan = carouselPlan;
	}

	/**
	 * Does not update dataCount or the pager. Follow with notifyDataSetChanged or refreshAdapter.
	 */
	public void add(Object object) {
		data.add(object);
	}

	public <T> void addAll(Collection<T> collection) {
		data.addAll(collection);
	}

	private TimerHandler timerHandler;

	public static class TimerHandler extends Handler {
		WeakReference<CarouselView> weak;

		public TimerHandler(CarouselView cv) {
			weak = new WeakReference<>(cv);
		}

		@Override
		public void handleMessage(Message msg) {
			// Queued messages hold the view only weakly, so a view that is gone ends the chains.
			// With one item or none, every message is dropped, which also ends the MSG_NEXT and
			// MSG_LAST chains.
			CarouselView cvp = weak.get();
			if (cvp != null && cvp.dataCount > 1) {
				switch (msg.what) {
					case MSG_LAST:
						// Steps back one page and schedules the next backward step with the
						// current delay.
						cvp.setCurrentItem(cvp.getCurrentItem() - 1);
						sendEmptyMessageDelayed(MSG_LAST, cvp.milliSecond);
						break;
					case MSG_NEXT:
						cvp.setCurrentItem(cvp.getCurrentItem() + 1);
						sendEmptyMessageDelayed(MSG_NEXT, cvp.milliSecond);
						break;
					case MSG_REFRESH:
						// A single step back with no re-post, sent once by startPlay.
						cvp.setCurrentItem(cvp.getCurrentItem() - 1);
						break;
				}
			}
		}
	}

	/**
	 * onBindViewHolder gets one of the three recycled views and the item to show. onStateChange
	 * gets the selected data index, not the virtual page.
	 */
	public interface CarouselPlan {
		void onBindViewHolder(View view, Object data);

		void onStateChange(int currentIndex);
	}

    PointF downP = new PointF();
    PointF curP = new PointF();
    /**
     * 0 means the drag direction is not yet known. 1 means a horizontal drag the carousel keeps. 2
     * means a vertical drag left to the parent.
     */
    int moveState = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = MotionEventCompat.getActionMasked(ev);
        switch(action){
            case MotionEvent.ACTION_DOWN:
                moveState = 0;
                downP.x = ev.getX();
                downP.y = ev.getY();
                // The parent may intercept again until this gesture's direction is known.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                curP.x = ev.getX();
                curP.y = ev.getY();
                if (moveState==0){
                    double moveLen = Math.sqrt(Math.pow(curP.x - downP.x, 2)
                            + Math.pow(curP.y - downP.y, 2));
                    // Past a 5 dp move, the larger axis wins. For example, dx 30 and dy 10 gives a
                    // horizontal drag and pauses auto play, while dx 10 and dy 30 gives the
                    // gesture to the parent.
                    if (moveLen> DensityUtils.dp2px(getContext(), 5)){
                        if (Math.abs(curP.x
                                - downP.x) > Math.abs(curP.y
                                - downP.y)) {
                            getParent().requestDisallowInterceptTouchEvent(
                                    true);
                            moveState = 1;
                            if (isAuto) {
                                isStopByTouch = true;
                                autoStopPlay();
                            }
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(
                                    false);
                            moveState = 2;
                        }
                    }
                }else if (moveState==2){
                    getParent().requestDisallowInterceptTouchEvent(false);
                }else if (moveState==1){
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Restarts the MSG_NEXT chain only after a horizontal drag that paused active auto
                // play.
                if (moveState==1){
                    if (isStopByTouch && isAuto)
                        autoStartPlay(milliSecond);
                }
                moveState = 0;
                break;
        }
        // Every event still reaches ViewPager, so paging by hand works in all states.
        return super.dispatchTouchEvent(ev);
    }
}
