// Stand-in for an obfuscated helper of the utility library: a short toast.
package com.blankj.utilcode.util;

import android.widget.Toast;

public class W_2 {

    public static void a(int resId) {
        Toast.makeText(Utils.getApp(), resId, Toast.LENGTH_SHORT).show();
    }
}
