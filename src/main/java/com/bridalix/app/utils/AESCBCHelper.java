/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, turning the ciphertext
 * into text through Base64Helper and back again. Both public methods derive the key from the
 * password through getPwd and build the IV from the raw bytes of strIV in the given encoding. A
 * value therefore decrypts only with the same password, IV and encoding used to encrypt it. Any
 * exception in either method is logged and turned into an empty string.
 */
package com.bridalix.app.utils;

import com.bridalix.app.logger.LogHelper;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESCBCHelper {

    public static String encrypt(String strData, final String encode, String strPwd, String strIV){
        String data = strData;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The derived key string is encoded with encode. An empty derived key gives zero
            // bytes, SecretKeySpec rejects it, and the catch returns "".
            byte[] raw = getPwd(strPwd).getBytes(encode);
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            //使用CBC模式，需要一个向量iv，可增加加密算法的强度
            IvParameterSpec iv = new IvParameterSpec(strIV.getBytes(encode));
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            //加密
            byte[] encrypted = cipher.doFinal(data.getBytes(encode));
            data = Base64Helper.bytes2Str(encrypted);
        }
        catch (Exception e){
            LogHelper.e("加密失败");
            return "";
        }
        return data;
    }


    public static String decrypt(String strData, final String encode, String strPwd, String strIV){
        String data = "";
        try {
            byte[] encrypted1 = getPwd(strPwd).getBytes(encode);
            SecretKeySpec skeySpec = new SecretKeySpec(encrypted1, "AES");
            // AES needs an IV of 16 bytes. With any other length, init throws and the method
            // returns "".
            IvParameterSpec ivb = new IvParameterSpec(strIV.getBytes(encode));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivb);
            byte[] original = cipher.doFinal(Base64Helper.str2Bytes(strData));
            // Failure also yields "", so an empty result cannot tell an empty plaintext from a
            // failed decryption.
            data = new String(original, encode);
        }
        catch (Exception e){
            LogHelper.e("解密失败");
            return "";
        }
        return data;
    }

    /**
     * 取密码中奇数位字符做MD5，转大写后截取前16位作为密钥
     */
    private static String getPwd(String strPwd){
        char[] charArr = strPwd.toCharArray();
        StringBuilder tempBuilder = new StringBuilder();
        // Only odd indexes are kept. For "abcdef" the loop appends indexes 1, 3 and 5, giving
        // "bdf".
        for(int i = 0; i < charArr.length; i++){
            if(i % 2 == 1){
                tempBuilder.append(charArr[i]);
            }
        }
        String strTemp = tempBuilder.toString();
        strTemp = MD5.encode(strTemp);
        strTemp = strTemp != null ? strTemp.toUpperCase().substring(0, 16) : "";
        return strTemp;
    }
}
