// Stand-in for an obfuscated helper of the utility library: a filter that accepts every file.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileFilter;

public class j_2 implements FileFilter {

    @Override
    public boolean accept(File file) {
        return true;
    }
}
