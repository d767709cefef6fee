/*
 * Turns the horizontal ViewPager into a vertical one in two parts: a page transformer that cancels
 * each page's horizontal slide and replaces it with a vertical one, and touch handling that maps a
 * vertical gesture onto the horizontal axis the pager understands.
 */
package com.selvirel.video.qkdbase.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that pages vertically: each page is moved from the horizontal track onto a vertical
 * one, and touches are swapped so that a vertical swipe drives the pager.
 */
public class VideoVerticalViewpager extends ViewPager {
    public VideoVerticalViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // Installs the vertical transform even with no extra transformer; the override wraps any
        // transformer passed later.
        setPageTransformer(false, null);
    }

    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        super.setPageTransformer(reverseDrawingOrder, (page, position) -> {
            // E.g. at position 0.5 a page 1080 wide and 1920 tall shifts back 540 horizontally and
            // down 960, half a page below.
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(page.getHeight() * position);
            if (transformer != null) {
                transformer.transformPage(page, position);
            }
        });
    }

    private MotionEvent swapXY(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();
        // Scales each coordinate to the other axis's size, so a swipe down the full height reads
        // as a swipe across the full width.
        event.setLocation(event.getY() / height * width, event.getX() / width * height);
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(event));
        // swapXY changes the event in place, so swapping back restores it for the children.
        swapXY(event);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(swapXY(event));
    }
}
