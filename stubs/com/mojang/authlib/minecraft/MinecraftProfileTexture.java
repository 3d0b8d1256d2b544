// Stand-in for authlib's profile texture: where a skin or cape is downloaded from; its hash is the
// last part of that address.
package com.mojang.authlib.minecraft;

public class MinecraftProfileTexture {
    public enum Type {
        SKIN,
        CAPE
    }

    private final String url;

    public MinecraftProfileTexture(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    public String getHash() {
        return this.url.substring(this.url.lastIndexOf('/') + 1);
    }
}
