/*
 * Checks that Config reads a parameter present in the servlet context and throws
 * SamplesConfigurationException, with a fixed message, for an absent one.
 */
package FenriZa.Configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.Proxy;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

import org.junit.Test;

public class ConfigTest
{
    @Test
    public void readsPresentParameterAndThrowsOnMissingOne() throws Exception
    {
        Map<String, String> parameters = Map.of("userID", "teller");
        // Every context method answers with the map entry for its first argument, so a lookup of
        // userID gives teller and a lookup of password gives null.
        ServletContext context = (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {ServletContext.class}, (proxy, method, args) -> parameters.get(args[0]));
        // Every config method returns that context.
        ServletConfig config = (ServletConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {ServletConfig.class}, (proxy, method, args) -> context);

        assertEquals("teller", Config.getUserID(config));
        SamplesConfigurationException missing = assertThrows(SamplesConfigurationException.class,
                                                             () -> Config.getPassword(config));
        assertEquals("The 'password' attribute was not found in the application attribute list.", missing.getMessage());
    }
}
