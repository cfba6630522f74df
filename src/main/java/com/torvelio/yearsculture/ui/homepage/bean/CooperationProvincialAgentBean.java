package com.torvelio.yearsculture.ui.homepage.bean;

/**
 * Data of ApiService.ApplyCooperationProvincialAgent (index.php?act=agent&op=agent_apply).
 */
public class CooperationProvincialAgentBean {
}
