/*
 * Stand-in for the CSJ ad SDK, which no registry that the build reaches serves: see the README.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
