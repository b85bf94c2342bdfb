package com.ralbezo.core.booklib.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.parser.BaseParsing;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.webservice.BookDataService;

/**
 * 书籍评论页面：为一本书发表评论。The book's comments themselves are listed on the page the user
 * came from (the comment block of the book page); this screen writes a new one. Opened by
 * CommandHelper.BookComment with the extras "bookid", "bookname" and "commentto" (e.g. "@昵称"
 * when replying to a comment, "" otherwise).
 */
public class BookCommentActivity extends BaseActivity {

    //header
    private RelativeLayout header;
    private TextView center_title;

    private TextView bookcommentinfo;
    private EditText comment_text;
    private Button submit;

    private String bookid = "";
    private String bookname = "";
    private String commentto = "";
    /**
     * Set while a comment is being sent, so a second tap does not send it twice.
     */
    private boolean sending = false;

    @Override
    public void initParam(Bundle args) {
        isSetStatusBar = true;
        // The extras may be null, and each missing value stays "".
        if (args != null) {
            bookid = StringUtility.getNoNullSting(args.getString("bookid"));
            bookname = StringUtility.getNoNullSting(args.getString("bookname"));
            commentto = StringUtility.getNoNullSting(args.getString("commentto"));
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.popup_bookcomment;
    }

    @Override
    public void dealLogicBeforeInitUI() {
    }

    @Override
    public void InitUI() {
        header = (RelativeLayout) findViewById(R.id.header);
        center_title = (TextView) findViewById(R.id.center_title);
        bookcommentinfo = (TextView) findViewById(R.id.bookcommentinfo);
        comment_text = (EditText) findViewById(R.id.comment_text);
        submit = (Button) findViewById(R.id.submit);
        InitData();
    }

    @Override
    public void InitData() {
        center_title.setText("发表评论");
        bookcommentinfo.setText("评论《" + bookname + "》");
        // A reply starts with the "@nickname" it answers, and the cursor is put after it.
        if (StringUtility.isNotNull(commentto)) {
            comment_text.setText(commentto + " ");
            comment_text.setSelection(comment_text.getText().length());
        }
    }

    @Override
    public void InitListener() {
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                finish();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtility.isFastDoubleClick() || sending) {
                    return;
                }
                SendComment();
            }
        });
    }

    /**
     * Checks the text and sends it with AddBookComment. A comment that is only the "@nickname" of
     * a reply counts as empty.
     */
    private void SendComment() {
        final String text = comment_text.getText().toString().trim();
        String body = text;
        if (StringUtility.isNotNull(commentto) && body.startsWith(commentto)) {
            body = body.substring(commentto.length()).trim();
        }
        if (!StringUtility.isNotNull(body)) {
            CustomToAst.ShowToast(this, "请输入评论内容");
            return;
        }
        if (!StringUtility.isNotNull(bookid)) {
            CustomToAst.ShowToast(this, "书籍信息有误，请稍后再试");
            return;
        }
        if (!NetUtility.isNetworkAvailable(this)) {
            CustomToAst.ShowToast(this, "没有连接到网络或者网络信号不好，请稍后再试");
            return;
        }
        sending = true;
        hideSoftInput();
        new AsyncTask<Object, Object, ObjectParsing<BaseParsing>>() {
            @Override
            protected ObjectParsing<BaseParsing> doInBackground(Object... params) {
                // A new comment has no parent; a reply names its target in the text.
                return BookDataService.AddBookComment(BookCommentActivity.this, bookid, "0", text);
            }

            @Override
            protected void onPostExecute(ObjectParsing<BaseParsing> result) {
                super.onPostExecute(result);
                sending = false;
                if (result == null) {
                    CustomToAst.ShowToast(BookCommentActivity.this, "发表评论出现错误，请稍后再试");
                } else if (result.getCode() == 0) {
                    CustomToAst.ShowToast(BookCommentActivity.this,
                            StringUtility.isNotNull(result.getMessage()) ? result.getMessage() : "评论成功");
                    setResult(Constant.Msg_BookComment_CommentSuccess);
                    finish();
                } else {
                    CustomToAst.ShowToast(BookCommentActivity.this,
                            StringUtility.isNotNull(result.getMessage()) ? result.getMessage() : "发表评论失败，请稍后再试");
                }
            }
        }.execute();
    }
}
