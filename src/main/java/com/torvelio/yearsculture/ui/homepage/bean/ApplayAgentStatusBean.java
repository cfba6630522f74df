/*
 * Holds the agent-application status returned by the server: a payment-password value, a
 * predeposit amount, a balance, a join-in state, an amount being paid and a join-in message. Every
 * field is a String, including the numeric ones, so callers must parse them themselves. It is a
 * plain bean with one getter and one setter per field and no logic.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

public class ApplayAgentStatusBean {

    /**
     * member_paypwd : 1
     * available_predeposit : 0
     * balance : 0
     * joinin_state : 5
     * paying_amount : 200.00
     * joinin_message :
     */

    private String member_paypwd;
    /**
     * Amounts arrive as text, so arithmetic needs explicit parsing, and a blank or null value must
     * be handled first.
     */
    private String available_predeposit;
    private String balance;
    /**
     * The state is a string code; compare it with equals rather than as a number.
     */
    private String joinin_state;
    private String paying_amount;
    private String joinin_message;

    public String getMember_paypwd() {
        return member_paypwd;
    }

    public void setMember_paypwd(String member_paypwd) {
        this.member_paypwd = member_paypwd;
    }

    public String getAvailable_predeposit() {
        return available_predeposit;
    }

    public void setAvailable_predeposit(String available_predeposit) {
        this.available_predeposit = available_predeposit;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getJoinin_state() {
        return joinin_state;
    }

    public void setJoinin_state(String joinin_state) {
        this.joinin_state = joinin_state;
    }

    public String getPaying_amount() {
        return paying_amount;
    }

    public void setPaying_amount(String paying_amount) {
        this.paying_amount = paying_amount;
    }

    public String getJoinin_message() {
        return joinin_message;
    }

    public void setJoinin_message(String joinin_message) {
        this.joinin_message = joinin_message;
    }
}
