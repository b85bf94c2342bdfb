/*
 * Shows a full-screen reading-settings panel over an open book and applies each choice in two
 * places: it writes the value to the shared Config singleton, then pushes it to the live
 * PageFactory or PageWidget so the current page redraws. onCreate inflates the layout and then
 * runs InitUI, InitData and InitListener in that order. InitUI binds and tags the views, InitData
 * copies current Config values into the controls, and InitListener attaches the handlers, so
 * restoring values fires no write-backs. Brightness is applied to the window through
 * BrightnessUtility. Requests the host must handle (hide system UI, more settings, font picker) go
 * out as empty messages on the Handler passed to the constructor.
 */
package com.ralbezo.core.booklib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.interfaces.IActivityInterface;
import com.ralbezo.core.booklib.read.Config;
import com.ralbezo.core.booklib.read.PageFactory;
import com.ralbezo.core.booklib.read.PageWidget;
import com.ralbezo.core.booklib.utility.BrightnessUtility;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.DisplayUtility;
import com.ralbezo.core.booklib.utility.FastClickUtility;

/**
 * Implements IActivityInterface, whose three Init methods onCreate calls. The constructor only
 * stores its arguments, so no view field is set until the dialog is created on first show.
 */
public class ReadSettingDialog extends Dialog implements IActivityInterface {

    /**
     * Set in onCreate by casting the application context. InitData asks it for getReadsex to
     * choose a default theme highlight.
     */
    protected CustumApplication application = null;

    private ScrollView readsetting_parentview;
    // 阅读翻页方式
    private LinearLayout readturntype1, readturntype2, readturntype3, readturntype4;
    /**
     * Icon and label for each of the four turn types. selectPageMode swaps the icon to its "_on"
     * variant and the label to the accent colour for the active mode.
     */
    private ImageView readturntype1_img, readturntype2_img, readturntype3_img, readturntype4_img;
    private TextView readturntype1_text, readturntype2_text, readturntype3_text, readturntype4_text;
    // 亮度设置
    private SeekBar brightness;
    private CheckBox systembrightness;
    /**
     * Copy of Config.isSystemLight that the checkbox listener updates. It is a boxed Boolean, so
     * it is unboxed wherever a primitive is needed.
     */
    private Boolean isSystem;
    // 阅读主题
    private LinearLayout readtheme1, readtheme2, readtheme3, readtheme4, readtheme5, readtheme6,
            readtheme7, readtheme8, readtheme9, readtheme10, readtheme11;
    // 阅读字体设置
    private LinearLayout settingfontsize_big, settingfontsize_small, settinglinespace_small, settinglinespace_normal, settinglinespace_big, moresetting, setfont;
    /**
     * Icons for the three line-spacing buttons. Exactly one shows its "_on" image once a known
     * spacing is selected.
     */
    private ImageView settinglinespace_small_img, settinglinespace_normal_img, settinglinespace_big_img;
    private TextView settingfontsize_text;

    /**
     * Font size bounds read in InitData from dimension resources. getDimension returns pixels, and
     * the cast truncates, so a 15.75 px dimension gives 15.
     */
    private int FONT_SIZE_MIN;
    private int FONT_SIZE_MAX;
    /**
     * Value shown in settingfontsize_text and stepped by one per click. It starts as the truncated
     * Config font size.
     */
    private int currentFontSize;

    /**
     * Constructor context. changeBright casts it to Activity, so the dialog must be built with an
     * Activity context.
     */
    private Context ctx;
    private Config config;
    private Handler handler;
    private PageWidget mPageWidget;
    /**
     * The factory receives font size, line spacing and background changes, and the widget receives
     * page mode changes.
     */
    private PageFactory mPageFactory;

    public ReadSettingDialog(Context mContext, Handler mHandler, PageWidget mPageWidget, PageFactory mPageFactory) {
        super(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.ctx = mContext;
        this.handler = mHandler;
        this.mPageWidget = mPageWidget;
        this.mPageFactory = mPageFactory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_readsetting);
        getWindow().setWindowAnimations(R.style.popup_anim);

        // Throws ClassCastException unless the app's application class is CustumApplication.
        application = (CustumApplication) this.ctx.getApplicationContext();

        // InitUI must run first, because InitData and InitListener dereference the view fields it
        // fills.
        InitUI();
        InitData();
        InitListener();
    }

