package com.clj.fastble.exception;

/**
 * Stand-in for FastBLE's BleException (the library is not served by any registry): why a Bluetooth operation failed.
 */
public class BleException {

    private final String description;

    public BleException(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "BleException { description=" + description + " }";
    }
}
