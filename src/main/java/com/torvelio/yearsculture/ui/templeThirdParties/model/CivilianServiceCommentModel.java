/*
 * Sends a comment form to the shared API service and hands the outcome to an observer the caller
 * supplies; as the repository side of the comment contract it holds no state of its own.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.loginandregister.bean.ResultBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.CivilianServiceCommentContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import okhttp3.FormBody;

public class CivilianServiceCommentModel implements CivilianServiceCommentContract.Repository{

    @Override
    public void Comment(FormBody formBody, RxObserver<ResultBean> emitter) {
        // The form body goes out as given and the reply passes through RxResult.handleResult
        // before reaching emitter, so callers get results only through its callbacks, never as a
        // return value.
        ConvenientPeopleApi.getInstance().mApiService.Comment(formBody)
                .compose(RxResult.<ResultBean>handleResult())
                .subscribe(emitter);
    }
}
