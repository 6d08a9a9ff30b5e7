package FenriZa.AccountAndTransfer;

import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home shared by both account beans, the CMP and the BMP one.
 */
public interface AccountHome extends EJBLocalHome
{
    Account findByPrimaryKey(Integer id) throws FinderException;
}
