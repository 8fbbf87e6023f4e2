// Stand-in for the GreedyGame SDK's engagement window host: the activity and its action callback.
package engagement;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface EngagementWindowHost {
    Activity getActivity();

    Function0<Unit> getCallback();
}
