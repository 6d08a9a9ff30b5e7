/*
 * Carries the form's values and the result text from the servlet to the page through the session.
 * Every value is a String, so the page prints each one exactly as set, and Serializable lets the
 * session hold the object.
 */
package FenriZa.AccountAndTransfer;

import java.io.Serializable;

/**
 * What TransferFundsJSP puts in the session for the page to show.
 */
public class JSPBean implements Serializable
{
    /**
     * Account keys as text, not ints.
     */
    private String fromAccount;
    private String toAccount;
    /**
     * Balances as already formatted text, not floats.
     */
    private String fromBalance;
    private String toBalance;
    /**
     * Which account bean, CMP or BMP, served the request.
     */
    private String accountBeanMode;
    /**
     * Two message lines: an outcome and its details.
     */
    private String messageLine1;
    private String messageLine2;

    public String getFromAccount() { return fromAccount; }
    public void setFromAccount(String fromAccount) { this.fromAccount = fromAccount; }

    public String getToAccount() { return toAccount; }
    public void setToAccount(String toAccount) { this.toAccount = toAccount; }

    public String getFromBalance() { return fromBalance; }
    public void setFromBalance(String fromBalance) { this.fromBalance = fromBalance; }

    public String getToBalance() { return toBalance; }
    public void setToBalance(String toBalance) { this.toBalance = toBalance; }

    public String getAccountBeanMode() { return accountBeanMode; }
    public void setAccountBeanMode(String accountBeanMode) { this.accountBeanMode = accountBeanMode; }

    public String getMessageLine1() { return messageLine1; }
    public void setMessageLine1(String messageLine1) { this.messageLine1 = messageLine1; }

    public String getMessageLine2() { return messageLine2; }
    public void setMessageLine2(String messageLine2) { this.messageLine2 = messageLine2; }
}
