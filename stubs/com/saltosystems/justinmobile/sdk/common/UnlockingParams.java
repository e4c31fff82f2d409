// Stand-in for the Salto JustIN Mobile SDK (com.saltosystems.justinmobile.sdk), a device SDK that
// no public registry serves. It opens no lock: every unlock reports failure through the callbacks.
package com.saltosystems.justinmobile.sdk.common;

public class UnlockingParams {

    private final UnlockingMode unlockingMode;
    private final TechnologyVersion technologyVersion;

    private UnlockingParams(UnlockingMode unlockingMode, TechnologyVersion technologyVersion) {
        this.unlockingMode = unlockingMode;
        this.technologyVersion = technologyVersion;
    }

    public static class Builder {

        private UnlockingMode unlockingMode = UnlockingMode.STANDARD_MODE;
        private TechnologyVersion technologyVersion = TechnologyVersion.V1;

        public Builder unlockingMode(UnlockingMode mode) {
            this.unlockingMode = mode;
            return this;
        }

        public Builder technologyVersion(TechnologyVersion version) {
            this.technologyVersion = version;
            return this;
        }

        public UnlockingParams build() {
            return new UnlockingParams(unlockingMode, technologyVersion);
        }
    }
}
