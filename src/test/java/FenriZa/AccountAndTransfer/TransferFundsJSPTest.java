/*
 * Runs the web application in embedded TomEE once for the whole class and drives it over HTTP as
 * the page's form would. Each test checks the returned HTML for messages and two-decimal balances.
 * The tests share the seeded database, so only the first test changes balances, and only those of
 * accounts 1 and 2. The other tests read accounts 3 and 4 or fail on them, which leaves the
 * outcome independent of test order.
 */
package FenriZa.AccountAndTransfer;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.apache.tomee.embedded.Configuration;
import org.apache.tomee.embedded.Container;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The servlet's jobs, posted from the page's form to the application deployed in embedded TomEE.
 * Accounts as seeded in resources.xml: 1 holds 1000, 2 holds 500, 3 holds 250, 4 holds 100.
 */
public class TransferFundsJSPTest
{
    private static Container container;

    @BeforeClass
    public static void start() throws Exception
    {
        // A random port keeps runs from clashing with anything already listening.
        container = new Container(new Configuration().randomHttpPort());
        container.deploy("accountandtransfer", new File("src/main/webapp"), true);
    }

    @AfterClass
    public static void stop()
    {
        container.close();
    }

    private static String post(String button, String from, String to, String amount, String beanMode) throws Exception
    {
        URL url = new URL("http://localhost:" + container.getConfiguration().getHttpPort() + "/accountandtransfer/TransferFundsJSP");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Writing a body makes this a POST.
        connection.setDoOutput(true);
        // The button's name, with the value go, tells the servlet which action to run; beanMode is
        // left unencoded since every call here passes CMP or BMP.
        String form = button + "=go&fromaccount=" + URLEncoder.encode(from, "UTF-8") + "&toaccount="
                      + URLEncoder.encode(to, "UTF-8") + "&amount=" + URLEncoder.encode(amount, "UTF-8") + "&beanMode=" + beanMode;
        try (OutputStream out = connection.getOutputStream())
        {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // An error status makes getInputStream throw, failing the test instead of checking an
        // error page.
        try (InputStream in = connection.getInputStream())
        {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void assertShows(String page, String... texts)
    {
        for (String text : texts)
            assertTrue("page lacks '" + text + "':\n" + page, page.contains(text));
    }

    @Test
    public void transfersInEitherBeanModeShowInTheOther() throws Exception
    {
        // 1000 minus 100 is 900 and 500 plus 100 is 600; the BMP step then gives 550 and 950, and
        // the CMP read of 950 shows both modes share one table.
        assertShows(post("transfer", "1", "2", "100", "CMP"), "Transfer successful", "<td>900.00</td>", "<td>600.00</td>");
        assertShows(post("transfer", "2", "1", "50", "BMP"), "Transfer successful", "<td>550.00</td>", "<td>950.00</td>",
                    "<option selected>BMP</option>");
        assertShows(post("fromgetbalance", "1", "", "", "CMP"), "<td>950.00</td>");
    }

    @Test
    public void queriesEitherAccountsBalance() throws Exception
    {
        // The unused to field holds x to show that only the queried field is parsed.
        assertShows(post("fromgetbalance", "3", "x", "", "CMP"), "Balance query successful", "<td>3</td><th>Balance</th><td>250.00</td>");
        assertShows(post("togetbalance", "x", "4", "", "BMP"), "Balance query successful", "<td>4</td><th>Balance</th><td>100.00</td>");
    }

    @Test
    public void insufficientFundsMoveNothing() throws Exception
    {
        assertShows(post("transfer", "4", "3", "100.5", "BMP"), "Insufficient funds - no transfer",
                    "Amount: 100.5, From Account: 4, To Account: 3");
        assertShows(post("transfer", "4", "3", "100.5", "CMP"), "Insufficient funds - no transfer");
        // Account 4 still holds 100 after both refusals.
        assertShows(post("togetbalance", "", "4", "", "CMP"), "<td>100.00</td>");
    }

    @Test
    public void unknownAccountIsNotFoundInEitherBeanMode() throws Exception
    {
        // No account 99 is seeded.
        for (String beanMode : new String[] {"CMP", "BMP"})
            assertShows(post("transfer", "3", "99", "1", beanMode), "One (or both) accounts not found",
                        "From Account: 3, To Account: 99");
        assertShows(post("fromgetbalance", "3", "", "", "BMP"), "<td>250.00</td>");
    }

    @Test
    public void badInputIsReported() throws Exception
    {
        // Both faults are reported in one line, amount first.
        assertShows(post("transfer", "1", "two", "ten", "CMP"), "Bad input - could not do request",
                    "Invalid amount format: ten, Invalid account format: two");
    }
}
