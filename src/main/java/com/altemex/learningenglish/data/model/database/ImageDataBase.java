package com.altemex.learningenglish.data.model.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * An image record; fields are copied by name to Image.
 */
@Table(name = "ImageDataBase")
public class ImageDataBase extends Model {

    @Column(name = "image_id")
    private String imageId;

    @Column(name = "image_status")
    private int imageStatus;
}
