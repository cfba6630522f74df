package com.torvelio.yearsculture.ui.logintest.mvp;

/**
 * Repository for the LoginF contract. It declares no members, so it only satisfies the type.
 */
public class LoginFModel implements LoginFConTract.Repository {
}
