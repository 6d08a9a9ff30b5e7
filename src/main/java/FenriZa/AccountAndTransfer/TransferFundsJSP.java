package FenriZa.AccountAndTransfer;

import java.io.IOException;
import java.io.Serializable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.ejb.FinderException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class TransferFundsJSP extends HttpServlet implements Serializable
{
    private ResourceBundle bundle = ResourceBundle.getBundle("FenriZa.AccountAndTransfer.ClientResourceBundle");
    //mapped properties
    static String amount = "Amount"; 
    static String from = "From Account";
    static String to = "To Account";
    static String successtransfer = "Transfer successful";
    static String successbalance = "Balance query successful";
    static String failureinsufficient = "Insufficient funds - no transfer";
    static String failurerequest = "Internal failure - could not do request";
    static String failureinput = "Bad input - could not do request";
    static String failureinternal = "Bummer. Internal failure - could not create account:";
    static String failureamount = "Invalid amount format:";
    static String failureaccount = "Invalid account format:";
    static String failurefind = "One (or both) accounts not found";
    static String failuregenexp = "Exception:";

    private TransferHome transferHome = null;

    public void init(ServletConfig config) throws ServletException
    {
        super.init(config);

        try 
        {
            amount = bundle.getString("amount");
            from = bundle.getString("from");
            to = bundle.getString("to");
            successtransfer = bundle.getString("successtransfer");
            successbalance = bundle.getString("successbalance");
            failureinsufficient = bundle.getString("failureinsufficient");
            failurerequest = bundle.getString("failurerequest");
            failureinput = bundle.getString("failureinput");
            failureinternal = bundle.getString("failureinternal");
            failureamount = bundle.getString("failureamount");
            failureaccount = bundle.getString("failureaccount");
            failurefind = bundle.getString("failurefind");
        }
        catch (Exception e)
        {
            System.out.println("init resource bundle exception: " + e.getMessage());
            e.printStackTrace();
            throw new ServletException(e.getMessage());
        }

        try 
        {
            Context ctx = new InitialContext();            
            Object homeObject = ctx.lookup("java:comp/env/WSsamples/Transfer");

            transferHome = (TransferHome) PortableRemoteObject.narrow(homeObject, TransferHome.class);

       }
        catch (NamingException e)
        {
            System.out.println("init NamingException: " + e.getMessage());
            e.printStackTrace();
            throw new ServletException(e.getMessage());
        }
        catch (Exception e)
        {
            System.out.println("init Exception: " + e.getMessage());
            e.printStackTrace();
            throw new ServletException(e.getMessage());
        }
    }

    public void doPost(HttpServletRequest req, HttpServletResponse res) throws IOException, ServletException 
    { 
        performTask(req, res); 
    }
    /**
     * Process the incoming get request.
     * @param req HttpServletRequest
     * @param res HttpServletResponse
     */
    public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException, ServletException 
    { 
        performTask(req, res); 
    }

    public void performTask(HttpServletRequest req, HttpServletResponse res) throws ServletException 
    {
        //General tests for valid account number and amount are done here.
        //Specific tests for sufficient funds/non-existent accounts are done in
        //Transfer.transferFunds. Process the servlet parameters.

        boolean fromAccountFlag = true; //account1Number keyed by client is a valid integer
        boolean toAccountFlag = true;   //account2Number keyed by client is a valid integer
        boolean amountFlag = true;  //amount keyed by client is a valid float
        boolean inputFlag = false;  //fromFlag and toFlag and amountFlag are all true
        boolean transferFlag = false;   //transfered successfully
        boolean insufficientFlag = false;   //insufficient funds
        boolean finderFlag = false; //one (or both) accounts not found

        float amountFloat = 0;  //transfer amount
        int fromKey = 0;    //source account number
        int toKey = 0;  //destination account number

        String fromBalance = "***";
        String toBalance = "***";
        String messageLine1 = "";
        String messageLine2 = "";

        //formatted account numbers, set only when the client input is valid

        String fromAccount = "";
        String toAccount = "";
        //flag to determine which type of bean is being worked with... 
        String accountBeanMode = "";

        try 
        {

            //Use the req object passed as the parameter to this method to obtain the
            // 'transfer' name/value pair
            // This is a simple String, so, it is populated in the
            // String array returned by the req.getParameterValues() method.
            String transferArray[] = req.getParameterValues("transfer");

            // Same way of obtaining name/value pairs with names named 
            // 'fromgetbalance', 'togetbalance'
            String fromArray[] = req.getParameterValues("fromgetbalance");
            String toArray[] = req.getParameterValues("togetbalance");

            int request = 0; //0 = none, 1 = transfer, 2 = from balance, 3 = to balance

            if (transferArray != null && transferArray.length > 0)
                request = 1;
            else if (fromArray != null && fromArray.length > 0)
                request = 2;
            else if (toArray != null && toArray.length > 0)
                request = 3;


            //Again, use the req object passed as the parameter to this method
            // to obtain the 'fromaccount', 'toaccount', 'amount' and 'beanMode' input parameters
            // These are simple Strings, so they are populated in the String array
            // returned by the req.getParameterValues() method.
            String fromAccountArray[] = req.getParameterValues("fromaccount");
            String toAccountArray[] = req.getParameterValues("toaccount");
            String amountArray[] = req.getParameterValues("amount");

            accountBeanMode = req.getParameter("beanMode");

            if (request == 1) 
            {

                try 
                { 
                    fromKey = Integer.parseInt(fromAccountArray[0]);

                    //test for valid format and if valid, save the formatted string
                    fromAccount = "" + fromKey;
                }
                catch (Exception e) { fromAccountFlag = false; }

                try { 
                    toKey = Integer.parseInt(toAccountArray[0]);

                    //test for valid format and if valid, save the formatted string
                    toAccount = "" + toKey;
                }
                catch (Exception e) { toAccountFlag = false; }

                try { amountFloat = Float.valueOf(amountArray[0]).floatValue(); }
                catch (Exception e) { amountFlag = false; }
            }
            else if (request == 2) 
            {
                try 
                { 
                    fromKey = Integer.parseInt(fromAccountArray[0]);

                    //test for valid format and if valid, save the formatted string
                    fromAccount = "" + fromKey;
                }
                catch (Exception e) { fromAccountFlag = false; }
            }
            else if (request == 3) 
            {
                try 
                { 
                    toKey = Integer.parseInt(toAccountArray[0]);

                    //test for valid format and if valid, save the formatted string
                    toAccount = "" + toKey;
                }
                catch (Exception e) { toAccountFlag = false; }
            }

            if (amountFlag && fromAccountFlag && toAccountFlag) 
            {
                inputFlag = true;
                Transfer transfer = null;

                try 
                {
                    transfer = transferHome.create();

                    //now call the transferFunds method or getBalance method on the Transfer bean 
                    // to do the transfer of funds/get balance from one account to another

                    if(request == 1) 
                    {   
                        transfer.transferFunds(fromKey, toKey, amountFloat, accountBeanMode);

                        fromBalance = formatFloat(transfer.getBalance(fromKey, accountBeanMode));
                        toBalance = formatFloat(transfer.getBalance(toKey, accountBeanMode)); 

                        transferFlag = true;
                    }
                    else if(request == 2) 
                    {   
                        fromBalance = formatFloat(transfer.getBalance(fromKey, accountBeanMode));
                        transferFlag = true;
                    }
                    else if(request == 3) 
                    {   
                        toBalance = formatFloat(transfer.getBalance(toKey, accountBeanMode));
                        transferFlag = true;
                    }
                }
                catch (InsufficientFundsException e)
                {
                    insufficientFlag = true;
                    System.out.println("InsufficientFundsException: " + e.getMessage());
                    e.printStackTrace();
                }
                catch (FinderException e)
                {
                    finderFlag = true;
                    System.out.println("FinderException: " + e.getMessage());
                    e.printStackTrace();
                }
                catch (Exception e)
                {
                    System.out.println("Exception: " + e.getMessage());
                    e.printStackTrace();
                }
            }

            if (inputFlag) 
            {   //parse okay, felt like calling the transferFunds method

                if (transferFlag) 
                {
                    //did the transfer/getBalance successfully. set suitable message 

                    if (request == 1) 
                        messageLine1 = successtransfer;
                    else
                        messageLine1 = successbalance;
                }
                else if (insufficientFlag) 
                {
                    //insufficient funds. set suitable message 

                    messageLine1 = failureinsufficient;
                    messageLine2 = amount + ": " + amountFloat + ", " + from + ": "  
                                               + fromKey + ", " + to + ": " + toKey;
                }
                else if (finderFlag) 
                {
                    //account(s) not found.  set suitable message 
                    messageLine1 = failurefind;
                    messageLine2 = from + ": " + fromKey + ", " + to + ": " + toKey;
                }
                else
                    messageLine1 = failureinternal;
            }
            else 
            {  //bad input set message 
                messageLine1 = failureinput;
                String separator = "";
                if (!amountFlag) 
                {
                    messageLine2 = failureamount + " " + amountArray[0];
                    separator = ", ";
                }
                if (!fromAccountFlag) 
                {
                    messageLine2 += separator + failureaccount + " " + fromAccountArray[0];
                    separator = ", ";
                }
                if (!toAccountFlag) 
                {
                    messageLine2 += separator + failureaccount + " " + toAccountArray[0];
                }
            }

            //set up the JSP Bean JSPBean and put it in the session
            System.out.println("Creating JSP Bean");    
            JSPBean jspbean = new JSPBean();
            System.out.println("Populating JSP Bean");

            jspbean.setFromAccount(fromAccount);
            jspbean.setToAccount(toAccount);

            jspbean.setFromBalance(fromBalance);
            jspbean.setToBalance(toBalance);
            jspbean.setAccountBeanMode(accountBeanMode);
            jspbean.setMessageLine1(messageLine1);
            jspbean.setMessageLine2(messageLine2);

            // Put the jspbean bean in the session.
            System.out.println("Getting Session");    
            HttpSession session = req.getSession(true);
            session.setAttribute("JSPBean",jspbean);

            RequestDispatcher rd = getServletContext().getRequestDispatcher("/AccountAndTransfer/TransferFundsJSP.jsp");

            rd.forward(req,res);
        }
        catch (Throwable theException) 
        {
            //this is a catch all which includes casting exceptions
            throw new ServletException(theException);
        }
    }


    private String formatFloat(float x)
    { 
        return String.format(Locale.US, "%.2f", x);
    }
}
