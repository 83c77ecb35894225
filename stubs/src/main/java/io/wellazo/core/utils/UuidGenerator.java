/* Stand-in for the io.wellazo framework, whose jars are not available: only what the flow server calls. */
package io.wellazo.core.utils;

import java.util.UUID;

public class UuidGenerator {

    public static String getRandomIdByUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
