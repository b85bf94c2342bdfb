/*
 * Builds a paging banner from a list of links. start creates one ImageView and one indicator dot
 * per link, gives the image list to the inner PagerAdapter, and arms playTask on the main-thread
 * handler. playTask advances the pager every PLAY_INTERVAL and reposts itself. Drags, attach and
 * detach, and restarts cancel or rearm it through stopPlay and schedulePlay. Both of those remove
 * any pending post first, so only one advance is queued at a time. Page changes recolor the dots,
 * and taps run the link's linkop through a CommandHelper.
 */
package com.ralbezo.core.booklib.widget.imageflash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.TagLinksInfo;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.ralbezo.core.booklib.utility.DisplayUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播控件：一组链接图片左右滑动显示，每隔PLAY_INTERVAL毫秒自动切到下一张(最后一张之后回到第一张)，
 * 底部圆点指示当前是第几张；点击图片执行该链接的操作(linkop)。
 * 手指拖动时暂停自动轮播，松开后继续；控件离开窗口时停止，回到窗口时继续。只有一张图片时不轮播、不显示圆点。
 */
public class SlideShowView extends FrameLayout {
    /** 自动轮播间隔(毫秒) */
    private static final int PLAY_INTERVAL = 4000;

    private final ViewPager viewPager;
    private final LinearLayout dotLayout;
    /**
     * imageViews and dotViews are parallel lists with one entry per link at the same index. The
     * adapter reads imageViews directly.
     */
    private final List<ImageView> imageViews = new ArrayList<ImageView>();
    private final List<ImageView> dotViews = new ArrayList<ImageView>();
    /**
     * Bound to the main looper so that playTask changes the ViewPager on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<TagLinksInfo> links = new ArrayList<TagLinksInfo>();
    /**
     * Created on the first start and reused afterwards, so later starts do not use their context
     * for it.
     */
    private CommandHelper helper = null;
    /** 已经开始轮播(startshow/startPlay调用过) */
    private boolean isStarted = false;

    /** 切到下一张并安排再下一次 */
    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            // The count is re-read on each run, so a restart with a different list takes effect.
            // With one image or none, the task returns without reposting, which ends playback.
            int count = imageViews.size();
            if (count <= 1) {
                return;
            }
            // For example, with 3 images at item 2, next is 0 and the pager jumps there without
            // animation. At item 0, next is 1 and the pager scrolls smoothly.
            int next = (viewPager.getCurrentItem() + 1) % count;
            // 从最后一张回到第一张时直接跳过去，不倒着滑过所有图片
            viewPager.setCurrentItem(next, next != 0);
            // When the smooth scroll settles, the IDLE state calls schedulePlay, which replaces
            // this post with a fresh full interval.
            handler.postDelayed(this, PLAY_INTERVAL);
        }
    };

    public SlideShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        dotLayout = new LinearLayout(context);
        dotLayout.setOrientation(LinearLayout.HORIZONTAL);
        dotLayout.setGravity(Gravity.CENTER);
        LayoutParams dotlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Keeps the dot row 8dp above the bottom edge.
        dotlp.bottomMargin = DisplayUtility.dip2px(getContext(), 8);
        addView(dotLayout, dotlp);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Dragging pauses playback. Reaching IDLE, after a release or after a programmatic
                // scroll settles, waits a full interval again. schedulePlay does nothing before a
                // start.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    stopPlay();
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    schedulePlay();
                }
            }
        });
    }

    /**
     * 图片预览：每张图片完整显示(不裁剪)，自动轮播
     */
    public void startshow(Context context, List<TagLinksInfo> links) {
        start(context, links, ImageView.ScaleType.FIT_CENTER);
    }

    /**
     * 广告轮播：图片铺满控件(居中裁剪)，自动轮播
     */
    public void startPlay(Context context, List<TagLinksInfo> links) {
        start(context, links, ImageView.ScaleType.CENTER_CROP);
    }

    private void start(Context context, List<TagLinksInfo> links, ImageView.ScaleType scaleType) {
        // Cancels the pending advance before the lists are rebuilt; schedulePlay rearms it at the
        // end of this method.
        stopPlay();
        // The list is kept by reference. A null list becomes empty, which gives no pages and no
        // dots.
        this.links = links == null ? new ArrayList<TagLinksInfo>() : links;
        if (helper == null) {
            helper = new CommandHelper(context, null);
        }
        // One loader is created per start and shared by every image in this batch.
        ImageLoader imageloader = new ImageLoader(context, true);

        imageViews.clear();
        dotViews.clear();
        dotLayout.removeAllViews();
        for (int i = 0; i < this.links.size(); i++) {
            final TagLinksInfo link = this.links.get(i);
            ImageView image = new ImageView(context);
            image.setScaleType(scaleType);
            image.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // A missing or empty image address leaves the ImageView blank, but it still gets a
            // page and a dot.
            if (link.getLinkImage() != null && !link.getLinkImage().equalsIgnoreCase("")) {
                imageloader.loadImage(link.getLinkImage(), image);
            }
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Links without a linkop ignore taps.
                    if (link.getLinkop() != null) {
                        helper.HandleOp(link.getLinkop());
                    }
                }
            });
            imageViews.add(image);

            ImageView dot = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtility.dip2px(getContext(), 6), DisplayUtility.dip2px(getContext(), 6));
            lp.leftMargin = DisplayUtility.dip2px(getContext(), 3);
            lp.rightMargin = DisplayUtility.dip2px(getContext(), 3);
            dotLayout.addView(dot, lp);
            dotViews.add(dot);
        }
        // Dots are hidden for a single image. Playback also skips that case through the size check
        // in schedulePlay.
        dotLayout.setVisibility(imageViews.size() > 1 ? View.VISIBLE : View.GONE);

        // A new adapter makes the pager rebuild every page from the new lists, and
        // setCurrentItem(0, false) jumps back to the first page without animation.
        viewPager.setAdapter(new SlidePagerAdapter());
        viewPager.setCurrentItem(0, false);
        updateDots(0);
        // Set before schedulePlay. If the view is attached before any start, onAttachedToWindow
        // queues nothing because this flag is still false.
        isStarted = true;
        schedulePlay();
    }

    /**
     * 当前一张的圆点高亮
     */
    private void updateDots(int position) {
        for (int i = 0; i < dotViews.size(); i++) {
            dotViews.get(i).setImageResource(i == position ? R.drawable.drawable_dot_yellow : R.drawable.drawable_dot_gray);
        }
    }

    private void schedulePlay() {
        handler.removeCallbacks(playTask);
        if (isStarted && imageViews.size() > 1) {
            handler.postDelayed(playTask, PLAY_INTERVAL);
        }
    }

    private void stopPlay() {
        handler.removeCallbacks(playTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes playback after the view was detached, waiting a full interval before the first
        // advance.
        schedulePlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before super so no advance runs against a detached view.
        stopPlay();
        super.onDetachedFromWindow();
    }

    private class SlidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The views are created once in start and reused here. A view still attached to an old
            // container is detached first, because a View can have only one parent and addView
            // throws otherwise.
            ImageView image = imageViews.get(position);
            if (image.getParent() != null) {
                ((ViewGroup) image.getParent()).removeView(image);
            }
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only removes the view from the container; it stays in imageViews and is reattached
            // by a later instantiateItem.
            container.removeView((View) object);
        }
    }
}
