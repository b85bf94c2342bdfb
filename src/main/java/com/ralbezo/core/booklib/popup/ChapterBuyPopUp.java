package com.ralbezo.core.booklib.popup;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BasePopUp;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.ChapterPriceList;
import com.ralbezo.core.booklib.entity.book.BookChapter;
import com.ralbezo.core.booklib.entity.book.BookPriceInfo;
import com.ralbezo.core.booklib.parser.BaseParsing;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.webservice.BookDataService;

import java.util.List;

/**
 * Confirms a chapter purchase from the price options in BookPriceInfo (at most four, the last one
 * chosen by default). The button buys when the balance covers the chosen price and otherwise
 * opens the recharge flow. A successful buy is sent to the host as 10000078 with the chapter.
 */
public class ChapterBuyPopUp extends BasePopUp {
    private RelativeLayout chapterbuy_parentview;
    private TextView chapterbuy_startchapter;
    private TextView chapterbuy_usermoney;
    private Button chapterbuy_btn;
    /*购买批次*/
    private LinearLayout[] batchs = new LinearLayout[4];
    private ImageView[] batchimgs = new ImageView[4];
    private TextView[] batchtexts = new TextView[4];

    private Handler callback;
    private String bookid;
    private BookChapter chapter;
    private BookPriceInfo priceinfo;
    private List<ChapterPriceList> pricelist;
    private CommandHelper helper = null;
    /*当前选择的批次，从0开始*/
    private int selected = -1;
    private boolean hasenoughmoney = false;
    /*当前对象*/
    public static ChapterBuyPopUp instance;

    public ChapterBuyPopUp(Context context, Handler callback, String bookid, BookChapter chapter, BookPriceInfo priceinfo) {
        super(context);
        super.Init();
        ctx = context;
        this.callback = callback;
        this.bookid = bookid;
        this.chapter = chapter;
        this.priceinfo = priceinfo;
        inflater = LayoutInflater.from(ctx);
        popupview = inflater.inflate(R.layout.popup_chapterbuy, null);
        setContentView(popupview);
        instance = this;
        helper = new CommandHelper(ctx, callback);
        setClippingEnabled(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(ctx.getResources().getDrawable(R.color.bantouming_background));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.popup_anim);
        InitUI();
        InitData();
        InitListener();
    }

    @Override
    public void InitPopupUI() {
        chapterbuy_parentview = (RelativeLayout) popupview.findViewById(R.id.chapterbuy_parentview);
        chapterbuy_startchapter = (TextView) popupview.findViewById(R.id.chapterbuy_startchapter);
        chapterbuy_usermoney = (TextView) popupview.findViewById(R.id.chapterbuy_usermoney);
        chapterbuy_btn = (Button) popupview.findViewById(R.id.chapterbuy_btn);
        batchs[0] = (LinearLayout) popupview.findViewById(R.id.batch1);
        batchs[1] = (LinearLayout) popupview.findViewById(R.id.batch2);
        batchs[2] = (LinearLayout) popupview.findViewById(R.id.batch3);
        batchs[3] = (LinearLayout) popupview.findViewById(R.id.batch4);
        batchimgs[0] = (ImageView) popupview.findViewById(R.id.batch1_img);
        batchimgs[1] = (ImageView) popupview.findViewById(R.id.batch2_img);
        batchimgs[2] = (ImageView) popupview.findViewById(R.id.batch3_img);
        batchimgs[3] = (ImageView) popupview.findViewById(R.id.batch4_img);
        batchtexts[0] = (TextView) popupview.findViewById(R.id.batch1_text);
        batchtexts[1] = (TextView) popupview.findViewById(R.id.batch2_text);
        batchtexts[2] = (TextView) popupview.findViewById(R.id.batch3_text);
        batchtexts[3] = (TextView) popupview.findViewById(R.id.batch4_text);
        for (int i = 0; i < batchs.length; i++) {
            batchs[i].setTag(i);
        }
    }

    @Override
    public void InitPopupData() {
        if (chapter != null && StringUtility.isNotNull(chapter.getChapterTitle())) {
            chapterbuy_startchapter.setText("订阅章节：" + chapter.getChapterTitle());
        } else {
            chapterbuy_startchapter.setVisibility(View.GONE);
        }
        pricelist = priceinfo == null ? null : priceinfo.getChapterPriceList();
        // Without prices only closing is possible.
        if (pricelist == null || pricelist.size() == 0) {
            for (LinearLayout batch : batchs) {
                batch.setVisibility(View.GONE);
            }
            chapterbuy_usermoney.setText("获取价格信息失败，请稍后再试");
            chapterbuy_btn.setEnabled(false);
            return;
        }
        chapterbuy_usermoney.setText("账户余额：" + GetUserMoney() + GetGoldName());
        for (int i = 0; i < batchs.length; i++) {
            if (i < pricelist.size()) {
                ChapterPriceList item = pricelist.get(i);
                String name = StringUtility.isNotNull(item.getPriceName()) ? item.getPriceName() : "";
                String price = StringUtility.isNotNull(item.getChapterPrice()) ? item.getChapterPrice() + GetGoldName() : "";
                String discount = StringUtility.isNotNull(item.getDiscount()) ? "（" + item.getDiscount() + "）" : "";
                batchtexts[i].setText(name + "  " + price + discount);
                batchs[i].setVisibility(View.VISIBLE);
            } else {
                batchs[i].setVisibility(View.GONE);
            }
        }
        /*默认选择最后一个*/
        SelectBatch(Math.min(pricelist.size(), batchs.length) - 1);
    }

