/*
 * Hosts ApplyEnterPeopleFragment for the personal admission form, passing the TYPE and FAID extras
 * from show into the fragment's arguments; the activity itself has no presenter and requests no
 * data.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torvelio.yearsculture.R;
import com.torvelio.yearsculture.ui.templeThirdParties.fragment.ApplyEnterPeopleFragment;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

/**
 * 个人入驻
 */
public class ApplyEnterPeopleActivity extends BaseActivity {

    public static final String TYPE = "TYPE";
    public static final String FAID = "FAID";


    public static void show(Context context, String mType, boolean faid) {
        Intent intent = new Intent(context, ApplyEnterPeopleActivity.class);
        intent.putExtra(TYPE, mType);
        intent.putExtra(FAID,faid);
        context.startActivity(intent);
    }

    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_enter_people;
    }

    @Override
    public void initView() {
        ApplyEnterPeopleFragment fragment = new ApplyEnterPeopleFragment();
        // The TYPE extra is handed on under the key "ID", while FAID keeps its own key and
        // defaults to false.
        String id = getIntent().getStringExtra(TYPE);
        boolean faid = getIntent().getBooleanExtra(FAID,false);
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        bundle.putBoolean(FAID,faid);
        fragment.setArguments(bundle);
        // replace puts the fragment into lay_container and drops any fragment already there.
        getSupportFragmentManager().beginTransaction().replace(R.id.lay_container, fragment).commit();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

}
