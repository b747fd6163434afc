/*
 * Stand-in for the PiracyChecker library (com.github.javiersantos:piracychecker), which no
 * registry here serves: only the members the app calls. The check is real: it compares the SHA-1
 * of the running app's signing certificates with the ones given, and calls allow() on a match and
 * doNotAllow() otherwise. A build not signed with the original key (Robolectric's included) fails.
 */
package com.github.javiersantos.piracychecker;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import com.github.javiersantos.piracychecker.callbacks.PiracyCheckerCallback;
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

/**
 * Only the signing-certificate check exists here; the library can also check the licence, the
 * installer and pirate apps.
 */
public class PiracyChecker {

    private final Context context;
    private List<String> certificates = Arrays.asList();
    private PiracyCheckerCallback callback;

    public PiracyChecker(Context context) {
        this.context = context;
    }

    /** The Base64 SHA-1 of the certificates the app may be signed with. */
    public PiracyChecker enableSigningCertificates(String... signatures) {
        certificates = Arrays.asList(signatures);
        return this;
    }

    public PiracyChecker callback(PiracyCheckerCallback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        if (callback == null) {
            return;
        }
        if (signedWithAllowedCertificate()) {
            callback.allow();
        } else {
            callback.doNotAllow(PiracyCheckerError.SIGNATURE_NOT_VALID, null);
        }
    }

    @SuppressWarnings("deprecation")
    private boolean signedWithAllowedCertificate() {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null) {
                return false;
            }
            for (Signature signature : info.signatures) {
                byte[] sha1 = MessageDigest.getInstance("SHA").digest(signature.toByteArray());
                if (certificates.contains(Base64.encodeToString(sha1, Base64.NO_WRAP))) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
