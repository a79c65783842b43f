/*
 * Converts strings with DES plus Base64 and produces hexadecimal message digests of strings and
 * files. encryptBase64 encrypts the text's bytes and Base64-encodes the result without line
 * breaks; decryptBase64 reverses that, Base64-decoding and then decrypting with the same key
 * constant. Both catch every exception and return null on failure. The file digests stream the
 * file through a MessageDigest and turn the bytes into lowercase hex by two different methods.
 */
package com.valtetia.reader.base;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SecurityHelper {
    @Inject
    public SecurityHelper() {

    }

    /**
     * Shared by both directions, so text encrypted here only decrypts with this same constant.
     */
    private final static String DES_KEY = "";
    private static final String ALGORITHM = "DES";


    // DES加密
    private byte[] encryptBytes(byte[] input, byte[] key)
            throws Exception {
        // 生成随机数
        SecureRandom sr = new SecureRandom();
        // 从原始密钥数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(key);
        // 创建一个密钥工厂，然后用它把DESKeySpec转换成SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
        // A fresh key and Cipher are built on every call, so no cipher state is kept between
        // calls.
        SecretKey cipherKey = keyFactory.generateSecret(dks);
        // Cipher对象实际完成加密操作
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        // 用密钥初始化Cipher对象
        cipher.init(Cipher.ENCRYPT_MODE, cipherKey, sr);
        // doFinal runs the whole input in one pass, including padding.
        return cipher.doFinal(input);
    }

    // DES解密
    private byte[] decryptBytes(byte[] input, byte[] key)
            throws Exception {

        // 生成随机数
        SecureRandom sr = new SecureRandom();
        // 从原始密钥数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(key);
        // 创建一个密钥工厂，然后用它把DESKeySpec转换成SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
        // Must use the same algorithm and key bytes as encryptBytes for the round trip to return
        // the original bytes.
        SecretKey cipherKey = keyFactory.generateSecret(dks);
        // Cipher对象实际完成解密操作
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        // 用密钥初始化Cipher对象
        cipher.init(Cipher.DECRYPT_MODE, cipherKey, sr);
        return cipher.doFinal(input);
    }


    public String decryptBase64(String data) {
        String result = null;

        try {

            // Base64.DEFAULT decoding also accepts the NO_WRAP output that encryptBase64 produces.
            byte[] output = Base64.decode(data.getBytes(), Base64.DEFAULT);

            // Bytes become a String with the platform default charset, so this matches the
            // getBytes used in encryptBase64.
            result = new String(decryptBytes(output, DES_KEY.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public String encryptBase64(String data) {
        String result = null;
        try {
            byte[] output = encryptBytes(data.getBytes(), DES_KEY.getBytes());
            // NO_WRAP keeps the output on a single line.
            result = Base64.encodeToString(output, Base64.NO_WRAP);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public String textDigest(String text) {
        try {
            // An unsupported charset name gives null rather than an exception.
            return digestHex(text.getBytes(""));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    private String digestHex(byte[] aLinkByte) {
        String hexStr = "";
        try {
            // A missing algorithm is not caught as a null result here; it is rethrown unchecked.
            MessageDigest digest = MessageDigest.getInstance("");
            digest.reset();
            digest.update(aLinkByte);
            byte[] strTemp = digest.digest();
            hexStr = bytesToHex(strTemp, "");
            return hexStr;
        } catch (NoSuchAlgorithmException e) {
            Log.v("", "" + e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Appends aHexSpliter after every byte, including the last one.
     */
    private String bytesToHex(byte[] aLinkByte, String aHexSpliter) {
        StringBuilder result = new StringBuilder();
        for (byte b : aLinkByte) {
            String str = Integer.toHexString(b & 0xFF);
            if (str.length() == 1) {
                result.append("").append(str);
            } else {
                result.append(str);
            }
            result.append(aHexSpliter);
        }
        return result.toString();
    }

    /**
     * Lowercase hex digits indexed by nibble value 0 to 15.
     */
    private final static char[] mChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c',
            'd', 'e', 'f'};

    /**
     * 计算文件摘要的十六进制字符串
     *
     * @param pFilePath 文件所在路径
     * @return 十六进制摘要，路径为空或出错时为null
     */
    public String fileDigestHex(String pFilePath) {
        // A null or empty path returns null without touching the file system.
        if (TextUtils.isEmpty(pFilePath)) {
            return null;
        }
        String hash = null;
        byte[] buf = new byte[4096];
        try (InputStream in = new FileInputStream(pFilePath)) {
            MessageDigest digest = MessageDigest.getInstance("");
            // Reads in 4096-byte chunks and stops as soon as read returns 0 or -1.
            for (int len = in.read(buf); len > 0; len = in.read(buf)) {
                digest.update(buf, 0, len);
            }
            buf = digest.digest();
            StringBuilder hexString = new StringBuilder(buf.length * 2);
            for (byte mBuf : buf) {
                // Each byte gives two characters, high nibble first; for example, 0xAB gives "a"
                // then "b", and 0x05 gives "0" then "5", so leading zeros are kept.
                hexString.append(mChars[(mBuf & 0xf0) >>> 4]);
                hexString.append(mChars[mBuf & 0xf]);
            }
            hash = hexString.toString();
        } catch (Exception e) {
        }

        // Stays null if opening, reading or digesting fails, since the catch is empty.
        return hash;
    }


    /**
     * 计算文件摘要
     *
     * @param filePath : 文件所在路径
     * @return 十六进制摘要，文件不存在或出错时为null
     */
    public String fileDigest(String filePath) {
        String result = null;
        // Only an existing regular file is hashed; a missing path or a directory returns null.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists() && file.isFile()) {
                byte buffer[] = new byte[1024];
                int len;
                MessageDigest md;
                try (FileInputStream in = new FileInputStream(file)) {
                    md = MessageDigest.getInstance("");

                    while ((len = in.read(buffer, 0, 1024)) != -1) {
                        md.update(buffer, 0, len);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a read or digest error, returns null before formatting.
                    return result;
                }
                // Signum 1 makes the digest a non-negative number, so no minus sign appears.
                BigInteger bigInt = new BigInteger(1, md.digest());
                // The width is twice the digest length, zero-padded; for a 16-byte digest the
                // format is "%032x", so a digest starting with zero bytes still gives 32
                // characters.
                result = String.format("%0" + md.getDigestLength() * 2 + "x", bigInt);
            }
        }
        return result;
    }


}
