package com.altemex.learningenglish.data.model.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * An image waiting for upload, by file name and upload status.
 */
@Table(name = "UploadImage")
public class UploadImage extends Model {

    @Column(name = "image_name")
    private String imageName;

    @Column(name = "status")
    private String status;

    /**
     * Marks a String that holds an upload status.
     */
    public @interface StatusUpload {
    }
}
