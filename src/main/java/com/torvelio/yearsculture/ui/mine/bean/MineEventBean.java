package com.torvelio.yearsculture.ui.mine.bean;

public class MineEventBean {
}
