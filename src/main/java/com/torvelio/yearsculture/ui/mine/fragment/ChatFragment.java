/*
 * Chat page with no presenter and no data: initView sets the empty-state image and message, and
 * each data request reports a count of zero to the base refresh class.
 */
package com.torvelio.yearsculture.ui.mine.fragment;

import com.torvelio.yearsculture.R;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.mvp.BasePresenter;

public class ChatFragment extends BaseFragmentRefresh {

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_chat;
    }

    @Override
    public void initView() {
        super.setEmptyLayoutImgText(R.mipmap.message_empty,"你还没有聊过天哦~");
    }

    @Override
    public void requestData() {
        successAfter(0);
    }
}