    @Override
    public void InitUI() {
        readsetting_parentview = findViewById(R.id.readsetting_parentview);

        readturntype1 = findViewById(R.id.readturntype1);
        readturntype2 = findViewById(R.id.readturntype2);
        readturntype3 = findViewById(R.id.readturntype3);
        readturntype4 = findViewById(R.id.readturntype4);

        readturntype1_img = findViewById(R.id.readturntype1_img);
        readturntype1_text = findViewById(R.id.readturntype1_text);
        readturntype2_img = findViewById(R.id.readturntype2_img);
        readturntype2_text = findViewById(R.id.readturntype2_text);
        readturntype3_img = findViewById(R.id.readturntype3_img);
        readturntype3_text = findViewById(R.id.readturntype3_text);
        readturntype4_img = findViewById(R.id.readturntype4_img);
        readturntype4_text = findViewById(R.id.readturntype4_text);


        brightness = findViewById(R.id.brightBar);
        systembrightness = findViewById(R.id.systembrightness);

        readtheme1 = findViewById(R.id.readtheme1);
        readtheme2 = findViewById(R.id.readtheme2);
        readtheme3 = findViewById(R.id.readtheme3);
        readtheme4 = findViewById(R.id.readtheme4);
        readtheme5 = findViewById(R.id.readtheme5);
        readtheme6 = findViewById(R.id.readtheme6);
        readtheme7 = findViewById(R.id.readtheme7);
        readtheme8 = findViewById(R.id.readtheme8);
        readtheme9 = findViewById(R.id.readtheme9);
        readtheme10 = findViewById(R.id.readtheme10);
        readtheme11 = findViewById(R.id.readtheme11);

        // Tags 1 to 11 are the background type numbers. readThemeClickListener passes them to both
        // ReadThemeClick and setBookBg, so tag n must match Config background type n and case n in
        // ReadThemeClick.
        readtheme1.setTag(1);
        readtheme2.setTag(2);
        readtheme3.setTag(3);
        readtheme4.setTag(4);
        readtheme5.setTag(5);
        readtheme6.setTag(6);
        readtheme7.setTag(7);
        readtheme8.setTag(8);
        readtheme9.setTag(9);
        readtheme10.setTag(10);
        readtheme11.setTag(11);

        settingfontsize_big = findViewById(R.id.settingfontsize_big);
        settingfontsize_small = findViewById(R.id.settingfontsize_small);
        settingfontsize_text = findViewById(R.id.settingfontsize_text);

        settinglinespace_small = findViewById(R.id.settinglinespace_small);
        settinglinespace_normal = findViewById(R.id.settinglinespace_normal);
        settinglinespace_big = findViewById(R.id.settinglinespace_big);
        settinglinespace_small_img = findViewById(R.id.settinglinespace_small_img);
        settinglinespace_normal_img = findViewById(R.id.settinglinespace_normal_img);
        settinglinespace_big_img = findViewById(R.id.settinglinespace_big_img);

        moresetting = findViewById(R.id.moresetting);
        setfont = findViewById(R.id.readfont_setfont);

        readtheme1.setOnClickListener(readThemeClickListener);
        readtheme2.setOnClickListener(readThemeClickListener);
        readtheme3.setOnClickListener(readThemeClickListener);
        readtheme4.setOnClickListener(readThemeClickListener);
        readtheme5.setOnClickListener(readThemeClickListener);
        readtheme6.setOnClickListener(readThemeClickListener);
        readtheme7.setOnClickListener(readThemeClickListener);
        readtheme8.setOnClickListener(readThemeClickListener);
        readtheme9.setOnClickListener(readThemeClickListener);
        readtheme10.setOnClickListener(readThemeClickListener);
        readtheme11.setOnClickListener(readThemeClickListener);

        // Tags 0 to 3 are page mode numbers. They must match the branches in selectPageMode and
        // the values setPageMode stores.
        readturntype1.setTag(0);
        readturntype2.setTag(1);
        readturntype3.setTag(2);
        readturntype4.setTag(3);

        readturntype1.setOnClickListener(readTurnClickListener);
        readturntype2.setOnClickListener(readTurnClickListener);
        readturntype3.setOnClickListener(readTurnClickListener);
        readturntype4.setOnClickListener(readTurnClickListener);
    }

