package com.torvelio.yearsculture.ui.huan.mvp;

/**
 * Data of ApiService.Conversation (index.php?act=index&op=get_store_name).
 */
public class ConversationBean {
}
