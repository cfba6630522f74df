/*
 * Binds a StoreVieForContract view to a new StoreVieForModel and declares no request methods of
 * its own beyond this construction step.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.presenter;

import com.torvelio.yearsculture.ui.templeThirdParties.contract.StoreVieForContract;
import com.torvelio.yearsculture.ui.templeThirdParties.model.StoreVieForModel;
import com.yang.base.mvp.SuperPresenter;

public class StoreVieForPresenter extends SuperPresenter<StoreVieForContract.View, StoreVieForContract.Repository> implements StoreVieForContract.Preseneter {
    public StoreVieForPresenter(StoreVieForContract.View view) {
        setVM(view, new StoreVieForModel());
    }

}
