/*
 * Declares the view and presenter roles for a login screen: the view adds nothing to BaseView, and
 * the presenter declares two login calls, each with an id and a password, and a file upload.
 */
package com.torvelio.yearsculture.ui.templateMain.contract;

import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;

import java.io.File;

public interface MainContract {
  interface View extends BaseView {
  }

  interface Presenter extends BasePresenter {
    void login(String phone, String pwd);

    void oaLogin(String id, String pwd);

    void fileUpload(File file);
  }
}
