package FenriZa.AccountAndTransfer;

import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

/**
 * Account entity bean with container-managed persistence (CMP 2.x): the container
 * keeps id and balance in the table ACCOUNT.
 */
public abstract class AccountBean implements EntityBean
{
    public abstract Integer getId();
    public abstract void setId(Integer id);

    public abstract float getBalance();
    public abstract void setBalance(float balance);

    public void setEntityContext(EntityContext context) {}
    public void unsetEntityContext() {}
    public void ejbActivate() {}
    public void ejbPassivate() {}
    public void ejbLoad() {}
    public void ejbStore() {}
    public void ejbRemove() {}
}
