/*
 * Empty bean type for the forget-password screen, with no fields.
 */
package com.torvelio.yearsculture.ui.loginandregister.bean;

public class ForgetPasswordABean {
}
