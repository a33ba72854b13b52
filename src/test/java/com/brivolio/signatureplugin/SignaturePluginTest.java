/*
 * Checks which certificate list the signature plug-in hashes into its returned string. Setup
 * attaches a SigningInfo with one past signing certificate to the activity's package, and each
 * test then sets the current signers. With one signer, the expected result is the decimal hashCode
 * of the past certificate. With two signers, it is the hashCode of the signers joined with a
 * comma. An unknown package yields "error".
 */
package com.brivolio.signatureplugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;

@RunWith(RobolectricTestRunner.class)
public class SignaturePluginTest {
    /**
     * Three different hex signatures make the hashes of the current signers and the certificate
     * history distinguishable.
     */
    private final Signature first = new Signature("0a1b2c");
    private final Signature second = new Signature("3d4e5f");
    private final Signature past = new Signature("6a7b8c");
    private Activity activity;
    private ShadowSigningInfo signing;

    @Before
    public void sign() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SigningInfo info = new SigningInfo();
        shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).signingInfo = info;
        signing = Shadow.extract(info);
        // Only the history is set here. Each test chooses the current signers, which decides the
        // branch the plug-in takes.
        signing.setPastSigningCertificates(new Signature[] {past});
    }

    /**
     * Each call builds a fresh plug-in and queries it with the activity as context.
     */
    private String signature(String packageName) {
        return new SignaturePlugin().GetSignature(activity, packageName);
    }

    @Test
    public void oneSignerHashesTheCertificateHistory() {
        signing.setSignatures(new Signature[] {first});
        // The expected value hashes past, not first, so a plug-in that hashed the current signer
        // would fail this test. "" + int renders the hash in decimal, with a leading minus sign if
        // it is negative.
        assertEquals("" + past.toString().hashCode(), signature(activity.getPackageName()));
    }

    @Test
    public void severalSignersHashTheApkContentsSigners() {
        signing.setSignatures(new Signature[] {first, second});
        // Signers are joined in array order with a single comma and no spaces, so any reordering
        // changes the hash.
        String joined = first.toString() + "," + second.toCharsString();
        assertEquals("" + joined.hashCode(), signature(activity.getPackageName()));
    }

    @Test
    public void packageNotInstalledGivesError() {
        // This package was never registered with the shadow package manager, so the lookup fails.
        assertEquals("error", signature("com.example.absent"));
    }
}
