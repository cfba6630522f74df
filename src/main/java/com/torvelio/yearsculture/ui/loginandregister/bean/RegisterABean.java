/*
 * Empty bean delivered on successful registration, with no fields.
 */
package com.torvelio.yearsculture.ui.loginandregister.bean;

public class RegisterABean {
}