    @Override
    public void InitData() {
        FONT_SIZE_MIN = (int) ctx.getResources().getDimension(R.dimen.reading_min_text_size);
        FONT_SIZE_MAX = (int) ctx.getResources().getDimension(R.dimen.reading_max_text_size);

        config = Config.getInstance();
        isSystem = config.isSystemLight();
        // The checkbox listener is not attached yet, so setting the state here does not call
        // changeBright or write Config.
        setCheckBoxSelect(systembrightness, isSystem);
        brightness.setEnabled(!isSystem);

        // Config stores light as a fraction. setBrightness scales it to seek bar progress, e.g.
        // 0.45 becomes 45, without firing changeBright, because that listener comes later.
        setBrightness(config.getLight());

        // Truncates a fractional stored size, e.g. 17.8 becomes 17, before display and stepping.
        currentFontSize = (int) config.getFontSize();
        settingfontsize_text.setText(currentFontSize + "");

        String readsex = application.getReadsex(ctx);
        // Background type 0 is treated as unset. The highlight falls back to theme 3 unless
        // getReadsex returns "2" (case-insensitive), which picks theme 4. Only the highlight
        // changes here; Config and PageFactory keep type 0 because setBookBg is not called.
        if(config.getBookBgType()==0) {
            if(readsex.equalsIgnoreCase("1")){
                ReadThemeClick(3);
            }else if(readsex.equalsIgnoreCase("2")){
                ReadThemeClick(4);
            }else{
                ReadThemeClick(3);
            }
        }else{
            ReadThemeClick(config.getBookBgType());
        }

        // Restores the highlighted turn type and line-spacing icon from Config without writing
        // anything back.
        selectPageMode(config.getPageMode());
        setLinespaceType(config.getLinespace());
    }

