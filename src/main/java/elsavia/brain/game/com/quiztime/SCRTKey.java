/*
 * Derives a fixed 64-character hex string from the app's first signing signature. It falls back to
 * the package name bytes when no signature is found or the package lookup fails.
 */
package elsavia.brain.game.com.quiztime;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The app's key: the SHA-256 hex of its first signing signature. Without a signature (an unsigned
 * test run) the package name is hashed instead.
 */
public class SCRTKey {

    public static String get(Context context) {
        byte[] data = context.getPackageName().getBytes(StandardCharsets.UTF_8);
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures != null && signatures.length > 0) {
                // Only the first signature counts; later ones do not change the key.
                data = signatures[0].toByteArray();
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(data);
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // %02x on a byte gives two lower-case digits and treats negative bytes as
                // unsigned, so -1 becomes "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
