package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens the link of a sponsor page in the flipper ("Qureka" or "otherSponsAd"). */
public class SponsorLauncher {

    public static void openSponsor(Context context, String name, String link) {
        // With no app to handle ACTION_VIEW for the link, this throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
