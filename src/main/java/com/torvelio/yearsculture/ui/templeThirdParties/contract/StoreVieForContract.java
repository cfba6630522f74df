/*
 * Declares Preseneter, View and Repository as empty extensions of the base MVP interfaces, so they
 * add no methods of their own.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.contract;

import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;

public interface StoreVieForContract {
    interface Preseneter extends BasePresenter {

    }

    interface View extends BaseView {


    }

    interface Repository extends BaseModel {

    }
}
