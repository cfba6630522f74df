/*
 * Screen for writing and publishing a comment on the item whose "id" extra it receives. The right
 * title-bar button sends the trimmed text to the presenter. A text watcher cuts input down to 100
 * characters. On success it posts an EventBean with love "2", closes itself and shows a toast;
 * HomeLoveInfoActivity uses that event to refresh its comment list.
 */
package com.torvelio.yearsculture.ui.homepage.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.homepage.bean.HomeLoveGoodsGoodsBean;
import com.torvelio.yearsculture.ui.homepage.contract.HomeLoveGoodsGoodsConTract;
import com.torvelio.yearsculture.ui.homepage.presenter.HomeLoveGoodsGoodsPresenter;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.mine.bean.EventBean;
import com.torvelio.yearsculture.utils.EventBusUtil;
import com.torvelio.yearsculture.utils.LoginDownlineUtil;
import com.torvelio.yearsculture.widget.utis.StringUtil;
import com.yang.base.base.BaseActivity;

/**
 *发布留言
 */
public class HomeLoveReleaseActivity extends BaseActivity<HomeLoveGoodsGoodsConTract.Presenter> implements HomeLoveGoodsGoodsConTract.View {
    @BindView(R.id.home_love_releast_edittext)
    EditText et_home_love;
    /**
     * Item ID from the "id" extra, passed with each publish request.
     */
    private String id;

    @Override
    public HomeLoveGoodsGoodsPresenter initPresenter() {
        return new HomeLoveGoodsGoodsPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("留言");
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        // tv_right is the base activity's title-bar text view, turned here into the publish
        // button.
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("发布");
        tv_right.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // Text that is blank after trimming is never sent. Only a toast appears.
             if (StringUtil.isEmpty(et_home_love.getText().toString().trim())){
                 showToast("请输入你留言的内容");
                 return;
             }
                // The trimmed text is sent, so leading and trailing spaces never reach the server.
                getPresenter().getHomeLoveGoodsGoodsFabuinfo(et_home_love.getText().toString().trim(), id);
            }
        });

        et_home_love.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, pasting to reach 105 characters with the cursor at 105 keeps the
                // first 100, then clamps the cursor to 100. The setText call runs this watcher
                // again, but the text is now 100 long, so it stops there.
                int number = 100;
                if (s.length() > number) {
                    //getSelectionEnd为选中文字的结尾位置
                    int selectEndIndex = Selection.getSelectionEnd(s);
                    //只保留前100个字
                    String newStr = s.toString().substring(0, number);
                    et_home_love.setText(newStr);
                    //光标位置不能超过新字符串的长度
                    Editable newEditable = et_home_love.getText();
                    int newLen = newEditable.length();
                    if (selectEndIndex > newLen) {
                        selectEndIndex = newEditable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(newEditable, selectEndIndex);
                    showToast("最多只能输入" + number + "个字");
                }
            }
        });

    }

    /**
     * The transition is set after super.onBackPressed(), and the same entry animation is used for
     * both directions.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_bottom_in,R.anim.anim_bottom_in);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_homeloverelease;
    }

    /**
     * Nothing to load: the screen starts with an empty text box.
     */
    @Override
    public void requestData() {

    }

    @Override
    public void showErrorMsg(String msg) {
        if ("账号已在其他设备登录".equals(msg)) {
            LoginDownlineUtil.downline(this);
        } else {
            showToast(msg);
        }
    }

    /**
     * Left empty because this screen does not show the comment list.
     */
    @Override
    public void getHomeLoveGoodsGoodsinfoSucc(HomeLoveGoodsGoodsBean data) {

    }

    @Override
    public void getHomeLoveGoodsGoodsFabuinfo(ResultBean data) {
        // The "2" only needs to be non-empty for HomeLoveInfoActivity.getType to start its
        // refresh.
        EventBean eventBean=new EventBean(0);
        eventBean.setLove("2");
        EventBusUtil.post(eventBean);
        finish();
        showToast("发布成功");
    }
}
