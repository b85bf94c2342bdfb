package com.ralbezo.core.booklib.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.sc.CommentAdapter;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.entity.sc.IndexData;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.parser.BaseParsing;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.webservice.BookDataService;
import com.ralbezo.core.booklib.webservice.SCDataService;

/**
 * 书籍评论页面：一本书的评论与发表评论。The comments are those of the comment block (v4.comment) of
 * the book's page, as the server gives it now; a comment sent here is added by the server, and the
 * list is read again. Opened by CommandHelper.BookComment with the extras "bookid", "bookname" and
 * "commentto" (e.g. "@昵称" when replying to a comment, "" otherwise).
 */
public class BookCommentActivity extends BaseActivity {

    //header
    private RelativeLayout header;
    private TextView center_title;

    private TextView bookcommentinfo;
    private EditText comment_text;
    private Button submit;
    private TextView comment_tagName;
    private ListView listview;
    private CommentAdapter adapter;
    private Handler handler = new Handler();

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
        comment_tagName = (TextView) findViewById(R.id.comment_tagName);
        listview = (ListView) findViewById(R.id.listview);
        // A row's reply button opens this screen again with "@昵称" for that comment.
        adapter = new CommentAdapter(this, bookid, bookname, handler);
        adapter.SetLinkList(null);
        listview.setAdapter(adapter);
        InitData();
    }

    @Override
    public void InitData() {
        center_title.setText("发表评论");
        bookcommentinfo.setText("评论《" + bookname + "》");
        // A reply starts with the "@nickname" it answers, and the cursor is put after it.
        if (StringUtility.isNotNull(commentto)) {
            comment_text.setText(commentto + " ");
            LeDuUtility.Set_EditTextSelection(comment_text);
        }
        LoadComments();
    }

    /**
     * Reads the book's page (v4.bookpage, bypassing the cache) and lists the comments of its
     * comment block. A failed read leaves the list as it is.
     */
    private void LoadComments() {
        if (!StringUtility.isNotNull(bookid) || !NetUtility.isNetworkAvailable(this)) {
            return;
        }
        final String oppara = "listtype=v4.bookpage&booktype=2&bookid=" + bookid
                + "&readsex=" + application.getReadsex(this) + "&cache=false";
        new AsyncTask<Object, Object, ObjectParsing<IndexData>>() {
            @Override
            protected ObjectParsing<IndexData> doInBackground(Object... params) {
                return SCDataService.GetCommonPage(BookCommentActivity.this, oppara);
            }

            @Override
            protected void onPostExecute(ObjectParsing<IndexData> result) {
                if (result == null || result.getCode() != 0 || result.getData() == null
                        || result.getData().getLinks() == null) {
                    return;
                }
                for (LinksInfo block : result.getData().getLinks()) {
                    if (block.getDisplayModule().equalsIgnoreCase("v4.comment")) {
                        comment_tagName.setText(block.getTagName());
                        adapter.SetLinkList(block.getTagLinks());
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }.execute();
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
                    // The comment was added: the text box is emptied and the list read again.
                    commentto = "";
                    comment_text.setText("");
                    LoadComments();
                } else {
                    CustomToAst.ShowToast(BookCommentActivity.this,
                            StringUtility.isNotNull(result.getMessage()) ? result.getMessage() : "发表评论失败，请稍后再试");
                }
            }
        }.execute();
    }
}
