package mobi.ixtevan.raylibrary.RayFingerPrintAuthentication;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import androidx.core.app.ActivityCompat;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * Static holder for the fingerprint flow; all state is shared class-wide, so the last call to
 * initializeAuthenticationType or initializeFingerPrint overwrites what earlier callers saw.
 */
public class RayFingerPrint
{
    private static final String KEYSTORE = "AndroidKeyStore";
    private static final String KEY_ALIAS = "sitepoint";
    /**
     * Return codes of initializeAuthenticationType; callers compare against these values, so they
     * must stay distinct.
     */
    public static final int ALLOW_PIN_CODE = 0;
    public static final int ALLOW_FINGERPRINT_PERMISSION = 1;
    public static final int ALLOW_FINGERPRINT = 2;
    public static FingerprintManager fingerprintManager; // Fingerprint Manager
    private static KeyStore keyStore; // KeyStore objects to hold keys
    private static Cipher cipher; // Encryption Objects
    private static FingerprintManager.CryptoObject cryptoObject; //CryptoObject is a wrapper class for crypto objects

    /**
     * Method to initialize fingerprint manager
     * @param myContext context used to get the fingerprint service
     * @return Integer value: null if the fingerprint manager could not be obtained
     * 0 meaning not using fingerprint authentication
     * 1 meaning using fingerprint authentication but doesnt have permission
     * 2 meaning using fingerprint authentication with permission
     */
    public static Integer initializeAuthenticationType(Context myContext) {
        // Reassigns the shared manager on every call, even when the result ends up null.
        fingerprintManager = (FingerprintManager) myContext.getSystemService(Context.FINGERPRINT_SERVICE);
        if(fingerprintManager != null)
        {
            // Both hardware and at least one enrolled fingerprint are required; otherwise the
            // caller falls back to the PIN code path.
            if (fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {
                // Permission is checked only after hardware and enrolment pass, so a device
                // without a sensor reports ALLOW_PIN_CODE rather than a permission problem.
                if (ActivityCompat.checkSelfPermission(myContext, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED)
                {
                    return ALLOW_FINGERPRINT_PERMISSION;
                }
                return ALLOW_FINGERPRINT;
            } else {
                return ALLOW_PIN_CODE;
            }
        }
        else
        {
            // Null, not ALLOW_PIN_CODE, signals that the fingerprint service itself is
            // unavailable; callers must handle a null Integer before unboxing.
            return null;
        }
    }

    /**
     * Method to initialize fingerPrint as authentication type
     * @return CryptoObject to return if everything works right
     */
    public static FingerprintManager.CryptoObject initializeFingerPrint() {


        //use fingerprint authentication
        if(initializeCipher()) {
            // Wraps the cipher initialized in ENCRYPT_MODE; the key requires user authentication,
            // so the cipher is only usable after a successful fingerprint authentication.
            cryptoObject = new FingerprintManager.CryptoObject(cipher);
            return cryptoObject;
        }
        else
        {
            // Null means one of the key, cipher or crypto object steps failed; details only go to
            // print.
            return null;
        }
    }

    /**
     * Method to initialize Cipher, this method holds process to generate the cipher object used to encrypt data
     * @return true if the key, cipher and crypto object were all initialized
     */
    private static boolean initializeCipher()
    {
        // This default-type keystore is replaced by getKeyStore just below, so only the
        // AndroidKeyStore instance is used afterwards.
        try {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

        // Order matters: the keystore must be loaded before the key is checked or created, and the
        // cipher must exist before initCipher runs.
        if(!getKeyStore())
        {
            return false;
        }
        // False here keeps an existing key; a key is generated only if the alias is absent.
        if(!createNewKey(false))
        {
            return false;
        }

        if(!getCipher())
        {
            return false;
        }

        //init cipher
        if(!initCipher())
        {
            return false;
        }

        // init CryptoObject
        if(!initCryptObject())
        {
            return false;
        }
        return true;

    }
    /**
     * Loads the key by alias and arms the cipher for encryption; returns false on any failure.
     */
    private static boolean initCipher(){
        try {
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(KEY_ALIAS,
                    null);
            cipher.init(Cipher.ENCRYPT_MODE, key);

           return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            print((e.getMessage()));
            createNewKey(true);
        }catch (Exception e)
        {
            print((e.getMessage()));
        }
        return false;
    }

    private static boolean getKeyStore()
    {
        try {
            keyStore = KeyStore.getInstance(KEYSTORE);
            keyStore.load(null);
            return true;

        } catch (KeyStoreException e) {
            print((e.getMessage()));
        } catch (CertificateException e) {
            print((e.getMessage()));
        } catch (NoSuchAlgorithmException e) {
            print((e.getMessage()));
        } catch (IOException e) {
            print((e.getMessage()));
        }
        return false;
    }

    /**
     * With newKey true the existing alias is deleted first, forcing a fresh key; with false an
     * existing key is reused.
     */
    private static boolean createNewKey(boolean newKey)
    {
        try {
            /*
             *In order to use the Android keystore, an instance of the KeyGenerator class must be created
             * passing as an argument a string subtype describing the encryption algorithm to be used.
             *
             * */
            if(newKey)
            {
                keyStore.deleteEntry(KEY_ALIAS);
            }
            if(!keyStore.containsAlias(KEY_ALIAS)) {

                // The generator is bound to the AndroidKeyStore provider so the key is created and
                // kept inside it.
                KeyGenerator keyGenerator = KeyGenerator.getInstance(
                        KeyProperties.KEY_ALGORITHM_AES, KEYSTORE);


                // Configure the key to be created
                KeyGenParameterSpec keySpec = new KeyGenParameterSpec.Builder(
                        KEY_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT |
                                KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(
                                KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setUserAuthenticationRequired(true)
                        .build();
                // The key is restricted to AES/CBC/PKCS7 and needs user authentication; getCipher
                // must request the same transformation or init fails.
                keyGenerator.init(keySpec);
                keyGenerator.generateKey();

                print("Key created.");
            }
            else
            {
                print("Key exists.");
            }
            return true;
        }catch (Exception e)
        {
            print((e.getMessage()));
        }
        return false;
    }

    /**
     * Transformation string built from the same constants as the key spec, yielding
     * "AES/CBC/PKCS7Padding".
     */
    private static boolean getCipher(){
        /*
         * Instantiate the AES/CBC/PKCS7 Cipher
         * */
        try {
            cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            return true;

        } catch (NoSuchAlgorithmException e) {
            print((e.getMessage()));
        } catch (NoSuchPaddingException e) {
            print((e.getMessage()));
        }
        return false;
    }

    private static boolean initCryptObject(){
        try {
            cryptoObject = new FingerprintManager.CryptoObject(cipher);
            return true;
        }catch (Exception e)
        {
            print((e.getMessage()));
        }
        return false;
    }

    /**
     * Intentionally empty sink; all error messages passed here are discarded.
     */
    private static void print(String message){
    }
}
