/*
 * Stand-in for uCrop's UCropActivity (see view/GestureCropImageView): shows the image of the
 * com.yalantis.ucrop.InputUri extra, offers the original, 1:1, 3:4 and 16:9 ratios and the rotate
 * tools through the app's CropToolClickListener, and on "done" writes the part inside the crop frame
 * to the com.yalantis.ucrop.OutputUri extra and answers RESULT_OK; a failure answers 96 with the
 * exception in com.yalantis.ucrop.Error.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import crop.CropToolClickListener;

public class UCropActivity extends AppCompatActivity {
    public static final Bitmap.CompressFormat F0 = Bitmap.CompressFormat.JPEG;

    /** The crop view. */
    public GestureCropImageView n0;
    /** The aspect ratio choices, one wrapper each. */
    public final List<ViewGroup> v0 = new ArrayList<>();
    /** The current rotation angle. */
    public TextView w0;
    private final List<Button> tools = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        n0 = new GestureCropImageView(this);
        n0.setImageURI(getIntent().getParcelableExtra("com.yalantis.ucrop.InputUri"));
        root.addView(n0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout ratios = new LinearLayout(this);
        String[] titles = {"Original", null, null, null};
        // The four ratio choices are fixed here. uCrop instead reads the aspect ratio options and
        // aspect ratio extras from the intent.
        float[][] values = {{0f, 0f}, {1f, 1f}, {3f, 4f}, {16f, 9f}};
        for (int i = 0; i < titles.length; i++) {
            FrameLayout wrapper = new FrameLayout(this);
            AspectRatioTextView ratio = new AspectRatioTextView(this);
            ratio.setAspectRatio(titles[i], values[i][0], values[i][1]);
            wrapper.addView(ratio);
            wrapper.setSelected(i == 0);
            wrapper.setOnClickListener(new CropToolClickListener(this, 0));
            v0.add(wrapper);
            ratios.addView(wrapper, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(ratios);

        LinearLayout toolRow = new LinearLayout(this);
        w0 = new TextView(this);
        toolRow.addView(w0);
        addTool(toolRow, "Reset", 1);
        addTool(toolRow, "Rotate", 2);
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(view -> cropAndSave());
        toolRow.addView(done);
        root.addView(toolRow);
        setContentView(root);
    }

    private void addTool(LinearLayout row, String label, int action) {
        Button tool = new Button(this);
        tool.setId(android.view.View.generateViewId());
        tool.setText(label);
        tool.setOnClickListener(new CropToolClickListener(this, action));
        tools.add(tool);
        row.addView(tool);
    }

    /** Marks the tool with this view id as the chosen one. */
    public void o0(int viewId) {
        for (Button tool : tools) {
            tool.setSelected(tool.getId() == viewId);
        }
    }

    /**
     * Crops on the main thread and always writes JPEG at quality 90, without reading the intent's
     * compression and maximum-size extras. uCrop honours those extras and crops in a background
     * task.
     */
    private void cropAndSave() {
        Uri output = getIntent().getParcelableExtra("com.yalantis.ucrop.OutputUri");
        try {
            Drawable drawable = n0.getDrawable();
            Bitmap source = ((BitmapDrawable) drawable).getBitmap();
            Matrix inverse = new Matrix();
            n0.k0.invert(inverse);
            RectF inImage = new RectF(n0.y0);
            inverse.mapRect(inImage);
            inImage.intersect(0, 0, source.getWidth(), source.getHeight());
            Bitmap cropped = Bitmap.createBitmap(source, (int) inImage.left, (int) inImage.top,
                    Math.max(1, (int) inImage.width()), Math.max(1, (int) inImage.height()));
            try (OutputStream stream = getContentResolver().openOutputStream(output)) {
                cropped.compress(F0, 90, stream);
            }
            // The result carries only the output uri, width and height. uCrop also adds the
            // CropAspectRatio, OffsetX and OffsetY extras.
            setResult(Activity.RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", output)
                    .putExtra("com.yalantis.ucrop.ImageWidth", cropped.getWidth())
                    .putExtra("com.yalantis.ucrop.ImageHeight", cropped.getHeight()));
        } catch (Exception e) {
            setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", e));
        }
        finish();
    }
}
