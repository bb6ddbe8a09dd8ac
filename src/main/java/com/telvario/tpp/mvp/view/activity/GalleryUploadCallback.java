package com.telvario.tpp.mvp.view.activity;

/**
 * The licence OCR answer for a gallery pick: handled as a camera photo.
 */
class GalleryUploadCallback extends CameraUploadCallback {

    /**
     * Adds no behaviour; every answer is handled as in CameraUploadCallback.
     */
    GalleryUploadCallback(OrgBusinessActivity activity) {
        super(activity);
    }
}
