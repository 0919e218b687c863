// Stand-in for the ad service's AdRequest: not the real ads library, only the members this app
// calls. No ads are served, so the test devices are not kept.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
