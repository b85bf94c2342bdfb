/*
 * Shows a shelf book's cover, name, tags and intro in a bottom panel and offers details, chapter
 * list, removal and cancel. The constructor stores the host's handler and the book, builds a
 * CommandHelper on the same handler and then fills the panel. InitPopupData chooses what is shown
 * and which buttons stay visible from the book's type: type 1 is treated as a local file, type 2
 * or a missing type as an online book, and types from 2000 up get their own corner flag. Details
 * and chapter list close the panel and hand over to the helper, while removal only posts to the
 * host.
 */
package com.ralbezo.core.booklib.popup;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BasePopUp;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;

/**
 * Bottom panel shown on a long press of a shelf book. It shows the book and offers its details,
 * its chapter list and removal from the shelf. Removal is sent to the host as 10000018 with the
 * book as obj; the host deletes it, hides the popup and reloads the shelf.
 */
public class BookShelfBookLongClickPopUp extends BasePopUp {
    /*书籍信息*/
    private ImageView bookinfo_img;
    private ImageView bookinfo_flag;
    private TextView bookinfo_bookname;
    private TextView bookinfo_tags;
    private TextView bookinfo_intro;
    /*操作按钮*/
    private TextView bookinfo_info;
    private TextView bookinfo_chapterlist;
    private TextView bookinfo_delete;
    private TextView bookinfo_cancel;

    /**
     * May be null; removal then just closes the panel.
     */
    private Handler callback;
    private TagBooksInfo book;
    /**
     * Shares the host's handler, so operations it starts can report to the same screen.
     */
    private CommandHelper helper = null;
    /*当前对象*/
    public static BookShelfBookLongClickPopUp instance;

    public BookShelfBookLongClickPopUp(Context context, Handler callback, TagBooksInfo book) {
        super(context);
        super.Init();
        ctx = context;
        this.callback = callback;
        this.book = book;
        inflater = LayoutInflater.from(ctx);
        popupview = inflater.inflate(R.layout.popup_bookshelf_booklongclick, null);
        setContentView(popupview);
        instance = this;
        // Created after the static reference is set and before the views are filled, so the click
        // handlers can use it.
        helper = new CommandHelper(ctx, callback);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(ctx.getResources().getDrawable(R.color.touming_background));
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
        bookinfo_img = (ImageView) popupview.findViewById(R.id.bookinfo_img);
        bookinfo_flag = (ImageView) popupview.findViewById(R.id.bookinfo_flag);
        bookinfo_bookname = (TextView) popupview.findViewById(R.id.bookinfo_bookname);
        bookinfo_tags = (TextView) popupview.findViewById(R.id.bookinfo_tags);
        bookinfo_intro = (TextView) popupview.findViewById(R.id.bookinfo_intro);
        bookinfo_info = (TextView) popupview.findViewById(R.id.bookinfo_info);
        bookinfo_chapterlist = (TextView) popupview.findViewById(R.id.bookinfo_chapterlist);
        bookinfo_delete = (TextView) popupview.findViewById(R.id.bookinfo_delete);
        bookinfo_cancel = (TextView) popupview.findViewById(R.id.bookinfo_cancel);
    }

