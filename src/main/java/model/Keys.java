/*
 * Reads a properties resource once, when INSTANCE is built at class initialisation, and answers
 * every getter from that table. A property that is absent gives null.
 */
package model;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The API address, the request keys and the keystore alias, read from keys.properties beside this
 * class.
 */
public final class Keys {
    public static final Keys INSTANCE = new Keys();

    private final Properties values = new Properties();

    private Keys() {
        try (InputStream in = Keys.class.getResourceAsStream("keys.properties")) {
            values.load(in);
        } catch (IOException e) {
            // A read failure becomes IllegalStateException during class initialisation, so the
            // first use of Keys fails.
            throw new IllegalStateException(e);
        }
    }

    public String apiKey() {
        return values.getProperty("api");
    }

    public String login() {
        return values.getProperty("login");
    }

    public String verifycode() {
        return values.getProperty("verifycode");
    }

    public String isac() {
        return values.getProperty("keystoreAlias");
    }
}
