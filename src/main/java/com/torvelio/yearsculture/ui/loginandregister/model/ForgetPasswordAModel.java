/*
 * Forget-password repository with no operations, matching its empty contract.
 */
package com.torvelio.yearsculture.ui.loginandregister.model;

import com.torvelio.yearsculture.ui.loginandregister.contract.ForgetPasswordAConTract;

public class ForgetPasswordAModel implements ForgetPasswordAConTract.Repository {
}
