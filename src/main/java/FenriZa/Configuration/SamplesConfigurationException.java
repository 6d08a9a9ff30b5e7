package FenriZa.Configuration;

/**
 * Thrown when a required configuration value of the WebSphere Samples is missing.
 */

public class SamplesConfigurationException extends Exception {

    /**
     * Construct a new SamplesConfigurationException.
     */
    public SamplesConfigurationException() {}

    /**
     * Construct a new SamplesConfigurationException with a message.
     * @param     p_message the message
     */
    public SamplesConfigurationException(String p_message) {
        super(p_message);
    }

}
