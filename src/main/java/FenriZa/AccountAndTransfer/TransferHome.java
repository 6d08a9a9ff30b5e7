/*
 * Remote home: create returns a Transfer session for calling.
 */
package FenriZa.AccountAndTransfer;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface TransferHome extends EJBHome
{
    Transfer create() throws CreateException, RemoteException;
}