    @Override
    public void InitPopupData() {
        // All three action buttons are hidden here, so no click handler can run with a null book.
        if (book == null) {
            // Nothing to act on: only cancelling is left.
            bookinfo_info.setVisibility(View.GONE);
            bookinfo_chapterlist.setVisibility(View.GONE);
            bookinfo_delete.setVisibility(View.GONE);
            return;
        }
        // A missing type counts as 2, an online book, for every check below.
        int booktype = book.getBookType() == null ? 2 : book.getBookType();
        bookinfo_bookname.setText(StringUtility.isNotNull(book.getBookTitle()) ? book.getBookTitle() : "未命名书籍");

        /*作者与分类*/
        StringBuilder tags = new StringBuilder();
        // The tags join with two spaces only between present parts: writer X, class "玄幻" and
        // status "完结" give "作者：X  玄幻  完结"; without a writer it is "玄幻  完结", with no leading gap.
        if (booktype == 1) {
            tags.append("本地书籍");
        } else {
            if (StringUtility.isNotNull(book.getBookWriter()))
                tags.append("作者：").append(book.getBookWriter());
            if (StringUtility.isNotNull(book.getClassName())) {
                if (tags.length() > 0)
                    tags.append("  ");
                tags.append(book.getClassName());
            }
            if (StringUtility.isNotNull(book.getEndStatus())) {
                if (tags.length() > 0)
                    tags.append("  ");
                tags.append(book.getEndStatus());
            }
        }
        bookinfo_tags.setText(tags.toString());

        /*简介：本地书籍显示文件路径*/
        if (booktype == 1) {
            bookinfo_intro.setText(StringUtility.isNotNull(book.getBookPath()) ? book.getBookPath() : "");
        } else if (StringUtility.isNotNull(book.getBookIntro())) {
            bookinfo_intro.setText(book.getBookIntro());
        } else {
            bookinfo_intro.setText("暂无简介");
        }

        /*封面：本地书籍使用固定图片，与书架一致*/
        if (booktype == 1) {
            // The bitmap is cleared so the fixed local-book background is what shows.
            bookinfo_img.setImageBitmap(null);
            bookinfo_img.setBackgroundResource(R.drawable.bookshelf_localtxt_selector);
        } else if (StringUtility.isNotNull(book.getBookImg())) {
            ImageLoader loader = new ImageLoader(ctx, true);
            loader.loadImage(book.getBookImg(), bookinfo_img);
        }

        /*角标：与书架的优先级相同，更新 > 已下载 > 第三方书籍*/
        Integer isupdate = book.getIsUpdate();
        Integer downstatus = book.getDownstatus();
        // The checks run in order and the first match wins: an updated book shows the update flag
        // even if downloaded; a downloaded flag needs type 2; a type of 2005 that is not updated
        // gets the third flag; anything else hides the flag.
        if (isupdate != null && isupdate == 1) {
            bookinfo_flag.setBackgroundResource(R.mipmap.updated);
        } else if (downstatus != null && downstatus == 1 && booktype == 2) {
            bookinfo_flag.setBackgroundResource(R.mipmap.bookshelf_downbook);
        } else if (booktype >= 2000) {
            bookinfo_flag.setBackgroundResource(R.mipmap.book_flag_dsf);
        } else {
            bookinfo_flag.setVisibility(View.GONE);
        }

        // Details and the chapter list come from the book server, so only online books (type 2)
        // offer them.
        if (booktype != 2 || !StringUtility.isNotNull(book.getBookID()) || book.getBookID().equalsIgnoreCase("0")) {
            bookinfo_info.setVisibility(View.GONE);
            bookinfo_chapterlist.setVisibility(View.GONE);
        }
    }

    @Override
    public void InitPopupListener() {
        /*书籍详情*/
        bookinfo_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                // The panel is closed before the helper opens the book page.
                HideCurrentPopup();
                helper.OpenBookPage(book.getBookID());
            }
        });
        /*目录*/
        bookinfo_chapterlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                HideCurrentPopup();
                // The book id is passed as a query-style parameter of the chapter list operation.
                helper.HandleOp(new BookShelfTopRecom("openscchapterlist", "bookid=" + book.getBookID()));
            }
        });
        /*从书架删除*/
        bookinfo_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                if (callback == null) {
                    HideCurrentPopup();
                    return;
                }
                // The panel stays open after posting; the host closes it once the book is removed.
                Message msg = new Message();
                msg.what = Constant.Msg_BookShelf_BookLongClickDeleteBook;
                // The whole book object goes to the host, which needs more than the id to delete
                // it.
                msg.obj = book;
                callback.sendMessage(msg);
            }
        });
        /*取消*/
        bookinfo_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HideCurrentPopup();
            }
        });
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
        // Goes through the static reference, so it closes the newest panel even when called on an
        // older one.
        BookShelfBookLongClickPopUp.HidePopup();
    }

    /*关闭弹窗*/
    public static void HidePopup() {
        try {
            // The reference is cleared only when a showing panel is dismissed without an error;
            // otherwise it is kept.
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
                instance = null;
            }
        } catch (Exception ex) {
            // A failing dismiss is printed and swallowed so a tap or host message cannot crash the
            // screen.
            ex.printStackTrace();
        }
    }
}
