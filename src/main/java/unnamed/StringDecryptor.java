package unnamed;

import android.os.Build;

import com.xiang.yun.encode.AESUtils;

/**
 * 字符串解密，失败时返回null
 */
public final class StringDecryptor {

    public static String decrypt(String string) {
        String decryptedString;
        try {
            decryptedString = AESUtils.decrypt(string);
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        } catch (Exception e) {
            e.printStackTrace();
            decryptedString = null;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return decryptedString;
    }
}
