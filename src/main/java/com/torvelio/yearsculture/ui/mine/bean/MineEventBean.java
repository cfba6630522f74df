package com.torvelio.yearsculture.ui.mine.bean;

/**
 * EventBus event that makes the "mine" tab reload its data.
 */
public class MineEventBean {
}
