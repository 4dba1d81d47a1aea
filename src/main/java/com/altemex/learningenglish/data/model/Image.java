package com.altemex.learningenglish.data.model;

/**
 * An image record, copied field by field from an ImageDataBase row.
 */
public class Image {

    private String imageId;

    private int imageStatus;
}
