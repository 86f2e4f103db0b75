// Stand-in for the ByteDance ad SDK's ad request: keeps the values that the stand-in's ads are made from.
package com.bytedance.sdk.openadsdk;

public class AdSlot
{
    String codeId;
    String rewardName;
    int rewardAmount;

    public static class Builder
    {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        public Builder setSupportDeepLink(boolean supportDeepLink) { return this; }
        /**
         * This stub ignores the size, unlike the ad SDK, which keeps it in the request.
         */
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setRewardName(String rewardName) { slot.rewardName = rewardName; return this; }
        public Builder setRewardAmount(int rewardAmount) { slot.rewardAmount = rewardAmount; return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setMediaExtra(String mediaExtra) { return this; }
        public AdSlot build() { return slot; }
    }
}
