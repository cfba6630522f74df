package com.torvelio.yearsculture.ui.logintest.mvp;

import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;

/**
 * Groups the view, repository and presenter interfaces used by LoginFragment. None of them adds
 * members beyond its base interface.
 */
public interface LoginFConTract {
    interface View extends BaseView {

    }

    interface Repository extends BaseModel {

    }

    interface Preseneter extends BasePresenter {

    }
}
