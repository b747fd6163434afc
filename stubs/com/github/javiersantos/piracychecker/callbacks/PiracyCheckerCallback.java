/* Stand-in for PiracyChecker's callback (see PiracyChecker.java). */
package com.github.javiersantos.piracychecker.callbacks;

import com.github.javiersantos.piracychecker.enums.PiracyCheckerError;
import com.github.javiersantos.piracychecker.enums.PirateApp;

/**
 * The library's callback also has onError.
 */
public abstract class PiracyCheckerCallback {

    public abstract void allow();

    public abstract void doNotAllow(PiracyCheckerError error, PirateApp app);
}
