package com.zenneza.meme.famojimaker.africanmoji.trends;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Host fix, set in robolectric.properties: Robolectric 4.18.1 lists the files of an asset folder's
 * subfolders as "sub/file", where Android lists the subfolder "sub" (as the drawing guide's steps
 * rely on). This gives the names as Android does.
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class AssetFoldersShadow extends ShadowArscAssetManager14 {
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        Set<String> names = new LinkedHashSet<>();
        for (String name : ShadowArscAssetManager14.nativeList(ptr, path)) {
            names.add(name.split("/")[0]);
        }
        return names.toArray(new String[0]);
    }
}
