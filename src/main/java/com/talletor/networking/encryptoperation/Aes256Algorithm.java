/*
 * Encrypts and decrypts strings with AES. encrypt and decrypt form an AES-GCM pair. encrypt
 * prefixes a random nonce to the ciphertext and tag and Base64-encodes the result, and decrypt
 * splits that layout apart; both return a sentinel value on failure instead of throwing.
 * encryptCbc stands apart: it uses the JCE AES/CBC cipher with a key and IV taken from a string.
 * keySizeBits and tagSizeBits are mutable statics that both ends must agree on.
 */
package com.talletor.networking.encryptoperation;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.Security;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.spongycastle.crypto.DataLengthException;
import org.spongycastle.crypto.InvalidCipherTextException;
import org.spongycastle.crypto.engines.AESEngine;
import org.spongycastle.crypto.modes.GCMBlockCipher;
import org.spongycastle.crypto.params.AEADParameters;
import org.spongycastle.crypto.params.KeyParameter;
import org.spongycastle.jce.provider.BouncyCastleProvider;

public class Aes256Algorithm {
    public final static SecureRandom secureRandom = new SecureRandom(); //threadsafe
    public static int keySizeBits = 256;
    public static int tagSizeBits = 128;

    /**
     * Returns keySizeBits/8 random bytes, which is 32 with the default; encrypt also draws its
     * nonce here.
     */
    public static byte[] generateKeyBytes() {
        byte[] key = new byte[keySizeBits / 8];
        secureRandom.nextBytes(key);
        return key;
    }

    /**
     * Returns the empty string for null input or for any caught failure, so an empty result cannot
     * be told apart from an empty plaintext.
     */
    public static String decrypt(String cipherBase64, byte[] key) {
        String payload = "";

        try {
            if (cipherBase64 != null) {
                Security.addProvider(new BouncyCastleProvider());

                byte[] cipher = Base64.decode(cipherBase64, Base64.NO_WRAP);
                // If the input is shorter than the nonce, copyOfRange pads the nonce with zeros
                // and the next copyOfRange throws IllegalArgumentException, which is caught.
                byte[] nonce = Arrays.copyOfRange(cipher, 0, keySizeBits / 8);

                GCMBlockCipher cipherMode = new GCMBlockCipher(new AESEngine());
                AEADParameters parameters = new AEADParameters(new KeyParameter(key), tagSizeBits, nonce, null);

                cipherMode.init(false, parameters);

                byte[] encrypted = Arrays.copyOfRange(cipher, keySizeBits / 8, cipher.length);
                byte[] plainTemp = new byte[cipherMode.getOutputSize(encrypted.length)];

                int retLen = cipherMode.processBytes(encrypted, 0, encrypted.length, plainTemp, 0);
                // doFinal checks the tag; a wrong key or altered bytes raise
                // InvalidCipherTextException, and the result stays empty.
                cipherMode.doFinal(plainTemp, retLen);

                payload = new String(plainTemp, Charset.forName("UTF-8"));
            }
        } catch (IllegalArgumentException | IllegalStateException | DataLengthException | InvalidCipherTextException e) {

        }

        return payload;
    }

    /**
     * Returns null if a listed exception is caught, for example when the key is not 16, 24 or 32
     * bytes long. A null payload throws an uncaught NullPointerException. For example, a 5-byte
     * payload gives 21 bytes of ciphertext and tag; with the 32-byte nonce that makes 53 bytes, or
     * 72 Base64 characters.
     */
    public static String encrypt(String payload, byte[] key) {
        String cipherBase64 = null;

        try {
            Security.addProvider(new BouncyCastleProvider());
            // the nonce has the key's length and is sent in front of the ciphertext
            final byte[] nonce = generateKeyBytes();

            byte[] plainText = payload.getBytes(StandardCharsets.UTF_8);

            GCMBlockCipher cipherMode = new GCMBlockCipher(new AESEngine());
            AEADParameters parameters = new AEADParameters(new KeyParameter(key), tagSizeBits, nonce, null);

            cipherMode.init(true, parameters);

            byte[] encrypted = new byte[cipherMode.getOutputSize(plainText.length)];
            int retLen = cipherMode.processBytes(plainText, 0, plainText.length, encrypted, 0);

            cipherMode.doFinal(encrypted, retLen);

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            try {
                outputStream.write(nonce);
                outputStream.write(encrypted);
            } catch (IOException e) {
                // not expected for an in-memory stream
            }

            cipherBase64 = Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);

        } catch (IllegalArgumentException | IllegalStateException | DataLengthException | InvalidCipherTextException e) {

        }

        return cipherBase64;
    }
    /**
     * The IV is not included in the output, so a decryptor must derive it from the same key
     * string. Failures are thrown to the caller.
     */
    public static String encryptCbc(String strToEncrypt, String encryptionKey) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainBytes = strToEncrypt.getBytes("UTF-8");
        // key and IV are both taken from the leading bytes of encryptionKey
        byte[] key = new byte[32];
        // A shorter key string leaves the remaining key bytes as zeros, and a longer one is cut
        // off. For a 20-byte string, the key gets those 20 bytes plus 12 zeros, and the IV gets
        // the first 16.
        System.arraycopy(encryptionKey.getBytes("UTF-8"),0,key,0,Math.min(encryptionKey.getBytes("UTF-8").length, 32));
        byte[] iv = new byte[16];
        System.arraycopy(encryptionKey.getBytes("UTF-8"),0,iv,0,Math.min(encryptionKey.getBytes("UTF-8").length, 16));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE,new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(plainBytes);
        // Base64.DEFAULT, unlike the NO_WRAP used above, breaks lines every 76 characters and ends
        // with a newline.
        return Base64.encodeToString(encrypted,Base64.DEFAULT);
    }
}
