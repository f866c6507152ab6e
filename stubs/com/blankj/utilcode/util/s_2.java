// Stand-in for an obfuscated helper of the utility library: the app's files folder.
package com.blankj.utilcode.util;

public class s_2 {

    public static String b() {
        return PathUtils.getFilesPathExternalFirst();
    }
}
