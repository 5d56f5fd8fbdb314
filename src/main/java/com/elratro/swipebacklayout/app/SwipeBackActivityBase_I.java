/*
 * Declares what an activity exposes for swipe-back: its layout, finishing by scroll, and turning
 * the gesture on or off.
 */
package com.elratro.swipebacklayout.app;

import com.elratro.swipebacklayout.SwipeBackLayout;

public interface SwipeBackActivityBase_I {
	public SwipeBackLayout getSwipeBackLayout();
	public void scrollToFinishActivity();
	public void setSwipeBackEnable(boolean enable) ;
}
