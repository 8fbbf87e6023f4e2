// Stand-in for the MoPub SDK's ClickInterface.
package com.mopub.nativeads;

import android.view.View;

public interface ClickInterface {
    void handleClick(View view);
}
