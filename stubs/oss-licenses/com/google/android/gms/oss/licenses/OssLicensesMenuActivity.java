/*
 * Stand-in for play-services-oss-licenses' license list screen, which no registry here serves. It
 * holds what the app's CallbackHandler (kind 1) fills in: the resources found (e0), the list (X) and
 * its adapter (Y).
 */
package com.google.android.gms.oss.licenses;

import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import holders.ResourceHolder;

public class OssLicensesMenuActivity extends AppCompatActivity {
    public ResourceHolder e0;
    public ListView X;
    public Object Y;
}
