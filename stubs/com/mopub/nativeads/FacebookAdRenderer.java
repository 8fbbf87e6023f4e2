// Stand-in for MoPub's Facebook Audience Network native renderer: takes its view ids; nothing ever renders.
package com.mopub.nativeads;

public class FacebookAdRenderer implements MoPubAdRenderer {

    public FacebookAdRenderer(FacebookViewBinder viewBinder) {
    }

    public static class FacebookViewBinder {

        public static class Builder {
            public Builder(int layoutId) {
            }

            public Builder titleId(int id) {
                return this;
            }

            public Builder textId(int id) {
                return this;
            }

            public Builder mediaViewId(int id) {
                return this;
            }

            public Builder adIconViewId(int id) {
                return this;
            }

            public Builder adChoicesRelativeLayoutId(int id) {
                return this;
            }

            public Builder advertiserNameId(int id) {
                return this;
            }

            public Builder callToActionId(int id) {
                return this;
            }

            /**
             * Every id passed to the builder is dropped, while the real binder keeps them to lay
             * out the ad.
             */
            public FacebookViewBinder build() {
                return new FacebookViewBinder();
            }
        }
    }
}
