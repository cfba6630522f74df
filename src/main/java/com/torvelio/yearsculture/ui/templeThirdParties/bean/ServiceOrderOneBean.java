/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.bean;

public class ServiceOrderOneBean {
}
