/*
 * Empty MVP contract for the forget-password screen, where presenter, view and repository declare
 * nothing beyond their base types.
 */
package com.torvelio.yearsculture.ui.loginandregister.contract;

import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;

public interface ForgetPasswordAConTract {

    interface Preseneter extends BasePresenter {
    }

    interface View extends BaseView {
    }

    interface Repository extends BaseModel {
    }
}
