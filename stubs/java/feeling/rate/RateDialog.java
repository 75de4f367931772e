/*
 * Stand-in for the rate dialog library, which no registry here serves: asks the user to rate the
 * app, keeps "has rated" in SharedPreferences and opens the app's store page to rate.
 */
package feeling.rate;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

public class RateDialog {
    private static final String PREF_NAME = "RATE_DIALOG";
    private static final String IS_RATE_KEY = "IS_RATE";

    private final Context mContext;

    public RateDialog(Context context) {
        mContext = context;
    }

    public boolean isRate() {
        return mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(IS_RATE_KEY, false);
    }

    /**
     * Back on the home screen: rate, or leave the app.
     */
    public void showRateBackPress() {
        show("Leave", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mContext instanceof Activity) {
                    ((Activity) mContext).finish();
                }
            }
        });
    }

    public void showRateButton() {
        show("Later", null);
    }

    private void show(String negativeText, DialogInterface.OnClickListener negativeListener) {
        new AlertDialog.Builder(mContext)
                .setMessage("Do you enjoy FaMoji Maker? Please rate it.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                                .putBoolean(IS_RATE_KEY, true).apply();
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=" + mContext.getPackageName())));
                    }
                })
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }
}
