/*
 * Declares the view, presenter and repository roles for loading intangible cultural heritage
 * content and its detail, each keyed by an id string. The roles pair up: each Presenter request
 * has a Repository method that takes the same id plus an RxObserver. That observer is typed to the
 * bean that the matching View success callback accepts, CulturalHeritageBean for the info call and
 * CulturalHeritageTwoBean for the detail call.
 */
package com.torvelio.yearsculture.ui.culturalheritage.content;

import com.torvelio.yearsculture.ui.culturalheritage.bean.CulturalHeritageBean;
import com.torvelio.yearsculture.ui.culturalheritage.bean.CulturalHeritageTwoBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface CulturalHeritageConTract {
    interface View extends BaseView{
        /**
         * 获取非物质文化信息成功
         */
        void getCulturalHeritageinfoSucc(CulturalHeritageBean data);

        /**
         * 获取详情信息成功数据
         */
        void getCulturalHeritageinfoDatilsSucc(CulturalHeritageTwoBean data);

    }

      interface Presenter extends BasePresenter{
        /**
         * 获取非物质文化信息
         * @param acId 当前ID
         */
        void getCulturalHeritageinfo(String acId);

        /**
         * 获取详情信息
         * @param acId 当前ID
         */
        void getCulturalHeritageDatilsinfo(String acId);
    }


      interface Repository extends BaseModel{
        /**
         * The first parameter carries the same id the Presenter receives as acId; only its name
         * differs.
         */
        void getCulturalHeritageinfo(String mypraiseacId, RxObserver<CulturalHeritageBean> model);
        /**
         * 获取详情信息
         */
        void getCulturalHeritageDatilsinfo(String acId, RxObserver<CulturalHeritageTwoBean> model);

    }

}
