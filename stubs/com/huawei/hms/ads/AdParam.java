/*
 * Stand-in for the Huawei ad SDK, which no registry that the build reaches serves: see the README.
 */
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
