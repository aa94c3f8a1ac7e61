package edu.garvenex.pfc.commons.security;

/**
 * Security properties.
 */
public enum SecurityProperties {

    /**
     * getValue returns this text, not the constant name, so renaming a constant leaves the text
     * unchanged.
     */
    KEYSTORE("keystore"),
    ALIAS("alias"),
    PASSWORD("password");

    private final String value;

    private SecurityProperties(final String value) {
        this.value = value;
    }

    /**
     * Returns the enum value.
     * 
     * @return the enum value
     */
    public String getValue() {

        return value;
    }

}
