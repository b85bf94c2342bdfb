/*
 * Builds the full-screen reader settings popup, which lets the user choose background theme,
 * page-turn mode, brightness, font size and line spacing. Each control writes its choice into the
 * shared Config singleton and passes it on to the PageFactory or PageWidget so the open page
 * updates at once. The constructor inflates the layout and then looks up views, reads the saved
 * settings into them and only after that attaches the listeners. Choosing "more settings" or the
 * font picker does no work here and only posts a message to the handler supplied by the caller. A
 * static field holds the last popup created, so it can be dismissed from anywhere.
 */
package com.ralbezo.core.booklib.popup;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BasePopUp;
import com.ralbezo.core.booklib.read.Config;
import com.ralbezo.core.booklib.read.PageFactory;
import com.ralbezo.core.booklib.read.PageWidget;
import com.ralbezo.core.booklib.utility.BrightnessUtility;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.DisplayUtility;

/*
 * 阅读设置弹窗
 */
public class ReadSettingPopUp extends BasePopUp{

    /**
     * Eleven theme swatches; InitPopupUI tags them 1 to 11, and that tag is the background type
     * passed to Config and PageFactory.
     */
    private LinearLayout readtheme1,readtheme2,readtheme3,readtheme4,readtheme5,readtheme6,
            readtheme7,readtheme8,readtheme9,readtheme10,readtheme11;
    private LinearLayout settingfontsize_big,settingfontsize_small,settinglinespace_small,settinglinespace_normal,settinglinespace_big,setfont;

    /**
     * Four page-turn buttons tagged 0 to 3, matching the page mode values handled by
     * selectPageMode.
     */
    private LinearLayout readturntype1,readturntype2,readturntype3,readturntype4,moresetting;
    /**
     * Icons whose drawable is swapped between plain and "_on" forms to show the current page mode
     * or line spacing.
     */
    private ImageView readturntype1_img,readturntype2_img,readturntype3_img,readturntype4_img,settinglinespace_small_img,settinglinespace_normal_img,settinglinespace_big_img;
    private TextView readturntype1_text,readturntype2_text,readturntype3_text,readturntype4_text,settingfontsize_text;
    private SeekBar brightness;
    private CheckBox systembrightness;

    /**
     * Must be an Activity, because changeBright casts it to Activity to change screen brightness.
     */
    private Context ctx;
    /**
     * Owned by the caller; receives the "more settings" and "set font" messages.
     */
    private Handler handler;
    private Config config;
    private PageWidget mPageWidget;
    private PageFactory mPageFactory;

    /**
     * Set by every constructor call, so it refers to the most recently built popup; HidePopup
     * clears it after dismissing.
     */
    public static ReadSettingPopUp instance;
    /**
     * Both bounds are read from dimension resources in InitPopupData and cast to int, so any
     * fractional part is dropped.
     */
    private int FONT_SIZE_MIN;	//最小字体
    private int FONT_SIZE_MAX;	//最大字体
    /**
     * Starts from Config's font size and moves one unit per button press, never going past
     * FONT_SIZE_MIN or FONT_SIZE_MAX.
     */
    private int currentFontSize;//当前文字大小
    /**
     * Updated by the system-brightness checkbox listener; InitPopupData loads it from Config.
     */
    private Boolean isSystem;    //是否跟随系统亮度

