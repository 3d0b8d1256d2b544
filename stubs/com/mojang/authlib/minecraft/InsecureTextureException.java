// Stand-in for authlib's refusal of textures whose signature was asked for and is missing.
package com.mojang.authlib.minecraft;

public class InsecureTextureException extends RuntimeException {
    public InsecureTextureException(String message) {
        super(message);
    }
}
