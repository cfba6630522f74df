/*
 * Fetches merchant orders by forwarding the caller's map to getMerchantOrder and delivering the
 * handled result to the observer.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.model;

import com.torvelio.yearsculture.api.ConvenientPeopleApi;
import com.torvelio.yearsculture.ui.templeThirdParties.bean.BookListBean;
import com.torvelio.yearsculture.ui.templeThirdParties.contract.BookListContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

import java.util.Map;

public class BookListModel implements BookListContract.Repository {
    @Override
    public void getMerchantOrder(Map<String, Object> map, RxObserver<BookListBean> observer) {
        ConvenientPeopleApi.getInstance().mApiService
                .getMerchantOrder(map).compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
