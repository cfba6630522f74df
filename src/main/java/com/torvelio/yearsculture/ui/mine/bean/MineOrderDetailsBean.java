/*
 * Declares a class with no fields or methods, so it carries no data.
 */
package com.torvelio.yearsculture.ui.mine.bean;

public class MineOrderDetailsBean {
}
