/*
 * Linear layout that claims every touch gesture for itself, so its children never receive touch
 * events.
 */
package com.privoria.shipper.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class InterceptScrollLinearLayout extends LinearLayout {

	public InterceptScrollLinearLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public InterceptScrollLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InterceptScrollLinearLayout(Context context) {
		super(context);
	}

	/**
	 * Returning true even for the down event keeps children from seeing any part of a gesture.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return true;
	}

}
