/*
 * Resolves accounts through a JNDI lookup on every call and works on them only through the Account
 * interface, so both bean modes share this logic. A missing account or a short balance reaches the
 * caller as a checked exception, while naming failures become EJBException.
 */
package FenriZa.AccountAndTransfer;

import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Stateless session bean behind Transfer: moves money between accounts and reads
 * their balances, through the account bean that beanMode names (CMP or BMP).
 */
public class TransferBean implements SessionBean
{
    public void ejbCreate() {}

    public void transferFunds(int fromKey, int toKey, float amount, String beanMode)
        throws InsufficientFundsException, FinderException
    {
        // Both accounts are found before any balance changes, so an unknown key leaves both
        // untouched.
        Account fromAccount = findAccount(fromKey, beanMode);
        Account toAccount = findAccount(toKey, beanMode);

        // Equal is enough: an account holding 100 can transfer 100 and is left with 0, while a
        // transfer of 100.5 throws.
        if (fromAccount.getBalance() < amount)
            throw new InsufficientFundsException("Account " + fromKey + " holds " + fromAccount.getBalance()
                                                 + ", less than " + amount);

        fromAccount.setBalance(fromAccount.getBalance() - amount);
        toAccount.setBalance(toAccount.getBalance() + amount);
    }

    public float getBalance(int key, String beanMode) throws FinderException
    {
        return findAccount(key, beanMode).getBalance();
    }

    private Account findAccount(int key, String beanMode) throws FinderException
    {
        try
        {
            // The string "CMP" gives java:comp/env/ejb/AccountCMP.
            AccountHome home = (AccountHome) new InitialContext().lookup("java:comp/env/ejb/Account" + beanMode);
            return home.findByPrimaryKey(key);
        }
        catch (NamingException e)
        {
            throw new EJBException(e);
        }
    }

    public void setSessionContext(SessionContext context) {}
    public void ejbRemove() {}
    public void ejbActivate() {}
    public void ejbPassivate() {}
}
