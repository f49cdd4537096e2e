package com.ixratia.app;

import android.content.Context;

import com.bumptech.glide.Registry;

import java.io.InputStream;

import unnamed.Clients;
import unnamed.ew;
import unnamed.i40;
import unnamed.p00;
import unnamed.xw;

public class WheelyGlideModule extends i40 {

    @Override
    public boolean D() {
        return false;
    }

    @Override
    public void V(Context context, ew glide, Registry registry) {
        // Registers an xw.lpT2 built on Clients.defaultClient() for loading p00 models as
        // InputStream.
        registry.b(p00.class, InputStream.class, new xw.lpT2(Clients.defaultClient()));
    }
}
