/*
 * Remote client view of TransferBean; beanMode, CMP or BMP, picks which account bean each call
 * goes through.
 */
package FenriZa.AccountAndTransfer;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.ejb.FinderException;

public interface Transfer extends EJBObject
{
    void transferFunds(int fromKey, int toKey, float amount, String beanMode)
        throws InsufficientFundsException, FinderException, RemoteException;

    float getBalance(int key, String beanMode) throws FinderException, RemoteException;
}
