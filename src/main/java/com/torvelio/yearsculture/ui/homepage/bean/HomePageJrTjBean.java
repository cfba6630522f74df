package com.torvelio.yearsculture.ui.homepage.bean;

/**
 * Row of the home page's "today recommended" list (the list stays empty).
 */
public class HomePageJrTjBean {
}
