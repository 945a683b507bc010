/*
 * Stand-in for the image picker library's ImagePickerActivity (com.github.drjacky:imagepicker), which
 * no registry here serves. It picks one image from the gallery, or takes one with the camera when
 * started with extra.image_provider = "CAMERA", and answers RESULT_OK with the image's Uri as data.
 * A back press or an empty pick answers RESULT_CANCELED with the reason in extra.error, through the
 * app's ImagePickerCallback. i0, j0 and k0 are the camera, crop and gallery launchers.
 */
package com.github.drjacky.imagepicker;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import imagepicker.ImagePickerCallback;

public class ImagePickerActivity extends AppCompatActivity {
    /** An activity result launcher under the short launch name the callback uses. */
    public static final class Launcher {
        private final ActivityResultLauncher<Intent> launcher;

        Launcher(ActivityResultLauncher<Intent> launcher) {
            this.launcher = launcher;
        }

        public void a(Intent intent, ActivityOptionsCompat options) {
            launcher.launch(intent, options);
        }
    }

    public final Launcher i0 = new Launcher(registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onCameraResult));
    public final Launcher j0 = new Launcher(registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onPickResult));
    public final Launcher k0 = new Launcher(registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onPickResult));

    private Uri cameraUri;
    private OnBackPressedCallback backCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePickerCallback cancel = new ImagePickerCallback(this, 4);
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                cancel.invoke(this);
            }
        };
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("state.camera_uri");
            return;
        }
        if ("CAMERA".equals(getIntent().getStringExtra("extra.image_provider"))) {
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            new ImagePickerCallback(this, 1).launch(capture);
        } else {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            new ImagePickerCallback(this, 0).launch(pick);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("state.camera_uri", cameraUri);
    }

    private void onCameraResult(ActivityResult result) {
        deliver(result.getResultCode() == Activity.RESULT_OK ? cameraUri : null);
    }

    private void onPickResult(ActivityResult result) {
        Intent data = result.getData();
        deliver(result.getResultCode() == Activity.RESULT_OK && data != null ? data.getData() : null);
    }

    private void deliver(Uri uri) {
        if (uri == null) {
            new ImagePickerCallback(this, 4).invoke(backCallback);
            return;
        }
        setResult(Activity.RESULT_OK, new Intent().setData(uri));
        finish();
    }
}
