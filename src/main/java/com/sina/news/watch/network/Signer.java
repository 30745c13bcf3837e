/*
 * Signs request parameters. The parameters are joined with "_", then "_" and the secret are
 * appended, the result is MD5-hashed, and the hash is rearranged into ten characters.
 */
package com.sina.news.watch.network;

import android.text.TextUtils;

import com.sina.news.watch.util.Md5Utils;

public class Signer {
    /**
     * Returns the last five characters followed by the first five, so "0123456789abcdef" gives
     * "bcdef01234". Input shorter than five characters gives an empty string.
     */
    private static String swapEdgeChars(String data) {
        String hashRedundant = "";
        if (!TextUtils.isEmpty(data) && data.length() >= 5) {
            String head = data.substring(0, 5);
            String tail = data.substring(data.length() - 5, data.length());
            hashRedundant = tail + head;
        }

        return hashRedundant;
    }

    public static String sign(Object... params) {
        return signWithKey(getSecretKey(), params);
    }

    public static String signWithKey(String secret, Object... params) {
        if (TextUtils.isEmpty(secret) || params == null)
            return "";

        StringBuilder sb = new StringBuilder();
        for (int i = 0, len = params.length; i < len; i++) {
            if (i == 0) {
                sb.append(params[i]);
                continue;
            }
            sb.append("_");
            sb.append(params[i]);
        }

        // No parameters, or only empty ones, give an empty joined string and return "" without
        // hashing.
        if (TextUtils.isEmpty(sb.toString())) return "";

        sb.append("_" + secret);

        String md5 = Md5Utils.md5(sb.toString());

        return swapEdgeChars(md5);
    }

    public static String getSecretKey() {
        return "YOUR_SIGN_SECRET";
    }
}
