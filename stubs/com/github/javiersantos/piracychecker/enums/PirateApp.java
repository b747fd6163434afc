/* Stand-in for PiracyChecker's pirate-app record (see PiracyChecker.java); the check never finds one. */
package com.github.javiersantos.piracychecker.enums;

/**
 * Empty, unlike the library's, which names the app.
 */
public class PirateApp {
}
