/*
 * Empty repository for the StoreVieFor contract; it issues no requests and holds no state.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.model;

import com.torvelio.yearsculture.ui.templeThirdParties.contract.StoreVieForContract;

public class StoreVieForModel implements StoreVieForContract.Repository {
}