    /**
     * The layout is inflated before InitUI runs, since every view lookup goes through popupview.
     */
    public ReadSettingPopUp(Context context,Handler handler,PageWidget pagewidget,PageFactory pagefactory){
        super(context);
        super.Init();
        this.ctx=context;
        inflater=LayoutInflater.from(this.ctx);
        this.handler=handler;
        this.mPageWidget=pagewidget;
        this.mPageFactory=pagefactory;
        popupview=inflater.inflate(R.layout.popup_readsetting, null);
        this.setContentView(popupview);
        // Replaces any earlier popup in the static field without dismissing it.
        instance=this;
        this.setClippingEnabled(false); // 设置可以允许弹框覆盖状态栏
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(this.ctx.getResources().getDrawable(R.color.touming_background));
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popup_anim);
        // Data is loaded before listeners exist, so placing the saved brightness and checkbox
        // state in the views does not trigger changeBright or write back to Config.
        InitUI();
        InitData();
        InitListener();
        // The popup fills the screen, so a touch that reaches the root view (outside the controls)
        // closes it; returning true consumes the event.
        popupview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                HideCurrentPopup();
                return true;
            }
        });
    }

    /**
     * Finds every control in the inflated layout, then tags the theme and page-turn buttons so one
     * shared listener for each group can tell which button was pressed.
     */
    @Override
    public void InitPopupUI() {
        readturntype1=popupview.findViewById(R.id.readturntype1);
        readturntype2=popupview.findViewById(R.id.readturntype2);
        readturntype3=popupview.findViewById(R.id.readturntype3);
        readturntype4=popupview.findViewById(R.id.readturntype4);
        readturntype1_img=popupview.findViewById(R.id.readturntype1_img);
        readturntype1_text=popupview.findViewById(R.id.readturntype1_text);
        readturntype2_img=popupview.findViewById(R.id.readturntype2_img);
        readturntype2_text=popupview.findViewById(R.id.readturntype2_text);
        readturntype3_img=popupview.findViewById(R.id.readturntype3_img);
        readturntype3_text=popupview.findViewById(R.id.readturntype3_text);
        readturntype4_img=popupview.findViewById(R.id.readturntype4_img);
        readturntype4_text=popupview.findViewById(R.id.readturntype4_text);
        brightness=popupview.findViewById(R.id.brightBar);
        systembrightness=popupview.findViewById(R.id.systembrightness);
        readtheme1=popupview.findViewById(R.id.readtheme1);
        readtheme2=popupview.findViewById(R.id.readtheme2);
        readtheme3=popupview.findViewById(R.id.readtheme3);
        readtheme4=popupview.findViewById(R.id.readtheme4);
        readtheme5=popupview.findViewById(R.id.readtheme5);
        readtheme6=popupview.findViewById(R.id.readtheme6);
        readtheme7=popupview.findViewById(R.id.readtheme7);
        readtheme8=popupview.findViewById(R.id.readtheme8);
        readtheme9=popupview.findViewById(R.id.readtheme9);
        readtheme10=popupview.findViewById(R.id.readtheme10);
        readtheme11=popupview.findViewById(R.id.readtheme11);
        // Theme tags start at 1, which lets InitPopupData use background type 0 to mean "nothing
        // saved yet".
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
        settingfontsize_big=popupview.findViewById(R.id.settingfontsize_big);
        settingfontsize_small=popupview.findViewById(R.id.settingfontsize_small);
        settingfontsize_text=popupview.findViewById(R.id.settingfontsize_text);
        settinglinespace_small=popupview.findViewById(R.id.settinglinespace_small);
        settinglinespace_normal=popupview.findViewById(R.id.settinglinespace_normal);
        settinglinespace_big=popupview.findViewById(R.id.settinglinespace_big);
        settinglinespace_small_img=popupview.findViewById(R.id.settinglinespace_small_img);
        settinglinespace_normal_img=popupview.findViewById(R.id.settinglinespace_normal_img);
        settinglinespace_big_img=popupview.findViewById(R.id.settinglinespace_big_img);
        moresetting=popupview.findViewById(R.id.moresetting);
        setfont=popupview.findViewById(R.id.readfont_setfont);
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

        // Page-turn tags start at 0, unlike theme tags, and are passed straight to setPageMode.
        readturntype1.setTag(0);
        readturntype2.setTag(1);
        readturntype3.setTag(2);
        readturntype4.setTag(3);
        readturntype1.setOnClickListener(readTurnClickListener);
        readturntype2.setOnClickListener(readTurnClickListener);
        readturntype3.setOnClickListener(readTurnClickListener);
        readturntype4.setOnClickListener(readTurnClickListener);
    }

    /**
     * Copies the saved settings from Config into the controls: brightness mode and level, font
     * size, the highlighted theme and the highlighted page mode.
     */
    @Override
    public void InitPopupData() {
        FONT_SIZE_MIN = (int) ctx.getResources().getDimension(R.dimen.reading_min_text_size);
        FONT_SIZE_MAX = (int) ctx.getResources().getDimension(R.dimen.reading_max_text_size);
        config = Config.getInstance();
        isSystem = config.isSystemLight();
        setCheckBoxSelect(systembrightness, isSystem);
        // While brightness follows the system the slider is disabled, but it still shows the last
        // stored level.
        brightness.setEnabled(!isSystem);
        // Config stores brightness as a fraction; for example 0.35 becomes slider progress 35.
        setBrightness(config.getLight());
        currentFontSize = (int) config.getFontSize();
        settingfontsize_text.setText("" + currentFontSize);
        String sex = application.getReadsex(ctx);
        // Background type 0 means none stored; the highlight then defaults to theme 4 when the
        // read preference is "2" and to theme 3 otherwise. Only the highlight changes here, not
        // Config or the page.
        if (config.getBookBgType() == 0) {
            if (sex.equalsIgnoreCase("1")){
                ReadThemeClick(3);
            }else if (sex.equalsIgnoreCase("2")){
                ReadThemeClick(4);
            }else {
                ReadThemeClick(3);
            }
        } else {
            ReadThemeClick(config.getBookBgType());
        }
        // A stored mode outside 0 to 3 leaves all four turn icons in whatever state the layout
        // gives them.
        selectPageMode(config.getPageMode());
    }

    @Override
    public void InitPopupListener() {

        // Progress of 10 or less is ignored, so dragging to the far left leaves the last
        // brightness above 10 in both Config and the screen.
        brightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 点击拖动SeekBar中的滑块时，数值回调方法
                if(progress>10){
                    changeBright(false,progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 用户第一次点击SeekBar中滑块时的回调方法
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 松开SeekBar滑块时的回调方法

            }
        });

        // Toggling stores the mode and reapplies brightness; turning system mode off applies the
        // slider's current progress right away.
        systembrightness.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Disabling the slider while system mode is on stops drags from overriding the
                // system level.
                brightness.setEnabled(!isChecked);
                // changeBright casts the context to Activity, and any exception it throws is
                // swallowed here, so a failed cast leaves the checkbox toggled without the
                // brightness being applied.
                try {
                    if (isChecked) {
                        isSystem = true;
                        changeBright(isSystem, brightness.getProgress());
                    } else {
                        isSystem = false;
                        changeBright(isSystem, brightness.getProgress());
                    }
                } catch (Exception ignored) {

                }
            }
        });

        settingfontsize_small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subtractFontSize();
            }
        });

        settingfontsize_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFontSize();
            }
        });

        // The three line-spacing buttons pass 20, 10 and 5 dip, converted to pixels for the
        // current screen, and light up only their own icon.
        settinglinespace_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPageFactory.changeLineSpacing(DisplayUtility.dip2px(ctx, 20));
                settinglinespace_normal_img.setBackgroundResource(R.mipmap.readlinespace_normal);
                settinglinespace_small_img.setBackgroundResource(R.mipmap.readlinespace_small);
                settinglinespace_big_img.setBackgroundResource(R.mipmap.readlinespace_big_on);
            }
        });
        settinglinespace_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPageFactory.changeLineSpacing(DisplayUtility.dip2px(ctx, 10));
                settinglinespace_normal_img.setBackgroundResource(R.mipmap.readlinespace_normal_on);
                settinglinespace_small_img.setBackgroundResource(R.mipmap.readlinespace_small);
                settinglinespace_big_img.setBackgroundResource(R.mipmap.readlinespace_big);
            }
        });
        settinglinespace_small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPageFactory.changeLineSpacing(DisplayUtility.dip2px(ctx, 5));
                settinglinespace_normal_img.setBackgroundResource(R.mipmap.readlinespace_normal);
                settinglinespace_small_img.setBackgroundResource(R.mipmap.readlinespace_small_on);
                settinglinespace_big_img.setBackgroundResource(R.mipmap.readlinespace_big);
            }
        });
        // Both this and the font button only post a message, leaving the handler's owner to open
        // the next screen.
        moresetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(Constant.Msg_Read_ReadMoreSetting);
            }
        });
        setfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(Constant.Msg_Read_SetFont);
            }
        });
    }

    /**
     * Sets the checked state and picks the text colour from it: the highlight colour when checked,
     * white when not.
     */
    private void setCheckBoxSelect(CheckBox checkBox, Boolean b) {
        if (b) {
            checkBox.setChecked(true);
            checkBox.setTextColor(ctx.getResources().getColor(R.color.read_dialog_button_select));
        } else {
            checkBox.setChecked(false);
            checkBox.setTextColor(ctx.getResources().getColor(R.color.white_color));
        }
    }

    /**
     * Saves the theme first and then redraws the page background with the same type.
     */
    public void setBookBg(int type) {
        config.setBookBg(type);
        mPageFactory.changeBookBg(type);
    }
    /**
     * Converts a 0 to 1 fraction into slider progress by multiplying by 100 and truncating, so
     * 0.357 gives 35.
     */
    public void setBrightness(float brightness) {
        this.brightness.setProgress((int)(brightness * 100));
    }

    /**
     * In both modes the slider value is saved as a fraction (progress 60 gives 0.6), so switching
     * back to manual mode later can restore it.
     */
    public void changeBright(Boolean isChecked,int progress){
        double d = (double)progress;
        // In system mode the window is set to the screen's current brightness as read from the
        // system, not to the slider value.
        if(isChecked){
            config.setSystemLight(true);
            config.setLight((float) (d/(double)100));
            int mBrightness = BrightnessUtility.getScreenBrightness((Activity) ctx);
            //设置当前屏幕亮度值
            BrightnessUtility.setBrightness((Activity) ctx, mBrightness);
        }else{
            config.setSystemLight(false);
            config.setLight((float) (d/(double)100));
            //设置当前亮度
            BrightnessUtility.setBrightness((Activity) ctx, progress);
        }
    }

    /**
     * Saves the page-turn mode and applies it to the widget, which decides how later page flips
     * are animated.
     */
    public void setPageMode(int pageMode) {
        config.setPageMode(pageMode);
        mPageWidget.setPageMode(pageMode);
    }

    /**
     * Highlights the button for the given mode in orange with its "_on" icon and resets the other
     * three to grey; modes outside 0 to 3 change nothing.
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
     * Clears every swatch background, then outlines only the one whose number matches index; an
     * index outside 1 to 11, such as 0, leaves none outlined.
     */
    private void ReadThemeClick(int index){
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
        switch (index){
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
     * A press at the lower limit returns early, so Config, the label and the page are left alone;
     * for example, with a minimum of 12 and a current size of 12 nothing changes.
     */
    private void subtractFontSize() {
        //缩小字体
        if (currentFontSize > FONT_SIZE_MIN) {
            currentFontSize--;
        } else {
            return;
        }
        // Saving, relabelling and re-rendering all use the new size, so the page and the label
        // always agree.
        config.setFontSize((float) currentFontSize);
        settingfontsize_text.setText("" + currentFontSize);
        mPageFactory.changeFontSize(currentFontSize);
    }

    /**
     * Mirrors subtractFontSize against FONT_SIZE_MAX; the label is updated before Config here,
     * which gives the same final state.
     */
    private void addFontSize() {
        //增大字体
        if (currentFontSize < FONT_SIZE_MAX) {
            currentFontSize++;
        } else {
            return;
        }
        settingfontsize_text.setText("" + currentFontSize);
        config.setFontSize((float) currentFontSize);
        mPageFactory.changeFontSize(currentFontSize);
    }

    /**
     * Shared by all eleven swatches; the tag set in InitPopupUI both moves the highlight and
     * becomes the saved background type.
     */
    private View.OnClickListener readThemeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A view without a tag is ignored; any tag that is not an Integer would fail on the
            // cast.
            if (view.getTag() != null) {
                Integer index = (Integer) view.getTag();
                ReadThemeClick(index);
                setBookBg(index);
            }
        }
    };

    /**
     * Shared by all four turn buttons; their tags 0 to 3 are used as the page mode.
     */
    private View.OnClickListener readTurnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag() != null) {
                Integer index = (Integer) view.getTag();
                selectPageMode(index);
                setPageMode(index);
            }
        }
    };

    /**
     * Returns the static field, so it may be a different popup than this one, or null after
     * HidePopup.
     */
    @Override
    public BasePopUp GetInstance() {
        return instance;
    }
    @Override
    public void ClearInstance() {
        instance=null;
    }
    /**
     * Goes through the static path, so it closes whichever popup the static field holds.
     */
    @Override
    public void HideCurrentPopup() {
        HidePopup();
    }

    /**
     * Callable without a reference; it does nothing if no popup is stored or the stored one is not
     * showing.
     */
    public static void HidePopup(){
        try {
            if(null!=instance&&instance.isShowing()){
                instance.dismiss();
                // Cleared only after a successful dismiss, so a popup that is built but never
                // shown stays referenced.
                instance=null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
