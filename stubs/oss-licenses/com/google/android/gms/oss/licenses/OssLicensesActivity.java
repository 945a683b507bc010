/*
 * Stand-in for play-services-oss-licenses' license detail screen, which no registry here serves. It
 * holds what the app's CallbackHandler (kind 0) fills in: the license to show (X, from the "license"
 * extra), its text (Y), the views (Z, e0), the scroll position (f0), the text and package lookups
 * (g0, h0) and the resources found (j0). Both lookups are answered at once from this app.
 */
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import holders.ResourceHolder;
import licensing.LicenseInfo;

public class OssLicensesActivity extends AppCompatActivity {
    public LicenseInfo X;
    public String Y;
    public ScrollView Z;
    public TextView e0;
    public int f0;
    public Task<String> g0;
    public Task<String> h0;
    public ResourceHolder j0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        X = (LicenseInfo) getIntent().getParcelableExtra("license");
        if (savedInstanceState != null) {
            f0 = savedInstanceState.getInt("scroll_pos");
        }
        g0 = Tasks.forResult(null);
        h0 = Tasks.forResult(getPackageName());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (Z != null) {
            outState.putInt("scroll_pos", Z.getScrollY());
        }
    }
}