    @Override
    public void InitListener() {
        // A touch that reaches the outer scroll view's listener closes the panel and asks the host
        // to hide the system UI. Returning false leaves the event unconsumed.
        readsetting_parentview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismiss();
                handler.sendEmptyMessage(Constant.Msg_Read_HideSystemUI);
                return false;
            }
        });

        brightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress of 10 or less is ignored, so Config and the window keep the last value
                // above 10. This passes false because the bar is disabled while system brightness
                // is checked.
                if (progress > 10) {
                    changeBright(false, progress);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        systembrightness.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Disables the bar in system mode so that only the checkbox controls brightness.
                brightness.setEnabled(!isChecked);
                try {
                    // Both branches store the current bar position as the light value, so the
                    // manual level stays in Config while system mode is on. Unchecking reapplies
                    // that position to the window.
                    if (isChecked) {
                        isSystem = true;
                        changeBright(isSystem, brightness.getProgress());
                    } else {
                        isSystem = false;
                        changeBright(isSystem, brightness.getProgress());
                    }
                } catch (Exception e) {
                }
            }
        });

        settingfontsize_small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops the click when FastClickUtility reports a rapid repeat, so a double tap
                // does not step the size twice.
                if (FastClickUtility.isFastDoubleClick()) return;
                subtractFontSize();
            }
        });

        settingfontsize_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick()) return;
                addFontSize();
            }
        });

        settinglinespace_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick()) return;
                // Large spacing is the value DisplayUtility.dip2px(ctx, 20) returns.
                // setLinespaceType compares the stored value against the same three calls (20, 10,
                // 5), so changing a number here means changing it there too.
                config.setLinespace(DisplayUtility.dip2px(ctx, 20));
                mPageFactory.changeLineSpacing(DisplayUtility.dip2px(ctx, 20));
                // Highlights only the large icon. This mirrors the first branch of
                // setLinespaceType so the icons match what InitData would restore.
                settinglinespace_normal_img.setBackgroundResource(R.mipmap.readlinespace_normal);
                settinglinespace_small_img.setBackgroundResource(R.mipmap.readlinespace_small);
                settinglinespace_big_img.setBackgroundResource(R.mipmap.readlinespace_big_on);
            }
        });

        settinglinespace_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick()) return;
                config.setLinespace(DisplayUtility.dip2px(ctx, 10));
                mPageFactory.changeLineSpacing(DisplayUtility.dip2px(ctx, 10));
                settinglinespace_normal_img.setBackgroundResource(R.mipmap.readlinespace_normal_on);
                settinglinespace_small_img.setBackgroundResource(R.mipmap.readlinespace_small);
                settinglinespace_big_img.setBackgroundResource(R.mipmap.readlinespace_big);
            }
        });

        settinglinespace_small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick()) return;
                config.setLinespace(DisplayUtility.dip2px(ctx, 5));
                mPageFactory.changeLineSpacing(DisplayUtility.dip2px(ctx, 5));
                settinglinespace_normal_img.setBackgroundResource(R.mipmap.readlinespace_normal);
                settinglinespace_small_img.setBackgroundResource(R.mipmap.readlinespace_small_on);
                settinglinespace_big_img.setBackgroundResource(R.mipmap.readlinespace_big);
            }
        });

        moresetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick()) return;
                // Only notifies the host; the panel stays open.
                handler.sendEmptyMessage(Constant.Msg_Read_ReadMoreSetting);
            }
        });

        setfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick()) return;
                handler.sendEmptyMessage(Constant.Msg_Read_SetFont);
            }
        });
    }

    /**
     * Checks the box and colours its text accent or white. InitData calls this before the listener
     * exists, so no change event is acted on.
     */
    private void setCheckBoxSelect(CheckBox mCheckBox, Boolean isSelect) {
        if (isSelect) {
            mCheckBox.setChecked(true);
            mCheckBox.setTextColor(ctx.getResources().getColor(R.color.color_FF6400));
        } else {
            mCheckBox.setChecked(false);
            mCheckBox.setTextColor(ctx.getResources().getColor(R.color.white_color));
        }
    }

    /**
     * Persists the background type and redraws the page. Unlike ReadThemeClick, this does not
     * touch the highlight.
     */
    public void setBookBg(int type) {
        config.setBookBg(type);
        mPageFactory.changeBookBg(type);
    }

    /**
     * Maps a 0–1 light fraction to progress, e.g. 0.45 becomes 45. The cast truncates, so 0.459
     * also gives 45.
     */
    public void setBrightness(float f) {
        brightness.setProgress((int) (f * 100));
    }


    /**
     * Inside this method, brightness is the int parameter, not the seek bar field. The 100.0
     * divisor keeps the fraction, e.g. 45 becomes 0.45, where integer division would store 0.
     * Manual mode applies the value to the Activity window. System mode reads the system level
     * through BrightnessUtility and applies that instead, while Config still keeps the manual
     * fraction.
     */
    public void changeBright(Boolean isSystem, int brightness) {
        config.setSystemLight(isSystem);
        config.setLight((float) (brightness / 100.0));
        if (!isSystem) {
            BrightnessUtility.setBrightness((Activity) ctx, brightness);
        } else {
            int newbrightness = BrightnessUtility.getScreenBrightness((Activity) ctx);
            BrightnessUtility.setBrightness((Activity) ctx, newbrightness);
        }
    }

    /**
     * Persists the mode and switches the live widget. The highlight is updated separately by
     * selectPageMode.
     */
    public void setPageMode(int pageMode) {
        config.setPageMode(pageMode);
        mPageWidget.setPageMode(pageMode);
    }

    /**
     * Highlights the entry for the mode and greys the other three. A mode outside 0 to 3 matches
     * no branch and leaves every entry as it was.
     */
    private void selectPageMode(int pageMode) {

        if (pageMode == 0) {
            readturntype1_text.setTextColor(ctx.getResources().getColor(R.color.color_FF6400));
            readturntype1_img.setBackgroundResource(R.mipmap.readturntype1_on);
            readturntype2_text.setTextColor(ctx.getResources().getColor(R.color.color_888888));
            readturntype2_img.setBackgroundResource(R.mipmap.readturntype2);
            readturntype3_text.setTextColor(ctx.getResources().getColor(R.color.color_888888));
            readturntype3_img.setBackgroundResource(R.mipmap.readturntype3);
            readturntype4_text.setTextColor(ctx.getResources().getColor(R.color.color_888888));
            readturntype4_img.setBackgroundResource(R.mipmap.readturntype4);
        } else if (pageMode == 1) {
            readturntype1_text.setTextColor(ctx.getResources().getColor(R.color.color_888888));
            readturntype1_img.setBackgroundResource(R.mipmap.readturntype1);
            readturntype2_text.setTextColor(ctx.getResources().getColor(R.color.color_FF6400));
            readturntype2_img.setBackgroundResource(R.mipmap.readturntype2_on);
            readturntype3_text.setTextColor(ctx.getResources().getColor(R.color.color_888888));
            readturntype3_img.setBackgroundResource(R.mipmap.readturntype3);
            readturntype4_text.setTextColor(ctx.getResources().getColor(R.color.color_888888));
            readturntype4_img.setBackgroundResource(R.mipmap.readturntype4);
        } else if (pageMode == 2) {
            readturntype1_text.setTextColor(ctx.getResources().getColor(R.color.color_888888));
            readturntype1_img.setBackgroundResource(R.mipmap.readturntype1);
            readturntype2_text.setTextColor(ctx.getResources().getColor(R.color.color_888888));
            readturntype2_img.setBackgroundResource(R.mipmap.readturntype2);
            readturntype3_text.setTextColor(ctx.getResources().getColor(R.color.color_FF6400));
            readturntype3_img.setBackgroundResource(R.mipmap.readturntype3_on);
            readturntype4_text.setTextColor(ctx.getResources().getColor(R.color.color_888888));
            readturntype4_img.setBackgroundResource(R.mipmap.readturntype4);
        } else if (pageMode == 3) {
            readturntype1_text.setTextColor(ctx.getResources().getColor(R.color.color_888888));
            readturntype1_img.setBackgroundResource(R.mipmap.readturntype1);
            readturntype2_text.setTextColor(ctx.getResources().getColor(R.color.color_888888));
            readturntype2_img.setBackgroundResource(R.mipmap.readturntype2);
            readturntype3_text.setTextColor(ctx.getResources().getColor(R.color.color_888888));
            readturntype3_img.setBackgroundResource(R.mipmap.readturntype3);
            readturntype4_text.setTextColor(ctx.getResources().getColor(R.color.color_FF6400));
            readturntype4_img.setBackgroundResource(R.mipmap.readturntype4_on);
        }
    }

    /**
     * Views without a tag are ignored. A tagged theme is highlighted first and then persisted and
     * applied to the page.
     */
    private View.OnClickListener readThemeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag() != null) {
                int currentTag = (int) view.getTag();
                ReadThemeClick(currentTag);
                setBookBg(currentTag);
            }

        }
    };

    /**
     * Uses the same tag-driven pattern as the theme listener: highlight, then persist and apply
     * the page mode.
     */
    private View.OnClickListener readTurnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag() != null) {
                int currentTag = (int) view.getTag();
                selectPageMode(currentTag);
                setPageMode(currentTag);
            }

        }
    };

    /**
     * Resource 0 removes each background, so exactly one theme is framed afterwards. A type
     * outside 1 to 11 leaves none framed, e.g. a stored background type 0.
     */
    private void ReadThemeClick(int type) {
        readtheme1.setBackgroundResource(0);
        readtheme2.setBackgroundResource(0);
        readtheme3.setBackgroundResource(0);
        readtheme4.setBackgroundResource(0);
        readtheme5.setBackgroundResource(0);
        readtheme6.setBackgroundResource(0);
        readtheme7.setBackgroundResource(0);
        readtheme8.setBackgroundResource(0);
        readtheme9.setBackgroundResource(0);
        readtheme10.setBackgroundResource(0);
        readtheme11.setBackgroundResource(0);

        switch (type) {
            case 1:
                readtheme1.setBackgroundResource(R.drawable.readtheme_bg);
                break;
            case 2:
                readtheme2.setBackgroundResource(R.drawable.readtheme_bg);
                break;
            case 3:
                readtheme3.setBackgroundResource(R.drawable.readtheme_bg);
                break;
            case 4:
                readtheme4.setBackgroundResource(R.drawable.readtheme_bg);
                break;
            case 5:
                readtheme5.setBackgroundResource(R.drawable.readtheme_bg);
                break;
            case 6:
                readtheme6.setBackgroundResource(R.drawable.readtheme_bg);
                break;
            case 7:
                readtheme7.setBackgroundResource(R.drawable.readtheme_bg);
                break;
            case 8:
                readtheme8.setBackgroundResource(R.drawable.readtheme_bg);
                break;
            case 9:
                readtheme9.setBackgroundResource(R.drawable.readtheme_bg);
                break;
            case 10:
                readtheme10.setBackgroundResource(R.drawable.readtheme_bg);
                break;
            case 11:
                readtheme11.setBackgroundResource(R.drawable.readtheme_bg);
                break;
        }
    }

    /**
     * Stops at FONT_SIZE_MIN and shows a toast instead. For example, with min 12 and current 13,
     * one click sets 12 everywhere, and the next click only shows the toast.
     */
    private void subtractFontSize() {
        if (currentFontSize > FONT_SIZE_MIN) {
            currentFontSize--;
            config.setFontSize(currentFontSize);
            settingfontsize_text.setText(currentFontSize + "");
            mPageFactory.changeFontSize(currentFontSize);
        } else {
            CustomToAst.ShowToast(ctx, "已到达最小字号");
        }
    }

    /**
     * The mirror of subtractFontSize. It stops at FONT_SIZE_MAX, and each step updates the label,
     * Config and the page factory together.
     */
    private void addFontSize() {
        if (currentFontSize < FONT_SIZE_MAX) {
            currentFontSize++;
            settingfontsize_text.setText(currentFontSize + "");
            config.setFontSize(currentFontSize);
            mPageFactory.changeFontSize(currentFontSize);
        } else {
            CustomToAst.ShowToast(ctx, "已到达最大字号");
        }
    }

    /**
     * Needs an exact match with one of the three pixel values that the click handlers store. Any
     * other stored spacing leaves the icons as the layout drew them.
     */
    private void setLinespaceType(int type) {
        if (type == DisplayUtility.dip2px(ctx, 20)) {
            settinglinespace_normal_img.setBackgroundResource(R.mipmap.readlinespace_normal);
            settinglinespace_small_img.setBackgroundResource(R.mipmap.readlinespace_small);
            settinglinespace_big_img.setBackgroundResource(R.mipmap.readlinespace_big_on);
        } else if (type == DisplayUtility.dip2px(ctx, 5)) {
            settinglinespace_normal_img.setBackgroundResource(R.mipmap.readlinespace_normal);
            settinglinespace_small_img.setBackgroundResource(R.mipmap.readlinespace_small_on);
            settinglinespace_big_img.setBackgroundResource(R.mipmap.readlinespace_big);
        } else if (type == DisplayUtility.dip2px(ctx, 10)) {
            settinglinespace_normal_img.setBackgroundResource(R.mipmap.readlinespace_normal_on);
            settinglinespace_small_img.setBackgroundResource(R.mipmap.readlinespace_small);
            settinglinespace_big_img.setBackgroundResource(R.mipmap.readlinespace_big);
        }
    }

    /**
     * Back closes the panel and asks the host to hide the system UI. The key event is still passed
     * to the superclass afterwards.
     */
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            handler.sendEmptyMessage(Constant.Msg_Read_HideSystemUI);
        }
        return super.onKeyDown(keyCode, event);
    }
}
