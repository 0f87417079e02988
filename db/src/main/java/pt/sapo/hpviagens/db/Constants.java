/*
 * Loads configuration once, at class initialisation, into the shared properties table that App and
 * IndexerConsumer read. The bundle is picked by the environment system property, which defaults to
 * staging.
 */
package pt.sapo.hpviagens.db;

import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;

import org.caudexorigo.Shutdown;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Constants {

    private static final Logger log = LoggerFactory.getLogger(Constants.class);

    public static final String DEFAULT_HOST = "www.travel.example";

    public static final String[] STATIC_ASSETS_EXTENSIONS = new String[] { "ico", "txt", "xml", "html", "htm", "css", "js",
            "jpg", "jpeg", "gif", "png", "svg" };

    public static final Properties properties = new Properties();
    public static String X_SERVER;

    static {
        final String environment = System.getProperty("environment", "staging");

        System.out.println("CONSTANS: loading settings for " + environment);

        try {

            String hostName = InetAddress.getLocalHost().getHostName();

            // The switch has only a default branch, so every host name sets X_SERVER to the same
            // value and loads the same bundle. A failing getLocalHost still aborts the load.
            switch (hostName) {
                default:
                    X_SERVER = "Travel-local01";
                    ResourceBundle resBundle = ResourceBundle.getBundle(environment);

                    Enumeration<String> keys = resBundle.getKeys();
                    while (keys.hasMoreElements()) {
                        String key = keys.nextElement();
                        properties.put(key, resBundle.getString(key));
                        log.debug("CONSTANS: got: '{}' = '{}' ", key, resBundle.getString(key));
                    }
                    break;
            }

            // The list is empty, so this check passes for any bundle; adding a key here makes its
            // absence fatal.
            String[] requiredProperties = new String[] {};

            for (String requiredProperty : requiredProperties) {
                if (properties.get(requiredProperty) == null) {
                    throw new IllegalArgumentException(String.format("missing property: %s", requiredProperty));
                }
            }

        } catch (Throwable t) {
            // Any failure, such as a missing bundle, goes to Shutdown.now instead of surfacing as
            // a class initialisation error.
            Shutdown.now(t);
        }
    }
}
