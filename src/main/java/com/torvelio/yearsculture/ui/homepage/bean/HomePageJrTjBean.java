package com.torvelio.yearsculture.ui.homepage.bean;

public class HomePageJrTjBean {
}