    @Override
    public void InitPopupListener() {
        // Touches on the dimmed area outside the panel close the popup.
        chapterbuy_parentview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HideCurrentPopup();
            }
        });
        View.OnClickListener batchclick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectBatch((Integer) v.getTag());
            }
        };
        for (LinearLayout batch : batchs) {
            batch.setOnClickListener(batchclick);
        }
        chapterbuy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                if (selected < 0) {
                    return;
                }
                if (hasenoughmoney) {
                    UserBuyChapter(pricelist.get(selected).getBuyType());
                } else {
                    /*余额不足，去充值*/
                    HideCurrentPopup();
                    helper.HandleOp(new BookShelfTopRecom("topay", "payscene=chapterbuy&bookid=" + bookid));
                }
            }
        });
    }

    /**
     * Marks one option as chosen and sets the button by whether the balance covers its price.
     */
    private void SelectBatch(int index) {
        if (pricelist == null || index < 0 || index >= pricelist.size()) {
            return;
        }
        selected = index;
        for (int i = 0; i < batchs.length; i++) {
            if (i == index) {
                batchs[i].setBackgroundResource(R.drawable.border_yellow_radius);
                batchimgs[i].setVisibility(View.VISIBLE);
            } else {
                batchs[i].setBackgroundResource(R.drawable.border_gray_radius);
                batchimgs[i].setVisibility(View.INVISIBLE);
            }
        }
        hasenoughmoney = ParseMoney(GetUserMoney()) >= ParseMoney(pricelist.get(index).getChapterPrice());
        chapterbuy_btn.setText(hasenoughmoney ? "确认订阅" : "余额不足，请充值");
    }

    private String GetUserMoney() {
        if (priceinfo != null && StringUtility.isNotNull(priceinfo.getUserMoney()))
            return priceinfo.getUserMoney();
        return "0";
    }

    private String GetGoldName() {
        if (priceinfo != null && StringUtility.isNotNull(priceinfo.getGoldName()))
            return priceinfo.getGoldName();
        return "阅读币";
    }

    /**
     * A missing or non-numeric amount counts as 0.
     */
    private int ParseMoney(String money) {
        try {
            return Integer.parseInt(money.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Code 0 marks the user center for refresh, closes the popup and tells the host. Code 888 runs
     * the returned operation. Every outcome shows the server message.
     */
    private void UserBuyChapter(final String buytype) {
        if (chapter == null) {
            CustomToAst.ShowToast(ctx, "要订阅的章节信息出错啦，稍后再试哦。");
            return;
        }
        chapterbuy_btn.setEnabled(false);
        new AsyncTask<Object, Object, ObjectParsing<BaseParsing>>() {
            @Override
            protected ObjectParsing<BaseParsing> doInBackground(Object... params) {
                return BookDataService.UserBuyBook(ctx, bookid, chapter.getChapterID(), buytype);
            }

            @Override
            protected void onPostExecute(ObjectParsing<BaseParsing> result) {
                super.onPostExecute(result);
                chapterbuy_btn.setEnabled(true);
                if (result == null) {
                    CustomToAst.ShowToast(ctx, "订阅章节失败，请稍后再试");
                    return;
                }
                if (StringUtility.isNotNull(result.getMessage())) {
                    CustomToAst.ShowToast(ctx, result.getMessage());
                }
                if (result.getCode() == 0) {
                    application.setUsercenterneedrefresh(true);
                    HideCurrentPopup();
                    if (callback != null) {
                        Message msg = new Message();
                        msg.what = 10000078;
                        msg.obj = chapter;
                        callback.sendMessage(msg);
                    }
                } else if (result.getCode() == 888) {
                    HideCurrentPopup();
                    helper.HandleOp(result.getRecomop());
                }
            }
        }.execute();
    }

    @Override
    public BasePopUp GetInstance() {
        return instance;
    }

    @Override
    public void ClearInstance() {
        instance = null;
    }

    @Override
    public void HideCurrentPopup() {
        ChapterBuyPopUp.HidePopup();
    }

    /*关闭弹窗*/
    public static void HidePopup() {
        try {
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
                instance = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
