/*
 * Reads the signing certificates of a named installed package and reduces them to the decimal text
 * of a Java String hash, or "error" if the package is not found. API 28 and later use signingInfo;
 * older versions use the legacy signatures field.
 */
package com.brivolio.signatureplugin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

public class SignaturePlugin {

    public String GetSignature(Context myContext, String myPackage) {
        Signature[] signatures;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo packageInfo = myContext.getPackageManager()
                        .getPackageInfo(myPackage, PackageManager.GET_SIGNING_CERTIFICATES);
                // With several signers the current signers are used; with one, the certificate
                // history is used, so a rotated key also includes earlier certificates.
                if (packageInfo.signingInfo.hasMultipleSigners()) {
                    signatures = packageInfo.signingInfo.getApkContentsSigners();
                } else {
                    signatures = packageInfo.signingInfo.getSigningCertificateHistory();
                }
            } else {
                signatures = myContext.getPackageManager().getPackageInfo(myPackage, PackageManager.GET_SIGNATURES).signatures;
            }

            String assemble = signatures[0].toString();
            for (int i = 1; i < signatures.length; i++) {
                assemble += "," + signatures[i].toCharsString();
            }

            // String.hashCode can be negative, so the result may begin with a minus sign.
            return "" + assemble.hashCode();
        } catch (PackageManager.NameNotFoundException e) {
            return "error";
        }
    }
}
