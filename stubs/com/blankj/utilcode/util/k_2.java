// Stand-in for an obfuscated helper of the utility library: hands on to FileUtils.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

public class k_2 {

    public static File j(String path) {
        return FileUtils.getFileByPath(path);
    }

    public static List<File> q(File dir, FileFilter filter, boolean recursive) {
        return FileUtils.listFilesInDirWithFilter(dir, filter, recursive);
    }

    public static boolean g(File dir) {
        return FileUtils.deleteAllInDir(dir);
    }

    public static boolean f(String path) {
        return FileUtils.delete(path);
    }

    public static String k(String path) {
        return FileUtils.getFileExtension(path);
    }

    public static boolean p(String path) {
        return FileUtils.isFileExists(path);
    }

    public static boolean r(String path, String newName) {
        return FileUtils.rename(path, newName);
    }

    public static String o(String path) {
        return FileUtils.getFileNameNoExtension(path);
    }
}
