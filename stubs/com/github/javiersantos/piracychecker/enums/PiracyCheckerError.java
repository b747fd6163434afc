/* Stand-in for PiracyChecker's errors (see PiracyChecker.java): the one the check reports. */
package com.github.javiersantos.piracychecker.enums;

/**
 * The library's has more, NOT_LICENSED among them.
 */
public enum PiracyCheckerError {
    SIGNATURE_NOT_VALID("This app is not signed with the original certificate.");

    private final String text;

    PiracyCheckerError(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
