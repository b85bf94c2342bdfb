/*
 * Shows a screen for following an account, built from a GzhSubScribeInfo passed in the intent: a
 * banner, a poster shown as the QR image, and a set of guide pages you can swipe through, with a
 * dot indicator. InitUI binds the views, registers the activity for layout callbacks and ends by
 * calling InitData, which fills the views from info. Two text tabs switch the shared background
 * and show either the follow panel or the steps panel. View sizes are rescaled from a 720 by 1280
 * design whenever the root height changes. The save button downloads the poster in the background,
 * stores it in the gallery and then calls the helper's WeChat scan action.
 */
package com.ralbezo.core.booklib.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.gzh.GzhGuideInfo;
import com.ralbezo.core.booklib.entity.gzh.GzhSubScribeInfo;
import com.ralbezo.core.booklib.utility.BitmapUtility;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.ImageUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the layout listener to rescale views and the page listener to move the dot indicator;
 * both are attached to views bound in InitUI.
 */
public class GzhActivity extends BaseActivity implements
        ViewTreeObserver.OnGlobalLayoutListener, ViewPager.OnPageChangeListener {
    private CommandHelper helper = null;
    private ImageLoader loader = null;
    private String wxappid = "";
    /**
     * Stays null when the intent has no "info" extra; HandlePageData then fills nothing and the
     * save button does nothing.
     */
    private GzhSubScribeInfo info = null;
    private RelativeLayout rootlayout, gzh_bg, gzh_follow_container, gzh_step_container;
    private LinearLayout left_ll;
    private ImageView banner, qr_code, image_save, image_close;
    private TextView text_followgzh, text_howgz;
    private LinearLayout group;// 圆点
    /**
     * Root height seen at the last rescale; it starts at 0, so the first measured non-zero height
     * triggers updatelayout.
     */
    private int usableHeightPrevious;
    /**
     * One dot per guide page, index-aligned with the pager pages; built by initPoint and restyled
     * by onPageSelected.
     */
    private ImageView imageViews[];
    private ImageView imageView;
    private List<View> viewList;
    private ViewPager viewpager;
    private List<GzhGuideInfo> guidelist;
    /**
     * Step badges, picked by guide position in initViewPager. Guide entries past the last badge
     * show none.
     */
    int[] picnos = new int[]{R.mipmap.pic_no1, R.mipmap.pic_no2, R.mipmap.pic_no3, R.mipmap.pic_no4, R.mipmap.pic_no5,};

    /**
     * Either extra may be absent, in which case the field keeps its default.
     */
    @Override
    public void initParam(Bundle arg0) {
        // 全屏显示。
        isAllowFullScreen = true;
        if (getIntent().hasExtra("wxappid")) {
            wxappid = getIntent().getStringExtra("wxappid");
        }
        if (getIntent().hasExtra("info")) {
            info = (GzhSubScribeInfo) getIntent().getSerializableExtra("info");
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_gzh;
    }

    /**
     * Scales each view from the 720 by 1280 design: vertical values are height*n/1280 and widths
     * are width*n/720, multiplied before the integer division so little precision is lost. For a
     * 1080 by 1920 root, left_ll gets topMargin 1920*70/1280 = 105 and height 1050, and the QR
     * image becomes 1080*460/720 = 690 wide by 915 tall. Each cast assumes the view sits in the
     * parent type named, so moving a view to another parent type needs the cast changed too.
     */
    private void updatelayout() {
        int height = rootlayout.getHeight();
        int width = rootlayout.getWidth();
        RelativeLayout.LayoutParams lpleft_ll = (RelativeLayout.LayoutParams) left_ll.getLayoutParams();
        lpleft_ll.topMargin = height * 70 / 1280;
        lpleft_ll.height = height * 700 / 1280;
        left_ll.setLayoutParams(lpleft_ll);
        LinearLayout.LayoutParams lptext_followgzh = (LinearLayout.LayoutParams) text_followgzh
                .getLayoutParams();
        lptext_followgzh.height = height * 320 / 1280;
        text_followgzh.setLayoutParams(lptext_followgzh);
        LinearLayout.LayoutParams lptext_howgz = (LinearLayout.LayoutParams) text_howgz
                .getLayoutParams();
        lptext_howgz.height = height * 380 / 1280;
        text_howgz.setLayoutParams(lptext_howgz);
        RelativeLayout.LayoutParams lpqr_code = (RelativeLayout.LayoutParams) qr_code.getLayoutParams();
        lpqr_code.topMargin = height * 10 / 1280;
        lpqr_code.width = width * 460 / 720;
        lpqr_code.height = height * 610 / 1280;
        qr_code.setLayoutParams(lpqr_code);
        RelativeLayout.LayoutParams lpviewpage = (RelativeLayout.LayoutParams) viewpager.getLayoutParams();
        lpviewpage.topMargin = height * 158 / 1280;
        lpviewpage.height = height * 930 / 1280;
        viewpager.setLayoutParams(lpviewpage);
    }

    /**
     * Must run before InitUI, because InitUI reaches HandlePageData, which uses the loader
     * straight away.
     */
    @Override
    public void dealLogicBeforeInitUI() {
        // 初始化帮助实体类
        this.helper = new CommandHelper(this, null);
        // 初始化载入器
        this.loader = new ImageLoader(this, true);
    }

    @Override
    public void InitUI() {
        rootlayout = (RelativeLayout) findViewById(R.id.rootlayout);
        gzh_bg = (RelativeLayout) findViewById(R.id.gzh_bg);
        left_ll = (LinearLayout) findViewById(R.id.left_ll);
        text_followgzh = (TextView) findViewById(R.id.text_followgzh);
        text_howgz = (TextView) findViewById(R.id.text_howgz);
        gzh_follow_container = (RelativeLayout) findViewById(R.id.gzh_follow_container);
        gzh_step_container = (RelativeLayout) findViewById(R.id.gzh_step_container);
        group = (LinearLayout) findViewById(R.id.viewGroup);
        qr_code = (ImageView) findViewById(R.id.qr_code);
        image_save = (ImageView) findViewById(R.id.image_save);
        image_close = (ImageView) findViewById(R.id.image_close);
        banner = (ImageView) findViewById(R.id.image_syt);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        // Sizes are applied from layout callbacks, so updatelayout only runs once the root has
        // been measured.
        rootlayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // Start on the follow panel, the same state the follow tab restores.
        gzh_bg.setBackgroundResource(R.mipmap.bg_gzh_follow);
        //关注点击
        gzh_follow_container.setVisibility(View.VISIBLE);
        gzh_step_container.setVisibility(View.GONE);
        // Views are filled during UI setup, so info must already have been read by initParam.
        InitData();
    }

    @Override
    public void InitData() {
        HandlePageData();
    }

    /**
     * Without info it returns at once. The banner loads only when its URL is non-empty, and a
     * missing poster shows a toast instead of the QR image. Pages and dots are built whenever the
     * guide list is non-null; an empty list gives an empty pager and no dots.
     */
    public void HandlePageData() {
        if (info == null) {
            return;
        }
        if (StringUtility.isNotNull(info.getBanner())) {
            loader.loadImage(info.getBanner(), banner);
        }
        if (StringUtility.isNotNull(info.getPoster())) {
            loader.loadImage(info.getPoster(), qr_code);
            qr_code.setVisibility(View.VISIBLE);
        } else {
            CustomToAst.showCentreToast(this, "获取二维码失败，请稍候重试！", Toast.LENGTH_SHORT);
        }
        //分页显示
        this.guidelist = info.getGuide();
        if (guidelist != null && guidelist.size() >= 0) {
            initViewPager();
            initPoint();
        }
    }

    /**
     * Inflates one page per guide entry in list order and sets its image, title and step badge.
     * All pages stay in viewList, and GuidePageAdapter reuses these same views instead of
     * inflating new ones.
     */
    private void initViewPager() {
        viewList = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        View v;
        ImageView img;
        ImageView no;
        TextView desc;
        for (int i = 0; i < guidelist.size(); i++) {
            // Inflated without a parent; the pager attaches it later in instantiateItem.
            v = inflater.inflate(R.layout.listitem_gzhguide, null);
            desc = (TextView) v.findViewById(R.id.item_title);
            img = v.findViewById(R.id.item_image);
            no = v.findViewById(R.id.item_picno);
            loader.loadImage(guidelist.get(i).getGuideimage(), img);
            // Entries beyond picnos keep the layout's default badge.
            if (i < picnos.length) {
                no.setImageResource(picnos[i]);
            }
            desc.setText(guidelist.get(i).getGuidename());
            img.postInvalidate();
            viewList.add(v);
        }
        viewpager.setAdapter(new GuidePageAdapter(viewList));
        viewpager.setOnPageChangeListener(this);
    }

    /**
     * Adds one dot per page to group, with 20 px side margins. The first dot starts highlighted to
     * match page 0, where the pager starts.
     */
    private void initPoint() {
        int size = viewList.size();
        imageViews = new ImageView[size];
        for (int i = 0; i < size; i++) {
            imageView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(20, 0, 20, 0);
            imageView.setLayoutParams(params);
            imageViews[i] = imageView;
            if (i == 0) {
                imageViews[i].setBackgroundResource(R.mipmap.pic_3_gzh);
            } else {
                imageViews[i].setBackgroundResource(R.mipmap.pic_1_gzh);
            }
            group.addView(imageViews[i]);
        }
    }

    /**
     * Both tab buttons and the save button ignore clicks that FastClickUtility reports as a fast
     * double click; the close button has no such check.
     */
    @Override
    public void InitListener() {
        text_followgzh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                gzh_bg.setBackgroundResource(R.mipmap.bg_gzh_follow);
                gzh_follow_container.setVisibility(View.VISIBLE);
                gzh_step_container.setVisibility(View.GONE);
            }
        });
        text_howgz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                gzh_bg.setBackgroundResource(R.mipmap.bg_gzh_guide);
                gzh_follow_container.setVisibility(View.GONE);
                gzh_step_container.setVisibility(View.VISIBLE);
            }
        });
        image_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                // Saving needs a poster URL; without one the click does nothing.
                if (info != null && StringUtility
                        .isNotNull(info.getPoster())) {
                    DownPic(info.getPoster());
                }
            }
        });
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Called on every layout pass of the tree; the height check in resetLayoutByUsableHeight keeps
     * most passes from doing any work.
     */
    @Override
    public void onGlobalLayout() {
        resetLayoutByUsableHeight(rootlayout.getHeight());
    }

    /**
     * Rescales only when the root height differs from the last one seen. A later pass at the same
     * height does nothing, so the setLayoutParams calls inside updatelayout do not set off another
     * rescale.
     */
    private void resetLayoutByUsableHeight(int keyboardHeight) {
        int usableHeightNow = keyboardHeight;
        if (usableHeightNow != usableHeightPrevious) {
            updatelayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Highlights the selected dot and resets all the others. It relies on initPoint having built
     * one dot per guide entry. For position 2 of 4, dot 2 gets pic_3_gzh and dots 0, 1 and 3 get
     * pic_1_gzh.
     */
    @Override
    public void onPageSelected(int position) {
        int size = guidelist.size();
        for (int i = 0; i < size; i++) {
            imageViews[position].setBackgroundResource(R.mipmap.pic_3_gzh);
            if (position != i) {
                imageViews[i].setBackgroundResource(R.mipmap.pic_1_gzh);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Pager adapter over the prebuilt page views. instantiateItem attaches the stored view and
     * returns that same view as the page key, so isViewFromObject is an identity check.
     * destroyItem only detaches the view, which stays in the list for reuse.
     */
    public class GuidePageAdapter extends PagerAdapter {
        private List<View> viewList;

        public GuidePageAdapter(List<View> viewList) {
            this.viewList = viewList;
        }

        @Override
        public int getCount() {
            if (viewList != null) {
                return viewList.size();
            }
            return 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Fetches the bitmap on a background thread, then on the UI thread saves it to the gallery
     * under a name taken from the URL's last path segment. The toast and the WeChat scan action
     * happen only when the save succeeds; a null bitmap or a failed save shows nothing.
     */
    private void DownPic(final String imageurl) {
        AsyncTask<Object, Object, Bitmap> task = new AsyncTask<Object, Object, Bitmap>() {
            @Override
            protected void onPostExecute(Bitmap result) {
                if (result != null) {
                    // For a URL ending in a/b/poster.png, index points just after the last slash
                    // and dotindex at the dot, which gives filename "poster" and ext ".png".
                    int index = imageurl.lastIndexOf("/") + 1;
                    int dotindex = imageurl.lastIndexOf(".");
                    // A dot before the last slash, or no dot at all (lastIndexOf gives -1), is not
                    // part of the file name. The whole tail then becomes the name and ext is
                    // empty, so a/b.c/poster yields "poster" with no extension.
                    if (dotindex < index) {
                        dotindex = imageurl.length();
                    }
                    String filename = imageurl.substring(index, dotindex);
                    String ext = imageurl.substring(dotindex, imageurl.length());
                    if (ImageUtility.saveImageToGallery(GzhActivity.this, result,
                            filename + ext)) {
                        CustomToAst.showCentreToast(GzhActivity.this,
                                "保存成功", Toast.LENGTH_SHORT);
                        helper.ToWeChatScanDirect();
                    }
                }
            }

            @Override
            protected Bitmap doInBackground(Object... params) {
                return BitmapUtility.GetBitmapByUrl(imageurl);
            }
        };
        task.execute();
    }

}
