/*
 * Stand-in for the CSJ ad SDK, which no registry that the build reaches serves: see the README.
 */
package com.bytedance.sdk.openadsdk;

/** A load request, kept as given. */
public class AdSlot {
    String codeId;
    int adCount;
    float expressViewWidth;
    float expressViewHeight;
    private boolean supportDeepLink;
    private TTAdLoadType adLoadType;
    private int orientation;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            slot.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            slot.adLoadType = adLoadType;
            return this;
        }

        /** In dp; a height of 0 leaves the height to the ad. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressViewWidth = width;
            slot.expressViewHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
