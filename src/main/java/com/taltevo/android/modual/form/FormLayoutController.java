/*
 * Builds a read-only view tree in code from a list of form fields, one row per field, stacked
 * vertically. Each row is a name TextView followed by either a value TextView or a strip of
 * images. The config only picks each row's orientation here.
 */
package com.taltevo.android.modual.form;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldType;
import com.taltevo.rest.generalformv2.PostGeneralFormImageValue;
import com.taltevo.rest.generalformv2.PostGeneralFormImageValueItem;

import java.util.List;

/**
 * Lays out form fields, read-only here: each field's name and value, name beside value, or above
 * it in the vertical viewer. An IMAGE field shows its pictures.
 */
public class FormLayoutController {
    public Activity mActivity;

    public FormLayoutController(Activity activity) {
        mActivity = activity;
    }

    public View inflateLayout(List<GeneralFormFieldDTO> formFields, Config config) {
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (GeneralFormFieldDTO field : formFields) {
            LinearLayout row = new LinearLayout(mActivity);
            // Vertical rows put the value under the name; horizontal rows put it to the right,
            // with the name's 24 px right padding as the gap.
            row.setOrientation(config.isVerticalViewer ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            row.setPadding(24, 16, 24, 16);
            TextView name = new TextView(mActivity);
            name.setText(field.getFieldName());
            name.setPadding(0, 0, 24, 0);
            row.addView(name);
            // The IMAGE code is the receiver of equals, so a null field type simply falls to the
            // text branch.
            if (GeneralFormFieldType.IMAGE.getCode().equals(field.getFieldType())) {
                PostGeneralFormImageValue value = GsonHelper.fromJson(field.getFieldValue(), PostGeneralFormImageValue.class);
                // The null checks sit in the loop condition, so a value that does not parse, or a
                // missing file list, gives a row with the name only.
                for (int i = 0; value != null && value.getFiles() != null && i < value.getFiles().size(); i++) {
                    PostGeneralFormImageValueItem file = value.getFiles().get(i);
                    ImageView image = new ImageView(mActivity);
                    image.setContentDescription(file.getUrl());
                    Glide.with(mActivity).load(file.getUrl()).into(image);
                    // Each picture gets a fixed 160 by 160 px box, which Glide fills
                    // asynchronously.
                    row.addView(image, new LinearLayout.LayoutParams(160, 160));
                }
            } else {
                TextView value = new TextView(mActivity);
                // Every other field type shows its raw value string as text.
                value.setText(field.getFieldValue());
                row.addView(value);
            }
            layout.addView(row);
        }
        return layout;
    }

    public static class Config {
        public boolean isEditMode;
        public boolean isVerticalViewer;
    }
}
