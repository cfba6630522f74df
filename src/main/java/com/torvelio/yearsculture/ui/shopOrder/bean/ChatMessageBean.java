package com.torvelio.yearsculture.ui.shopOrder.bean;

/**
 * Data of ApiService.getChatMessage (index.php?act=index&op=get_store_list).
 */
public class ChatMessageBean {
}
