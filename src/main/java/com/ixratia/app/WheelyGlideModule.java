/*
 * Configures Glide for the app: manifest module lookup is turned off, and URL image fetches go
 * through the OkHttp client returned by Clients.defaultClient().
 */
package com.ixratia.app;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import unnamed.Clients;

@GlideModule
public class WheelyGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        // False tells Glide not to scan the manifest for older-style modules, so only
        // annotation-registered modules apply.
        return false;
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Registers an OkHttpUrlLoader.Factory built on Clients.defaultClient() for loading GlideUrl models as
        // InputStream.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(Clients.defaultClient()));
    }
}
