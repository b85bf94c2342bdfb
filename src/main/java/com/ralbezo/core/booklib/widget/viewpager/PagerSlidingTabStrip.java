/*
 * Builds one clickable text tab per ViewPager page in a horizontal LinearLayout inside this scroll
 * view, and draws the indicator, underline and dividers itself in onDraw. setViewPager registers
 * the inner listener and calls notifyDataSetChanged, which rebuilds the tabs and resets the
 * positions. During a swipe, onPageScrolled stores the page and offset, scrolls the strip and
 * redraws, so the indicator slides between tabs; onPageSelected restyles the tabs. Each page event
 * is handled here first and then passed to the optional delegate listener. Style setters store the
 * value and then restyle the tabs or redraw.
 */
package com.ralbezo.core.booklib.widget.viewpager;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.utility.DisplayUtility;

/**
 * 和ViewPager联动的横向滑动导航栏。
 * 每个页面一个文字标签(标题取适配器的getPageTitle)，点击标签切换页面；
 * 页面滑动时底部指示条跟着移动，导航栏自动滚动让当前标签可见；选中的标签为selected状态。
 * 属性见R.styleable.PagerSlidingTabStrip(pstsIndicatorColor、pstsShouldExpand、selectedTabTextColor...)。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * Only child of the scroll view; the tab at index i stands for page i.
     */
    private final LinearLayout tabsContainer;
    /**
     * A single instance, so it can be removed from an old pager before being added to a new one.
     */
    private final PageListener pageListener = new PageListener();
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;

    /**
     * Page count from the last notifyDataSetChanged; it stays 0 until a pager with an adapter is
     * bound, and 0 turns off drawing and scrolling.
     */
    private int tabCount;
    /** 正在滑动的页面位置及偏移(指示条位置) */
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;
    /** 选中的页面 */
    private int selectedPosition = 0;
    /**
     * Last value passed to scrollTo, used to skip repeated scrolls to the same place.
     */
    private int lastScrollX = 0;

    private final Paint rectPaint;
    private final Paint dividerPaint;

    private int indicatorColor = 0xFFFF6400;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private boolean shouldExpand = false;
    private boolean textAllCaps = false;
    /**
     * Space in pixels kept between the strip's left edge and the tab being scrolled to.
     */
    private int scrollOffset;
    private int indicatorHeight;
    private int underlineHeight;
    private int dividerPadding;
    private int tabPadding;
    private int dividerWidth;
    /**
     * 0 means tabs get no background from this control.
     */
    private int tabBackgroundResId = 0;

    /** 文字大小(sp) */
    private int tabTextSize = 14;
    /**
     * Equal to tabTextSize by default, so selection changes the size only after
     * setTextSizeSelected.
     */
    private int tabTextSizeSelected = 14;
    private int tabTextColor = 0xFF666666;
    /** 选中标签的文字颜色(属性selectedTabTextColor设置时才用) */
    private int selectedTabTextColor = 0xFFFF6400;
    /**
     * Set only when the attribute is present; without it the selected tab keeps tabTextColor.
     */
    private boolean hasSelectedTabTextColor = false;
    /** 文字颜色选择器(按selected状态取色)，设置后优先于单一颜色 */
    private ColorStateList tabTextColorSelector = null;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the tab container to the full width when the tabs are narrower,
        // which lets weighted tabs fill the strip.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; this turns it on for the indicator.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        // Pixel defaults from dp; each is replaced by the matching attribute below when that
        // attribute is set.
        scrollOffset = (int) DisplayUtility.convertDpToPixel(context, 52);
        indicatorHeight = (int) DisplayUtility.convertDpToPixel(context, 2);
        underlineHeight = (int) DisplayUtility.convertDpToPixel(context, 1);
        dividerPadding = (int) DisplayUtility.convertDpToPixel(context, 12);
        tabPadding = (int) DisplayUtility.convertDpToPixel(context, 16);
        dividerWidth = (int) DisplayUtility.convertDpToPixel(context, 1);

        // Every lookup falls back to the value set just above when the attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);
        indicatorColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsIndicatorColor, indicatorColor);
        underlineColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsUnderlineColor, underlineColor);
        dividerColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsDividerColor, dividerColor);
        indicatorHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorHeight, indicatorHeight);
        underlineHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsUnderlineHeight, underlineHeight);
        dividerPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsDividerPadding, dividerPadding);
        tabPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabPaddingLeftRight, tabPadding);
        tabBackgroundResId = a.getResourceId(R.styleable.PagerSlidingTabStrip_pstsTabBackground, tabBackgroundResId);
        shouldExpand = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsShouldExpand, shouldExpand);
        scrollOffset = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsScrollOffset, scrollOffset);
        textAllCaps = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsTextAllCaps, textAllCaps);
        if (a.hasValue(R.styleable.PagerSlidingTabStrip_selectedTabTextColor)) {
            hasSelectedTabTextColor = true;
            selectedTabTextColor = a.getColor(R.styleable.PagerSlidingTabStrip_selectedTabTextColor, selectedTabTextColor);
        }
        // The TypedArray must be recycled once read.
        a.recycle();

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        // The stroke width applies to the drawLine calls for the dividers.
        dividerPaint.setStrokeWidth(dividerWidth);
    }

    /**
     * 绑定ViewPager，按它的适配器生成标签
     */
    public void setViewPager(ViewPager pager) {
        // Detaches from the previous pager so its page events no longer move this strip.
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        // The pager must not be null here.
        pager.addOnPageChangeListener(pageListener);
        // Tabs come from the adapter, so the adapter should already be set on the pager.
        notifyDataSetChanged();
    }

    /**
     * 页面变化回调(导航栏自己的处理之后转交)
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /**
     * 按适配器重新生成标签
     */
    public void notifyDataSetChanged() {
        // Tabs are rebuilt from scratch each time, not updated in place.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        tabCount = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null title gives an empty tab, so tab indexes still match pages.
            addTextTab(i, title == null ? "" : title.toString());
        }
        // Selection and indicator both jump to the pager's current page with no offset.
        selectedPosition = pager == null ? 0 : pager.getCurrentItem();
        currentPosition = selectedPosition;
        currentPositionOffset = 0f;
        updateTabStyles();

        // Tab positions are known only after layout, so scrolling waits for the next global
        // layout; the listener removes itself to run once per call.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (pager != null) {
                    // The current page is read again because it can change before layout happens.
                    currentPosition = pager.getCurrentItem();
                }
                scrollToChild(currentPosition, 0);
            }
        });
    }

    private void addTextTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setFocusable(true);
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        // The captured position makes each tab select its own page.
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager != null) {
                    pager.setCurrentItem(position);
                }
            }
        });
        // With shouldExpand each tab gets width 0 and weight 1, so tabs share the width equally;
        // otherwise a tab is as wide as its text plus padding.
        LinearLayout.LayoutParams lp = shouldExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Tabs are added in order from 0, so inserting at position keeps tab i at index i.
        tabsContainer.addView(tab, position, lp);
    }

    /**
     * 按选中状态刷新各标签的背景、文字大小和颜色
     */
    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View v = tabsContainer.getChildAt(i);
            // The background is applied before the TextView check, so it reaches every child.
            if (tabBackgroundResId != 0) {
                v.setBackgroundResource(tabBackgroundResId);
            }
            if (!(v instanceof TextView)) {
                continue;
            }
            TextView tab = (TextView) v;
            boolean selected = i == selectedPosition;
            // The selected state drives the color selector and any state-based background.
            tab.setSelected(selected);
            tab.setAllCaps(textAllCaps);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? tabTextSizeSelected : tabTextSize);
            // Color order: the selector if set, then the selected color for the selected tab when
            // the attribute was given, then the plain color.
            if (tabTextColorSelector != null) {
                tab.setTextColor(tabTextColorSelector);
            } else if (selected && hasSelectedTabTextColor) {
                tab.setTextColor(selectedTabTextColor);
            } else {
                tab.setTextColor(tabTextColor);
            }
        }
    }

    /**
     * 滚动导航栏，让正在滑动的标签留在左边scrollOffset处
     */
    private void scrollToChild(int position, int offset) {
        // Skips when there are no tabs or the position has no tab yet, for example before tabs are
        // rebuilt.
        if (tabCount == 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        // offset is how far the swipe has moved across this tab, in pixels.
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        // Only tab 0 at rest scrolls fully to its own left edge; otherwise scrollOffset of space
        // is left, e.g. tab left 400, offset 0 and scrollOffset 156 give scrollX 244.
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        // Page events often end at the same place, so unchanged positions skip scrollTo.
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Layout preview and an empty strip draw only the default content.
        if (isInEditMode() || tabCount == 0 || tabsContainer.getChildCount() == 0) {
            return;
        }
        final int height = getHeight();

        // 指示条：在当前标签和下一个标签之间按滑动偏移插值
        View currentTab = tabsContainer.getChildAt(Math.min(currentPosition, tabsContainer.getChildCount() - 1));
        // The index is clamped to the last tab in case currentPosition is past the rebuilt tabs.
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // Linear blend toward the next tab; e.g. current tab 0–200, next tab 200–360 and offset
        // 0.5 give an indicator from 100 to 280.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        rectPaint.setColor(indicatorColor);
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);

        // 底线
        rectPaint.setColor(underlineColor);
        // The underline spans the tab container's width, which can be wider than the visible
        // strip, so it scrolls with the tabs.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

        // 标签间的分隔线
        dividerPaint.setColor(dividerColor);
        // One divider at the right edge of each tab but the last, inset by dividerPadding at top
        // and bottom.
        for (int i = 0; i < tabCount - 1 && i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    /**
     * 标签文字颜色选择器(颜色资源，按selected状态取色)
     */
    public void setTextColorResourceSelector(int resId) {
        try {
            // A plain color resource also yields a one-color list, which is then used for every
            // tab.
            this.tabTextColorSelector = getResources().getColorStateList(resId);
        } catch (Exception ex) {
            // 不是颜色选择器时仍用单一颜色
            this.tabTextColorSelector = null;
            ex.printStackTrace();
        }
        // Restyles existing tabs now; tabs built later get the style from notifyDataSetChanged.
        updateTabStyles();
    }

    /**
     * 未选中标签的文字大小(sp)
     */
    public void setTextSize(int textSizeSp) {
        this.tabTextSize = textSizeSp;
        updateTabStyles();
    }

    /**
     * 选中标签的文字大小(sp)
     */
    public void setTextSizeSelected(int textSizeSp) {
        this.tabTextSizeSelected = textSizeSp;
        updateTabStyles();
    }

    /**
     * 指示条颜色
     */
    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        // This color is used only in onDraw, so a redraw is enough; the text setters restyle the
        // tab views instead.
        invalidate();
    }

    /**
     * 标签文字颜色(没有设置颜色选择器时使用)
     */
    public void setTextColor(int textColor) {
        this.tabTextColor = textColor;
        updateTabStyles();
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the left page of the swipe and positionOffset runs from 0 to 1 toward
            // the next page.
            currentPosition = position;
            currentPositionOffset = positionOffset;
            if (position < tabsContainer.getChildCount()) {
                // Scrolls by the same fraction of this tab's width, e.g. offset 0.25 on a
                // 200-pixel tab moves 50 pixels past its left edge.
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When the swipe settles, the strip snaps to the current page's tab with no offset.
            if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Only styling follows the selection; the indicator position comes from
            // onPageScrolled.
            selectedPosition = position;
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }
    }
}
