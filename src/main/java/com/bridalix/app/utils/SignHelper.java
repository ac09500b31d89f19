/*
 * Produces a Base64 SHA1-with-RSA signature of a UTF-8 string. The one-argument sign passes the
 * class's built-in key to the two-argument form, which decodes a Base64 PKCS#8 key, signs the
 * bytes and Base64-encodes the result, returning null on any failure.
 */
package com.bridalix.app.utils;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * @Description: RSA签名工具类
 */
public class SignHelper {

	private static final String DEFAULT_CHARSET = "UTF-8";
	// 签名算法
	private static final String SIGN_ALGORITHMS = "SHA1WithRSA";
	// 私钥 (Base64编码的PKCS8格式)
	private static final String PRIVATE_KEY = "YOUR_PRIVATE_KEY";

	// 加密算法RSA
	private static final String ALGORITHM = "RSA";

	public static String sign(String content) {
		return sign(content, PRIVATE_KEY);
	}

	/**
	 * sign the data
	 * @param content
	 * @param privateKey
	 * @return
	 */
	public static String sign(String content, String privateKey) {
		try {
			// The key text must be Base64 of PKCS#8 bytes; any other encoding makes
			// generatePrivate throw, so the method returns null.
			PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(
					Base64Helper.str2Bytes(privateKey));
			KeyFactory keyf = KeyFactory.getInstance(ALGORITHM);
			PrivateKey priKey = keyf.generatePrivate(priPKCS8);

			java.security.Signature signature = java.security.Signature
					.getInstance(SIGN_ALGORITHMS);

			signature.initSign(priKey);
			// A verifier must hash the same UTF-8 bytes for the signature to match.
			signature.update(content.getBytes(DEFAULT_CHARSET));

			byte[] signed = signature.sign();

			return Base64Helper.bytes2Str(signed);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached only after an exception, so callers must check for null.
		return null;
	}
}
