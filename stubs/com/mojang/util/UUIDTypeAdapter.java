// Stand-in for authlib's UUID helper: reads a UUID written with or without its dashes.
package com.mojang.util;

import java.util.UUID;

public class UUIDTypeAdapter {
    public static UUID fromString(String text) {
        return UUID.fromString(text.length() == 32 ? text.replaceFirst("(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})", "$1-$2-$3-$4-$5") : text);
    }
}
