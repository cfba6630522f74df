package com.torvelio.yearsculture.ui.logintest.mvp;

/**
 * Repository for the LoginA contract. It declares no members, so it only satisfies the type.
 */
public class LoginAModel implements LoginAConTract.Repository {
}
