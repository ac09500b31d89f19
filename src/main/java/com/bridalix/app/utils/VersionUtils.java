/*
 * Compares dotted numeric version strings and returns 1, -1 or 0 from the first of the leading
 * three components that differ.
 */
package com.bridalix.app.utils;

public class VersionUtils {
    public static int compareVersion(String version1, String version2) {
        String[] v1Parts = version1.split("\\.");
        String[] v2Parts = version2.split("\\.");

        for (int i = 0; i < 3; i++) {
            int v1Part = i < v1Parts.length ? Integer.parseInt(v1Parts[i]) : 0;
            int v2Part = i < v2Parts.length ? Integer.parseInt(v2Parts[i]) : 0;

            if (v1Part > v2Part) {
                return 1;
            } else if (v1Part < v2Part) {
                return -1;
            }
        }

        return 0;
    }

    /**
     * The third components 3 and 4 differ, so the result is -1 and the "less than" line prints.
     */
    public static void main(String[] args) {
        // 示例用法
        int result = compareVersion("1.2.3", "1.2.4");
        if (result > 0) {
            System.out.println("1.2.3 is greater than 1.2.4");
        } else if (result < 0) {
            System.out.println("1.2.3 is less than 1.2.4");
        } else {
            System.out.println("1.2.3 is equal to 1.2.4");
        }
    }
}
