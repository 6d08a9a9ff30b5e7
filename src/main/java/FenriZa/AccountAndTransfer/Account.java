/*
 * Local account view: read or overwrite its balance.
 */
package FenriZa.AccountAndTransfer;

import javax.ejb.EJBLocalObject;

public interface Account extends EJBLocalObject
{
    float getBalance();

    void setBalance(float balance);
}
