package FenriZa.AccountAndTransfer;

/**
 * Thrown when the from account holds less than the amount to transfer.
 */
public class InsufficientFundsException extends Exception
{
    public InsufficientFundsException(String message)
    {
        super(message);
    }
}
