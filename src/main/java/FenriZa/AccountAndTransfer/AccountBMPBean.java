/*
 * Persists an account's balance by hand with JDBC, one row per account keyed by ID. The container
 * calls setEntityContext first, and that call fetches the DataSource every other method needs. The
 * finder checks that a row exists, and ejbLoad copies the row's balance into the field. getBalance
 * and setBalance work only on that field, and ejbStore writes it back. SQL errors surface as
 * EJBException.
 */
package FenriZa.AccountAndTransfer;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Account entity bean with bean-managed persistence (BMP): reads and writes the
 * table ACCOUNT itself, through the DataSource jdbc/AccountDB.
 */
public class AccountBMPBean implements EntityBean
{
    /**
     * Supplies the primary key for load and store, which is the Integer the finder returned.
     */
    private EntityContext context;
    private DataSource dataSource;
    private float balance;

    /**
     * Returns the key unchanged once a row is found; a missing row becomes
     * ObjectNotFoundException, which TransferBean lets reach the caller.
     */
    public Integer ejbFindByPrimaryKey(Integer id) throws FinderException
    {
        if (readBalance(id) == null)
            throw new ObjectNotFoundException("Account " + id + " not found");
        return id;
    }

    public float getBalance() { return balance; }
    public void setBalance(float balance) { this.balance = balance; }

    public void ejbLoad()
    {
        balance = readBalance((Integer) context.getPrimaryKey());
    }

    /**
     * Saves whatever setBalance left, so changes reach the table only when the container calls
     * this.
     */
    public void ejbStore()
    {
        try (Connection connection = dataSource.getConnection();
             PreparedStatement statement = connection.prepareStatement("UPDATE ACCOUNT SET BALANCE = ? WHERE ID = ?"))
        {
            statement.setFloat(1, balance);
            statement.setInt(2, (Integer) context.getPrimaryKey());
            statement.executeUpdate();
        }
        catch (SQLException e)
        {
            throw new EJBException(e);
        }
    }

    private Float readBalance(Integer id)
    {
        try (Connection connection = dataSource.getConnection();
             PreparedStatement statement = connection.prepareStatement("SELECT BALANCE FROM ACCOUNT WHERE ID = ?"))
        {
            statement.setInt(1, id);
            ResultSet result = statement.executeQuery();
            // Null, not zero, marks a missing row, so a balance of 0 still counts as found.
            return result.next() ? result.getFloat(1) : null;
        }
        catch (SQLException e)
        {
            throw new EJBException(e);
        }
    }

    public void setEntityContext(EntityContext context)
    {
        this.context = context;
        try
        {
            dataSource = (DataSource) new InitialContext().lookup("java:comp/env/jdbc/AccountDB");
        }
        catch (NamingException e)
        {
            throw new EJBException(e);
        }
    }

    public void unsetEntityContext() {}
    public void ejbActivate() {}
    public void ejbPassivate() {}
    public void ejbRemove() {}
}
