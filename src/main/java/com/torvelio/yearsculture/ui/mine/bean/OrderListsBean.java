package com.torvelio.yearsculture.ui.mine.bean;

/**
 * Row type of an order list that AllOrderFragment keeps but never fills.
 */
public class OrderListsBean {
}
