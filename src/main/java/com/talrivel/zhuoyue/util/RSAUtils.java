/*
 * Encrypts a password with an RSA public key given as Base64 text and returns Base64 ciphertext;
 * any parsing or cipher failure propagates to the caller as an exception.
 */
package com.talrivel.zhuoyue.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 加密密码：公钥为服务端 getKeyMap 返回的 Base64 (X.509) 字符串，可带 PEM 头尾；
 * RSA/ECB/PKCS1Padding 加密 UTF-8 明文，结果 Base64 (无换行)。
 */
public class RSAUtils {

    public static String encodePwd(String password, String publicKey) throws Exception {
        // Removes PEM armour lines such as -----BEGIN PUBLIC KEY----- and every whitespace
        // character, leaving bare Base64.
        String base64Key = publicKey.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(base64Key, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS#1 padding caps the plaintext at the key's byte length minus 11, for example 117
        // bytes for a 1024-bit key; longer UTF-8 input makes doFinal throw.
        return Base64.encodeToString(cipher.doFinal(password.getBytes(Charset.forName("UTF-8"))), Base64.NO_WRAP);
    }
}
