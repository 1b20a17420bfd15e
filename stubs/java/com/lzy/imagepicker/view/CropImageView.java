// Stand-in for ImagePicker (com.lzy.imagepicker), not served by Maven Central: called members only.
package com.lzy.imagepicker.view;

public class CropImageView {

    /** Shape of the crop frame. */
    public enum Style {
        RECTANGLE
    }
}
