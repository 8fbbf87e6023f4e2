// Stand-in for the GreedyGame SDK's crash report field keys.
package com.greedygame.core.reporting.crash;

public enum ReportField {
    STACK_TRACE, PHONE_MODEL, ANDROID_VERSION, AI5, SDK_N, SDK_V, IS_NON_FATAL, TAG, PLATFORM,
    SESSION_ID, GAME_ID, ADVID, APP_VERSION_NAME, APP_VERSION_CODE
}
