package com.torvelio.yearsculture.ui.loginandregister.bean;

/**
 * 验证码接口
 */
public class ResultBean {
}
